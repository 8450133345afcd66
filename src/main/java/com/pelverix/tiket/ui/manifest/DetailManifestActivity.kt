/*
 * Shows the passenger manifest for one departure. onCreate reads the trip details from intent
 * extras, fills the header views and parses the stored user and agent JSON from UserPref. When the
 * need_load extra is true, loadListManifest fetches the bookings for the departure id and turns
 * each TransactionItem into a PenumpangItem in dataPenumpang. showTicket then attaches a new
 * adapter over that list. The adapter's listener reads nama_trayek, nama_kelas and agent when it
 * is called, so those must already be set from onCreate.
 */
package com.pelverix.tiket.ui.manifest

import android.app.Dialog
import android.content.Context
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
import com.pelverix.tiket.adapter.AdapterManifestPenumpang
import com.pelverix.tiket.databinding.ActivityManifestDetailBinding
import com.pelverix.tiket.databinding.DialogOkOnlyBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailManifestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityManifestDetailBinding
    lateinit var appPref: UserPref
    lateinit var user: UserItem
    /**
     * Parsed in onCreate from the JSON string stored under xAgen. The adapter listener reads its
     * nama_pemilik as the agent name.
     */
    lateinit var agent: AgenItem
    lateinit var dialogOkOnly: Dialog
    private var adapterTiket: AdapterManifestPenumpang? = null

    /**
     * Taken from the need_load extra and false when the extra is absent. If it stays false, no
     * request is made and the list stays empty.
     */
    private var need_load: Boolean = false

    private var total_harga = 0

    /**
     * Both price strings stay "0" in this class and are only handed to the adapter in showTicket.
     */
    private var kenaikan_harga : String = "0"
    private var perubahan_harga : String = "0"

    private var date: String = ""
    private var shortDate: String = ""
    private var longDate: String = ""

    private var jum_pesan_kursi: String = ""
    private var id_berangkat: String = ""
    private var id_tujuan: String = ""
    private var kode_berangkat: String = ""
    private var kode_tujuan: String = ""
    private var berangkat: String = ""
    private var tujuan: String = ""
    private var jam_berangkat: String = ""
    private var nama_kelas: String = ""
    private var nama_trayek: String = ""

    private var keberangkatan_id: String = ""

    /**
     * The rows shown in the list. loadListManifest clears and refills it, and showTicket passes it
     * to the adapter.
     */
    private var dataPenumpang = ArrayList<PenumpangItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityManifestDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        appPref = UserPref(applicationContext)
        user = Gson().fromJson(appPref.xUser, UserItem::class.java)
        agent = Gson().fromJson(appPref.xAgen, AgenItem::class.java)

        dialogOkOnly = Dialog(this)

        supportActionBar?.title = "Detail Manifest Penumpang"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0.0f

        // getStringExtra returns null for a missing key, and Kotlin's null.toString() gives the
        // text "null". These fields are therefore never null, but they can hold "null".
        date = intent.getStringExtra("date").toString()
        keberangkatan_id = intent.getStringExtra("keberangkatan_id").toString()

        id_berangkat = intent.getStringExtra("id_berangkat").toString()
        id_tujuan = intent.getStringExtra("id_tujuan").toString()
        jum_pesan_kursi = intent.getStringExtra("jum_pesan_kursi").toString()

        tujuan = intent.getStringExtra("tujuan").toString()

        jam_berangkat = intent.getStringExtra("jam_berangkat").toString()

        Log.e("xlogx", "jam berangkat!!! " +jam_berangkat)

        berangkat = intent.getStringExtra("berangkat").toString()

        nama_kelas = intent.getStringExtra("nama_kelas").toString()
        nama_trayek = intent.getStringExtra("nama_trayek").toString()
        kode_berangkat = intent.getStringExtra("kode_berangkat").toString()

        kode_tujuan = intent.getStringExtra("kode_tujuan").toString()

        binding.tvBerangkat.text = berangkat
        binding.tvTujuan.text = tujuan
        Log.e("xlogx_", "on CETAK "+ berangkat +" - "+jam_berangkat +" > "+ tujuan)
        Log.e("xlogx_", "tanggal berangkat : " + date)

        // The intent date is expected as yyyy-MM-dd and is shown with the weekday and full month
        // name. The same conversion is used again for tvTglBerangkat below.
        binding.tvDateSearch.text = convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy")

        shortDate = convertDate(date, "yyyy-MM-dd", "dd/MMM/yyyy")
        longDate = convertDate(date, "yyyy-MM-dd", "dd MMMM yyyy")

        Log.e("xlogx_", "tanggal berangkat : " + shortDate)
        Log.e("xlogx_", "tanggal berangkat : " + longDate)


        binding.tvBerangkatCodeHeader.setText(kode_berangkat)
        binding.tvTujuanCodeHeader.setText(kode_tujuan)

        need_load = intent.getBooleanExtra("need_load", false)

        // The fetch starts here but answers later on the callback. The views below are filled
        // before any manifest data arrives.
        if (need_load) {
            Log.e("xlogx", "need load true")
            loadListManifest(keberangkatan_id)
        }

        Log.e("xlogx", "type / status user user_akses : " + user.user_akses)

        binding.tvNamaTrayek.setText(nama_trayek)

        binding.tvTglBerangkat.setText(convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy"))
        binding.tvJamBerangkat.setText(jam_berangkat)
        // Seat totals are shown straight from the intent and are not kept in fields.
        binding.tvJumKursi.setText(intent.getStringExtra("jum_kursi").toString())
        binding.tvSisaKursi.setText(intent.getStringExtra("sisa_kursi").toString())

    }

    /**
     * Builds a new adapter on each call, replacing any earlier one, and forwards isLoad unchanged.
     * The listener returns the current field values each time it is asked, so later changes to
     * nama_trayek or nama_kelas would show on rebinding.
     */
    fun showTicket(isLoad: Boolean) {
        adapterTiket = AdapterManifestPenumpang(
            this@DetailManifestActivity,
            isLoad,
            dataPenumpang,
            kenaikan_harga,
            perubahan_harga,
            date,
            tujuan,
            jam_berangkat,
            object : AdapterManifestPenumpang.Listener {
                override fun getNamaTrayek(): String {
                    return nama_trayek
                }

                override fun getNamaAgen(): String {
                    return agent.nama_pemilik
                }

                override fun getNamaKelas(): String {
                    return nama_kelas
                }

                override fun onItemClick(data: PenumpangItem) {
                }

                override fun onItemRefreshed(position: Int) {
                }

            })
        // Makes the list visible here, so a departure with no bookings never shows the
        // RecyclerView.
        binding.rvTiket.visibility = View.VISIBLE
        val manager = LinearLayoutManager(
            this@DetailManifestActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvTiket.layoutManager = manager
        binding.rvTiket.adapter = adapterTiket

        adapterTiket?.notifyDataSetChanged()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up arrow closes this screen and returns to whatever started it,
            // instead of moving to a parent activity.
            android.R.id.home -> {
                finish()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows a message in the shared dialogOkOnly. Touches outside and the back key are ignored, so
     * OK is the only way out, and OK also closes the activity.
     */
    private fun showDialogOKOnly(message: String) {
        dialogOkOnly.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogOkOnly.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogOkOnly.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val layoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated again on each call, so every showing gets fresh views, and setContentView
        // replaces the dialog's earlier content.
        val binding = DialogOkOnlyBinding.inflate(layoutInflater)
        dialogOkOnly.setContentView(binding.root)

        binding.txtMessage.text = message

        dialogOkOnly.setCancelable(false)
        dialogOkOnly.setCanceledOnTouchOutside(false)
        binding.btnOK.setOnClickListener {
            dialogOkOnly.dismiss()
            finish()
        }
        dialogOkOnly.show()
    }


    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * The parameter has the same name as the field and is the value sent, as the last argument of
     * SearchTransactionMessage, with all other search fields null. The token from UserPref goes
     * along as the first argument.
     */
    private fun loadListManifest(
        keberangkatan_id: String
    ) {
        showLoading(true)
        // A new local list for each request, so bookings from an earlier response are never merged
        // in.
        val dataHistoryAktif : ArrayList<TransactionItem> = ArrayList()

        val call = ApiConfig.getApiService().get_list_manifesto_by_id(appPref.xTokenKey.toString(), SearchTransactionMessage(
            null, null, null, null, null,
            null, null, keberangkatan_id))
        // Retrofit on Android runs these callbacks on the main thread, which is why they can touch
        // views and show toasts directly.
        call.enqueue(object : Callback<ListBookingResponse> {
            override fun onResponse(
                call: Call<ListBookingResponse>,
                response: Response<ListBookingResponse>
            ) {
                showLoading(false)
                // Only 200 fills the list. Any other code hides the progress bar and leaves the
                // list untouched, with the reason shown.
                when (response.code()) {
                    200 -> {
                        Log.e("xlogx", "on explore article list A size : " + response.body()?.data?.size)

                        dataHistoryAktif.addAll(response.body()?.data!!)

                        // An empty result changes nothing, and any rows and adapter from an
                        // earlier load stay on screen.
                        if (dataHistoryAktif.size >= 1) {

                            // Cleared before refilling so a repeated load does not show
                            // duplicates. For example, 3 bookings after a load of 5 leaves 3 rows,
                            // not 8.
                            dataPenumpang.clear()
                            for (p in dataHistoryAktif) {
                                // Arguments are positional. The fifth is always an empty string,
                                // status_bayar fills two positions, and a null keterangan becomes
                                // an empty string.
                                val penumpang = PenumpangItem(
                                    p.keberangkatan_id,
                                    p.no_kursi,
                                    p.nama_kursi,
                                    p.nama_penumpang,
                                    "",
                                    p.qrcode,
                                    p.status_bayar,
                                    p.penumpang_hp,
                                    p.harga_tiket,
                                    p.harga_potongan,
                                    p.status_bayar,
                                    p.berangkat,
                                    p.tujuan,
                                    p.keterangan?:"",
                                    p.img_ticket,
                                )

                                dataPenumpang.add(penumpang)
                            }

                            // Called only after the mapping loop, so the new adapter starts with
                            // the full list.
                            showTicket(true)
                        }
                    }
                    else -> {
                        Toast.makeText(this@DetailManifestActivity, response.message(), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // A network failure stops the spinner and tells the user. Nothing is retried.
            override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                showLoading(false)
                Toast.makeText(this@DetailManifestActivity, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }
        })
    }

}
