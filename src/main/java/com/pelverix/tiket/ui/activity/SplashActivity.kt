/*
 * Shows the splash screen, waits 2 s on a background thread, then posts a version check carrying
 * the fixed version "1.0" and the stored fcmKey. Only when both the response status and
 * versionItem.status equal "1" does goToDashboard run, which waits another second and opens
 * MainActivity if a stored token exists, else LoginActivity. A transport failure reveals the retry
 * button, which hides itself and sends the same check again. appPref must be set in onCreate
 * before the thread or the button reads it.
 */
package com.pelverix.tiket.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.pelverix.tiket.databinding.ActivitySplashBinding
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.model.message.VersionCheckMessage
import com.pelverix.tiket.model.response.VersionResponse
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.login.LoginActivity
import com.pelverix.tiket.utils.UserPref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    lateinit var appPref : UserPref
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appPref = UserPref(applicationContext)
        // Sleeping on a separate thread keeps the main thread free during the 2 s delay; enqueue
        // makes the request itself asynchronous, and on Android Retrofit delivers callbacks on the
        // main thread, so onResponse may show Toasts and change views.
        object : Thread() {
            override fun run() {
                try {
                    sleep(2000)
                    getAppVersion(VersionCheckMessage("1.0",null,appPref.fcmKey
                            ,null))
                    super.run()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
        // Hiding the button first stops a second tap from sending another request while this one
        // is pending, since only onFailure shows it again.
        binding.btnRetry.setOnClickListener {
            binding.btnRetry.visibility = View.GONE
            getAppVersion(VersionCheckMessage("1.0",null,appPref.fcmKey
                    ,null))
        }
    }

    private fun getAppVersion(message: VersionCheckMessage) {
        Log.e("xlogx", "yo get app version " + message.version)
        ApiConfig.getApiService().version(message).enqueue(object : Callback<VersionResponse> {
            override fun onResponse(call: Call<VersionResponse>, response: Response<VersionResponse>) {
                if (response.isSuccessful) {
                    // A successful reply with no body ends here without routing.
                    val response = response.body() ?: return
                    Log.e("xlogx", "" + response.message)
                    // The outer status gates the whole reply; its message is shown as a Toast when
                    // it is not "1".
                    if (response.status == "1") {
                        if (response.versionItem?.status == "1") {
                            goToDashboard()
                            Log.e("xlogx", "VERSI OKE")
                        } else {
                            Log.e("xlogx", "version not okay")
                        }
                    } else {
                        Toast.makeText(applicationContext, response.message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Log.e("xlogx", "onFailure aa: " + response.message())
                }
            }

            // Only network or conversion failures land here; HTTP error codes go to onResponse and
            // leave the retry button hidden.
            override fun onFailure(call: Call<VersionResponse>, e: Throwable) {
                Log.e("xlogx", "onFailure: jack " + e.message)
                binding.btnRetry.visibility = View.VISIBLE
            }
        })
    }

    private fun goToDashboard() {
        val hasLogin: Boolean
        Log.e("xlogx", "token:" + if (appPref.xTokenKey != null) "***" else "null")
        // Example: a token of "abc" gives true, while an empty token, a missing one or the literal
        // text "null" gives false and leads to LoginActivity.
        hasLogin = appPref!!.xTokenKey?.isNotEmpty() == true && appPref!!.xTokenKey.toString() != "null"
        Log.e("xlogx", "has LOGIN???? $hasLogin")
        // Routing waits a further 1 s. finish() removes the splash so Back does not return to it.
        // A splash the user has already left with Back opens nothing.
        object : Thread() {
            override fun run() {
                try {
                    sleep(1000)
                    if (isFinishing) return
                    if (hasLogin) {
                        Log.e("xlogx", "has login? $hasLogin")
                        val user = Gson().fromJson(appPref!!.xUser, UserItem::class.java)
                        val i = Intent(this@SplashActivity, MainActivity::class.java)
                        startActivity(i)
                    } else {
                        val i = Intent(this@SplashActivity, LoginActivity::class.java)
                        startActivity(i)
                    }
                    finish()
                    super.run()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }
}
