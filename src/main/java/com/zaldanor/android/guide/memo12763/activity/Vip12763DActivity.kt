/*
 * Shows a yearly subscription screen where a switch chooses between two SKUs and restyles the page
 * for the trial or non-trial offer. onCreate inflates the layout and registers a one-shot layout
 * listener that sets up the data-policy link and scroll. It then bolds a word inside the flag text
 * and wires the listeners. Both the purchase click and changePrice pick the SKU by the same
 * switch-to-index rule, so the label shown and the SKU bought stay in step. changePrice rebuilds
 * the price line from the currency and price that the request objects return.
 */
package com.zaldanor.android.guide.memo12763.activity

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.ThemedActivity
import com.zaldanor.android.guide.memo12763.R
import com.zaldanor.android.guide.memo12763.view.RotateTextView

import java.util.Locale

class Vip12763DActivity : ThemedActivity() {
    /**
     * Replaced by changePrice with the currency code followed by the price of the selected SKU;
     * until then it keeps this initial literal.
     */
    private var price = "19.99"

    /**
     * Removes itself on the first layout pass, so the policy click handler and the scroll request
     * are posted once rather than on every relayout.
     */
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val rlParent: RelativeLayout =
                findViewById(R.id.rl_parent)
            rlParent.viewTreeObserver.removeGlobalOnLayoutListener(this)
            BillingUISetPolicyClickRequest(
                this@Vip12763DActivity,
                findViewById(R.id.tv_data_policy)
            ).post()
            BillingUIScrollToDataPolicyRequest(
                findViewById(R.id.sv_top),
                findViewById(R.id.tv_data_policy)
            ).post()
        }
    }

    private fun getFlagText(): String {
        return getString(R.string.bui_memo12763_text_with_experts_now)
    }

    private fun getBoldFlagText(): String {
        return getString(R.string.bui_memo12763_text_experts)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo12763_activity_vip12763_a)
        val rlParent: RelativeLayout = findViewById(R.id.rl_parent)
        rlParent.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        // Posting to the view queue runs the scroll after the view is attached; the layout
        // listener issues the same request again once layout completes.
        findViewById<TextView>(R.id.tv_data_policy).post {
            BillingUIScrollToDataPolicyRequest(
                findViewById(R.id.sv_top),
                findViewById(R.id.tv_data_policy)
            ).post()
        }
        findViewById<TextView>(R.id.tv_close).visibility = View.INVISIBLE
        // The flag view shows the full sentence, with the experts word bolded and sized by locale.
        findViewById<RotateTextView>(R.id.tv_flag2)?.setText(
            setBoldTextPx(getFlagText(), getBoldFlagText())
        )

        setListener()
    }

    private fun setListener() {
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // A checked switch selects index 1 ("sub_yearly_7dt") and an unchecked one selects
            // index 0 ("sub_yearly").
            val sku =
                getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
            GuidePurchaseRequest(sku).post()
        }
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        // The two branches swap texts, emphasis and background between the trial state (filled
        // background, bold tip) and the non-trial state (outlined background, bold hint). Each
        // call loads the fonts from assets anew.
        findViewById<SwitchCompat>(R.id.sc_checked).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text =
                    getString(R.string.bui_memo12763_text_then_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text =
                    getString(R.string.bui_memo12763_text_free_trial_enabled)
                findViewById<TextView>(R.id.tv_tips).text =
                    getString(R.string.bui_memo12763_text_do_not_like)
                findViewById<TextView>(R.id.tv_start).text =
                    getString(R.string.bui_memo12763_text_start_free_trial)
                findViewById<RelativeLayout>(R.id.rl_free_tip).setBackgroundResource(R.drawable.bui_memo12763_shape_12763_solid_f32359)
                findViewById<TextView>(R.id.tv_free_tip).typeface =
                    Typeface.createFromAsset(assets, "font/bold.otf")
                findViewById<TextView>(R.id.tv_tips).typeface =
                    Typeface.createFromAsset(assets, "font/regular.otf")
            } else {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_price).text =
                   getString(R.string.bui_memo12763_text_just_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text =
                   getString(R.string.bui_memo12763_text_not_sure_yet)
                findViewById<TextView>(R.id.tv_tips).text =
                   getString(R.string.bui_memo12763_text_enable_free_trial)
                findViewById<TextView>(R.id.tv_start).text =
                   getString(R.string.bui_memo12763_text_start_now)
                findViewById<RelativeLayout>(R.id.rl_free_tip).setBackgroundResource(R.drawable.bui_memo12763_shape_12763_stroke_f32359)
                findViewById<TextView>(R.id.tv_free_tip).typeface =
                    Typeface.createFromAsset(assets, "font/regular.otf")
                findViewById<TextView>(R.id.tv_tips).typeface =
                    Typeface.createFromAsset(assets, "font/bold.otf")
            }
            // Overwrites the tv_price text set above with the formatted price for the newly
            // selected SKU.
            changePrice()
        }
    }

    /**
     * Queries the currency code and price for the selected SKU and concatenates them, for example
     * "$" and "19.99" giving "$19.99". That value fills the %s of the then or just string.
     * setTextType then bolds only the bare price, so "19.99" is bold and "$" is not.
     */
    override fun changePrice() {
        val sku =
            getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
        price =
            "${BillingUIGetCurrencyCodeRequest(sku).toResult()}${BillingUIGetPriceBySkuRequest(sku).toResult()}"
        findViewById<TextView>(R.id.tv_price).text =
            setTextType(
                getString(
                    if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) R.string.bui_memo12763_text_then_s_yr_cancel_anytime else R.string.bui_memo12763_text_just_s_yr_cancel_anytime,
                    price
                ), "${
                    BillingUIGetPriceBySkuRequest(
                        getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
                    ).toResult()
                }"
            )
    }

    /**
     * Splits the text around content and rebuilds it with content bolded. Only the first two
     * pieces of the split are used, so the output matches the input text only when content occurs
     * exactly once. When content is absent, an unstyled copy is returned.
     */
    private fun setTextType(text: String, content: String): SpannableStringBuilder {
        var ssbS = SpannableStringBuilder(text)
        if (text.contains(content)) {
            val str = text.split(content)
            val str1 = str[0]
            val str2 = str[1]
            val ssbStr1 = SpannableStringBuilder(str1)
            val ssbNum1 = SpannableStringBuilder(content)
            ssbNum1.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val ssbStr2 = SpannableStringBuilder(str2)
            ssbS = ssbStr1.append(ssbNum1).append(ssbStr2)
        }
        return ssbS
    }

    /**
     * The order is significant: index 0 is the non-trial SKU and index 1 is the trial SKU,
     * matching the switch-to-index rule used elsewhere.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf(
            "sub_yearly",
            "sub_yearly_7dt",
        )
    }

    /**
     * Like setTextType, but the bolded part also gets an absolute pixel size. An empty content
     * returns unstyled text before any split is tried.
     */
    private fun setBoldTextPx(text: String, content: String): SpannableStringBuilder {
        if (content == "") return SpannableStringBuilder(text)
        var ssbS = SpannableStringBuilder(text)
        if (text.contains(content)) {
            val str = text.split(content)
            val str1 = str[0]
            val str2 = str[1]
            val ssbStr1 = SpannableStringBuilder(str1)
            val ssbNum1 = SpannableStringBuilder(content)
            ssbNum1.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssbNum1.setSpan(
                AbsoluteSizeSpan(getBoldFlagTextSize()),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val ssbStr2 = SpannableStringBuilder(str2)
            ssbS = ssbStr1.append(ssbNum1).append(ssbStr2)
        }
        return ssbS
    }

    /**
     * Languages in the list get the x26 dimension, and any other language gets x24. The entries
     * are compared as written against the language code from getLocalLan.
     */
    private fun getBoldFlagTextSize(): Int {
        return when (getLocalLan()) {
            "ZH-RTW", "zh-rTW","EN","ES","FR","IT","JA","NL","PT","RU","US",
            "en","es","fr","it","ja","nl","pt","ru","us","zh" -> resources.getDimensionPixelOffset(R.dimen.x26)
            else -> resources.getDimensionPixelOffset(R.dimen.x24)
        }
    }

    /**
     * On API 24 and above this uses the first locale of the configuration's list; below that it
     * uses the single configuration locale. Only the language part is returned, so region variants
     * compare as their bare language.
     */
    private fun getLocalLan(): String {
        var locale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = resources.configuration.locales[0]
        } else {
            locale = resources.configuration.locale
        }
        return locale.language
    }

}
