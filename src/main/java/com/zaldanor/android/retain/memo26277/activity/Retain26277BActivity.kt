/*
 * Shows a retention screen that states the yearly price of the current SKU, with the bare amount
 * bolded and colored, and wires the restore, close and continue buttons. doCreateView first lets
 * the base class set up, then builds the price line through changeYearPrice. changeYearPrice asks
 * two billing requests for the currency code and amount, fills a string resource and passes the
 * result to getBoldAndColorText for styling. Continue posts a purchase request for currentSku
 * before recording tracking, and back press runs the base handling before tracking.
 */
package com.zaldanor.android.retain.memo26277.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.retain.base.activity.BaseRetainActivity
import com.zaldanor.android.retain.memo25060.R

class Retain26277BActivity : BaseRetainActivity() {
    override fun getLogPageName(): String = "retain_26277b"

    override fun getLayoutId(): Int = R.layout.retain_memo26277_activity_b

    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        changeYearPrice()
        findViewById<TextView>(R.id.retain_memo26277_tv_restore).setOnClickListener {
            restoreClick()
        }
        findViewById<TextView>(R.id.retain_memo26277_iv_close).setOnClickListener {
            closeClick()
        }
        findViewById<TextView>(R.id.retain_memo26277_tv_detain_continue).setOnClickListener {
            GuidePurchaseRequest(currentSku).post()
            trackContinue()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackBackPressed()
    }
    
    private fun changeYearPrice() {
        // Currency code, a space, then the amount: "USD" and "29.99" give "USD 29.99". Both
        // results are cast to String, so any other result type throws here.
        val price: String = BillingUIGetCurrencyCodeRequest(currentSku).toResult() as String + " " +
                BillingUIGetPriceBySkuRequest(currentSku).toResult() as String
        // Only the bare amount is passed as the text to highlight, so the currency code stays in
        // normal style.
        findViewById<TextView>(R.id.retain_memo26277_tv_then_year_price).text =
            getBoldAndColorText(
                getString(R.string.retain_memo26277_then_year_cancel_anytime, price),
                BillingUIGetPriceBySkuRequest(currentSku).toResult().toString(),
                R.color.color_333333
            )
    }

    /** Makes the first occurrence of [boldStr] in [oldString] bold and colored with [color]. */
    private fun getBoldAndColorText(
        oldString: String, boldStr: String, color: Int
    ): SpannableStringBuilder {
        // If boldStr is not found, the text is returned with no spans.
        return if (oldString.contains(boldStr)) {
            // Example: "Then USD 29.99/year" split on "29.99" gives ["Then USD ", "/year"]. Only
            // the first two parts are joined back around the styled piece.
            val sp1 = oldString.split(boldStr).toTypedArray()
            val spannableStringBuilder1 = SpannableStringBuilder(sp1[0])
            val spannableStringBuilder2 = SpannableStringBuilder(boldStr)
            val boldSpan = StyleSpan(Typeface.BOLD)
            val colorSpan =
                ForegroundColorSpan(resources.getColor(color))
            // Spans sit on the standalone builder at 0..boldStr.length and keep those offsets when
            // appended. With EXCLUSIVE_EXCLUSIVE, text added at either edge does not take on the
            // style.
            spannableStringBuilder2.setSpan(
                boldSpan, 0, boldStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder2.setSpan(
                colorSpan, 0, boldStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder1.append(spannableStringBuilder2)
            // When boldStr ends oldString, this part is "" because Kotlin's split keeps trailing
            // empty parts.
            val spannableStringBuilder3 = SpannableStringBuilder(sp1[1])
            spannableStringBuilder1.append(spannableStringBuilder3)
            spannableStringBuilder1
        } else {
            SpannableStringBuilder(oldString)
        }
    }
}
