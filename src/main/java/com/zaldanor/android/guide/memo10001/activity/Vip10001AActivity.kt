/*
 * Shows a subscription paywall with a yearly and a weekly plan over a muted, looping background
 * video. onCreate inflates the binding, wires the buttons, adds the lazily built video view and
 * bolds one phrase of a benefit text. Tapping either plan card highlights it, records it in
 * currentSku and posts a purchase request at once. The continue button buys whichever plan was
 * picked last, yearly by default. changePrice fills the price and savings labels from billing
 * queries, and the lifecycle callbacks play, pause and release the single player behind
 * playerView.
 */
package com.zaldanor.android.guide.memo10001.activity

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIScrollToDataPolicyRequest
import com.zaldanor.android.core.route.guide.BillingUISetPolicyClickRequest
import com.zaldanor.android.core.route.guide.GuidePurchaseRequest
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.ActivityPurchase100001Binding
import com.zaldanor.mediaplayer.exo.BaseExoPlayerView
import com.zaldanor.mediaplayer.exo.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class Vip10001AActivity : BasePurchaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached; because it is lateinit, reading it
     * before then throws.
     */
    lateinit var activityPurchase1Binding: ActivityPurchase100001Binding

    private var yearlySKU = "glamme_sub_yearly"
    private var weeklySKU = "glamme_sub_weekly"
    /**
     * Plan bought by the continue button; it starts as the yearly plan and changes only when a
     * plan card is tapped.
     */
    private var currentSku = yearlySKU

    /**
     * Built on first access, which is the addView call in onCreate; from then on the player exists
     * and is preparing, and the lifecycle methods reuse this same instance.
     */
    private val playerView: BaseExoPlayerView by lazy {
        val newPlayer = BaseExoPlayerView(this).apply {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        //创建SimpleExoPlayer
        val player: SimpleExoPlayer = SimpleExoPlayer.Builder(this).build()
        player.addListener(object : Player.Listener {
            // On any playback error the whole video view is hidden; post queues the visibility
            // change on the view's message queue instead of applying it inside the callback.
            override fun onPlayerError(error: PlaybackException) {
                newPlayer.post {
                    newPlayer.visibility = View.GONE
                }
            }
        })
        val exoPlayer = ExoPlayer(player).apply {
            getPlayer().apply {
                // Loops the clip forever, starts as soon as it is prepared and plays with no
                // sound.
                repeatMode = Player.REPEAT_MODE_ALL
                playWhenReady = true
                volume = 0f
                val mediaItem = MediaItem.fromUri(
                    Uri.parse(
                        "asset:///" + "vip_10001_bg_video" + ".mp4"
                    )
                )
                setMediaItem(mediaItem)
                prepare()
            }
        }
        newPlayer.player = exoPlayer.getPlayer()
        return@lazy newPlayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPurchase1Binding = ActivityPurchase100001Binding.inflate(layoutInflater)
        setContentView(activityPurchase1Binding.root)
        activityPurchase1Binding.flContinue.setOnClickListener {
            GuidePurchaseRequest(currentSku).post()
        }
        activityPurchase1Binding.closeIv.setSingleClickListener {
            trackClose()
            close()
        }
        activityPurchase1Binding.restoreTv.setSingleClickListener {
            GuideRestoreRequest().post()
        }
        // Tapping a plan card both selects it and starts the purchase right away; the two
        // backgrounds are swapped so exactly one card shows the highlighted outline.
        activityPurchase1Binding.weekLl.setSingleClickListener {
            activityPurchase1Binding.weekLl.setBackgroundResource(R.drawable.bg_outline_c3ff5b)
            activityPurchase1Binding.yearLl.setBackgroundResource(R.drawable.bg_outline_4dffffff)
            currentSku = weeklySKU
            GuidePurchaseRequest(currentSku).post()
        }
        activityPurchase1Binding.yearLl.setSingleClickListener {
            activityPurchase1Binding.yearLl.setBackgroundResource(R.drawable.bg_outline_c3ff5b)
            activityPurchase1Binding.weekLl.setBackgroundResource(R.drawable.bg_outline_4dffffff)
            currentSku = yearlySKU
            GuidePurchaseRequest(currentSku).post()
        }
        // Posted so it runs after layout, when measuredHeight is set; the scroll view's height is
        // then pinned to that measured value before the policy text is wired up.
        activityPurchase1Binding.sv.post {
            activityPurchase1Binding.sv.updateLayoutParams<ViewGroup.LayoutParams> {
                height = activityPurchase1Binding.sv.measuredHeight
            }
            setPolicyView()
        }
        activityPurchase1Binding.flVideoContainer.addView(playerView)
        val spannableString = SpannableStringBuilder(getString(R.string.conversionpage_paidbenefit4_text))
        val boldSpan = StyleSpan(Typeface.BOLD)
        val unlimited = getString(R.string.conversionpage_paidbenefit_bold_unlimited_text)
        // The search ignores case; only the first match is bolded, and if the phrase is absent the
        // text is shown without bold.
        val beginIndex = spannableString.indexOf(unlimited, 0, true)
        if (beginIndex != -1)
            spannableString.setSpan(boldSpan, beginIndex, beginIndex + unlimited.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        activityPurchase1Binding.tv1.text = spannableString
    }

    private fun setPolicyView() {
        BillingUIScrollToDataPolicyRequest(activityPurchase1Binding.sv,activityPurchase1Binding.policyTv).post()
        BillingUISetPolicyClickRequest(this,activityPurchase1Binding.policyTv,1).post()
    }

    override fun changePrice() {
        // Without a currency code the method returns and leaves the price labels as they were; the
        // yearly plan's code is used for both prices.
        val currencyCode = BillingUIGetCurrencyCodeRequest(yearlySKU).toResult() ?:return
        val yearlyPrice = BillingUIGetPriceBySkuRequest(yearlySKU).toResult() ?: ""
        val weeklyPrice = BillingUIGetPriceBySkuRequest(weeklySKU).toResult() ?: ""
        val yearlyAmount = yearlyPrice.toFloat()
        // weekly price scaled to a year (365 / 7 weeks)
        val weeklyAmountForYear = weeklyPrice.toFloat() * 52.142857f
        // Share saved by the yearly plan against a year of weekly payments, cut toward zero. For
        // example, yearly 29.99 and weekly 4.99 give a year of weekly payments ≈ 260.19 and a ratio ≈ 0.115, so 88.
        val savePrice = (((1f - (yearlyAmount / weeklyAmountForYear)) * 100).toInt())

        activityPurchase1Binding.yearTv.setText(
            getString(
                R.string.vippage_year_text,
                "${currencyCode} ${yearlyPrice}"
            )
        )
        activityPurchase1Binding.weekTv.setText(
            getString(
                R.string.vippage_week_text,
                "${currencyCode} ${weeklyPrice}"
            )
        )
        // The savings figure is shown with a percent sign, for example 88%.
        activityPurchase1Binding.saveTv.setText(
            getString(
                R.string.vippage_save_text,
                "${savePrice.toString()}%"
            )
        )
    }

    override fun onResume() {
        super.onResume()
        resumeVideoIfNeeded()
    }

    override fun onPause() {
        super.onPause()
        pauseVideoIfNeeded()
    }

    protected override fun onDestroy() {
        super.onDestroy()
        releaseVideoIfNeeded()
    }

    /**
     * Runs on every resume, including the first; play() restarts the looping video after onPause
     * paused it.
     */
    private fun resumeVideoIfNeeded() {
        playerView.player?.apply {
            play()
        }
    }

    private fun pauseVideoIfNeeded() {
        playerView.player?.run {
            // Pauses a player that is playing or set to play once it is ready.
            if (playWhenReady) {
                pause()
            }
        }
    }

    /**
     * Frees the player when the activity is destroyed, after which onResume and onPause no longer
     * run for this activity.
     */
    private fun releaseVideoIfNeeded() {
        playerView.player?.apply {
            release()
        }
    }

}
