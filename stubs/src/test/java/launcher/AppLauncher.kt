/*
 * Starts the app in its host: the backend stand-in on 127.0.0.1 (port from backend.port), then
 * SplashActivity launched under Robolectric as a launcher starts it, followed to the screen it
 * routes to; that screen is named and saved as target/screen.png. Not part of the default test
 * run: mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import com.pelverix.tiket.network.ApiConfig
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        val server = BackendServer().start()
        ApiConfig.baseUrl = "http://127.0.0.1:${server.port}/api-4nDr0it/"
        val app = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcherName = app.packageManager.resolveActivity(main, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcherName) as Class<Activity>, main.setClassName(app, launcherName)).setup().get()
        println("Started ${splash.javaClass.simpleName}")
        val end = System.currentTimeMillis() + 15_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash routed nowhere")
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = screen.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The splash routed to ${screen.javaClass.simpleName}; screen saved as ${file.absolutePath}")
        server.stop()
    }
}
