/*
 * Builds a ticket search form with a departure agent, a destination agent, a travel date and a
 * passenger count, then opens SearchResultActivity with them as string extras. onCreateView reads
 * the stored agent and user from UserPref as JSON, either fixes the departure or lets it be chosen
 * depending on access level, and starts the agent-list requests. Each pick dialog builds a fresh
 * AdapterTujuan over a list the fragment owns, which the matching request fills, and item clicks
 * write back through setBerangkat or setTujuan. The selected fields are the shared state the
 * search button reads, and the view binding only lives between onCreateView and onDestroyView.
 */
package com.pelverix.tiket.ui.transaction

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.adapter.AdapterTujuan
import com.pelverix.tiket.databinding.DialogTujuanBinding
import com.pelverix.tiket.databinding.FragmentTiketBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.TiketItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.response.TujuanResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.tiket.SearchResultActivity
import com.pelverix.tiket.utils.dateFormatToSend
import com.pelverix.tiket.utils.now_date
import com.pelverix.tiket.utils.setupDatePickerDialog
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TiketFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments, so all state comes from UserPref and from what the user enters.
         */
        fun newInstance(): TiketFragment = TiketFragment()
    }

    private var _binding: FragmentTiketBinding? = null
    /**
     * The backing field is non-null only between onCreateView and onDestroyView, and this getter
     * throws outside that window, so the network callbacks test _binding before touching the view.
     */
    private val binding get() = _binding!!

    /**
     * Both adapters are replaced each time their dialog opens. The request callbacks notify
     * whichever adapter is current, or none if that dialog has not been opened yet.
     */
    private var adapterBerangkat: AdapterTujuan? = null
    private var adapterTujuan: AdapterTujuan? = null
    lateinit var appPref: UserPref
    lateinit var dialogBerangkat: Dialog
    lateinit var dialogTujuan: Dialog
    /**
     * Set to true only for access level 2. Otherwise a click on the departure row does nothing.
     */
    private var enableSelectBerangkat: Boolean = false
    private lateinit var selectedBerangkat: AgenItem
    private lateinit var selectedTujuan: AgenItem
    private var dataTiket: ArrayList<TiketItem> = ArrayList()

    /**
     * An empty string means nothing has been picked. selectedTujuanId stays empty until setTujuan
     * runs, and the search button relies on that to know selectedTujuan is initialized before it
     * reads it.
     */
    private var selectedBerangkatId: String = ""
    private var selectedTujuanId: String = ""
    /**
     * The passenger count, kept between 1 and 10 by the minus and plus handlers.
     */
    private var currentPenumpang: Int = 1
    private var selectedDate: String = ""
    private var toSendDate: String=""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTiketBinding.inflate(inflater,container,false)
        // UserPref must exist before the stored agent, the user and the token are read below.
        appPref = UserPref(requireContext())
        Log.e("xlogx","tiket fragment")



        // Each dialog object is created once per view and reused, and its content is rebuilt every
        // time it opens.
        dialogBerangkat = Dialog(requireActivity())
        dialogTujuan = Dialog(requireActivity())

        // Gson returns null when xAgen is null, so the type is nullable. Both branches below still
        // apply !! to it, so a stored agent is required here.
        val currentAgen : AgenItem?= Gson().fromJson(appPref.xAgen,AgenItem::class.java)

        if(currentAgen != null){
            Log.e("xlogx","id agen "+currentAgen.id +" - nama : "+currentAgen.nama_agen)
        }
        // Read without a null check, so the level test below needs a parseable stored user.
        val currentUser = Gson().fromJson(appPref.xUser,UserItem::class.java)

        // The departure agent starts as the stored agent. Level "2" may also pick another
        // departure agent; every other level, and a user with no level, is fixed to it.
        if (currentUser.user_akses == "2"){
            enableSelectBerangkat = true
            get_berangkat_list()
            selectedBerangkatId = currentAgen!!.id
            selectedBerangkat = currentAgen
            binding.tvBerangkat.text = currentAgen.nama_agen
        }else{
            selectedBerangkatId = currentAgen!!.id
            selectedBerangkat = currentAgen
            binding.tvBerangkat.text = currentAgen.nama_agen
        }

        // The destination list is fetched for every user, while the departure list is fetched only
        // for level 2.
        get_tujuan_list()
        binding.layBerangkat.setOnClickListener {
            if (enableSelectBerangkat){
                showDialogBerangkat()
            }
        }

        binding.layTujuan.setOnClickListener {
            showDialogTujuan()
        }

        // The date text starts as today. toSendDate is derived here and again when searching, so a
        // date picked later is taken from the text of tvDate, not from this value.
        binding.tvDate.setupDatePickerDialog()
        binding.tvDate.text = now_date()
        toSendDate = dateFormatToSend(now_date(),"dd-MM-yyyy")
        Log.e("xlogx", "toSend date nya : "+toSendDate )
        // A tap anywhere on the date row is forwarded to tvDate, whose click opens the picker set
        // up above.
        binding.layDate.setOnClickListener {
            binding.tvDate.callOnClick()
        }


        binding.imgMinus.setOnClickListener {
            // Example: at 1 a minus tap is ignored, and at 10 a plus tap is ignored, so the count
            // never leaves the range 1 to 10.
            if (currentPenumpang != 1){
                currentPenumpang--
                binding.tvNumPassenger.text = currentPenumpang.toString()
            }
        }
        binding.imgPlus.setOnClickListener {
            if (currentPenumpang != 10){
                currentPenumpang++
                binding.tvNumPassenger.text = currentPenumpang.toString()
            }
        }

        binding.btnCari.setOnClickListener {
            // Re-reads the displayed date so the latest choice from the picker is the one sent.
            toSendDate = dateFormatToSend(binding.tvDate.text.toString(),"dd-MM-yyyy")
            // Only the destination is checked, because the departure is always set in
            // onCreateView, while selectedTujuan is lateinit and only setTujuan assigns it.
            if (selectedTujuanId.length==0){
                Toast.makeText(requireContext(), "Silahkan pilih tujuan terlebih dahulu", Toast.LENGTH_SHORT).show()
            }else{
                // Every extra is a string, including the passenger count.
                startActivity(
                    Intent(requireActivity(), SearchResultActivity::class.java)
                        .putExtra("jum_pesan_kursi",currentPenumpang.toString())
                        .putExtra("date",toSendDate)
                        .putExtra("id_berangkat",selectedBerangkatId)
                        .putExtra("kode_berangkat",selectedBerangkat.kode_agen)
                        .putExtra("id_tujuan",selectedTujuanId)
                        .putExtra("kode_tujuan",selectedTujuan.kode_agen)

                )
            }


        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks that arrive late see null and return without touching the view.
        _binding = null
    }


    private fun showDialogBerangkat() {
        // The window setup runs on every open, before the content view is replaced with a newly
        // inflated layout.
        dialogBerangkat.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogBerangkat.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogBerangkat.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new binding on each open gives a new, empty search box to go with the new adapter, so
        // no earlier filter text carries over.
        val dialogBinding = DialogTujuanBinding.inflate(inflater)
        dialogBerangkat.setContentView(dialogBinding.root)
        dialogBinding.tvTitle.text = "Pilih Keberangkatan"
        dialogBerangkat.setCancelable(true)
        dialogBerangkat.setCanceledOnTouchOutside(true)

        // filter the list as the search text changes
        dialogBinding.txtSearchHome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The adapter is assigned below, before show(), so it is non-null by the time the
                // user can type.
                adapterBerangkat!!.filter.filter(dialogBinding.txtSearchHome.text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // The adapter takes the list that dataBerangkat refers to. A successful response fills
        // that same list and refreshes the adapter, so a dialog opened before the response shows
        // the fetched agents too.
        adapterBerangkat = AdapterTujuan(
            requireContext(),
            dataBerangkat,
            object : AdapterTujuan.Listener {
                override fun onItemClick(data: AgenItem) {
                    // Updates the fields and the label and then closes the dialog. The next open
                    // rebuilds everything.
                    setBerangkat(data)
                    dialogBerangkat.dismiss()
                }

                override fun onItemRefreshed(count: Int) {
                }
            })

        dialogBinding.rvList.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        dialogBinding.rvList.layoutManager = linearLayoutManager
        dialogBinding.rvList.adapter = adapterBerangkat
        // Draws whatever dataBerangkat holds right now, which is nothing if the request has not
        // answered yet.
        adapterBerangkat?.notifyDataSetChanged()

        dialogBerangkat.show()
    }

    /**
     * Follows the same flow as showDialogBerangkat but for the destination. It sets no title text,
     * so tvTitle keeps what the layout inflates.
     */
    private fun showDialogTujuan() {
        dialogTujuan.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogTujuan.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogTujuan.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = DialogTujuanBinding.inflate(inflater)
        dialogTujuan.setContentView(dialogBinding.root)
        dialogTujuan.setCancelable(true)
        dialogTujuan.setCanceledOnTouchOutside(true)

        // filter the list as the search text changes
        dialogBinding.txtSearchHome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                adapterTujuan!!.filter.filter(dialogBinding.txtSearchHome.text.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Same rule as the departure adapter: it takes the dataTujuan list, which the response
        // fills.
        adapterTujuan = AdapterTujuan(
            requireContext(),
            dataTujuan,
            object : AdapterTujuan.Listener {
                override fun onItemClick(data: AgenItem) {
                    setTujuan(data)
                    dialogTujuan.dismiss()
                }

                override fun onItemRefreshed(count: Int) {
                }
            })

        dialogBinding.rvList.visibility = View.VISIBLE
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        dialogBinding.rvList.layoutManager = linearLayoutManager
        dialogBinding.rvList.adapter = adapterTujuan
        adapterTujuan?.notifyDataSetChanged()

        dialogTujuan.show()
    }

    private fun setBerangkat(berangkat: AgenItem) {
        // The item and its id are always set together, so the ids and codes sent by the search
        // come from the same agent as the label.
        selectedBerangkat = berangkat
        selectedBerangkatId = berangkat.id
        binding.tvBerangkat.text = berangkat.nama_agen
    }

    private fun setTujuan(tujuan: AgenItem) {
        selectedTujuan = tujuan
        selectedTujuanId = tujuan.id
        binding.tvTujuan.text = tujuan.nama_agen
    }

    /**
     * Owned by the fragment and handed to each new adapter. Only the callback below adds to it.
     */
    private var dataBerangkat : ArrayList<AgenItem> = ArrayList()
    /**
     * Fetches agents from get_tujuan with the stored token. Clearing first keeps a repeated call
     * from duplicating entries.
     */
    private fun get_berangkat_list() {
        dataBerangkat.clear()
        ApiConfig.getApiService().get_tujuan(appPref.xTokenKey.toString()).enqueue(object:
            Callback<TujuanResponse> {
            override fun onResponse(
                call: Call<TujuanResponse>,
                response: Response<TujuanResponse>
            ) {
                // A reply that comes after the view is gone has no screen to update.
                if (_binding == null) return
                if (response.isSuccessful){
                    val responseBody = response.body()

                    // A successful HTTP reply with no body does nothing and shows no message.
                    if (responseBody != null) {
                        Log.e("xlogx","" +responseBody.toString())
                        Log.e("xlogx","" +responseBody.message)

                        // Status "1" is the only case that adds data. Any other status shows the
                        // server's message and leaves the list as cleared.
                        if(responseBody.status.equals("1")){
                            dataBerangkat.addAll(responseBody.data)
                            adapterBerangkat?.notifyDataSetChanged()
                            Log.e("xlogx","AAA")
                        }else{
                            Log.e("xlogx","BBBB")
                            Toast.makeText(requireContext(), responseBody.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }else{
                    // An HTTP error status shows the status message of the response.
                    Log.e("xlogx","onFailure aa: " + response.message())
                    Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<TujuanResponse>, t: Throwable) {
                Log.e("xlogx","onFailure: jack " + t.message)
                // Transport failures show a fixed string resource, and only while the view still
                // exists.
                if (_binding != null) Toast.makeText(requireContext(), R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }

        })
    }


    private var dataTujuan : ArrayList<AgenItem> = ArrayList()
    /**
     * Makes the same request as get_berangkat_list, so both dialogs can offer the same agent set.
     * The result goes into dataTujuan and adapterTujuan.
     */
    private fun get_tujuan_list() {
            dataTujuan.clear()
            ApiConfig.getApiService().get_tujuan(appPref.xTokenKey.toString()).enqueue(object:
                Callback<TujuanResponse> {
                override fun onResponse(
                    call: Call<TujuanResponse>,
                    response: Response<TujuanResponse>
                ) {
                    // Stops before requireContext or the adapter is used once the view is gone.
                    if (_binding == null) return
                    if (response.isSuccessful){
                        val responseBody = response.body()

                        if (responseBody != null) {
                            Log.e("xlogx","" +responseBody.toString())
                            Log.e("xlogx","" +responseBody.message)

                            if(responseBody.status.equals("1")){
                                dataTujuan.addAll(responseBody.data)
                                adapterTujuan?.notifyDataSetChanged()
                                Log.e("xlogx","AAA")
                            }else{
                                Log.e("xlogx","BBBB")
                                Toast.makeText(requireContext(), responseBody.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }else{
                        Log.e("xlogx","onFailure aa: " + response.message())
                        Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<TujuanResponse>, t: Throwable) {
                    Log.e("xlogx","onFailure: jack " + t.message)
                    if (_binding != null) Toast.makeText(requireContext(), R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
                }

            })
    }

    /**
     * Shows or removes the progress bar, and GONE also frees its layout space. It goes through
     * binding, so it must run while the view exists.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
