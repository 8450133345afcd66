/*
 * Sells a seat through the test backend and opens the ticket screens with the extras the payment
 * screen passes, then checks what reaches a paired Bluetooth printer. sold builds those extras
 * around the passenger sold. The 58 mm case goes from CetakActivity to CetakSingleActivity, reads
 * the QR image back, prints and shares. The 80 mm case sets printerModel to "80" and checks that
 * the landscape preview is printed as strips. The strip heights must add up to the preview's
 * height.
 */
package com.pelverix.tiket

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelverix.tiket.model.PenumpangItem
import com.pelverix.tiket.ui.tiket.CetakActivity
import com.pelverix.tiket.ui.tiket.CetakLandscapeActivity
import com.pelverix.tiket.ui.tiket.CetakSingleActivity
import com.pelverix.tiket.utils.UserPref
import com.pelverix.tiket.utils.dateFormatToSend
import com.pelverix.tiket.utils.now_date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 9 and 10: the paid tickets on the 58 mm and the 80 mm printer. */
@RunWith(RobolectricTestRunner::class)
class PrintTest : SellFlow() {
    /**
     * LocalDate.parse reads the same value in RecordsTest, so it is yyyy-MM-dd. Without the dashes
     * it gives the departure id 101- followed by the yyyyMMdd digits.
     */
    private val today = dateFormatToSend(now_date(), "dd-MM-yyyy")
    private val departure = "101-" + today.replace("-", "")

    /**
     * Every test sells under the admin session.
     */
    @Before
    fun login() = loginAs("admin", "admin123")

    /** A seat sold through the backend as the payment screen sells it; the ticket screen's extras. */
    private fun sold(seat: String, label: String, name: String, screen: Class<*>): Intent {
        // paid holds what the backend decided for the sale: the qrcode, the payment method and the
        // charged price. The same 20000 discount is copied into the passenger row.
        val paid = sellSeat(departure, seat, name, "1", discount = "20000")
        // The passenger row is built by position from the sale, and the intent below sets
        // need_load to false along with the route, times and class.
        val passenger = PenumpangItem("", seat, label, name, "", paid.qrcode, paid.metode_pembayaran, "0811", paid.harga_tiket, "20000", "1", "", "", "", "")
        return Intent(context, screen).putExtra("need_load", false).putExtra("data_penumpang", arrayListOf(passenger))
            .putExtra("tujuan", "BANDUNG LEUWIPANJANG").putExtra("jam_berangkat", "08:00 WIB").putExtra("berangkat", "JAKARTA PULOGADUNG")
            .putExtra("keberangkatan_id", departure).putExtra("date", today).putExtra("nama_trayek", "JAKARTA - BANDUNG PAGI").putExtra("nama_kelas", "EKSEKUTIF")
    }

