/*
 * Shows the styles of one AI photo group in a peeking pager and runs the generate flow for
 * whichever style is on screen. open() packs the source, group and style id into arguments,
 * onCreate turns them into currentIndex, and doCreateView builds the pager, click handlers, VIP
 * observer and reward ad. A generate click goes to billing for VIP-only styles, to a reward ad
 * when a free user has no generations left, or otherwise to the prompt check, then
 * generateAiPhoto, then the share or preview screen. currentIndex is the shared state that every
 * handler, log event and generate request reads. When a reward ad closes with quota now above
 * zero, the prompt check starts again directly.
 */
package com.zaldanor.android.picturexx.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.app.generatedAPI.kotlinAPI.ErrorCodes
import com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zaldanor.android.adapterhelper.BaseQuickAdapter
import com.zaldanor.android.adapterhelper.BaseViewHolder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.ads.SimpleATRewardVideoListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentAiPhotoTemplateBinding
import com.zaldanor.android.picturexx.controller.VipLimitController
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.entity.DefaultRatio
import com.zaldanor.android.picturexx.repository.NSFWRepository
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoEditFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoNsfwPreviewFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoShareFragment
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.picturexx.utils.AdManager
import com.zaldanor.android.picturexx.utils.NsfwManager
import com.zaldanor.android.picturexx.vm.AiPhotoViewModel
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.exception.RequestFailException
import com.zaldanor.network.model.Status
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ToastUtils
import kotlin.math.abs

class AiPhotoTemplateFragment : BaseFragment<FragmentAiPhotoTemplateBinding>() {

    companion object {
        /**
         * The three keys written here must match the ones onCreate reads back, otherwise the
         * screen opens with no group and an empty pager.
         */
        fun open(activity: Activity, from: String, group: AiPhotoGroup, styleId: Int) {
            ContainerActivity.open(AiPhotoTemplateFragment::class.java)
                .put("arg_from", from)
                .put("arg_ai_photo_group", group)
                .put("arg_ai_photo_style_id", styleId)
                .launch(activity)
        }
    }

    /**
     * activityViewModels scopes this view model to the host activity, so any other fragment in
     * that activity gets the same instance.
     */
    private val aiPhotoVm: AiPhotoViewModel by activityViewModels()

