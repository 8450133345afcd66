/*
 * Drives the selling screens under Robolectric through the SellFlow helpers. The search on the
 * main screen yields an intent, and the results screen is started with it. A tapped trip gives the
 * seat-map intent, tapped seats are held on the backend, and the pay button opens the payment
 * screen. Server state is checked by calling the API service directly with the stored user's
 * token. So every `loginAs` changes whose seats, bookings and agent the later calls and screens
 * see, and `printerModel` decides which ticket screen print opens.
 */
package com.pelverix.tiket

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.model.message.BookKursiMessage
import com.pelverix.tiket.model.message.FormatKursiMessage
import com.pelverix.tiket.network.ApiConfig
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.tiket.CetakActivity
import com.pelverix.tiket.ui.tiket.CetakLandscapeActivity
import com.pelverix.tiket.ui.tiket.PembayaranActivity
import com.pelverix.tiket.ui.tiket.SearchResultActivity
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.now_date
import com.pelverix.tiket.utils.dateFormatToSend
import com.pelverix.tiket.utils.rupiah
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 5 to 8: from the trip search to the payment. */
@RunWith(RobolectricTestRunner::class)
class SellTest : SellFlow() {
    /**
     * Formatted as dd-MM-yyyy so it matches the `date` extra the search sends, and it is also the
     * date the booking list is filtered by.
     */
    private val today = dateFormatToSend(now_date(), "dd-MM-yyyy")

    /**
     * Runs before each test, so every test starts as the admin user; a test that logs in as
     * someone else stays that user for the helpers it calls afterwards.
     */
    @Before
    fun login() = loginAs("admin", "admin123")

    /**
     * Reads the departure's held seats straight from the backend with the current user's token;
     * `!!` fails the test if the reply has no body.
     */
    private fun seatsHeld(departure: String) = ApiConfig.getApiService()
        .get_kursi(UserPref(context).xTokenKey!!, FormatKursiMessage(departure, "1")).execute().body()!!.data_booked_kursi

