/*
 * Shows a purchase screen with three subscription tiers over a muted, looping background video,
 * and turns a tier tap or the continue button into a purchase request for the chosen SKU. onCreate
 * builds the view tree, adds the lazily built player view, styles the tip texts and preselects the
 * yearly tier; the policy link is set up only after the scroll view has been laid out. changePrice
 * fills in prices that come from the billing lookup requests, and the lifecycle callbacks play,
 * pause and release the video player.
 */
package com.zaldanor.android.guide.memo50552.activity

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo50552.R
import com.zaldanor.mediaplayer.exo.BaseExoPlayerView
import com.zaldanor.mediaplayer.exo.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.textview.MaterialTextView
import kotlin.math.floor

class Vip50552AActivity : BasePurchaseActivity() {
    /**
     * These SKU strings are passed unchanged to the purchase and price lookup requests. The tier
     * click handlers copy one of them into selectedSku, and changePrice reads all three.
     */
    private var yearlySKU = "glamme_sub_yearly"

    private var weeklySKU = "glamme_sub_weekly"

    private var monthlySku = "glamme_sub_monthly"


    /**
     * Stays empty until initItems sets it to the yearly SKU, and the continue listener posts
     * nothing while it is empty.
     */
    private var selectedSku = ""

    /**
     * Built on first access, which is the addView call in onCreate, so the player already exists
     * when onResume, onPause and onDestroy reach it.
     */
    private val playerView: BaseExoPlayerView by lazy {
        val playerView = BaseExoPlayerView(this).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        val exoPlayer = SimpleExoPlayer.Builder(this).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // The error callback posts to the view's queue, so the view is hidden on the UI
                // thread and the screen falls back to whatever lies beneath the video container.
                playerView.post {
                    playerView.visibility = View.GONE
                }
            }
        })
        // The video repeats a single item, starts as soon as it is prepared and plays with its
        // volume at zero, so it works as a silent backdrop.
        ExoPlayer(exoPlayer).apply {
            player.repeatMode = Player.REPEAT_MODE_ONE
            player.playWhenReady = true
            player.volume = 0f
            player.setMediaItem(MediaItem.fromUri(Uri.parse("asset:///vip_10001_bg_video.mp4")))
            player.prepare()
            playerView.player = player
        }
        playerView
    }

    /**
     * Repeats one step for each of the three tip texts: it finds the first occurrence of the
     * highlight string inside the full string and gives that range a colour span and a bold span.
     * If the highlight string is not found, indexOf returns -1 and the text view keeps the text
     * from its layout. With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range is not
     * covered by the spans.
     */
    private fun initHighlight() {
        var text = getString(R.string.bui_memo50552_text_tip_content_1)
        var hlText = getString(R.string.bui_memo50552_text_tip_content_1hl)
        var startIndex = text.indexOf(hlText)
        if (startIndex > -1) {
            val ssb = SpannableStringBuilder(text)
            ssb.setSpan(
                ForegroundColorSpan(getColor(R.color.bui_memo50552_color_C3FF5B)),
                startIndex,
                startIndex + hlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + hlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tv1 = findViewById<MaterialTextView>(R.id.tv1)
            tv1.text = ssb
        }

        text = getString(R.string.bui_memo50552_text_tip_content_2)
        hlText = getString(R.string.bui_memo50552_text_tip_content_2hl)
        startIndex = text.indexOf(hlText)
        if (startIndex > -1) {
            val ssb = SpannableStringBuilder(text)
            ssb.setSpan(
                ForegroundColorSpan(getColor(R.color.bui_memo50552_color_C3FF5B)),
                startIndex,
                startIndex + hlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + hlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tv2 = findViewById<MaterialTextView>(R.id.tv2)
            tv2.text = ssb
        }

        text = getString(R.string.bui_memo50552_text_tip_content_3)
        hlText = getString(R.string.bui_memo50552_text_tip_content_3hl)
        startIndex = text.indexOf(hlText)
        if (startIndex > -1) {
            val ssb = SpannableStringBuilder(text)
            ssb.setSpan(
                ForegroundColorSpan(getColor(R.color.bui_memo50552_color_C3FF5B)),
                startIndex,
                startIndex + hlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + hlText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val tv3 = findViewById<MaterialTextView>(R.id.tv3)
            tv3.text = ssb
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must run before every findViewById below, or those lookups return null
        // and the non-null calls on them crash.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo50552_purchase_layout)
        findViewById<FrameLayout>(R.id.fl_continue).setSingleClickListener {
            if (selectedSku.isNotEmpty()) {
                GuidePurchaseRequest(selectedSku).post()
            }
        }
        findViewById<ImageView>(R.id.close_iv).setSingleClickListener {
            trackClose()
            close()
        }
        findViewById<TextView>(R.id.restore_tv).setSingleClickListener {
            GuideRestoreRequest().post()
        }
        val svView = findViewById<ScrollView>(R.id.sv)
        // The post runs after the first layout pass, when measuredHeight has a value. The scroll
        // view's height is then fixed to that value before the policy requests receive the scroll
        // view.
        svView.post {
            val params = svView.layoutParams
            params.height = svView.measuredHeight
            svView.layoutParams = params
            setPolicyView()
        }
        findViewById<FrameLayout>(R.id.fl_video_container).addView(playerView)

        // initItems runs last, so selectedSku already holds the yearly SKU before the user can
        // press continue.
        initHighlight()
        initItems()
    }

    /**
     * Resets the selected state so that only the yearly row and its top label are selected, which
     * gives the yearly tier as the default choice.
     */
    private fun initItems() {
        val llWeekly = findViewById<LinearLayout>(R.id.ll_weekly)
        llWeekly.isSelected = false
        val llMonthly = findViewById<LinearLayout>(R.id.ll_monthly)
        llMonthly.isSelected = false
        val llYearly = findViewById<LinearLayout>(R.id.ll_yearly)
        llYearly.isSelected = true
        val yearlyTopView = findViewById<TextView>(R.id.tv_yearly_top_view)
        yearlyTopView.isSelected = true
        selectedSku = yearlySKU

        // Each tier handler sets the selected state on all four views, stores its SKU and then
        // calls performClick on the continue button. Tapping a tier therefore both selects it and
        // starts a purchase through the continue listener.
        findViewById<LinearLayout>(R.id.ll_weekly).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_weekly).isSelected = true
            findViewById<LinearLayout>(R.id.ll_monthly).isSelected = false
            findViewById<LinearLayout>(R.id.ll_yearly).isSelected = false
            findViewById<TextView>(R.id.tv_yearly_top_view).isSelected = false
            selectedSku = weeklySKU
            findViewById<FrameLayout>(R.id.fl_continue).performClick()
        }

        findViewById<LinearLayout>(R.id.ll_yearly).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_weekly).isSelected = false
            findViewById<LinearLayout>(R.id.ll_monthly).isSelected = false
            findViewById<LinearLayout>(R.id.ll_yearly).isSelected = true
            findViewById<TextView>(R.id.tv_yearly_top_view).isSelected = true
            selectedSku = yearlySKU
            findViewById<FrameLayout>(R.id.fl_continue).performClick()
        }

        findViewById<LinearLayout>(R.id.ll_monthly).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_weekly).isSelected = false
            findViewById<LinearLayout>(R.id.ll_monthly).isSelected = true
            findViewById<LinearLayout>(R.id.ll_yearly).isSelected = false
            findViewById<TextView>(R.id.tv_yearly_top_view).isSelected = false
            selectedSku = monthlySku
            findViewById<FrameLayout>(R.id.fl_continue).performClick()
        }
    }

    /**
     * The policy requests are given the scroll view and the policy text view. They are called from
     * the post in onCreate, so the scroll view's height is already fixed by then.
     */
    private fun setPolicyView() {
        BillingUIScrollToDataPolicyRequest(
            findViewById<ScrollView>(R.id.sv),
            findViewById<TextView>(R.id.policy_tv)
        ).post()

        BillingUISetPolicyClickRequest(
            this,
            findViewById<TextView>(R.id.policy_tv),
            1
        ).post()
    }

    /**
     * Returns early, leaving every price text as it was, if the currency code or any of the three
     * prices is null or cannot be parsed as a number. The currency code is joined to each price
     * string with no separator between them.
     */
    override fun changePrice() {
        val currencyCode = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult()
        if (currencyCode == null) return
        val yearlyPrice = BillingUIGetPriceBySkuRequest(yearlySKU).toResult()
        if (yearlyPrice == null) return
        val weeklyPrice = BillingUIGetPriceBySkuRequest(weeklySKU).toResult()
        if (weeklyPrice == null) return
        val monthlyPrice = BillingUIGetPriceBySkuRequest(monthlySku).toResult()
        if (monthlyPrice == null) return
        val yearlyPriceD = yearlyPrice.toDoubleOrNull() ?: return
        val weeklyPriceD = weeklyPrice.toDoubleOrNull() ?: return
        val monthlyPriceD = monthlyPrice.toDoubleOrNull() ?: return

        findViewById<TextView>(R.id.tv_weekly_price).text = "$currencyCode$weeklyPrice"
        findViewById<TextView>(R.id.tv_monthly_price).text = "$currencyCode$monthlyPrice"
        findViewById<TextView>(R.id.tv_yearly_price).text = "$currencyCode$yearlyPrice"

        val yearlyPriceDouble = yearlyPrice.toDoubleOrNull()
        val weeklyPriceDouble = weeklyPrice.toDoubleOrNull()
        // A zero weekly price would cause a division by zero, so in that case, or when the yearly
        // price is zero, both derived labels are hidden. Example: weekly 4.99 and yearly 99.99
        // give 99.99 / 264.47 ≈ 0.378, so (1 − 0.378) × 100 ≈ 62.2, which floors to 62%. If the
        // yearly price is more than 53 weekly prices, the percentage is negative.
        if (yearlyPriceDouble == null || weeklyPriceDouble == null || yearlyPriceDouble == 0.0 || weeklyPriceDouble == 0.0) {
            findViewById<TextView>(R.id.tv_yearly_price_per_week).visibility = View.GONE
            findViewById<TextView>(R.id.tv_save_percent).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_yearly_price_per_week).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_save_percent).visibility = View.VISIBLE
            // The year is counted as 53 weekly periods
            val savePercent = floor((1 - yearlyPriceDouble / (53 * weeklyPriceDouble)) * 100).toInt()
            findViewById<TextView>(R.id.tv_save_percent).text =
                getString(R.string.bui_memo50552_text_save_percent, "$savePercent%")

            // For the same yearly price, 99.99 / 53 ≈ 1.887, which is shown as 1.89. String.format
            // uses the default locale here, so some locales show a comma as the decimal separator.
            findViewById<TextView>(R.id.tv_yearly_price_per_week).text = getString(
                R.string.bui_memo50552_text_price_text_week, "$currencyCode${String.format(
                    "%.2f",
                    yearlyPriceDouble / 53.toDouble()
                )}"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // play is called even if playback was never paused, because it only sets the player to
        // play when ready.
        resumeVideoIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        pauseVideoIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVideoIfNeeded()
    }

    private fun resumeVideoIfNeeded() {
        playerView.player?.play()
    }

    private fun pauseVideoIfNeeded() {
        // The pause is skipped when the player is not playing, for example after an error or
        // before it has prepared.
        playerView.player?.takeIf { it.isPlaying }?.pause()
    }

    private fun releaseVideoIfNeeded() {
        // Releases the player at the end of the activity's life. Once released, the player cannot
        // be used again.
        playerView.player?.release()
    }
}
