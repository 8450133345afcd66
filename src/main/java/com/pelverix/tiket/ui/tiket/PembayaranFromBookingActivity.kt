/*
 * Shows the existing seat bookings for one departure, lets the user edit each passenger row, and
 * then sends every row back to the server either as a booking or for printing. onCreate reads the
 * trip details from intent extras into fields, fills the header views and calls load_booking.
 * load_booking fetches the rows into dataPenumpang and builds the list through showRecyclerList.
 * The two buttons run checkValid and then one update_data request per row, passing status "2" or
 * "1". When the last success arrives, the shared counter iterate and the flag isBooking decide
 * whether the screen moves on to MainActivity or to CetakActivity.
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
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.AdapterPenumpang
import com.pelverix.tiket.databinding.ActivityPaymentBinding
import com.pelverix.tiket.databinding.DialogLogoutConfirmationBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.OneKursi
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.PenjualanMessage
import com.pelverix.tiket.model.message.UpdatePenumpangMessage
import com.pelverix.tiket.model.response.BookResponse
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.utils.camelCase
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.rupiah
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PembayaranFromBookingActivity : AppCompatActivity() {
    /**
     * Rows shown and edited in the list; load_booking fills it, the adapter receives it,
     * update_data sends each entry and CetakActivity gets it as an extra.
     */
    private val dataPenumpang = arrayListOf<PenumpangItem>()
    private var date: String = ""
    private var id_keberangkatan: String = ""
    /**
     * Seat price from the "harga" extra; update_data sends this single value for every row, not
     * each row's harga_tiket.
     */
    private var harga: Int = 0
    /**
     * Sum of the loaded rows' harga_tiket, rebuilt from 0 on each successful load.
     */
    private var total_harga: Int = 0
    private var jenis_bus: String = ""
    private val dataSelectedKursi = arrayListOf<OneKursi>()
    private var jum_pesan_kursi = 0;
    private var id_tujuan :String = ""
    private var kode_berangkat :String = ""
    private var kode_tujuan :String = ""
    private var tujuan :String = ""
    private var berangkat :String = ""
    private var jam_berangkat :String = ""
    private var nama_trayek :String = ""
    private var nama_kelas :String = ""
    /**
     * Counts successful update responses in the current round, starting at 1 so that the response
     * that makes it equal to dataPenumpang.size is the last one.
     */
    private var iterate = 1
    /**
     * Chooses where the last successful update leads: true after the booking button
     * (MainActivity), false after print (CetakActivity).
     */
    private var isBooking = false
    private var jum_curr_selected = 0
    private var adapterPenumpang: AdapterPenumpang? = null
    private lateinit var userLogin: UserItem
    lateinit var appPref: UserPref
    private lateinit var binding: ActivityPaymentBinding
    /**
     * Created once here and filled each time showDialogBackConfirm runs.
     */
    lateinit var dialogBatalConfirmation: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.appPref = UserPref(applicationContext)
        // Parsed from the JSON kept in UserPref; in this class it is only handed to the adapter.
        userLogin = Gson().fromJson(this.appPref.xUser, UserItem::class.java)
        dialogBatalConfirmation = Dialog(this)
        supportActionBar?.title = "Pembayaran"
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.elevation = 0f
        // getStringExtra returns null for a missing key and toString turns that into the text
        // "null", so these String fields are never null.
        date = intent.getStringExtra("date").toString()
        id_keberangkatan = intent.getStringExtra("id_keberangkatan").toString()
        Log.e("xlogx", "id penualanzzz ${id_keberangkatan}")
        tujuan = intent.getStringExtra("tujuan").toString()
        berangkat = intent.getStringExtra("berangkat").toString()
        nama_trayek  = intent.getStringExtra("nama_trayek").toString()
        nama_kelas  = intent.getStringExtra("nama_kelas").toString()
        // Unlike the other extras, harga must parse as an Int; a missing extra becomes "null" and
        // toInt throws NumberFormatException inside onCreate.
        harga = intent.getStringExtra("harga").toString().toInt()
        jam_berangkat = intent.getStringExtra("jam_berangkat").toString()
        jenis_bus = intent.getStringExtra("jenis_bus").toString()
        Log.e("xlogx", "harga ${harga} total : ${total_harga}")
        // Reformats the yyyy-MM-dd value into a long form with the day name for the header.
        binding.tvDateSearch.text = convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy")
        binding.tvBerangkat.text = camelCase(berangkat)
        binding.tvTujuan.text = camelCase(tujuan)
        binding.tvJamBerangkat.text = jam_berangkat
        binding.tvHarga.text = rupiah(harga)

        id_tujuan = intent.getStringExtra("id_tujuan").toString()
        kode_berangkat = intent.getStringExtra("kode_berangkat").toString()
        kode_tujuan = intent.getStringExtra("kode_tujuan").toString()
        binding.tvBerangkatCodeHeader.text = kode_berangkat
        binding.tvTujuanCodeHeader.text = kode_tujuan

        binding.tvJenisBus.text = jenis_bus

        // Booking round: every row is sent with status "2". With an empty list checkValid passes
        // but the loop sends nothing, so the screen stays.
        binding.btnBooking.setOnClickListener {
            isBooking = true
            // iterate is reset before the loop so that the responses to this round are counted
            // from the first again.
            this.iterate = 1
            if (checkValid()) {
                for (data in dataPenumpang) {
                    update_data(data, "2")
                }
            }
        }

        // Print round: the same per-row update with status "1"; CetakActivity opens once all rows
        // succeed.
        binding.btnPrint.setOnClickListener {
            // A booking round that failed earlier must not send this print to the main screen.
            isBooking = false
            if (checkValid()) {
                this.iterate = 1
                for (data in dataPenumpang) {
                    update_data(data, "1")
                }
            }
        }
        Log.e("xlogx", "nama_trayek ${nama_trayek}")
        Log.e("xlogx", "nama kelas ${nama_kelas}")
        // Rows load asynchronously; until the response arrives the list is empty and both buttons
        // send nothing.
        load_booking(id_keberangkatan)
    }

    /**
     * Stops at the first row missing a name, or else a phone number, and toasts that row's seat
     * name. For example, if A1 is complete and A2 has no telp, the result is false with a toast
     * for A2, and later rows are not checked.
     */
    fun checkValid(): Boolean {
        for (data in dataPenumpang) {
            Log.e("xlogx", "nama ${data.nama_penumpang}")
            Log.e("xlogx", "telp ${data.telp}")
            Log.e("xlogx", "status_bayar ${data.status_bayar}")
            if (data.nama_penumpang.isNullOrEmpty()) {
                Toast.makeText(this, "Harap isi nama penumpang kursi ${data.nama_kursi}", Toast.LENGTH_SHORT)
                    .show()
                return false
            } else if (data.telp.isNullOrEmpty()) {
                Toast.makeText(this, "Harap isi telp kursi ${data.nama_kursi}", Toast.LENGTH_SHORT)
                    .show()
                return false
            }
        }
        return true
    }

    private fun load_booking(id_keberangkatan: String) {
        // Cleared before the request, so a failed or rejected load leaves the list empty instead
        // of showing old rows.
        dataPenumpang.clear()
        showLoading(true)
        val client = ApiConfig.getApiService().get_transaction(appPref.xTokenKey.toString(), PenjualanMessage(id_keberangkatan))
        client.enqueue(object : Callback<ListBookingResponse> {
            override fun onResponse(
                call: Call<ListBookingResponse>,
                response: Response<ListBookingResponse>
            ) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", "${responseBody}")
                        Log.e("xlogx", "${responseBody.message}")
                        // Only status "1" fills the list; any other status toasts the server
                        // message and leaves the list empty.
                        if (responseBody.status == "1") {
                            total_harga = 0
                            for (data in responseBody.data) {
                                // A null or empty keterangan is turned into "" before it is copied
                                // into the row.
                                if (data.keterangan.isNullOrEmpty()) {
                                    data.keterangan = ""
                                }
                                dataPenumpang.add(PenumpangItem(data.id, data.no_kursi, data.nama_kursi, data.nama_penumpang, "",
                                    data.qrcode,
                                    data.status_bayar, data.penumpang_hp, data.harga_tiket,
                                    data.harga_potongan, data.status_bayar,
                                    data.berangkat, data.tujuan, data.keterangan.toString(), data.img_ticket
                                ))
                                // A null harga_tiket adds 0; for example, two rows of 150000 and
                                // one null give a total_harga of 300000.
                                total_harga += data.harga_tiket?.toInt() ?: 0
                            }
                            binding.tvJumPenumpang.text = dataPenumpang.size.toString()
                            binding.tvTotalHarga.text = rupiah(total_harga)
                            showRecyclerList()
                            Log.e("xlogx", "AAA")
                        } else {
                            Log.e("xlogx", "BBBB")
                            Toast.makeText(this@PembayaranFromBookingActivity, responseBody.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else {
                    // An HTTP error here is only logged; no toast is shown.
                    Log.e("xlogx", "onFailure aa: ${response.message()}")

                }
            }

            // A network failure is only logged; the bar is hidden and the list stays empty.
            override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack ${t.message}")

            }
        })
    }


    /**
     * Sends one row to update_penumpang. The buttons call this once per row, so several requests
     * are in flight together and their callbacks arrive in any order, each on the main thread as
     * Retrofit delivers them on Android.
     */
    private fun update_data(data: PenumpangItem, status: String) {
        // User and agen are read again from preferences on each call, so agen_id and id_user
        // follow what is stored at send time.
        appPref = UserPref(applicationContext)
        val user = Gson().fromJson(appPref.xUser, UserItem::class.java)
        val agen = Gson().fromJson(appPref.xAgen, AgenItem::class.java)
        showLoading(true)
        val client = ApiConfig.getApiService()
            .update_penumpang(
                appPref.xTokenKey.toString(),
                UpdatePenumpangMessage(
                    keberangkatan_id = id_keberangkatan,
                    agen_id = agen.id,

                    no_kursi = data.nomor_kursi,
                    id_user = user.id,
                    nama_penumpang = data.nama_penumpang,
                    harga = harga.toString(),
                    tujuan_id = id_tujuan,
                    telp = data.telp,
                    harga_potongan = data.harga_potongan,
                    status_bayar = data.status_bayar,
                    ket = data.keterangan,
                    status = status
                )
            )
        client.enqueue(object : Callback<BookResponse> {
            override fun onResponse(
                call: Call<BookResponse>,
                response: Response<BookResponse>
            ) {
                // The first response to arrive hides the bar, even while other rows of the round
                // are still pending.
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", "aca${responseBody}")
                        Log.e("xlogx", "uci${responseBody.message}")
                        if (responseBody.status == "1") {
                            // The row updated is the one this request was sent for, whatever the
                            // order responses arrive in; iterate counts the successes. Only status
                            // "1" responses reach this line and advance iterate.
                            data.qrcode = responseBody.qrcode
                            data.metode_pembayaran = responseBody.metode_pembayaran
                            Log.e("xlogx", "aa harga tiket ${data.harga_tiket}")
                            data.harga_tiket = responseBody.harga_tiket
                            Log.e("xlogx", "bb harga tiket ${data.harga_tiket}")

                            // The check comes before the increment. With three rows, the third
                            // success sees iterate 3, which equals the size, so it navigates and
                            // finishes. A failure in any row leaves iterate short, so nothing
                            // happens until a button is pressed again and a new round starts.
                            if (iterate == dataPenumpang.size) {
                                Log.e("xlogx", "this is latest")
                                if (isBooking) {
                                    val intent = Intent(this@PembayaranFromBookingActivity, MainActivity::class.java)
                                    // CLEAR_TOP with NEW_TASK returns to an existing MainActivity
                                    // and removes the activities stacked above it.
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                } else {
                                    // CetakActivity receives the rows with the qrcode,
                                    // metode_pembayaran and harga_tiket just copied from the
                                    // responses, plus the trip fields read in onCreate.
                                    startActivity(Intent(this@PembayaranFromBookingActivity, CetakActivity::class.java)
                                        .putExtra("need_load", true)
                                        .putExtra("data_penumpang", dataPenumpang)
                                        .putExtra("keberangkatan_id", id_keberangkatan)
                                        .putExtra("tujuan", tujuan)
                                        .putExtra("jam_berangkat", jam_berangkat)
                                        .putExtra("berangkat", berangkat)
                                        .putExtra("date", date)
                                        .putExtra("nama_trayek", nama_trayek)
                                        .putExtra("nama_kelas", nama_kelas)
                                    )
                                }
                                // Finishing removes this screen, so Back does not return to a
                                // round that has already been sent.
                                finish()
                            }
                            iterate++
                            Log.e("xlogx", "AAA")
                        } else {
                            // A status other than "1" toasts the server message and leaves iterate
                            // unchanged, so this round cannot complete.
                            Log.e("xlogx", "BBBB")
                            Toast.makeText(this@PembayaranFromBookingActivity, responseBody.message, Toast.LENGTH_SHORT).show()
                        }
                    }

                } else {
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                    // An HTTP error toasts the response message; iterate is not advanced.
                    Toast.makeText(this@PembayaranFromBookingActivity, response.message(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<BookResponse>, t: Throwable) {
                // A network failure shows the gagal_terhubung toast; iterate is not advanced.
                showLoading(false)
                Log.e("xlogx", "onFailure: jack ${t.message}")
                Toast.makeText(this@PembayaranFromBookingActivity, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds a new adapter over dataPenumpang on each call. The listener passes copy requests to
     * copyDataKebawah and shows a toast for seats already taken by another agent.
     */
    private fun showRecyclerList() {

        val listener = object : AdapterPenumpang.Listener {
            override fun onItemClick(data: PenumpangItem) {

            }

            override fun showInfoAlreadyBooked() {
                Toast.makeText(
                    this@PembayaranFromBookingActivity,
                    "Sudah Terjual/Terboking Oleh Agen lain. ",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // jum_curr_selected is never changed in this class, so this returns 0.
            override fun getJumSelected(): Int {
                return jum_curr_selected
            }
            override fun onItemRefreshed(position: Int) {

            }

            override fun copyKebawah(data: PenumpangItem, copyKan: Boolean) {
                copyDataKebawah(data, copyKan)
            }

        }
        adapterPenumpang = AdapterPenumpang(this, dataPenumpang, jum_pesan_kursi, userLogin, listener)
        binding.rvListPenumpang.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListPenumpang.layoutManager = layoutManager
        binding.rvListPenumpang.adapter = adapterPenumpang
        adapterPenumpang?.notifyDataSetChanged()
    }


    /**
     * Copies from the given row into every row except the first in the list, whatever position
     * data holds. isChecked1 is always copied; telp, name, harga_potongan and keterangan are
     * copied only when copyKan is true. For example, with three rows and copyKan true, rows 2 and
     * 3 take data's phone and name while row 1 keeps its own.
     */
    private fun copyDataKebawah(data: PenumpangItem, copyKan: Boolean) {
        Log.e("xlogx", "ja ${data.nama_penumpang}")
        // This local iterate shadows the field, so copying does not disturb the counter of an
        // update round.
        var iterate = 0
        for (rowData in dataPenumpang) {
            if (iterate != 0) {
                rowData.isChecked1 = data.isChecked1
                if (copyKan) {
                    rowData.telp = data.telp
                    rowData.nama_penumpang = data.nama_penumpang
                    rowData.harga_potongan = data.harga_potongan
                    rowData.keterangan = data.keterangan

                }
            }
            iterate++
        }

        // The layout manager and adapter are set again before notifyDataSetChanged redraws every
        // row with the copied values.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvListPenumpang.layoutManager = layoutManager
        binding.rvListPenumpang.adapter = adapterPenumpang
        for (rowData in dataPenumpang) {
            Log.e("xlogx", "${rowData.telp} - ${rowData.nama_penumpang}")
        }
        adapterPenumpang?.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home (up) item returns false here without reaching super.
            android.R.id.home -> {
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Confirmation dialog: OK dismisses it and closes the screen, while Cancel only dismisses it.
     * setCancelable(false) and setCanceledOnTouchOutside(false) stop Back or an outside touch from
     * closing it.
     */
    private fun showDialogBackConfirm() {
        dialogBatalConfirmation.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogBatalConfirmation.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogBatalConfirmation.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingDialog = DialogLogoutConfirmationBinding.inflate(inflater)
        dialogBatalConfirmation.setContentView(bindingDialog.root)
        val message = "Apakah Anda yakin ingin membatalkan pemilihan kursi?"
        bindingDialog.txtMessage.text = message
        bindingDialog.btnLogoutConfirmationCancel.text = "Cancel"
        bindingDialog.btnLogoutConfirmationCancel.setOnClickListener {
            dialogBatalConfirmation.dismiss()
        }
        dialogBatalConfirmation.setCancelable(false)
        dialogBatalConfirmation.setCanceledOnTouchOutside(false)
        bindingDialog.btnLogoutConfirmationYes.text = "OK"
        bindingDialog.btnLogoutConfirmationYes.setOnClickListener {
            dialogBatalConfirmation.dismiss()
            finish()
        }
        dialogBatalConfirmation.show()
    }

    /**
     * GONE rather than INVISIBLE also frees the bar's space in the layout.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
