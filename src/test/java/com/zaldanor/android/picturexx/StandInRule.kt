package com.zaldanor.android.picturexx

import android.os.Looper
import android.os.SystemClock
import apistandin.ApiStandIn
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.picturexx.controller.NSFWController
import com.zaldanor.android.picturexx.payment.skumanager.SkuManager
import com.zaldanor.android.picturexx.ui.home.MainActivity
import com.zaldanor.app.BuildConfig
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storebilling.setStoreBillingPaid
import java.net.URL
import java.time.Duration

/**
 * The API stand-in on the port the app's config names, for each test. The framework's clock is set
 * to the real time, which the app's own code reads, so both agree on what day it is.
 */
class StandInRule : ExternalResource() {
    lateinit var server: ApiStandIn

    public override fun before() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        server = ApiStandIn.start(URL(BuildConfig.HOST).port)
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

/**
 * Runs block with the user VIP, having bought a plan through the app's own route with the billing
 * stand-in set to paid; after it the stand-in answers unpaid again and the user is non-VIP.
 */
fun <T> asVip(block: () -> T): T {
    setStoreBillingPaid(true)
    GuidePurchaseRequest(SkuManager.closeRetainSku()).post()
    idleUntil { AppViewModel.isVip() }
    try {
        return block()
    } finally {
        backToUnpaid()
    }
}

/** Sets the billing stand-in back to unpaid, with nothing bought, and the user back to non-VIP. */
fun backToUnpaid() {
    setStoreBillingPaid(false)
    AppViewModel.getInstance().setVipInfo(AppViewModel.VipInfo(false))
    idleUntil { !AppViewModel.isVip() }
}

/** Starts the launcher as on any start after the first, with the age gate already passed. */
fun startShell(): ActivityController<MainActivity> {
    NSFWController.setNSFWActivityShowed()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}
