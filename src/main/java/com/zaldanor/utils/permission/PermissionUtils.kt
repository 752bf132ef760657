package com.zaldanor.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import com.zaldanor.android.ui.base.RuntimePermissionActivity

/** Runs onGranted once the storage write permission is granted, asking for it first when needed. */
object PermissionUtils {
    fun checkPermission(activity: RuntimePermissionActivity, requestCode: Int, onGranted: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            activity.requestPermission(permission, requestCode) { onGranted() }
        }
    }
}