    @Test
    fun aTicketOfTheListPrintsOnThe58mmPrinterAndShares() {
        val printer = pairPrinter()
        // the ticket texts that come after the ticket is drawn are drawn too
        val ticketList = sold("3", "1C", "Rina", CetakActivity::class.java)
        // The first row is bound while synchronized(server) is held, and the text check only waits
        // after the block ends. This is how the test has the ticket drawn before its info texts
        // come back.
        val list = synchronized(server) { start(CetakActivity::class.java, ticketList).also { it.findViewById<RecyclerView>(R.id.rv_tiket).row(0) } }
        val tickets = list.findViewById<RecyclerView>(R.id.rv_tiket)
        assertEquals(1, tickets.rows())
        waitFor("ticket texts") { tickets.row(0).findViewById<TextView>(R.id.tv_tiket_warning_80).text.startsWith("Hadir 30 menit") }
        val passedIn = synchronized(server) {
            // Intent(ticketList) copies every extra, and setClass only changes the target, so
            // CetakSingleActivity gets the same passenger data.
            start(CetakSingleActivity::class.java, Intent(ticketList).setClass(context, CetakSingleActivity::class.java)).also { it.findViewById<RecyclerView>(R.id.rv_tiket).row(0) }
        }
        waitFor("single ticket texts") { passedIn.findViewById<RecyclerView>(R.id.rv_tiket).row(0).findViewById<TextView>(R.id.tv_tiket_warning_80).text.startsWith("Hadir 30 menit") }
        // the ticket's QR code reads back as its ticket number
        val qr = (tickets.row(0).findViewById<ImageView>(R.id.img_qr).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // getPixels fills ARGB ints row by row, the layout RGBLuminanceSource takes.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(
            com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(qr.width, qr.height, pixels))))
        // The decoded QR text is the ticket number plus the seat and a trailing -1. The printout
        // below is only checked up to the departure part.
        assertEquals("TKT-$departure-3-1", read.text)
        tickets.row(0).findViewById<View>(R.id.btn_preview).performClick()
        // btn_preview started CetakSingleActivity. started returns that intent, and start launches
        // it.
        val single = start(CetakSingleActivity::class.java, started(list))
        waitFor("ticket loaded") { single.findViewById<RecyclerView>(R.id.rv_tiket).adapter != null }
        single.findViewById<View>(R.id.btn_cetak).performClick()
        // printed gathers printer bytes until the predicate holds, and here six trailing newlines
        // end the ticket.
        val bytes = printed(printer) { it.contains("TKT-") && it.endsWith("\n".repeat(6)) }
        assertTrue(bytes.contains("Rina"))
        assertTrue(bytes.contains("JAKARTA - BANDUNG PAGI"))
        assertTrue(bytes.contains("TKT-$departure-3"))
        assertTrue(bytes.contains("Rp130.000") || bytes.contains("130.000"))
        // The 58 mm output holds two raster images, each 300 dot rows high.
        assertEquals(listOf(300, 300), rasterHeights(bytes))

        // The width on screen is kept so that the shared PNG can be compared with it.
        val shown = laidOut(single.findViewById(R.id.rv_tiket))
        single.findViewById<View>(R.id.btn_share).performClick()
        val share = started(single)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The image is saved under MediaStore's external images and offered through a chooser as
        // image/png.
        assertTrue(image.toString().startsWith(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        val shared = context.contentResolver.openInputStream(image).use { android.graphics.BitmapFactory.decodeStream(it) }
        assertEquals(shown.width, shared.width)
    }

    @Test
    fun the80mmTicketIsPreviewedInLandscapeAndPrintedAsImageStrips() {
        // Set before the screen starts, so that the 80 mm path is taken.
        UserPref(context).printerModel = "80"
        val printer = pairPrinter()
        val screen = start(CetakLandscapeActivity::class.java, sold("4", "1D", "Dodi", CetakLandscapeActivity::class.java))
        val tickets = screen.findViewById<RecyclerView>(R.id.rv_tiket)
        waitFor("ticket loaded") { tickets.adapter?.itemCount == 1 }
        val ticket = tickets.row(0)
        val landscape = ticket.findViewById<View>(R.id.lay_tiket_landscape)
        ticket.findViewById<View>(R.id.btn_preview).performClick()
        val rotated = screen.findViewById<ImageView>(R.id.img_rotate)
        laidOut(rotated)
        // The preview is the landscape layout turned a quarter, so the bitmap's height equals the
        // layout's width.
        assertEquals(landscape.width, (rotated.drawable as android.graphics.drawable.BitmapDrawable).bitmap.height)
        screen.findViewById<View>(R.id.btn_cetak).performClick()
        // the preview is sent as strips of at most 256 dot rows, then 80 mm of paper are fed
        val strips = rasterHeights(printed(printer) { it.endsWith("\u001b\u004a\u00a0") })
        // The heights must add up to the preview's height and each must be from 1 to 256, so no
        // dot row is lost or sent twice.
        assertEquals(rotated.height, strips.sum())
        assertTrue(strips.all { it in 1..256 })
        // and the printer is let go
        val socket = printer.createRfcommSocketToServiceRecord(com.alrilia.printama.Printama.SPP_UUID)
        // Waits until the printer's socket reports that it is no longer connected.
        waitFor("printer released") { !socket.isConnected }
    }
}
