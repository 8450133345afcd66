package com.pelverix.tiket

import android.content.Intent
import android.view.View
import com.pelverix.tiket.ui.activity.SplashActivity
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    private fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, launcher)
        return Robolectric.buildActivity(SplashActivity::class.java, intent.setClassName(context, launcher)).setup().get()
    }

    @Test
    fun withoutTokenTheSplashOpensLogin() {
        val splash = launch()
        assertNotNull(splash.findViewById<View>(R.id.btn_retry))
        waitFor("login screen") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
