/*
 * Shows the paid tickets for one departure, lets the user preview one of them as a rotated image,
 * and shares or prints that image on a Bluetooth thermal printer. onCreate reads the trip details
 * from intent extras and starts get_info_tiket, which fills dataInfo with printable notice texts.
 * It also runs loadTransaksiLunas once for a single seat, or once per passed passenger, and each
 * response appends a PenumpangItem to dataPenumpang and calls showTicket to rebuild the list.
 * Tapping a list item turns on preview mode: goRotate draws that item into imgRotate rotated 90
 * degrees, and back returns to the list. btnShare sends the imgRotate image through MediaStore,
 * while btnCetak runs the permission checks, getSavedPrinter and printLandscapeNewLib, which sends
 * imgRotate to the printer in horizontal strips.
 */
package com.pelverix.tiket.ui.tiket

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrilia.printama.Printama
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections
import com.dantsu.escposprinter.textparser.PrinterTextParserImg
import com.google.gson.Gson
import com.pelverix.tiket.adapter.AdapterCetakTiket
import com.pelverix.tiket.databinding.ActivityCetakLandscapeBinding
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
import com.pelverix.tiket.utils.UserPref

import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CetakLandscapeActivity : AppCompatActivity() {
    lateinit var dialogOkOnly: Dialog
    private lateinit var binding: ActivityCetakLandscapeBinding
    lateinit var appPref: UserPref
    lateinit var user: UserItem
    lateinit var agent: AgenItem
    private var adapterTiket: AdapterCetakTiket? = null
    /**
     * Request code used by every requestPermissions call in this class.
     */
    val PERMISSION_BLUETOOTH = 1
    /**
     * True while the rotated preview is on screen; onItemClick sets it and onBackPressed clears
     * it.
     */
    private var isPreview = false

    /**
     * Decides in onCreate whether one seat is reloaded from the server or every passenger in the
     * extra is loaded, and is later passed to the adapter as isLoad.
     */
    private var need_load = false
    private var total_harga = 0
    /**
     * Neither this nor perubahan_harga is reassigned in this class, so showTicket always hands the
     * adapter "0" for both.
     */
    private var kenaikan_harga = "0"
    private var perubahan_harga = "0"

    /**
     * Departure date as received, in yyyy-MM-dd form; the adapter gets it unconverted, while
     * shortDate and longDate hold reformatted copies.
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
     * The same list instance is handed to every AdapterCetakTiket, so rows added by
     * loadTransaksiLunas are what the adapter reads.
     */
    private var dataPenumpang: ArrayList<PenumpangItem> = arrayListOf()
    private val locale: Locale = Locale("id", "ID")
    private val df: DateFormat = SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a", locale)
    private val nf: NumberFormat = NumberFormat.getCurrencyInstance(locale)
    /**
     * Replaced as a whole by a successful get_info_tiket response; the listener getters look texts
     * up in it by kode when the adapter calls them.
     */
    private var dataInfo: ArrayList<InfoItem> = arrayListOf()

    /**
     * Back only leaves preview mode, bringing the list back and hiding the print and share
     * buttons; outside preview this method has no effect.
     */
    override fun onBackPressed() {
        if (isPreview) {
            isPreview = false
            binding.rvTiket.visibility = View.VISIBLE
            binding.btnCetak.visibility = View.GONE
            binding.btnShare.visibility = View.GONE

            binding.imgRotate.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCetakLandscapeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        // user and agent are parsed from JSON strings kept in UserPref; agent.nama_pemilik is
        // later returned as the agent name for the ticket.
        user = Gson().fromJson(appPref.xUser, UserItem::class.java)
        agent = Gson().fromJson(appPref.xAgen, AgenItem::class.java)

        Log.e("xlogx_otw", "on the cetak-landscape")

        // The info request runs asynchronously alongside the ticket loads, so tickets drawn before
        // it answers get "" from the TIKET_NB, TIKET_WARN and T_FOOTER getters.
        this.get_info_tiket()

        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
        ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)

        dialogOkOnly = Dialog(this)

        supportActionBar?.title = "Tiket"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0F

        // toString() on a missing extra yields the text "null" instead of null, and that text then
        // flows into the labels and requests below.
        date = intent.getStringExtra("date").toString()
        keberangkatan_id = intent.getStringExtra("keberangkatan_id").toString()

        id_berangkat = intent.getStringExtra("id_berangkat").toString()
        id_tujuan = intent.getStringExtra("id_tujuan").toString()
        jum_pesan_kursi = intent.getStringExtra("jum_pesan_kursi").toString()
        tujuan = intent.getStringExtra("tujuan").toString()
        jam_berangkat = intent.getStringExtra("jam_berangkat").toString()
        berangkat = intent.getStringExtra("berangkat").toString()

        nama_kelas = intent.getStringExtra("nama_kelas").toString()
        nama_trayek = intent.getStringExtra("nama_trayek").toString()

        kode_berangkat = intent.getStringExtra("kode_berangkat").toString()
        kode_tujuan = intent.getStringExtra("kode_tujuan").toString()

        binding.tvBerangkat.text = berangkat
        binding.tvTujuan.text = tujuan
        binding.tvJamBerangkat.text = jam_berangkat

        // convertDate is called with the source pattern yyyy-MM-dd and the target pattern shown;
        // the same source pattern is used for shortDate and longDate.
        binding.tvDateSearch.text = convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy")

        shortDate = convertDate(date, "yyyy-MM-dd", "dd/MMM/yyyy")
        longDate = convertDate(date, "yyyy-MM-dd", "dd MMMM yyyy")

        binding.tvBerangkatCodeHeader.text = kode_berangkat
        binding.tvTujuanCodeHeader.text = kode_tujuan

        need_load = intent.getBooleanExtra("need_load", false)

        // With need_load only one seat, taken from the no_kursi extra, is fetched, and isClear
        // true makes it replace whatever the list holds.
        if (need_load) {
            Log.e("xlogx", "need load true")
            val nokursi = intent.getStringExtra("no_kursi").toString()
            Log.e("xlogx", "no kursi $nokursi")

            loadTransaksiLunas(keberangkatan_id, nokursi, true)
        } else {
            Log.e("xlogx", "need load false land test021 b")
            // Unchecked cast: the extra must be an ArrayList of PenumpangItem, and a missing extra
            // makes the cast throw.
            val penumpang = intent.getSerializableExtra("data_penumpang") as ArrayList<PenumpangItem>

            // Cleared once here because each load below passes isClear false and only appends its
            // seat.
            dataPenumpang.clear()

            Log.e("xlogx", "p size " + penumpang.size)
            penumpang.forEach {
                Log.e("xlogx", "p load here no kursi " + it.nomor_kursi)
                // Each request completes on its own. dataPenumpang therefore fills in the order
                // responses arrive, not the order of penumpang.
                loadTransaksiLunas(keberangkatan_id, it.nomor_kursi, false)

            }
        }

        binding.btnSelesai.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP brings back an existing MainActivity and removes the activities above it,
            // including this one, from the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }

        binding.btnShare.setOnClickListener {
            // The bitmap takes the current size of imgRotate, so the view must already be laid
            // out. Share only becomes visible after goRotate has shown it.
            val bitmap = Bitmap.createBitmap(binding.imgRotate.width, binding.imgRotate.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.imgRotate.draw(canvas)

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "image/png"
            // insertImage stores the bitmap in the shared image collection and returns a content
            // URI string, which becomes the stream the share targets receive.
            shareIntent.putExtra(Intent.EXTRA_STREAM,  Uri.parse(MediaStore.Images.Media.insertImage(contentResolver,bitmap,"Image Description",null)))

            startActivity(Intent.createChooser(shareIntent, "Tiket"))
        }

        // Print and share stay hidden until a ticket has been previewed through goRotate.
        binding.btnCetak.visibility = View.GONE
        binding.btnShare.visibility = View.GONE

        binding.btnCetak.setOnClickListener {
            // Printing starts with the permission chain, which ends in getSavedPrinter and then
            // printLandscapeNewLib.
            checkBluetoothConnectPermission()
        }
    }

    /**
     * Chooses between the Android 12+ and the older Bluetooth permissions. If CONNECT is granted,
     * or the device is below S, it goes straight to getSavedPrinter.
     */
    private fun checkBluetoothConnectPermission() {
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist from S (Android 12) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // If the permission is not granted, request it.
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
            ), PERMISSION_BLUETOOTH)
            Log.e("xlogx", "PERMISSONA NOT GRANTED Az 1")

            // This runs right after requestPermissions returns, without waiting for the user's
            // answer, so it tests the older permission set as they stand before that answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkBluetoothPermission()) {
                    Log.e("xlogx", "PERMISSONA NOT GRANTED Az B")
                    getSavedPrinter()
                }
                else {
                    Log.e("xlogx", "PERMISSONA NOT GRANTED Az Cz 1")
                    requestBluetoothPermission()
                }
            }

        }else{
                Log.e("xlogx", "Permissiona granted !")
                getSavedPrinter()
        }
    }

    /**
     * Fetches the notice texts for the ticket. A server status of "1" replaces dataInfo with the
     * returned list, and any other status shows the server message as a toast. HTTP errors and
     * network failures are only logged, which leaves dataInfo empty.
     */
    private fun get_info_tiket() {
        dataInfo.clear()
        ApiConfig.getApiService().get_info_tiket(appPref.xTokenKey.toString()).enqueue(object : Callback<ListInfoResponse> {
            override fun onResponse(
                call: Call<ListInfoResponse>,
                response: Response<ListInfoResponse>
            ) {
                if (response.isSuccessful) {
                    val resBody = response.body()
                    resBody?.let { response ->
                        if (response.status == "1") {
                            dataInfo = response.data
                        } else {
                            Toast.makeText(applicationContext, response.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                }
            }

            override fun onFailure(call: Call<ListInfoResponse>, t: Throwable) {
                Log.e("xlogx", "onFailure: jack " + t.message)
            }
        })
    }

    /**
     * Renders the tapped ticket view to a bitmap at its current size and rotates it 90 degrees.
     * Width and height swap in the result, so a 400x900 view becomes a 900x400 image. The result
     * goes into imgRotate, which print and share both read from.
     */
    fun goRotate(view: View){
        binding.rvTiket.visibility = View.GONE
        binding.btnCetak.visibility = View.VISIBLE
        binding.btnShare.visibility = View.VISIBLE

        val bitmap: Bitmap = Printama.loadBitmapFromView2(
            view,
            view.width,
            view.height
        )

        binding.imgRotate.setImageBitmap(bitmap)
        val matrix = Matrix()
        matrix.postRotate(90F)
        // createBitmap with the matrix returns a new bitmap, and the true flag filters the pixels
        // while rotating.
        val mBitmap: Bitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )

        binding.imgRotate.setImageBitmap(mBitmap)

        // The landscape test layout is hidden and not shown again by onBackPressed.
        binding.layTestLandscape.visibility = View.GONE
        binding.imgRotate.visibility = View.VISIBLE
    }

    /**
     * Older Bluetooth permission set, including fine location, requested when
     * checkBluetoothPermission reports a missing grant.
     */
    private fun requestBluetoothPermission() {
        val permissions = arrayOf<String>(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_BLUETOOTH)
    }

    /**
     * True only if all three of the older permissions are granted.
     */
    private fun checkBluetoothPermission(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
        val permissionCheck2 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BLUETOOTH_ADMIN
        )
        val permissionCheck3 = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED && permissionCheck3 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Printing goes on only when Printama reports a connected printer; otherwise it just logs. The
     * connection actually used for printing is picked separately in printLandscapeNewLib.
     */
    fun getSavedPrinter() {
        if(Printama.with(this).connectedPrinter != null) {
            Log.e("xlogx", "PRINTER nooot nulll ");
            val saved = Printama.with(this).connectedPrinter
            Log.e("xlogx", "savedxxx : $saved")
            Log.e("xlogx", "savedxxx : " + saved.name)
            Log.e("xlogx", "savedxxx : " + saved.address)
            Log.e("xlogx", "savedxxx : " + saved.type)
            Log.e("xlogx", "savedxxx uuids : " + saved.uuids)

            printLandscapeNewLib()

        } else {
            Log.e("xlogx", "PRINTER NULL")
        }
    }

    fun printLandscapeNewLib() {
        try {
            // If BLUETOOTH_SCAN (S and later) is missing, this only asks for it and returns without
            // printing. The user has to tap btnCetak again once it is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN
                ), PERMISSION_BLUETOOTH)
            } else {
                Log.e("xlogx", "coy")
                // Only the Bluetooth work runs inside the coroutine; its exceptions are caught by
                // the inner try, not by the outer one.
                GlobalScope.launch(Dispatchers.IO) { // Launching in a background thread to avoid blocking the UI.
                    // Uses the first paired Bluetooth printer; if none is paired, the coroutine
                    // ends without printing or any message.
                    val printerConnection = BluetoothPrintersConnections.selectFirstPaired()
                    if (printerConnection != null) {

                        // Arguments follow the library's constructor order: printer dpi, paper
                        // width in millimetres and characters per line.
                        val printer = EscPosPrinter(printerConnection, 203, 70f, 32)
                        try {

                            // Convert the layout to an image
                            val stream = ByteArrayOutputStream()

                            binding.imgRotate.visibility = View.VISIBLE

                            // The JPEG round trip at quality 100 gives a standalone bitmap of
                            // imgRotate at its laid-out size, which is then cut into strips.
                            Printama.loadBitmapFromView2(binding.imgRotate,binding.imgRotate.width,binding.imgRotate.height).compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            val byteArray = stream.toByteArray()
                            var bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

                            val stringBuilder = StringBuilder()

                            val srcWidth = bmp.width
                            val srcHeight = bmp.height

                            // Slice the bitmap into chunks of at most 256 px height
                            var k = 0
                            // Worked example for a 600 px high image: strips start at 0, 256 and
                            // 512 with heights 256, 256 and 88, then k becomes 768 and the loop
                            // ends.
                            while(k < srcHeight){
                                var limit = 0;

                                // The >= makes a remainder of exactly 256 take this branch, which
                                // gives the same limit of 256.
                                if(k + 256 >= srcHeight){
                                    limit = (srcHeight - k);
                                }else{
                                    limit = 256;
                                }

                                val bit = Bitmap.createBitmap(
                                    bmp,
                                    0,
                                    k,
                                    srcWidth,
                                    limit
                                );
                                // The library turns each strip into an image tag it can print,
                                // using this printer's settings; [R] is the library's
                                // right-alignment tag for that line.
                                stringBuilder.append(
                                    "[R]<img>"
                                            + PrinterTextParserImg.bitmapToHexadecimalString(printer, bit)
                                            + "</img>\n"
                                )

                                k += 256
                            }

                            // The whole string goes to the printer in one call, so the strips come
                            // out one after another with no gaps from extra calls.
                            printer.printFormattedText(
                                stringBuilder.toString()
                            )

                            // The float argument is how far the paper is fed, in millimetres,
                            // after the blank lines are printed.
                            printer.printFormattedText(" \n\n\n", 30f)
                            printer.printFormattedText(" \n\n\n", 30f)
                            printer.printFormattedText(" \n\n\n", 20f)
                        } catch (ex: Exception) {
                            // A printer that goes away midway ends the print here.
                            Log.e("xlogx", "Can't print", ex)
                        } finally {
                            // The printer is free again for the next print, whether it printed or not.
                            printer.disconnectPrinter()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches only exceptions thrown before the coroutine starts, such as ones from the
            // permission check or the request.
            Log.e("xlogx", "Can't print", ex)
        }
    }

    /**
     * Builds a new adapter over the shared dataPenumpang on each call. Because every load response
     * calls it, n passengers rebuild the list n times, and the last build shows them all.
     */
    fun showTicket(isLoad: Boolean){
        adapterTiket = AdapterCetakTiket(
            this,
            isLoad,
            dataPenumpang,
            kenaikan_harga,
            perubahan_harga,
            date,
            tujuan,
            jam_berangkat,
            object : AdapterCetakTiket.Listener {
                // Tapping a row turns on preview mode and renders that row's view through
                // goRotate.
                override fun onItemClick(data: PenumpangItem, view: View, index: Int) {
                    isPreview = true
                    goRotate(view)
                }

                override fun getNamaTrayek(): String {
                    return nama_trayek
                }

                override fun getNamaAgen(): String {
                    return agent.nama_pemilik
                }

                override fun getNamaKelas(): String {
                    return nama_kelas
                }

                // Returns the first message whose kode matches, or "" if no message matches or
                // dataInfo has not been loaded yet; the two getters below work the same way.
                override fun getTiketNB(): String {
                    dataInfo.forEach {
                        if(it.kode == "TIKET_NB")
                            return it.isi_pesan

                    }
                    return ""
                }

                override fun getTiketWarning(): String {
                    dataInfo.forEach {
                        if(it.kode == "TIKET_WARN"){
                            return it.isi_pesan
                        }
                    }
                    return ""

                }

                override fun getTiketFooter(): String {

                    dataInfo.forEach {
                        if(it.kode == "T_FOOTER"){
                            return it.isi_pesan
                        }
                    }
                    return ""

                }

                // Left empty; refreshing a row needs no action from this screen.
                override fun onItemRefreshed(position: Int) {
                }

            })
        binding.rvTiket.visibility = View.VISIBLE
        var linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvTiket.layoutManager = linearLayoutManager
        binding.rvTiket.adapter = adapterTiket

        // There is always at least one row here because showTicket runs only after an add; the QR
        // image uses the first row's code, which depends on which response arrived first.
        binding.imgQr.setImageBitmap(getQrCode(dataPenumpang[0].qrcode))

        adapterTiket?.notifyDataSetChanged()
    }

    /**
     * The toolbar home button acts like back, so it too only leaves preview mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return false
            } else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every load shares this one progress bar, so the first request to finish hides it while
     * others may still be running.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Asks the server for paid transactions matching this departure and seat; only the first one
     * returned becomes a ticket row. isClear decides between replacing the list and adding to it.
     */
    private fun loadTransaksiLunas(keberangkatan_id: String,no_kursi:String,isClear:Boolean) {
        Log.e("xlogx", "load transaksi")

        showLoading(true)

        var dataHistoryAktif: ArrayList<TransactionItem> = arrayListOf()

        ApiConfig.getApiService().get_list_lunas_kursi(appPref.xTokenKey.toString(),
            SearchTransactionMessage(null,null,null,null,null,
                null,null,keberangkatan_id,no_kursi)
        ).enqueue(object : Callback<ListBookingResponse> {
            override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                showLoading(false)
            }

            override fun onResponse(
                call: Call<ListBookingResponse>,
                response: Response<ListBookingResponse>
            ) {

                showLoading(false)

                // Only HTTP 200 is handled; if a 200 response has a null body or null data, the !!
                // below throws.
                if (response.code() == 200) {
                    val responseBody = response.body()

                    dataHistoryAktif.addAll(responseBody?.data!!)

                    // An empty result adds nothing, so no ticket is shown for that seat.
                    if (dataHistoryAktif.size >= 1) {
                        val tx = dataHistoryAktif[0]

                        if(isClear)
                            dataPenumpang.clear()

                        // Copies the transaction into a passenger row; a null keterangan becomes
                        // "".
                        var pm = PenumpangItem(
                            tx.keberangkatan_id,
                            tx.no_kursi,
                            tx.nama_kursi ,
                            tx.nama_penumpang,
                            "",
                            tx.qrcode,
                            tx.status_bayar,
                            tx.penumpang_hp,
                            tx.harga_tiket,
                            tx.harga_potongan,
                            tx.status_bayar,
                            tx.berangkat,
                            tx.tujuan,
                            tx.keterangan ?: "",
                            tx.img_ticket)

                        dataPenumpang.add(pm)
                        // need_load is passed on as the adapter's isLoad flag.
                        showTicket(need_load)
                    }
                }
            }
        })
    }
}
