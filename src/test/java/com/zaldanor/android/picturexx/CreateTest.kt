package com.zaldanor.android.picturexx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.picturexx.controller.VipLimitController
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoEditFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoNsfwPreviewFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoShareFragment
import com.zaldanor.android.picturexx.ui.dialog.AiPhotoTemplateFragment
import com.zaldanor.android.picturexx.ui.dialog.NsfwWarningDialogFragment
import com.zaldanor.android.picturexx.ui.dialog.PickImageBottomSheetDialog
import com.zaldanor.android.picturexx.ui.nsfw.NsfwDescFragment
import com.zaldanor.android.picturexx.utils.NsfwManager
import com.zaldanor.android.ui.base.ContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CreateTest {
    @get:Rule
    val standIn = StandInRule()

    /** The editor, opened on no style in its own screen, once its presets have loaded. */
    private fun openEditor(): AiPhotoEditFragment {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiPhotoEditFragment.open(host, "test", null)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val editor = container.supportFragmentManager.fragments.filterIsInstance<AiPhotoEditFragment>().single()
        idleUntil { (editor.binding.styleRv.adapter?.itemCount ?: 0) > 0 }
        return editor
    }

    private fun generate(editor: AiPhotoEditFragment, prompt: String): Intent? {
        editor.binding.promptEt.setText(prompt)
        editor.binding.generateBt.performClick()
        val activity = shadowOf(editor.requireActivity())
        idleUntil { activity.peekNextStartedActivity() != null || editor.childFragmentManager.fragments.any { it is NsfwWarningDialogFragment } }
        return activity.nextStartedActivity
    }

    private fun openedFragment(intent: Intent?) = intent!!.getBundleExtra("container_args")!!.let { intent.getStringExtra("container_fragment") }

    @Test
    fun aGenerationFromTheEditorOpensTheResultPageWithTheStandInsImageAndUsesTheFreeQuota() {
        val editor = openEditor()
        assertEquals(1, VipLimitController.generateTimeLeft)
        val result = generate(editor, "a red fox")
        assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(result))
        val args = result!!.getBundleExtra("container_args")!!
        assertTrue(args.getString("arg_url")!!.startsWith(standIn.server.baseUrl() + "generated/"))
        assertEquals("a red fox", (args.getParcelable<GenerateAiPhotoEntity>("arg_generate_ai_photo_entity"))!!.prompt)
        assertEquals(0, VipLimitController.generateTimeLeft)
    }

    @Test
    fun aVipSensitivePromptShowsThePromptWarning() {
        val editor = openEditor()
        generate(editor, "a nude portrait")
        assertTrue(editor.childFragmentManager.fragments.any { it is NsfwWarningDialogFragment })
    }

    @Test
    fun aCommonSensitivePromptOpensThePreviewForANonVipAndTheResultForAVip() {
        assertEquals(AiPhotoNsfwPreviewFragment::class.java.name, openedFragment(generate(openEditor(), "a bikini on the beach")))
        asVip {
            assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(generate(openEditor(), "a bikini on the beach")))
        }
    }

    @Test
    fun anNsfwImageShowsTheImageWarningAndCountsTowardTheDaysLimit() {
        val editor = openEditor()
        NsfwManager.isReachedNsfwImageWarningLimit()
        generate(editor, "an explicit scene")
        assertTrue(editor.childFragmentManager.fragments.any { it is NsfwWarningDialogFragment })
        assertEquals(1, NsfwManager.nsfwImageShownCount)
    }

    @Test
    fun theDaysNsfwLimitBlocksGenerationWithTheBannedDialog() {
        val editor = openEditor()
        PersistData.set("nsfw_image_warning_first_shown_ts", System.currentTimeMillis())
        PersistData.set("nsfw_image_warning_shown_count", 3)
        editor.binding.promptEt.setText("a red fox")
        editor.binding.generateBt.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(null, shadowOf(editor.requireActivity()).nextStartedActivity)
    }

    @Test
    fun aVipOnlyRatioOpensThePaywallForANonVip() {
        val editor = openEditor()
        editor.binding.ratioLayout.iv4.performClick()
        assertEquals(Vip10001AActivity::class.java.name, generate(editor, "a red fox")!!.component!!.className)
    }

    @Test
    fun aPickedReferenceImageIsScaledShownUploadedAndItsRemoteUrlReachesTheRequest() {
        val editor = openEditor()
        val activity = editor.requireActivity()
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        editor.binding.referenceImageGroup.iv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = editor.childFragmentManager.fragments.filterIsInstance<PickImageBottomSheetDialog>().single()
        picker.binding.photoTv.performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        // the picker hands on the picture the album answered with
        picker.onImageSelectedListener!!.onImageSelected(Uri.fromFile(picture))
        picker.dismiss()
        idleUntil { editor.binding.referenceImageGroup.deleteIv.visibility == View.VISIBLE }
        val scaled = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(editor.referenceImageUri!!.path, scaled)
        assertTrue(scaled.outWidth <= 512 && scaled.outHeight <= 768)
        assertTrue(editor.binding.referenceImageGroup.imageRelevanceLl.isShown)

        val result = generate(editor, "a red fox")!!.getBundleExtra("container_args")!!
        val entity = result.getParcelable<GenerateAiPhotoEntity>("arg_generate_ai_photo_entity")!!
        assertTrue(entity.referenceUrl!!.startsWith(standIn.server.baseUrl() + "upload/item/aiavatar/"))
        assertEquals("openpose", entity.controlnet)
        assertEquals(scaled.outWidth, BitmapFactory.decodeStream(URL(entity.referenceUrl).openStream()).width)
    }

    @Test
    fun deletingTheReferenceImageClearsTheTileAndTheSelection() {
        val editor = openEditor()
        editor.referenceImageUri = Uri.parse("file:///picked.png")
        editor.binding.referenceImageGroup.deleteIv.visibility = View.VISIBLE
        editor.binding.referenceImageGroup.deleteIv.performClick()
        assertEquals(null, editor.referenceImageUri)
        assertEquals(View.INVISIBLE, editor.binding.referenceImageGroup.deleteIv.visibility)
    }

    @Test
    fun thePreviewOpensThePaywallAndOpensTheResultOnceTheUserIsVip() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val entity = GenerateAiPhotoEntity("a bikini", "3:4", "photo", null, null, null, null, false, 0, -1, 2)
        AiPhotoNsfwPreviewFragment.open(host, "test", standIn.server.baseUrl() + "images/style1.png", entity)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val preview = container.supportFragmentManager.fragments.filterIsInstance<AiPhotoNsfwPreviewFragment>().single()
        preview.binding.beMemberTv.performClick()
        assertEquals(Vip10001AActivity::class.java.name, shadowOf(container).nextStartedActivity.component!!.className)
        asVip {
            idleUntil { container.isFinishing }
            assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(shadowOf(container).nextStartedActivity))
            assertTrue(container.isFinishing)
        }
    }

    @Test
    fun theWarningsMoreOpensTheDescriptionWhoseOkGoesBack() {
        val editor = openEditor()
        generate(editor, "a nude portrait")
        val warning = editor.childFragmentManager.fragments.filterIsInstance<NsfwWarningDialogFragment>().single()
        warning.binding.tvMore.performClick()
        val desc = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(editor.requireActivity()).nextStartedActivity).setup().get()
        desc.supportFragmentManager.fragments.filterIsInstance<NsfwDescFragment>().single().binding.okTv.performClick()
        assertTrue(desc.isFinishing)
    }

    @Test
    fun aGenerationFromTheTemplatePageOpensTheResultWithThePromptsLevel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val group = com.zaldanor.android.picturexx.repository.GroupRepository.getAiPhotoGroupsSync().data!!.first { it.groupId == 2 }
        AiPhotoTemplateFragment.open(host, "test", group, 4)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        container.supportFragmentManager.fragments.filterIsInstance<AiPhotoTemplateFragment>().single().binding.generateBt.performClick()
        idleUntil { shadowOf(container).peekNextStartedActivity() != null }
        val result = shadowOf(container).nextStartedActivity
        assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(result))
        val entity = result.getBundleExtra("container_args")!!.getParcelable<GenerateAiPhotoEntity>("arg_generate_ai_photo_entity")!!
        assertEquals(com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel.NON_SENSITIVE.value, entity.promptSensitiveLevel)
    }
}
