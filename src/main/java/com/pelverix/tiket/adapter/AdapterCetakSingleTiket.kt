/*
 * Binds one printable ticket per passenger into a RecyclerView row, filling the same passenger
 * data into several ticket layouts that all sit in the one inflated item view. Trip-wide values
 * (departure date, destination, time) come in once through the constructor. Route, class, agent,
 * warning, note and footer text are pulled from the Listener on every bind. The saved printer
 * model decides which layout is shown. The preview button hands the landscape layout view to the
 * Listener, so only the full constructor gives a working adapter, because binding reads every
 * lateinit field it sets.
 */
package com.pelverix.tiket.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.utils.camelCase
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.getQrCode
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.rupiah
import com.pelverix.tiket.utils.UserPref

class AdapterCetakSingleTiket : RecyclerView.Adapter<AdapterCetakSingleTiket.ListViewHolder> {
    /**
     * Supplies the per-bind text and receives preview clicks; it is called several times per row,
     * so each getter should return the same value for every row.
     */
    private lateinit var listener: Listener
    private lateinit var context: Context
    /**
     * Holds the caller's list itself, not a copy, so later edits by the caller show up here but
     * only reach the screen after a notify call.
     */
    private var dataPenumpang =  ArrayList<PenumpangItem>()
    /**
     * Read only in onBindViewHolder, where it picks which log line is written; it does not change
     * any displayed value.
     */
    private var isLoad = false
    private var isPreview = false
    /**
     * Parsed as yyyy-MM-dd by every convertDate call in onBindViewHolder, so a value in another
     * format reaches convertDate unchanged in that form.
     */
    private lateinit var tgl_berangkat: String
    private lateinit var tujuan: String
    private lateinit var jam_berangkat: String
    private lateinit var kenaikan: String
    private lateinit var perubahan: String

    constructor()
    /**
     * Sets every lateinit field read at bind; context!! throws NullPointerException at
     * construction when context is null, rather than later during binding.
     */
    constructor(context: Context?, isLoad: Boolean, data: ArrayList<PenumpangItem>, kenaikan: String, perubahan: String,tgl_berangkat:String, tujuan:String,jam_berangkat:String, onItemClick: Listener) : this() {
        this.dataPenumpang = data
        this.isLoad = isLoad
        this.tgl_berangkat = tgl_berangkat
        this.tujuan = tujuan
        this.jam_berangkat = jam_berangkat
        this.kenaikan = kenaikan
        this.perubahan = perubahan
        this.listener = onItemClick
        this.context = context!!
    }

    /**
     * Every row inflates the full item_cetak_tiket layout, so all ticket variants exist in each
     * row and onBindViewHolder only toggles their visibility.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cetak_tiket, parent, false))

    override fun getItemCount(): Int = dataPenumpang.size

    /**
     * Implemented by the hosting screen; the getters are queried on each bind instead of being
     * cached in the adapter.
     */
    interface Listener {
        fun onItemRefreshed(position: Int)
        /**
         * Receives the passenger, the landscape ticket layout view rather than the row, and the
         * bound position.
         */
        fun onItemClick(data: PenumpangItem, view: View, index: Int)
        fun getNamaAgen(): String
        fun getTiketWarning(): String
        fun getTiketNB(): String
        fun getNamaTrayek(): String
        fun getTiketFooter(): String
        fun getNamaKelas(): String
    }

