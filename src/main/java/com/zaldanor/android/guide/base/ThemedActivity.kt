package com.zaldanor.android.guide.base

import android.os.Bundle
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.viewmodel.AppViewModel

/**
 * A purchase page: it shows its prices once its views are made, restores, logs its events with
 * the page id and where it was opened from, and closes once the user is VIP.
 */
abstract class ThemedActivity : RuntimePermissionActivity() {

    /** Where the page was opened from. */
    protected val from: String get() = intent.getStringExtra(GuidePages.EXTRA_FROM) ?: ""

    abstract fun changePrice()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("show")
        AppViewModel.getInstance().vipInfo.observe(this) {
            if (it.isVip) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        changePrice()
    }

    fun restoreClick() = GuideRestoreRequest().post()

    fun closeClick() {
        trackClose()
        finish()
    }

    fun trackClose() = logEvent("close")

    fun trackContinue() = logEvent("continue")

    fun trackBackPressed() = logEvent("back")

    protected fun logEvent(action: String) {
        LogEventRequest("conversionpage_${action}", logEventBundleOf("page" to javaClass.simpleName, "from" to from)).post()
    }
}
