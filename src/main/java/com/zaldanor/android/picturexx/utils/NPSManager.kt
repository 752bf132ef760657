/*
 * Shows the survey dialog after a delay and stores the time it appeared in PersistData. While that
 * time is nonzero, every later call returns immediately. The survey result is kept in PersistData
 * as well and is null until it is set.
 */
package com.zaldanor.android.picturexx.utils

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.ui.dialog.SurveyAlertDialogFragment
import com.zaldanor.utils.stability.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NPSManager {

    private var npsShownTs: Long
        get() = PersistData.get("key_nps_shown_ts", 0L)
        set(value) = PersistData.set("key_nps_shown_ts", value)
    var npsResult: Boolean?
        get() = PersistData.get<Boolean?>("key_nps_result", null)
        set(value) = PersistData.set("key_nps_result", value)

    fun showNPSDialogIfNeeded(from: String, delayMills: Long = 3000) {
        if (npsShownTs != 0L) {
            return
        }
        // The scope is tied to no lifecycle; the wait runs off the main thread and the dialog work
        // switches to Main.
        CoroutineScope(Dispatchers.IO).launch {
            delay(delayMills)
            withContext(Dispatchers.Main){
                try{
                    // If the current context is not a FragmentActivity, or there is none, nothing
                    // is shown and the time stays 0, so a later call can try again.
                    val ctx = (AppContext.peekContext() as? FragmentActivity)
                    ctx?.supportFragmentManager?.let {
                        SurveyAlertDialogFragment.show(it, from)
                        // The time is saved only after show returns without throwing.
                        npsShownTs = System.currentTimeMillis()
                    }
                }catch (e : Exception){
                    // Failures are swallowed and logged only in debug mode.
                    if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }
}
