package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import apistandin.ApiStandIn
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.ui.home.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a user would, in Robolectric: the API stand-in on loopback, then the
 * launcher. It answers the age gate and writes a picture of each screen under target/.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val standIn = ApiStandIn.start(java.net.URL(com.zaldanor.app.BuildConfig.HOST).port)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            val gateIntent = shadowOf(main.get()).nextStartedActivity
            val gate = Robolectric.buildActivity(Class.forName(gateIntent.component!!.className).asSubclass(Activity::class.java), gateIntent).setup()
            picture(gate.get(), "start-age-gate.png")
            gate.get().findViewById<android.view.View>(R.id.bt_over18).performClick()
            gate.pause().stop().destroy()
            // the feed and its pictures come from the stand-in over loopback
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                Thread.sleep(50)
            }
            picture(main.get(), "start-main.png")
        } finally {
            standIn.stop()
        }
    }

    private fun picture(activity: Activity, name: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target", name).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $file")
    }
}
