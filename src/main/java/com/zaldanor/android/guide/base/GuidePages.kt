/*
 * Looks up a purchase page class by its short id and starts it. The intent carries the caller's
 * source under EXTRA_FROM, and ThemedActivity reads that back as from in its logged events. An
 * unknown or null id falls back to the 10001A page. How the page starts depends on the context and
 * the request code.
 */
package com.zaldanor.android.guide.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zaldanor.android.detain.memo26893.activity.Detain26893BActivity
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.guide.memo12763.activity.Vip12763AActivity
import com.zaldanor.android.guide.memo12763.activity.Vip12763BActivity
import com.zaldanor.android.guide.memo12763.activity.Vip12763CActivity
import com.zaldanor.android.guide.memo12763.activity.Vip12763DActivity
import com.zaldanor.android.guide.memo12763.activity.Vip12763EActivity
import com.zaldanor.android.guide.memo50551.activity.Vip50551AActivity
import com.zaldanor.android.guide.memo50552.activity.Vip50552AActivity
import com.zaldanor.android.retain.memo26277.activity.Retain26277BActivity

/** The purchase pages by their ids, as the A/B variable in_app_conversion_page names them. */
object GuidePages {
    /**
     * ThemedActivity reads this same key, so the two must stay equal.
     */
    const val EXTRA_FROM = "guide_from"
    /**
     * Must be a key of pages, because getValue throws NoSuchElementException otherwise.
     */
    private const val DEFAULT_PAGE = "10001A"

    /**
     * Ids match only exactly, including case.
     */
    val pages: Map<String, Class<out Activity>> = mapOf(
        "10001A" to Vip10001AActivity::class.java,
        "50551A" to Vip50551AActivity::class.java,
        "50552A" to Vip50552AActivity::class.java,
        "12763A" to Vip12763AActivity::class.java,
        "12763B" to Vip12763BActivity::class.java,
        "12763C" to Vip12763CActivity::class.java,
        "12763D" to Vip12763DActivity::class.java,
        "12763E" to Vip12763EActivity::class.java,
        "26893B" to Detain26893BActivity::class.java,
        "26277B" to Retain26277BActivity::class.java
    )

    /** Opens the page (the default one for an unknown id); for a result when requestCode is set and context is an activity. */
    fun open(context: Context, page: String?, from: String, requestCode: Int) {
        // A null page is treated like any other missing key. For example, "12763Z" opens
        // Vip10001AActivity.
        val intent = Intent(context, pages[page] ?: pages.getValue(DEFAULT_PAGE)).putExtra(EXTRA_FROM, from)
        // A non-activity context has no task, so it gets FLAG_ACTIVITY_NEW_TASK; without that
        // flag, startActivity throws.
        when {
            // A requestCode of 0 means no result is wanted, and only an activity can receive
            // onActivityResult.
            context is Activity && requestCode != 0 -> context.startActivityForResult(intent, requestCode)
            context is Activity -> context.startActivity(intent)
            else -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
