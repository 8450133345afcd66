/*
 * Shows the trips that match a date and an origin/destination pair passed in by intent, and lets
 * the user pick one to go on to seat selection. onCreate copies the search parameters into fields
 * and fills the header. onResume then runs the search, so it repeats each time the screen comes
 * back into view. The Retrofit callback keeps only trips with enough free seats, stores the price
 * values from the response, and rebuilds the list through showRecyclerList. Tapping a row sends
 * the trip's details, along with the original search fields, to PilihKursiActivity.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.AdapterTiket
import com.pelverix.tiket.databinding.ActivityTiketListBinding
import com.pelverix.tiket.databinding.DialogOkOnlyBinding
import com.pelverix.tiket.model.TiketItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.SearchTiketMessage
import com.pelverix.tiket.model.response.ListTiketResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.UserPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultActivity : AppCompatActivity() {

    lateinit var appPref: UserPref
    private var adapterTiket: AdapterTiket? = null
    /**
     * One list instance is handed to every adapter built in showRecyclerList; each search clears
     * it and refills it.
     */
    private val dataTiket = ArrayList<TiketItem>()
    private lateinit var binding: ActivityTiketListBinding
    lateinit var dialogOkOnly: Dialog

    /**
     * Both stay "0" until a response with status "1" replaces them, and they are passed unchanged
     * to AdapterTiket.
     */
    private var kenaikan_harga = "0"
    private var perubahan_harga = "0"

    private var date = ""
    private var jum_pesan_kursi = ""
    private var id_berangkat = ""
    private var id_tujuan = ""
    private var kode_berangkat = ""
    private var kode_tujuan = ""
    private var tujuan = ""
    private var berangkat = ""
    private var jam_berangkat = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTiketListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // UserPref supplies the stored user JSON read below and the token key sent with the search
        // request.
        appPref = UserPref(applicationContext)

        val user = Gson().fromJson(appPref.xUser, UserItem::class.java)

        dialogOkOnly = Dialog(this@SearchResultActivity)

        supportActionBar?.title = "Hasil Pencarian"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f

        date = intent.getStringExtra("date").toString()
        id_berangkat = intent.getStringExtra("id_berangkat").toString()
        id_tujuan = intent.getStringExtra("id_tujuan").toString()
        jum_pesan_kursi = intent.getStringExtra("jum_pesan_kursi").toString()
        kode_berangkat = intent.getStringExtra("kode_berangkat").toString()
        kode_tujuan = intent.getStringExtra("kode_tujuan").toString()


        binding.tvBerangkatCodeHeader.text = kode_berangkat
        binding.tvTujuanCodeHeader.text = kode_tujuan
        // Turns the yyyy-MM-dd value from the intent into a weekday, day, full month name and year
        // for the header, while the raw value is kept for the request and the next screen.
        binding.tvDateSearch.text =
            convertDate(date, "yyyy-MM-dd", "EEEE, dd MMMM yyyy")



        Log.e("xlogx", "type / status user user_akses : " + user.user_akses)
    }

    override fun onResume() {
        super.onResume()
        // Searching here rather than in onCreate means seat counts refresh after returning from
        // seat selection; the fields it reads are filled in onCreate, which runs first.
        search_tiket(date, id_berangkat, id_tujuan)
    }


    private fun search_tiket(
        selectedDate: String,
        selectedBerangkatId: String,
        selectedTujuanId: String
    ) {
        dataTiket.clear()
        binding.layNotFound.visibility = View.GONE
        // The previous results and the not-found panel are cleared before the spinner appears, so
        // stale rows are not shown as current.
        showLoading(true)

        // The token goes as the first argument and the body carries the date plus both place ids;
        // enqueue runs the call asynchronously and reports back through the callback below.
        val call =
            ApiConfig.getApiService()
                .get_list_tiket(
                    appPref.xTokenKey.toString(),
                    SearchTiketMessage(
                        selectedDate,
                        selectedBerangkatId,
                        selectedTujuanId
                    )
                )

        call.enqueue(object :
            Callback<ListTiketResponse> {
            override fun onResponse(
                call: Call<ListTiketResponse>,
                response: Response<ListTiketResponse>
            ) {
                // The spinner is hidden before the body is inspected, so it also disappears when
                // the body is null or the status is not "1".
                showLoading(false)

                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", "" + responseBody)
                        Log.e("xlogx", "" + responseBody.message)
                        // Only status "1" counts as a result; any other value shows the server's
                        // message as a toast and leaves the not-found panel hidden.
                        if (responseBody.status == "1") {
                            binding.layNotFound.visibility = View.GONE
                            kenaikan_harga = responseBody.kenaikan
                            perubahan_harga = responseBody.perubahan
                            dataTiket.clear()
                            // Only keep trips that still have enough seats for the requested count
                            for (item in responseBody.data) {
                                // Both counts arrive as strings and are compared as integers; with
                                // jum_pesan_kursi "2", a trip with jumlah_seat "3" is kept and one
                                // with "1" is dropped.
                                if (item.jumlah_seat.toInt() >= jum_pesan_kursi.toInt()) {
                                    Log.e("xlogx", "DI ADD!!")
                                    dataTiket.add(item)
                                } else {
                                    Log.e("xlogx", "ga di add")
                                }
                            }
                            // This runs even when no trip passed the filter, so an empty list
                            // replaces the old rows before the not-found panel is shown.
                            showRecyclerList()
                            if (dataTiket.isEmpty()) {
                                binding.layNotFound.visibility = View.VISIBLE
                            } else {
                                binding.layNotFound.visibility = View.GONE
                            }
                            Log.e("xlogx", "AAA")
                        } else {
                            Log.e("xlogx", "BBBB")
                            Toast.makeText(
                                this@SearchResultActivity,
                                responseBody.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: ${response.message()}")
                    // An HTTP error shows the not-found panel. A network failure hides the
                    // progress bar and says that the server could not be reached.
                    binding.layNotFound.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<ListTiketResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack ${t.message}")
                Toast.makeText(this@SearchResultActivity, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }
        })
    }


    private fun showRecyclerList() {
        Log.e("xlogx", "data tiekt JUMLAH ${dataTiket.size}")
        // A fresh adapter is built on every call so that it gets the price values from the latest
        // response.
        adapterTiket = AdapterTiket(
            this,
            dataTiket,
            kenaikan_harga,
            perubahan_harga,
            object : AdapterTiket.Listener {
                override fun onItemClick(data: TiketItem) {
                    // The extras mix trip fields with the search fields kept from onCreate; the
                    // date is passed in its raw yyyy-MM-dd form, not the header's display text.
                    startActivity(
                        Intent(
                            this@SearchResultActivity,
                            PilihKursiActivity::class.java
                        )
                            .putExtra(
                                "jum_pesan_kursi",
                                jum_pesan_kursi
                            )
                            .putExtra("jenis_bus", data.nama_lambung)
                            .putExtra("harga", data.harga)
                            .putExtra("keberangkatan_id", data.id_keberangkatan)
                            .putExtra("kelas_armada_id", data.id_kelas)
                            .putExtra("id_tujuan", id_tujuan)
                            .putExtra("tujuan", data.tujuan)
                            .putExtra("berangkat", data.asal)
                            .putExtra("jam_berangkat", "${data.jam} WIB")
                            .putExtra("nama_trayek", data.nama_trayek)
                            .putExtra("nama_kelas", data.nama_kelas)
                            .putExtra("avail_kursi", data.jumlah_seat)
                            .putExtra("kode_berangkat", kode_berangkat)
                            .putExtra("kode_tujuan", kode_tujuan)
                            .putExtra("date", date)

                    )
                }

                override fun onItemRefreshed(count: Int) {

                }
            }
        )

        binding.rvListTiket.visibility = View.VISIBLE
        // The layout manager and adapter are reattached each time because showRecyclerList creates
        // a new adapter on every search.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvListTiket.layoutManager = layoutManager
        binding.rvListTiket.adapter = adapterTiket
        adapterTiket?.notifyDataSetChanged()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate, and finishing the activity
        // returns to the previous screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun showDialogOKOnly(message: String) {
        dialogOkOnly.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogOkOnly.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogOkOnly.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: DialogOkOnlyBinding = DialogOkOnlyBinding.inflate(inflater)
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


    /**
     * Only the progress bar is toggled here; the visibility of the list and the not-found panel is
     * set by the search callback and showRecyclerList.
     */
    private fun showLoading(state: Boolean) {
        if (state) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
