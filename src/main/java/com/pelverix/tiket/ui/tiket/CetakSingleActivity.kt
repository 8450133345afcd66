/*
 * Shows one trip's passenger tickets in a list, then lets the user print the chosen ticket to a
 * thermal printer through Printama or share a picture of the list. onCreate reads the trip details
 * from intent extras and the user and agent from JSON kept in UserPref. It starts the info-text
 * request at once. Passengers come from the "data_penumpang" extra, or, when "need_load" is set,
 * from a server lookup of one paid seat. The info texts reach the adapter through listener
 * getters, and those getters also store the warning and footer text that printQrReceiptAgent55
 * later prints, so a print only carries them once the list has asked for them.
 */
package com.pelverix.tiket.ui.tiket

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrilia.printama.Printama
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.AdapterCetakSingleTiket
import com.pelverix.tiket.databinding.ActivityCetakBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.InfoItem
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.model.response.ListInfoResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.getQrCode
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.rupiah
import com.pelverix.tiket.utils.UserPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CetakSingleActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCetakBinding
    /**
     * Null until showTicket runs, which is why the info callback uses a safe call: if the texts
     * arrive first, they are only stored.
     */
    private var adapterTiket: AdapterCetakSingleTiket? = null

    lateinit var appPref: UserPref
    /**
     * Parsed in onCreate from the JSON strings in UserPref; the printout and the adapter read
     * agent.nama_pemilik.
     */
    lateinit var user:UserItem
    lateinit var agent: AgenItem


    lateinit var dialogOkOnly : Dialog

    private var kenaikan_harga = "0"
    private var perubahan_harga = "0"

    /**
     * Holds the departure date as text in yyyy-MM-dd form; shortDate and longDate are built from
     * it in onCreate.
     */
    private var date=""
    private var shortDate=""
    private var longDate=""

    private var jum_pesan_kursi=""
    private var id_berangkat=""
    private var id_tujuan=""

    private var kode_berangkat=""
    private var kode_tujuan=""
    private var berangkat=""
    private var tujuan=""
    private var jam_berangkat=""
    private var nama_kelas=""
    private var nama_trayek=""
    private var keberangkatan_id=""

    private var isPreview = false

    private var total_harga=0

    private var need_load=false

    /**
     * Both stay empty until the adapter calls getTiketWarning or getTiketFooter, and the print
     * code reads whatever they hold at that moment.
     */
    private var tiket_warning = ""
    private var tiket_warning_footer = ""

    /**
     * Either replaced by the intent extra or cleared and refilled with a single item by
     * loadTransaksiLunas.
     */
    private var dataPenumpang = ArrayList<PenumpangItem>()
    private var dataInfo = ArrayList<InfoItem>()

    /**
     * Starts at 0, so Cetak prints the first passenger unless goPreview chose another.
     */
    private var selectedIndex : Int= 0



    /**
     * Closes the screen without going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCetakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        user = Gson().fromJson(appPref.xUser, UserItem::class.java)
        agent = Gson().fromJson(appPref.xAgen, AgenItem::class.java)

        dialogOkOnly = Dialog(this)

        // The request is asynchronous, so the ticket may be drawn before the texts arrive; its
        // callback redraws the list.
        get_info_tiket()

        supportActionBar?.title = "Tiket"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f


        // getStringExtra gives null for a missing extra, and Kotlin's toString on null gives the
        // text "null", so these fields are never null.
        date = intent.getStringExtra("date").toString()
        keberangkatan_id = intent.getStringExtra("keberangkatan_id").toString()
        id_berangkat = intent.getStringExtra("id_berangkat").toString()
        id_tujuan = intent.getStringExtra("id_tujuan").toString()

        jum_pesan_kursi = intent.getStringExtra("jum_pesan_kursi").toString()
        tujuan = intent.getStringExtra("tujuan").toString()
        jam_berangkat = intent.getStringExtra("jam_berangkat").toString()

        Log.e("xlogx","jam berangkat!!! "+jam_berangkat)

        berangkat = intent.getStringExtra("berangkat").toString()
        nama_kelas = intent.getStringExtra("nama_kelas").toString()
        nama_trayek = intent.getStringExtra("nama_trayek").toString()
        kode_berangkat = intent.getStringExtra("kode_berangkat").toString()
        kode_tujuan = intent.getStringExtra("kode_tujuan").toString()

        binding.tvBerangkat.text = berangkat
        binding.tvTujuan.text = tujuan
        binding.tvJamBerangkat.text = jam_berangkat

        Log.e("xlogx_","on CETAK "+berangkat+" - "+jam_berangkat+" > "+tujuan)

        Log.e("xlogx_","tanggal berangkat : "+date)
        // The date is read with the pattern yyyy-MM-dd and shown with the weekday name, day, full
        // month name and year.
        binding.tvDateSearch.text = convertDate(date,"yyyy-MM-dd","EEEE, dd MMMM yyyy")

        shortDate = convertDate(date,"yyyy-MM-dd","dd/MMM/yyyy")
        longDate = convertDate(date,"yyyy-MM-dd","dd MMMM yyyy")

        Log.e("xlogx_","tanggal berangkat : "+shortDate)
        Log.e("xlogx_","tanggal berangkat : "+longDate)


        binding.tvBerangkatCodeHeader.text=kode_berangkat
        binding.tvTujuanCodeHeader.text=kode_tujuan

        // With need_load the passenger list comes from the server by departure and seat number;
        // otherwise it must arrive as a serializable extra.
        need_load = intent.getBooleanExtra("need_load",false)
        if(need_load){
            Log.e("xlogx", "need load true")
            val no_kursi = intent.getStringExtra("no_kursi").toString()
            loadTransaksiLunas(keberangkatan_id,no_kursi)
        }else {
            Log.e("xlogx", "need load false")
            // A missing extra makes this cast fail with an exception, because null cannot be cast
            // to ArrayList.
            dataPenumpang = intent.getSerializableExtra("data_penumpang") as ArrayList<PenumpangItem>

            // With an empty list no adapter is made, and the list stays as the layout sets it.
            if (dataPenumpang.isNotEmpty()) {
                showTicket(need_load)
            }
        }


        Log.e("xlogx","type / status user user_akses : "+user.user_akses)

        binding.btnSelesai.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP brings back an existing MainActivity and removes the activities above it,
            // so back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()

        }

        binding.btnShare.setOnClickListener {
            // Takes a snapshot of the list as it is drawn now, at the view's current size; before
            // layout that size is zero, and createBitmap rejects a zero width or height.
            val bitmap = Bitmap.createBitmap(binding.rvTiket.width, binding.rvTiket.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.rvTiket.draw(canvas)

            val shareIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND

                type = "image/png"
                // insertImage stores the bitmap in the device's media store and returns the stored
                // image's URI as text, which the chooser passes to the target app.
                putExtra(Intent.EXTRA_STREAM,
                    Uri.parse(MediaStore.Images.Media.insertImage(contentResolver,bitmap, "Image Description", null))
                )
            }
            startActivity(Intent.createChooser(shareIntent, "Tiket"))
        }

        binding.btnCetak.setOnClickListener {
            // Printing happens only when no printer model is saved; with a model set, the button
            // does nothing here.
            if(appPref.printerModel==""){
                printQrReceiptAgent55(selectedIndex)
            }
        }

        Log.e("xlogx", "NAMA TRAYEK "+nama_trayek)
    }

    /**
     * Prints the receipt for one passenger in dataPenumpang at the given index, using the trip
     * fields, the agent name and the cached warning and footer texts.
     */
    private fun printQrReceiptAgent55(index :Int) {
        val logo = Printama.getBitmapFromVector(this, R.drawable.logo_splash)
        Log.e("xlogx_warn",tiket_warning)
        Log.e("xlogx_footer",tiket_warning_footer)
        // connect takes two lambdas: the first gets the connected printer as it, and the second
        // gets an error message.
        Printama.with(this).connect(
            {
                // An index outside the list throws inside the printer callback.
                val item = dataPenumpang[index]

                val qrcode = item.qrcode
                // The printed date is the day of printing, not the departure day, which appears as
                // shortDate below.
                val tgl_cetak= now_date_wFormat("dd/MM/yyyy")
                var harga =""
                // The price is the full ticket price when there is no discount value, otherwise
                // the price less the discount, and 0 when the discount is larger. For example,
                // ticket 150000 and discount 20000 print as rupiah of 130000. A value that is not a
                // whole number makes toInt throw.
                if(item.harga_potongan.isNullOrEmpty()){
                    harga = rupiah(item.harga_tiket.toString().toInt())
                    Log.e("xlogx", "on-tiket A ")
                } else if(item.harga_potongan.toString().toInt()>item.harga_tiket.toString().toInt()){
                    harga = rupiah(0)
                    Log.e("xlogx", "on-tiket B ")
                }else{
                    harga = rupiah(item.harga_tiket.toString().toInt()-item.harga_potongan.toString().toInt())
                    Log.e("xlogx", "on-tiket C ")
                }

                // The logo and the QR code built from the ticket's qrcode string are both printed
                // at width 300.
                it.printImage(logo, 300)
                it.setSmallText()
                it.printImage(getQrCode(qrcode), 300)

                it.printTextJustify("", qrcode, "")
                it.addNewLine(1)
                it.printDashedLine()
                it.addNewLine(1)
                it.printTextJustify("Nama:"," ","Tgl:"+tgl_cetak)
                it.addNewLine(1)
                it.printTextln(item.nama_penumpang)
                it.printTextlnBold("Trayek:")
                it.printTextlnBold(nama_trayek)
                it.addNewLine(1)
                it.printText("Agen/Loket ")
                it.printTextlnBold(agent.nama_pemilik)
                it.printText("Tujuan  ")
                it.printTextlnBold(tujuan)
                it.printTextln("Tgl Keberangkatan "+shortDate+" ")
                it.printTextJustify("Kelas", "Kursi", "Berangkat")

                it.addNewLine(1)

                // The values sit under the three headings printed just above: class, seat number
                // and departure time.
                it.printTextJustifyBold(nama_kelas, item.nomor_kursi, jam_berangkat)
                it.addNewLine(2)
                it.printTextJustify("Harga", " ", "Metode Bayar")
                it.addNewLine(1)
                it.printTextJustifyBold(harga, " ", item.metode_pembayaran)
                it.addNewLine(1)
                it.printDashedLine()
                it.addNewLine(1)
                it.setSmallText()

                // The split is on the literal two characters backslash and n, not on a line break.
                // Server text such as Bawa KTP\nTiba awal prints as two lines, and empty text
                // prints one empty line.
                for (warn in tiket_warning.split("\\n")){
                    it.printTextln(warn)
                }

                it.addNewLine(1)

                // The footer lines are centred, unlike the left-aligned warning lines.
                for (footer in tiket_warning_footer.split("\\n")){
                    it.printTextln(footer, Printama.CENTER)
                }

                it.printDashedLine()
                it.addNewLine(2)
                it.addNewLine(2)
                it.addNewLine(2)


                // Closes the printer connection once the whole receipt has been sent.
                it.close()


            }, {
                // Shows the connection error message that Printama passes back.
                Toast.makeText(applicationContext, it, Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * Records which passenger Cetak will print and shows the print and share buttons.
     */
    fun goPreview(index:Int){
        isPreview = true
        selectedIndex = index
        binding.btnCetak.visibility=View.VISIBLE
        binding.btnShare.visibility=View.VISIBLE
    }

    /**
     * Builds a new adapter over the current dataPenumpang each time. isLoad tells the adapter
     * whether the list came from the server lookup.
     */
    fun showTicket(isLoad:Boolean){

        adapterTiket = AdapterCetakSingleTiket(this,isLoad,dataPenumpang, kenaikan_harga, perubahan_harga, date, tujuan, jam_berangkat, object : AdapterCetakSingleTiket.Listener{

            override fun getNamaTrayek(): String {
                return nama_trayek
            }

            override fun getNamaAgen(): String {
                // Read each time the adapter asks, so it reflects the agent parsed in onCreate.
                return agent.nama_pemilik
            }

            override fun getNamaKelas(): String {
                return nama_kelas
            }

            // Returns the text of the first info item with the given code, or an empty string when
            // the texts have not arrived or no item matches; the two getters below work the same
            // way.
            override fun getTiketNB(): String {
                for(item in dataInfo){
                    if(item.kode=="TIKET_NB"){
                        return item.isi_pesan
                    }
                }
                return ""
            }

            override fun getTiketWarning(): String {
                for(item in dataInfo){
                    if(item.kode=="TWARN_58"){
                        // Stores the text as a side effect so that the print code can use the same
                        // warning the screen shows.
                        tiket_warning = item.isi_pesan
                        return item.isi_pesan
                    }
                }
                return ""
            }

            override fun getTiketFooter(): String {
                for(item in dataInfo){
                    if(item.kode=="T_FOOTER_58"){
                        // Stored for printing in the same way as the warning.
                        tiket_warning_footer = item.isi_pesan
                        return item.isi_pesan
                    }
                }
                return ""
            }

            override fun onItemClick(data: PenumpangItem, view: View, index: Int) {

            }

            override fun onItemRefreshed(position: Int) {
            }

        })
        binding.rvTiket.visibility= View.VISIBLE
        val layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.rvTiket.layoutManager = layoutManager
        binding.rvTiket.adapter = adapterTiket

        // The adapter was just attached, so this mainly makes sure the list is drawn with the
        // current data.
        adapterTiket?.notifyDataSetChanged()

    }

    /**
     * Clears the info texts and asks the server for them with the saved token; the callback stores
     * them and redraws the list.
     */
    private fun get_info_tiket() {
        dataInfo.clear()

        ApiConfig.getApiService().get_info_tiket(appPref.xTokenKey.toString()).enqueue(object : Callback<ListInfoResponse> {
            override fun onResponse(
                call: Call<ListInfoResponse>,
                response: Response<ListInfoResponse>
            ) {
                if (response.isSuccessful) {
                    val response = response.body()
                    if (response != null) {
                        Log.e("xlogx","" + response)
                        Log.e("xlogx","" + response.message)


                        // The server reports success with the text "1" in status; other values
                        // show its message as a toast.
                        if (response.status == "1") {
                            // The field is replaced, so the listener picks up the new list, and the
                            // ticket already drawn is drawn again with the texts.
                            dataInfo = response.data
                            adapterTiket?.notifyDataSetChanged()

                        }else{
                            Toast.makeText(applicationContext, response.message, Toast.LENGTH_SHORT).show()
                        }

                    }
                }else {
                    // A non-2xx answer is only logged, so the tickets keep empty info texts.
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                }
            }

            // A network failure is only logged, with no message to the user.
            override fun onFailure(call: Call<ListInfoResponse>, t: Throwable) {
                Log.e("xlogx", "onFailure: jack ${t.message}")
            }
        })
    }



    /**
     * The toolbar's up arrow acts like back and finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return false
            }
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows or hides the progress bar around the paid-seat lookup.
     */
    private fun showLoading(isLoading:Boolean){
        if(isLoading){
            binding.progressBar.visibility = View.VISIBLE
        }else{
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * Looks up paid transactions for the given departure and seat, and turns the first one into
     * the only passenger shown.
     */
    private fun loadTransaksiLunas(keberangkatan_id:String, no_kursi:String) {
        showLoading(true)
        val dataHistoryAktif = ArrayList<TransactionItem>()

        val searchMessage = SearchTransactionMessage(keberangkatan_id = keberangkatan_id, no_kursi = no_kursi)

        val apiService = ApiConfig.getApiService()
        val call : Call<ListBookingResponse>  = apiService.get_list_lunas_kursi(appPref.xTokenKey.toString(), searchMessage)
        call.enqueue(object : Callback<ListBookingResponse> {
            override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                showLoading(false)
                Toast.makeText(applicationContext, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(call: Call<ListBookingResponse>, response: Response<ListBookingResponse>) {
                showLoading(false)
                // Only HTTP 200 updates the list. Any other response leaves dataPenumpang as it
                // was, with loading hidden, and says why.
                if (response.code() == 200) {
                    Log.e("xlogx", "on explore article list A size : " + response.body()?.data?.size)
                    val data =response.body()?.data
                    // If the body or its data is null, this cast throws instead of leaving the
                    // list as it was.
                    dataHistoryAktif.addAll(data as ArrayList<TransactionItem>)
                    val size = dataHistoryAktif.size
                    // With no results nothing is drawn and no message is shown; with several
                    // results only the first is used.
                    if (size>=1) {
                        val item = dataHistoryAktif[0]
                        dataPenumpang.clear()
                        // Copies the transaction into a passenger item; a null keterangan becomes
                        // an empty string.
                        val penumpangItem = PenumpangItem(
                            item.keberangkatan_id,
                            item.no_kursi,
                            item.nama_kursi,
                            item.nama_penumpang,
                            "",
                            item.qrcode,
                            item.status_bayar,
                            item.penumpang_hp ,
                            item.harga_tiket,
                            item.harga_potongan ,
                            item.status_bayar,
                            item.berangkat,
                            item.tujuan,
                            item.keterangan ?:"",
                            item.img_ticket
                        )
                        dataPenumpang.add(penumpangItem)

                        // need_load is true on this path, so the adapter is told that the data
                        // came from the lookup.
                        showTicket(need_load)
                    }
                }else{
                    // Shows the HTTP status message, such as the reason text of a 404 or 500
                    // answer.
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_SHORT).show() }
            }
        })
    }


}
