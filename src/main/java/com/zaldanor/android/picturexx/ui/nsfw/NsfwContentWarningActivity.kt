/*
 * Shows a content warning that the back key cannot dismiss. Either button logs its own event,
 * marks the warning as shown through NSFWController, runs the callback given to open, and
 * finishes. The callback sits in a companion field shared by every instance, so open must set it
 * before the screen starts. It is cleared only when the screen finishes for good.
 */
package com.zaldanor.android.picturexx.ui.nsfw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaldanor.android.picturexx.business.databinding.ActivityContentWarningBinding
import com.zaldanor.android.picturexx.controller.NSFWController
import com.zaldanor.android.ui.base.v2.BaseActivity

class NsfwContentWarningActivity: BaseActivity<ActivityContentWarningBinding>() {
    companion object{
        /**
         * One slot for the whole process: a second open call before the first screen finishes
         * replaces the earlier callback.
         */
        private var nextMethod :(()->Unit)? = null
        /**
         * context must be an Activity or the cast throws ClassCastException; the screen is started
         * with request code 20.
         */
        fun open(context: Context, nextMethod: ()->Unit) {
            this.nextMethod = nextMethod
            (context as Activity).startActivityForResult(Intent(context, NsfwContentWarningActivity::class.java), 20)
        }
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.btOver18.setOnClickListener {
            logEvent("welcomepage_over18_click")
            NSFWController.setNSFWActivityShowed()
            nextMethod?.invoke()
            finish()
        }

        binding.btUner18.setOnClickListener {
            logEvent("welcomepage_under18_click")
            NSFWController.setNSFWActivityShowed()
            nextMethod?.invoke()
            finish()
        }
    }


    override fun getLogPageName(): String {
        return "welcomepage"
    }

    override fun getViewBinding(): ActivityContentWarningBinding {
        return ActivityContentWarningBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // do nothing
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result code of any activity launched from here on as this screen's own
        // result.
        setResult(resultCode)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Drops the caller's lambda once the screen is gone for good; a screen recreated after a
        // configuration change still runs it.
        if (isFinishing) nextMethod = null
    }
}
