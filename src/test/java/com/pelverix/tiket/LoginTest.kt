/*
 * Checks LoginActivity end to end against the test backend. A good login must store the token,
 * user and agent in UserPref, start MainActivity and finish, and the log must show neither the
 * password nor the token. Each refusal must show its own toast and store nothing. login fills both
 * fields and taps the button. toastAfter clears recorded toasts, runs the action and waits for a
 * new toast, so the text it returns belongs to that action. The eye icon and the activation link
 * need no server reply.
 */
package com.pelverix.tiket

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.gson.Gson
import com.pelverix.tiket.model.AgenItem
import com.pelverix.tiket.model.UserItem
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.login.AktivasiActivity
import com.pelverix.tiket.ui.login.LoginActivity
import com.pelverix.tiket.utils.UserPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Job 2: logging in, and the link to job 3. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(LoginActivity::class.java).setup().get() }

    private fun login(username: String, password: String) {
        activity.findViewById<EditText>(R.id.et_username).setText(username)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<android.view.View>(R.id.btn_login).performClick()
    }

    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitFor("toast") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun goodCredentialsKeepTheSessionAndOpenMain() {
        login("agen", "agen123")
        // MainActivity is started from the login reply, so the looper runs until a start is
        // recorded. peek leaves the intent in place for the next line to take.
        waitFor("main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val pref = UserPref(context)
        assertTrue(pref.xTokenKey!!.isNotEmpty())
        assertEquals("agen", Gson().fromJson(pref.xUser, UserItem::class.java).username)
        // The agent is the one fetched after login, read back with Gson in the same JSON form the
        // app wrote.
        assertEquals("BANDUNG LEUWIPANJANG", Gson().fromJson(pref.xAgen, AgenItem::class.java).nama_agen)
        assertTrue(activity.isFinishing)
        // the log holds no request or response body, so neither the password nor the token
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("agen123") || it.msg.contains(pref.xTokenKey!!) })
    }

    @Test
    fun aServerOutOfReachIsTold() {
        // offline points ApiConfig at a closed port for this login only, so the failed connection
        // must show the gagal_terhubung string.
        assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { offline { login("agen", "agen123") } })
    }

    @Test
    fun refusalsAreToldAndKeepNoSession() {
        assertEquals("Username tidak boleh kosong", toastAfter { login("", "x") })
        // Spaces alone count as empty, so the username is trimmed before it is checked.
        assertEquals("Username tidak boleh kosong", toastAfter { login("   ", "x") })
        assertEquals("Password tidak boleh kosong", toastAfter { login("agen", "") })
        assertEquals("Username atau password salah", toastAfter { login("agen", "salah") })
        // The session is opened from another device and only the local token is dropped. The
        // server still holds that login, so this login is refused and the message names the other
        // device.
        loginAs("agen", "agen123", device = "Samsung A50")
        UserPref(context).deleteToken()
        assertEquals("Silahkan LOGOUT Terlebih dahulu pada device Samsung A50", toastAfter { login("agen", "agen123") })
        // A refusal stores no token and starts no screen.
        assertNull(UserPref(context).xTokenKey)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theEyeShowsAndHidesThePassword() {
        val password = activity.findViewById<EditText>(R.id.et_password)
        val eye = activity.findViewById<android.view.View>(R.id.imgEye)
        // The first tap shows the password as plain text, and the second masks it again.
        eye.performClick()
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        eye.performClick()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun theLinkOpensActivation() {
        activity.findViewById<android.view.View>(R.id.tv_klik_disini).performClick()
        assertEquals(AktivasiActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
