/*
 * Covers the launch path. The first MainActivity start opens NsfwContentWarningActivity as an age
 * gate. Either gate button stores the shown flag, logs its event, runs the callback given to open,
 * and closes the gate; later starts skip it. The file then checks the home shell's tabs, back
 * handling, pro button and settings button. The gate flag is read through NSFWController, so
 * startShell sets it beforehand, and the gate tests clear it or build MainActivity without it.
 */
package com.zaldanor.android.picturexx

import android.app.Activity
import android.view.View
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.controller.NSFWController
import com.zaldanor.android.picturexx.ui.home.MainActivity
import com.zaldanor.android.picturexx.ui.home.MainFragment
import com.zaldanor.android.picturexx.ui.nsfw.NsfwContentWarningActivity
import com.zaldanor.android.picturexx.ui.settings.CustomSettingFragment
import com.zaldanor.android.ui.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * first throws if MainActivity holds no MainFragment, so a test fails early when the shell is
     * not attached.
     */
    private fun shell(activity: MainActivity) = activity.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment

    @Test
    fun firstStartShowsTheAgeGateThenTheShellAndTheNextStartGoesStraightToIt() {
        // Built directly rather than through startShell, so the flag is unset and the gate is
        // expected.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val gateIntent = shadowOf(first.get()).nextStartedActivity
        assertEquals(NsfwContentWarningActivity::class.java.name, gateIntent.component!!.className)
        val gate = Robolectric.buildActivity(NsfwContentWarningActivity::class.java, gateIntent).setup()
        gate.get().findViewById<View>(R.id.bt_over18).performClick()
        assertTrue(gate.get().isFinishing)
        // Passing the gate must leave the first MainActivity with its shell resumed.
        assertTrue(shell(first.get()).isResumed)

        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The flag stored by the gate means a second start records no activity.
        assertNull(shadowOf(second.get()).nextStartedActivity)
    }

    @Test
    fun eachAgeGateButtonLogsStoresTheFlagRunsTheNextStepAndCloses() {
        for ((button, event) in listOf(R.id.bt_over18 to "welcomepage_over18_click", R.id.bt_uner18 to "welcomepage_under18_click")) {
            // The flag is cleared on each pass, so both buttons are tested against a gate not yet
            // seen.
            com.zaldanor.android.core.utils.data.PersistData.set("nsfwActivityShowed", null)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            var next = 0
            NsfwContentWarningActivity.open(host) { next++ }
            val gate = Robolectric.buildActivity(NsfwContentWarningActivity::class.java, shadowOf(host).nextStartedActivity).setup()
            // Back is expected to be ignored, so the gate can only close through one of its
            // buttons.
            gate.get().onBackPressed()
            assertFalse(gate.get().isFinishing)
            gate.get().findViewById<View>(button).performClick()
            assertEquals(1, next)
            assertTrue(gate.get().isFinishing)
            assertTrue(NSFWController.isNSFWActivityShowed())
            assertTrue(ShadowLog.getLogsForTag("LogUtils").any { it.msg.contains(event) })
            // Destroying the gate before the next pass keeps the two passes from sharing one live
            // activity.
            gate.pause().stop().destroy()
        }
    }

    @Test
    fun theAgeGateRecreatedOnARotationStillRunsTheNextStep() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var next = 0
        NsfwContentWarningActivity.open(host) { next++ }
        val gate = Robolectric.buildActivity(NsfwContentWarningActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        // After recreate, the callback given to open must still be reached, and only once.
        gate.recreate()
        gate.get().findViewById<View>(R.id.bt_over18).performClick()
        assertEquals(1, next)
    }

    @Test
    fun aTabTapSwitchesThePageAndTheTabIsKeptAcrossARestart() {
        val first = startShell()
        // ll_menu2 is expected to move the pager to index 1; the restart below expects that index
        // back.
        shell(first.get()).binding.menuBar.findViewById<View>(R.id.ll_menu2).performClick()
        assertEquals(1, shell(first.get()).binding.vp.currentItem)
        first.pause().stop().destroy()

        val again = startShell()
        assertEquals(1, shell(again.get()).binding.vp.currentItem)
    }

    @Test
    fun backOnCreateReturnsHomeAndTwoBacksOnHomeFinish() {
        val main = startShell().get()
        shell(main).binding.menuBar.findViewById<View>(R.id.ll_menu2).performClick()
        // The first back from tab 1 returns to tab 0. On tab 0, one back leaves the activity open
        // and a second finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, shell(main).binding.vp.currentItem)
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun proOpensThePaywallAndIsHiddenForAVip() {
        val main = startShell().get()
        val pro = shell(main).binding.flPro
        pro.performClick()
        assertEquals(Vip10001AActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        asVip {
            // The pro button hides once the purchase made by asVip turns the user VIP.
            idleUntil { pro.visibility == View.GONE }
            assertEquals(View.GONE, pro.visibility)
        }
    }

    @Test
    fun settingsOpensTheSettingsScreen() {
        val main = startShell().get()
        shell(main).binding.ivSettings.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val settings = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<CustomSettingFragment>().single()
        assertTrue(fragment.binding.setLanguageItem.isShown)
    }
}
