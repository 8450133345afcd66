package com.pelverix.tiket

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrilia.printama.Printama
import com.pelverix.tiket.ui.home.MainActivity
import com.pelverix.tiket.ui.tiket.PilihKursiActivity
import com.pelverix.tiket.ui.tiket.SearchResultActivity
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Steps of the selling screens, each through the app's own views and the intents it starts. */
abstract class SellFlow : AppTest() {
    fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    fun started(from: Activity): Intent {
        waitFor("next screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        waitFor("toast") { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    fun RecyclerView.row(position: Int): View {
        waitFor("row $position") {
            measure(View.MeasureSpec.makeMeasureSpec(320 * 3, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
            findViewHolderForAdapterPosition(position) != null
        }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun RecyclerView.rows(): Int {
        waitFor("list") { adapter != null }
        return adapter!!.itemCount
    }

    /** Picks an agent in the picker that the row opens, by typing into the picker's filter. */
    fun pick(main: Activity, row: Int, name: String) {
        // the picker shows the agents fetched before it opens
        waitFor("agents") {
            main.findViewById<View>(row).performClick()
            val shown = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount > 0
            if (!shown) ShadowDialog.getLatestDialog().dismiss()
            shown
        }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.txt_search_home).setText(name)
        val list = dialog.findViewById<RecyclerView>(R.id.rv_list)
        waitFor("filtered agents") { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
    }

    /** The trip search on the main screen; returns the request it starts. */
    fun search(destination: String, passengers: Int, origin: String? = null): Intent {
        val main = start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        origin?.let { pick(main, R.id.lay_berangkat, it) }
        pick(main, R.id.lay_tujuan, destination)
        repeat(passengers - 1) { main.findViewById<View>(R.id.imgPlus).performClick() }
        main.findViewById<View>(R.id.btn_cari).performClick()
        return started(main)
    }

    fun results(intent: Intent): SearchResultActivity = start(SearchResultActivity::class.java, intent).also {
        waitFor("search results") { it.findViewById<View>(R.id.progressBar).visibility == View.GONE && it.findViewById<RecyclerView>(R.id.rv_list_tiket).adapter != null || it.findViewById<View>(R.id.layNotFound).visibility == View.VISIBLE }
    }

    fun seats(results: SearchResultActivity, trip: Int): PilihKursiActivity {
        results.findViewById<RecyclerView>(R.id.rv_list_tiket).row(trip).performClick()
        return start(PilihKursiActivity::class.java, started(results))
    }

    /** Taps seat column 1..5 of a seat-map row and waits for the server's answer. */
    fun tapSeat(activity: PilihKursiActivity, row: Int, column: Int) {
        val ids = intArrayOf(R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5)
        activity.findViewById<RecyclerView>(R.id.rv_pilih_kursi).row(row).findViewById<View>(ids[column - 1]).performClick()
        waitFor("seat answer") { activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    /** Runs frames until the view has been laid out, as it has before a person taps near it. */
    fun laidOut(view: View): View {
        waitFor("layout") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); view.width > 0 }
        return view
    }

    /** The heights of the ESC/POS raster images (GS v 0) in what was printed. */
    fun rasterHeights(printed: String): List<Int> =
        printed.split("\u001d\u0076\u0030").drop(1).map { it[3].code + it[4].code * 256 }

    /** A seat held and then booked ("2") or paid ("1") through the backend, as the payment screen does it. */
    fun sellSeat(departure: String, seat: String, name: String, status: String, discount: String = ""): com.pelverix.tiket.model.response.BookResponse {
        val api = com.pelverix.tiket.network.ApiConfig.getApiService()
        val token = com.pelverix.tiket.utils.UserPref(context).xTokenKey!!
        api.book_kursi(token, com.pelverix.tiket.model.message.BookKursiMessage(departure, "", seat, "", "", "150000", "", "")).execute()
        return api.update_penumpang(token, com.pelverix.tiket.model.message.UpdatePenumpangMessage(
            departure, "", seat, null, name, "0811", "1", discount, "", "", "150000", "", null, status)).execute().body()!!
    }

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun confirm(): Dialog {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnLogoutConfirmationYes).performClick()
        return dialog
    }

    /** A paired printer, chosen as the app's printer, with the Bluetooth permissions granted. */
    fun pairPrinter(): BluetoothDevice {
        shadowOf(context).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(device).setName("RPP02N")
        shadowOf(adapter).setBondedDevices(setOf(device))
        context.getSharedPreferences("printama", Context.MODE_PRIVATE).edit().putString("printer_address", device.address).commit()
        return device
    }

    /** The bytes the printer has received, read as a device reads them until they hold what is expected. */
    fun printed(device: BluetoothDevice, until: (String) -> Boolean): String {
        val sink = shadowOf(device.createRfcommSocketToServiceRecord(Printama.SPP_UUID)).outputStreamSink
        val received = ByteArrayOutputStream()
        Thread {
            val buffer = ByteArray(4096)
            try {
                while (true) {
                    val n = sink.read(buffer)
                    if (n < 0) break
                    synchronized(received) { received.write(buffer, 0, n) }
                }
            } catch (e: java.io.IOException) {
                // the printing side has finished and gone
            }
        }.apply { isDaemon = true }.start()
        fun text() = synchronized(received) { received.toString(Charsets.ISO_8859_1.name()) }
        waitFor("printed bytes", seconds = 20) { until(text()) }
        return text()
    }
}
