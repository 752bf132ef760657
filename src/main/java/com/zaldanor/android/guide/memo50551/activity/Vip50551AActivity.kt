/*
 * Shows a purchase screen with a muted looping background video, three tip lines with highlighted
 * phrases, and a yearly price with a per-day figure. onCreate sets the layout, wires the continue,
 * close and restore buttons to purchase, close or restore actions, adds the player view and
 * applies the highlights. A post on the scroll view pins its height after layout and then posts
 * the policy requests. The resume, pause and destroy callbacks play, pause and release the one
 * player inside playerView, which its first access in onCreate builds.
 */
package com.zaldanor.android.guide.memo50551.activity

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.zaldanor.android.guide.memo50551.R
import com.zaldanor.mediaplayer.exo.BaseExoPlayerView
import com.zaldanor.mediaplayer.exo.ExoPlayer
import com.zaldanor.widget.GlTextView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.textview.MaterialTextView

class Vip50551AActivity : BasePurchaseActivity() {
    /**
     * SKU used for the currency and price lookups in changePrice.
     */
    private var yearlySKU = "glamme_sub_yearly"
    private var weeklySKU = "glamme_sub_weekly"

    /**
     * SKU passed to the purchase request from the continue button; no code in this class reassigns
     * it.
     */
    private var currentSku = "glamme_sub_yearly"

