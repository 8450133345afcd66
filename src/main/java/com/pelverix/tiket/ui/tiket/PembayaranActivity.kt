/*
 * Shows the payment step for one departure. onCreate reads trip details and prices from the
 * launching Intent, fills the header, and builds passenger rows in dataPenumpang: one blank row
 * per chosen seat, or the single row passed in when opened from a booking. AdapterPenumpang edits
 * those PenumpangItem objects in place, and copyDataKebawah can spread one row's entries to the
 * other rows. The booking and print buttons check every row, then send one update_penumpang
 * request per passenger with status_cetak "2" or "1". Replies fill each passenger with its QR
 * code, payment method and ticket price; the last successful reply either returns to MainActivity
 * or opens a print screen picked by the saved printer model.
 */
package com.pelverix.tiket.ui.tiket

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.AdapterPenumpang
import com.pelverix.tiket.databinding.ActivityPaymentBinding
import com.pelverix.tiket.databinding.DialogLogoutConfirmationBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.OneKursi
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.UpdatePenumpangMessage
import com.pelverix.tiket.model.response.BookResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.rupiah
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PembayaranActivity : AppCompatActivity() {
    /**
     * Passenger rows shared by reference with the adapter, so edits made in the list rows are the
     * values later checked, sent and passed on to the print screen.
     */
    private var dataPenumpang = ArrayList<PenumpangItem>()
    /**
     * Seat count from the Intent; shown in the header and handed to the adapter, defaulting to 0
     * when the extra is absent.
     */
    private var jum_pesan_kursi = 0
    lateinit var appPref: UserPref
    /**
     * Price shown as the total; from a booking it is reset to the single-seat price in onCreate.
     */
    private var total_harga = 0
    private var jum_curr_selected = 0
    private var id_tujuan: String = ""
    private var tujuan: String = ""
    private var berangkat: String = ""
    private var jam_berangkat: String = ""

    private var nama_trayek: String = ""
    private var nama_kelas: String = ""

    private var harga = 0
    private var keberangkatan_id: String = ""

    private lateinit var binding: ActivityPaymentBinding
    private lateinit var userLogin: UserItem
    /**
     * Chosen once in onCreate from the "from_booking" extra; it picks how rows are built and
     * whether back closes the screen.
     */
    private var from_booking: Boolean = false

    private var date: String = ""
    /**
     * Counts successful replies, starting at 1 so it equals dataPenumpang.size exactly when the
     * last success arrives; both buttons reset it before sending.
     */
    private var iterate: Int = 1

    private var jenis_bus: String = ""
    private var kode_berangkat: String = ""
    private var kode_tujuan: String = ""
    lateinit var dialogBatalConfirmation : Dialog

    //from booking
    private var isBooking: Boolean = false
    private var no_kursi: String = ""
    private var nama_kursi: String = ""
    private var nama_penumpang: String = ""

    private var adapterPenumpang: AdapterPenumpang? = null

    //for selecting kursi
    private var dataSelectedKursi = ArrayList<OneKursi>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        appPref = UserPref(applicationContext)

        val gson = Gson()
        // The logged-in user is parsed here because showRecyclerList passes it to the adapter;
        // update_data parses it again for each request.
        userLogin = gson.fromJson(appPref.xUser, UserItem::class.java)

        setContentView(binding.root)

        dialogBatalConfirmation = Dialog(this)

        supportActionBar?.title = "Pembayaran"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        // getBooleanExtra falls back to false, so a caller that sets nothing gets the new-seat
        // path.
        from_booking = intent.getBooleanExtra("from_booking", false)

        // getStringExtra returns null for a missing key, and toString turns that into the text
        // "null", so missing string extras show up as "null" rather than failing.
        date = intent.getStringExtra("date").toString()
        keberangkatan_id = intent.getStringExtra("keberangkatan_id").toString()
        tujuan = intent.getStringExtra("tujuan").toString()
        berangkat = intent.getStringExtra("berangkat").toString()
        jam_berangkat = intent.getStringExtra("jam_berangkat").toString()
        Log.e("xlogx_", "on PEMBAYARAN "+berangkat+" - "+jam_berangkat+" > "+tujuan+" jam berangkat "+jam_berangkat)
        nama_trayek = intent.getStringExtra("nama_trayek").toString()
        nama_kelas = intent.getStringExtra("nama_kelas").toString()

        jenis_bus = intent.getStringExtra("jenis_bus").toString()
        id_tujuan = intent.getStringExtra("id_tujuan").toString()
        // The same null-to-"null" step means a missing or non-numeric price makes toInt throw
        // NumberFormatException here, before the screen is filled.
        harga = intent.getStringExtra("harga").toString().toInt()
        total_harga = intent.getStringExtra("total_harga").toString().toInt()

        // Read as an Int extra, unlike the prices, which arrive as strings.
        jum_pesan_kursi = intent.getIntExtra("jum_pesan_kursi", 0)

        Log.e("xlogx", "harga "+harga+" total : "+total_harga)

        // set header
        binding.tvDateSearch.text = convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy")
        binding.tvBerangkat.text = berangkat
        binding.tvTujuan.text = tujuan
        binding.tvJamBerangkat.text = jam_berangkat
        binding.tvHarga.text = rupiah(harga)

        kode_berangkat = intent.getStringExtra("kode_berangkat").toString()
        kode_tujuan = intent.getStringExtra("kode_tujuan").toString()

        binding.tvBerangkatCodeHeader.text = kode_berangkat
        binding.tvTujuanCodeHeader.text = kode_tujuan

        binding.tvJumPenumpang.text = jum_pesan_kursi.toString()
        binding.tvJenisBus.text = jenis_bus


        // New seats: each selected OneKursi becomes a row carrying only its seat number and seat
        // name, with all other fields empty for the user to fill in.
        if (!from_booking) {
            binding.tvTotalHarga.text = rupiah(total_harga)

            // The extra is cast unchecked; a missing "data_kursi" extra makes this cast throw, so
            // the check below does not guard that case.
            dataSelectedKursi = intent.getSerializableExtra("data_kursi") as ArrayList<OneKursi>
            if (dataSelectedKursi != null) {
                Log.e("xlogx", "JUM SELCTED KURSI ! : " + dataSelectedKursi.size)
                for (value in dataSelectedKursi){
                    dataPenumpang.add(PenumpangItem("", value.no_kursi, value.nama_kursi, "","","","", "","","","","","","",""))
                }
                showRecyclerList()
            }
        }else{
            Log.e("xlogx", "from booking " + from_booking)
            // From a booking only one passenger is edited, so the total is the single price.
            total_harga = harga
            binding.tvTotalHarga.text = rupiah(total_harga)

            no_kursi = intent.getStringExtra("no_kursi").toString()
            nama_kursi = intent.getStringExtra("nama_kursi").toString()
            nama_penumpang = intent.getStringExtra("nama_penumpang").toString()
            // Only the first passenger of the passed list is used; an empty list makes list[0]
            // throw IndexOutOfBoundsException.
            val list = intent.getSerializableExtra("penumpang") as ArrayList<PenumpangItem>
            dataPenumpang.add(list[0])
            showRecyclerList()
        }



        // Booking sends status_cetak "2" for each row; isBooking makes the last successful reply
        // go back to MainActivity instead of printing.
        binding.btnBooking.setOnClickListener {
            isBooking = true
            iterate = 1
            // Nothing is sent unless every row passes checkValid, so a blank row stops the whole
            // batch before any request goes out.
            if (checkValid()) {
                for (item in dataPenumpang) {
                    update_data(item, "2")
                }
            }
        }
        // Printing sends status_cetak "1" for each row, and the last successful reply opens a
        // print screen.
        binding.btnPrint.setOnClickListener {
            // A booking round that failed earlier must not send this print to the main screen.
            isBooking = false
            if (checkValid()) {
                iterate = 1
                for (item in dataPenumpang) {
                    update_data(item, "1")
                }
            }
        }
    }


    /**
     * Walks the rows in order and stops at the first row with an empty or null name or phone,
     * showing a toast naming that row's seat. With rows A (filled) and B (no phone), it returns
     * false with B's phone message; an empty list returns true.
     */
    fun checkValid(): Boolean {
        for (item in dataPenumpang) {
            Log.e("xlogx", "nama " + item.nama_penumpang)
            Log.e("xlogx", "telp " + item.telp)
            Log.e("xlogx", "status_bayar " + item.status_bayar)


            if (item.nama_penumpang.isNullOrEmpty()) {
                Toast.makeText(this, "Harap isi nama penumpang kursi " + item.nama_kursi, Toast.LENGTH_SHORT).show()
                return false
            }
            if (item.telp.isNullOrEmpty()) {
                Toast.makeText(this, "Harap isi telp kursi " + item.nama_kursi, Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    /**
     * Sends one passenger to update_penumpang with the departure, agent, seat, the row's entries,
     * the user id, the base price and the destination id. The agent and user are read fresh from
     * UserPref on each call; the reply handler writes into the same data object it was given.
     */
    private fun update_data(data: PenumpangItem, status_cetak:String){
        appPref = UserPref(applicationContext)
        val gson = Gson()
        val user = gson.fromJson(appPref.xUser, UserItem::class.java)
        val agen = gson.fromJson(appPref.xAgen, AgenItem::class.java)

        // Every request shows the progress bar, and whichever reply or failure comes first hides
        // it.
        showLoading(true)
        val xApiService = ApiConfig.getApiService()
        // The token is passed through toString, so a null token is sent as the text "null".
        xApiService.update_penumpang(appPref.xTokenKey.toString(), UpdatePenumpangMessage(
            keberangkatan_id,
            agen.id,
            data.nomor_kursi,
            null,
            data.nama_penumpang,
            data.telp,
            data.status_bayar,
            data.harga_potongan,
            user.id,
            data.keterangan,
            harga.toString(),
            id_tujuan,
            null,
                status_cetak
        )
        ).enqueue(object : Callback<BookResponse> {

            override fun onResponse(
                call: Call<BookResponse>,
                response: Response<BookResponse>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        Log.e("xlogx", "aca" + result)
                        Log.e("xlogx", "uci" + result.message)
                        if (result.status == "1") {
                            // Each reply with status "1" fills the passenger its request was sent
                            // for, whatever the order replies arrive in, and iterate counts the
                            // replies. A reply with any other status only shows its message and
                            // does not advance iterate.
                            data.qrcode = result.qrcode
                            data.metode_pembayaran = result.metode_pembayaran
                            Log.e("xlogx", "aa harga tiket "+ data.harga_tiket)
                            data.harga_tiket = result.harga_tiket
                            Log.e("xlogx", "bb harga tiket "+ data.harga_tiket)
                            // Example with three passengers: the first two successes raise iterate
                            // from 1 to 3, and the third sees 3 == 3 and leaves the screen. If one
                            // of the three replies is not status "1", iterate stops at 3 only
                            // after two successes, so a later batch is needed to finish.
                            if (iterate == dataPenumpang.size) {
                                Log.e("xlogx", "this is latest")
                                if (isBooking) {
                                    // CLEAR_TOP with NEW_TASK brings MainActivity forward and
                                    // drops screens above it, so going back does not return to
                                    // this payment screen.
                                    val intent = Intent(this@PembayaranActivity, MainActivity::class.java).apply {
                                        flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                    startActivity(intent)
                                } else {
                                    // An empty saved printer model picks CetakActivity; any other
                                    // value picks CetakLandscapeActivity. Both get the same
                                    // extras, with need_load false because the passenger list, now
                                    // filled with QR codes and prices, is passed directly.
                                    if (appPref.printerModel.equals("")) {
                                        startActivity(
                                            Intent(
                                                this@PembayaranActivity,
                                                CetakActivity::class.java
                                            ).putExtra("need_load", false)
                                                .putExtra("data_penumpang", dataPenumpang)
                                                .putExtra("tujuan", tujuan)
                                                .putExtra("jam_berangkat", jam_berangkat)
                                                .putExtra("berangkat", berangkat)
                                                .putExtra("keberangkatan_id", keberangkatan_id)
                                                .putExtra("date", date)
                                                .putExtra("nama_trayek", nama_trayek)
                                                .putExtra("nama_kelas", nama_kelas)
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                this@PembayaranActivity,
                                                CetakLandscapeActivity::class.java
                                            ).putExtra("need_load", false)
                                                .putExtra("data_penumpang", dataPenumpang)
                                                .putExtra("tujuan", tujuan)
                                                .putExtra("jam_berangkat", jam_berangkat)
                                                .putExtra("berangkat", berangkat)
                                                .putExtra("keberangkatan_id", keberangkatan_id)
                                                .putExtra("date", date)
                                                .putExtra("nama_trayek", nama_trayek)
                                                .putExtra("nama_kelas", nama_kelas)
                                        )
                                    }
                                }
                                // The screen closes only after the last successful reply; earlier
                                // replies leave it open.
                                finish()
                            }
                            iterate++
                            Log.e("xlogx", "AAA")
                        } else {
                            Log.e("xlogx", "BBBB")
                            Toast.makeText(
                                this@PembayaranActivity,
                                result.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // A non-2xx HTTP reply only shows the status message and does not count toward
                    // iterate.
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    Toast.makeText(this@PembayaranActivity, response.message(), Toast.LENGTH_SHORT).show()
                }
            }

            // Network or parsing failures show the generic connection message and likewise leave
            // iterate unchanged.
            override fun onFailure(call: Call<BookResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)
                Toast.makeText(this@PembayaranActivity, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }
        })
    }


    /**
     * Back closes the screen only when it was opened from a booking; otherwise the press is
     * consumed and the screen stays.
     */
    override fun onBackPressed() {
        if (from_booking) {
            finish()
        }
    }

    /**
     * Builds a full-screen, non-cancelable confirmation dialog on the reused
     * dialogBatalConfirmation: Cancel only dismisses it, OK dismisses it and finishes the
     * activity.
     */
    private fun showDialogBackConfirm(){

        dialogBatalConfirmation.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogBatalConfirmation.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogBatalConfirmation.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingDialog = DialogLogoutConfirmationBinding.inflate(inflater)
        dialogBatalConfirmation.setContentView(bindingDialog.root)
        bindingDialog.txtMessage.setText("Apakah Anda yakin ingin membatalkan pemilihan kursi?")
        bindingDialog.btnLogoutConfirmationCancel.setText("Cancel")
        bindingDialog.btnLogoutConfirmationCancel.setOnClickListener {
            dialogBatalConfirmation.dismiss()
        }
        dialogBatalConfirmation.setCancelable(false)
        dialogBatalConfirmation.setCanceledOnTouchOutside(false)
        bindingDialog.btnLogoutConfirmationYes.setText("OK")
        bindingDialog.btnLogoutConfirmationYes.setOnClickListener {
            dialogBatalConfirmation.dismiss()
            finish()

        }
        dialogBatalConfirmation.show()

    }

    /**
     * The toolbar up arrow returns false, so the press is passed on and this method does not close
     * the screen itself.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Creates a new adapter over dataPenumpang each time it is called. Its listener reports
     * jum_curr_selected, shows a toast when a seat is already taken, and routes copy requests to
     * copyDataKebawah.
     */
    private fun showRecyclerList() {
        adapterPenumpang = AdapterPenumpang(this,
            dataPenumpang,
            jum_pesan_kursi, userLogin, object : AdapterPenumpang.Listener{
                override fun onItemClick(data: PenumpangItem) {

                }

                override fun getJumSelected(): Int {
                    return jum_curr_selected
                }

                override fun showInfoAlreadyBooked() {
                    Toast.makeText(this@PembayaranActivity, "Sudah Terjual/Terboking Oleh Agen lain. ", Toast.LENGTH_SHORT).show()
                }

                override fun onItemRefreshed(position: Int) {
                }

                override fun copyKebawah(data: PenumpangItem, copyKan:Boolean) {
                    copyDataKebawah(data, copyKan)
                }

            }
        )
        binding.rvListPenumpang.visibility = View.VISIBLE

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvListPenumpang.layoutManager = layoutManager
        binding.rvListPenumpang.adapter = adapterPenumpang

        adapterPenumpang?.notifyDataSetChanged()
    }


    /**
     * Copies from the given row to every row but the first. Each gets isChecked1, and when copyKan
     * is true also phone, name, harga_potongan and keterangan. With three rows, rows 1 and 2 are
     * overwritten and row 0 keeps its own values.
     */
    private fun copyDataKebawah(data: PenumpangItem, copyKan:Boolean){
        Log.e("xlogx", "ja "+data.nama_penumpang)

        for ((i, item) in dataPenumpang.withIndex()) {
            if (i != 0) {
                item.isChecked1 = data.isChecked1
                if (copyKan){
                    item.telp = data.telp
                    item.nama_penumpang = data.nama_penumpang
                    item.harga_potongan = data.harga_potongan
                    item.keterangan = data.keterangan
                }
            }

        }
        // The layout manager and the existing adapter are set again before notifyDataSetChanged so
        // every row is redrawn with the copied values.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvListPenumpang.layoutManager = layoutManager
        binding.rvListPenumpang.adapter = adapterPenumpang

        for(i in dataPenumpang){
            Log.e("xlogx", i.telp+ " - "+i.nama_penumpang)
        }

        adapterPenumpang?.notifyDataSetChanged()
    }

    /**
     * Shows the progress bar while requests are out and removes it from layout with GONE when a
     * reply arrives.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
