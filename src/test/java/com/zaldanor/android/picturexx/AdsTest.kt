/*
 * Robolectric tests of the rewarded-ad gate in front of AI photo generation. Before each test the
 * editor is opened in a ContainerActivity with no free generations left and a prompt already
 * typed, so a tap on generate must go through the ad path. Each test then prepares the ad object
 * and the PersistData daily counters and checks where the tap leads through tapGenerateAndWait.
 * The last-shown timestamp and the today count together decide whether the remove-ads popup comes
 * first.
 */
package com.zaldanor.android.picturexx

import android.app.Activity
import android.os.Looper
import android.view.View
import com.anythink.core.api.ATSDK
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoEditFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoShareFragment
import com.zaldanor.android.picturexx.ui.dialog.RemoveAdDialogFragment
import com.zaldanor.android.ui.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val standIn = StandInRule()

    private lateinit var editor: AiPhotoEditFragment

    @Before
    fun openEditorWithNoFreeGenerationLeft() {
        // Zero free generations means the generate tap cannot create anything without an ad.
        PersistData.set("key_create_times_left", 0)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiPhotoEditFragment.open(host, "test", null)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        editor = container.supportFragmentManager.fragments.filterIsInstance<AiPhotoEditFragment>().single()
        // The style list having items shows that the presets have loaded, and only then is the
        // prompt typed.
        idleUntil { (editor.binding.styleRv.adapter?.itemCount ?: 0) > 0 }
        editor.binding.promptEt.setText("a red fox")
    }

    /**
     * Each call makes a new ad object on the placement id read from app config.
     */
    private fun ad() = ATRewardVideoAd(editor.requireContext(), AppContext.getConfig("TOPON_REWARD_AD_PLACEMENT_ID"))

    private fun tapGenerateAndWait(): String? {
        editor.binding.generateBt.performClick()
        val activity = shadowOf(editor.requireActivity())
        // The wait ends once an activity was started or a second fragment, such as a dialog, was
        // added to the activity's fragment manager.
        idleUntil { activity.peekNextStartedActivity() != null || editor.requireActivity().supportFragmentManager.fragments.size > 1 }
        // Returns the container_fragment extra when the started intent has one, else the started
        // activity's class name. It returns null when nothing started, which is the case when a
        // popup appears instead.
        return activity.nextStartedActivity?.let { it.getStringExtra("container_fragment") ?: it.component!!.className }
    }

    @Test
    fun theAppInitialisesTheAdSdkWithItsIds() {
        // Initialisation is expected from app start-up alone, with the initialise event logged
        // under the LogUtils tag.
        assertTrue(ATSDK.isInitialized())
        assertTrue(ShadowLog.getLogsForTag("LogUtils").any { it.msg.contains("adspage_initialize_click") })
    }

    @Test
    fun theAdsRewardAndCloseResumeTheGeneration() {
        ad().load()
        // With the ad loaded, the reward and close lead on to the result page.
        assertEquals(AiPhotoShareFragment::class.java.name, tapGenerateAndWait())
    }

    @Test
    fun anAdThatIsNotReadyOpensThePaywall() {
        // show is called without a load, so the ad is not ready and the tap is expected to open
        // the paywall activity.
        ad().show(editor.requireActivity())
        assertEquals(Vip10001AActivity::class.java.name, tapGenerateAndWait())
    }

    @Test
    fun theFifthAdOfTheDayComesAfterTheRemoveAdsPopupAndEachButtonDoesItsJob() {
        // Last shown now with a count of four today, so the next ad is the fifth of the same day.
        PersistData.set("reward_ad_last_shown_ts", System.currentTimeMillis())
        PersistData.set("reward_ad_today_shown_count", 4)
        ad().load()
        // Null means no activity started, because the remove-ads popup was added instead.
        assertNull(tapGenerateAndWait())
        val fm = editor.requireActivity().supportFragmentManager
        val popup = fm.fragments.filterIsInstance<RemoveAdDialogFragment>().single()
        // Watching the ad from the popup goes on to the result page.
        popup.binding.tvWatchAd.performClick()
        val activity = shadowOf(editor.requireActivity())
        idleUntil { activity.peekNextStartedActivity() != null }
        assertEquals(AiPhotoShareFragment::class.java.name, activity.nextStartedActivity.getStringExtra("container_fragment"))
    }

    @Test
    fun theRemoveAdsButtonOpensThePaywallAndBackDismisses() {
        PersistData.set("reward_ad_last_shown_ts", System.currentTimeMillis())
        PersistData.set("reward_ad_today_shown_count", 4)
        ad().load()
        tapGenerateAndWait()
        val fm = editor.requireActivity().supportFragmentManager
        // Remove ads starts the paywall activity directly.
        fm.fragments.filterIsInstance<RemoveAdDialogFragment>().single().binding.tvRemoveAds.performClick()
        assertEquals(Vip10001AActivity::class.java.name, shadowOf(editor.requireActivity()).nextStartedActivity.component!!.className)

        // The count is set back to four so the second tap meets the popup again. The looper is
        // then advanced one second before that tap.
        PersistData.set("reward_ad_today_shown_count", 4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapGenerateAndWait()
        val popup = fm.fragments.filterIsInstance<RemoveAdDialogFragment>().single()
        // Back removes the popup from the fragment manager without starting anything.
        popup.binding.flBack.performClick()
        idleUntil { !popup.isAdded }
        assertTrue(!popup.isAdded)
    }

    @Test
    fun aNewDaysFirstAdCountsAsTheFirst() {
        // The last ad was shown two days ago, so the stored four belongs to an earlier day. After
        // this ad the count therefore reads 1, not 5.
        PersistData.set("reward_ad_last_shown_ts", System.currentTimeMillis() - 2 * 24 * 3600_000L)
        PersistData.set("reward_ad_today_shown_count", 4)
        ad().load()
        tapGenerateAndWait()
        assertEquals(1, PersistData["reward_ad_today_shown_count", 0])
    }
}
