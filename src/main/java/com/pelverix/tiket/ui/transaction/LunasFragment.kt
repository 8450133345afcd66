/*
 * Shows paid bookings as a paged, searchable list and opens a print screen for the booking the
 * user taps. search() starts again at page 1 and calls loadTransaksiLunas. Scrolling to the bottom
 * raises iPage and loads the next page, which is appended to dataHistoryAktif. The scroll
 * listener, the network callbacks and loadFailed all read and change iPage, isLoading and
 * isMoreDataAvailable, so only one page request runs from the scroll listener at a time. A tap
 * reaches getTransaction through BookingAdapter. It sends a one-passenger list to CetakActivity or
 * CetakLandscapeActivity, depending on the stored printer model.
 */
package com.pelverix.tiket.ui.transaction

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
import com.pelverix.tiket.databinding.FragmentBookingBinding
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.tiket.CetakActivity
import com.pelverix.tiket.ui.tiket.CetakLandscapeActivity
import com.pelverix.tiket.utils.now_date_wFormat
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LunasFragment : Fragment(), BookingAdapter.ListTransactionListener {

    private var _binding: FragmentBookingBinding? = null
    private var adapterHistory: BookingAdapter? = null

    /**
     * Valid only between onCreateView and onDestroyView. Network callbacks check _binding first,
     * because this getter throws once onDestroyView has set it to null.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreateView, before getTransaction or any load can read the printer model or token.
     */
    lateinit var appPref: UserPref
    private var dataPenumpang = arrayListOf<PenumpangItem>()

    private var isLoading: Boolean = false
    private var isMoreDataAvailable: Boolean = true
    private var iPage = 1
    private val iPerPage: Int = 10
    private var keyword = ""
    private var currKeyWord = ""
    /**
     * Every adapter built here is backed by this one list. It is cleared and filled in place, so
     * notifyDataSetChanged shows the new rows without replacing the list.
     */
    private var dataHistoryAktif: ArrayList<TransactionItem> = arrayListOf()

    override fun getTransaction(data: TransactionItem) {
        Log.e("xlogx","lunas frag id Penjualan "+data.keberangkatan_id)
        var tgl_berangkat  = data.tgl_berangkat

        // Cleared first so the print screen gets only the tapped booking, not passengers from
        // earlier taps.
        dataPenumpang.clear()

        val penumpangItem = PenumpangItem(
            id = data.keberangkatan_id,
            nomor_kursi = data.no_kursi,
            nama_kursi = data.nama_kursi,
            nama_penumpang = data.nama_penumpang,
            cr_datetime = "",
            qrcode = data.qrcode,
            metode_pembayaran = data.status_bayar,
            telp = data.penumpang_hp,
            harga_tiket = data.harga_tiket,
            harga_potongan = data.harga_potongan,
            status_bayar = data.status_bayar,
            berangkat = data.berangkat,
            tujuan = data.tujuan,
            keterangan = data.keterangan ?: "",
            img_ticket = data.img_ticket,
        )
        dataPenumpang.add(penumpangItem)

        Log.e("xlogx", "nama kelas " + data.nama_kelas)

        // An empty stored printer model opens the portrait print screen. Any other value opens the
        // landscape one. Both get the same extras.
        if(appPref.printerModel.equals("")){
            startActivity(
                Intent(requireActivity(), CetakActivity::class.java)
                    .putExtra("need_load", true)
                    .putExtra("data_penumpang", dataPenumpang)
                    .putExtra("keberangkatan_id", data.keberangkatan_id)
                    .putExtra("no_kursi", data.no_kursi)
                    .putExtra("tujuan", data.tujuan)
                    .putExtra("jam_berangkat", data.jam_berangkat)
                    .putExtra("berangkat", data.berangkat)
                    .putExtra("date", tgl_berangkat )
                    .putExtra("nama_trayek", data.trayek)
                    .putExtra("nama_kelas", data.nama_kelas)
            )
        }else{
            startActivity(
                Intent(requireActivity(), CetakLandscapeActivity::class.java)
                    .putExtra("need_load", true)
                    .putExtra("data_penumpang", dataPenumpang)
                    .putExtra("keberangkatan_id", data.keberangkatan_id)
                    .putExtra("no_kursi", data.no_kursi)
                    .putExtra("tujuan", data.tujuan)
                    .putExtra("jam_berangkat", data.jam_berangkat)
                    .putExtra("berangkat", data.berangkat)
                    .putExtra("date", tgl_berangkat )
                    .putExtra("nama_trayek", data.trayek)
                    .putExtra("nama_kelas", data.nama_kelas)
            )
        }
    }

    override fun getCancel(data: TransactionItem) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBookingBinding.inflate(inflater, container, false)

        appPref = UserPref(requireContext())
        Log.e("xlogx", "trans fragment")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView(){
        binding.rvListBooking.layoutManager = LinearLayoutManager(requireActivity())
        // The list is attached before the first response arrives. This lets the scroll listener
        // and empty checks work on it from the start.
        binding.rvListBooking.adapter = BookingAdapter(requireContext(), dataHistoryAktif, "lunas", this)

        binding.rvListBooking.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only when the list cannot scroll further down.
                // The isLoading guard stops repeated scroll events from asking for the same page
                // twice.
                if(!recyclerView.canScrollVertically(1) && isMoreDataAvailable && !isLoading){
                    isLoading = true
                    binding.progressBarLoading.visibility = View.VISIBLE
                    // The page is raised before the request. If that request fails, loadFailed
                    // lowers it again so the same page can be retried.
                    iPage++
                    Log.e("xlogx","load more go here : "+iPage)
                    loadTransaksiLunas(binding.txtSearchRiwayat.text.toString())
                }
            }
        })

        binding.txtSearchRiwayat.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }

        // Loads the first page as soon as the view exists, using whatever text the search field
        // holds.
        search()
    }

    fun search() {
        binding.txtSearchRiwayat.clearFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard after a search so the results are not covered.
        imm.hideSoftInputFromWindow(binding.txtSearchRiwayat.windowToken, 0)
        // Every search starts again from the first page.
        iPage = 1
        isMoreDataAvailable = true
        loadTransaksiLunas(binding.txtSearchRiwayat.text.toString())
    }

    private fun loadTransaksiLunas(keyword: String) {
        binding.progressBarLoading.visibility = View.VISIBLE
        // A keyword that differs from the last one restarts paging, even when the call came from
        // scrolling. For example, with page 3 shown and new text typed, a scroll raises iPage to
        // 4, and this branch drops it back to 1 and empties the list.
        if(keyword != currKeyWord){
            // new search keyword
            currKeyWord = keyword
            iPage = 1
            dataHistoryAktif.clear()
            binding.rvListBooking.adapter?.notifyDataSetChanged()
            isLoading = false
            binding.progressBarLoading.visibility = View.GONE
            isMoreDataAvailable = true
        }
        val apiService = ApiConfig.getApiService()
        // The request carries today's date as yyyy-MM-dd, the current page and the page size as
        // strings, and the keyword.
        val call = apiService.get_list_lunas(
            auth = 	appPref.xTokenKey.toString(),
            message = SearchTransactionMessage(null, null, now_date_wFormat("yyyy-MM-dd"), "1", "2", iPage.toString(), iPerPage.toString(), null, null, keyword)
        )
        call.enqueue(object : Callback<ListBookingResponse> {
            override fun onResponse(
                call: Call<ListBookingResponse>,
                response: Response<ListBookingResponse>
            ) {
                // A reply that comes after the view is gone has no screen to update.
                if (_binding == null) return
                // Only a 200 response changes the list; other codes and failures leave the shown
                // rows untouched and say why.
                if (response.code() == 200) {
                    Log.e("xlogx", "on explore article list A size : " + response.body()?.data?.size)
                    // The first page replaces the list instead of adding to it. This covers a new
                    // search that follows the same keyword.
                    if (iPage == 1) {
                        dataHistoryAktif.clear()
                        binding.rvListBooking.layoutManager = LinearLayoutManager(requireContext())
                        binding.rvListBooking.adapter = adapterHistory
                        // A fresh adapter over the emptied list is built for each first page. The
                        // block below attaches it when rows arrive.
                        adapterHistory = BookingAdapter(requireContext(), dataHistoryAktif, "lunas", this@LunasFragment)
                    }

                    binding.progressBarLoading.visibility = View.GONE
                    // A 200 reply is expected to carry a data list. A null body or null list
                    // throws at this point.
                    val dataResponse = response.body()?.data!!

                    // Paging stops only on an empty page, not on a short one. For example, with 23
                    // rows, pages 1 to 3 return 10, 10 and 3 rows, and page 4 returns 0, which
                    // sets this flag.
                    if(dataResponse.size == 0){
                        isMoreDataAvailable = false
                    }

                    dataHistoryAktif.addAll(dataResponse)
                    adapterHistory?.notifyDataSetChanged()

                    // Clearing the flag lets the next scroll to the bottom ask for another page.
                    if(isLoading) {
                        isLoading = false
                        binding.progressBarLoading.visibility = View.GONE
                    }

                    // The empty view shows only when no rows have been loaded at all. An empty
                    // later page keeps the earlier rows visible.
                    if(dataHistoryAktif.size < 1 ){
                        //empty
                        binding.emptyView.visibility = View.VISIBLE
                        binding.rvListBooking.visibility = View.GONE
                    }else{
                        binding.emptyView.visibility = View.GONE
                        Log.e("xlogx", "data 1 lebih! ")
                        binding.rvListBooking.visibility = View.VISIBLE
                        // Later pages keep the list where it was scrolled to.
                        if (iPage == 1) {
                            val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                            binding.rvListBooking.layoutManager = layoutManager
                            binding.rvListBooking.adapter = adapterHistory
                        }
                        adapterHistory?.notifyDataSetChanged()

                    }

                } else {
                    loadFailed(response.message())
                }
            }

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
        // Only a scroll-triggered load has raised iPage, so only then is it lowered. A failed
        // search stays at page 1.
        if (isLoading) iPage--
        isLoading = false
        binding.progressBarLoading.visibility = View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here is what makes the _binding checks in the callbacks skip
        // replies that arrive late.
        _binding = null
    }

    companion object {
        fun newInstance() =
            LunasFragment().apply {}
    }
}
