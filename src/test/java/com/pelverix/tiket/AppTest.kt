package com.pelverix.tiket

import android.os.Looper
import backend.BackendServer
import com.google.gson.Gson
import com.pelverix.tiket.model.message.LoginMessage
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.utils.UserPref
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each test gets a fresh backend stand-in on a free port of 127.0.0.1, and the app is pointed at it. */
abstract class AppTest {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer(0).start()
        ApiConfig.baseUrl = "http://127.0.0.1:${server.port}/api-4nDr0it/"
    }

    @After
    fun stopBackend() = server.stop()

    val context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds, as callbacks arrive from other threads. */
    fun waitFor(what: String = "condition", seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Runs the main looper for a while, for replies that must not change anything. */
    fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the action with the app pointed at a port where nothing listens, as when the server is out of reach. */
    fun offline(action: () -> Unit) {
        val url = ApiConfig.baseUrl
        val closed = java.net.ServerSocket(0).use { it.localPort }
        ApiConfig.baseUrl = "http://127.0.0.1:$closed/api-4nDr0it/"
        try {
            action()
        } finally {
            ApiConfig.baseUrl = url
        }
    }

    /** Logs in through the app's own API client and keeps the session as LoginActivity does. */
    fun loginAs(username: String, password: String, device: String = "Robolectric") {
        val api = ApiConfig.getApiService()
        val login = api.agent_login(LoginMessage(username, password, device, "")).execute().body()!!
        val pref = UserPref(context)
        pref.xTokenKey = login.token
        pref.xUser = Gson().toJson(login.userItem)
        pref.xAgen = Gson().toJson(api.get_agen_info(login.token).execute().body()!!.agenItem)
    }
}
