/*
 * Drives the app's launcher activity under Robolectric and checks which screen SplashActivity
 * starts next: login with no stored token, main after loginAs, none after back is pressed, and
 * login after a failed network call is retried. Each test builds the splash through launch, then
 * reads the started activity from the splash's shadow.
 */
package com.pelverix.tiket

import android.content.Intent
import android.view.View
import backend.BackendServer
import com.pelverix.tiket.ui.activity.SplashActivity
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1: the launcher checks the version, then routes by the stored token. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The launcher is resolved from the manifest's MAIN/LAUNCHER intent, so the assertion
        // below fails if another activity becomes the launcher.
        val launcher = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        return Robolectric.buildActivity(SplashActivity::class.java, intent.setClassName(context, launcher)).setup().get()
    }

    private fun nextScreen(splash: SplashActivity): String {
        // Routing happens after delays, so this polls first; peek leaves the recorded start in
        // place, and the next line then consumes it.
        waitFor("next screen") { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun withoutTokenTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, nextScreen(launch()))
    }

    @Test
    fun withTokenTheSplashOpensMain() {
        loginAs("agen", "agen123")
        assertEquals(MainActivity::class.java.name, nextScreen(launch()))
    }

    @Test
    fun backOnTheSplashOpensNoScreenLater() {
        val splash = launch()
        splash.onBackPressed()
        // the version check waits 2 s and the routing 1 s more
        idleFor(4000)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun afterANetworkFailureRetryShowsAndRetries() {
        // The port is kept so the server restarted below listens where the app already connects,
        // while the stopped server makes the first call fail.
        val port = server.port
        server.stop()
        val splash = launch()
        val retry = splash.findViewById<View>(R.id.btn_retry)
        waitFor("retry button") { retry.visibility == View.VISIBLE }
        server = BackendServer(port).start()
        retry.performClick()
        // The click hides the retry button at once, before any reply arrives.
        assertEquals(View.GONE, retry.visibility)
        assertEquals(LoginActivity::class.java.name, nextScreen(splash))
    }
}
