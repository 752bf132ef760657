/*
 * A subscription offer screen that lets the user buy one of two SKUs, chosen by a switch, or
 * restore purchases. onCreate inflates the layout, hides two views, and schedules scrolling to the
 * data policy text, both by posting to that view and by a one-shot global layout listener that
 * also wires the policy click. The switch state is shared by three places: its listener swaps the
 * texts, fonts and background, changePrice picks the SKU for the price line, and the start button
 * picks the SKU to buy. Each of them maps checked to index 1 and unchecked to index 0 of
 * getSkuByPageType.
 */
package com.zaldanor.android.guide.memo12763.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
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

class Vip12763CActivity : ThemedActivity() {
    /**
     * Overwritten on every changePrice call with the currency code followed by the SKU price, and
     * then used as the format argument of the price string.
     */
    private var price = "19.99"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo12763_activity_vip12763_a)
        val rl = findViewById<RelativeLayout>(R.id.rl_parent)
        // Runs the listener after the first layout pass, when views have real sizes. The listener
        // removes itself, so it fires only once.
        rl.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        // View.post queues the scroll to run on the UI thread once the view is attached, so the
        // request gets inflated views rather than running in the middle of onCreate.
        findViewById<TextView>(R.id.tv_data_policy).post {
            BillingUIScrollToDataPolicyRequest(
                findViewById<ScrollView>(R.id.sv_top),
                findViewById<TextView>(R.id.tv_data_policy)
            ).post()
        }
        findViewById<TextView>(R.id.tv_cancel).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.ll_flag).visibility = View.INVISIBLE

        setListener()
    }

    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before anything else keeps the policy click setup and the
            // scroll from repeating on every later layout pass.
            findViewById<RelativeLayout>(R.id.rl_parent).viewTreeObserver.removeGlobalOnLayoutListener(
                this
            )
            BillingUISetPolicyClickRequest(
                this@Vip12763CActivity,
                findViewById<TextView>(R.id.tv_data_policy)
            ).post()
            BillingUIScrollToDataPolicyRequest(
                findViewById<ScrollView>(R.id.sv_top),
                findViewById<TextView>(R.id.tv_data_policy)
            ).post()
        }
    }

    private fun setListener() {
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // Checked picks index 1 and unchecked picks index 0. This must match the index used in
            // changePrice, or the price shown differs from the SKU bought.
            val sku = getSkuByPageType()[
                    if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0
            ]
            GuidePurchaseRequest(sku).post()
        }
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            finish()
        }
        // Each branch sets the same group of views, so the two states fully replace each other.
        // Typefaces are loaded from assets again on each toggle.
        findViewById<SwitchCompat>(R.id.sc_checked).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.VISIBLE
                // This sets the unformatted template, and changePrice at the end of the listener
                // replaces it with the formatted, partly bold text.
                findViewById<TextView>(R.id.tv_price).text =
                    getString(R.string.bui_memo12763_text_then_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text =
                    getString(R.string.bui_memo12763_text_free_trial_enabled)
                findViewById<TextView>(R.id.tv_tips).text =
                    getString(R.string.bui_memo12763_text_do_not_like)
                findViewById<TextView>(R.id.tv_start).text =
                    getString(R.string.bui_memo12763_text_start_free_trial)
                findViewById<RelativeLayout>(R.id.rl_free_tip)
                    .setBackgroundResource(R.drawable.bui_memo12763_shape_12763_solid_f32359)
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
                findViewById<RelativeLayout>(R.id.rl_free_tip)
                    .setBackgroundResource(R.drawable.bui_memo12763_shape_12763_stroke_f32359)
                findViewById<TextView>(R.id.tv_free_tip).typeface =
                    Typeface.createFromAsset(assets, "font/regular.otf")
                findViewById<TextView>(R.id.tv_tips).typeface =
                    Typeface.createFromAsset(assets, "font/bold.otf")
            }
            // Called after the texts are swapped, so tv_price ends with the template that matches
            // the new switch state filled with the new SKU's price.
            changePrice()
        }
    }

    override fun changePrice() {
        val sku = getSkuByPageType()[
                if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0
        ]
        // The currency code and price are joined with no separator. For example, "USD" and "4.99"
        // give "USD4.99".
        price = BillingUIGetCurrencyCodeRequest(sku).toResult() + BillingUIGetPriceBySkuRequest(
            sku
        ).toResult()
        // Only the raw price, not the currency code, is passed as the part to embolden. For
        // example, with "Then USD4.99/yr", the "4.99" is bold and the "USD" stays plain.
        findViewById<TextView>(
            R.id.tv_price
        ).text = setTextType(
            getString(
                if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) R.string.bui_memo12763_text_then_s_yr_cancel_anytime else R.string.bui_memo12763_text_just_s_yr_cancel_anytime,
                price
            ), BillingUIGetPriceBySkuRequest(sku).toResult() + ""
        )
    }

    // Renders the first occurrence of content inside text in bold
    private fun setTextType(text: String, content: String): SpannableStringBuilder {
        // When content is not found, the text is returned unstyled.
        return if (text.contains(content)) {
            // Only pieces [0] and [1] of the split are used. The result is the text before the
            // first match, the bold match, and the text up to any second match.
            val before: String = text.split(content)[0]
            val after: String = text.split(content)[1]
            val spannableString = SpannableStringBuilder(before)
            val spannableString1 = SpannableStringBuilder(content)
            val styleSpan = StyleSpan(Typeface.BOLD)
            // The span covers the whole content piece. EXCLUSIVE_EXCLUSIVE stops the bold from
            // spreading into text appended at either edge.
            spannableString1.setSpan(styleSpan, 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.append(spannableString1).append(SpannableStringBuilder(after))
        } else {
            SpannableStringBuilder(text)
        }
    }

    /**
     * A new array is made on each call. Index 0 is used with the switch off and index 1 with it
     * on.
     */
    private fun getSkuByPageType() =
        arrayOf("sub_yearly", "sub_yearly_7dt")


}
