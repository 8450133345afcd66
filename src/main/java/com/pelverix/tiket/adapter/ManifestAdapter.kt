/*
 * Shows each TransactionItem as one item_manifest row with route, seat count, remaining seats, and
 * departure date and time, for a list that is held by reference. Pressing btnDetail passes that
 * row's item to the listener's getTransaction.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.utils.convertDate

class ManifestAdapter(
    private val context: Context,
    private val data: ArrayList<TransactionItem>,
    private val type: String,
    var listener: ManifestAdapter.ListTransactionListener
) : RecyclerView.Adapter<ManifestAdapter.ListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        ListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_manifest, parent, false)
        )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {


        // This local item shadows the list field, so the text setters and the btnDetail handler
        // all read this row's item.
        val data = data[position]

        holder.tvTrayek.text = data.trayek
        holder.tv_jum_kursi.text = data.jumlah_seat
        holder.tv_sisa_kursi.text = data.sisa_seat
        // This uses the same conversion as the booking rows: stored yyyy-MM-dd text is shown in
        // the dd/MMM/yyyy pattern, and the next line appends WIB to the time.
        holder.tv_tgl_berangkat.text = convertDate(data.tgl_berangkat, "yyyy-MM-dd", "dd/MMM/yyyy")
        holder.tv_jam_berangkat.text = "${data.jam_berangkat} WIB"
        holder.itemView.setOnClickListener {
        }


        holder.btnDetail.setOnClickListener {
            listener.getTransaction(data)
        }
    }

    /**
     * Finds each of its views once per inflated row, so rebinding a reused holder does no lookups.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTrayek: TextView = itemView.findViewById(R.id.tv_nama_trayek)
        var tv_jam_berangkat: TextView = itemView.findViewById(R.id.tv_jam_berangkat)
        var tv_tgl_berangkat: TextView = itemView.findViewById(R.id.tv_tgl_berangkat)
        var tv_jum_kursi: TextView = itemView.findViewById(R.id.tv_jum_kursi)
        var tv_sisa_kursi: TextView = itemView.findViewById(R.id.tv_sisa_kursi)
        var btnDetail: Button = itemView.findViewById(R.id.btn_detail)
    }

    /**
     * This has the same two callbacks as the booking adapter's listener but is declared
     * separately, so a screen that uses both adapters implements each interface.
     */
    interface ListTransactionListener {
        fun getTransaction(data: TransactionItem)
        fun getCancel(data: TransactionItem)
    }
}
