/*
 * Drives AktivasiActivity through its form against the backend that AppTest starts for each test.
 * submit fills the code and both password fields, clears recorded toasts and taps the
 * change-password button. toastAfter then runs the main looper until a toast appears and returns
 * its text. A good activation is checked two ways: the confirmation dialog's OK closes the
 * activity, and a login through the app's API client with the new password now succeeds.
 */
package com.pelverix.tiket

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelverix.tiket.model.message.LoginMessage
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.login.AktivasiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 3: activating an account with its code and a new password. */
@RunWith(RobolectricTestRunner::class)
class AktivasiTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(AktivasiActivity::class.java).setup().get() }

    private fun submit(code: String, password: String, repeat: String) {
        activity.findViewById<EditText>(R.id.et_kode_aktivasi).setText(code)
        activity.findViewById<EditText>(R.id.et_password).setText(password)
        activity.findViewById<EditText>(R.id.et_password_repeat).setText(repeat)
        // Reset just before the click, so a toast left by an earlier submit cannot satisfy the
        // wait in toastAfter.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btn_change_password).performClick()
    }

    private fun toastAfter(code: String, password: String, repeat: String): String {
        submit(code, password, repeat)
        waitFor("toast") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aValidCodeActivatesTheAccount() {
        submit("AKT-7731", "rahasia1", "rahasia1")
        // Success shows a dialog, not a toast, and it opens only once the server's reply is
        // handled on the main looper.
        waitFor("dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Akun baru sudah aktif, silahkan login", dialog.findViewById<TextView>(R.id.txtMessage).text.toString())
        dialog.findViewById<View>(R.id.btnOK).performClick()
        assertTrue(activity.isFinishing)
        // Checks the activation at the server: the account logs in with the password just set and
        // gets status "1".
        val login = ApiConfig.getApiService().agent_login(LoginMessage("baru", "rahasia1", "x", "")).execute().body()!!
        assertEquals("1", login.status)
    }

    @Test
    fun checksComeInOrderAndABadCodeIsRefused() {
        // Each case differs from the one before in one field, which shows the order of checks. An
        // empty code is reported first, then an empty password or repeat, then a mismatch. Only
        // input that passes all three reaches the server, which refuses the unknown code.
        assertEquals("Kode Aktivasi tidak boleh kosong", toastAfter("", "a", "a"))
        assertEquals("Password tidak boleh kosong", toastAfter("AKT-7731", "a", ""))
        assertEquals("Password tidak boleh kosong", toastAfter("AKT-7731", "", "a"))
        assertEquals("Password tidak sama", toastAfter("AKT-7731", "a", "b"))
        assertEquals("Kode aktivasi tidak valid", toastAfter("AKT-0000", "a", "a"))
    }
}
