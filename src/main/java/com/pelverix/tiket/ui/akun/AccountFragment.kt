/*
 * Shows the signed-in user's account screen, filling profile and agent fields from JSON stored in
 * UserPref and loading a central notice from the API. It also lets the user pick the receipt
 * printer width, saved as printerModel, choose a Bluetooth printer through Printama, and print a
 * test slip. On Android 12 and above the Bluetooth permission is checked as the last step of
 * onViewCreated, and the saved printer is shown only once permission is held. Logout goes from a
 * confirmation dialog to an API call, and on status "1" the token is deleted and the app restarts
 * at SplashActivity in a fresh task. Each network callback returns early when the binding has
 * already been cleared.
 */
package com.pelverix.tiket.ui.akun

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alrilia.printama.Printama
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.databinding.DialogLogoutConfirmationBinding
import com.pelverix.tiket.databinding.FragmentAccountBinding
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.response.BasicResponse
import com.pelverix.tiket.model.response.InfoResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.activity.SplashActivity
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.camelCase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the async callbacks test it for null
     * before touching any view.
     */
    private var _binding: FragmentAccountBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated, so showLogoutDialog must not run before that or the lateinit
     * access throws.
     */
    lateinit var dialogLogoutConfirmation: Dialog
    /**
     * Assigned in onCreateView, which runs before onViewCreated and before any callback that reads
     * it.
     */
    lateinit var appPref: UserPref


    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this fragment's Bluetooth
     * request.
     */
    private val BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE = 1



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        val root: View = binding.root
        appPref= UserPref(requireContext())

        return root
    }
    private fun checkBluetoothConnectPermission() {
        // Below S (Android 12), which has no runtime Bluetooth permissions, the check is skipped
        // and the saved printer is read straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // Permission is not granted
            val SCAN_PERMISSIONS = arrayOf<String>(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            )

            // Asks for both scan and connect together; the answer arrives in
            // onRequestPermissionsResult, not here.
            requestPermissions(
                SCAN_PERMISSIONS,
                BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE
            )
            Log.e("xlogx", "PERMISSONA NOT GRANTED")
        } else {
            // Permission has already been granted
            Log.e("xlogx", "Permissiona granted !")

            getSavedPrinter()
        }


    }
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE) {
            // An empty result array counts as denied; only entry 0 is read, which is
            // BLUETOOTH_SCAN in the order requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("xlogx", "YOYO granted")
                getSavedPrinter()
            } else {
                Log.e("xlogx", "YOYO DENIED")

            }
        }
    }
    private fun getSavedPrinter(){
        // When no printer is saved, nothing is written and the printer label keeps its layout
        // text.
        if(  Printama.with(requireContext()).connectedPrinter!=null) {
            Log.e("xlogx","PRINTER nooot nulll ");
            val device = Printama.with(requireContext()).connectedPrinter
            Log.e("xlogx","savedxxx : "+device)
            Log.e("xlogx","savedxxx : "+device.name)
            Log.e("xlogx","savedxxx : "+device.address)
            Log.e("xlogx","savedxxx : "+device.type)
            Log.e("xlogx","savedxxx uuids : "+device.uuids)
            binding.tvPrinterInfo.text = "Connected to : ${device.name}"

        }else{
            Log.e("xlogx","PRINTER NULL");
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // use below line to get connected printer name
        val connectedPrinterName = Printama.getPrinterResult(resultCode, requestCode, intent)
        showResult(connectedPrinterName)
    }

    private fun showResult(printerName: String) {
        binding.tvPrinterInfo.text = "Connected to : $printerName"
    }

    private fun showPrinterList() {
        // The callback receives the chosen printer's name, shows it as a toast and writes it into
        // the same label that getSavedPrinter fills.
        Printama.showPrinterList(requireActivity(), R.color.colorAccent) { printerName ->
            Toast.makeText(requireContext(), printerName, Toast.LENGTH_SHORT).show()
            binding.tvPrinterInfo.text = "Connected to : $printerName"

        }
    }

    private fun showLogoutDialog() {
        // Window background, fullscreen flag and wrap-content size are set on the shared dialog
        // before its content is replaced.
        dialogLogoutConfirmation.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogLogoutConfirmation.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogLogoutConfirmation.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A new binding is inflated on each call, and setContentView swaps it into the one reused
        // Dialog, so listeners from earlier openings are not kept.
        val dialogCleanBinding = DialogLogoutConfirmationBinding.inflate(
            requireActivity().getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
        )
        dialogLogoutConfirmation.setContentView(dialogCleanBinding.root)

        dialogLogoutConfirmation.setCancelable(true)
        dialogLogoutConfirmation.setCanceledOnTouchOutside(true)



        dialogCleanBinding.btnLogoutConfirmationCancel.setOnClickListener {
            dialogLogoutConfirmation.dismiss()
        }

        // The dialog is closed first, then logout_app shows the progress bar while the server
        // request runs.
        dialogCleanBinding.btnLogoutConfirmationYes.setOnClickListener {
            dialogLogoutConfirmation.dismiss()
            logout_app()
        }
        dialogLogoutConfirmation.show()
    }

    /**
     * Called only after the server confirms logout; NEW_TASK with CLEAR_TASK empties the back
     * stack so Back cannot return to this screen, and any failure to start the activity is only
     * printed.
     */
    fun logout() {
        if (UserPref(requireContext()).xTokenKey != null) {
            UserPref(requireContext()).deleteToken()
        }


        try {
            startActivity(
                Intent(requireActivity(), SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            requireActivity().finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user fields are read without a null check, so xUser must hold valid user JSON here.
        val gs = Gson().fromJson(appPref.xUser, UserItem::class.java)
        dialogLogoutConfirmation = Dialog(requireActivity())
        // Runs asynchronously; the notice text fills in later, after the profile fields below are
        // set.
        getInfo()
        binding.tvUsername.setText(gs.username)
        binding.tvFullname.setText(camelCase(gs.full_name))

        binding.tvAddress.setText(gs.address)
        binding.tvPhone.setText(gs.phone)

        // Gson returns null for null or empty input, which is why the agent block is guarded; when
        // it runs, the agent address replaces the user address.
        val agen = Gson().fromJson(appPref.xAgen, AgenItem::class.java)
        if (agen != null) {
            binding.tvNamaAgen.setText(agen.nama_agen)
            binding.tvAddress.setText(agen.alamat)
            binding.tvPhoneAgen.setText(agen.tlp)

        }
        Log.e("xlogx","agen ${agen?.nama_agen} - ${agen?.nama_pemilik} printerModel ${appPref.printerModel}")

        // An empty printerModel checks rb55, the default logged as 58; any other value, such as
        // "80", checks rb80.
        if(appPref.printerModel=="") {
            binding.rb55.isChecked = true
            binding.rb80.isChecked = false
        }else{
            binding.rb55.isChecked = false
            binding.rb80.isChecked = true

        }
        // Listeners are attached after the initial state is set, so restoring the saved choice
        // does not write it back to UserPref.
        binding.rb55.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                Log.e("xlogx","update ke model default 58  !!!")
                appPref.printerModel= ""

            }
        }
        binding.rb80.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                Log.e("xlogx","update ke model 80 !!!")
                appPref.printerModel= "80"

            }
        }
        binding.btnLogout.setOnClickListener {
            showLogoutDialog()
        }

        binding.btnTestPrinter.setOnClickListener {
            printTest()

        }

        binding.btnPrinterSettings.setOnClickListener {
            showPrinterList()

        }
        // This label text is also printed on the test slip.
        binding.tvVersion.setText("Version 1.0")
        // Called last, so the binding is ready when getSavedPrinter writes the printer label.
        checkBluetoothConnectPermission()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets late network callbacks detect that the view is gone.
        _binding = null
    }

    companion object {
        fun newInstance() =
            AccountFragment().apply {

            }
    }


    /**
     * A null token becomes the text "null" through toString and is still sent to the server.
     */
    private fun logout_app() {
        showLoading(true)
        val client = ApiConfig.getApiService().logout(appPref.xTokenKey.toString())
        client.enqueue(object : Callback<BasicResponse> {
            override fun onResponse(
                call: Call<BasicResponse>,
                response: Response<BasicResponse>
            ) {
                // A reply that comes after the view is gone has no screen to update.
                if (_binding == null) return
                showLoading(false)

                if (response.isSuccessful) {

                    val result = response.body()
                    if (result != null) {
                        Log.e("xlogx", result.message.toString())
                        // Only status "1" ends the session locally; any other status keeps the
                        // user signed in and shows the server's message.
                        if (result.status == "1") {
                            logout()

                        } else {
                            Toast.makeText(
                                requireContext(),
                                result.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    // Any non-success HTTP code shows this fixed message in place of the server
                    // text.
                    Toast.makeText(requireContext(), "User atau passowrd salah", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onFailure(call: Call<BasicResponse>, t: Throwable) {
                if (_binding == null) return
                // The progress bar is hidden before the connection-error toast, so the screen does
                // not stay in a loading state.
                showLoading(false)

                Log.e("xlogx", "onFailure: jack " + t.message)
                Toast.makeText(requireContext(), R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
            }
        })


    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            // Used by both requests, so whichever callback finishes first hides the bar.
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
    private fun printTest() {
        // The logo vector is drawn into a bitmap once, before connecting, so the print callback
        // only sends data.
        val bitmap= Printama.getBitmapFromVector(context,R.drawable.logo_splash)
        Printama.with(requireContext())
            .connect({ printama ->
                printama.printImage(bitmap, 300, Printama.LEFT)
                printama.setSmallText()
                printama.addNewLine(1)
                printama.printTextln("Nama Akun : ${binding.tvFullname.text}")
                printama.addNewLine(1)
                printama.printTextln(binding.tvVersion.text.toString(), Printama.LEFT)
                // Twelve blank lines in total feed the paper past the cutter before the connection
                // is closed.
                printama.addNewLine(4)
                printama.addNewLine(4)
                printama.addNewLine(4)
                printama.close()
            }, { errorMessage ->
                Toast.makeText(
                    requireContext(),
                    errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            })


    }

    /**
     * The notice is saved to infoPusat before it is shown, so the last fetched text stays stored.
     */
    fun getInfo() {
        showLoading(true)
        val client = ApiConfig.getApiService().get_info(appPref.xTokenKey.toString())


        client.enqueue(object : Callback<InfoResponse> {
            override fun onResponse(
                call: Call<InfoResponse>,
                response: Response<InfoResponse>
            ) {
                if (_binding == null) return
                showLoading(false)

                if (response.isSuccessful) {

                    val result = response.body()
                    if (result != null) {
                        appPref.infoPusat = result.infoItem.isi_pesan
                        // The stored value is read back and rendered as HTML markup instead of
                        // plain text.
                        binding.tvInfo.setText(Html.fromHtml( appPref.infoPusat))


                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT)
                        .show()
                }


            }

            // A failed notice request is only logged, unlike logout, which also shows a toast.
            override fun onFailure(call: Call<InfoResponse>, t: Throwable) {
                if (_binding == null) return
                showLoading(false)

                Log.e("xlogx", "onFailure: jack " + t.message)
            }
        })


    }
}
