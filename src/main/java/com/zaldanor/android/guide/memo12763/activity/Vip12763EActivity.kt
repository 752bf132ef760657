/*
 * A subscription paywall screen that shows a yearly plan with a free-trial switch and handles
 * purchase, restore and close taps. The switch picks one of two sku strings: index 1 when checked,
 * index 0 when not. The purchase click and changePrice both read the switch, so the price shown
 * and the sku bought stay in step. Toggling the switch rewrites labels, background and fonts, then
 * changePrice fills tv_price with the price from billing requests, bolded. A one-shot global
 * layout listener attaches the data-policy click handling and scroll once the layout is measured.
 */
package com.zaldanor.android.guide.memo12763.activity

import android.widget.ScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import android.widget.TextView
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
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

class Vip12763EActivity : ThemedActivity() {
    /**
     * Holds the last currency-plus-price string built by changePrice; until that runs it keeps
     * this default.
     */
    private var price = "19.99"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo12763_activity_vip12763_a)
        // Registered before the first layout pass; the listener removes itself on its first
        // callback.
        findViewById<RelativeLayout>(R.id.rl_parent).viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        // Posting defers this scroll request until after the current setup pass; the layout
        // listener sends the same request again once sizes are known.
        findViewById<TextView>(R.id.tv_data_policy).post {
            BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
        }
        // Nothing in this class makes ll_flag or tv_close visible again.
        findViewById<LinearLayout>(R.id.ll_flag).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_close).visibility = View.INVISIBLE

        setListener()
    }

    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes it fire once; left in place, every later layout
            // pass would attach the policy click again and re-scroll the view.
            findViewById<RelativeLayout>(R.id.rl_parent).viewTreeObserver.removeGlobalOnLayoutListener(this)
            BillingUISetPolicyClickRequest(this@Vip12763EActivity, findViewById<TextView>(R.id.tv_data_policy)).post()
            BillingUIScrollToDataPolicyRequest(findViewById<ScrollView>(R.id.sv_top), findViewById<TextView>(R.id.tv_data_policy)).post()
        }
    }

    private fun setListener() {
        //开始免费试用/立即开始
        findViewById<TextView>(R.id.tv_start).setOnClickListener {
            // Checked picks index 1 ("sub_yearly_7dt"); unchecked picks index 0 ("sub_yearly"),
            // matching what changePrice displays.
            val sku = getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]
            GuidePurchaseRequest(sku).post()
        }
        //恢复订阅
        findViewById<TextView>(R.id.tv_restore).setOnClickListener {
            GuideRestoreRequest().post()
        }
        //关闭
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        // Checked shows the trial texts with a filled background, and unchecked shows a stroked
        // one. The fonts also swap, so tv_free_tip is bold when checked and tv_tips is bold when
        // not.
        findViewById<SwitchCompat>(R.id.sc_checked).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_try_free).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_price).text = getString(R.string.bui_memo12763_text_then_s_yr_cancel_anytime)
                findViewById<TextView>(R.id.tv_free_tip).text = getString(R.string.bui_memo12763_text_free_trial_enabled)
                findViewById<TextView>(R.id.tv_tips).text = getString(R.string.bui_memo12763_text_do_not_like)
                findViewById<TextView>(R.id.tv_start).text = getString(R.string.bui_memo12763_text_start_free_trial)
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
            // Runs after the text updates above so tv_price ends up with the formatted price, not
            // the raw template set there.
            changePrice()
        }
    }


    override fun changePrice() {
        val sku = getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]

        // Joins the two request results; for example, "$" and "19.99" give "$19.99". The sku comes
        // from the same switch rule as the purchase click.
        price = BillingUIGetCurrencyCodeRequest(sku).toResult() + BillingUIGetPriceBySkuRequest(sku).toResult()
        // The template is formatted with the full price, and only the bare price from the second
        // request is passed for bolding. For example, "Then $19.99/yr" bolds just "19.99" and
        // leaves the currency sign plain.
        findViewById<TextView>(R.id.tv_price).text = setTextType(
            getString(if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) R.string.bui_memo12763_text_then_s_yr_cancel_anytime
            else R.string.bui_memo12763_text_just_s_yr_cancel_anytime,
                price),
            BillingUIGetPriceBySkuRequest(getSkuByPageType()[if (findViewById<SwitchCompat>(R.id.sc_checked).isChecked) 1 else 0]).toResult()
                .toString()
        )
    }


    // Bolds the first occurrence of content inside text
    private fun setTextType(text: String, content: String): SpannableStringBuilder {
        var span = StyleSpan(Typeface.BOLD)
        // If content does not occur in text, the text is returned with no span. Otherwise the
        // parts before and after content are rebuilt around a bolded copy of content.
        return if (text.contains(content)) {
            val text1 = text.split(content)[0]
            val text2 = text.split(content)[1]
            val contentBuilder = SpannableStringBuilder(content)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at either edge from taking on the bold
            // style.
            contentBuilder.setSpan(span,
                0,
                content.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            SpannableStringBuilder(text1).append(contentBuilder).append(SpannableStringBuilder(text2))
        } else SpannableStringBuilder(text)
    }

    /**
     * Array order is the contract both sku readers rely on: index 0 goes with the unchecked switch
     * and index 1 with the checked switch.
     */
    private fun getSkuByPageType() = arrayOf("sub_yearly", "sub_yearly_7dt")
}
