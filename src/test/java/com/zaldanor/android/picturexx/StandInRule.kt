package com.zaldanor.android.picturexx

import android.os.Looper
import apistandin.ApiStandIn
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The API stand-in on the port the app's config names, for each test. */
class StandInRule : ExternalResource() {
    lateinit var server: ApiStandIn

    public override fun before() {
        server = ApiStandIn.start(8090)
    }

    override fun after() = server.stop()
}

/** Runs the main looper until cond holds, for work that comes back from other threads. */
fun idleUntil(timeoutMs: Long = 10_000, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!cond() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