    /**
     * Fields without a suffix belong to the lay58 layout, the Simple ones to lay58Simple, and the
     * 80 and Sobek ones to the landscape ticket, so one datum is written to up to four views.
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var lay_hori: HorizontalScrollView = view.findViewById(R.id.lay_hori)
        var lay58Simple: LinearLayout = view.findViewById(R.id.lay_58_simple)
        var lay58: LinearLayout = view.findViewById(R.id.lay_58)
        var lay_tiket_landscape: LinearLayout = view.findViewById(R.id.lay_tiket_landscape)
        var btnPreview: TextView = view.findViewById(R.id.btn_preview)
        var lay_type_58: LinearLayout = view.findViewById(R.id.lay_type_58)
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvNameSimple: TextView = view.findViewById(R.id.tv_name_simple)
        var tvName80: TextView = view.findViewById(R.id.tv_nama_penumpang80)
        var tvName80Sobek: TextView = view.findViewById(R.id.tv_name_sobek)
        var tvNO: TextView = view.findViewById(R.id.tv_no)
        var imgQr: ImageView = view.findViewById(R.id.img_qr)
        var imgQrSimple: ImageView = view.findViewById(R.id.img_qr_simple)
        var imgQr80: ImageView = view.findViewById(R.id.img_qr_2)
        var imgQr803: ImageView = view.findViewById(R.id.img_qr3)
        var tvTujuanName: TextView = view.findViewById(R.id.tv_tujuan_name)
        var tvTujuanName80: TextView = view.findViewById(R.id.tv_tujuan_name80)
        var tvTujuanName80Sobek: TextView = view.findViewById(R.id.tv_tujuan_sobek)
        var tvTrayek: TextView = view.findViewById(R.id.tv_nama_trayek)
        var tvTrayek80: TextView = view.findViewById(R.id.tv_nama_trayek80)
        var tvTrayek80Sobek: TextView = view.findViewById(R.id.tv_nama_trayek_sobek)
        var tvAgen: TextView = view.findViewById(R.id.tv_agent)
        var tvAgen80: TextView = view.findViewById(R.id.tv_agen_80)
        var tvBerangkatSobek: TextView = view.findViewById(R.id.tv_berangkat_sobek)
        var tvCode: TextView = view.findViewById(R.id.tv_code)
        var tvCodeSimple: TextView = view.findViewById(R.id.tv_code_simple)
        var tvNoTiketAtas: TextView = view.findViewById(R.id.tv_no_tiket80)
        var tvNoTiketBawah: TextView = view.findViewById(R.id.tv_no_tiket80_2)
        var tvNoTiketSobek: TextView = view.findViewById(R.id.tv_no_tiket_sobek)
        var tvTglTransaksi: TextView = view.findViewById(R.id.tv_tgl_transaksi)
        var tvTglTransaksiSimple: TextView = view.findViewById(R.id.tv_tgl_transaksi_simple)
        var tvTglBerangkat: TextView = view.findViewById(R.id.tv_tgl_berangkat_)
        var tvTglBerangkat80: TextView = view.findViewById(R.id.tv_tgl_berangkat80)
        var tvTglBerangkat80Sobek: TextView = view.findViewById(R.id.tv_tgl_berangkat_sobek)
        var tvKelas: TextView = view.findViewById(R.id.tv_kelas_)
        var tvKelas80: TextView = view.findViewById(R.id.tv_kelas_80)
        var tvKelas80Sobek: TextView = view.findViewById(R.id.tv_kelas_sobek)
        var tvNoKursi: TextView = view.findViewById(R.id.tv_no_kursi)
        var tvNoKursi80: TextView = view.findViewById(R.id.tv_no_kursi80)
        var tvNoKursi80Sobek: TextView = view.findViewById(R.id.tv_no_kursi_sobek)
        var tvTiketWarning80: TextView = view.findViewById(R.id.tv_tiket_warning_80)
        var tvTiketNb80: TextView = view.findViewById(R.id.tv_tiket_nb_80)
        var tvFooter: TextView = view.findViewById(R.id.tv_footer)
        var tvJamBerangkat: TextView = view.findViewById(R.id.tv_jam_berangkat_)
        var tvJamBerangkat80: TextView = view.findViewById(R.id.tv_jam_berangkat80)
        var tvHarga: TextView = view.findViewById(R.id.tv_harga_)
        var tvHarga80: TextView = view.findViewById(R.id.tv_harga_80)
        var tvHarga80Sobek: TextView = view.findViewById(R.id.tv_harga_sobek)
        var tvMetodeBayar: TextView = view.findViewById(R.id.tv_metode_bayar_)
       var tvInfoPerjalanan: TextView = view.findViewById(R.id.tv_info_perjalanan)
    }

    /**
     * Chooses the visible layout from the printer model, writes the same data into every layout
     * variant, computes the price, then wires the preview button.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = dataPenumpang[position]
        val appPref = UserPref(context)
        // UserPref is rebuilt on each bind, so a printer model changed elsewhere takes effect the
        // next time the row binds. Empty shows lay58 and hides the scroll and landscape views.
        if (appPref.printerModel.equals("")){
            holder.lay_hori.visibility = View.GONE
            holder.lay_tiket_landscape.visibility = View.GONE
            holder.btnPreview.visibility = View.VISIBLE
            holder.lay_type_58.visibility = View.VISIBLE
            // This overrides the VISIBLE set two lines above, so with no printer model the preview
            // button ends up hidden.
            holder.btnPreview.visibility = View.GONE
            holder.lay58Simple.visibility = View.GONE
            holder.lay58.visibility = View.VISIBLE
        }else{
            // With a printer model, only the landscape ticket inside the horizontal scroll and the
            // preview button are shown; lay58Simple is hidden in both branches.
            holder.lay_hori.visibility = View.VISIBLE
            holder.lay_tiket_landscape.visibility = View.VISIBLE
            holder.btnPreview.visibility = View.VISIBLE
            holder.lay_type_58.visibility = View.GONE
            holder.lay58.visibility = View.GONE
            holder.lay58Simple.visibility = View.GONE
        }
        //begin set data
        val today = now_date_wFormat("dd/MM/yyyy")
        holder.tvNO.text = ""
        holder.tvCodeSimple.text = item.qrcode
        holder.tvCode.text = item.qrcode
        holder.tvNoTiketAtas.text = "No. Tiket : "+item.qrcode
        holder.tvNoTiketBawah.text = item.qrcode
        holder.tvNoTiketSobek.text = item.qrcode
        // Each call builds its own bitmap from the same qrcode, so one bind generates four QR
        // images.
        holder.imgQr.setImageBitmap(getQrCode(item.qrcode))
        holder.imgQrSimple.setImageBitmap(getQrCode(item.qrcode))
        holder.imgQr80.setImageBitmap(getQrCode(item.qrcode))
        holder.imgQr803.setImageBitmap(getQrCode(item.qrcode))
        holder.tvName.text = item.nama_penumpang
        holder.tvNameSimple.text = item.nama_penumpang
        holder.tvName80.text = "Nama : "+item.nama_penumpang
        holder.tvName80Sobek.text = "Nama : "+item.nama_penumpang
        holder.tvTglTransaksi.text = today
        holder.tvTglTransaksiSimple.text = today
        holder.tvTrayek.text = listener.getNamaTrayek()
        holder.tvTrayek80.text = "Trayek : "+listener.getNamaTrayek()
        holder.tvTrayek80Sobek.text = listener.getNamaTrayek()
        Log.e("xlogx","nama trayek  "+listener.getNamaTrayek()+" ")
        holder.tvAgen.text = item.berangkat
        // item.berangkat is shown raw in the 58 layout but passed through camelCase in both
        // landscape fields.
        holder.tvAgen80.text = "Agen/Loket : "+camelCase(item.berangkat.toString())
        holder.tvBerangkatSobek.text = "Agen/Loket : "+camelCase(item.berangkat.toString())
        holder.tvTujuanName.text = tujuan
        holder.tvTujuanName80.text = "Tujuan : "+camelCase(tujuan)
        holder.tvTujuanName80Sobek.text = "Tujuan : "+camelCase(tujuan)
        // One stored date is rendered in three output patterns, one for each layout variant.
        holder.tvTglBerangkat.text = convertDate(tgl_berangkat,"yyyy-MM-dd","dd/MMM/yyyy")
        holder.tvTglBerangkat80.text = "Tanggal Berangkat : "+convertDate(tgl_berangkat,"yyyy-MM-dd","dd MMMM yyyy")
        holder.tvTglBerangkat80Sobek.text = "Tanggal : "+convertDate(tgl_berangkat,"yyyy-MM-dd","dd-MM-yyyy")
        holder.tvKelas.text = listener.getNamaKelas()
        holder.tvKelas80.text = "Kelas BIS : "+listener.getNamaKelas()
        holder.tvKelas80Sobek.text = "Kelas : "+listener.getNamaKelas()
        holder.tvNoKursi.text = item.nama_kursi
        holder.tvNoKursi80.text = "No Kursi : "+item.nama_kursi
        holder.tvNoKursi80Sobek.text = "No Kursi : "+item.nama_kursi
        val footer = listener.getTiketFooter()
        Log.e("xlogx","footer1 "+footer)
        // Turns each two-character backslash-n sequence in the footer text into a real line break;
        // text without that sequence is left unchanged.
        val footerReplace = footer.replace("\\n", "\n")
        Log.e("xlogx","footer2 "+footerReplace)
        holder.tvFooter.text = footerReplace
        // The warning and note texts get the same backslash-n to newline conversion as the footer.
        holder.tvTiketWarning80.text = listener.getTiketWarning().replace("\\n", "\n")
        holder.tvTiketNb80.text = listener.getTiketNB().replace("\\n", "\n")
        Log.e("xlogx","on tiket adapter jam berangkat ! "+jam_berangkat)
        holder.tvJamBerangkat.text = jam_berangkat
        holder.tvJamBerangkat80.text = "Jam : "+jam_berangkat
        Log.e("xlogx","B harga tiket "+item.harga_tiket)
        Log.e("xlogx","B harga potongan "+item.harga_potongan)
        if (isLoad) {
            Log.e("xlogx","harga LOAD here")
        }else{
            Log.e("xlogx","harga NO LOAD")

        }
        var harga:String
        // The price is the ticket price less the discount, and 0 when the discount is larger. For
        // example, 150000 and 20000 give 130000, and 150000 and 200000 give 0. With no discount the
        // full ticket price is used. A missing or non-numeric value makes toInt throw
        // NumberFormatException.
        if (item.harga_potongan.isNullOrEmpty()){
            harga = rupiah(item.harga_tiket.toString().toInt())
            Log.e("xlogx","adapter A ")
        }else {
            // Only a strictly larger discount takes this branch; an equal discount, such as 150000
            // and 150000, goes to the subtraction and also gives 0.
            if (item.harga_potongan.toString().toInt()>item.harga_tiket.toString().toInt()){
                harga = rupiah(0)
                Log.e("xlogx","adapter B ")
            }else{
                harga = rupiah(item.harga_tiket.toString().toInt() - item.harga_potongan.toString().toInt())
                Log.e("xlogx","adapter C ")
            }

        }
        Log.e("xlogx_HARGA","HARGAnya "+harga)
        // The same formatted price fills all three layouts, with a label only in the landscape
        // header field.
        holder.tvHarga.text = harga
        holder.tvHarga80.text = "Harga : "+ harga
        holder.tvHarga80Sobek.text = ""+ harga
        holder.tvMetodeBayar.text = item.metode_pembayaran
        // Appends the agent name from the Listener after the localized info text, separated by one
        // space.
        holder.tvInfoPerjalanan.text = context.getString(R.string.info_perjalanan) +" "+ listener.getNamaAgen()
        //end set data

        holder.itemView.setOnClickListener { }

        // Re-reads the printer model when the button is tapped, not the value seen at bind, so it
        // can switch the row to lay58 if the setting became empty in between.
        holder.btnPreview.setOnClickListener{
            if (appPref.printerModel.equals("")){
                //preview type 58
                holder.btnPreview.visibility = View.GONE
                holder.lay58Simple.visibility = View.GONE
                holder.lay58.visibility = View.VISIBLE
            }
            // Uses the position captured when the row was bound, so the row must be rebound after
            // the list changes for the index to still match the passenger.
            listener.onItemClick(dataPenumpang[position],holder.lay_tiket_landscape,position)
        }

    }


}
