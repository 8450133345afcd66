/*
 * Signs an agent in through three chained network calls, each started from the previous call's
 * success callback. A tap on the login button checks the fields, then check_login asks the server
 * whether the account is free; if it is, login posts the same credentials and stores the returned
 * token and user. getAgenInfo then uses that token to fetch the agent record, saves it and opens
 * MainActivity. The binding and the UserPref instance are shared by every step, and each request
 * shows the progress bar before it starts and hides it in both of its callbacks. The FCM token is
 * requested asynchronously in onCreate, so a login tapped before that request completes sends
 * whatever fcmKey UserPref already held.
 */
package com.pelverix.tiket.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.pelverix.tiket.R
import com.pelverix.tiket.databinding.ActivityLoginBinding
import com.pelverix.tiket.model.message.LoginMessage
import com.pelverix.tiket.model.response.AgenResponse
import com.pelverix.tiket.model.response.LoginResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {

  private lateinit var binding: ActivityLoginBinding
  /**
   * Created in onCreate before any listener can fire; the callbacks below write the FCM key, the
   * session token, the user JSON and the agent JSON into it.
   */
  lateinit var appPref: UserPref
  /**
   * Starts false, so the first tap on the eye icon switches the password field to plain text.
   */
  private var isPassShow = false
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityLoginBinding.inflate(layoutInflater)
    setContentView(binding.root)

    appPref = UserPref(applicationContext)
    // Runs before initFirebaseToken so that FirebaseMessaging has an initialized app to use.
    FirebaseApp.initializeApp(this)
    initFirebaseToken()
    binding.btnLogin.setOnClickListener {

      // Emptiness is checked after trimming, so a username of only spaces counts as empty.
      if (binding.etUsername.text.toString().trim().length == 0) {
        Toast.makeText(applicationContext, "Username tidak boleh kosong", Toast.LENGTH_SHORT)
          .show()
      } else if (binding.etPassword.text.toString().length == 0) {
        Toast.makeText(applicationContext, "Password tidak boleh kosong", Toast.LENGTH_SHORT)
          .show()
      } else {
        val username = binding.etUsername.text.toString().trim()
        check_login(
          username,
          binding.etPassword.text.toString(),
          appPref.fcmKey.toString()
        )
      }
    }

    binding.imgEye.setOnClickListener {
      Log.e("xlogx", "clicked!")
      // Each tap flips the transformation method, the eye icon and the flag together, so the three
      // stay in step.
      if (isPassShow) {
        binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance();
        binding.imgEye.setImageResource(R.drawable.ic_eye_visible)
        Log.e("xlogx", "clicked show!")
        isPassShow = false
      } else {
        binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance();
        binding.imgEye.setImageResource(R.drawable.ic_eye_hidden)
        Log.e("xlogx", "clicked hide!")
        isPassShow = true
      }
    }

    binding.tvKlikDisini.setOnClickListener {
      startActivity(
        Intent(
          this@LoginActivity,
          AktivasiActivity::class.java
        )
      )
    }
  }

  // Checks whether the account is already logged in on another device before the real login
  private fun check_login(username: String, password: String, fcm: String) {
    showLoading(true)

    // The device name and FCM key travel with the credentials, so the server can report the device
    // name back when the account is busy.
    ApiConfig.getApiService().check_login(
      LoginMessage(
        username,
        password,
        getDeviceName(),
        fcm
      )
    ).enqueue(object : Callback<LoginResponse> {
      override fun onResponse(
        call: Call<LoginResponse>,
        response: Response<LoginResponse>
      ) {
        showLoading(false)
        if (response.isSuccessful) {
          val result = response.body()
          if (result != null) {
            Log.e("xlogx", "" + result.message)
            // The status is compared as the string "1", and any other value only shows the
            // server's message.
            if (result.status.equals("1")) {
              val user = result.userItem
              // An is_login of "0" lets the real login go ahead; any other value blocks it and
              // names the device the server reports.
              if (user.is_login.equals("0")) {

                // The fields are read again here instead of reusing the parameters, so any edit
                // made while the request was running is what gets sent.
                val username = binding.etUsername.text.toString().trim()
                login(
                  username,
                  binding.etPassword.text.toString(),
                  appPref.fcmKey.toString()
                )
              } else {
                Toast.makeText(
                  applicationContext,
                  "Silahkan LOGOUT Terlebih dahulu pada device ${user.device_name}",
                  Toast.LENGTH_LONG
                ).show()
              }

            } else {
              Toast.makeText(applicationContext, result.message, Toast.LENGTH_SHORT).show()
            }
          }
        } else {
          // Any non-2xx reply shows the same credentials toast, while a 2xx reply with a null body
          // only hides the spinner.
          Log.e("xlogx", "onFailure aa: " + response.message())
          Toast.makeText(applicationContext, "User atau passowrd salah", Toast.LENGTH_SHORT)
            .show()
        }
      }

      // A network error hides the spinner and says that the server could not be reached.
      override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        showLoading(false)
        Log.e("xlogx", "onFailure: jack " + t.message)
        Toast.makeText(applicationContext, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
      }
    })
  }

  private fun login(username: String, password: String, fcm: String) {
    showLoading(true)

    ApiConfig.getApiService().agent_login(
      LoginMessage(
        username,
        password,
        getDeviceName(),
        fcm
      )
    ).enqueue(object : Callback<LoginResponse> {
      override fun onResponse(
        call: Call<LoginResponse>,
        response: Response<LoginResponse>
      ) {
        showLoading(false)
        if (response.isSuccessful) {
          val result = response.body()
          if (result != null) {
            Log.e("xlogx", "" + result.message)
            if (result.status.equals("1")) {
              // The token has to be stored before getAgenInfo runs, because that method reads it
              // from appPref rather than taking it as a parameter.
              appPref.xTokenKey = result.token
              // The user object is saved as a Gson JSON string, so code that reads xUser must
              // parse it back.
              val user = Gson().toJson(result.userItem)
              appPref.xUser = user
              getAgenInfo()
            } else {
              Toast.makeText(applicationContext, result.message, Toast.LENGTH_SHORT).show()
            }
          }
        } else {
          Log.e("xlogx", "onFailure aa: " + response.message())
          Toast.makeText(applicationContext, "User atau passowrd salah", Toast.LENGTH_SHORT)
            .show()
        }
      }

      override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        showLoading(false)
        Log.e("xlogx", "onFailure: jack " + t.message)
        Toast.makeText(applicationContext, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
      }
    })
  }

  fun getAgenInfo() {
    showLoading(true)
    ApiConfig.getApiService().get_agen_info(appPref.xTokenKey.toString())
      .enqueue(object : Callback<AgenResponse> {
        override fun onResponse(
          call: Call<AgenResponse>,
          response: Response<AgenResponse>
        ) {
          showLoading(false)
          if (response.isSuccessful) {
            val result = response.body()
            if (result != null) {
              val agen = Gson().toJson(result.agenItem)
              appPref.xAgen = agen

              // finish removes the login screen from the back stack once the agent data is saved.
              val intent = Intent(this@LoginActivity, MainActivity::class.java)
              startActivity(intent)
              finish()
            }
          } else {
            Log.e("xlogx", "onFailure aa: " + response.message())
            // Unlike the two login calls, a failure here shows the HTTP status message itself.
            Toast.makeText(applicationContext, response.message(), Toast.LENGTH_SHORT).show()
          }
        }

        override fun onFailure(call: Call<AgenResponse>, t: Throwable) {
          showLoading(false)
          Log.e("xlogx", "onFailure: jack " + t.message)
          Toast.makeText(applicationContext, R.string.gagal_terhubung, Toast.LENGTH_SHORT).show()
        }
      })
  }

  /**
   * The manufacturer is added only when the model does not already start with it,
   * case-sensitively: manufacturer "Acme" with model "Acme X1" gives "Acme X1", and model "X1"
   * gives "Acme X1" as well.
   */
  fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(manufacturer)) {
      model
    } else {
      "$manufacturer $model"
    }
  }

  private fun showLoading(isLoading: Boolean) {
    if (isLoading) {
      binding.progressBar.visibility = View.VISIBLE
    } else {
      binding.progressBar.visibility = View.GONE
    }
  }

  private fun initFirebaseToken() {
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      if (!task.isSuccessful) {
        // When the token task fails, Firebase is initialized again and fcmKey keeps its previous
        // value, because this listener does not retry the request.
        FirebaseApp.initializeApp(this@LoginActivity)
        return@addOnCompleteListener
      } else if (task.result != null) {
        val token = task.result
        Log.e("xlogx", "firebase token received")
        appPref.fcmKey = token
      }
    }
  }
}
