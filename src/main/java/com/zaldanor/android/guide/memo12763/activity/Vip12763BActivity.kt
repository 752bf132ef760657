/*
 * Shows a subscription screen where a switch chooses between a plain yearly SKU and a yearly SKU
 * with a free trial. onCreate inflates the layout, registers a one-shot layout listener, schedules
 * a scroll to the data policy, builds the flag caption and wires the listeners. Toggling the
 * switch swaps texts, backgrounds and fonts, then calls changePrice to fill in the price for the
 * chosen SKU. The purchase button and changePrice both pick the SKU the same way: index 1 of
 * getSkuByPageType when the switch is checked, index 0 otherwise.
 */
package com.zaldanor.android.guide.memo12763.activity

import android.widget.ScrollView
import com.zaldanor.android.guide.memo12763.view.RotateTextView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver

import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.ThemedActivity
import com.zaldanor.android.guide.memo12763.R


import java.util.Locale

class Vip12763BActivity : ThemedActivity() {

    /**
     * Default until changePrice overwrites it with the currency code followed by the SKU price.
     * Its only reader is the string format in changePrice.
     */
    private var price = "19.99"//价格

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo12763_activity_vip12763_a)
        findViewById<RelativeLayout>(R.id.rl_parent).apply {
            // The listener removes itself on its first call, so its policy setup runs once per
            // activity instance.
            viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        }
        //打开页面自动滚动到数据政策
        findViewById<TextView>(R.id.tv_data_policy).post {
            // Posting on the view defers this scroll until after onCreate returns. The layout
            // listener posts the same request again.
            BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
        }
        // Builds the caption with its bold part resized by locale. The safe call skips this when
        // the layout has no tv_flag2.
        findViewById<RotateTextView>(R.id.tv_flag2)?.setText(setBoldTextPx(getFlagText(), getBoldFlagText()))
        findViewById<TextView>(R.id.tv_cancel).visibility = View.INVISIBLE
        setListener()
    }

    private fun setListener() {
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            val skus = getSkuByPageType()
            // Checked selects "sub_yearly_7dt" (index 1), and unchecked selects "sub_yearly"
            // (index 0). This must match the selection in changePrice.
            GuidePurchaseRequest(skus[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]).post()
        }
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            finish()
        }
        findViewById<SwitchCompat>(R.id.sc_checked).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.VISIBLE
                // This unformatted text is replaced by changePrice at the end of this listener.
                findViewById<TextView>(R.id.tv_price).text = getString(R.string.bui_memo12763_text_then_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text = getString(R.string.bui_memo12763_text_free_trial_enabled)
                findViewById<TextView>(R.id.tv_tips).text = getString(R.string.bui_memo12763_text_do_not_like)
                findViewById<TextView>(R.id.tv_start).text = getString(R.string.bui_memo12763_text_start_free_trial)
                findViewById<RelativeLayout>(R.id.rl_free_tip).setBackgroundResource(R.drawable.bui_memo12763_shape_12763_solid_f32359)
                // The bold font moves between the two labels with the switch: here the
                // enabled-trial notice is bold, and in the else branch the prompt is.
                findViewById<TextView>(R.id.tv_free_tip).typeface = Typeface.createFromAsset(assets,"font/bold.otf")
                findViewById<TextView>(R.id.tv_tips).typeface = Typeface.createFromAsset(assets,"font/regular.otf")
            } else {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_price).text = getString(R.string.bui_memo12763_text_just_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text = getString(R.string.bui_memo12763_text_not_sure_yet)
                findViewById<TextView>(R.id.tv_tips).text = getString(R.string.bui_memo12763_text_enable_free_trial)
                findViewById<TextView>(R.id.tv_start).text = getString(R.string.bui_memo12763_text_start_now)
                findViewById<RelativeLayout>(R.id.rl_free_tip).setBackgroundResource(R.drawable.bui_memo12763_shape_12763_stroke_f32359)
                findViewById<TextView>(R.id.tv_free_tip).typeface = Typeface.createFromAsset(assets,"font/regular.otf")
                findViewById<TextView>(R.id.tv_tips).typeface = Typeface.createFromAsset(assets,"font/bold.otf")
            }
            // Runs after the text swaps, so the price line ends up with the formatted price for
            // the newly chosen SKU.
            changePrice()
        }
    }

    /**
     * Recomputes the price line for the SKU picked by the switch. The price argument is currency
     * plus amount, but only the amount is bolded. For example, with currency "USD" and price
     * "19.99", price becomes "USD19.99". setTextType then splits the formatted text around
     * "19.99", so only those digits are bold and "USD" keeps the normal style.
     */
    override fun changePrice() {
        var skus = getSkuByPageType()
        var sku = skus[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
        price = BillingUIGetCurrencyCodeRequest(sku).toResult() +
                BillingUIGetPriceBySkuRequest(sku).toResult()
        findViewById<TextView>(R.id.tv_price).setText(setTextType(getString(if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) R.string.bui_memo12763_text_then_s_yr_cancel_anytime else R.string.bui_memo12763_text_just_s_yr_cancel_anytime,price),
            "${BillingUIGetPriceBySkuRequest(getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]).toResult()}"))
    }

    /**
     * On API 24 and above this reads the first entry of the locale list; older versions use the
     * single configuration locale. Locale.getLanguage gives the ISO language code such as "en".
     */
    private fun getLocalLan(): String {
        val locale: Locale
        locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
        return locale.language
    }

    private fun getFlagText(): String {
        return getString(R.string.bui_memo12763_text_with_experts_now)
    }

    private fun getBoldFlagText(): String {
        return getString(R.string.bui_memo12763_text_experts)
    }

    /**
     * Languages in the list get the x26 dimension for the bold flag word; any other, such as "de",
     * gets x24.
     */
    private fun getBoldFlagTextSize(): Int {
        val curLanguage = getLocalLan()
        return when (curLanguage) {
            "EN",
            "en",
            "US",
            "us",
            "IT",
            "it",
            "NL",
            "nl",
            "es",
            "ES",
            "FR",
            "fr",
            "JA",
            "ja",
            "ru",
            "RU",
            "PT",
            "pt",
            "ZH-RTW",
            "zh-rTW",
            "zh" -> resources.getDimensionPixelOffset(R.dimen.x26)
            else -> resources.getDimensionPixelOffset(R.dimen.x24)
        }
    }

    /**
     * Rebuilds text as prefix, then centerText styled bold at the locale size, then suffix. For
     * example, with "Chat with experts now" and "experts", the pieces are "Chat with ", a bold and
     * sized "experts", and " now". The text is returned unstyled when centerText is empty or not
     * found.
     */
    private fun setBoldTextPx(
        text: String,
        centerText: String
    ): SpannableStringBuilder {
        if (centerText == "") return SpannableStringBuilder(text)
        return if (text.contains(centerText)) {
            val textSize: Int = getBoldFlagTextSize()
            // Only the pieces before and after the first occurrence are kept.
            val startText = text.split("$centerText")[0]
            val endText = text.split("$centerText")[1]
            var startSsb = SpannableStringBuilder(startText)
            var endSsb = SpannableStringBuilder(endText)
            var centerSsb = SpannableStringBuilder(centerText)
            centerSsb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                centerText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The Int constructor of AbsoluteSizeSpan takes pixels, which matches
            // getDimensionPixelOffset.
            centerSsb.setSpan(
                AbsoluteSizeSpan(textSize),
                0,
                centerText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val ssb = startSsb.append(centerSsb).append(endSsb)
            return ssb
        } else {
            SpannableStringBuilder(text)
        }
    }

    /**
     * Works like setBoldTextPx but applies only bold, with no size change. It returns the text
     * unstyled when content is not in it.
     */
    private fun setTextType(text: String, content: String): SpannableStringBuilder {
        if (text.contains(content)) {
            val beforeText = text.split("$content")[0]
            val afterText = text.split("$content")[1]
            var beforeSsb = SpannableStringBuilder(beforeText)
            var afterSsb = SpannableStringBuilder(afterText)
            var centerSsb = SpannableStringBuilder(content)
            centerSsb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return beforeSsb
                .append(centerSsb)
                .append(afterSsb)
        } else {
            return SpannableStringBuilder(text)
        }

    }

    /**
     * Held as a field so it can pass itself to removeGlobalOnLayoutListener. After the first
     * layout it attaches the policy click handling and scrolls to the policy text.
     */
    private var mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            findViewById<RelativeLayout>(R.id.rl_parent).viewTreeObserver.removeGlobalOnLayoutListener(this)
            BillingUISetPolicyClickRequest(this@Vip12763BActivity, findViewById<TextView>(R.id.tv_data_policy)).post()
            BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
        }
    }

    /**
     * The order is fixed: index 0 is the plain yearly SKU and index 1 is the trial SKU. Both the
     * purchase click and changePrice index this array by switch state.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf(
            "sub_yearly",
            "sub_yearly_7dt",
        )
    }
}
