/*
 * Shows a yearly subscription screen whose switch chooses between two SKUs, a plain one and a
 * trial one, and restyles the labels, fonts, background and price line to match. onCreate inflates
 * the layout, sends the data-policy scroll request from both a posted task and a one-shot global
 * layout listener, styles the flag label and wires the listeners. Purchase, restore, currency and
 * price lookups all go through request objects, each built from the SKU that the switch currently
 * selects. Every path reads the switch state again rather than caching it, so the SKU index always
 * follows the switch.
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

class Vip12763AActivity : ThemedActivity() {
    /**
     * Holds the currency result joined with the price for the selected SKU; changePrice overwrites
     * it, so this starting value is shown only until then.
     */
    private var price = "19.99"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo12763_activity_vip12763_a)

        // The listener removes itself on its first callback, so the policy click setup and its
        // scroll run once, after the first layout pass.
        findViewById<RelativeLayout>(R.id.rl_parent).viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)

        // Posting to the view's queue defers this scroll request until after onCreate returns,
        // when the views are attached.
        findViewById<TextView>(R.id.tv_data_policy).post {
            BillingUIScrollToDataPolicyRequest(
                findViewById(R.id.sv_top),
                findViewById(R.id.tv_data_policy)
            ).post()
        }

        // The safe call skips styling if the layout has no tv_flag2.
        findViewById<RotateTextView>(R.id.tv_flag2)?.setText(setBoldTextPx(flagText, boldFlagText))

        setListener()
    }

    /**
     * Lazy gives one shared instance, so the removal inside onGlobalLayout targets the same object
     * that onCreate registered.
     */
    private val onGlobalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val parent = findViewById<RelativeLayout>(R.id.rl_parent)
                parent.viewTreeObserver.removeGlobalOnLayoutListener(this)
                BillingUISetPolicyClickRequest(
                    this@Vip12763AActivity,
                    findViewById(R.id.tv_data_policy)
                ).post()
                BillingUIScrollToDataPolicyRequest(
                    findViewById(R.id.sv_top),
                    findViewById(R.id.tv_data_policy)
                ).post()
            }
        }
    }

    private val flagText: String
        get() = getString(R.string.bui_memo12763_text_with_experts_now)

    private val boldFlagText: String
        get() = getString(R.string.bui_memo12763_text_experts)


    private fun setListener() {
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // Index 1 ("sub_yearly_7dt") is bought when the switch is on, and index 0
            // ("sub_yearly") when it is off.
            val sku = getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
            GuidePurchaseRequest(sku).post()
        }

        findViewById<TextView>(R.id.tv_restore).setOnClickListener { GuideRestoreRequest().post() }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            finish()
        }

        findViewById<SwitchCompat>(R.id.sc_checked).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.VISIBLE
                // This raw template text is replaced at once by changePrice, which fills in the
                // price and bolds it.
                findViewById<TextView>(R.id.tv_price).text = getString(R.string.bui_memo12763_text_then_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text = getString(R.string.bui_memo12763_text_free_trial_enabled)
                findViewById<TextView>(R.id.tv_tips).text = getString(R.string.bui_memo12763_text_do_not_like)
                findViewById<TextView>(R.id.tv_start).text = getString(R.string.bui_memo12763_text_start_free_trial)
                // On uses the solid background and off uses the stroke background, and the bold
                // and regular fonts swap between tv_free_tip and tv_tips.
                findViewById<RelativeLayout>(R.id.rl_free_tip).setBackgroundResource(R.drawable.bui_memo12763_shape_12763_solid_f32359)
                findViewById<TextView>(R.id.tv_free_tip).typeface = Typeface.createFromAsset(assets, "font/bold.otf")
                findViewById<TextView>(R.id.tv_tips).typeface = Typeface.createFromAsset(assets, "font/regular.otf")
            } else {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_price).text = getString(R.string.bui_memo12763_text_just_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text = getString(R.string.bui_memo12763_text_not_sure_yet)
                findViewById<TextView>(R.id.tv_tips).text = getString(R.string.bui_memo12763_text_enable_free_trial)
                findViewById<TextView>(R.id.tv_start).text = getString(R.string.bui_memo12763_text_start_now)
                findViewById<RelativeLayout>(R.id.rl_free_tip).setBackgroundResource(R.drawable.bui_memo12763_shape_12763_stroke_f32359)
                findViewById<TextView>(R.id.tv_free_tip).typeface = Typeface.createFromAsset(assets, "font/regular.otf")
                findViewById<TextView>(R.id.tv_tips).typeface = Typeface.createFromAsset(assets, "font/bold.otf")
            }
            // Runs last so the price line matches the SKU of the new switch state.
            changePrice()
        }
    }

    override fun changePrice() {
        val skuList = getSkuByPageType()
        val sku = skuList[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
        // For example, a result of "$" and a price of "19.99" make price "$19.99", and only the
        // "19.99" part is bolded.
        val country = BillingUIGetCurrencyCodeRequest(sku).toResult()
        price = country + BillingUIGetPriceBySkuRequest(sku).toResult()
        // Fetched again without the prefix so setTextType can find the bare price inside the
        // formatted string.
        val originPrice = BillingUIGetPriceBySkuRequest(sku).toResult()

        findViewById<TextView>(R.id.tv_price).text = setTextType(
            getString(
                if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) R.string.bui_memo12763_text_then_s_yr_cancel_anytime else R.string.bui_memo12763_text_just_s_yr_cancel_anytime,
                price
            ), "$originPrice"
        )
    }

    /**
     * When content appears in text, rebuilds it as the part before it, content in bold, then the
     * part after it; otherwise it returns the text without styling.
     */
    private fun setTextType(text: String, content: String): SpannableStringBuilder {
        return if (text.contains(content)) {
            val textFirst = text.split(content)[0]
            val textSecond = text.split(content)[1]
            SpannableStringBuilder(textFirst)
                .append(SpannableStringBuilder(content).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                .append(SpannableStringBuilder(textSecond))
        } else {
            SpannableStringBuilder(text)
        }
    }

    /**
     * The order matters: callers pick index 0 for the plain yearly SKU and index 1 for the trial
     * SKU.
     */
    private fun getSkuByPageType(): Array<String> {
        return arrayOf("sub_yearly", "sub_yearly_7dt")
    }

    /**
     * Compares localLan with the listed codes, so "fr" gets the x26 dimension and "de" falls back
     * to x24.
     */
    private fun getBoldFlagTextSize(): Int {
        return when (localLan) {
            "US", "us", "EN", "en", "ES", "es", "IT", "it", "JA", "ja",
            "FR", "fr", "NL", "nl", "PT", "pt", "RU", "ru", "ZH-RTW", "zh-rTW",
            "zh" -> resources.getDimensionPixelOffset(R.dimen.x26)
            else -> resources.getDimensionPixelOffset(R.dimen.x24)
        }
    }

    private val localLan: String
        get() {
            // API 24 and above exposes a locale list, whose first entry is used; older versions
            // expose a single locale field.
            val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
            return locale.language
        }


    private fun setBoldTextPx(text: String, content: String): SpannableStringBuilder {
        // An empty content returns the text unchanged before the split runs.
        if (content == "") return SpannableStringBuilder(text)
        return if (text.contains(content)) {
            val textFirst = text.split(content)[0]
            val textSecond = text.split(content)[1]
            SpannableStringBuilder(textFirst)
                .append(SpannableStringBuilder(content).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // AbsoluteSizeSpan with only an int takes pixels, matching
                    // getDimensionPixelOffset.
                    setSpan(AbsoluteSizeSpan(getBoldFlagTextSize()), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                })
                .append(SpannableStringBuilder(textSecond))
        } else {
            SpannableStringBuilder(text)
        }
    }
}
