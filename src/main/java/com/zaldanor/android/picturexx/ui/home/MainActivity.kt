package com.zaldanor.android.picturexx.ui.home

import android.os.Bundle
import com.zaldanor.android.picturexx.controller.NSFWController
import com.zaldanor.android.picturexx.ui.nsfw.NsfwContentWarningActivity
import com.zaldanor.android.ui.base.RuntimePermissionActivity

/** The launcher: the main shell, with the age gate in front until it has been answered. */
class MainActivity : RuntimePermissionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MainFragment()).commit()
            if (!NSFWController.isNSFWActivityShowed()) NsfwContentWarningActivity.open(this) {}
        }
    }
}
