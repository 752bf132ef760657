/*
 * Builds a detain screen that shows the yearly price for the current SKU, with the bare price
 * highlighted, and wires the restore, close and continue taps. doCreateView fills in the price
 * through changePrice before it attaches the listeners. Continue posts a purchase request for
 * getCurrentSku() and then tracks the tap. The currency code and price come back as request
 * results that are cast to String.
 */
package com.zaldanor.android.detain.memo26893.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.detain.base.BaseDetainActivity
import com.zaldanor.android.detain.memo26781.R

class Detain26893BActivity : BaseDetainActivity() {

    override fun getLayoutId(): Int = R.layout.detain_memo26893_activity_b

    override fun doCreateView(savedInstanceState: Bundle?) {
        super.doCreateView(savedInstanceState)
        changePrice()
        findViewById<TextView>(R.id.detain_memo26893_tv_restore).setOnClickListener {
            restoreClick()
        }
        findViewById<TextView>(R.id.detain_memo26893_iv_close).setOnClickListener {
            closeClick()
        }
        findViewById<TextView>(R.id.detain_memo26893_tv_detain_continue).setOnClickListener {
            GuidePurchaseRequest(getCurrentSku()).post()
            trackContinue()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        trackBackPressed()
    }

    override fun changePrice() {
        // A space is appended to the currency code, so the code "USD" and the price "9.99" combine
        // as "USD 9.99".
        val currencyCode =
            BillingUIGetCurrencyCodeRequest(getCurrentSku()).toResult() as String + " "

        val yearPrice = currencyCode + BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult() as String
        // Only the bare price, without the currency code, is passed as the part to highlight, so
        // just the number is bold and colored color_333333.
        findViewById<TextView>(R.id.detain_memo26893_tv_then_year_price).text =
            getBoldAndColorText(getString(R.string.detain_memo26893_then_year_cancel_anytime, yearPrice),
                BillingUIGetPriceBySkuRequest(getCurrentSku()).toResult().toString(), R.color.color_333333)
    }

    // Makes the first occurrence of content bold and colored; text without it is returned unstyled
    private fun getBoldAndColorText(text: String, content: String, @ColorRes colorSource: Int): SpannableStringBuilder {
        if (text.contains(content)) {
            // With a single match, "then 9.99/yr" split on "9.99" gives "then " before the match
            // and "/yr" after it.
            val textBefore =  text.split(content)[0]
            val textAfter =  text.split(content)[1]
            val ssBefore = SpannableStringBuilder(textBefore)
            val ssLight = SpannableStringBuilder(content)
            val boldStyleSpan = StyleSpan(Typeface.BOLD)//字体样式
            val colorSpan = ForegroundColorSpan(resources.getColor(colorSource))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from growing over text appended at their
            // edges, so the appended textAfter stays unstyled.
            ssLight.setSpan(boldStyleSpan,0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssLight.setSpan(colorSpan,0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssBefore.append(ssLight).append(textAfter)
            return ssBefore
        }
        return SpannableStringBuilder(text)
    }

    override fun getLogPageName(): String = "detain_26893b"
}
