/*
 * Runs the seat-picking step of a ticket booking. It reads the trip from the intent extras, loads
 * the seat map and the booked seats from the server, and books each seat on the server as soon as
 * it is tapped. get_kursi is the one loader, and its two flags choose what follows a successful
 * load: drawing the map, releasing every booked seat and reloading, or releasing them and closing
 * the screen. The picks live in dataSelectedKursi and jum_curr_selected, which a tap, a failed
 * booking and delete-all each change, and total_harga is recomputed from them after each accepted
 * booking. The pay button moves on only once at least as many seats are picked as jum_pesan_kursi
 * asks for.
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
import com.pelverix.tiket.adapter.AdapterKursi
import com.pelverix.tiket.databinding.ActivityPilihKursiBinding
import com.pelverix.tiket.databinding.DialogLogoutConfirmationBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.KursiItem
import com.pelverix.tiket.model.OneKursi
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.BookKursiMessage
import com.pelverix.tiket.model.message.DeleteMessage
import com.pelverix.tiket.model.message.FormatKursiMessage
import com.pelverix.tiket.model.response.BookResponse
import com.pelverix.tiket.model.response.FormatKursiResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.convertDate
import com.pelverix.tiket.utils.rupiah
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PilihKursiActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPilihKursiBinding
    private var adapterKursi: AdapterKursi? = null
    /**
     * Set again to a new UserPref in book_kursi and delete_book_kursi as well as in onCreate; the
     * token it holds goes with every request this screen makes.
     */
    lateinit var appPref: UserPref
    /**
     * One dialog shared by the back and delete-all confirmations; each show method re-inflates its
     * content and rebinds both buttons before showing it.
     */
    lateinit var dialogBatalConfirmation: Dialog

    /**
     * Sent with each booking and replaced by the jum_kursi the server returns when a booking is
     * accepted.
     */
    private var jum_avail_kursi: Int = 0
    /**
     * Price of one seat; total_harga is this times jum_curr_selected, e.g. 150000 × 2 = 300000.
     */
    private var harga: Int = 0

    private var total_harga: Int = 0

    /**
     * Seats the passengers need; the pay button compares jum_curr_selected with it, and the
     * adapter reads it through getJumPesanKursi.
     */
    private var jum_pesan_kursi: Int = 0
    private var jum_curr_selected: Int = 0 //jumlah kursi yang sudah dipilih


    /**
     * Seats the server reports as booked for this trip, each marked in_temp "1" when a temp entry
     * matches it; deleteKursi and deleteAndBack send a release for every one of them.
     */
    private var dataBookedKursi: ArrayList<OneKursi> = arrayListOf()
    private var dataKursi: ArrayList<KursiItem> = arrayListOf()
    /**
     * Seats tapped on this screen, in tap order; passed whole to the payment screen and emptied by
     * deleteKursi.
     */
    private var dataSelectedKursi: ArrayList<OneKursi> = arrayListOf()

    private var keberangkatan_id :String = ""
    private var id_tujuan :String = ""
    private var kode_berangkat :String = ""
    private var kode_tujuan :String = ""
    private var kelas_armada_id :String = ""
    private var tujuan :String = ""
    private var berangkat :String = ""
    private var jam_berangkat :String = ""
    private var nama_trayek :String = ""
    private var nama_kelas :String = ""
    /**
     * Delete replies deleteKursi still waits for before it reloads the seats.
     */
    private var deletesLeft = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPilihKursiBinding.inflate(layoutInflater)
        setContentView(binding.root)


        appPref = UserPref(applicationContext)

        dialogBatalConfirmation = Dialog(this)

        supportActionBar?.title = "Pilih Kursi"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f


        // getStringExtra gives null for a missing key and toString turns that into the text
        // "null", so a missing text extra shows as that word; for the three numeric extras below
        // the same text makes toInt throw.
        val date_ = intent.getStringExtra("date").toString()
        kelas_armada_id= intent.getStringExtra("kelas_armada_id").toString()
        tujuan= intent.getStringExtra("tujuan").toString()
        berangkat= intent.getStringExtra("berangkat").toString()
        jam_berangkat= intent.getStringExtra("jam_berangkat").toString()
        nama_trayek= intent.getStringExtra("nama_trayek").toString()
        nama_kelas= intent.getStringExtra("nama_kelas").toString()
        keberangkatan_id= intent.getStringExtra("keberangkatan_id").toString()
        val jenis_bus= intent.getStringExtra("jenis_bus").toString()
        id_tujuan= intent.getStringExtra("id_tujuan").toString()
        jum_avail_kursi= intent.getStringExtra("avail_kursi").toString().toInt()
        harga= intent.getStringExtra("harga").toString().toInt()
        jum_pesan_kursi= intent.getStringExtra("jum_pesan_kursi").toString().toInt()



        binding.tvHarga.text = rupiah(harga)
        binding.tvJumPenumpang.text = jum_pesan_kursi.toString()
        binding.tvJenisBus.text = jenis_bus

        kode_berangkat= intent.getStringExtra("kode_berangkat").toString()
        kode_tujuan= intent.getStringExtra("kode_tujuan").toString()
        binding.tvBerangkatCodeHeader.text = kode_berangkat
        binding.tvTujuanCodeHeader.text = kode_tujuan

        binding.tvDateSearch.text = convertDate(date_,"yyyy-MM-dd","EEEE, dd MMMM yyyy")
        binding.tvBerangkat.text = berangkat
        binding.tvTujuan.text = tujuan
        binding.tvJamBerangkat.text = jam_berangkat
        Log.e("xlogx_", "on pilih kursi "+berangkat+" - "+jam_berangkat+" > "+ tujuan)
        // First load, with both flags false, so a successful reply only draws the seat map.
        get_kursi(kelas_armada_id,keberangkatan_id, false,false)


        binding.btnHapus.setOnClickListener{
            showDialogHapusConfirm()
        }

        Log.e("xlogx","avail seat : "+jum_avail_kursi)
        Log.e("xlogx","jum_pesan_kursi "+jum_pesan_kursi)

        binding.btnBayar.setOnClickListener {
            // Fewer picks than passengers keeps the user here; an equal or larger count goes on to
            // payment.
            if (jum_curr_selected < jum_pesan_kursi) {
                Toast.makeText(this, "Pilih kursi untuk penumpang", Toast.LENGTH_SHORT).show()
            } else {
                Log.e("xlogx","id Penjualan "+keberangkatan_id)
                // Numbers go as strings except jum_pesan_kursi, which goes as an Int, and
                // from_booking is always false from this screen.
                val nextScreen = Intent(this, PembayaranActivity::class.java)
                    .putExtra("from_booking", false)
                    .putExtra("jum_pesan_kursi", jum_pesan_kursi)
                    .putExtra("jenis_bus", jenis_bus)
                    .putExtra("harga", harga.toString())
                    .putExtra("total_harga", total_harga.toString())
                    .putExtra("keberangkatan_id", keberangkatan_id)
                    .putExtra("kelas_armada_id", kelas_armada_id)
                    .putExtra("id_tujuan", id_tujuan)
                    .putExtra("tujuan", tujuan)
                    .putExtra("berangkat", berangkat)
                    .putExtra("jam_berangkat", jam_berangkat)
                    .putExtra("nama_trayek", nama_trayek)
                    .putExtra("nama_kelas", nama_kelas)
                    .putExtra("date", date_)
                    .putExtra("data_kursi", dataSelectedKursi)
                    .putExtra("kode_berangkat", kode_berangkat)
                    .putExtra("kode_tujuan", kode_tujuan)
                startActivity(nextScreen)

            }
        }
    }

    /**
     * Loads seats for one trip and class, then branches on the flags: isBack wins over isDeleted,
     * so (true, true) releases and closes, (true, false) releases and reloads, and (false, false)
     * draws the map. A status other than "1" only shows the server's message, and an HTTP error or
     * network failure only logs, so in those cases no branch runs and the cleared list stays
     * empty.
     */
    private fun get_kursi(kelas_armada_id: String, keberangkatan_id : String,isDeleted:Boolean,isBack:Boolean) {
        dataKursi.clear()
        // The shown seat map reads this list, so it is told; a failed reload then leaves it empty.
        binding.rvPilihKursi.adapter?.notifyDataSetChanged()
        showLoading(true)

        val apiClient = ApiConfig.getApiService().get_kursi(appPref.getXTokenKey().toString(), FormatKursiMessage(keberangkatan_id,kelas_armada_id))
        apiClient.enqueue(object :
            Callback<FormatKursiResponse> {
            override fun onResponse(call: Call<FormatKursiResponse>, response: Response<FormatKursiResponse>) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", "" + responseBody)
                        Log.e("xlogx", "" + responseBody.message)
                        if (responseBody.status.equals("1")) {
                            // The reply's lists replace the fields instead of being copied into
                            // them, which is why showRecyclerList builds a new adapter on each
                            // load.
                            dataKursi = responseBody.data
                            dataBookedKursi = responseBody.data_booked_kursi

                            val dataTemp = responseBody.data_temp
                            // Example: a booked seat with cr_id 7 and no_kursi 12 gets in_temp "1"
                            // when data_temp holds an entry with id_user 7, no_kursi 12 and this
                            // keberangkatan_id; if any of the three differs it stays "". Every
                            // temp entry is checked, so a match anywhere in the list marks the
                            // seat.
                            for (kursi in dataBookedKursi) {
                                //check apakah di temp
                                kursi.in_temp = ""
                                for (temp in dataTemp) {
                                    if (kursi.cr_id == temp.id_user && kursi.no_kursi == temp.no_kursi && keberangkatan_id.equals(temp.keberangkatan_id)) {
                                        kursi.in_temp = "1"
                                    }
                                }
                            }

                            // The branch runs only after this reply, so releases work on the
                            // booked list the server reports now, not on the one drawn earlier.
                            if (isBack){
                                deleteAndBack()
                            } else if (isDeleted) {
                                deleteKursi()
                            } else {
                                showRecyclerList()
                            }
                            Log.e("xlogx", "AAA")
                        } else {
                            Log.e("xlogx", "BBBB")
                            Toast.makeText(
                                this@PilihKursiActivity,
                                responseBody.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                }
            }

            override fun onFailure(call: Call<FormatKursiResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)
            }
        })
    }

    /**
     * Books one tapped seat for the stored user and agent. The user and agent JSON in UserPref
     * must parse to objects, because their ids are read with no null check. An accepted booking
     * updates the available count and the total; a refusal, an HTTP error or a network failure
     * each go to undoPick with a message.
     */
    private fun book_kursi(oneKursi:OneKursi, no_kursi: String, nama_kursi: String, harga: Int) {
        appPref= UserPref(applicationContext)
        val gson = Gson()
        val user = gson.fromJson(appPref.getXUser(), UserItem::class.java)
        val agen = gson.fromJson(appPref.getXAgen(), AgenItem::class.java)
        showLoading(true)

        val client = ApiConfig.getApiService().book_kursi(
            appPref.getXTokenKey().toString(),
            BookKursiMessage(keberangkatan_id,agen.id,no_kursi ,nama_kursi,user.id , harga.toString(),id_tujuan,jum_avail_kursi.toString())
        )
        client.enqueue(object : Callback<BookResponse> {
            override fun onResponse(call: Call<BookResponse>, response: Response<BookResponse>) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", "" + responseBody)
                        Log.e("xlogx", "" + responseBody.message)
                        if (responseBody.status.equals("1")) {
                            jum_avail_kursi = responseBody.jum_kursi.toInt()
                            Log.e("xlogx", "AAA")
                            // jum_curr_selected already counts this seat: the tap listener raises
                            // it right after calling book_kursi, and this reply runs later on the
                            // main thread. Example: harga 150000 with two picks gives 300000.
                            total_harga = harga * jum_curr_selected
                            binding.tvTotalHarga.setText(rupiah(total_harga))

                        } else {
                            Log.e("xlogx", "BBBB")
                            // The server refused the seat.
                            undoPick(oneKursi, responseBody.message)
                        }
                    }
                } else {
                    Log.e("xlogx", "11 onFailure aa: " + response.message())
                    undoPick(oneKursi, response.message())
                }
            }

            override fun onFailure(call: Call<BookResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "22 onFailure: jack " + t.message)
                undoPick(oneKursi, getString(R.string.gagal_terhubung))
            }
        })
    }

    /**
     * A seat that was not booked: the message is shown, the local selection is undone and the
     * seats reload, so the adapter shows the seat as the server has it.
     */
    private fun undoPick(oneKursi: OneKursi, message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Reverses exactly what onItemKursiClick did for this seat: one off the count and its
        // entry out of the list.
        jum_curr_selected -= 1
        dataSelectedKursi.remove(oneKursi)
        // Reload with both flags false, which redraws the map and ends there.
        get_kursi(kelas_armada_id, keberangkatan_id, false, false)
    }

    /**
     * Sends a release of one seat for this trip. A server refusal shows its message, and every
     * reply or failure counts deletesLeft down; the one that brings it to zero reloads the seats.
     */
    private fun delete_book_kursi(no_kursi: String, nama_kursi: String, harga: Int) {
        appPref= UserPref(applicationContext)
        Log.e("xlogx", "delete kursi : " + no_kursi)

        showLoading(true)

        val client = ApiConfig.getApiService().delete_kursi(
            appPref.getXTokenKey().toString(),
            DeleteMessage(keberangkatan_id,no_kursi )
        )
        client.enqueue(object : Callback<BookResponse> {
            override fun onResponse(call: Call<BookResponse>, response: Response<BookResponse>) {
                showLoading(false)
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        Log.e("xlogx", "" + responseBody)
                        Log.e("xlogx", "" + responseBody.message)
                        if (responseBody.status.equals("1")) {
                            Log.e("xlogx", "AAA")

                        } else {
                            Log.e("xlogx", "BBBB")
                            Toast.makeText(
                                this@PilihKursiActivity,
                                responseBody.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                }
                // Pre-decrement: with three releases out, the third reply takes it from 1 to 0 and
                // alone starts the reload.
                if (--deletesLeft == 0) get_kursi(kelas_armada_id,keberangkatan_id, false,false)
            }

            override fun onFailure(call: Call<BookResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)
                if (--deletesLeft == 0) get_kursi(kelas_armada_id,keberangkatan_id, false,false)
            }
        })
    }


    /**
     * Builds a fresh adapter over the current dataKursi and dataBookedKursi and sets it on the
     * list. Its listener is how the adapter reaches this screen: a tap adds the seat, starts its
     * booking and counts it, and the two getters let the adapter read the passenger count and the
     * picks as they stand at that moment.
     */
    private fun showRecyclerList() {
        adapterKursi = AdapterKursi(this, dataKursi, dataBookedKursi, object :
            AdapterKursi.Listener {
            override fun onItemKursiClick(data: OneKursi) {
                dataSelectedKursi.add(data)
                Log.e("xlogx", "total selected : " + dataSelectedKursi.size + " ")
                Log.e("xlogx", "total harga : " + harga * dataSelectedKursi.size + " ")
                book_kursi(data,data.no_kursi,data.nama_kursi,harga)
                // Counted after book_kursi is enqueued; its reply cannot run before this line, so
                // the total it computes includes this seat.
                jum_curr_selected += 1
            }

            override fun onItemRefreshed(position: Int) {
            }

            override fun showInfoAlreadyBooked() {
                Toast.makeText(
                    this@PilihKursiActivity,
                    "Sudah Terjual/Terboking Oleh Agen lain. ",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            override fun getJumPesanKursi(): Int {
                return jum_pesan_kursi
            }

            override fun getJumSelected(): Int {
                return jum_curr_selected
            }

        })
        binding.rvPilihKursi.visibility = View.VISIBLE
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvPilihKursi.layoutManager = layoutManager
        binding.rvPilihKursi.adapter = adapterKursi
        // View type 1 gets a pool size of 0, so its views are not kept for reuse and each is
        // created afresh.
        binding.rvPilihKursi.recycledViewPool.setMaxRecycledViews(1, 0)
        adapterKursi?.notifyDataSetChanged()
    }
    /**
     * Back never leaves directly; it opens the confirmation, and leaving goes through its OK,
     * which releases the booked seats first.
     */
    override fun onBackPressed() {
        showDialogBackConfirm()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                showDialogBackConfirm()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * OK reloads with both flags true, so the seats released before closing are those the server
     * reports now. Cancel only closes the dialog; back and outside touches are ignored while it
     * shows.
     */
    private fun showDialogBackConfirm() {
        dialogBatalConfirmation.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogBatalConfirmation.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogBatalConfirmation.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val binding = DialogLogoutConfirmationBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        dialogBatalConfirmation.setContentView(binding.root)
        binding.txtMessage.text = "Apakah Anda yakin ingin kembali dan membatalkan pemilihan kursi?"

        binding.btnLogoutConfirmationCancel.text = "Cancel"
        binding.btnLogoutConfirmationCancel.setOnClickListener {
            dialogBatalConfirmation.dismiss()
        }

        dialogBatalConfirmation.setCancelable(false)
        dialogBatalConfirmation.setCanceledOnTouchOutside(false)

        binding.btnLogoutConfirmationYes.text = "OK"
        binding.btnLogoutConfirmationYes.setOnClickListener {
            dialogBatalConfirmation.dismiss()
            get_kursi(kelas_armada_id,keberangkatan_id, true,true)
        }
        dialogBatalConfirmation.show()
    }

    /**
     * Same dialog as for back, but OK reloads with only isDeleted set, so the releases end in a
     * reload and the user stays on this screen.
     */
    private fun showDialogHapusConfirm() {
        dialogBatalConfirmation.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogBatalConfirmation.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogBatalConfirmation.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val binding = DialogLogoutConfirmationBinding.inflate(
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        )
        dialogBatalConfirmation.setContentView(binding.root)
        binding.txtMessage.text = "Apakah Anda yakin ingin menghapus semua pemilihan kursi?"

        binding.btnLogoutConfirmationCancel.text = "Cancel"
        binding.btnLogoutConfirmationCancel.setOnClickListener {
            Log.e("xlogx","go here cancel hapus")
            dialogBatalConfirmation.dismiss()
        }

        dialogBatalConfirmation.setCancelable(false)
        dialogBatalConfirmation.setCanceledOnTouchOutside(false)

        binding.btnLogoutConfirmationYes.text = "OK"
        binding.btnLogoutConfirmationYes.setOnClickListener {
            dialogBatalConfirmation.dismiss()
            get_kursi(kelas_armada_id,keberangkatan_id, true,false)
        }
        dialogBatalConfirmation.show()
    }



    /**
     * Each request turns it on and its reply turns it off; with several releases out, the first
     * reply to arrive hides it.
     */
    private fun showLoading(state: Boolean) {
        if (state) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }



    /**
     * Releases every booked seat the last load reported, zeroes the shown total and clears the
     * picks. With no booked seats no reply would come to start the reload, so it is called
     * directly here.
     */
    fun deleteKursi() {

        Log.e("xlogx","go here hapus A "+dataBookedKursi.size)
        total_harga = 0
        binding.tvTotalHarga.setText(rupiah(total_harga))
        var xkursi  =1
        // One delete is enqueued per booked seat, and each is sent without waiting for the others.
        // The reload is enqueued once, when the reply to the last of them has come.
        for (kursi in dataBookedKursi) {
            delete_book_kursi(kursi.no_kursi, kursi.nama_kursi, 0)
            // deletesLeft is set on the last pass of the loop, before any reply can arrive, since
            // Retrofit hands replies to the main thread only after this method has returned.
            if (xkursi == dataBookedKursi.size) {
                Log.e("xlogx","latest siap back!")
                deletesLeft = dataBookedKursi.size
            }
            xkursi += 1
        }
        if (dataBookedKursi.size == 0){
            get_kursi(kelas_armada_id,keberangkatan_id, false,false)
        }
        // The picks are cleared at once, before the server has answered any release.
        jum_curr_selected = 0
        dataSelectedKursi.clear()
    }


    /**
     * Sends the same releases as deleteKursi, but closes the screen as soon as the last one is
     * enqueued instead of after the replies; with nothing booked it closes at once.
     */
    fun deleteAndBack(){
        Log.e("xlogx","go here hapus")
        var xkursi  =1
        for (kursi in dataBookedKursi) {
            delete_book_kursi(kursi.no_kursi, kursi.nama_kursi, 0)
            if (xkursi == dataBookedKursi.size) {
                Log.e("xlogx","latest siap back!")
                this@PilihKursiActivity.finish()
            }
            xkursi += 1
        }
        if (dataBookedKursi.size == 0){
            this@PilihKursiActivity.finish()
        }

    }

}
