/*
 * Drives the billing pages under Robolectric. It checks which activity the billing route starts
 * for a page id, what prices each page shows, and how the purchase, restore, free-trial and close
 * buttons change AppViewModel's VIP state and the page. setStoreBillingPaid switches purchase
 * answers between paid and unpaid. Answers that arrive later are awaited with idleUntil, which
 * pumps the main looper until a condition holds or a timeout passes.
 */
package com.zaldanor.android.picturexx

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zaldanor.android.detain.memo26893.activity.Detain26893BActivity
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.guide.memo12763.activity.Vip12763AActivity
import com.zaldanor.android.guide.memo50552.activity.Vip50552AActivity
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storebilling.setStoreBillingPaid

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Runs after every test, pass or fail, so a test that set billing to paid or made the user VIP
     * leaves neither behind.
     */
    @After
    fun unpaid() = backToUnpaid()

    /**
     * Posts a billing request for page and returns the class name of the started activity, read
     * from the shadow of a freshly set-up host; component!! fails the test if the intent names no
     * component.
     */
    private fun route(page: String?): String {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        OpenBillingActivityRequest("test", page, 20).post()
        return shadowOf(host).nextStartedActivity.component!!.className
    }

    @Test
    fun theRouteOpensTheDefaultPageAndAPageNamedById() {
        // The page id from AbtestManager is expected to route to Vip10001AActivity; the other two
        // ids name their activity directly.
        assertEquals(Vip10001AActivity::class.java.name, route(com.zaldanor.android.picturexx.utils.AbtestManager.getInAppConversionPage()))
        assertEquals(Vip50552AActivity::class.java.name, route("50552A"))
        assertEquals(Detain26893BActivity::class.java.name, route("26893B"))
    }

    @Test
    fun thePagesShowTheStoresPrices() {
        val vip10001 = Robolectric.buildActivity(Vip10001AActivity::class.java).setup().get()
        assertEquals("Yearly USD 49.99", vip10001.activityPurchase1Binding.yearTv.text.toString())
        assertEquals("Save 80%", vip10001.activityPurchase1Binding.saveTv.text.toString())
        val vip12763 = Robolectric.buildActivity(Vip12763AActivity::class.java).setup().get()
        assertTrue(vip12763.findViewById<TextView>(R.id.tv_price).text.contains("USD39.99"))
        val detain = Robolectric.buildActivity(Detain26893BActivity::class.java).setup().get()
        assertEquals("Then USD 49.99/year, cancel anytime", detain.findViewById<TextView>(R.id.detain_memo26893_tv_then_year_price).text.toString())
    }

    @Test
    fun aPurchaseAnsweredUnpaidLeavesTheUserNonVipAndThePageOpen() {
        val page = Robolectric.buildActivity(Vip10001AActivity::class.java).setup().get()
        page.activityPurchase1Binding.flContinue.performClick()
        // A bounded 500 ms wait for a condition that should never hold, giving an unpaid answer
        // time to arrive before the asserts.
        idleUntil(500) { AppViewModel.isVip() }
        assertFalse(AppViewModel.isVip())
        assertFalse(page.isFinishing)
    }

    @Test
    fun aPaidPurchaseMakesTheUserVipAndClosesThePageAndRestoreFindsIt() {
        setStoreBillingPaid(true)
        val page = Robolectric.buildActivity(Vip10001AActivity::class.java).setup().get()
        page.activityPurchase1Binding.weekLl.performClick()
        idleUntil { AppViewModel.isVip() }
        assertTrue(AppViewModel.isVip())
        assertTrue(page.isFinishing)

        // VIP is cleared while billing still answers paid, so the restore below can only make the
        // user VIP again by finding the earlier purchase.
        AppViewModel.getInstance().setVipInfo(AppViewModel.VipInfo(false))
        idleUntil { !AppViewModel.isVip() }
        val again = Robolectric.buildActivity(Vip50552AActivity::class.java).setup().get()
        again.findViewById<View>(R.id.restore_tv).performClick()
        idleUntil { AppViewModel.isVip() }
        assertTrue(AppViewModel.isVip())
    }

    @Test
    fun restoreWithNothingBoughtLeavesTheUserNonVipAndCloseCloses() {
        val page = Robolectric.buildActivity(Vip10001AActivity::class.java).setup().get()
        page.activityPurchase1Binding.restoreTv.performClick()
        idleUntil(500) { AppViewModel.isVip() }
        assertFalse(AppViewModel.isVip())
        page.activityPurchase1Binding.closeIv.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theFreeTrialSwitchChangesTheTextsAndTheSkuBought() {
        setStoreBillingPaid(true)
        val page = Robolectric.buildActivity(Vip12763AActivity::class.java).setup().get()
        // Setting isChecked directly is expected to fire the switch's listener, which swaps the
        // button and price texts.
        page.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.sc_checked).isChecked = true
        assertEquals(page.getString(R.string.bui_memo12763_text_start_free_trial), page.findViewById<TextView>(R.id.tv_start).text.toString())
        assertTrue(page.findViewById<TextView>(R.id.tv_price).text.startsWith("3 days free"))
        page.findViewById<View>(R.id.tv_start).performClick()
        // restore() is expected to list only sub_yearly_7dt, showing the switched-on trial picked
        // that SKU.
        assertEquals(listOf("sub_yearly_7dt"), storebilling.StoreBilling.restore())
    }

    @Test
    fun theBackgroundVideoThatIsMissingHidesItsPlayer() {
        val page = Robolectric.buildActivity(Vip10001AActivity::class.java).setup().get()
        // The container's first child is taken as the player, expected to be hidden once its video
        // cannot be loaded.
        val player = page.activityPurchase1Binding.flVideoContainer.getChildAt(0)
        idleUntil { player.visibility == View.GONE }
        assertEquals(View.GONE, player.visibility)
    }
}