    @Test
    fun searchSendsTheChosenTripRequest() {
        // the destination picker opened before the agents arrive shows them when they do
        val main = synchronized(server) {
            // The start and the click on the destination row both run while this thread holds the
            // lock on `server`; the wait for agents comes only after the lock is released.
            start(MainActivity::class.java, android.content.Intent(context, MainActivity::class.java))
                .also { it.findViewById<View>(R.id.lay_tujuan).performClick() }
        }
        waitFor("agents") { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount > 0 }
        // Closed without choosing, so no destination is set, and the search button must refuse
        // with a toast.
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("JAKARTA PULOGADUNG", text(main, R.id.tv_berangkat))
        assertEquals("Silahkan pilih tujuan terlebih dahulu", toastAfter { main.findViewById<View>(R.id.btn_cari).performClick() })
        // Twelve taps up stop at 10 and twelve taps down stop at 1, so the passenger count stays
        // within 1..10.
        repeat(12) { main.findViewById<View>(R.id.imgPlus).performClick() }
        assertEquals("10", text(main, R.id.tv_num_passenger))
        repeat(12) { main.findViewById<View>(R.id.imgMinus).performClick() }
        assertEquals("1", text(main, R.id.tv_num_passenger))

        // a level-2 user may sell from another agent
        val request = search("surabaya", 3, origin = "bandung")
        assertEquals(SearchResultActivity::class.java.name, request.component!!.className)
        assertEquals("2", request.getStringExtra("id_berangkat"))
        assertEquals("BDG", request.getStringExtra("kode_berangkat"))
        assertEquals("4", request.getStringExtra("id_tujuan"))
        assertEquals("SBY", request.getStringExtra("kode_tujuan"))
        assertEquals("3", request.getStringExtra("jum_pesan_kursi"))
        assertEquals(today, request.getStringExtra("date"))

        // any other user sells from their own agent only
        loginAs("agen", "agen123")
        val fixed = start(MainActivity::class.java, android.content.Intent(context, MainActivity::class.java))
        // Clears dialogs left over from starting the screen, so a null latest dialog proves the
        // origin row opened no picker.
        ShadowDialog.reset()
        fixed.findViewById<View>(R.id.lay_berangkat).performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("BANDUNG LEUWIPANJANG", text(fixed, R.id.tv_berangkat))

        // so does a stored user without a level
        val pref = UserPref(context)
        // Drops `user_akses` from the stored user JSON; the search below sets no origin, so BDG
        // can only come from the user's own agent.
        pref.xUser = com.google.gson.JsonParser.parseString(pref.xUser).asJsonObject.apply { remove("user_akses") }.toString()
        assertEquals("BDG", search("surabaya", 1).getStringExtra("kode_berangkat"))

        // With the connection failing, just starting the main screen shows the connection-failure
        // toast.
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { start(MainActivity::class.java, android.content.Intent(context, MainActivity::class.java)) }) }
    }

    @Test
    fun resultsKeepTripsWithEnoughSeatsAndShowTheAdjustedPrice() {
        // the night bus has 6 seats, the morning bus 14
        val results = results(search("bandung", 7))
        val list = results.findViewById<RecyclerView>(R.id.rv_list_tiket)
        // Seven passengers rule out the six-seat night bus, so one row is left.
        assertEquals(1, list.rows())
        assertEquals("JAKARTA - BANDUNG PAGI", list.row(0).findViewById<TextView>(R.id.tv_nama_trayek).text.toString())
        assertEquals(View.GONE, results.findViewById<View>(R.id.layNotFound).visibility)

        val adjusted = results(search("yogya", 1)).findViewById<RecyclerView>(R.id.rv_list_tiket).row(0)
        // Only the price's ending is compared, and the label next to it must be visible for this
        // trip.
        assertTrue(adjusted.findViewById<TextView>(R.id.tv_harga).text.endsWith("275.000"))
        assertEquals(View.VISIBLE, adjusted.findViewById<View>(R.id.tv_label_naik).visibility)

        // The search itself stops at 10 passengers, so the extra is overwritten with 15
        // afterwards; no trip has that many seats, and the not-found layout shows.
        assertEquals(View.VISIBLE, results(search("yogya", 10).putExtra("jum_pesan_kursi", "15")).findViewById<View>(R.id.layNotFound).visibility)
        assertEquals(rupiah(0), rupiah(null))

        val request = search("bandung", 1)
        // The request is built while online, so only loading the results runs offline.
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { start(SearchResultActivity::class.java, request) }) }
    }

    @Test
    fun theSeatMapShowsEachColumnByItsOwnCode() {
        // the night bus's first row is 1, -, "", 2, 3: only the columns without a seat are hidden
        val night = seats(results(search("bandung", 1)), 1).findViewById<RecyclerView>(R.id.rv_pilih_kursi).row(0)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.lay_seat1, R.id.lay_seat2, R.id.lay_seat3, R.id.lay_seat4, R.id.lay_seat5).map { night.findViewById<View>(it).visibility })

        // a row view that showed the door row shows a seat row whole again
        val map = seats(results(search("bandung", 1)), 0).findViewById<RecyclerView>(R.id.rv_pilih_kursi)
        // Waits for the adapter to be attached before it is cast.
        map.rows()
        val adapter = map.adapter as com.pelverix.tiket.adapter.AdapterKursi
        // A holder made outside the list is bound first to position 2, the door row, and then to
        // position 0, so the second binding must undo what the first one hid.
        val holder = adapter.createViewHolder(map, 1)
        adapter.bindViewHolder(holder, 2)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.tv_pintu1).visibility)
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.lay_seat1).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_pintu1).visibility)
    }

    @Test
    fun choosingSeatsHoldsThemOnTheServer() {
        val seats = seats(results(search("bandung", 2)), 0)
        // The departure id is taken from the seat screen's own intent, so the backend can be
        // queried for the same trip.
        val departure = seats.intent.getStringExtra("keberangkatan_id")!!
        assertEquals("Pilih kursi untuk penumpang", toastAfter { seats.findViewById<View>(R.id.btn_bayar).performClick() })
        tapSeat(seats, 0, 1)
        assertEquals(listOf("1"), seatsHeld(departure).map { it.no_kursi })
        assertTrue(text(seats, R.id.tv_total_harga).endsWith("150.000"))

        // a seat another agent holds is refused
        loginAs("agen", "agen123", "Other")
        val other = UserPref(context).xTokenKey!!
        // The other agent books seat "2" directly through the API, so the admin's fresh seat
        // screen finds it already taken.
        ApiConfig.getApiService().book_kursi(other, BookKursiMessage(departure, "2", "2", "1B", "12", "150000", "2", "14")).execute()
        loginAs("admin", "admin123")
        val again = seats(results(search("bandung", 2)), 0)
        assertEquals("Sudah Terjual/Terboking Oleh Agen lain. ", toastAfter { tapSeat(again, 0, 2) })

        // delete-all releases this agent's seats, back releases and leaves
        tapSeat(again, 0, 4)
        again.findViewById<View>(R.id.btn_hapus).performClick()
        confirm()
        waitFor("seats released") { seatsHeld(departure).map { it.no_kursi } == listOf("2") }
        tapSeat(again, 1, 1)
        again.onBackPressed()
        confirm()
        waitFor("back releases") { seatsHeld(departure).map { it.no_kursi } == listOf("2") && again.isFinishing }

        // a seat that could not be booked is not counted
        val third = seats(results(search("bandung", 1)), 0)
        // The hold fails offline, so paying afterwards still finds no chosen seat.
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { tapSeat(third, 0, 1) }) }
        assertEquals("Pilih kursi untuk penumpang", toastAfter { third.findViewById<View>(R.id.btn_bayar).performClick() })
    }

    private fun payment(passengers: Int, row: Int = 0): PembayaranActivity {
        val seats = seats(results(search("bandung", passengers)), 0)
        (1..passengers).forEach { tapSeat(seats, row, if (it < 3) it else it + 1) }
        seats.findViewById<View>(R.id.btn_bayar).performClick()
        return start(PembayaranActivity::class.java, started(seats))
    }

    private fun fill(payment: PembayaranActivity, row: Int, name: String, phone: String) {
        // `row` lays the list out first, so the passenger's view holder exists before its fields
        // are set.
        val view = payment.findViewById<RecyclerView>(R.id.rv_list_penumpang).row(row)
        view.findViewById<EditText>(R.id.et_nama_penumpang).setText(name)
        view.findViewById<EditText>(R.id.et_telp).setText(phone)
    }

    @Test
    fun paymentChecksEachPassengerAndBooks() {
        val payment = payment(2)
        val list = payment.findViewById<RecyclerView>(R.id.rv_list_penumpang)
        // The checks run in order: the name of 1A, then the name of 1B, then the phone of 1B,
        // which are columns 1 and 2 of seat row 0.
        assertEquals("Harap isi nama penumpang kursi 1A", toastAfter { payment.findViewById<View>(R.id.btn_booking).performClick() })
        fill(payment, 0, "Rina", "0811")
        assertEquals("Harap isi nama penumpang kursi 1B", toastAfter { payment.findViewById<View>(R.id.btn_booking).performClick() })
        fill(payment, 1, "Dodi", "")
        assertEquals("Harap isi telp kursi 1B", toastAfter { payment.findViewById<View>(R.id.btn_booking).performClick() })
        // copy-down fills the rows below from the first
        list.row(0).findViewById<android.widget.CheckBox>(R.id.ckCopy).performClick()
        waitFor("copied") { list.row(1).findViewById<EditText>(R.id.et_nama_penumpang).text.toString() == "Rina" }
        // a second tap before the replies sends the passengers again, and the main screen opens once
        payment.findViewById<View>(R.id.btn_booking).performClick()
        payment.findViewById<View>(R.id.btn_booking).performClick()
        // `started` returns the first screen started; after 500 ms of idling no second start is
        // queued.
        assertEquals(MainActivity::class.java.name, started(payment).component!!.className)
        idleFor(500)
        assertNull(shadowOf(payment).nextStartedActivity)
        val bookings = ApiConfig.getApiService().get_list_booking(UserPref(context).xTokenKey!!,
            com.pelverix.tiket.model.message.SearchTransactionMessage(tanggal = today, page = "1", perPage = "10")).execute().body()!!.data
        // Both bookings carry "Rina" because the copy-down overwrote the second passenger's
        // "Dodi".
        assertEquals(listOf("Rina", "Rina"), bookings.map { it.nama_penumpang })
    }

    @Test
    fun aReusedPassengerRowChangesOnlyThePassengerItShows() {
        val payment = payment(2)
        fill(payment, 0, "Rina", "0811")
        fill(payment, 1, "Dodi", "0812")
        val list = payment.findViewById<RecyclerView>(R.id.rv_list_penumpang)
        // Marks row 0 for down payment, so rebinding must bring that choice back for its own
        // passenger only.
        list.row(0).findViewById<View>(R.id.rbPanjar).performClick()
        val adapter = list.adapter as com.pelverix.tiket.adapter.AdapterPenumpang
        val holder = adapter.createViewHolder(list, 0)
        // Binding 0, 1 and then 0 again must leave the first passenger's name and radio state, not
        // the last one shown.
        listOf(0, 1, 0).forEach { adapter.bindViewHolder(holder, it) }
        assertEquals("Rina", holder.etNama.text.toString())
        assertTrue(holder.rbPanjar.isChecked)

        // the first row is open again after the view showed a copied, locked row
        list.row(0).findViewById<android.widget.CheckBox>(R.id.ckCopy).performClick()
        // After the copy, row 1 shows locked fields, and binding row 0 into the same holder must
        // enable them again.
        adapter.bindViewHolder(holder, 1)
        assertTrue(!holder.etNama.isEnabled)
        adapter.bindViewHolder(holder, 0)
        assertTrue(holder.etNama.isEnabled)
    }

    @Test
    fun aLevel0UserGetsNoDiscountField() {
        val seats = seats(results(search("bandung", 2)), 0)
        tapSeat(seats, 0, 1)
        tapSeat(seats, 0, 2)
        seats.findViewById<View>(R.id.btn_bayar).performClick()
        // The payment request is built as admin; the newly activated user `baru` then opens the
        // payment screen with it, and neither row shows the discount field.
        val request = started(seats)
        ApiConfig.getApiService().aktivasi(com.pelverix.tiket.model.message.AktivasiMessage("AKT-7731", "baru123")).execute()
        loginAs("baru", "baru123")
        val list = start(PembayaranActivity::class.java, request).findViewById<RecyclerView>(R.id.rv_list_penumpang)
        assertEquals(listOf(View.GONE, View.GONE), (0..1).map { list.row(it).findViewById<View>(R.id.lay_diskon).visibility })
    }

    @Test
    fun printPaysAndOpensTheTicketScreenOfThePrinterModel() {
        val payment = payment(1)
        fill(payment, 0, "Rina", "0811")
        // a booking that could not be sent leaves print to print
        offline { assertEquals(context.getString(R.string.gagal_terhubung), toastAfter { payment.findViewById<View>(R.id.btn_booking).performClick() }) }
        payment.findViewById<View>(R.id.btn_print).performClick()
        val tickets = started(payment)
        assertEquals(CetakActivity::class.java.name, tickets.component!!.className)
        val paid = (tickets.getSerializableExtra("data_penumpang") as ArrayList<*>)[0] as com.pelverix.tiket.model.PenumpangItem
        // Printing pays the seat: the passenger handed to the ticket screen has a code starting
        // with "TKT-" and the method "Lunas".
        assertTrue(paid.qrcode.startsWith("TKT-"))
        assertEquals("Lunas", paid.metode_pembayaran)

        // With printer model "80", print opens the landscape ticket screen; seat row 1 is used
        // because the first seat of row 0 was paid above.
        UserPref(context).printerModel = "80"
        val landscape = payment(1, row = 1)
        fill(landscape, 0, "Dodi", "0812")
        landscape.findViewById<View>(R.id.btn_print).performClick()
        assertEquals(CetakLandscapeActivity::class.java.name, started(landscape).component!!.className)
    }
}