    /**
     * Built lazily on first access; zoom mode scales the video to fill the container while keeping
     * its aspect ratio, cropping any overflow.
     */
    private val playerView by lazy {
        BaseExoPlayerView(this)
            .apply {
                this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                val player = SimpleExoPlayer.Builder(this@Vip50551AActivity)
                    .build()
                player.addListener(object : Player.Listener {
                    // On a playback error the view is hidden; post queues the change on the view's
                    // message queue.
                    override fun onPlayerError(error: PlaybackException) {
                        post { visibility = View.GONE }
                    }
                })
                // Loops the single asset item, starts as soon as it is ready and stays muted;
                // prepare begins loading before the view is shown.
                this.player = ExoPlayer(player).player.apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                    playWhenReady = true
                    volume = 0f
                    setMediaItem(MediaItem.fromUri(Uri.parse("asset:///vip_10001_bg_video.mp4")))
                    prepare()
                }
            }
    }

    /**
     * For each of the three tip strings, finds the first occurrence of its highlight phrase and
     * colours and bolds that range. For example, with full text "Unlock all filters" and phrase
     * "all filters", the index is 7 and both spans cover 7 to 18.
     */
    private fun initHighlight() {
        val fullText1 = getString(R.string.bui_memo50551_text_tip_content_1)
        val greenText1 = getString(R.string.bui_memo50551_text_tip_content_1hl)
        val startIndexOfGreen1 = fullText1.indexOf(greenText1)
        // indexOf returns -1 when the phrase is absent, and then tv1 keeps the text from the
        // layout; the same holds for the other two blocks.
        if (startIndexOfGreen1 > -1) {
            val sst = SpannableStringBuilder(fullText1).also {
                it.setSpan(ForegroundColorSpan(getColor(R.color.bui_memo50551_color_C3FF5B)), startIndexOfGreen1, startIndexOfGreen1 + greenText1.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(StyleSpan(Typeface.BOLD), startIndexOfGreen1, startIndexOfGreen1 + greenText1.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<MaterialTextView>(R.id.tv1).apply {
                text = sst
            }
        }

        val fullText2 = getString(R.string.bui_memo50551_text_tip_content_2)
        val greenText2 = getString(R.string.bui_memo50551_text_tip_content_2hl)
        val startIndexOfGreen2 = fullText2.indexOf(greenText2)
        if (startIndexOfGreen2 > -1) {
            val sst = SpannableStringBuilder(fullText2).also {
                it.setSpan(ForegroundColorSpan(getColor(R.color.bui_memo50551_color_C3FF5B)), startIndexOfGreen2, startIndexOfGreen2 + greenText2.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(StyleSpan(Typeface.BOLD), startIndexOfGreen2, startIndexOfGreen2 + greenText2.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<MaterialTextView>(R.id.tv2).apply {
                text = sst
            }
        }

        val fullText3 = getString(R.string.bui_memo50551_text_tip_content_3)
        val greenText3 = getString(R.string.bui_memo50551_text_tip_content_3hl)
        val startIndexOfGreen3 = fullText3.indexOf(greenText3)
        if (startIndexOfGreen3 > -1) {
            val sst = SpannableStringBuilder(fullText3).also {
                it.setSpan(ForegroundColorSpan(getColor(R.color.bui_memo50551_color_C3FF5B)), startIndexOfGreen3, startIndexOfGreen3 + greenText3.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                it.setSpan(StyleSpan(Typeface.BOLD), startIndexOfGreen3, startIndexOfGreen3 + greenText3.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<MaterialTextView>(R.id.tv3).apply {
                text = sst
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bui_memo50551_purchase_layout)
        // Buys whatever currentSku holds when tapped.
        findViewById<FrameLayout>(R.id.fl_continue).setSingleClickListener {
            GuidePurchaseRequest(currentSku).post()
        }
        findViewById<ImageView>(R.id.close_iv).setSingleClickListener {
            trackClose()
            close()
        }
        findViewById<TextView>(R.id.restore_tv).setSingleClickListener {
            GuideRestoreRequest().post()
        }
        // Runs after the first layout pass, so measuredHeight is known; pinning it as the fixed
        // height keeps later changes to the content from resizing the scroll view, and the policy
        // requests run only after that size is set.
        findViewById<ScrollView>(R.id.sv).post {
            findViewById<ScrollView>(R.id.sv).apply {
                val lp = layoutParams
                lp.height = measuredHeight
                layoutParams = lp
            }
            setPolicyView()
        }
        // This first access builds the player, so the lifecycle callbacks below reach the same
        // instance.
        findViewById<FrameLayout>(R.id.fl_video_container).addView(playerView)
        initHighlight()
    }

    private fun setPolicyView() {
        val scrollView = findViewById<ScrollView>(R.id.sv)
        val policyTextView = findViewById<TextView>(R.id.policy_tv)
        // Both requests reuse the same policy_tv view; the click request also passes this activity
        // and the value 1.
        BillingUIScrollToDataPolicyRequest(scrollView, policyTextView).post()
        BillingUISetPolicyClickRequest(this, findViewById<TextView>(R.id.policy_tv), 1).post()
    }

    /**
     * Builds the yearly price and per-day price texts from the yearly SKU's currency code and
     * price string.
     */
    override fun changePrice() {
        val currencyCode = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult()
        // With no currency code, the text views keep their current text.
        if (currencyCode != null) {
            val priceString = BillingUIGetPriceBySkuRequest(yearlySKU).toResult() ?: ""
            val priceNumber = priceString.toDoubleOrNull()
            if (priceNumber != null) {
                val priceStringWithCurrencyCode = currencyCode + priceString
                // Example: currency "$" and price "59.99" give "$59.99", and 59.99 / 365 = 0.164,
                // formatted to one decimal as "0.2", so the day text is "$0.2".
                val dayPriceString =
                    String.format("%.1f", priceString.toDouble() / 365)

                val dayPriceStringWithCurrencyCode = currencyCode + dayPriceString

                val sst = SpannableStringBuilder("Just $priceStringWithCurrencyCode/year").also {
                    // The price comes after "Just ", so for "$59.99" the span runs from 5 to 11
                    // and enlarges only the price to 1.25 times the size.
                    it.setSpan(RelativeSizeSpan(1.25f), it.indexOf(priceStringWithCurrencyCode), it.indexOf(priceStringWithCurrencyCode) + priceStringWithCurrencyCode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                findViewById<GlTextView>(R.id.tv_just_per_year).apply {
                    text = sst
                }

                // Colours and bolds only the per-day amount inside the parentheses, using the same
                // colour as the tip highlights.
                val sst2 = SpannableStringBuilder("(less than ${dayPriceStringWithCurrencyCode}/day!)").also {
                    val start = it.indexOf(dayPriceStringWithCurrencyCode)
                    val end = start + dayPriceStringWithCurrencyCode.length
                    it.setSpan(ForegroundColorSpan(resources.getColor(R.color.bui_memo50551_color_C3FF5B)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                findViewById<GlTextView>(R.id.tv_less_than).apply {
                    text = sst2
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes the shared player each time the screen returns to the foreground.
        resumeVideoIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the video whenever the screen leaves the foreground.
        pauseVideoIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        releaseVideoIfNeeded()
    }

    private fun resumeVideoIfNeeded() {
        playerView.player?.play()
    }

    private fun pauseVideoIfNeeded() {
        playerView.player?.apply {
            // Pauses only when the player is actually playing.
            if (isPlaying) {
                pause()
            }
        }
    }

    private fun releaseVideoIfNeeded() {
        playerView.player?.release()
    }

}
