/*
 * Checks that MainActivity opens on TiketFragment and that each of the four bottom-navigation
 * items puts its own fragment in fragment_container. It also checks that the last choice survives
 * recreate and that the floating button returns to TiketFragment. shown reads the class of
 * whatever fragment fills the container now. main is reassigned after recreate because the earlier
 * instance is destroyed.
 */
package com.pelverix.tiket

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelverix.tiket.ui.akun.AccountFragment
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.manifest.ManifestFragment
import com.pelverix.tiket.ui.report.PenjualanFragment
import com.pelverix.tiket.ui.transaction.TiketFragment
import com.pelverix.tiket.ui.transaction.TransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 4: the main screen's ticket button and bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class MainTest : AppTest() {
    @Test
    fun eachMenuShowsItsScreen() {
        // MainActivity needs a stored session, so loginAs runs before the activity is built.
        loginAs("agen", "agen123")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var main = controller.get()
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass
        waitFor { shown() == TiketFragment::class.java }
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        mapOf(
            R.id.menuTransaction to TransactionFragment::class.java,
            R.id.menuManifest to ManifestFragment::class.java,
            R.id.menuLaporan to PenjualanFragment::class.java,
            R.id.menuProfile to AccountFragment::class.java
        ).forEach { (item, screen) ->
            nav.selectedItemId = item
            waitFor("$screen") { shown() == screen }
        }
        // turning the phone keeps the screen shown
        main = controller.recreate().get()
        // A short idle lets the restored fragment settle, and then the last menu chosen,
        // AccountFragment, must still be shown.
        idleFor(100)
        assertEquals(AccountFragment::class.java, shown())
        // The ticket button brings back TiketFragment, which is not one of the four menu items
        // counted below.
        main.findViewById<View>(R.id.fabTicket).performClick()
        waitFor { shown() == TiketFragment::class.java }
        assertEquals(4, main.findViewById<BottomNavigationView>(R.id.bottomNavView).menu.size())
    }
}
