/*
 * A bottom sheet that gets one image from the user, either by taking a photo with the camera or by
 * picking one from the album through ImagePicker. Both paths end in onImageSelected, which
 * resolves the first Uri to a local file with Glide on the IO dispatcher. It then hands a file Uri
 * to the listener on the main thread and dismisses the sheet. The camera path checks runtime
 * permissions first; when any are missing it requests them, and onRequestPermissionsResult
 * re-enters the same method once all are granted. Callers use open, which sets the listener and
 * log bundle before the fragment is added.
 */
package com.zaldanor.android.picturexx.ui.dialog

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogPickImageBinding
import com.zaldanor.android.ui.base.v2.BaseBottomSheetDialogFragment
import com.zaldanor.base.utils.ImagePicker
import com.zaldanor.imagepicker.utils.FileUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickImageBottomSheetDialog : BaseBottomSheetDialogFragment<DialogPickImageBinding>(),
    ImagePicker.OnImageSelectedListener {

    /**
     * Request code used by both requestPermissions calls and matched again in
     * onRequestPermissionsResult.
     */
    private val REQUEST_PERMISSION = 1

    internal var initLogEvents: Bundle = bundleOf()

    private lateinit var activityResultLauncher: ActivityResultLauncher<Uri>
    /**
     * Target of the current capture, replaced on every launch and read back when the camera result
     * arrives.
     */
    private var captureUri: Uri? = null
    private lateinit var imagePicker: ImagePicker
    /**
     * When this is null, a resolved image is dropped, but the sheet is still dismissed.
     */
    var onImageSelectedListener: OnImageSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // open() sets initLogEvents before the fragment is added, and the values are copied into
        // the common event args before super.onCreate. A fragment recreated by the system starts
        // with an empty bundle and no listener.
        initLogEvents.keySet().forEach {
            updateCommonEventArgs(it to initLogEvents.get(it))
        }
        // The picker reports album picks back through this class's own onImageSelected, since the
        // class implements its listener.
        imagePicker = ImagePicker(this, 1)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment starts.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
                if (saved) {
                    // The result carries only the success flag, so the target Uri is read back
                    // from captureUri, which dispatchTakePictureIntent sets just before launching.
                    // The captured picture goes the way a picked one does.
                    captureUri?.let { onImageSelected(listOf(it)) }
                }
            }
        super.onCreate(savedInstanceState)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.cameraV.setSingleClickListener {
            logEvent("pickimagedialog_camera_click")
            dispatchTakePictureIntent(it.context)
        }
        binding.photoTv.setSingleClickListener {
            logEvent("pickimagedialog_album_click")
            imagePicker.pick(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a full grant of every requested permission retries the capture. A denial, a partial
        // grant or a cancelled request with empty arrays does nothing, so the user has to tap
        // again.
        if (requestCode == REQUEST_PERMISSION && grantResults.size == permissions.size &&
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            // The context is null once the fragment is detached, and then the retry is skipped.
            context?.let { dispatchTakePictureIntent(it) }
        }
    }

    companion object {
        fun open(
            fragmentManager: FragmentManager,
            logEventBundle: Bundle,
            onImageSelectedListener: OnImageSelectedListener
        ): PickImageBottomSheetDialog {
            val dialog = PickImageBottomSheetDialog()
            dialog.onImageSelectedListener = onImageSelectedListener
            dialog.initLogEvents = logEventBundle
            // Committing while allowing state loss lets the add go through even after the host
            // saved its state. Failures are only logged in debug builds, and the dialog object is
            // returned whether or not it was shown.
            try {
                fragmentManager.beginTransaction()
                    .add(dialog, "ContentFeedbackBottomSheetDialog")
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            }
            return dialog
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogPickImageBinding {
        // Inflated without the container, so it does not rely on parent layout params.
        return DialogPickImageBinding.inflate(inflater)
    }

    /**
     * Only the first Uri is used. An empty list, or a failed load, delivers nothing and leaves the
     * sheet open.
     */
    override fun onImageSelected(uris: List<Uri>) {
        this.lifecycleScope.launch(Dispatchers.IO) {
            uris.firstOrNull()?.let { uri ->
                var file: File? = null
                try {
                    // submit().get() blocks until Glide has a file, which is why this runs on
                    // Dispatchers.IO.
                    file =
                        Glide.with(this@PickImageBottomSheetDialog).asFile().load(uri).submit().get()
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
                file?.let {
                    // This child coroutine belongs to the lifecycle scope, so it is cancelled if
                    // the fragment's lifecycle is destroyed before delivery.
                    this.launch(Dispatchers.Main) {
                        // The listener receives a file Uri for Glide's file, not the original
                        // content or capture Uri.
                        onImageSelectedListener?.onImageSelected(Uri.fromFile(it))
                        dialog?.dismiss()
                    }
                }
            }
        }
    }

    private fun dispatchTakePictureIntent(context: Context) {
        try {
            val permissions: Array<String>
            // Before Android Q the capture file also needs external storage write access
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val cameraPermission =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                val writePermission =
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                // If either permission is missing, both are requested together in one prompt.
                if (cameraPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                    permissions = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    requestPermissions(permissions, REQUEST_PERMISSION)
                    return
                }
            } else {
                val cameraPermission =
                    ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    permissions = arrayOf(Manifest.permission.CAMERA)
                    requestPermissions(permissions, REQUEST_PERMISSION)
                    return
                }
            }
            // A fresh empty Uri is created on every attempt, and the camera writes the photo into
            // it.
            captureUri = FileUtils.createEmptyUri(context)
            activityResultLauncher.launch(captureUri)
        } catch (e: Throwable) {

            // Any failure while checking permissions, creating the Uri or launching the camera
            // ends here: it is logged and the user sees a generic error toast.
            LogUtils.e(e)
            ToastUtils.showShort(R.string.error_text_internal_error)
        }
    }

    override fun getLogPageName(): String? {
        return "pickimagedialog"
    }

    /**
     * A fun interface, so callers of open can pass a lambda.
     */
    fun interface OnImageSelectedListener {
        fun onImageSelected(url: Uri)
    }
}
