/*
 * Shows a list of PenumpangItem records as rows inflated from item_manifest_penumpang, each with
 * four text fields: seat number, the berangkat value, passenger name and tujuan. Callers use the
 * secondary constructor. It takes the list, several trip strings, a Listener and a Context that
 * must not be null. RecyclerView then sizes the list through getItemCount, builds rows in
 * onCreateViewHolder and fills them in onBindViewHolder. The list is indexed directly by adapter
 * position.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelverix.tiket.R
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.utils.now_date_wFormat

class AdapterManifestPenumpang (): RecyclerView.Adapter<AdapterManifestPenumpang.ListViewHolder>() {

    /**
     * Declared nullable, but the shown code only ever assigns a non-null list, which getItemCount
     * and onBindViewHolder dereference with !!.
     */
    private var dataPenumpang: ArrayList<PenumpangItem>? = ArrayList()
    private var isLoad : Boolean = false
    private lateinit var tgl_berangkat: String
    private lateinit var tujuan: String
    private lateinit var jam_berangkat: String
    private lateinit var kenaikan: String
    private lateinit var perubahan: String

    private lateinit var listener: Listener

    private lateinit var context: Context

    /**
     * The caller's list object itself is stored, not a copy, so later changes to it appear only
     * after the caller notifies the adapter; context!! throws NullPointerException when context is
     * null.
     */
    constructor(context: Context?, isLoad : Boolean, data: ArrayList<PenumpangItem>, kenaikan: String, perubahan: String, tgl_berangkat:  String,tujuan:  String ,jam_berangkat: String ,onItemClick: Listener): this() {
        this.dataPenumpang = data
        this.isLoad        = isLoad
        this.tgl_berangkat = tgl_berangkat
        this.tujuan        = tujuan
        this.jam_berangkat = jam_berangkat
        this.kenaikan      = kenaikan
        this.perubahan     = perubahan
        this.listener      = onItemClick
        this.context       = context!!
    }



    /**
     * Looks up the four TextViews once per inflated row, so each bind only sets their text.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var tvAgenName: TextView = itemView.findViewById(R.id.tv_agen_name)
        var tvTujuan: TextView = itemView.findViewById(R.id.tv_tujuan)
        var tvNO: TextView = itemView.findViewById(R.id.tv_no)
    }

    interface Listener {
        fun getNamaKelas(): String
        fun getNamaTrayek(): String
        fun getNamaAgen(): String
        fun onItemClick(data: PenumpangItem)
        fun onItemRefreshed(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_manifest_penumpang, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataPenumpang!!.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // RecyclerView passes a position from 0 until getItemCount(), so this index stays inside
        // the list.
        val item = dataPenumpang!![position]
        val now = now_date_wFormat("dd/MM/yyyy")
        holder.tvNO.text = item.nomor_kursi
        // The agent-name view is filled from the item's berangkat field, not from an agent name.
        holder.tvAgenName.text = item.berangkat
        holder.tvName.text = item.nama_penumpang
        holder.tvTujuan.text = item.tujuan

        holder.itemView.setOnClickListener {
        }

    }

}
