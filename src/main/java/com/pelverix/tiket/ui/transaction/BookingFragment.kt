/*
 * Shows the user's bookings as a paged, searchable list, lets them cancel one after a confirm
 * dialog, and opens the payment screen for a single booking. search() resets paging and calls
 * loadTransaksiAktif, which posts the search text, today's date and a page number to the booking
 * API. Its callback appends each page to dataHistoryAktif, the list every adapter here is built
 * over. Scrolling to the bottom raises iPage and asks for the next page, with isLoading and
 * isMoreDataAvailable holding back repeat requests, and loadFailed rolls the page back. Each
 * network callback returns early once onDestroyView has cleared the binding, since all other code
 * reaches views through binding.
 */
package com.pelverix.tiket.ui.transaction

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.BookingAdapter
import com.pelverix.tiket.databinding.DialogLogoutConfirmationBinding
import com.pelverix.tiket.databinding.FragmentBookingBinding
import com.pelverix.tiket.model.OneKursi
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.model.message.CancelBookingMessage
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.response.BasicResponse
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.tiket.PembayaranActivity
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * Acts as the adapter's listener, so taps on a row's actions arrive in getCancel and
 * getTransaction below.
 */
class BookingFragment() : Fragment(), BookingAdapter.ListTransactionListener {

    private var _binding: FragmentBookingBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView; reading it outside that span throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the first successful page-1 reply builds it.
     */
    private var adapterHistory: BookingAdapter? = null
    lateinit var appPref: UserPref
    /**
     * One dialog is made per view and reused; each confirm replaces its content.
     */
    lateinit var dialogConfirmCancel: Dialog

    /**
     * True only while a scroll-triggered next page is in flight; search loads leave it false.
     */
    private var isLoading = false
    /**
     * Cleared by the first empty page, so the scroll listener stops asking; search and a changed
     * keyword set it again.
     */
    private var isMoreDataAvailable = true
    private var iPage = 1
    /**
     * Rows per page. Example: with 7 matches, pages 1 to 3 bring 3, 3 and 1 rows, and only the
     * empty page 4 sets isMoreDataAvailable to false.
     */
    private val iPerPage = 3
    private var keyword = ""
    /**
     * Search text of the last request; a different text at the next load clears the list first.
     */
    private var currKeyWord: String = ""
    /**
     * Shared by every adapter in this class; replies append to it and resets clear it in place.
     */
    private val dataHistoryAktif: ArrayList<TransactionItem> = ArrayList<TransactionItem>()

    private val dataSelectedKursi: ArrayList<OneKursi> = ArrayList()
    /**
     * Refilled with exactly one passenger each time a row is opened for payment.
     */
    private val dataPenumpang: ArrayList<PenumpangItem> = ArrayList()

