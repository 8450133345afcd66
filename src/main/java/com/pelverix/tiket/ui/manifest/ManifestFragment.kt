/*
 * Shows a searchable, paged list of today's manifest entries and opens a detail screen for the one
 * the user taps. The view is created, then initView wires the list, scroll listener and search key
 * and runs a first search. search resets paging and calls loadListManifest, which sends one
 * request and fills dataHistoryAktif from the reply. iPage, isLoading, isMoreDataAvailable and
 * currKeyWord are shared between the scroll listener, the request callbacks and loadFailed. A
 * tapped item comes back through getTransaction, which packs it and starts DetailManifestActivity.
 */
package com.pelverix.tiket.ui.manifest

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
import com.pelverix.tiket.adapter.ManifestAdapter
import com.pelverix.tiket.databinding.FragmentManifestBinding
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.now_date_wFormat
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManifestFragment : Fragment(), ManifestAdapter.ListTransactionListener {
    private var _binding: FragmentManifestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * Supplies the token sent with each list request, so it must be set in onCreateView before any
     * load.
     */
    lateinit var appPref: UserPref
    private var isMoreDataAvailable = true
    private var isLoading = false
    /**
     * Page numbers start at 1; load-more raises this before a request and loadFailed lowers it
     * again if that request fails.
     */
    private var iPage: Int = 1
    private val iPerPage: Int = 10
    private var keyword: String = ""
    /**
     * Last keyword sent; it starts empty, so a first search with an empty field does not count as
     * a new keyword.
     */
    private var currKeyWord = ""
    /**
     * Backing list shared with every adapter built here; rows are cleared and appended in place.
     */
    private var dataHistoryAktif =  ArrayList<TransactionItem>()
    private var dataPenumpang = ArrayList<PenumpangItem>()
    private var adapterHistory: ManifestAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentManifestBinding.inflate(inflater, container, false)
        appPref = UserPref(requireContext())
        Log.e("xlogx", "trans fragment")
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    fun initView(){
        binding.rvListBooking.layoutManager = LinearLayoutManager(requireActivity())

        // Attaches an adapter so the list can be drawn before the first reply arrives.
        binding.rvListBooking.adapter = ManifestAdapter(requireContext(), dataHistoryAktif, "lunas", this)


        binding.rvListBooking.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only once scrolling stops at the bottom. isLoading blocks a second page
                // request until the current one is answered.
                if (!recyclerView.canScrollVertically(1)) {
                    //bottom of scroll
                    if (isMoreDataAvailable) {
                        if (!isLoading) {
                            isLoading = true
                            binding.progressBarLoading.visibility = View.VISIBLE
                            // Example: at page 2 a scroll to the bottom asks for page 3; if it
                            // fails, loadFailed sets it back to 2.
                            iPage++
                            //get data more here
                            Log.e("xlogx", "load more go here : $iPage")
                            loadListManifest(binding.txtSearchRiwayat.text.toString())
                        }
                    }
                }
            }
        })

        // Only the search key runs a search; other actions return false so the field handles them
        // normally.
        binding.txtSearchRiwayat.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    search()
                    true
                }
                else -> false
            }
        }



        // First load uses whatever text the field holds when the view is created.
        search()
    }

    fun search(){

        binding.txtSearchRiwayat.clearFocus()
        // Hides the keyboard so the results are not covered.
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(binding.txtSearchRiwayat.windowToken, 0)

        // Every search starts again from the first page.
        iPage = 1
        isMoreDataAvailable = true
        loadListManifest(binding.txtSearchRiwayat.text.toString())
    }
    private fun loadListManifest(keyword: String){
        binding.progressBarLoading.visibility = View.VISIBLE
        // A different keyword clears the rows and restarts at page 1, even when reached from
        // load-more. Example: at page 3 for an empty keyword, a scroll with the field now holding
        // a new keyword asks for page 1. isLoading is cleared here, so a failure then leaves iPage
        // unchanged.
        if(keyword != currKeyWord){
            currKeyWord = keyword
            iPage = 1
            dataHistoryAktif.clear()
            binding.rvListBooking.adapter?.notifyDataSetChanged()
            isLoading = false
            binding.progressBarLoading.visibility = View.GONE
            isMoreDataAvailable = true
        }
        // Each request asks for today's date as yyyy-MM-dd, page iPage, with iPerPage rows per
        // page, and the search text.
        ApiConfig.getApiService().get_list_manifesto(appPref.xTokenKey.toString(),
            SearchTransactionMessage(null, null, now_date_wFormat("yyyy-MM-dd"), null, null, iPage.toString(), iPerPage.toString(), null, null, keyword)
        ).enqueue(object : Callback<ListBookingResponse> {
            override  fun onResponse(
                call: Call<ListBookingResponse>,
                response: Response<ListBookingResponse>
            ) {
                // A reply that comes after the view is gone has no screen to update.
                if (_binding == null) return
                val responseCode = response.code()
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    Log.e("xlogx" , "on explore article list A size : ${response.body()?.data?.size}")

                    // On the first page the rows are cleared so a new search replaces the old rows
                    // rather than adding to them, and a fresh adapter over the same list is stored
                    // for later refreshes.
                    if (iPage == 1) {
                        //single page
                        dataHistoryAktif.clear()
                        binding.rvListBooking.layoutManager = LinearLayoutManager(requireContext())
                        binding.rvListBooking.adapter = adapterHistory

                        adapterHistory = ManifestAdapter(requireContext(), dataHistoryAktif, "lunas", this@ManifestFragment)

                    }

                    binding.progressBarLoading.visibility = View.GONE
                    val listItem = response.body()?.data
                    // A page with no rows stops further load-more requests until the next search;
                    // the assertion throws if the body or its data is null.
                    if (listItem!!.size == 0) {
                        isMoreDataAvailable = false
                    }

                    // Appended in place so earlier pages stay in the list.
                    dataHistoryAktif.addAll(listItem)
                    adapterHistory?.notifyDataSetChanged()

                    //loading
                    if (isLoading == true) {
                        isLoading = false
                        binding.progressBarLoading.visibility = View.GONE
                    }

                    // Swaps the empty view for the list when no rows have been loaded.
                    if(dataHistoryAktif.size < 1){
                        binding.emptyView.visibility = View.VISIBLE
                        Log.e("xlogx", "shoud show empty !")
                        binding.rvListBooking.visibility = View.GONE
                    }else{
                        binding.emptyView.visibility = View.GONE
                        Log.e("xlogx", "data 1 lebih! ")
                        binding.rvListBooking.visibility = View.VISIBLE
                        // Later pages keep the list where it was scrolled to.
                        if (iPage == 1) {
                            val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                            binding.rvListBooking.layoutManager  = linearLayoutManager

                            // Attaches the adapter built for the first page once there are rows to
                            // show.
                            binding.rvListBooking.adapter = adapterHistory
                        }
                        adapterHistory?.notifyDataSetChanged()
                    }

                } else {
                    // Any status other than 200 is treated as a failed page and shows the server's
                    // status message.
                    loadFailed(response.message())
                }

            }

            override fun onFailure(call: Call<ListBookingResponse>, t: Throwable) {
                if (_binding == null) return
                // Network or parsing failure shows a fixed message from resources.
                loadFailed(getString(R.string.gagal_terhubung))
            }
        })

    }

    /**
     * A page that fails to load may be asked for again, and the user is told why.
     */
    private fun loadFailed(message: String) {
        // Only a load-more raised iPage, so only then is it lowered; a first-page failure keeps
        // page 1.
        if (isLoading) iPage--
        isLoading = false
        binding.progressBarLoading.visibility = View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the request callbacks see that the view is gone.
        _binding = null
    }

    override fun getTransaction(data: TransactionItem) {
        Log.e("xlogx", "lunas frag id Penjualan ${data.keberangkatan_id}")
        val tgl_berangkat = data.tgl_berangkat
        // Cleared so the detail screen gets only the tapped passenger.
        dataPenumpang.clear()

        // The fifth argument is always an empty string and a missing keterangan becomes an empty
        // string.
        val penumpangItem = PenumpangItem(data.keberangkatan_id, data.no_kursi, data.nama_kursi, data.nama_penumpang,
            "", data.qrcode, data.status_bayar, data.penumpang_hp,
            data.harga_tiket, data.harga_potongan, data.status_bayar,
            data.berangkat, data.tujuan, data.keterangan?: "", data.img_ticket)

        dataPenumpang.add(penumpangItem)

        Log.e("xlogx", "nama kelas ${data.nama_kelas}")
        // need_load is always true here; the remaining extras copy the trip fields of the tapped
        // item for the detail screen.
        startActivity(
            Intent(requireActivity(), DetailManifestActivity::class.java)
                .putExtra("need_load", true)
                .putExtra("data_penumpang", dataPenumpang)
                .putExtra("keberangkatan_id", data.keberangkatan_id)
                .putExtra("no_kursi", data.no_kursi)
                .putExtra("tujuan", data.tujuan)
                .putExtra("jam_berangkat",data.jam_berangkat)
                .putExtra("berangkat",data.berangkat)
                .putExtra("date",tgl_berangkat)
                .putExtra("jum_kursi",data.jumlah_seat)
                .putExtra("sisa_kursi",data.sisa_seat)
                .putExtra("nama_trayek",data.trayek)
                .putExtra("nama_kelas", data.nama_kelas)
        )
    }

    override fun getCancel(data: TransactionItem) {

    }

    companion object {
        /**
         * Builds the fragment with no arguments; all state comes from the search field and the
         * requests.
         */
        fun newInstance(): ManifestFragment {
            return ManifestFragment()
        }
    }
}
