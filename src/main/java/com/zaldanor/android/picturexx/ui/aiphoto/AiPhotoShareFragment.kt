/*
 * Shows one AI photo result screen. The photo URL and generation settings arrive as fragment
 * arguments, and from here the user can save, share, rate or regenerate the photo, or jump to
 * another style in the same group. Saving and going back pass through a once-a-day billing prompt
 * for non-VIP users; the gated action is stored and run on the next onResume. Regenerating picks
 * one of three paths: the billing page, a reward video whose close callback starts the generation,
 * or generating straight away. Like and dislike votes are persisted, and those counters decide
 * whether the in-app review prompt appears after a given number of generations.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.app.generatedAPI.kotlinAPI.ErrorCodes
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.GenerateAiPhotoV2Message
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zaldanor.abtest.utils.AbtestUtils
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setRipple
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.share.ShareRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.ads.SimpleATRewardVideoListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentAiphotoShareBinding
import com.zaldanor.android.picturexx.controller.VipLimitController
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.ui.dialog.AiPhotoTemplateFragment
import com.zaldanor.android.picturexx.ui.dialog.NsfwWarningDialogFragment
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.picturexx.utils.AdManager
import com.zaldanor.android.picturexx.utils.NPSManager
import com.zaldanor.android.picturexx.utils.NsfwManager
import com.zaldanor.android.picturexx.utils.RatingUtils
import com.zaldanor.android.picturexx.vm.AiPhotoViewModel
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.utils.ImageUtils
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.exception.RequestFailException
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.SandboxUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result page hosted in ContainerActivity and launched through open(), which supplies the argument
 * keys that onCreate reads.
 */
class AiPhotoShareFragment : BaseFragment<FragmentAiphotoShareBinding>() {

