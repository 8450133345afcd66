/*
 * Covers the screens behind the bottom navigation after sales made through the backend. These are
 * the Booking and Lunas tabs of TransactionFragment, the manifest, the sales report and the
 * account screen. menu opens a new MainActivity, selects an item and returns once that fragment
 * has a view. list finds rv_list_booking, the id every list screen here shares. Most list tests
 * also go offline once to check the gagal_terhubung toast and that the progress bar is hidden
 * again.
 */
package com.pelverix.tiket

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.pelverix.tiket.model.message.FormatKursiMessage
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.activity.SplashActivity
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.manifest.DetailManifestActivity
import com.pelverix.tiket.ui.tiket.CetakActivity
import com.pelverix.tiket.ui.tiket.CetakSingleActivity
import com.pelverix.tiket.ui.tiket.PembayaranActivity
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.dateFormatToSend
import com.pelverix.tiket.utils.now_date
import com.pelverix.tiket.utils.rupiah
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 11 to 15: bookings, paid tickets, manifest, sales report and account. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest : SellFlow() {
    /**
     * Parsed into a LocalDate so days can be added or subtracted, then turned back into ids by
     * departure.
     */
    private val today = LocalDate.parse(dateFormatToSend(now_date(), "dd-MM-yyyy"))
    /**
     * For schedule 101 and a date the result is 101- followed by the date's ISO digits without
     * dashes.
     */
    private fun departure(schedule: String, date: LocalDate) = "$schedule-" + date.toString().replace("-", "")

    @Before
    fun login() = loginAs("admin", "admin123")

    /**
     * Each call starts a new MainActivity, and the fragment is returned only once its view exists.
     */
    private fun menu(item: Int): Pair<MainActivity, Fragment> {
        val main = start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = item
        waitFor("screen") { main.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view != null }
        return main to main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
    }

    private fun list(fragment: Fragment) = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list_booking)

    /**
     * Reads the booked seats of a departure from the server, so a cancellation is checked there
     * and not only on screen.
     */
    private fun seatsTaken(departure: String) = ApiConfig.getApiService()
        .get_kursi(UserPref(context).xTokenKey!!, FormatKursiMessage(departure, "1")).execute().body()!!.data_booked_kursi.map { it.no_kursi }

    @Test
    fun bookingsLoadPageByPageCancelAndPay() {
        val tomorrow = departure("101", today.plusDays(1))
        // Books seats 1 to 4 on tomorrow's departure. The last argument is "2" for these bookings,
        // while the paid sales elsewhere use "1".
        listOf("Ani", "Budi", "Cici", "Dedi").forEachIndexed { i, name -> sellSeat(tomorrow, "${i + 1}", name, "2") }
        val (_, transaksi) = menu(R.id.menuTransaction)
        // BookingFragment is a child of the ViewPager inside TransactionFragment, so it is found
        // among the child fragments.
        val bookings = transaksi.childFragmentManager.fragments.first { it is com.pelverix.tiket.ui.transaction.BookingFragment }
        val rows = list(bookings)
        // A page holds three rows, so the fourth booking needs a second page.
        waitFor("first page") { rows.adapter?.itemCount == 3 }
        val scrolled = rows.layoutManager
        rows.smoothScrollToPosition(2)
        // Scrolling to the last row asks for the next page. Each check advances the looper 50 ms
        // so that the smooth scroll moves.
        waitFor("next page") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); rows.adapter?.itemCount == 4 }
        // the next page keeps the list where it was scrolled to
        assertTrue(scrolled === rows.layoutManager)
        // a search starts the list again from its first page, with the same text too
        val search = bookings.requireView().findViewById<android.widget.EditText>(R.id.txt_search_riwayat)
        fun search(text: String) {
            search.setText(text)
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        }
        // An empty search starts again from page one, so the count drops back from four to three.
        search("")
        waitFor("first page again") { rows.adapter?.itemCount == 3 }
        search("Budi")
        waitFor("found") { rows.adapter?.itemCount == 1 }
        assertEquals("Budi", rows.row(0).findViewById<android.widget.TextView>(R.id.tv_nama_penumpang).text.toString())
        // A failed search shows the toast and must still hide the progress bar.
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { search("") }) }
        assertEquals(View.GONE, bookings.requireView().findViewById<View>(R.id.progressBarLoading).visibility)
        search("")
        waitFor("all again") { rows.adapter?.itemCount == 3 }
        // A cancel that cannot reach the server changes nothing, so the same first row can be
        // cancelled for real below.
        offline {
            rows.row(0).findViewById<View>(R.id.btn_batal).performClick()
            assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { confirm() })
        }
        assertEquals(View.GONE, bookings.requireView().findViewById<View>(R.id.progressBarLoading).visibility)

        // the newest booking is listed first: cancel it after confirming
        rows.row(0).findViewById<View>(R.id.btn_batal).performClick()
        confirm()
        // Newest first means seat 4 is cancelled. Seats 1 to 3 stay booked, and the list shows
        // three rows.
        waitFor("cancelled") { seatsTaken(tomorrow) == listOf("1", "2", "3") && rows.adapter?.itemCount == 3 }

        // Paying the new first row, the third booking, and printing opens CetakActivity. Today's
        // paid list then holds only that passenger, which shows the payment reached the server.
        rows.row(0).findViewById<View>(R.id.btn_bayar).performClick()
        val pay = start(PembayaranActivity::class.java, started(bookings.requireActivity()))
        pay.findViewById<View>(R.id.btn_print).performClick()
        assertEquals(CetakActivity::class.java.name, started(pay).component!!.className)
        val paid = ApiConfig.getApiService().get_list_lunas(UserPref(context).xTokenKey!!,
            com.pelverix.tiket.model.message.SearchTransactionMessage(tanggal = today.toString(), page = "1", perPage = "10")).execute().body()!!.data
        assertEquals(listOf("Cici"), paid.map { it.nama_penumpang })
    }

    @Test
    fun aPaidTicketOpensAndPrintsAgain() {
        // The printer is paired before any screen opens, so the reprint below has a device.
        val printer = pairPrinter()
        // a discount above the price charges nothing
        sellSeat(departure("101", today), "5", "Eka", "1", discount = "200000")
        sellSeat(departure("101", today), "6", "Fani", "1")
        // The second tab is selected to create LunasFragment, which is then found among the child
        // fragments.
        val (main, transaksi) = menu(R.id.menuTransaction)
        transaksi.requireView().findViewById<TabLayout>(R.id.tab_layout_report).getTabAt(1)!!.select()
        val lunas = transaksi.childFragmentManager.fragments.first { it is com.pelverix.tiket.ui.transaction.LunasFragment }
        val rows = list(lunas)
        // Both paid seats of today are listed before the search narrows them to one.
        waitFor("paid tickets") { rows.adapter?.itemCount == 2 }
        val search = lunas.requireView().findViewById<android.widget.EditText>(R.id.txt_search_riwayat)
        search.setText("Eka")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor("found") { rows.adapter?.itemCount == 1 }
        // With the discount above the price, the list, the ticket and the preview must all show
        // rupiah(0).
        assertEquals(rupiah(0), rows.row(0).findViewById<android.widget.TextView>(R.id.tv_harga).text.toString())
        rows.row(0).findViewById<View>(R.id.btn_tiket).performClick()
        val paid = started(main)
        // Each ticket screen loads again from the server when it starts. So each one is first
        // tried offline with the same intent and then opened for real.
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { start(CetakActivity::class.java, paid) }) }
        val ticket = start(CetakActivity::class.java, paid)
        val tickets = ticket.findViewById<RecyclerView>(R.id.rv_tiket)
        waitFor("ticket") { tickets.adapter?.itemCount == 1 }
        assertEquals(rupiah(0), tickets.row(0).findViewById<android.widget.TextView>(R.id.tv_harga_).text.toString())
        tickets.row(0).findViewById<View>(R.id.btn_preview).performClick()
        val preview = started(ticket)
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { start(CetakSingleActivity::class.java, preview) }) }
        val single = start(CetakSingleActivity::class.java, preview)
        waitFor("ticket loaded") { single.findViewById<RecyclerView>(R.id.rv_tiket).adapter != null }
        assertEquals(rupiah(0), single.findViewById<RecyclerView>(R.id.rv_tiket).row(0).findViewById<android.widget.TextView>(R.id.tv_harga_).text.toString())
        single.findViewById<View>(R.id.btn_cetak).performClick()
        // The reprint reaches the printer and carries the ticket number.
        assertTrue(printed(printer) { it.contains("Eka") && it.endsWith("\n".repeat(6)) }.contains("TKT-"))
    }

    @Test
    fun manifestListsTodaysDeparturesAndTheirPassengers() {
        // Seat 3 is paid and seat 4 booked, and both must appear on the manifest.
        sellSeat(departure("101", today), "3", "Fajar", "1")
        sellSeat(departure("101", today), "4", "Gita", "2")
        val (main, manifest) = menu(R.id.menuManifest)
        val rows = list(manifest)
        waitFor("departures") { rows.adapter?.itemCount == 3 }
        val first = rows.row(0)
        assertEquals("JAKARTA - BANDUNG PAGI", first.findViewById<android.widget.TextView>(R.id.tv_nama_trayek).text.toString())
        // Of the first departure's 14 seats, the two sold above leave 12.
        assertEquals("14", first.findViewById<android.widget.TextView>(R.id.tv_jum_kursi).text.toString())
        assertEquals("12", first.findViewById<android.widget.TextView>(R.id.tv_sisa_kursi).text.toString())
        first.findViewById<View>(R.id.btn_detail).performClick()
        // btn_detail started DetailManifestActivity, whose intent is reused for the offline try
        // and the real start.
        val request = started(main)
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { start(DetailManifestActivity::class.java, request) }) }
        val detail = start(DetailManifestActivity::class.java, request)
        val passengers = detail.findViewById<RecyclerView>(R.id.rv_tiket)
        // The paid and the booked passenger are both listed, in seat order.
        waitFor("passengers") { passengers.adapter?.itemCount == 2 }
        assertEquals("Fajar", passengers.row(0).findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        assertEquals("Gita", passengers.row(1).findViewById<android.widget.TextView>(R.id.tv_name).text.toString())

        // the search text picks the departures
        val search = manifest.requireView().findViewById<android.widget.EditText>(R.id.txt_search_riwayat)
        // Lower-case text finds the upper-case route name, so the search ignores case.
        search.setText("yogya")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor("found") { rows.adapter?.itemCount == 1 }
        assertEquals("JAKARTA - YOGYAKARTA", rows.row(0).findViewById<android.widget.TextView>(R.id.tv_nama_trayek).text.toString())
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) }) }
        assertEquals(View.GONE, manifest.requireView().findViewById<View>(R.id.progressBarLoading).visibility)
    }

    @Test
    fun salesOfADateRangeAreShownOnTampilkan() {
        sellSeat(departure("101", today), "1", "Hani", "1")
        sellSeat(departure("101", today), "2", "Indra", "1")
        val (_, laporan) = menu(R.id.menuLaporan)
        val view = laporan.requireView()
        val rows = list(laporan)
        // The default date range includes today, so today's two sales form one row: 2 seats, with
        // a total ending in 300.000.
        view.findViewById<View>(R.id.btn_tampilkan).performClick()
        waitFor("sales") { rows.adapter?.itemCount == 1 }
        assertEquals("2", rows.row(0).findViewById<android.widget.TextView>(R.id.tv_jum_kursi).text.toString())
        assertTrue(rows.row(0).findViewById<android.widget.TextView>(R.id.tv_total_tiket).text.endsWith("300.000"))
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { view.findViewById<View>(R.id.btn_tampilkan).performClick() }) }
        assertEquals(View.GONE, view.findViewById<View>(R.id.progressBarLoading).visibility)
        // the search text picks the sales
        view.findViewById<android.widget.EditText>(R.id.txt_search_riwayat).setText("surabaya")
        view.findViewById<View>(R.id.btn_tampilkan).performClick()
        // A search text that matches no sale shows emptyView.
        waitFor("nothing found") { view.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        // Cleared so that the date-range check below depends only on the dates.
        view.findViewById<android.widget.EditText>(R.id.txt_search_riwayat).setText("")

        // a range before today sold nothing
        listOf(R.id.tv_date, R.id.tv_sampai_date).forEach { field ->
            view.findViewById<View>(field).performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            val yesterday = today.minusDays(1)
            picker.updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // A range of yesterday only holds none of today's sales, so the empty view shows.
        view.findViewById<View>(R.id.btn_tampilkan).performClick()
        waitFor("empty view") { view.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
    }

    @Test
    fun accountShowsTheAgentKeepsThePrinterAndLogsOut() {
        pairPrinter()
        // The printer library's saved preferences are cleared, so the printer is only connected by
        // picking it in the list below.
        context.getSharedPreferences("printama", android.content.Context.MODE_PRIVATE).edit().clear().commit()
        val (main, akun) = menu(R.id.menuProfile)
        val view = akun.requireView()
        fun shown(id: Int) = view.findViewById<android.widget.TextView>(id).text.toString()
        // Name and agent come from the session that loginAs stored.
        assertEquals("Budi Santoso", shown(R.id.tv_fullname))
        assertEquals("JAKARTA PULOGADUNG", shown(R.id.tv_nama_agen))
        // The head office's info text comes from the server and is shown after the Info Pusat:
        // prefix.
        waitFor("info") { shown(R.id.tv_info).startsWith("Info Pusat: setoran") }

        // Choosing 80 mm is stored at once, and a fresh account screen shows it checked.
        view.findViewById<RadioButton>(R.id.rb80).performClick()
        assertEquals("80", UserPref(context).printerModel)
        val again = menu(R.id.menuProfile).second.requireView()
        assertTrue(again.findViewById<RadioButton>(R.id.rb80).isChecked)

        view.findViewById<View>(R.id.btn_printer_settings).performClick()
        val printers = ShadowDialog.getLatestDialog() as AlertDialog
        // Picking the first bonded device connects it and shows its name.
        shadowOf(printers).clickOnItem(0)
        assertEquals("Connected to : RPP02N", shown(R.id.tv_printer_info))
        view.findViewById<View>(R.id.btn_test_printer).performClick()
        val printer = android.bluetooth.BluetoothAdapter.getDefaultAdapter().bondedDevices.first()
        // The test print must include the account name.
        assertTrue(printed(printer) { it.contains("Version 1.0") }.contains("Nama Akun : Budi Santoso"))

        // After the confirmation, logout starts SplashActivity and removes the token.
        view.findViewById<View>(R.id.btn_logout).performClick()
        confirm()
        assertEquals(SplashActivity::class.java.name, started(main).component!!.className)
        assertNull(UserPref(context).xTokenKey)
    }

    @Test
    fun grantingBluetoothShowsTheSavedPrinter() {
        pairPrinter()
        // The Bluetooth permissions are denied before the screen opens, so the screen asks for
        // them.
        shadowOf(context).denyPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN)
        val (main, akun) = menu(R.id.menuProfile)
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(context).grantPermissions(*request.requestedPermissions)
        // The result is delivered by hand with every permission granted. The saved printer must
        // then show without reopening the screen.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        assertEquals("Connected to : RPP02N", akun.requireView().findViewById<android.widget.TextView>(R.id.tv_printer_info).text.toString())
    }

    @Test
    fun leavingAScreenBeforeItsReplyComesIsSafe() {
        val main = start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavView)
        // While synchronized(server) is held, no reply can come back, so each screen is opened and
        // left with its request still pending.
        synchronized(server) {
            listOf(R.id.menuTransaction, R.id.menuManifest, R.id.menuProfile, R.id.menuLaporan).forEach {
                nav.selectedItemId = it
                shadowOf(android.os.Looper.getMainLooper()).idle()
            }
            // The last menu selected is the report, so its Tampilkan is pressed before leaving for
            // the transaction screen.
            main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView().findViewById<View>(R.id.btn_tampilkan).performClick()
            nav.selectedItemId = R.id.menuTransaction
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // the replies of the screens left come now
        idleFor(1500)
        // The late replies to screens already left must not crash or change the screen, so the
        // transaction screen is still shown.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is com.pelverix.tiket.ui.transaction.TransactionFragment)
    }

    @Test
    fun aSessionTakenOverOnAnotherDeviceCannotLogOut() {
        val (main, akun) = menu(R.id.menuProfile)
        // A logout that cannot reach the server shows the toast and keeps the session.
        offline {
            akun.requireView().findViewById<View>(R.id.btn_logout).performClick()
            assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { confirm() })
        }
        val token = UserPref(context).xTokenKey
        // Logging in as the same user from another device takes the session over, so the old token
        // no longer works.
        ApiConfig.getApiService().agent_login(com.pelverix.tiket.model.message.LoginMessage("admin", "admin123", "Tablet", "")).execute()
        akun.requireView().findViewById<View>(R.id.btn_logout).performClick()
        // The server refuses the logout with its own message, and the stored token stays.
        assertEquals("User atau passowrd salah", toastAfter { confirm() })
        assertEquals(token, UserPref(context).xTokenKey)
        // generateSequence takes every started intent until none is left, and none of them may be
        // SplashActivity.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == SplashActivity::class.java.name })
    }
}
