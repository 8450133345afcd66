/*
 * A RecyclerView adapter that builds one printable ticket per passenger, writing the same
 * passenger, trip and price data into several ticket layouts inside a single row view. The
 * secondary constructor stores the passenger list, the trip values that are the same for every
 * row, and a Listener. On each bind, onBindViewHolder reads the route, class, agent and text
 * blocks from that Listener and reads the printer model from UserPref to decide which layouts are
 * visible. Tapping the preview button sends the passenger, the landscape layout view and the row
 * position back to the Listener.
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
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.camelCase
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.getQrCode
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.rupiah

/**
 * The no-argument primary constructor leaves every lateinit field unset, so an adapter made only
 * with it throws UninitializedPropertyAccessException on its first bind, when context is read. Use
 * the secondary constructor.
 */
class AdapterCetakTiket():
    RecyclerView.Adapter<AdapterCetakTiket.ListViewHolder>(){
    private var isPreview=false
    /**
     * Holds the caller's list by reference rather than a copy, so changes the caller makes to it
     * appear after a notify call. getItemCount and the binding code both index into it.
     */
    private var dataPenumpang = ArrayList<PenumpangItem>()
    /**
     * Only decides which log line onBindViewHolder writes. The price is computed the same way in
     * both cases.
     */
    private var isLoad = false

    private lateinit var context: Context
    /**
     * Expected in the form yyyy-MM-dd, because every convertDate call in onBindViewHolder parses
     * it with that pattern.
     */
    private lateinit var tgl_berangkat: String
    private lateinit var tujuan: String
    private lateinit var jam_berangkat: String
    private lateinit var kenaikan: String
    private lateinit var perubahan: String
    private lateinit var listener: Listener

    /**
     * The context parameter is nullable but is forced with !! as the last step, so passing null
     * throws NullPointerException after the other fields have already been assigned.
     */
    constructor(
        context: Context?,
        isLoad: Boolean,
        data: ArrayList<PenumpangItem>,
        kenaikan: String,
        perubahan: String,
        tgl_berangkat: String,
        tujuan: String,
        jam_berangkat: String,
        onItemClick: Listener
    ) : this() {

        dataPenumpang = data
        this.isLoad = isLoad
        this.tgl_berangkat = tgl_berangkat
        this.tujuan = tujuan
        this.jam_berangkat = jam_berangkat
        this.kenaikan = kenaikan
        this.perubahan = perubahan
        listener = onItemClick
        this.context = context!!
    }

    /**
     * The adapter calls these getters on every bind instead of caching them, so the implementer's
     * current values appear each time a row is rebound. getNamaTrayek is called four times per
     * bind, once of them only for logging.
     */
    interface Listener {
        fun onItemClick(data: PenumpangItem, view: View, index: Int)
        fun onItemRefreshed(position: Int)
        fun getNamaTrayek():String
        fun getNamaKelas():String
        fun getNamaAgen():String
        fun getTiketWarning():String
        fun getTiketNB():String
        fun getTiketFooter():String
    }

    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cetak_tiket, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataPenumpang.size
    }


    /**
     * Fills every layout variant in the row whether or not it is visible, so switching the printer
     * model needs only a rebind and no new data. Each field is written as bare text to the base
     * views and with an Indonesian label prefix to most of the views whose names end in 80 or
     * Sobek.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = dataPenumpang[position]

        // choose the ticket layout by the configured printer model
        if (UserPref(context).printerModel.equals("")){
            // When the model is empty, only lay_type_58 and the preview button are shown.
            // lay58Simple is set only in the else branch, so in this branch it keeps whatever
            // visibility the recycled view already has.
            holder.lay_hori.visibility = View.GONE
            holder.lay_tiket_landscape.visibility = View.GONE
            holder.btnPreview.visibility = View.VISIBLE
            holder.lay_type_58.visibility = View.VISIBLE
            holder.lay58.visibility = View.GONE
        }else{
            holder.lay_hori.visibility = View.VISIBLE
            holder.lay_tiket_landscape.visibility = View.VISIBLE
            holder.btnPreview.visibility = View.VISIBLE
            holder.lay_type_58.visibility = View.GONE
            holder.lay58.visibility = View.GONE
            holder.lay58Simple.visibility = View.GONE
        }

        // This is today's date at the moment of binding, not a value from the item, so a row bound
        // on a different day shows a different transaction date.
        val date = now_date_wFormat("dd/MM/yyyy")

        // The ticket number is one-based: position 0 shows 1.
        holder.tvNO.text = (position + 1).toString()

        holder.tvCodeSimple.text= item.qrcode
        holder.tvCode.text = item.qrcode
        holder.tvNoTiketAtas.text = "No. Tiket : "+item.qrcode
        holder.tvNoTiketBawah.text = item.qrcode
        holder.tvNoTiketSobek.text = item.qrcode
        // The same QR bitmap is generated four times per bind, once for each image view, from
        // item.qrcode.
        holder.imgQr.setImageBitmap(getQrCode(item.qrcode))
        holder.imgQrSimple.setImageBitmap(getQrCode(item.qrcode))
        holder.imgQr80.setImageBitmap(getQrCode(item.qrcode))
        holder.imgQr803.setImageBitmap(getQrCode(item.qrcode))


        holder.tvName.text = item.nama_penumpang
        holder.tvNameSimple.text = item.nama_penumpang
        holder.tvName80.text = "Nama : "+item.nama_penumpang
        holder.tvName80Sobek.text = "Nama : "+item.nama_penumpang

        holder.tvTglTransaksi.text = date
        holder.tvTglTransaksiSimple.text = date
        holder.tvTrayek.text=listener.getNamaTrayek()
        holder.tvTrayek80.text="Trayek : "+listener.getNamaTrayek()
        holder.tvTrayek80Sobek.text=listener.getNamaTrayek()
        Log.e("xlogx", "nama trayek  "+listener.getNamaTrayek()+' ')
        holder.tvAgen.text = item.berangkat
        // camelCase receives berangkat.toString(), so a null berangkat becomes the text null
        // before it is formatted. tvAgen, on the line above, gets the raw value instead.
        holder.tvAgen80.text = "Agen/Loket : "+camelCase(item.berangkat.toString())
        holder.tvBerangkatSobek.text = "Agen/Loket : "+ camelCase(item.berangkat.toString())

        holder.tvTujuanName.text=tujuan
        holder.tvTujuanName80.text="Tujuan : "+camelCase(tujuan)
        holder.tvTujuanName80Sobek.text="Tujuan : "+camelCase(tujuan)

        // One departure date appears in three formats: a three-letter month with slashes, a full
        // month name with spaces, and all numbers with dashes.
        holder.tvTglBerangkat.text=convertDate(tgl_berangkat,"yyyy-MM-dd","dd/MMM/yyyy")
        holder.tvTglBerangkat80.text="Tanggal Berangkat : "+convertDate(tgl_berangkat,"yyyy-MM-dd","dd MMMM yyyy")
        holder.tvTglBerangkat80Sobek.text="Tanggal : "+ convertDate(tgl_berangkat,"yyyy-MM-dd","dd-MM-yyyy")

        holder.tvKelas.text=listener.getNamaKelas()
        holder.tvKelas80.text="Kelas BIS : "+listener.getNamaKelas()
        holder.tvKelas80Sobek.text="Kelas : "+listener.getNamaKelas()

        holder.tvNoKursi.text=item.nama_kursi
        // toString on a null nama_kursi produces the text null on the labelled views.
        holder.tvNoKursi80.text="No Kursi : "+item.nama_kursi.toString()
        holder.tvNoKursi80Sobek.text="No Kursi : "+item.nama_kursi.toString()


        // turn escaped "\n" sequences into real line breaks
        var footerfree:String=listener.getTiketFooter()
        Log.e("xlogx", "footer1 "+footerfree)
        // Replaces the two-character sequence of a backslash followed by n with a newline
        // character. An existing newline is left unchanged, and text with neither passes through
        // as it is.
        footerfree=footerfree.replace("\\n","\n")
        Log.e("xlogx", "footer2 "+footerfree)
        holder.tvFooter.text=footerfree

        // Processed the same way as the footer, so text from the Listener can carry line breaks
        // written as backslash-n sequences.
        var tiketWarningfree:String=listener.getTiketWarning()
        tiketWarningfree=tiketWarningfree.replace("\\n","\n")
        holder.tvTiketWarning80.text=tiketWarningfree

        var tiketNBfree:String=listener.getTiketNB()
        tiketNBfree=tiketNBfree.replace("\\n","\n")
        holder.tvTiketNb80.text=tiketNBfree

        Log.e("xlogx", "on tiket adapter jam berangkat ! "+ jam_berangkat)
        holder.tvJamBerangkat.text=jam_berangkat
        holder.tvJamBerangkat80.text="Jam : "+jam_berangkat

        Log.e("xlogx", "B harga tiket " + item.harga_tiket)
        Log.e("xlogx", "B harga potongan " + item.harga_potongan)
        // This empty value is overwritten in all three branches below, so every row gets a
        // formatted rupiah string.
        var harga = ""
        // Both branches only log; neither changes harga or any view.
        if (isLoad) {
            Log.e("xlogx", "harga LOAD here")
        }else{
            Log.e("xlogx", "harga NO LOAD")
        }
        // The shown price is harga_tiket less harga_potongan, and 0 when the potongan is larger,
        // so it is never negative. For example, tiket 150000 and potongan 20000 show
        // rupiah(130000). With no potongan, harga_tiket is shown as it is. Both values are parsed
        // with toInt, which throws NumberFormatException on text that is not an integer.
        if(item.harga_potongan.isNullOrEmpty()){
            harga = rupiah(item.harga_tiket.toString().toInt())
            Log.e("xlogx", "adapter A ")
        }else if(item.harga_potongan.toString().toInt()>item.harga_tiket.toString().toInt()){
            harga = rupiah(0)
            Log.e("xlogx", "adapter B ")
        }else{
            harga = rupiah(item.harga_tiket.toString().toInt()-item.harga_potongan.toString().toInt())
            Log.e("xlogx", "adapter C ")
        }
        Log.e("xlogx_HARGA", "HARGAnya "+ harga)
        // The same harga string goes to all three price views, with a label added only on
        // tvHarga80.
        holder.tvHarga.text=harga
        holder.tvHarga80.text="Harga : "+harga
        holder.tvHarga80Sobek.text=""+harga

        holder.tvMetodeBayar.text=item.metode_pembayaran

        // Adds the agent name from the Listener after the info_perjalanan string resource, with
        // one space between them.
        holder.tvInfoPerjalanan.text=context.getString(R.string.info_perjalanan)+" "+listener.getNamaAgen()

        // The lambda captures the position the row was bound with and looks the passenger up in
        // dataPenumpang when tapped. It always passes lay_tiket_landscape as the view, even when
        // the empty-model branch has hidden that layout.
        holder.btnPreview.setOnClickListener {
            val data = dataPenumpang[position]
            listener.onItemClick(data, holder.lay_tiket_landscape, position)
        }
    }

    /**
     * Finds every child view once, when the holder is created, so later binds reuse these
     * references. Each id has to exist in item_cetak_tiket: a missing one makes findViewById
     * return null, and assigning that to these non-null properties throws NullPointerException
     * when the holder is built.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * This is the horizontal scroller that is hidden together with lay_tiket_landscape when
         * the printer model is empty.
         */
        var lay_hori:HorizontalScrollView = itemView.findViewById(R.id.lay_hori)
        var lay58Simple: LinearLayout = itemView.findViewById(R.id.lay_58_simple)
        var lay58: LinearLayout = itemView.findViewById(R.id.lay_58)
        var lay_tiket_landscape: LinearLayout = itemView.findViewById(R.id.lay_tiket_landscape)
        var btnPreview: TextView = itemView.findViewById(R.id.btn_preview)
        var lay_type_58: LinearLayout = itemView.findViewById(R.id.lay_type_58)
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        /**
         * Fields are grouped by ticket datum, with one view for each layout variant, so a new
         * datum usually needs a view here for every variant and a matching assignment in
         * onBindViewHolder.
         */
        var tvNameSimple: TextView = itemView.findViewById(R.id.tv_name_simple)
        var tvName80: TextView = itemView.findViewById(R.id.tv_nama_penumpang80)
        var tvName80Sobek: TextView = itemView.findViewById(R.id.tv_name_sobek)
        var tvNO: TextView = itemView.findViewById(R.id.tv_no)
        var imgQr: ImageView = itemView.findViewById(R.id.img_qr)
        var imgQrSimple: ImageView = itemView.findViewById(R.id.img_qr_simple)
        var imgQr80: ImageView = itemView.findViewById(R.id.img_qr_2)
        var imgQr803: ImageView = itemView.findViewById(R.id.img_qr3)
        var tvTujuanName: TextView = itemView.findViewById(R.id.tv_tujuan_name)
        var tvTujuanName80: TextView = itemView.findViewById(R.id.tv_tujuan_name80)
        var tvTujuanName80Sobek: TextView = itemView.findViewById(R.id.tv_tujuan_sobek)
        var tvTrayek: TextView = itemView.findViewById(R.id.tv_nama_trayek)
        var tvTrayek80: TextView = itemView.findViewById(R.id.tv_nama_trayek80)
        var tvTrayek80Sobek: TextView = itemView.findViewById(R.id.tv_nama_trayek_sobek)
        var tvAgen: TextView = itemView.findViewById(R.id.tv_agent)
        var tvAgen80: TextView = itemView.findViewById(R.id.tv_agen_80)
        var tvBerangkatSobek: TextView = itemView.findViewById(R.id.tv_berangkat_sobek)
        var tvCode: TextView = itemView.findViewById(R.id.tv_code)
        var tvCodeSimple: TextView = itemView.findViewById(R.id.tv_code_simple)
        /**
         * tvNoTiketAtas gets a No. Tiket label, while tvNoTiketBawah and tvNoTiketSobek show the
         * bare code.
         */
        var tvNoTiketAtas: TextView = itemView.findViewById(R.id.tv_no_tiket80)
        var tvNoTiketBawah: TextView = itemView.findViewById(R.id.tv_no_tiket80_2)
        var tvNoTiketSobek: TextView = itemView.findViewById(R.id.tv_no_tiket_sobek)
        var tvTglTransaksi: TextView = itemView.findViewById(R.id.tv_tgl_transaksi)
        var tvTglTransaksiSimple: TextView = itemView.findViewById(R.id.tv_tgl_transaksi_simple)
        var tvTglBerangkat: TextView = itemView.findViewById(R.id.tv_tgl_berangkat_)
        var tvTglBerangkat80: TextView = itemView.findViewById(R.id.tv_tgl_berangkat80)
        var tvTglBerangkat80Sobek: TextView = itemView.findViewById(R.id.tv_tgl_berangkat_sobek)
        var tvKelas: TextView = itemView.findViewById(R.id.tv_kelas_)
        var tvKelas80: TextView = itemView.findViewById(R.id.tv_kelas_80)
        var tvKelas80Sobek: TextView = itemView.findViewById(R.id.tv_kelas_sobek)
        var tvNoKursi: TextView = itemView.findViewById(R.id.tv_no_kursi)
        var tvNoKursi80: TextView = itemView.findViewById(R.id.tv_no_kursi80)
        var tvNoKursi80Sobek: TextView = itemView.findViewById(R.id.tv_no_kursi_sobek)
        var tvTiketWarning80: TextView = itemView.findViewById(R.id.tv_tiket_warning_80)
        var tvTiketNb80: TextView = itemView.findViewById(R.id.tv_tiket_nb_80)
        /**
         * Only the footer, warning and NB views receive text with the escaped line breaks
         * converted.
         */
        var tvFooter: TextView = itemView.findViewById(R.id.tv_footer)
        var tvJamBerangkat: TextView = itemView.findViewById(R.id.tv_jam_berangkat_)
        var tvJamBerangkat80: TextView = itemView.findViewById(R.id.tv_jam_berangkat80)
        var tvHarga: TextView = itemView.findViewById(R.id.tv_harga_)
        var tvHarga80: TextView = itemView.findViewById(R.id.tv_harga_80)
        var tvHarga80Sobek: TextView = itemView.findViewById(R.id.tv_harga_sobek)
        var tvMetodeBayar: TextView = itemView.findViewById(R.id.tv_metode_bayar_)
        var tvInfoPerjalanan: TextView = itemView.findViewById(R.id.tv_info_perjalanan)
    }

}
