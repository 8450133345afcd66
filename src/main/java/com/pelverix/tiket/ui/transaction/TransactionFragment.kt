/*
 * Hosts two tabs, "Booking" and "Lunas", each backed by its own child fragment in a view pager
 * that is linked to a tab layout. The view binding is created in onCreateView and cleared in
 * onDestroyView, so it can only be used between those two calls. The fragment also builds a
 * departure picker dialog whose search box filters adapterBerangkat as the user types.
 */
package com.pelverix.tiket.ui.transaction

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.AdapterTujuan
import com.pelverix.tiket.databinding.DialogTujuanBinding
import com.pelverix.tiket.databinding.FragmentTransactionBinding
import com.pelverix.tiket.model.TujuanItem
import com.pelverix.tiket.utils.UserPref

class TransactionFragment : Fragment() {

    companion object {
        fun newInstance() = TransactionFragment()
    }

    /**
     * Backing field for binding; the getter throws if it is read while this is null, outside the
     * view's lifetime.
     */
    private var _binding: FragmentTransactionBinding? = null

    private val binding get() = _binding!!

    private var adapterBerangkat: AdapterTujuan? = null
    private var adapterTujuan: AdapterTujuan? = null
    lateinit var appPref: UserPref
    lateinit var dialogBerangkat: Dialog
    lateinit var dialogTujuan: Dialog

    private var selectedBerangkat: TujuanItem? = null
    private var selectedTujuan: TujuanItem? = null

    private var dataBerangkat = arrayListOf<TujuanItem>()
    private var selectedBerangkatId: String = ""

    private var dataTujuan = arrayListOf<TujuanItem>()
    private var selectedTujuanId: String = ""

    private var currentPenumpang: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTransactionBinding.inflate(inflater, container, false)
        // requireContext and requireActivity throw until the fragment is attached, so these
        // lateinit fields are first set here, and any earlier use throws.
        appPref = UserPref(requireContext())
        Log.e("xlogx", "trans fragment")
        dialogBerangkat = Dialog(requireActivity())
        dialogTujuan = Dialog(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two tabs: bookings still to be paid, and paid tickets
        val pages = listOf<Pair<String, Fragment>>("Booking" to BookingFragment.newInstance(), "Lunas" to LunasFragment())
        // The child fragment manager keeps the pages nested under this fragment, and with this
        // behavior only the visible page is resumed while the others stay at most started.
        binding.viewpagerKonsultasi.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].second
            override fun getPageTitle(position: Int) = pages[position].first
        }
        // The tab labels come from getPageTitle, so they are the first values of the pairs in
        // pages.
        binding.tabLayoutReport.setupWithViewPager(binding.viewpagerKonsultasi)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment instance itself stays alive.
        _binding = null
    }

    private fun showDialogBerangkat() {
        dialogBerangkat.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogBerangkat.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogBerangkat.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh layout is inflated on every call and replaces the dialog content, so earlier
        // search text does not carry over.
        val dialogBinding = DialogTujuanBinding.inflate(inflater)
        dialogBerangkat.setContentView(dialogBinding.root)

        dialogBinding.tvTitle.text = "Pilih Keberangkatan"

        dialogBerangkat.setCancelable(true)
        dialogBerangkat.setCanceledOnTouchOutside(true)

        dialogBinding.txtSearchHome.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit passes the whole current search text to the adapter filter;
                // adapterBerangkat must be set by then, or the !! throws NullPointerException.
                adapterBerangkat!!.filter.filter(dialogBinding.txtSearchHome.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        dialogBinding.rvList.visibility = View.VISIBLE

        var manager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        dialogBinding.rvList.layoutManager = manager
        dialogBinding.rvList.adapter = adapterBerangkat
        // Redraws the list from the adapter's current data right before the dialog is shown.
        adapterBerangkat?.notifyDataSetChanged()

        dialogBerangkat.show()
    }
}
