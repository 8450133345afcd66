/*
 * Shows each TransactionItem of the given list as one item_booking row, with passenger, route,
 * seat, departure date and time, and a price after any potongan. The type string picks the buttons
 * for the whole list: "lunas" shows only btnTiket, and any other value shows btnBatal and
 * btnBayar. onBindViewHolder then hides btnBatal for a departure on the current day. Each button
 * passes the bound item to the listener, which the owner supplies at construction. The list is
 * kept by reference, so getItemCount follows its current size.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.rupiah

class BookingAdapter(
    private val context: Context,
    private val data: ArrayList<TransactionItem>,
    private val type: String,
    var listener: BookingAdapter.ListTransactionListener
) : RecyclerView.Adapter<BookingAdapter.ListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        ListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_booking, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Visibility is set on every bind, not once in the holder, because holders are reused; the
        // else branch also restores btnBatal after a same-day row hid it.
        if (type == "lunas") {
            holder.btnBatal.visibility = View.GONE
            holder.btnBayar.visibility = View.GONE
            holder.btnTiket.visibility = View.VISIBLE
        } else {
            holder.btnBatal.visibility = View.VISIBLE
            holder.btnBayar.visibility = View.VISIBLE
            holder.btnTiket.visibility = View.GONE
        }
        // This local item shadows the list field, so the later lines and the click handlers use
        // this row's TransactionItem.
        val data = data[position]
        // Departures on the current day can no longer be cancelled
        if (data.tgl_berangkat == now_date_wFormat("yyyy-MM-dd")) {
            holder.btnBatal.visibility = View.GONE
        }
        holder.tvNamaPenumpang.text = data.nama_penumpang
        holder.tvTrayek.text = data.trayek
        // The date is stored as yyyy-MM-dd text and shown through convertDate in the dd/MMM/yyyy
        // pattern.
        holder.tv_tgl_berangkat.text = convertDate(data.tgl_berangkat, "yyyy-MM-dd", "dd/MMM/yyyy")
        holder.tv_no_kursi.text = data.nama_kursi
        holder.tv_jam_berangkat.text = "${data.jam_berangkat} WIB"
        var rupiahPrice: String
        // The shown price is tiket less potongan, and 0 when the potongan is larger. For example,
        // tiket 150000 with potongan 20000 shows 130000, and potongan 200000 with tiket 150000
        // shows 0. Both fields must hold integer text, or toInt() throws.
        if(data.harga_potongan.isNullOrEmpty()){
            rupiahPrice = rupiah(data.harga_tiket.toString().toInt())
            Log.e("xlogx","adapter A ")
        }else{
            if(data.harga_potongan.toString().toInt() > data.harga_tiket.toString().toInt())
            {
                rupiahPrice = rupiah(0)
                Log.e("xlogx","adapter B ")
            }else{
                rupiahPrice = rupiah(data.harga_tiket.toString().toInt()-data.harga_potongan.toString().toInt())
                Log.e("xlogx","adapter C ")
            }
        }

        Log.e("xlogx_HARGA","HARGAnya $rupiahPrice potongan ${data.harga_potongan}")
        holder.tv_harga.text = rupiahPrice
        holder.itemView.setOnClickListener {
        }


        // btnTiket and btnBayar both call getTransaction, so the listener is not told which of the
        // two was pressed.
        holder.btnTiket.setOnClickListener {
            listener.getTransaction(data)
        }
        holder.btnBatal.setOnClickListener {
            listener.getCancel(data)
        }
        holder.btnBayar.setOnClickListener {
            listener.getTransaction(data)
        }
    }

    /**
     * Looks up every view once when the holder is created, so binding only sets text, visibility
     * and click handlers.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNamaPenumpang: TextView = itemView.findViewById(R.id.tv_nama_penumpang)
        var tvTrayek: TextView = itemView.findViewById(R.id.tv_nama_trayek)
        var tv_jam_berangkat: TextView = itemView.findViewById(R.id.tv_jam_berangkat)
        var tv_tgl_berangkat: TextView = itemView.findViewById(R.id.tv_tgl_berangkat)
        var tv_no_kursi: TextView = itemView.findViewById(R.id.tv_no_kursi)
        var tv_harga: TextView = itemView.findViewById(R.id.tv_harga)
        var btnBatal: Button = itemView.findViewById(R.id.btn_batal)
        var btnBayar: Button = itemView.findViewById(R.id.btn_bayar)
        var btnTiket: Button = itemView.findViewById(R.id.btn_tiket)
    }

    interface ListTransactionListener {
        fun getTransaction(data: TransactionItem)
        fun getCancel(data: TransactionItem)
    }
}
