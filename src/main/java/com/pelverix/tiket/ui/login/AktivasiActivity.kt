/*
 * Activates an account. The user enters an activation code and a password twice. Once the input
 * passes checks for empty fields and for matching passwords, the screen posts an AktivasiMessage
 * to the API. The message carries the code, the password, the device name and the stored FCM
 * token. A reply with status "1" opens a dialog that cannot be cancelled, and pressing its OK
 * button closes the activity. Other statuses and HTTP errors show a toast. The token is fetched in
 * the background at startup and saved to UserPref.
 */
package com.pelverix.tiket.ui.login

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.pelverix.tiket.R
import com.pelverix.tiket.databinding.ActivityAktivasiBinding
import com.pelverix.tiket.databinding.DialogOkOnlyBinding
import com.pelverix.tiket.model.message.AktivasiMessage
import com.pelverix.tiket.model.response.LoginResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.UserPref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AktivasiActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAktivasiBinding
    /**
     * Created once in onCreate. showDialogOKOnly reuses this one dialog each time it runs.
     */
    lateinit var dialogOkOnly : Dialog
    lateinit var appPref: UserPref

    /**
     * Each flag records whether its field currently shows plain text. Each eye icon flips its own
     * flag.
     */
    private var isPassShow = false
    private var isPassRepeatShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAktivasiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        dialogOkOnly = Dialog(this)

        // Firebase is initialised before the messaging token is requested.
        FirebaseApp.initializeApp(this)
        initFirebaseToken()

        binding.btnChangePassword.setOnClickListener {
            val kodeAktivasi = binding.etKodeAktivasi.text.toString()
            val pass = binding.etPassword.text.toString()
            val passRepeat = binding.etPasswordRepeat.text.toString()

            // The checks run in order: the code, then both password fields, then whether they
            // match. For example, code "A1" with passwords "x" and "y" gets past the first two
            // checks and stops at "Password tidak sama".
            if(kodeAktivasi.isEmpty()) {
                Toast.makeText( applicationContext, "Kode Aktivasi tidak boleh kosong", Toast.LENGTH_SHORT).show()
            }
            else if (pass.isEmpty() || binding.etPasswordRepeat.text.toString().isEmpty()) {
                Toast.makeText( applicationContext, "Password tidak boleh kosong", Toast.LENGTH_SHORT).show()
            }

            else {
                if(pass != passRepeat) {
                    Toast.makeText( applicationContext, "Password tidak sama", Toast.LENGTH_SHORT).show()
                } else {
                    // The token request is asynchronous. A tap made before it finishes sends
                    // whatever fcmKey held before, converted to text.
                    aktivasi(kodeAktivasi, pass, appPref.fcmKey.toString())
                }
            }
        }

        binding.imgEyePass.setOnClickListener {
            Log.e("xlogx", "clicked!")
            // HideReturnsTransformationMethod shows the typed characters, and
            // PasswordTransformationMethod masks them again. The icon changes to match each state.
            if(isPassShow) {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imgEyePass.setImageResource(R.drawable.ic_eye_visible)
                Log.e("xlogx", "clicked show!")
                isPassShow = false
            } else {
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imgEyePass.setImageResource(R.drawable.ic_eye_hidden)
                Log.e("xlogx", "clicked hide!")
                isPassShow = true
            }
        }

        // Repeats the same toggle for the confirmation field, using its own flag.
        binding.imgEyeRepeat.setOnClickListener {
            Log.e("xlogx", "clicked!")
            if(isPassRepeatShow) {

                binding.etPasswordRepeat.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.imgEyeRepeat.setImageResource(R.drawable.ic_eye_visible)
                Log.e("xlogx", "clicked show!")
                isPassRepeatShow = false
            } else {
                binding.etPasswordRepeat.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imgEyeRepeat.setImageResource(R.drawable.ic_eye_hidden)
                Log.e("xlogx", "clicked hide!")
                isPassRepeatShow = true
            }
        }

    }

    /**
     * The username parameter receives the activation code from the click handler.
     */
    private fun aktivasi(username : String, password : String, fcm : String) {
        showLoading(true)

        val msg = AktivasiMessage(username, password, getDeviceName(), fcm)
        ApiConfig.getApiService().aktivasi(msg).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                // The progress bar is hidden first on every outcome, before the result is handled.
                showLoading(false)
                if(response.isSuccessful) {
                    val rsp = response.body()
                    // If the body is null, nothing is shown apart from hiding the progress bar.
                    if(rsp != null) {
                        Log.e("xlogx", "" + rsp.message)
                        // The status is compared as the string "1", not as a number.
                        if(rsp.status == "1"){
                            showDialogOKOnly(rsp.message)
                        } else {
                            Toast.makeText( applicationContext, rsp.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // A non-2xx reply shows the HTTP reason phrase from response.message().
                    Log.e("xlogx", "onFailure aa: " + response.message())
                    Toast.makeText( applicationContext, response.message(), Toast.LENGTH_SHORT).show()
                }
            }

            // Network or conversion failures are only logged. The user sees the progress bar
            // disappear and gets no message.
            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                showLoading(false)
                Log.e("xlogx", "onFailure: jack " + t.message)
            }
        })
    }
    /**
     * On each call the window is styled again and a fresh layout is inflated into the dialog.
     * Because cancelling is turned off, OK is the only way out, and it dismisses the dialog and
     * then finishes the activity.
     */
    private fun showDialogOKOnly(message : String) {
        dialogOkOnly.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_white)
        dialogOkOnly.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        dialogOkOnly.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingOkOnly = DialogOkOnlyBinding.inflate(inflater)
        dialogOkOnly.setContentView(bindingOkOnly.root)
        bindingOkOnly.txtMessage.text = message

        dialogOkOnly.setCancelable(false)
        dialogOkOnly.setCanceledOnTouchOutside(false)
        bindingOkOnly.btnOK.setOnClickListener {
            dialogOkOnly.dismiss()
            finish()
        }
        dialogOkOnly.show()
    }

    /**
     * The check uses a case-sensitive startsWith. For example, maker "Maker" with model "Maker X1"
     * gives "Maker X1", and model "X1" also gives "Maker X1".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else manufacturer + " " + model
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * On success, a non-null token overwrites appPref.fcmKey. On failure, the code initialises
     * Firebase again and does not request the token again.
     */
    private fun initFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val newToken = task.result
                if (newToken != null) {
                    Log.e("xlogx", "firebase token received")

                    appPref.fcmKey = newToken
                }
            } else
                FirebaseApp.initializeApp(this)

        }
    }
}