    private var from: String = ""
    private var group: AiPhotoGroup? = null
    private var styleId: Int = 0
    /**
     * Position in group.styles of the page on screen. onCreate sets it from the requested style
     * id, and onPageSelected updates it. Clicks, logs and the generate entity all read it.
     */
    private var currentIndex: Int = 0
    /**
     * Assigned only in initRewardAd. It stays null if the fragment had no context then, and
     * AdManager is still handed that null.
     */
    private var mRewardVideoAd: ATRewardVideoAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay: no group, style id 0 and index 0. initView then
        // returns early and leaves the pager empty.
        arguments?.let {
            group = it.getSerializable("arg_ai_photo_group") as? AiPhotoGroup
            styleId = it.getInt("arg_ai_photo_style_id", 0)
            from = it.getString("arg_from", "")
            // indexOfFirst gives -1 when no style matches, and takeIf turns that into 0. For
            // example, style ids [5, 8, 9] with styleId 8 give index 1, while styleId 7 gives 0. A
            // group with null styles also gives 0.
            group?.also { g ->
                currentIndex = g.styles?.indexOfFirst { t -> t.styleId == styleId }?.takeIf { it >= 0 } ?: 0
            }
        }
        // With no group, the "group" parameter becomes the text "null", because toString on a null
        // id yields that string.
        updateCommonEventArgs("from" to from, "group" to group?.groupId.toString(), "id" to styleId.toString())
    }

    override fun getLogPageName(): String {
        return "aiphototemplate"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiPhotoTemplateBinding {
        return FragmentAiPhotoTemplateBinding.inflate(inflater, container, false)
    }

    /**
     * The reward ad is created last. mRewardVideoAd is null until initRewardAd has run.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initObserver()
        initRewardAd()
    }

    private fun initView() {
        // With no group or no styles the pager gets no adapter and bindViews is never called, so
        // the prompt and button keep their layout defaults.
        val styles = group?.styles ?: return
        // One corner radius, read once, is shared by every item the adapter binds.
        val ivRoundCorner = ResUtils.getDimension(R.dimen.x24).toInt()
        val adapter = object :
            BaseQuickAdapter<AiPhotoStyle, BaseViewHolder>(
                R.layout.item_quick_template_style,
                styles
            ) {
            override fun convert(helper: BaseViewHolder, item: AiPhotoStyle) {
                val iv = helper.getView<ImageView>(R.id.iv)
                Glide.with(iv)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.placeholder_272727_171717_r12)
                    .transform(RoundedCorners(ivRoundCorner))
                    .into(iv)

            }
        }
        // Both values come from the same dimension, so the transformer's shift per page is three
        // times it. With 20px that is 60px per page.
        val margin: Int = ResUtils.getDimension(R.dimen.x20).toInt()
        val margin2 = ResUtils.getDimension(R.dimen.x20).toInt()
        binding.vp2.apply {
            clipToPadding = false
            clipChildren = false
            // Keeps up to three pages on each side laid out, so the neighbouring pages that peek
            // in at the edges already have their images bound.
            offscreenPageLimit = 3
            this.adapter = adapter
            // Pull neighbouring pages inward so they peek at the sides, and shrink them vertically
            setPageTransformer { page, position: Float ->
                val offset: Float = (position * -(2 * margin2 + margin))
                if (binding.vp2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // In right-to-left layouts page positions are mirrored, so the horizontal
                    // shift changes sign to still pull pages inward.
                    if (ViewCompat.getLayoutDirection(binding.vp2) === ViewCompat.LAYOUT_DIRECTION_RTL) {
                        page.translationX = -offset
                    } else {
                        page.translationX = offset
                    }
                } else {
                    page.translationY = offset
                }
                if (position < -1) {
                    page.scaleY = 0.9f
                } else if (position <= 1) { // [-1,1]
                    // Only the centred page reaches full height. Position 0 gives 1.0 and 0.05
                    // gives 0.95. Anything from 0.1 outward is held at the 0.9 floor that the
                    // outer branches also use.
                    val scaleFactor = Math.max(0.9f, 1 - abs(position))
                    page.scaleY = scaleFactor
                } else { // (1,+Infinity]
                    page.scaleY = 0.9f
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // getItem gives null for a position outside the list. In that case the index
                    // and views stay as they were.
                    val style = adapter.getItem(position) ?: return
                    currentIndex = position
                    bindViews(style)
                }
            })
            // The jump is instant, and bindViews is also called directly on the next line. The
            // prompt and button therefore match the starting style without depending on the page
            // callback.
            setCurrentItem(currentIndex, false)
            bindViews(styles[currentIndex])
        }
    }

    /**
     * Decides the button state with the same rule generateAiPhotoIfNeeded applies on click, so the
     * two must change together. A VIP user sees the detail text. A non-VIP user on a VIP-only
     * style sees the VIP-style text. A non-VIP user on a free style with no generations left sees
     * the ad icon and the generate text. Everyone else sees the detail text.
     */
    fun bindViews(style: AiPhotoStyle) {
        binding.apply {
            tvPrompt.text = style.prompt
            val isVip = AppViewModel.isVip()
            val vipOnly = style.vipOnly == true
            val promptVipOnly = style.promptVipOnly == true
            val generateTimeLeft = VipLimitController.generateTimeLeft
            val showAd = !isVip && !vipOnly && generateTimeLeft <= 0
            // The edit-prompt entry is hidden only when the user is not VIP and the style marks
            // its prompt as VIP-only.
            llEditPrompt.visibility = if (isVip || !promptVipOnly) View.VISIBLE else View.GONE
            generateIcon.visibility = if (showAd) View.VISIBLE else View.GONE
            watchAdTv.visibility = if (showAd) View.VISIBLE else View.GONE
            generateTv.text = if (showAd) {
                ResUtils.getString(R.string.createbtn_generate_text)
            } else if (!isVip && vipOnly) {
                ResUtils.getString(R.string.aiphoto_createpage_vipstyle_btn_text)
            } else {
                ResUtils.getString(R.string.aiphoto_detailpage_btn_text)
            }
        }
    }

    private fun initListener() {
        binding.apply {
            // The style is looked up by currentIndex at click time. getOrNull turns a missing
            // group or an out-of-range index into a no-op.
            generateBt.setSingleClickListener {
                val style = group?.styles?.getOrNull(currentIndex) ?: return@setSingleClickListener
                logEvent("aiphototemplate_create_click", getCommonLogEventParams())
                generateAiPhotoIfNeeded(style)
            }
            flBack.setSingleClickListener {
                logEvent("aiphototemplate_close_click", getCommonLogEventParams())
                finish()
            }
            // Opens the editor with the current style and its index, then closes this screen.
            llEditPrompt.setSingleClickListener {
                val style = group?.styles?.getOrNull(currentIndex) ?: return@setSingleClickListener
                logEvent("aiphototemplate_edit_click", getCommonLogEventParams())
                val activity = activity ?: return@setSingleClickListener
                val logFrom = logPageName
                val groupId = group?.groupId ?: 0
                AiPhotoEditFragment.open(activity, logFrom, style, groupId, currentIndex)
                finish()
            }
        }
    }

    private fun initObserver() {
        // When VIP info changes, for example after a purchase, the current style is bound again so
        // the labels and ad hints update.
        AppViewModel.instance.vipInfo.observe(this) {
            val style = group?.styles?.getOrNull(currentIndex) ?: return@observe
            bindViews(style)
        }
    }

    private fun initRewardAd() {
        // The placement id is read from app config each time the fragment view is created, and a
        // new ad object is built.
        val adUnitId = AppContext.getConfig("TOPON_REWARD_AD_PLACEMENT_ID")
        val context = this.context ?: return
        val rewardVideoAd = ATRewardVideoAd(context, adUnitId)
        rewardVideoAd.setAdListener(object :
            SimpleATRewardVideoListener(rewardVideoAd, logPageName) {
            // A granted reward adds to the generate quota that bindViews and
            // generateAiPhotoIfNeeded read.
            override fun onReward(adInfo: ATAdInfo?) {
                logEvent("adspage_reward_click")
                VipLimitController.increaseGenerateTime()
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                logEvent("adspage_close")
                // If the ad closes without a reward and the quota is still zero or less, nothing
                // happens. Otherwise generation goes straight to the prompt check and skips the
                // earlier checks in generateAiPhotoIfNeeded.
                if (VipLimitController.generateTimeLeft > 0) {
                    val style = group?.styles?.getOrNull(currentIndex) ?: return
                    generateAiPhotoAfterCheckNSFW(style)
                }
            }
        })
        mRewardVideoAd = rewardVideoAd
    }

    private fun getCommonLogEventParams(): Bundle {
        // Returns an empty bundle when no style is selected, so the click events are still logged,
        // just without parameters.
        val style = group?.styles?.getOrNull(currentIndex) ?: return Bundle()
        return logEventBundleOf(
            "id" to style.styleId,
            "name" to style.name,
            "index" to currentIndex
        )
    }

    /**
     * The NSFW warning limit is checked first and blocks generation for every user, VIP included.
     */
    private fun generateAiPhotoIfNeeded(style: AiPhotoStyle) {
        if (NsfwManager.isReachedNsfwImageWarningLimit()) {
            NsfwManager.showAbuseAlertDialog(logPageName)
            return
        }
        val isVip = AppViewModel.isVip()
        val isVipOnlyStyle = style.vipOnly == true
        val generateTimeLeft = VipLimitController.generateTimeLeft
        val showAd = !isVip && !isVipOnlyStyle && generateTimeLeft <= 0
        // The VIP-only check comes before the ad check. A non-VIP user on a VIP-only style is
        // always sent to billing and never offered an ad.
        if (!isVip && isVipOnlyStyle) {
            OpenBillingActivityRequest(logPageName, AbtestManager.getInAppConversionPage()).post()
        } else if (showAd) {
            val activity = activity ?: return
            AdManager.showRewardAdIfNeeded(activity, logPageName, mRewardVideoAd)
        } else {
            generateAiPhotoAfterCheckNSFW(style)
        }
    }

    /**
     * Called both from the generate click path and from the reward ad's close callback.
     */
    fun generateAiPhotoAfterCheckNSFW(style: AiPhotoStyle) {
        logCheckPromptStepEvent(style, "start")
        NSFWRepository.isPromptSensitiveMessage(style.prompt).observe(this) {
            if (it.status == Status.SUCCESS) {
                binding.loadingView.loadingDone()
                val level = it.data?.sensitiveLevel
                // The sensitivity level's value is logged as integer1, with 0 when the response
                // has no level.
                logCheckPromptStepEvent(style, "success", logEventBundleOf("integer1" to (level?.value ?: 0)))
                // VIP_SENSITIVE shows the prompt warning and stops there. NON_SENSITIVE, and any
                // other level, goes on to generation carrying that level.
                if (level != PromptSensitiveLevel.NON_SENSITIVE) {
                    logEvent("nsfw_checked_click")
                    if (level == PromptSensitiveLevel.VIP_SENSITIVE) {
                        NsfwWarningDialogFragment.showPromptWarning(childFragmentManager, logPageName, style.prompt)
                    } else {
                        generateAiPhoto(style, it.data?.sensitiveLevel!!)
                    }
                } else {
                    generateAiPhoto(style, it.data?.sensitiveLevel!!)
                }
            } else if (it.status == Status.LOADING) {
                binding.loadingView.showLoading()
            } else {
                // On a failed check the user gets an error toast, the loading view is dismissed,
                // and the code and message are logged.
                ToastUtils.showError(R.string.text_error)
                binding.loadingView.loadingDone()
                logCheckPromptStepEvent(style, "error", logEventBundleOf("code" to (it.exception?.code ?: 0), "error" to (it.message ?: "")))
            }
        }
    }

    /**
     * Extras are merged after the base keys, so an extra key with the same name replaces the base
     * value.
     */
    private fun logCheckPromptStepEvent(style: AiPhotoStyle, step: String, extraBundle: Bundle? = null) {
        val bundle = logEventBundleOf("id" to style.styleId, "index" to currentIndex, "step" to step)
        extraBundle?.also { bundle.putAll(it) }
        logEvent("aiphototemplate_checkprompt_click", bundle)
    }

    private fun generateAiPhoto(style: AiPhotoStyle, level: PromptSensitiveLevel) {
        // Loading is shown before the request, and each result branch below clears or replaces it.
        binding.loadingView.showLoading()
        val photoStyle = style.style
        val vipOnly = style.vipOnly
        // The group id falls back to 0 when there is no group, and the ratio always uses
        // DefaultRatio.
        val generateContent = GenerateAiPhotoEntity(style.prompt, DefaultRatio.ratio, photoStyle, null, null, style.styleId, null, vipOnly, group?.groupId ?: 0, currentIndex, level.value)
        // The start event is logged before the request, so a failed or abandoned request still
        // leaves a start record.
        logGenerateAiPhotoStepEvent(style, level, "start")
        aiPhotoVm.generatePhoto(generateContent).observe(this) {
            if (Status.SUCCESS == it.status) {
                binding.loadingView.loadingDone()
                val finalResultUrl = aiPhotoVm.getResultUrl(it.data?.aiPhotoUrl)
                logGenerateAiPhotoStepEvent(style, level, "success", logEventBundleOf("target" to finalResultUrl))
                // Non-sensitive results, and common-sensitive results for VIP users, go to the
                // share screen and close this one. Every other level opens the NSFW preview and
                // keeps this screen open beneath it.
                if (level == PromptSensitiveLevel.NON_SENSITIVE || (level == PromptSensitiveLevel.COMMON_SENSITIVE && AppViewModel.isVip())) {
                    val activity = activity ?: return@observe
                    AiPhotoShareFragment.open(activity, logPageName, finalResultUrl, generateContent)
                    finish()
                } else {
                    val activity = activity ?: return@observe
                    AiPhotoNsfwPreviewFragment.open(activity, logPageName, finalResultUrl, generateContent)
                }
            } else {
                // If there is no exception the code is null. That is not the NSFW code, so the
                // result falls through to the generic error branch.
                val code = it.exception?.code
                // The NSFW content code is handled as an image warning. It shows the warning dialog and
                // hides the loading view instead of showing an error state.
                val withWarning = code == ErrorCodes.NSFW_CONTENT.value
                val msg = it.exception?.message ?: ""
                if (withWarning) {
                    NsfwWarningDialogFragment.showImageWarning(childFragmentManager, logPageName, style.prompt)
                    binding.loadingView.hideLoadingView()
                    logGenerateAiPhotoStepEvent(style, level, "error", logEventBundleOf("code" to (it.exception?.code ?: 0), "error" to msg))
                    return@observe
                }
                // RequestFailException is shown as a no-network error. Every other failure is
                // shown as a generation error.
                if (it.exception is RequestFailException) {
                    binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_NO_NET)
                } else {
                    binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_GENERATE)
                }
                logGenerateAiPhotoStepEvent(style, level, "error", logEventBundleOf("code" to (it.exception?.code ?: 0), "error" to msg))
            }
        }
    }

    private fun logGenerateAiPhotoStepEvent(style: AiPhotoStyle, level: PromptSensitiveLevel, step: String, extraBundle: Bundle? = null) {
        // Always includes the sensitivity level as integer1, so the start, success and error steps
        // of one request can be matched by level.
        val bundle = logEventBundleOf("id" to style.styleId, "index" to currentIndex, "step" to step, "integer1" to level.value)
        extraBundle?.also { bundle.putAll(it) }
        logEvent("aiphototemplate_process_click", bundle)
    }

}