    companion object {
        fun newInstance(): BookingFragment {
            return BookingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingBinding.inflate(inflater, container, false)
        // Holds the token that every API call here sends.
        appPref = UserPref(requireContext())
        dialogConfirmCancel = Dialog(requireActivity())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // setup list history
        binding.rvListBooking.layoutManager = LinearLayoutManager(requireActivity())
        // The first successful page-1 reply swaps this adapter out.
        binding.rvListBooking.adapter =
            BookingAdapter(
                requireContext(),
                dataHistoryAktif, "booking", this
            )

        // setup infinity scroll
        binding.rvListBooking.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // hampir mencapai akhir scroll-download data ke 2
                if (!recyclerView.canScrollVertically(1)) {   // 1 down, -1 up
                    if (isMoreDataAvailable) {  // sudah mentok data tidak download lagi
                        // This guard stops a second page request while one is in flight. isLoading
                        // is cleared when the answer arrives, or the request fails.
                        if (!isLoading) {  //jika proses download data belum selesai jangan buru
                            isLoading = true
                            // show loader
                            binding.progressBarLoading.visibility = View.VISIBLE
                            // Raised before the request; loadFailed lowers it again if the request
                            // fails.
                            iPage += 1
                            Log.e("xlogx", "load more go here : ${iPage}")
                            // lod more data here
                            loadTransaksiAktif(binding.txtSearchRiwayat.text.toString())
                        }
                    }
                }
            }
        })

        // Returns true only for the search key, so other editor actions keep their default
        // handling.
        binding.txtSearchRiwayat.setOnEditorActionListener { v, actionId, event ->
            var isReturn = true
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
            } else {
                isReturn = false
            }
            isReturn
        }

        // Loads page 1 as soon as the view exists.
        search()
    }

    fun search() {
        binding.txtSearchRiwayat.clearFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.txtSearchRiwayat.windowToken, 0)
        // Every search starts again from the first page.
        iPage = 1
        isMoreDataAvailable = true
        loadTransaksiAktif(binding.txtSearchRiwayat.text.toString())
    }

    private fun loadTransaksiAktif(keyword: String?) {
        binding.progressBarLoading.visibility = View.VISIBLE
        // Example: after a load with "" the user submits "budi"; rows are cleared at once,
        // currKeyWord becomes "budi" and paging restarts at 1. A scroll with edited but
        // unsubmitted text also lands here, which turns that load into page 1 and drops isLoading.
        if (keyword != currKeyWord) {
            currKeyWord = keyword.toString()
            iPage = 1
            dataHistoryAktif.clear()
            binding.rvListBooking.adapter?.notifyDataSetChanged()
            isLoading = false
            binding.progressBarLoading.visibility = View.GONE
            isMoreDataAvailable = true
        }

        var api = ApiConfig.getApiService()

        var today = now_date_wFormat("yyyy-MM-dd")
        // Page and page size are sent as strings. Each request asks for iPerPage (3) rows of page
        // iPage that match the search text.
        var searchTransactionMessage =
            SearchTransactionMessage(null, null, today, "1", "2", iPage.toString(),
                iPerPage.toString(), keyword = keyword)
        api.get_list_booking(
            appPref.xTokenKey.toString(),
            searchTransactionMessage
        )
            .enqueue(object : Callback<ListBookingResponse> {

                override fun onResponse(
                    call: Call<ListBookingResponse>,
                    response: Response<ListBookingResponse>
                ) {
                    // A reply that comes after the view is gone has no screen to update.
                    if (_binding == null) return
                    // Only HTTP 200 counts; any other status goes to loadFailed with the status
                    // message.
                    if (response.code() == 200) {
                        Log.e(
                            "xlogx",
                            "on explore article list A size : " + (response.body()?.data?.size)
                        )
                        // A page-1 reply replaces the rows instead of appending, and gets a new
                        // layout manager and a new adapter over the same list.
                        if (iPage == 1) {
                            dataHistoryAktif.clear()
                            binding.rvListBooking.layoutManager =
                                LinearLayoutManager(requireContext())
                            binding.rvListBooking.adapter = adapterHistory
                            // This new adapter is the one the non-empty branch below puts on the
                            // list view.
                            adapterHistory =
                                BookingAdapter(
                                    requireContext(),
                                    dataHistoryAktif, "booking", this@BookingFragment
                                )
                        }
                        // update UI
                        binding.progressBarLoading.visibility = View.GONE
                        // Throws if a 200 reply carries no data list.
                        val dataResponse = response.body()?.data!!
                        // A short page does not stop paging; only an empty one does.
                        if (dataResponse.size == 0) {
                            isMoreDataAvailable = false
                        }

                        dataHistoryAktif.addAll(dataResponse)
                        adapterHistory?.notifyDataSetChanged()
                        // Ends a scroll-triggered load so the listener may ask for the next page.
                        if (isLoading) {
                            isLoading = false
                            binding.progressBarLoading.visibility = View.GONE
                        }

                        // With no rows at all, the empty view takes the list's place.
                        if (dataHistoryAktif.size < 1) {
                            binding.emptyView.visibility = View.VISIBLE
                            binding.rvListBooking.visibility = View.GONE

                        } else {
                            binding.emptyView.visibility = View.GONE

                            Log.e("xlogx", "data 1 lebih! ")
                            binding.rvListBooking.visibility = View.VISIBLE
                            // Later pages keep the list where it was scrolled to.
                            if (iPage == 1) {
                                val layoutManager =
                                    LinearLayoutManager(
                                        requireActivity(),
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                binding.rvListBooking.layoutManager = layoutManager
                                binding.rvListBooking.adapter = adapterHistory
                            }
                            adapterHistory?.notifyDataSetChanged()
                        }

                    } else {
                        loadFailed(response.message())
                    }

                }

                // Network or parsing failure; the user sees the connection-failed text.
                override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                    if (_binding == null) return
                    loadFailed(getString(R.string.gagal_terhubung))
                }
            })
    }

    /**
     * A page that fails to load may be asked for again, and the user is told why.
     */
    private fun loadFailed(message: String) {
        // Example: the scroll raised iPage from 1 to 2 and page 2 failed; iPage drops back to 1,
        // so the next scroll asks for page 2 again. A failed search load leaves iPage as it is.
        if (isLoading) iPage--
        isLoading = false
        binding.progressBarLoading.visibility = View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending callbacks check this null to skip touching views that are gone.
        _binding = null
    }

    override fun getCancel(data: TransactionItem) {
        // The dialog shows only the name; the departure id and seat number are what the cancel
        // request sends.
        showConfirmCancelBooking(data.keberangkatan_id, data.no_kursi, data.nama_penumpang)
    }

    override fun getTransaction(data: TransactionItem) {
        // go to page pembayaran

        Log.e(
            "xlogx",
            "id Penjualan " + data.keberangkatan_id + " nama_trayek " + data.trayek + "  kelas " + data.nama_kelas + "  "
        )

        val date_trip = data.tgl_berangkat
        // Cleared so the payment screen gets only the clicked booking's passenger.
        dataPenumpang.clear()

        Log.e("xlogx", "ck-data " + data.tujuan )
        Log.e("xlogx", "ck-data " + data.keterangan)
        // add one passanger to clicked seat
        var ket = data.keterangan
        // A missing note is passed on as an empty string.
        if(ket ==null)
            ket= ""
        val penumpangItem = PenumpangItem(
            data.keberangkatan_id,
            data.no_kursi,
            data.nama_kursi,
            data.nama_penumpang,
            "",
            data.qrcode,
            data.status_bayar,
            data.penumpang_hp,
            data.harga_tiket,
            data.harga_potongan,
            data.status_bayar,
            data.berangkat,
            data.tujuan,
            ket,
            data.img_ticket
        )
        dataPenumpang.add(penumpangItem)
        Log.e("xlogx", "nama kelas "+ data.nama_kelas)
        // Opens payment for one seat with total_harga "0"; the price goes as text and the
        // passenger list holds the single item built above.
        startActivity(
            Intent(requireActivity(), PembayaranActivity::class.java)
                .putExtra("from_booking", true)
                .putExtra("jum_pesan_kursi", 1)
                .putExtra("jenis_bus", data.jenis_bus)
                .putExtra("harga", data.harga_tiket.toString())
                .putExtra("total_harga", "0")
                .putExtra("keberangkatan_id", data.keberangkatan_id)
                .putExtra("id_tujuan", "")
                .putExtra("tujuan", data.tujuan)
                .putExtra("berangkat", data.berangkat)
                .putExtra("jam_berangkat", data.jam_berangkat)
                .putExtra("nama_trayek", data.trayek)
                .putExtra("nama_kelas", data.nama_kelas)
                .putExtra("penumpang", dataPenumpang)
                .putExtra("date", date_trip)
                .putExtra("data_kursi", dataSelectedKursi)
                .putExtra("berangkat", data.berangkat)
                .putExtra("tujuan", data.tujuan)
                .putExtra("kode_berangkat", data.kode_berangkat)
                .putExtra("kode_tujuan", data.kode_tujuan)
        )
    }

    private fun showConfirmCancelBooking(
        keberangkatan_id: String,
        no_kursi: String,
        nama: String
    ) {
        // Window background, flags and size are set again each time the dialog is shown.
        dialogConfirmCancel.window
            ?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogConfirmCancel.window
            ?.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogConfirmCancel.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh layout per call; setContentView replaces the previous one along with its button
        // listeners.
        var bindingDialog = DialogLogoutConfirmationBinding.inflate(inflater)
        bindingDialog.txtMessage.text = "Apakah Anda ingin membatalkan booking penumpang " + nama + " ?"
        bindingDialog.btnLogoutConfirmationCancel.text = "Tidak"
        bindingDialog.btnLogoutConfirmationYes.text = "Ya"
        dialogConfirmCancel.setContentView(bindingDialog.root)
        dialogConfirmCancel.setCancelable(true)
        dialogConfirmCancel.setCanceledOnTouchOutside(true)

        bindingDialog.btnLogoutConfirmationCancel.setOnClickListener {
            dialogConfirmCancel.dismiss()
        }
        bindingDialog.btnLogoutConfirmationYes.setOnClickListener {
            dialogConfirmCancel.dismiss()
            // The listener captured this booking's departure id and seat when the dialog was
            // built.
            cancel_booking(keberangkatan_id, no_kursi)
        }
        dialogConfirmCancel.show()
    }

    fun cancel_booking(
        keberangkatan_id: String,
        no_kursi: String
    ) {
        binding.progressBarLoading.visibility = View.VISIBLE
        // The field keyword is never assigned in this class and stays empty, so this runs only
        // after a non-empty search, dropping the search state and rows without notifying the
        // adapter.
        if (keyword != currKeyWord) {
            currKeyWord = keyword
            iPage = 1
            dataHistoryAktif.clear()
            isLoading = false
            binding.progressBarLoading.visibility = View.GONE
            isMoreDataAvailable = true
        }
        var api = ApiConfig.getApiService()
        api.cancel_booking(appPref.xTokenKey.toString(), CancelBookingMessage(keberangkatan_id, no_kursi))
            .enqueue(object : Callback<BasicResponse> {
                override fun onResponse(
                    call: Call<BasicResponse>,
                    response: Response<BasicResponse>
                ) {
                    if (_binding == null) return
                    // On success paging is reset and the list reloads from page 1 with an empty
                    // keyword, whatever the search box holds.
                    if (response.code() == 200) {
                        binding.progressBarLoading.visibility = View.GONE
                        iPage = 1
                        dataHistoryAktif.clear()
                        isLoading = false
                        binding.progressBarLoading.visibility = View.GONE
                        isMoreDataAvailable = true
                        loadTransaksiAktif("")
                    } else {
                        binding.progressBarLoading.visibility = View.GONE
                        Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show()
                    }

                }

                // A connection failure hides the loader and shows the connection message; nothing
                // is reloaded.
                override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                    if (_binding == null) return
                    binding.progressBarLoading.visibility = View.GONE
                    Toast.makeText(requireContext(), R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
