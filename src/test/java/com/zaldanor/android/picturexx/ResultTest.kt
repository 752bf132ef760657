/*
 * Exercises the AI photo result screen. Each test opens AiPhotoShareFragment inside
 * ContainerActivity with an image served by the rule's ApiStandIn server. It then taps buttons and
 * checks the intents started, what is written to MediaStore and PersistData, and what is logged.
 * StandInRule starts that server before each test and sets the framework clock to real time, so
 * checks that depend on the day agree with the app. VIP-only paths run inside asVip, and work from
 * other threads is awaited with idleUntil.
 */
package com.zaldanor.android.picturexx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoShareFragment
import com.zaldanor.android.picturexx.ui.dialog.AiPhotoTemplateFragment
import com.zaldanor.android.picturexx.ui.dialog.SurveyAlertDialogFragment
import com.zaldanor.android.picturexx.utils.NPSManager
import com.zaldanor.android.ui.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import storereview.ReviewManager

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    @get:Rule
    val standIn = StandInRule()

    private val entity = GenerateAiPhotoEntity("a knight", "3:4", "character", null, null, 4, null, false, 2, 0, 1)

    /**
     * Opens the page through its own entry point, then builds ContainerActivity from the intent
     * the host recorded. Robolectric only records started activities, so the test has to build it.
     * The controller is returned so a test can drive the lifecycle, and single() fails unless
     * exactly one share fragment is attached.
     */
    private fun openResult(): Pair<ActivityController<ContainerActivity>, AiPhotoShareFragment> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiPhotoShareFragment.open(host, "test", standIn.server.baseUrl() + "images/style4.png", entity)
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        return controller to controller.get().supportFragmentManager.fragments.filterIsInstance<AiPhotoShareFragment>().single()
    }

    /**
     * Takes the next recorded start off the queue, so each call sees a later start; null means
     * nothing was started.
     */
    private fun started(result: AiPhotoShareFragment): Intent? = shadowOf(result.requireActivity()).nextStartedActivity

    @Test
    fun theFirstBackOfADayOpensThePaywallAndClosesOnReturnLaterBacksCloseAtOnce() {
        val (controller, result) = openResult()
        assertTrue(result.binding.logoTv.isShown)
        result.binding.backIv.performClick()
        assertEquals(Vip10001AActivity::class.java.name, started(result)!!.component!!.className)
        assertFalse(result.requireActivity().isFinishing)
        // Pausing and resuming acts as the return from the paywall, which is when the page is
        // expected to finish.
        controller.pause().resume()
        assertTrue(result.requireActivity().isFinishing)

        // A second open on the same day must not show the paywall again, so back finishes at once.
        val (_, again) = openResult()
        again.binding.backIv.performClick()
        assertTrue(again.requireActivity().isFinishing)
    }

    @Test
    fun saveWritesThePictureToTheAlbumAndSaveWithoutWatermarkOpensThePaywallForANonVip() {
        val (_, result) = openResult()
        // Outside asVip the user is non-VIP, so saving is expected to open the paywall instead of
        // saving.
        result.binding.saveBt.performClick()
        assertEquals(Vip10001AActivity::class.java.name, started(result)!!.component!!.className)
        asVip {
            assertFalse(result.binding.logoTv.isShown)
            result.binding.downloadIv.performClick()
            val resolver = shadowOf(result.requireContext().contentResolver)
            // The insert happens off the main thread, so the test polls until the resolver's
            // shadow records it.
            idleUntil { resolver.insertStatements.isNotEmpty() }
            val saved = resolver.insertStatements.single()
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
            assertEquals("Pictures/GlamU", saved.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        }
    }

    @Test
    fun shareSendsThePictureThroughTheShareSheet() {
        val (_, result) = openResult()
        result.binding.shareIv.performClick()
        val activity = shadowOf(result.requireActivity())
        // The chooser is started after asynchronous work, so the test waits with peek, which does
        // not consume it, then takes it.
        idleUntil { activity.peekNextStartedActivity() != null }
        val chooser = activity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://"))
    }

    @Test
    fun feedbackIsStoredAndHidesBothButtons() {
        val (_, result) = openResult()
        result.binding.dislikeIv.performClick()
        assertFalse(result.binding.likeIv.isShown || result.binding.dislikeIv.isShown)
        // Each default is the opposite of the expected value, so a missing key fails instead of
        // passing.
        assertEquals(false, PersistData["ai_photo_result_feedback_last_result", true])
        assertEquals(1, PersistData["ai_photo_result_feedback_bad_times", 0])
    }

    @Test
    fun regenerateReplacesTheImageWithANewOneFromTheStandIn() = asVip {
        val (_, result) = openResult()
        result.binding.generateBt.performClick()
        // The regenerated image is detected through the LogUtils line naming its target URL under
        // the server's generated/ path.
        idleUntil { ShadowLog.getLogsForTag("LogUtils").any { it.msg.contains("target=" + standIn.server.baseUrl() + "generated/") } }
        assertTrue(ShadowLog.getLogsForTag("LogUtils").any { it.msg.contains("target=" + standIn.server.baseUrl() + "generated/") })
    }

    @Test
    fun aRegenerationWithoutNetworkShowsTheNoNetworkError() = asVip {
        val (_, result) = openResult()
        // Stopping the server before the click makes the regeneration request fail with no
        // connection.
        standIn.server.stop()
        result.binding.generateBt.performClick()
        // A lambda, not a value, because the error view is added to loadingView only after the
        // failure arrives.
        val error = { result.binding.loadingView.findViewWithTag<View>("tagError") }
        idleUntil { error()?.isShown == true }
        assertEquals(result.getString(R.string.aipage_error_nonet_text), error()!!.findViewById<TextView>(R.id.info_tv).text.toString())
    }

    @Test
    fun aRecommendedTileOpensItsTemplateAndClosesThePage() {
        // the home feed has cached the groups
        com.zaldanor.android.picturexx.repository.GroupRepository.getAiPhotoGroupsSync()
        val (_, result) = openResult()
        idleUntil { result.binding.aflRecommendContainer.childCount > 0 }
        // Two tiles are expected from the cached groups. The first opens AiPhotoTemplateFragment
        // with style id 5 and finishes the page.
        assertEquals(2, result.binding.aflRecommendContainer.childCount)
        result.binding.aflRecommendContainer.getChildAt(0).performClick()
        val intent = started(result)!!
        assertEquals(AiPhotoTemplateFragment::class.java.name, intent.getStringExtra("container_fragment"))
        assertEquals(5, intent.getBundleExtra("container_args")!!.getInt("arg_ai_photo_style_id"))
        assertTrue(result.requireActivity().isFinishing)
    }

    @Test
    fun theNpsSurveyShowsOnceAfterThreeSecondsAndStoresTheAnswer() {
        val (_, result) = openResult()
        val fm = result.requireActivity().supportFragmentManager
        // The 6 second limit leaves room past the three second delay named in the test for the
        // survey.
        idleUntil(6_000) { fm.fragments.any { it is SurveyAlertDialogFragment } }
        val survey = fm.fragments.filterIsInstance<SurveyAlertDialogFragment>().single()
        survey.binding.tvGood.performClick()
        assertEquals(true, NPSManager.npsResult)
    }

    @Test
    fun theReviewComesOnTheGenerationCountTheAbTestNamesUnlessTheLastFeedbackWasBad() {
        val before = ReviewManager.getLaunchCount()
        // Both keys are set before the page opens; with generateCount at 3, the test expects
        // exactly one review launch.
        PersistData.set("key_nps_shown_ts", 1L)
        PersistData.set("generateCount", 3)
        openResult()
        idleUntil { ReviewManager.getLaunchCount() > before }
        assertEquals(before + 1, ReviewManager.getLaunchCount())

        // A bad last feedback must stop the review, so the second open leaves the count unchanged.
        // idle() drains the looper instead of waiting on something that should not happen.
        PersistData.set("ai_photo_result_feedback_last_result", false)
        openResult()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, ReviewManager.getLaunchCount())
    }
}
