/*
 * Shows TransactionItem records as rows of item_penjualan, each with a running row number, trayek,
 * sold-seat count, total price and a reformatted transaction date. The list passed to the
 * constructor is used as is: its size drives getItemCount and positions index it directly while
 * binding. The total is the ticket price times the sold count, formatted by rupiah, and the date
 * passes through convertDate with a source and a target pattern.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelverix.tiket.R
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.rupiah

class AdapterPenjualan(
    private val context: Context,
    private val data: ArrayList<TransactionItem>,
    private val type: String,
    var listener: ListTransactionListener
) : RecyclerView.Adapter<AdapterPenjualan.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_penjualan, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size

    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        val item = data[position]
        // Positions start at zero, so the first row shows 1.
        holder.tv_no.text = ("${position + 1}")
        holder.tv_nama_trayek.text = item.trayek
        holder.tv_jum_kursi.text = item.terjual
        // a missing sold count is treated as zero seats
        val jumlah = item.terjual?.toInt() ?: 0
        // The price is converted through its string form, then multiplied by the count, e.g.
        // harga_tiket 50000 with terjual "3" gives 150000 before rupiah formats it; either toInt
        // throws NumberFormatException on non-numeric text.
        val harga = rupiah(item.harga_tiket.toString().toInt() * jumlah)
        Log.e("xlogx_HARGA", "HARGAnya $harga")
        holder.tv_total_tiket.text = harga
        holder.tv_tgl_transaksi.text = convertDate(item.tgl_transaksi, "yyyy-MM-dd hh:mm:ss","dd/MMM/yyyy")
        holder.itemView.setOnClickListener {
        }
    }

    /**
     * Holds the five TextViews found once per inflated row, so binding only assigns text.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_no: TextView = itemView.findViewById(R.id.tv_no)
        var tv_tgl_transaksi: TextView = itemView.findViewById(R.id.tv_tgl_transaksi)
        var tv_jum_kursi: TextView = itemView.findViewById(R.id.tv_jum_kursi)
        var tv_nama_trayek: TextView = itemView.findViewById(R.id.tv_nama_trayek)
        var tv_total_tiket: TextView = itemView.findViewById(R.id.tv_total_tiket)

    }


    interface ListTransactionListener {
        fun getTransaction(data: TransactionItem)
        fun getCancel(data: TransactionItem)

    }

}
