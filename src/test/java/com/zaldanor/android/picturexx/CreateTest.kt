/*
 * Robolectric tests of the AI photo creation flow. They cover the editor's generate button, prompt
 * and image sensitivity checks, the daily NSFW limit, the paywall for VIP-only options, reference
 * images picked from the album or the camera, network failure messages, the NSFW preview page and
 * generation from the template page. Screens are reached by replaying a recorded started intent
 * into ContainerActivity. The container_fragment extra names the hosted fragment class and
 * container_args carries its arguments. Uploaded and generated images are checked against the
 * rule's server url.
 */
package com.zaldanor.android.picturexx

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaldanor.android.picturexx.business.R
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

    /**
     * Types the prompt, taps generate and waits until an activity starts or the NSFW warning
     * dialog joins the editor's child fragments. It returns the started intent, or null when only
     * the warning appeared.
     */
    private fun generate(editor: AiPhotoEditFragment, prompt: String): Intent? {
        editor.binding.promptEt.setText(prompt)
        editor.binding.generateBt.performClick()
        val activity = shadowOf(editor.requireActivity())
        // The warning is a child fragment of the editor, not of the activity, so both managers
        // must be checked.
        idleUntil { activity.peekNextStartedActivity() != null || editor.childFragmentManager.fragments.any { it is NsfwWarningDialogFragment } }
        return activity.nextStartedActivity
    }

    /**
     * The !! on container_args makes this fail for a null intent or one without arguments, before
     * the fragment name is read.
     */
    private fun openedFragment(intent: Intent?) = intent!!.getBundleExtra("container_args")!!.let { intent.getStringExtra("container_fragment") }

    @Test
    fun aGenerationFromTheEditorOpensTheResultPageWithTheStandInsImageAndUsesTheFreeQuota() {
        val editor = openEditor()
        // A fresh run starts with one free generation, and the result page consumes it, 1 → 0.
        assertEquals(1, VipLimitController.generateTimeLeft)
        val result = generate(editor, "a red fox")
        assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(result))
        val args = result!!.getBundleExtra("container_args")!!
        // The result image is served by the rule's server under generated/.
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
        // The same prompt leads a non-VIP to the preview page and, inside asVip, to the result
        // page.
        assertEquals(AiPhotoNsfwPreviewFragment::class.java.name, openedFragment(generate(openEditor(), "a bikini on the beach")))
        asVip {
            assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(generate(openEditor(), "a bikini on the beach")))
        }
    }

    @Test
    fun anNsfwImageShowsTheImageWarningAndCountsTowardTheDaysLimit() {
        val editor = openEditor()
        // The limit check runs once before the generation. The single NSFW image then raises the
        // shown count to 1.
        NsfwManager.isReachedNsfwImageWarningLimit()
        generate(editor, "an explicit scene")
        assertTrue(editor.childFragmentManager.fragments.any { it is NsfwWarningDialogFragment })
        assertEquals(1, NsfwManager.nsfwImageShownCount)
    }

    @Test
    fun theDaysNsfwLimitBlocksGenerationWithTheBannedDialog() {
        val editor = openEditor()
        // The first warning was shown now and the count is already 3, which the test expects to be
        // the day's limit. So the tap shows the banned dialog and starts nothing.
        PersistData.set("nsfw_image_warning_first_shown_ts", System.currentTimeMillis())
        PersistData.set("nsfw_image_warning_shown_count", 3)
        editor.binding.promptEt.setText("a red fox")
        editor.binding.generateBt.performClick()
        val banned = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(banned.isShowing)
        assertEquals(null, shadowOf(editor.requireActivity()).nextStartedActivity)
        // its contact button writes an email
        banned.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling lets the contact click start its activity. That started intent wraps the email in
        // EXTRA_INTENT, as a chooser intent does.
        shadowOf(Looper.getMainLooper()).idle()
        val email = shadowOf(editor.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
    }

    @Test
    fun thePromptCounterCountsToAThousandAndClearEmptiesThePromptAndTurnsGenerateOff() {
        val editor = openEditor()
        editor.binding.promptEt.setText("a red fox")
        // The string "a red fox" has 9 characters, so the counter reads 9/1000.
        assertEquals("9/1000", editor.binding.textSizeTv.text.toString())
        editor.binding.clearEnterIv.performClick()
        assertEquals("0/1000", editor.binding.textSizeTv.text.toString())
        assertEquals(View.GONE, editor.binding.clearEnterIv.visibility)
        // With the prompt emptied, generate stops being clickable.
        assertTrue(!editor.binding.generateBt.isClickable)
    }

    @Test
    fun aVipOnlyRatioOpensThePaywallForANonVip() {
        val editor = openEditor()
        // iv4 picks a ratio that a non-VIP may not use, so generating starts the paywall activity
        // instead of a container.
        editor.binding.ratioLayout.iv4.performClick()
        assertEquals(Vip10001AActivity::class.java.name, generate(editor, "a red fox")!!.component!!.className)
    }

    /** Opens the pick dialog from the editor's reference tile, with the device's media store standing by. */
    private fun openPicker(editor: AiPhotoEditFragment): PickImageBottomSheetDialog {
        // Registers MediaStoreStandIn under the MediaStore authority, so resolver calls on media
        // uris from the dialog and from the tests reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        editor.binding.referenceImageGroup.iv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return editor.childFragmentManager.fragments.filterIsInstance<PickImageBottomSheetDialog>().single()
    }

    /** Writes a picture where the media store keeps uri, as the album or the camera would. */
    private fun writePicture(activity: Activity, uri: Uri) = activity.contentResolver.query(uri, null, null, null, null)!!.use { row ->
        row.moveToFirst()
        // Column 0 is the _data path of the provider's file for that id. When the file is missing
        // the cursor is empty, and this read fails.
        File(row.getString(0)).outputStream()
    }.use {
        // The picture is 1024×2048, larger than 512×768 on both sides, so the editor has to scale
        // it down.
        Bitmap.createBitmap(1024, 2048, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    /** Picks a 1024×2048 picture from the album through the editor's pick dialog. */
    private fun pickFromAlbum(editor: AiPhotoEditFragment) {
        val activity = editor.requireActivity()
        val picker = openPicker(editor)
        // insert creates an empty file and returns a uri with the next id.
        val picture = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        writePicture(activity, picture)
        picker.binding.photoTv.performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The picture's uri comes back as the GET_CONTENT result, as the album would return it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(picture))
        // The delete button turning visible marks that the reference image has been set.
        idleUntil { editor.binding.referenceImageGroup.deleteIv.visibility == View.VISIBLE }
    }

    @Test
    fun aPickedReferenceImageIsScaledShownUploadedAndItsRemoteUrlReachesTheRequest() {
        val editor = openEditor()
        pickFromAlbum(editor)
        // Only the bounds are decoded from the editor's scaled copy, and both sides must fit
        // within 512 by 768.
        val scaled = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(editor.referenceImageUri!!.path, scaled)
        assertTrue(scaled.outWidth <= 512 && scaled.outHeight <= 768)
        assertTrue(editor.binding.referenceImageGroup.imageRelevanceLl.isShown)

        val result = generate(editor, "a red fox")!!.getBundleExtra("container_args")!!
        val entity = result.getParcelable<GenerateAiPhotoEntity>("arg_generate_ai_photo_entity")!!
        // The request uses the url on the rule's upload path. Fetching it yields an image of the
        // scaled width, which shows that the scaled copy, not the original, was uploaded.
        assertTrue(entity.referenceUrl!!.startsWith(standIn.server.baseUrl() + "upload/item/aiavatar/"))
        assertEquals("openpose", entity.controlnet)
        assertEquals(scaled.outWidth, BitmapFactory.decodeStream(URL(entity.referenceUrl).openStream()).width)
    }

    @Test
    fun aPictureTakenWithTheCameraOnceAllowedBecomesTheReferenceImage() {
        val editor = openEditor()
        val activity = editor.requireActivity()
        openPicker(editor).binding.cameraV.performClick()
        // the camera starts once the user has allowed it
        val asked = shadowOf(activity).lastRequestedPermission
        // The camera click asks for exactly the CAMERA permission. The grant and its result are
        // then delivered by hand, after which the capture intent starts.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.action)
        // The picture is written to the EXTRA_OUTPUT uri that the editor supplied. RESULT_OK then
        // comes with no data, since the output location already tells the editor where the picture
        // is.
        writePicture(activity, request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        idleUntil { editor.binding.referenceImageGroup.deleteIv.visibility == View.VISIBLE }
        assertTrue(editor.binding.referenceImageGroup.imageRelevanceLl.isShown)
    }

    @Test
    fun aCameraThatKeptNoPictureLeavesThePickDialogOpen() {
        val editor = openEditor()
        val activity = editor.requireActivity()
        // The permission is granted up front, so the camera click starts the capture without
        // asking.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val picker = openPicker(editor)
        picker.binding.cameraV.performClick()
        val request = shadowOf(activity).nextStartedActivity
        // the camera kept no picture at the place it was given
        activity.contentResolver.delete(request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, null, null)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run, and the
        // previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
            idleUntil(3_000) { crashes.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Passing needs no collected exception and the pick dialog still added.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(picker.isAdded)
    }

    /** Generates with the connection lost once the prompt check has answered; returns the error shown. */
    private fun generateWithTheConnectionLostAfterThePromptCheck(editor: AiPhotoEditFragment): String {
        editor.binding.promptEt.setText("a red fox")
        val looper = shadowOf(Looper.getMainLooper())
        // Idling first drains the work queued by the text change before the click.
        looper.idle()
        editor.binding.generateBt.performClick()
        // the check's answer waits on the paused main looper while the connection goes
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends once the main looper holds queued work or after 10 seconds, checking every
        // 10 ms. Stopping the server only then lets the prompt check succeed and the next request
        // fail.
        while (looper.isIdle && System.currentTimeMillis() < deadline) Thread.sleep(10)
        standIn.server.stop()
        // The error view is looked up by its tag on each call, because it may not exist until an
        // error is shown.
        val error = { editor.binding.loadingView.findViewWithTag<View>("tagError") }
        idleUntil { error()?.isShown == true }
        return error()!!.findViewById<TextView>(R.id.info_tv).text.toString()
    }

    @Test
    fun aLostConnectionShowsTheNoNetworkErrorAndAFailedUploadTheGenerateError() {
        val editor = openEditor()
        // Without a reference image the failing request is the generation, so the no-network text
        // shows.
        assertEquals(editor.getString(R.string.aipage_error_nonet_text), generateWithTheConnectionLostAfterThePromptCheck(editor))
        // before() runs again so the second editor's presets can load. With a reference image the
        // upload is the request that fails, and the generic failure text shows.
        standIn.before()
        val withReference = openEditor()
        pickFromAlbum(withReference)
        assertEquals(editor.getString(R.string.aipage_error_fail_text), generateWithTheConnectionLostAfterThePromptCheck(withReference))
    }

    @Test
    fun deletingTheReferenceImageClearsTheTileAndTheSelection() {
        val editor = openEditor()
        // The uri and the delete button's visibility are set directly, without picking. The click
        // must clear the uri and hide the button again.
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
        // Be-member starts the paywall. Once asVip holds, the preview starts the result page and
        // finishes its own container.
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
        // More starts a ContainerActivity holding NsfwDescFragment, and its OK finishes that
        // activity.
        warning.binding.tvMore.performClick()
        val desc = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(editor.requireActivity()).nextStartedActivity).setup().get()
        desc.supportFragmentManager.fragments.filterIsInstance<NsfwDescFragment>().single().binding.okTv.performClick()
        assertTrue(desc.isFinishing)
    }

    @Test
    fun aGenerationFromTheTemplatePageOpensTheResultWithThePromptsLevel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Group 2 is read synchronously from the repository and opened on style 4.
        val group = com.zaldanor.android.picturexx.repository.GroupRepository.getAiPhotoGroupsSync().data!!.first { it.groupId == 2 }
        AiPhotoTemplateFragment.open(host, "test", group, 4)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        container.supportFragmentManager.fragments.filterIsInstance<AiPhotoTemplateFragment>().single().binding.generateBt.performClick()
        idleUntil { shadowOf(container).peekNextStartedActivity() != null }
        val result = shadowOf(container).nextStartedActivity
        assertEquals(AiPhotoShareFragment::class.java.name, openedFragment(result))
        val entity = result.getBundleExtra("container_args")!!.getParcelable<GenerateAiPhotoEntity>("arg_generate_ai_photo_entity")!!
        // A generation from the template carries NON_SENSITIVE as its prompt level.
        assertEquals(com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel.NON_SENSITIVE.value, entity.promptSensitiveLevel)
    }
}

/** The device's media store, for the pick dialog: each image is a file, named by its id, that the _data column points at. */
class MediaStoreStandIn : ContentProvider() {
    /**
     * insert increments before use, so ids start at 1. delete never lowers the counter, so an id
     * is not handed out twice.
     */
    private var lastId = 0L
    /**
     * Each id maps to media_<id> in the cache dir. parseId needs a uri ending in a numeric id.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, "media_${ContentUris.parseId(uri)}")
    override fun onCreate() = true
    /**
     * The empty file is created at once, so a query on the new uri finds a row before anything is
     * written.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, ++lastId).also { file(it).createNewFile() }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { if (file(uri).exists()) addRow(arrayOf(file(uri).path)) }
    override fun getType(uri: Uri) = "image/png"
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    /**
     * Returns 1 when a file was deleted and 0 when there was none.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (file(uri).delete()) 1 else 0
}
