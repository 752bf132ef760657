package com.zaldanor.android.guide.base

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

/** What the purchase pages ask of the billing UI: the policy text's link, and scrolling to it. */
object BillingUi {
    const val PRIVACY_POLICY = "https://policies.google.com/privacy"
    const val TERMS_OF_USE = "https://policies.google.com/terms"

    /** Makes the whole policy text a link that opens the policy. */
    fun setPolicyClick(activity: Activity, policyView: TextView) {
        val text = SpannableString(policyView.text)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY)))
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyView.text = text
        policyView.movementMethod = LinkMovementMethod.getInstance()
    }

    /** Scrolls so the policy text is in view. */
    fun scrollToPolicy(scrollView: View, policyView: TextView) {
        scrollView.post {
            val bottom = IntArray(2).also { policyView.getLocationInWindow(it) }[1] + policyView.height
            val top = IntArray(2).also { scrollView.getLocationInWindow(it) }[1]
            (scrollView as? ScrollView)?.smoothScrollBy(0, bottom - top - scrollView.height)
        }
    }
}
