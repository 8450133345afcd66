/*
 * Shows a paged list of sales transactions for a date range and an optional keyword, fetched from
 * the API and kept in one list that backs the RecyclerView adapter. initView wires up the two date
 * pickers, the search button, the keyboard search action and a scroll listener, and each of these
 * paths ends in loadListPenjualan, which requests page iPage of iPerPage items. The Retrofit
 * callback replaces the list for page 1 and appends to it for later pages. isLoading,
 * isMoreDataAvailable and iPage together keep load-more requests from overlapping and stop paging
 * once a page comes back empty, while loadFailed rolls the page back on error.
 */
package com.pelverix.tiket.ui.report

import android.content.Context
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
import com.pelverix.tiket.adapter.AdapterPenjualan
import com.pelverix.tiket.databinding.FragmentPenjualanBinding
import com.pelverix.tiket.model.TransactionItem
import com.pelverix.tiket.model.message.SearchTransactionMessage
import com.pelverix.tiket.model.response.ListBookingResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.dateFormatToSend
import com.pelverix.tiket.utils.now_date
import com.pelverix.tiket.utils.setupDatePickerDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PenjualanFragment : Fragment(), AdapterPenjualan.ListTransactionListener {

    /**
     * Created in onCreateView from the fragment's context; its xTokenKey is sent as the auth value
     * of every list request.
     */
    lateinit var appPref: UserPref

    private var _binding: FragmentPenjualanBinding? = null
    private var adapterHistory: AdapterPenjualan? = null
    private var isLoading = false
    /**
     * Turns false only when a page returns no items, so the end of the data is found by one extra,
     * empty request: with 25 results, pages 1 to 3 bring 10, 10 and 5, page 4 brings 0, and
     * scrolling stops asking.
     */
    private var isMoreDataAvailable = true
    /**
     * One-based page number sent with the request; the scroll listener raises it before the call,
     * and loadFailed sets it back if that call fails.
     */
    private var iPage: Int = 1
    private val iPerPage: Int = 10
    /**
     * Keyword of the last request; a different keyword makes loadListPenjualan restart from page 1
     * with an empty list.
     */
    private var currKeyWord = ""

    /**
     * Handed to the adapters by reference, so clearing or adding here and then calling
     * notifyDataSetChanged is what changes the rows on screen.
     */
    private val dataHistoryAktif = arrayListOf<TransactionItem>()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPenjualanBinding.inflate(inflater, container, false)
        appPref = UserPref(requireContext())

        Log.e("xlogx", "trans fragment")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // Both ends of the range start at today's date from now_date and are read back as text
        // whenever a request is built.
        binding.tvDate.setupDatePickerDialog()
        binding.tvDate.text = now_date()

        binding.tvSampaiDate.setupDatePickerDialog()
        binding.tvSampaiDate.text = now_date()

        binding.progressBarLoading.visibility = View.GONE
        binding.layDate.setOnClickListener {
            binding.tvDate.callOnClick()
        }
        binding.layDateSampai.setOnClickListener {
            binding.tvSampaiDate.callOnClick()
        }

        binding.btnTampilkan.setOnClickListener {
            search()
        }

        binding.rvListBooking.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvListBooking.adapter =
            AdapterPenjualan(requireContext(), dataHistoryAktif, "lunas", this)

        // Load the next page once the list is scrolled to the bottom
        binding.rvListBooking.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the last row is in view, and the isLoading
                // check stops repeated scroll events from asking for the next page again while a
                // request is running.
                if (!recyclerView.canScrollVertically(1)
                    && isMoreDataAvailable && !isLoading
                ) {
                    isLoading = true
                    binding.progressBarLoading.visibility = View.VISIBLE
                    iPage++
                    Log.e("xlogx", "load more go here : $iPage")
                    loadListPenjualan(binding.txtSearchRiwayat.text.toString())
                }
            }
        })

        // Returning true consumes the keyboard's search action; any other action returns false and
        // keeps its default handling.
        binding.txtSearchRiwayat.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun search() {
        binding.txtSearchRiwayat.clearFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.txtSearchRiwayat.windowToken,
            0
        )

        // Every search starts again from the first page, also for a new date range.
        iPage = 1
        isMoreDataAvailable = true
        loadListPenjualan(binding.txtSearchRiwayat.text.toString())
    }

    private fun loadListPenjualan(keyword: String) {
        binding.progressBarLoading.visibility = View.VISIBLE

        // Example: after a search for an empty keyword, the user types "bus" and scrolls; the
        // listener had raised iPage to 2, but here it is reset to 1 and the old rows are cleared,
        // so the new keyword is fetched from its first page.
        if (!keyword.equals(currKeyWord)) {
            currKeyWord = keyword
            iPage = 1
            dataHistoryAktif.clear()
            binding.rvListBooking.adapter?.notifyDataSetChanged()
            isLoading = false
            binding.progressBarLoading.visibility = View.GONE
            isMoreDataAvailable = true
        }

        // The query carries both picker dates with the pattern dd-MM-yyyy, the page number and the
        // page size of 10 as strings, and the keyword as typed.
        ApiConfig.getApiService().get_list_penjualan(
            auth = appPref.xTokenKey.toString(),
            message = SearchTransactionMessage(

                date = dateFormatToSend(
                    binding.tvDate.text.toString(), "dd-MM-yyyy"
                ),
                date_sampai = dateFormatToSend(binding.tvSampaiDate.text.toString(), "dd-MM-yyyy"),
                page = iPage.toString(),
                perPage = iPerPage.toString(),
                keyword = keyword,

                )
        )
            .enqueue(object : Callback<ListBookingResponse> {
                override fun onResponse(
                    call: Call<ListBookingResponse>,
                    response: Response<ListBookingResponse>
                ) {
                    // A reply that comes after the view is gone has no screen to update.
                    if (_binding == null) return
                    // Only HTTP 200 counts as success; any other status goes to loadFailed with
                    // the response's status message.
                    if (response.code() == 200) {
                        Log.e("xlogx", "on explore article list A size : ${response.body()?.data?.size}")


                        // Page 1 replaces what is shown instead of appending to it.
                        if (iPage == 1) {
                            dataHistoryAktif.clear()
                            binding.rvListBooking.layoutManager =
                                LinearLayoutManager(requireContext())
                            binding.rvListBooking.adapter = adapterHistory

                            adapterHistory = AdapterPenjualan(
                                requireContext(),
                                dataHistoryAktif,
                                "lunas",
                                this@PenjualanFragment
                            )
                        }

                        binding.progressBarLoading.visibility = View.GONE
                        val dataResponse = response.body()?.data!!
                        // An empty page ends paging; its zero items are still added, which leaves
                        // the list unchanged.
                        if (dataResponse.size == 0) {
                            isMoreDataAvailable = false
                        }

                        dataHistoryAktif.addAll(dataResponse)
                        adapterHistory?.notifyDataSetChanged()



                        // Ends the load-more cycle started in the scroll listener, so the next
                        // time the bottom is reached another page can be requested.
                        if (isLoading) {
                            isLoading = false
                            binding.progressBarLoading.visibility = View.GONE
                        }

                        // The empty view depends on the whole accumulated list, not just this
                        // page, so an empty later page keeps the rows already shown.
                        if (dataHistoryAktif.size < 1) {
                            binding.emptyView.visibility = View.VISIBLE
                            Log.e("xlogx", "shoud show empty !")
                            binding.rvListBooking.visibility = View.GONE
                        } else {
                            binding.emptyView.visibility = View.GONE
                            Log.e("xlogx", "data 1 lebih! ")
                            binding.rvListBooking.visibility = View.VISIBLE
                            // Later pages keep the list where it was scrolled to.
                            if (iPage == 1) {
                                val layoutManager =
                                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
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
                    // A network error brings no HTTP reply, so the gagal_terhubung string is shown
                    // instead of a server message.
                    loadFailed(getString(R.string.gagal_terhubung))
                }
            })
    }

    /**
     * A page that fails to load may be asked for again, and the user is told why.
     */
    private fun loadFailed(message: String) {
        // Only a page requested by the scroll listener was counted up in advance, so only then is
        // it taken back: a failed page 3 leaves iPage at 2, and the next scroll asks for page 3
        // again.
        if (isLoading) iPage--
        isLoading = false
        binding.progressBarLoading.visibility = View.GONE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree can be freed; the network callbacks check for this
        // null before touching any view.
        _binding = null
    }

    companion object {
        fun newInstance(): PenjualanFragment {
            return PenjualanFragment()
        }
    }

    /**
     * Callback from ListTransactionListener; this screen takes no action when it fires.
     */
    override fun getCancel(data: TransactionItem) {

    }

    override fun getTransaction(data: TransactionItem) {

    }
}
