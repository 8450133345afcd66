/*
 * Shows the passenger tickets for one departure, and lets a ticket be shared as an image or
 * printed on a receipt printer through Printama. onCreate reads the user and agent from JSON in
 * UserPref, starts an asynchronous request for ticket info texts, and copies the trip details from
 * the intent. It then either takes the passenger list from the intent, or, when need_load is set,
 * asks the server for the paid seat and builds a one-passenger list from it. showTicket gives that
 * list and a listener to AdapterCetakTiket; the listener reads trip fields and dataInfo only when
 * called, so info that arrives later appears after notifyDataSetChanged. The info and seat
 * requests run side by side and may finish in either order.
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
import com.pelverix.tiket.adapter.AdapterCetakTiket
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
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.rupiah
import com.pelverix.tiket.utils.getQrCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CetakActivity : AppCompatActivity() {
    private lateinit var binding : ActivityCetakBinding
    lateinit var appPref     : UserPref
    lateinit var user        : UserItem
    lateinit var agent       : AgenItem
    /**
     * True when the caller sends only a seat number, so the ticket must be fetched from the
     * server. It is also passed on to the adapter as its load flag.
     */
    private var need_load = false

    /**
     * Both adjustments start as "0" and are handed to the adapter unchanged by showTicket.
     */
    private var kenaikan_harga = "0"
    private var perubahan_harga = "0"

    /**
     * The departure date as sent by the caller in yyyy-MM-dd. shortDate and longDate hold copies
     * of it reformatted in onCreate.
     */
    private var date = ""
    private var shortDate = ""
    private var longDate = ""
    private var jum_pesan_kursi = ""
    private var id_berangkat = ""
    private var id_tujuan = ""
    private var kode_berangkat = ""
    private var kode_tujuan = ""
    private var berangkat = ""
    private var tujuan = ""
    private var jam_berangkat = ""
    private var nama_kelas = ""
    private var nama_trayek = ""
    private var keberangkatan_id = ""
    /**
     * Filled only as a side effect of the adapter calling getTiketWarning. Until then
     * printQrReceiptAgent55 prints no warning lines.
     */
    private var tiket_warning = ""

    private var selectedIndex = 0
    private var total_harga = 0

    private var isPreview = false


    lateinit var dialogOkOnly: Dialog

    private var dataPenumpang = ArrayList<PenumpangItem>()
    /**
     * Info texts looked up by their kode. get_info_tiket replaces the whole list when its request
     * succeeds.
     */
    private var dataInfo = ArrayList<InfoItem>()

    /**
     * Stays null until showTicket runs. The ?. calls let an info response that arrives first pass
     * without touching the list.
     */
    private var adapterTiket : AdapterCetakTiket? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCetakBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref     = UserPref(applicationContext)
        user        = Gson().fromJson(appPref.xUser, UserItem::class.java)
        agent       = Gson().fromJson(appPref.xAgen, AgenItem::class.java)

        dialogOkOnly = Dialog(this)

        // Runs before the extras are read and returns at once. The info texts fill dataInfo
        // whenever the response comes, before or after the ticket list exists.
        get_info_tiket()

        supportActionBar?.title = "Tiket"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        // Each extra is wrapped in a string template, so a missing extra becomes the text "null"
        // rather than a null value. For example, with no "tujuan" extra the header shows "null".
        date            = "${intent.getStringExtra("date")}"

        keberangkatan_id    = "${intent.getStringExtra("keberangkatan_id")}"

        id_berangkat   = "${intent.getStringExtra("id_berangkat")}"
        id_tujuan      = "${intent.getStringExtra("id_tujuan")}"
        jum_pesan_kursi = "${intent.getStringExtra("jum_pesan_kursi")}"

        tujuan       = "${intent.getStringExtra("tujuan")}"
        jam_berangkat = "${intent.getStringExtra("jam_berangkat")}"
        Log.e("xlogx", "jam berangkat!!! "+jam_berangkat)
        berangkat       = "${intent.getStringExtra("berangkat")}"
        nama_kelas = "${intent.getStringExtra("nama_kelas")}"

        nama_trayek = "${intent.getStringExtra("nama_trayek")}"

        kode_berangkat = "${intent.getStringExtra("kode_berangkat")}"
        kode_tujuan = "${intent.getStringExtra("kode_tujuan")}"

        binding.tvBerangkat.text = berangkat
        binding.tvTujuan.text = tujuan
        binding.tvJamBerangkat.text = jam_berangkat

        Log.e("xlogx_", "on CETAK "+ berangkat+" - "+ jam_berangkat+" > "+ tujuan)

        Log.e("xlogx_", "tanggal berangkat : "+date)
        // All three conversions expect date in yyyy-MM-dd. shortDate is the form printed on the
        // receipt.
        binding.tvDateSearch.text     = convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy")
        shortDate                     = convertDate(date, "yyyy-MM-dd", "dd/MMM/yyyy")
        longDate                      = convertDate(date, "yyyy-MM-dd", "dd MMMM yyyy")
        Log.e("xlogx_", "tanggal berangkat : "+shortDate )
        Log.e("xlogx_", "tanggal berangkat : "+longDate )

        binding.tvBerangkatCodeHeader.text = kode_berangkat
        binding.tvTujuanCodeHeader.text = kode_tujuan

        need_load = intent.getBooleanExtra("need_load", false)
        if(need_load){
            Log.e("xlogx", "need load true")
            // Read only in this branch, together with keberangkatan_id, to ask the server for the
            // paid transaction on that seat.
            val no_kursi        = "${intent.getStringExtra("no_kursi")}"

            loadTransaksiLunas(keberangkatan_id, no_kursi)
        }else{
            Log.e("xlogx", "need load false")

            // In this branch the caller must send the passengers as a serializable ArrayList, and
            // the cast fails if the extra is missing. With an empty list no adapter is set at all.
            dataPenumpang = intent.getSerializableExtra("data_penumpang") as ArrayList<PenumpangItem>
            if(dataPenumpang.isNotEmpty()){
                showTicket(need_load)
            }
        }


        Log.e("xlogx", "type / status user user_akses : " + user.user_akses)

        binding.btnSelesai.setOnClickListener {
            // CLEAR_TOP with NEW_TASK returns to the existing MainActivity and drops the screens
            // above it. finish then removes this one as well.
            val intent = Intent(this@CetakActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        binding.btnShare.setOnClickListener {
            // Render the ticket list into an image and share it
            val view = binding.rvTiket
            // The bitmap takes the list's current on-screen size, so the image holds what the list
            // shows at that moment. The share button stays hidden until goPreview shows it.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/png"
            // Saves the bitmap as a new entry in the shared image store and shares the returned
            // URI string. Each tap adds another image.
            val path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Image Description", null)
            val uri = Uri.parse(path)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, "Tiket"))
        }

        binding.btnCetak.setOnClickListener {
            if(!appPref.printerModel.equals("")){
            }
        }


        Log.e("xlogx", "NAMA TRAYEK "+nama_trayek)

        // Both buttons stay hidden until goPreview makes them visible.
        binding.btnCetak.visibility = View.GONE
        binding.btnShare.visibility = View.GONE
    }

    /**
     * Connects to the printer and, once connected, prints the ticket for dataPenumpang[index], so
     * index must lie inside that list. A failed connection shows the library's message as a toast.
     * The layout is: logo, QR code and ticket number, then passenger, route, agent, destination,
     * departure date, class, seat and time, then price and payment method, then the warning lines
     * and a thank-you footer.
     */
    private fun printQrReceiptAgent55(index: Int) {
        val printLogo = Printama.getBitmapFromVector(this, R.drawable.logo_splash)

        Log.e("xlogx_warn",tiket_warning)
        Printama.with(this).connect(
            {
                val data = dataPenumpang[index]
                val noTiket         = data.qrcode
                // This is the print date. The departure date comes from shortDate.
                val sekarang        = now_date_wFormat("dd/MM/yyyy")
                var harga           = ""

                // The price is the ticket price when no discount is set, otherwise the price less
                // the discount. For example, harga_tiket 150000 with harga_potongan 20000 prints
                // 130000, and harga_potongan 170000 prints 0. Non-numeric values throw on toInt.
                if(data.harga_potongan.isNullOrEmpty()){
                    harga = rupiah("${data.harga_tiket}".toInt())
                    Log.e("xlogx", "on-tiket A ")
                }else{
                    if("${data.harga_potongan}".toInt() > "${data.harga_tiket}".toInt()){
                        harga = rupiah(0)
                        Log.e("xlogx", "on-tiket B ")
                    }else{
                        harga = rupiah("${data.harga_tiket}".toInt() - "${data.harga_potongan}".toInt())
                        Log.e("xlogx", "on-tiket C ")
                    }
                }
                it.printImage(printLogo, 300)

                it.setSmallText()
                // The QR image is made from the ticket's qrcode value, which is also printed as
                // text under it.
                it.printImage(getQrCode(noTiket),300)
                it.printTextJustify("", noTiket, "" )
                it.addNewLine(1)
                it.printDashedLine()
                it.addNewLine(1)

                it.printTextJustify("Nama:", " ", "Tgl:$sekarang")
                it.addNewLine(1)
                it.printTextln(data.nama_penumpang)

                it.printTextlnBold("Trayek:")
                it.printTextlnBold(nama_trayek)

                 it.addNewLine(1)
                it.printText("Agen/Loket "); it.printTextlnBold(agent.nama_pemilik)
                it.printText("Tujuan  "); it.printTextlnBold(tujuan)
                it.printTextln("Tgl Keberangkatan $shortDate ")
                it.printTextJustify("Kelas", "Kursi", "Berangkat")
                it.addNewLine(1)
                it.printTextJustifyBold(nama_kelas, data.nomor_kursi, jam_berangkat)
                it.addNewLine(2)
                it.printTextJustify("Harga", " ", "Metode Bayar")
                it.addNewLine(1)
                it.printTextJustifyBold(harga, " ", data.metode_pembayaran)

                it.addNewLine(1)
                it.printDashedLine()
                it.addNewLine(1)
                it.setSmallText()
                // Splits where the text holds a backslash followed by n, so a warning written with
                // that sequence prints one line per part. Text without it prints as a single line.
                for (part in tiket_warning.split("\\n")) {
                    Log.e("xlogx","part "+part)
                    it.printTextln(part)
                }
                it.addNewLine(2)
                it.printTextlnBold(".: Terima Kasih :.", Printama.CENTER)
                it.printTextln("Perjalanan Nyaman dan Aman", Printama.CENTER)
                it.printTextln("Bersama ${agent.nama_pemilik}", Printama.CENTER)
                it.printDashedLine()
                it.addNewLine(2)
                // The extra blank lines feed paper past the cutter before the connection is
                // closed.
                it.addNewLine(2)
                it.addNewLine(2)
                it.close()
            },
            {
                Toast.makeText(applicationContext, it, Toast.LENGTH_SHORT).show()
            }
        )
    }


    /**
     * Remembers which ticket was picked and shows the print and share buttons that onCreate hid.
     * It is public so that code outside this class can call it.
     */
    fun goPreview(index: Int) {
        isPreview = true
        selectedIndex = index

        binding.btnCetak.visibility = View.VISIBLE
        binding.btnShare.visibility = View.VISIBLE
    }

    fun showTicket(isLoad: Boolean){
        // Builds a new adapter on each call. The listener's getters read the activity's fields and
        // dataInfo at call time rather than copying them, so later changes reach the adapter when
        // it redraws.
        adapterTiket = AdapterCetakTiket(this, isLoad,dataPenumpang, kenaikan_harga, perubahan_harga, date, tujuan, jam_berangkat, object : AdapterCetakTiket.Listener{

            override fun getNamaTrayek(): String {
                return nama_trayek
            }

            override fun getNamaAgen(): String {
                return agent.nama_pemilik
            }

            override fun getNamaKelas(): String {
                return nama_kelas
            }

            override fun onItemClick(data: PenumpangItem, view: View, index: Int) {
                Log.e("xlogx", "id_asal  "+keberangkatan_id)
                // Opens the single-ticket screen with need_load set, passing the trip details and
                // the seat number of the tapped row.
                startActivity((Intent(this@CetakActivity, CetakSingleActivity::class.java))
                    .putExtra("need_load", true)
                    .putExtra("data_penumpang", dataPenumpang)
                    .putExtra("keberangkatan_id", keberangkatan_id)
                    .putExtra("tujuan", tujuan)
                    .putExtra("jam_berangkat", jam_berangkat)
                    .putExtra("berangkat", berangkat)
                    .putExtra("date", date)
                    .putExtra("nama_trayek", nama_trayek)
                    .putExtra("nama_kelas", nama_kelas)
                    .putExtra("no_kursi", dataPenumpang[index].nomor_kursi)
                )
            }

            override fun onItemRefreshed(position: Int) {

            }

            // This getter and the two below each return the isi_pesan of the first entry with a
            // matching kode. They return "" when there is no match or the info has not loaded yet.
            override fun getTiketNB(): String {
                for(i in dataInfo){
                    if(i.kode == "TIKET_NB"){
                        return i.isi_pesan
                    }
                }

                return ""
            }

            override fun getTiketWarning(): String {
                for(i in dataInfo){
                    if(i.kode == "TWARN_58"){
                        // Stored so that the printer routine can print the same warning text.
                        tiket_warning = i.isi_pesan

                        return i.isi_pesan
                    }
                }

                return ""
            }

            override fun getTiketFooter(): String {
                for(i in dataInfo){
                    if(i.kode == "T_FOOTER"){
                        return i.isi_pesan
                    }
                }

                return ""
            }
        })

        binding.rvTiket.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvTiket.layoutManager = linearLayoutManager
        binding.rvTiket.adapter = adapterTiket
        // The adapter is already new at this point, so this call only forces a full bind of the
        // current list.
        adapterTiket?.notifyDataSetChanged()
    }

    private fun get_info_tiket() {
        dataInfo.clear()
        // The stored token key goes with the request. The callbacks run after onCreate has
        // returned.
        val client = ApiConfig.getApiService().get_info_tiket("${appPref.xTokenKey}")
        client.enqueue(object : Callback<ListInfoResponse> {
            override fun onResponse(
                call: Call<ListInfoResponse>,
                response: Response<ListInfoResponse>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", responseBody.toString())
                        Log.e("xlogx", "${responseBody.message}")
                        // Only status "1" counts as success. The whole list is replaced by the
                        // response data, and the tickets already drawn are drawn again with it.
                        if (responseBody.status.equals("1")) {
                            dataInfo = responseBody.data
                            adapterTiket?.notifyDataSetChanged()
                        } else {
                            Toast.makeText(this@CetakActivity.applicationContext, responseBody.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // An HTTP error is only logged. dataInfo stays empty and the info getters keep
                    // returning "".
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                }

            }

            override fun onFailure(call: Call<ListInfoResponse>, t: Throwable) {
                Log.e("xlogx", "onFailure: jack " + t.message.toString())
            }
        })
    }

    /**
     * Empty on purpose, so the back key does nothing. The screen is left only through btnSelesai.
     */
    override fun onBackPressed() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is sent to the empty onBackPressed and returns false, so it also stays on
        // this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showLoading(state: Boolean) {
        if (state) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

    private fun loadTransaksiLunas( keberangkatan_id: String, no_kursi: String){
        showLoading(true)
        // The response data is gathered here before being turned into a passenger entry.
        var dataHistoryAktif = ArrayList<TransactionItem>()

        // Asks for the paid booking that matches this departure and seat.
        val client = ApiConfig.getApiService().get_list_lunas_kursi("${appPref.xTokenKey}", SearchTransactionMessage(
            keberangkatan_id = keberangkatan_id,
            no_kursi = no_kursi))

        client.enqueue(object : Callback<ListBookingResponse> {
            override fun onResponse(call: Call<ListBookingResponse>, response: Response<ListBookingResponse>) {
                showLoading(false)
                // Only HTTP 200 is handled. Other codes hide the progress bar and say why. A 200 response
                // must carry a data list, since a null body or list throws at the next !!.
                if (response.code() == 200) {
                    Log.e("xlogx", "on explore article list A size : ${response.body()?.data?.size}")
                    dataHistoryAktif.addAll(response.body()?.data!!)

                    // Only the first transaction is used. An empty list hides the progress bar and
                    // shows no ticket.
                    if (dataHistoryAktif.size >= 1) {
                        val data = dataHistoryAktif.get(0)

                        dataPenumpang.clear()
                        // Copies the transaction into the passenger shape the adapter uses.
                        // status_bayar fills two of the positions, one text position is left "",
                        // and a null keterangan becomes "".
                        val item = PenumpangItem(data.keberangkatan_id, data.no_kursi, data.nama_kursi, data.nama_penumpang, "", data.qrcode , data.status_bayar, data.penumpang_hp, data.harga_tiket, data.harga_potongan, data.status_bayar, data.berangkat, data.tujuan,data.keterangan ?: "",  data.img_ticket)

                        dataPenumpang.add(item)

                        // need_load is true on this path, so the adapter gets its load flag set.
                        showTicket(need_load)
                    }
                } else {
                    Toast.makeText(applicationContext, response.message(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                showLoading(false)
                // Covers network errors and responses that cannot be parsed. Only a toast is
                // shown, and the screen stays without a ticket.
                Toast.makeText(applicationContext, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }
        })
    }
}
