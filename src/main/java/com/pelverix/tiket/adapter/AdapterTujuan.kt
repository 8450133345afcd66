/*
 * Lists agents as name-only rows in a RecyclerView and narrows them by a text query on nama_agen.
 * The secondary constructor keeps the full list, starts the filtered list as the same instance,
 * and stores a Listener that the lateinit fields require before binding. The Filter from getFilter
 * or a direct call to filter() replaces dataAgenFiltered, which is what the count and binding
 * read. Taps and the count after each query go back through the Listener.
 */
package com.pelverix.tiket.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.model.AgenItem

class AdapterTujuan() :
    RecyclerView.Adapter<AdapterTujuan.ListViewHolder>(),
    Filterable {

    private var dataAgen = ArrayList<AgenItem>()
    private var dataAgenFiltered = ArrayList<AgenItem>()
    private lateinit var onItemClick: Listener
    private lateinit var context: Context

    constructor(
        context: Context?,
        data: ArrayList<AgenItem>,
        onItemClick: Listener
    ) : this() {
        // Both fields start as the same list instance passed in, until a filter replaces
        // dataAgenFiltered.
        dataAgen = data
        dataAgenFiltered = data
        this.onItemClick = onItemClick
        // A null context throws NullPointerException here, so callers must pass a non-null one.
        this.context = context!!
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgPhoto: ImageView = itemView.findViewById(R.id.imgProduct)
        var tvName: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // Each row is inflated from item_tujuan without attaching it to the parent, and the
        // RecyclerView adds it itself.
        return ListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tujuan, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The size reflects the current query, or the whole list when no query applies.
        return dataAgenFiltered.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Only the agent name is bound, and a null nama_agen shows as empty text.
        holder.tvName.text = dataAgenFiltered[position].nama_agen
        holder.itemView.setOnClickListener {
            // The agent is taken from the filtered list at tap time, at the position captured
            // during binding.
            onItemClick.onItemClick(dataAgenFiltered[position])
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charSequenceString = constraint.toString()
                // An empty query restores the full list. Otherwise a row matches when its
                // lowercased nama_agen contains the query, ignoring case. A null nama_agen becomes
                // "", so it never matches a non-empty query.
                // The list is swapped in publishResults, on the main thread.
                val filtered = if (charSequenceString.isEmpty()) {
                    // Returning dataAgen itself makes the filtered list alias the full list again
                    // once published.
                    dataAgen
                } else {
                    val filteredList = ArrayList<AgenItem>()
                    for (row in dataAgen) {
                        Log.e("xlogx_filt", "A " + row.nama_agen)
                        val nama = (row.nama_agen?.lowercase()) ?: ""
                        if (nama.contains(charSequenceString.lowercase())
                            || nama.contains(charSequenceString)) {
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
                    // ArrayList<AgenItem> in values.
                    dataAgenFiltered = results.values as ArrayList<AgenItem>
                    notifyDataSetChanged()

                    // Reports the number of visible agents after every published query.
                    onItemClick.onItemRefreshed(dataAgenFiltered.size)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(filteredList: List<AgenItem>) {
        // Replaces the visible list without the Filter and without notifying onItemRefreshed. A
        // List that is not an ArrayList at runtime makes this cast throw ClassCastException.
        dataAgenFiltered = filteredList as ArrayList<AgenItem>
        notifyDataSetChanged()
    }

    /**
     * onItemClick receives the tapped agent, and onItemRefreshed receives the row count after a
     * getFilter query.
     */
    interface Listener {
        fun onItemClick(data: AgenItem)
        fun onItemRefreshed(count: Int)
    }
}