    /**
     * Activity-scoped view model, so its generate count and generation calls are shared with other
     * fragments of the same host activity.
     */
    private val aiPhotoVm by activityViewModels<AiPhotoViewModel>()
    /**
     * Created in initRewardAd. It stays null if there was no context then, and it is handed to
     * AdManager when a regenerate needs an ad watched.
     */
    private var mRewardVideoAd: ATRewardVideoAd? = null
    private val toponRewardPlacementKey = AppContext.getConfig("TOPON_REWARD_AD_PLACEMENT_ID")
    private var generateAiPhotoEntity: GenerateAiPhotoEntity? = null
    /**
     * Starts as the argument URL and is replaced after each successful regenerate, so later
     * save-click and feedback events report the newest image.
     */
    private var generatePhotoUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read and the common event args registered before super.onCreate is called.
        generatePhotoUrl = arguments?.getString("arg_url")
        generateAiPhotoEntity = arguments?.getParcelable<GenerateAiPhotoEntity>("arg_generate_ai_photo_entity")
        val from: String = arguments?.getString("arg_from") ?: ""
        // A null entity gives the literal text "null" for group, id and index through string
        // templates, while mode falls back to "" and integer1 to 0.
        updateCommonEventArgs(
            "from" to from,
            "mode" to (generateAiPhotoEntity?.style ?: ""),
            "group" to "${generateAiPhotoEntity?.groupId}",
            "id" to "${generateAiPhotoEntity?.styleId}",
            "index" to "${generateAiPhotoEntity?.styleIndex}",
            "integer1" to (generateAiPhotoEntity?.promptSensitiveLevel ?: 0)
        )
        super.onCreate(savedInstanceState)
    }

    override fun getLogPageName(): String = "avatarresultpage"

    /**
     * Views are wired before the observers because the observers write into binding views that
     * initView has already set up.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initObserver()
        initRewardAd()
        NPSManager.showNPSDialogIfNeeded(logPageName)
    }

    /**
     * Action held back by softBlockOption while the billing page is shown. It is run once on the
     * next onResume and then cleared, so later resumes do not repeat the save or back action.
     */
    private var blockCallback: (() -> Unit)? = null
    override fun onResume() {
        super.onResume()
        blockCallback?.let {
            it.invoke()
            blockCallback = null
        }
    }

    private fun initObserver() {
        // Each VIP change shows or hides the watermark logo, switches the save button text and
        // refreshes the regenerate button.
        AppViewModel.instance.vipInfo.observe(this) {
            binding.logoTv.visibility = if (!AppViewModel.isVip()) View.VISIBLE else View.GONE
            if (AppViewModel.isVip()) {
                binding.saveBtTv.setText(R.string.save_text)
            } else {
                binding.saveBtTv.setText(R.string.sharepage_watermark_text)
            }
            bindRegenerateBtnView()
        }
        // A change in the remaining generate quota can flip the regenerate button between its
        // watch-ad state and its plain state.
        VipLimitController.timesLiveData.observe(this) {
            bindRegenerateBtnView()
        }
        aiPhotoVm.generateCountLiveData.observe(this) {
            showSystemReviewIfNeeded(it)
        }
    }

    /**
     * The explicit == false check lets a null NPS result (no answer yet) through. Only a negative
     * answer blocks the review prompt.
     */
    private fun showSystemReviewIfNeeded(generatedCount: Int) {
        if (NPSManager.npsResult == false) {
            return
        }
        // A missing or non-numeric A/B value turns into 0. A trigger count of 0 switches the
        // prompt off, and trigger type 0 lands in the else branch below.
        val triggerCount = AbtestUtils.getAbtestingVariable("appconfig_inappreview_aiphototriggercount")?.variableData?.toIntOrNull() ?: 0
        val triggerType = AbtestUtils.getAbtestingVariable("appconfig_inappreview_aiphotofeedbacktriggertype")?.variableData?.toIntOrNull() ?: 0
        // The prompt fires only on an exact match. With a trigger count of 3 it shows on the third
        // generation and not on the fourth.
        if (triggerCount != 0 && generatedCount == triggerCount) {
            when (triggerType) {
                1 -> {
                    // Defaults to true, so a user who has never voted counts as having left good
                    // feedback.
                    val lastFeedbackWas = PersistData.get(FEEDBACK_RESULT_KEY_LAST, true)
                    if (!lastFeedbackWas) { //差评 不show
                        return
                    }
                }
                2 -> { //不能有差评
                    val badTime = PersistData.get(FEEDBACK_RESULT_KEY_BAD_TIMES, 0)
                    if (badTime > 0) { //有差评 不show
                        return
                    }
                }
                else -> {
                    return
                }
            }
            // Skipped when the fragment is no longer attached to an activity.
            val activity = this.activity ?: return
            RatingUtils.show(activity, logPageName) {}
        }
    }

    private fun initView() {
        binding.backIv.setSingleClickListener {
            logEvent("avatarresultpage_back_click")
            // Back is gated like download. On a non-VIP user's first gated tap of the day,
            // finish() is delayed until the user returns from billing.
            softBlockOption("result_back") {
                finish()
            }
        }
        // Same rounded-corner transform that regenerate applies to the new image.
        Glide.with(binding.iv1).load(generatePhotoUrl).transform(
            RoundedCorners(ResUtils.getDimension(R.dimen.x36).toInt())
        ).into(binding.iv1)
        binding.downloadIv.setSingleClickListener {
            logEvent(
                "avatarresultpage_save_click",
                bundleOf(
                    "source" to generatePhotoUrl, "content" to generateAiPhotoEntity?.prompt, "type" to "aiphoto"
                )
            )
            softBlockOption("result_download") {
                download()
            }
        }
        binding.shareIv.setSingleClickListener {
            logEvent("avatarresultpage_share_click")
            share()
        }
        binding.likeIv.setSingleClickListener {
            // Both vote buttons are hidden after one vote, so each result gets a single vote until
            // regenerate shows them again.
            binding.likeIv.isInvisible = true
            binding.dislikeIv.isInvisible = true
            ToastUtils.showShort(R.string.comment_toast_text)
            onResultFeedbackClick(true)
        }
        binding.dislikeIv.setSingleClickListener {
            ToastUtils.showShort(R.string.comment_toast_text)
            binding.likeIv.isInvisible = true
            binding.dislikeIv.isInvisible = true
            onResultFeedbackClick(false)
        }
        binding.generateBt.setOnClickListener {
            logEvent("avatarresultpage_regenerate_click")
            regenerateAiPhotoIfNeeded()
        }
        // Non-VIP users are sent to billing. VIP users download straight away without going
        // through softBlockOption.
        binding.saveBt.setSingleClickListener {
            logEvent("avatarresultpage_savewithoutwater_click")
            if (!AppViewModel.isVip()) {
                OpenBillingActivityRequest(logPageName, AbtestManager.getInAppConversionPage()).post()
            } else {
                download()
            }
        }
        // A ratio string such as "1:1" sizes share_ll, the view that download and share capture,
        // so it sets the shape of the saved image. It is square when the entity or its ratio is
        // null.
        val ratio = generateAiPhotoEntity?.ratio ?: "1:1"
        ConstraintSet().apply {
            clone(binding.previewCl)
            setDimensionRatio(R.id.share_ll, ratio)
        }.applyTo(binding.previewCl)
        initRecommendViewsIfNeeded()
    }

    /**
     * Stores the latest vote and running good and bad totals, which showSystemReviewIfNeeded reads
     * for trigger types 1 and 2.
     */
    private fun onResultFeedbackClick(isGood: Boolean) {
        logEvent(
            "avatarresultpage_resultfeedback_click", bundleOf(
                "type" to if (isGood) "good" else "bad", "source" to generatePhotoUrl
            )
        )
        PersistData.set(FEEDBACK_RESULT_KEY_LAST, isGood)
        if (isGood) {
            val goodTimes = PersistData.get(FEEDBACK_RESULT_KEY_GOOD_TIMES, 0)
            PersistData.set(FEEDBACK_RESULT_KEY_GOOD_TIMES, goodTimes + 1)
        } else {
            val badTimes = PersistData.get(FEEDBACK_RESULT_KEY_BAD_TIMES, 0)
            PersistData.set(FEEDBACK_RESULT_KEY_BAD_TIMES, badTimes + 1)
        }
    }

    /**
     * Recommendations need a nonzero group id and style id; otherwise the container is hidden. The
     * isAdded check keeps the lookup callback from touching the binding once the fragment is
     * detached.
     */
    private fun initRecommendViewsIfNeeded() {
        val generateAiPhotoEntity = generateAiPhotoEntity ?: return
        val aiPhotoGroupId = generateAiPhotoEntity.groupId
        val styleId = generateAiPhotoEntity.styleId
        if (aiPhotoGroupId != null && aiPhotoGroupId != 0 && styleId != null && styleId != 0) {
            aiPhotoVm.getAiPhotoGroupById(aiPhotoGroupId) { group ->
                if (isAdded) {
                    bindRecommendViews(group, styleId)
                }
            }
            return
        }
        binding.llRecommendContainer.visibility = View.GONE
    }

    /**
     * Lays out the group's other styles as tappable tiles, three across. For example, a 1080px
     * screen with 40px padding and a 20px gap gives width (1080 - 80 - 40) / 3 = 320 and height
     * 480, a 2:3 tile.
     */
    private fun bindRecommendViews(
        aiPhotoGroup: AiPhotoGroup?,
        currentStyleId: Int
    ) {
        if (aiPhotoGroup == null) {
            binding.llRecommendContainer.visibility = View.GONE
            return
        }
        // The current style is left out. A group whose only style is the current one leaves the
        // list empty and hides the container.
        val filterStyles = aiPhotoGroup.styles.filter {
            it.styleId != currentStyleId
        }
        if (filterStyles.isEmpty()) {
            binding.llRecommendContainer.visibility = View.GONE
            return
        }
        binding.llRecommendContainer.visibility = View.VISIBLE
        // Clearing first stops a second bind from adding duplicate tiles.
        binding.aflRecommendContainer.removeAllViews()
        val radius = ResUtils.getDimension(R.dimen.x16).toInt()
        val padding = ResUtils.getDimension(R.dimen.x42).toInt()
        val gap = ResUtils.getDimension(R.dimen.x24).toInt()
        val width = (ViewUtils.getScreenWidth() - (padding * 2) - (gap * 2)) / 3
        val height = (width * 3.0 / 2.0).toInt()
        filterStyles.forEachIndexed { index, style ->
            val imageView = ImageView(this.binding.aflRecommendContainer.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.layoutParams = ViewGroup.LayoutParams(width, height)
            Glide.with(imageView).load(style.imageUrl).transform(
                CenterCrop(), RoundedCorners(radius)
            ).into(imageView)
            imageView.setRipple()
            imageView.setSingleClickListener {
                logEvent(
                    "avatarresultpage_recommenditem_click", logEventBundleOf("id" to style.styleId, "index" to index)
                )
                // Opens the template page on the tapped style and closes this result page, using
                // the same group object so no second lookup is needed.
                val activity = this.activity ?: return@setSingleClickListener
                AiPhotoTemplateFragment.open(
                    activity, logPageName, aiPhotoGroup, style.styleId
                )
                finish()
            }
            binding.aflRecommendContainer.addView(imageView)
        }
        //check autoScroll
        if (PersistData.get(HAS_AUTO_SCROLL_RECOMMEND_IN_RESULT_PAGE, false)) {
            return
        }
        PersistData.set(HAS_AUTO_SCROLL_RECOMMEND_IN_RESULT_PAGE, true)
        // After one second it scrolls down by one tile height, and after another second back up.
        // Each step rechecks isAdded because the posts can outlive the fragment's attachment.
        binding.aflRecommendContainer.postDelayed({
            if (isAdded) {
                binding.scrollView.smoothScrollBy(0, height)
                binding.scrollView.postDelayed({
                    if (isAdded) {
                        binding.scrollView.smoothScrollBy(0, -height)
                    }
                }, 1000L)
            }
        }, 1000L)
    }

    /**
     * Uses the same conditions as regenerateAiPhotoIfNeeded so the label matches what a tap will
     * do. The watch-ad badge shows only for a non-VIP user on a free template whose quota is used
     * up. The VIP-style label shows only for a non-VIP user on a VIP template.
     */
    private fun bindRegenerateBtnView() {
        val generateAiPhotoEntity = generateAiPhotoEntity ?: return
        val isVip = AppViewModel.isVip()
        val useUpTimes = VipLimitController.isUseUpGenerateTimes()   //是否用满额度
        val isVipTemplate = generateAiPhotoEntity.vipTemplate
        val showWatchAd = !isVip && !isVipTemplate && useUpTimes
        binding.generateIcon.isVisible = showWatchAd
        binding.watchAdTv.isVisible = showWatchAd
        binding.generateTv.text = when {
            showWatchAd -> getString(R.string.sharepage_regenerate_text)
            isVip || !isVipTemplate -> getString(R.string.sharepage_regenerate_text)
            else -> getString(R.string.aiphoto_createpage_vipstyle_btn_text)
        }
    }

    /**
     * Checks run in order: NSFW abuse limit, then billing for a non-VIP user on a VIP template,
     * then a reward ad when the quota is used up, else a direct regenerate. A reward ad that is
     * not loaded yet is passed along as null.
     */
    private fun regenerateAiPhotoIfNeeded() {
        if (NsfwManager.isReachedNsfwImageWarningLimit()) {
            NsfwManager.showAbuseAlertDialog(logPageName)
            return
        }
        val generateAiPhotoEntity = generateAiPhotoEntity ?: return
        val isVip = AppViewModel.isVip()
        val useUpTimes = VipLimitController.isUseUpGenerateTimes()   //是否用满额度
        val isVipTemplate = generateAiPhotoEntity.vipTemplate
        val showWatchAd = !isVip && !isVipTemplate && useUpTimes
        if (!isVip && isVipTemplate) {
            OpenBillingActivityRequest(logPageName, AbtestManager.getInAppConversionPage()).post()
        } else if (showWatchAd) {
            this.activity?.let {
                AdManager.showRewardAdIfNeeded(it, logPageName, mRewardVideoAd)
            }
        } else {
            regenerate(generateAiPhotoEntity)
        }
    }

    private fun download() {
        // The bitmap is drawn on the main thread, as view drawing requires. Saving and the toast
        // are then posted back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val bitmap = withContext(Dispatchers.Main) { binding.shareLl.drawToBitmap() }
            launch(Dispatchers.Main) {
                // From Android Q on, the image is saved without asking for storage permission.
                // Older versions go through the permission check, which needs the host activity to
                // be a RuntimePermissionActivity because of the cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SandboxUtils.saveImage(bitmap, "GlamU")
                    ToastUtils.showShort(R.string.save_album_text_saved)
                } else {
                    PermissionUtils.checkPermission(
                        this@AiPhotoShareFragment.requireActivity() as RuntimePermissionActivity,
                        PERMISSION_REQUEST_CODE_SAVE_IMG
                    ) {
                        SandboxUtils.saveImage(bitmap, "GlamU")
                        ToastUtils.showShort(R.string.save_album_text_saved)
                    }
                }
            }
        }
    }

    private fun share() {
        // Renders share_ll to a PNG share URI and posts a share request. Any exception on this
        // path, including a detached fragment in requireActivity, ends in an error toast; the
        // stack trace is logged only in debug mode.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val bitmap = withContext(Dispatchers.Main) { binding.shareLl.drawToBitmap() }
                val shareUri = ImageUtils.getShareUri(requireActivity(), bitmap, Bitmap.CompressFormat.PNG)
                ShareRequest("", shareUri, "MORE").post()
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                ToastUtils.showShort(R.string.error_text_internal_error)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAiphotoShareBinding =
        FragmentAiphotoShareBinding.inflate(inflater)

    /**
     * For non-VIP users, the first gated action of each calendar day opens billing instead of
     * running. For example, back at 09:00 opens billing, and save at 10:00 the same day runs
     * directly. A stored 0 is never today, so the very first use is also gated. A newer gated tap
     * overwrites any pending callback.
     */
    private fun softBlockOption(name: String, callback: () -> Unit) {
        if (AppViewModel.isVip().not() && DateUtils.isToday(PersistData.get(KEY_TODAY_FIRST_SOFT_BLOCK, 0L)).not()) {
            // The timestamp is saved before billing opens, so a repeat tap while the page opens
            // runs directly and does not prompt twice.
            PersistData.set(KEY_TODAY_FIRST_SOFT_BLOCK, System.currentTimeMillis())
            OpenBillingActivityRequest(name, AbtestManager.getInAppConversionPage(), 20).post()
            blockCallback = callback
        } else {
            callback.invoke()
        }
    }


    /**
     * Each call adds a new observer on the LiveData returned by generatePhoto. On success it
     * re-enables voting, swaps generatePhotoUrl to the resolved result URL and reloads the image.
     */
    private fun regenerate(generateAiPhotoEntity: GenerateAiPhotoEntity) {
        binding.loadingView.showLoading()
        logGenerateAiPhotoStepEvent("start")
        val generatePhoto = aiPhotoVm.generatePhoto(generateAiPhotoEntity)
        generatePhoto.observe(this) { response: Resource<GenerateAiPhotoV2Message> ->
            if (response.status == Status.SUCCESS) {
                binding.loadingView.loadingDone()
                binding.likeIv.isInvisible = false
                binding.dislikeIv.isInvisible = false
                val urlTarget = aiPhotoVm.getResultUrl(response.data?.aiPhotoUrl)
                logGenerateAiPhotoStepEvent("success", logEventBundleOf("target" to urlTarget))
                generatePhotoUrl = urlTarget
                Glide.with(binding.iv1).load(urlTarget).transform(
                    RoundedCorners(ResUtils.getDimension(R.dimen.x36).toInt())
                ).into(binding.iv1)
            } else {
                val error = response.exception
                // A missing exception gives code 0, which is treated as a generic generation error
                // unless it equals the NSFW code.
                val errorCode = error?.code ?: 0
                // The generated image was flagged as NSFW
                val isNsfw = errorCode == ErrorCodes.NSFW_CONTENT.value
                // NSFW results show a warning dialog with the prompt and hide the loading view,
                // where other failures leave an error state on it.
                if (isNsfw) {
                    NsfwWarningDialogFragment.showImageWarning(
                        this.childFragmentManager, logPageName, generateAiPhotoEntity.prompt
                    )
                    binding.loadingView.hideLoadingView()
                } else {
                    if (response.exception is RequestFailException) { //网络问题
                        binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_NO_NET)
                    } else {
                        binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_GENERATE)
                    }
                }
                // Every failure path logs the error step, with code 0 and an empty message when no
                // exception is attached.
                logGenerateAiPhotoStepEvent(
                    "error",
                    logEventBundleOf(
                        "code" to (error?.code ?: 0), "error" to (error?.message ?: "")
                    )
                )
            }
        }
    }

    private fun logGenerateAiPhotoStepEvent(
        step: String, extraBundle: Bundle? = null
    ) {
        // The step goes first; extra keys from extraBundle are merged over the base bundle.
        logEvent("avatarresultpage_process_click", logEventBundleOf("step" to step).apply {
            if (extraBundle != null) {
                this.putAll(extraBundle)
            }
        })
    }


    /**
     * Without a context no ad is created and mRewardVideoAd stays null.
     */
    private fun initRewardAd() {
        val context = this.context ?: return
        val rewardVideoAd = ATRewardVideoAd(context, toponRewardPlacementKey)
        mRewardVideoAd = rewardVideoAd
        rewardVideoAd.setAdListener(object : SimpleATRewardVideoListener(rewardVideoAd, "avatarresultpage") {
            // Regenerates only when quota is left after the ad closes. onReward raises the quota
            // first, so closing a rewarded ad regenerates, while closing one early with no quota
            // left does nothing.
            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                logEvent("adspage_close", logEventBundleOf("from" to "avatarresultpage"))
                LogUtils.e("anythink", "onRewardedVideoAdClosed", adInfo)
                val timeLeft = VipLimitController.generateTimeLeft
                if (timeLeft > 0) {
                    // A null entity returns from this listener method without regenerating.
                    regenerate(generateAiPhotoEntity ?: return)
                }
            }

            override fun onReward(adInfo: ATAdInfo?) {
                LogUtils.e("anythink", "onReward", adInfo)
                logEvent("adspage_reward_click", logEventBundleOf("from" to "avatarresultpage"))
                VipLimitController.increaseGenerateTime()
            }
        })
    }

    /**
     * Keys for values stored in PersistData, shared by every instance of this page and kept across
     * launches.
     */
    companion object {
        private const val FEEDBACK_RESULT_KEY_LAST = "ai_photo_result_feedback_last_result"
        private const val FEEDBACK_RESULT_KEY_GOOD_TIMES = "ai_photo_result_feedback_good_times"
        private const val FEEDBACK_RESULT_KEY_BAD_TIMES = "ai_photo_result_feedback_bad_times"
        private const val HAS_AUTO_SCROLL_RECOMMEND_IN_RESULT_PAGE = "has_auto_scroll_recommend_in_result_page"
        private const val KEY_TODAY_FIRST_SOFT_BLOCK = "TODAY_FIRST_SOFT_BLOCK"
        private const val PERMISSION_REQUEST_CODE_SAVE_IMG = 65281

        /**
         * The argument keys must match the ones onCreate reads; renaming one side alone leaves the
         * page with null arguments.
         */
        fun open(
            activity: Activity, from: String, url: String, aiPhotoEntity: GenerateAiPhotoEntity
        ) {
            ContainerActivity.open(AiPhotoShareFragment::class.java)
                .put("arg_from", from)
                .put("arg_url", url)
                .put("arg_generate_ai_photo_entity", aiPhotoEntity)
                .launch(activity)
        }
    }
}
