/*
 * Shows bus ticket rows in a RecyclerView and narrows them by a text query on the route id. The
 * secondary constructor stores the full list, two numeric price strings and a Listener, and it
 * must be the one used, because onBindViewHolder reads the lateinit fields and Kotlin throws if
 * they were never set. getItemCount and onBindViewHolder read only dataTiketFiltered. That list is
 * replaced either by the Filter from getFilter or directly by filter(), and both then call
 * notifyDataSetChanged. Row taps and the count after each query filter go back through the
 * Listener.
 */
package com.pelverix.tiket.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.model.TiketItem
import com.pelverix.tiket.utils.camelCase
import com.pelverix.tiket.utils.rupiah

class AdapterTiket() : RecyclerView.Adapter<AdapterTiket.ListViewHolder>(),
    Filterable {

    private var dataTiket = ArrayList<TiketItem>()
    private var dataTiketFiltered = ArrayList<TiketItem>()
    private lateinit var kenaikan: String
    private lateinit var perubahan: String
    private lateinit var onItemClick: Listener
    private lateinit var context: Context

    constructor(
        context: Context?,
        data: ArrayList<TiketItem>,
        kenaikan: String,
        perubahan: String,
        onItemClick: Listener
    ) : this() {
        dataTiket = data
        // Both fields start as the same list instance passed in, until a filter replaces
        // dataTiketFiltered.
        dataTiketFiltered = data
        this.kenaikan = kenaikan
        this.perubahan = perubahan
        this.onItemClick = onItemClick
        // A null context throws NullPointerException here, so callers must pass a non-null one.
        this.context = context!!
    }

    /**
     * Looks up every row view once per inflated item so that binding only assigns text, colour and
     * visibility.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvNamaTrayek: TextView = itemView.findViewById(R.id.tv_nama_trayek)
        var tvBerangkatName: TextView = itemView.findViewById(R.id.tv_berangkat_name)
        var tvBerangkatKode: TextView = itemView.findViewById(R.id.tv_berangkat_code)
        var tvTujuanName: TextView = itemView.findViewById(R.id.tv_tujuan_name)
        var tvTujuanKode: TextView = itemView.findViewById(R.id.tv_tujuan_code)
        var tvJamBerangkat: TextView = itemView.findViewById(R.id.tv_jam_berangkat)
        var tvHarga: TextView = itemView.findViewById(R.id.tv_harga)
        var tvLabelNaik: TextView = itemView.findViewById(R.id.tv_label_naik)
        var tvSeat: TextView = itemView.findViewById(R.id.tv_seat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tiket, parent, false)
        )
    }

    override fun getItemCount(): Int {

        // The count comes from the filtered list, so it shrinks while a query is active.
        return dataTiketFiltered.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val data = dataTiketFiltered[position]

        holder.tvNamaTrayek.text = data.nama_trayek
        // Station names pass through camelCase, while the codes beside them are shown exactly as
        // stored.
        holder.tvBerangkatName.text = camelCase(data.asal)
        holder.tvBerangkatKode.text = data.kode_asal
        holder.tvTujuanName.text = camelCase(data.tujuan)
        holder.tvTujuanKode.text = data.kode_tujuan
        Log.e("xlogx", "jam berangkat " + data.jam)
        holder.tvJamBerangkat.text = data.jam + " WIB"


        // With an empty harga the price text is cleared for this row.
        if (data.harga.length > 0) {
            // A perubahan other than "0" replaces the row's own harga for every row, and kenaikan
            // is added in both cases. For example, harga "150000", kenaikan "25000" and perubahan
            // "0" give rupiah(175000), while perubahan "120000" gives rupiah(145000) whatever
            // harga holds. Any of these strings that is not an integer makes toInt throw
            // NumberFormatException.
            if (perubahan != "0") {
                holder.tvHarga.text = rupiah(perubahan.toInt() + kenaikan.toInt())
            } else
                holder.tvHarga.text = rupiah(data.harga.toInt() + kenaikan.toInt())
        } else holder.tvHarga.text = ""
        holder.tvSeat.text = "Sisa " + data.jumlah_seat + " kursi"

        // A non-zero kenaikan marks the price in red and shows the increase label. There is no
        // branch for "0", so these view properties are only ever set, never cleared, here.
        if (kenaikan != "0") {
            holder.tvHarga.setTextColor(Color.RED)
            holder.tvLabelNaik.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            // The item is read from the filtered list when the tap happens, using the position
            // captured when the row was bound.
            onItemClick.onItemClick(dataTiketFiltered[position])
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charSequenceString = constraint.toString()
                // An empty query restores the full list. Otherwise a row matches when its
                // lowercased trayek_id contains the query, ignoring case. A null trayek_id becomes
                // "", so it never matches a non-empty query.
                // The list is swapped in publishResults, on the main thread.
                val filtered = if (charSequenceString.isEmpty()) {
                    // Returning dataTiket itself, not a copy, makes dataTiketFiltered the same
                    // instance as the full list again after publishing.
                    dataTiket
                } else {
                    val filteredList = ArrayList<TiketItem>()
                    for (row in dataTiket) {
                        Log.e("xlogx_filt", "A " + row.trayek_id)
                        val trayek_id = (row.trayek_id?.lowercase()) ?: ""
                        if (trayek_id.contains(charSequenceString.lowercase())
                            || trayek_id.contains(charSequenceString)) {
                            filteredList.add(row)
                        }

                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                if (results.values != null) {
                    // The cast holds because performFiltering only ever stores an
                    // ArrayList<TiketItem> in values.
                    dataTiketFiltered = results.values as ArrayList<TiketItem>
                    notifyDataSetChanged()

                    // Called after every published query, including an empty one, with the number
                    // of rows now visible.
                    onItemClick.onItemRefreshed(dataTiketFiltered.size)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(filteredList: List<TiketItem>) {
        // Skips the Filter path and does not call onItemRefreshed. The argument must be an
        // ArrayList at runtime, otherwise the cast throws ClassCastException.
        dataTiketFiltered = filteredList as ArrayList<TiketItem>
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen that owns the adapter: onItemClick gets the tapped ticket, and
     * onItemRefreshed gets the row count after a getFilter query.
     */
    interface Listener {
        fun onItemClick(data: TiketItem)
        fun onItemRefreshed(count: Int)
    }
}
