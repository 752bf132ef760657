/*
 * Builds an AI photo generation request from a prompt, an aspect ratio, a preset style and an
 * optional controlnet reference image, and decides whether the Generate button leads to billing,
 * to a rewarded video ad or to generation. The current selections live in fields: the ratio, the
 * preset style, the reference uri and the selected item of the controlnet adapter. Both the button
 * label logic and the request builder read these fields. A tap passes the NSFW warning limit, then
 * the VIP or ad checks, then a server prompt check, then generatePhoto. On the IO dispatcher
 * generatePhoto uploads the reference image if needed, builds a GenerateAiPhotoEntity and hands it
 * to GeneratePhotoAction on the main thread. A rewarded ad grants generations and, once closed,
 * restarts the prompt check.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.anythink.core.api.ATAdInfo
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.app.generatedAPI.kotlinAPI.group.ControlnetConfig
import com.app.generatedAPI.kotlinAPI.group.PresetAiPhotoStyle
import com.zaldanor.android.base.aws.s3.AwsFileUploader
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.ads.SimpleATRewardVideoListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentAiphotoEditBinding
import com.zaldanor.android.picturexx.controller.VipLimitController
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.entity.Ratio16To9
import com.zaldanor.android.picturexx.entity.Ratio1To1
import com.zaldanor.android.picturexx.entity.Ratio3To4
import com.zaldanor.android.picturexx.entity.Ratio4To3
import com.zaldanor.android.picturexx.entity.Ratio9To16
import com.zaldanor.android.picturexx.entity.RatioEntity
import com.zaldanor.android.picturexx.repository.NSFWRepository
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoControlNetAdapter
import com.zaldanor.android.picturexx.ui.adapter.AiPhotoStyleAdapter
import com.zaldanor.android.picturexx.ui.dialog.NsfwWarningDialogFragment
import com.zaldanor.android.picturexx.ui.dialog.PickImageBottomSheetDialog
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.picturexx.utils.AdManager
import com.zaldanor.android.picturexx.utils.NsfwManager
import com.zaldanor.android.picturexx.vm.AiPhotoViewModel
import com.zaldanor.android.picturexx.vm.HomeViewModel
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.base.ext.load
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.imagepicker.utils.ScreenUtils
import com.zaldanor.network.model.Status
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.store.FileUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs either as a homepage tab created by newInstance or as a standalone page launched through
 * ContainerActivity by open.
 */
class AiPhotoEditFragment : BaseFragment<FragmentAiphotoEditBinding>() {

    companion object {
        /**
         * Only this path sets ARG_IN_HOMEPAGE. That flag hides the back button, fixes the "from"
         * event value and is passed to the preset config request.
         */
        fun newInstance(inHomepage: Boolean): AiPhotoEditFragment {
            return AiPhotoEditFragment().apply {
                arguments = bundleOf(ARG_IN_HOMEPAGE to inHomepage)
            }
        }

        fun open(
            activity: Activity,
            from: String,
            aiPhotoStyle: AiPhotoStyle?,
            aiPhotoGroupId: Int = 0,
            aiPhotoStyleIndex: Int = -1
        ) {
            // Arguments travel under the KEY_ constants that onCreate reads back; the defaults 0
            // and -1 match the fallbacks onCreate uses when a key is missing.
            ContainerActivity.open(AiPhotoEditFragment::class.java)
                .put(KEY_FROM, from)
                .put(KEY_AI_PHOTO_STYLE, aiPhotoStyle)
                .put(KEY_AI_PHOTO_GROUP_ID, aiPhotoGroupId)
                .put(KEY_AI_PHOTO_STYLE_INDEX, aiPhotoStyleIndex)
                .launch(activity)
        }

        private const val KEY_AI_PHOTO_STYLE = "arg_ai_photo_style"

        private const val KEY_FROM = "arg_from"

        private const val KEY_AI_PHOTO_GROUP_ID = "arg_ai_photo_group_id"

        private const val KEY_AI_PHOTO_STYLE_INDEX = "arg_ai_photo_style_index"

        private const val ARG_IN_HOMEPAGE = "arg_in_homepage"
    }

    override fun getLogPageName() = "avatarpage"

    /**
     * Set only from the arguments in onCreate; when true the back button is GONE.
     */
    internal var isInHomepage = false

    /**
     * Holds either a local file uri picked by the user or, after a successful upload, the remote
     * url; generatePhoto tells the two apart by the "http" prefix.
     */
    internal var referenceImageUri: Uri? = null

    private var aiPhotoStyle: AiPhotoStyle? = null

    private var aiPhotoGroupId = 0

    private var aiPhotoStyleIndex = -1

    /**
     * Stays null until the preset list loads. While it is null or its style is "no_style",
     * Generate needs a non-empty prompt.
     */
    internal var currentSelectedPresetStyle: PresetAiPhotoStyle? = null

    internal val aiPhotoVm: AiPhotoViewModel by activityViewModels()

    private val homeVm: HomeViewModel by activityViewModels()

    /**
     * Lazy because its constructor needs windowWidth and the binding. doCreateView sets
     * windowWidth before initView first touches the adapter in initReferenceImage.
     */
    private val controlNetAdapter by lazy { AiPhotoControlNetAdapter(windowWidth, binding.root.context) }

    /**
     * The order must match the five ratio views: initRatio pairs the view at index i with
     * ratios[i].
     */
    internal val ratios = mutableListOf<RatioEntity>(Ratio1To1, Ratio3To4, Ratio4To3, Ratio9To16, Ratio16To9)

    /**
     * Defaults to the second entry, Ratio3To4.
     */
    internal var currentSelectedRatio: RatioEntity = ratios[1]

    /**
     * Read once from the app config when the fragment object is constructed.
     */
    private val toponRewardPlacementKey = AppContext.getConfig("TOPON_REWARD_AD_PLACEMENT_ID")

    /**
     * Stays null if initRewardAd finds no context, and is still handed to AdManager in that case.
     */
    private var mRewardVideoAd: ATRewardVideoAd? = null

    /**
     * Screen width in pixels, given to the constructors of both adapters.
     */
    private var windowWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false when the key is absent, so pages opened through open() are not
        // in homepage mode.
        isInHomepage = arguments?.getBoolean(ARG_IN_HOMEPAGE) ?: false
        aiPhotoStyle = arguments?.getSerializable(KEY_AI_PHOTO_STYLE) as? AiPhotoStyle
        aiPhotoGroupId = arguments?.getInt(KEY_AI_PHOTO_GROUP_ID) ?: 0
        // The explicit -1 keeps the no-position marker when the key is missing, instead of
        // getInt's default of 0.
        aiPhotoStyleIndex = arguments?.getInt(KEY_AI_PHOTO_STYLE_INDEX, -1) ?: -1

        val fromStr = arguments?.getString(KEY_FROM) ?: ""

        // From the homepage tab, "from" is "main_tabcreate_click" whatever KEY_FROM holds. With no
        // style, "id" becomes the text "null" because toString runs on a null styleId.
        updateCommonEventArgs(
            "from" to if (isInHomepage) "main_tabcreate_click" else fromStr,
            "group" to "$aiPhotoGroupId",
            "id" to aiPhotoStyle?.styleId.toString(),
            "index" to aiPhotoStyleIndex
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ADJUST_NOTHING stops the keyboard from resizing or panning the window; the scroll
        // listener in initListener hides the keyboard instead.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Must run before initView, because initReferenceImage is the first access to the lazy
        // controlNetAdapter, which captures this width.
        windowWidth = ScreenUtils.getScreenSize(binding.root.context).x
        initView()
        initListener()
        initObserver()
        // loadData answers asynchronously. Until its callback runs, both lists are empty and
        // currentSelectedPresetStyle is null.
        loadData()
        initRewardAd()
    }

    private fun initObserver() {
        // Remaining free generations and VIP state both decide the button label, so a change in
        // either re-runs onItemSelected while the fragment's lifecycle is active.
        VipLimitController.timesLiveData.observe(this) {
            onItemSelected()
        }
        AppViewModel.getInstance().vipInfo.observe(this) {
            onItemSelected()
        }
    }

    private fun loadData() {
        // The callback can arrive after the fragment has been removed, so it does no view work
        // unless the fragment is still added. Null lists become empty ones, which hides the style
        // section and leaves the controlnet list empty.
        homeVm.getPresetAiPhotoConfigs(isInHomepage) { styleList, controlnetList ->
            if (!isAdded) return@getPresetAiPhotoConfigs
            initChooseStyle(styleList ?: ArrayList())
            initControlnetConfigs(controlnetList ?: ArrayList())
        }
    }

    private fun initListener() {
        // Any scroll dismisses the keyboard, since ADJUST_NOTHING leaves it covering the content.
        binding.scrollV.setOnScrollChangeListener { _, _, _, _, _ ->
            ViewUtils.hideSoftInput(binding.promptEt)
        }
    }

    private fun initView() {
        binding.flBack.run {
            visibility = if (isInHomepage) View.GONE else View.VISIBLE
            setSingleClickListener {
                activity?.onBackPressed()
            }
        }

        // The click is logged before any gating; updateGenerateClickableStatus toggles whether the
        // button is clickable at all.
        binding.generateBt.setSingleClickListener {
            logEvent("avatarpage_create_click")
            generateAiPhotoIfNeeded()
        }

        initEnterPrompt()

        initRatio()

        initReferenceImage()
    }

    private fun generateAiPhotoIfNeeded() {
        // Checked first: once the NSFW image warning limit is reached, each attempt shows the
        // abuse dialog and stops.
        if(NsfwManager.isReachedNsfwImageWarningLimit()) {
            NsfwManager.showAbuseAlertDialog(logPageName)
            return
        }
        val isVip = AppViewModel.isVip()
        val isVipOption = isSelectedVipOption()
        val isVipStyle = aiPhotoStyle?.promptVipOnly ?: false
        val needVip = isVipOption || isVipStyle
        val hasGenerateTimes = VipLimitController.generateTimeLeft > 0
        // Uses the same formula as showGenerate in onItemSelected, so the ad hint is visible
        // exactly when this branch plays an ad. Example: a non-VIP user with nothing VIP selected
        // and generateTimeLeft 0 gets needAd true; with generateTimeLeft 1 the flow goes straight
        // to the prompt check.
        val needAd = !isVip && !needVip && !hasGenerateTimes

        // Non-VIP users who chose something VIP-only are sent to billing. The source is the log
        // page name plus "_prompt" when the style's prompt is VIP-only, otherwise "_style". VIP
        // users skip both the billing and the ad branch.
        if (!isVip && needVip) {
            OpenBillingActivityRequest(
                "${logPageName}_${if (isVipStyle) "prompt" else "style"}",
                AbtestManager.getInAppConversionPage()
            ).post()
        } else if (needAd) {
            val activity = activity ?: return
            // Generation after the ad does not start here; it starts in onRewardedVideoAdClosed.
            AdManager.showRewardAdIfNeeded(activity, logPageName, mRewardVideoAd)
        } else {
            generateAiPhotoAfterCheckNSFW()
        }
    }

    /**
     * Chooses one of three labels. The ad label with its icon shows when an ad is needed, the VIP
     * label when a non-VIP user picked VIP content, and the plain label otherwise. Example: a VIP
     * user always gets the plain label, because both earlier conditions require !isVip.
     */
    internal fun onItemSelected() {
        LogUtils.d("AiPhotoEditFragment", "onItemSelected")

        val isVip = AppViewModel.isVip()
        val isVipOption = isSelectedVipOption()
        val isVipStyle = aiPhotoStyle?.promptVipOnly ?: false
        val needVip = isVipOption || isVipStyle
        val hasGenerateTimes = VipLimitController.generateTimeLeft > 0
        val showGenerate = !isVip && !needVip && !hasGenerateTimes
        binding.generateIcon.visibility = if (showGenerate) View.VISIBLE else View.GONE
        binding.watchAdTv.visibility = if (showGenerate) View.VISIBLE else View.GONE

        binding.generateTv.text = when {
            showGenerate -> ResUtils.getString(R.string.createbtn_generate_text)
            !isVip && needVip -> ResUtils.getString(R.string.aiphoto_createpage_vipstyle_btn_text)
            else -> ResUtils.getString(R.string.aiphoto_detailpage_btn_text)
        }
    }

    private fun isSelectedVipOption(): Boolean {
        // find returns the first selected item. With no selection the controlnet adds no VIP
        // requirement.
        val selectedItem = controlNetAdapter.data.find { it.isSelected }
        val selectedControlNetConfig = selectedItem?.controlNetConfig
        // Any single VIP-only choice among ratio, preset style and controlnet config makes the
        // whole option VIP.
        return currentSelectedRatio.vipOnly
                || currentSelectedPresetStyle?.vipOnly == true
                || selectedControlNetConfig?.vipOnly == true
    }

    private fun generateAiPhotoAfterCheckNSFW() {
        val prompt = binding.promptEt.text.toString()
        logCheckPromptStepEvent(prompt, "start")
        // Each call creates a new LiveData and observes it with the fragment as owner. LOADING
        // shows the spinner; success and error both hide it.
        val liveData = NSFWRepository.isPromptSensitiveMessage(prompt)
        liveData.observe(this) { r ->
            if (r.status == Status.SUCCESS) {
                binding.loadingView.loadingDone()
                val level = r.data?.sensitiveLevel
                // A missing level is logged as 0.
                logCheckPromptStepEvent(
                    prompt,
                    "success",
                    logEventBundleOf("integer1" to (level?.value ?: 0))
                )

                // Only VIP_SENSITIVE prompts stop at the warning dialog. NON_SENSITIVE and every
                // other level go on to generatePhoto carrying that level, which ends up in the
                // request's promptSensitiveLevel.
                if (level == PromptSensitiveLevel.NON_SENSITIVE) {
                    generatePhoto(level)
                } else {
                    logEvent("nsfw_checked_click")
                    if (level == PromptSensitiveLevel.VIP_SENSITIVE) {
                        NsfwWarningDialogFragment.showPromptWarning(
                            childFragmentManager,
                            logPageName,
                            prompt
                        )
                    } else {
                        generatePhoto(r.data?.sensitiveLevel!!)
                    }
                }
            } else if (r.status == Status.LOADING) {
                binding.loadingView.showLoading()
            } else {
                // Any non-success, non-loading status shows a generic error toast and logs the
                // exception code (0 if absent) and the message.
                ToastUtils.showError(R.string.text_error)
                binding.loadingView.loadingDone()

                logCheckPromptStepEvent(
                    prompt,
                    "error",
                    logEventBundleOf(
                        "code" to (r.exception?.code ?: 0),
                        "error" to (r.message ?: "")
                    )
                )
            }
        }
    }

    /**
     * All prompt check steps share one event name and are told apart by "step" (start, success,
     * error); extra values are merged into the base bundle.
     */
    private fun logCheckPromptStepEvent(
        prompt: String,
        step: String,
        extraBundle: Bundle? = null
    ) {
        val bundle = logEventBundleOf(
            "content" to prompt,
            "step" to step
        )
        if (extraBundle != null) {
            bundle.putAll(extraBundle)
        }
        logEvent("avatarpage_checkprompt_click", bundle)
    }

    private fun generatePhoto(sensitiveLevel: PromptSensitiveLevel) {
        // The loading view is shown before the background work starts, so it stays up through the
        // upload.
        binding.loadingView.showLoading()
        val prompt = binding.promptEt.text.toString()
        logGenerateAiPhotoStepEvent(prompt, sensitiveLevel, "start")
        // Runs on IO because uploadReferenceImage blocks its thread on a latch until the upload
        // callback fires.
        lifecycleScope.launch(Dispatchers.IO) {
            val uploadedUrl = uploadReferenceImage()
            // Read after the upload, so it reflects the selection at that moment.
            val selectedItem = controlNetAdapter.data.find { it.isSelected }
            val selectedControlNetConfig = selectedItem?.controlNetConfig
            // Stops when a controlnet item is selected and the upload attempt returned no uri or
            // one that is still not an http one.
            if (selectedControlNetConfig != null && uploadedUrl?.startsWith("http") != true) {
                launch(Dispatchers.Main) { GeneratePhotoErrorAction(this@AiPhotoEditFragment).run() }
                logGenerateAiPhotoStepEvent(
                    prompt,
                    sensitiveLevel,
                    "error",
                    logEventBundleOf("error" to "upload reference image failed")
                )
                return@launch
            }

            // All three stay null without a controlnet selection, so a reference image is never
            // sent without a controlnet mode.
            var referenceImageUrl: String? = null
            var referenceWeight: Int? = null
            var referenceMode: String? = null
            // On success uploadReferenceImage replaces referenceImageUri with the remote url. This
            // check therefore passes both after a fresh upload and for an image uploaded by an
            // earlier attempt.
            if (selectedControlNetConfig != null && referenceImageUri?.toString()?.startsWith("http") == true) {
                // The slider value is scaled to a whole percent, for example 0.5 becomes 50; toInt
                // truncates any fraction.
                referenceWeight = (binding.referenceImageGroup.slider.value * 100).toInt()
                referenceMode = selectedControlNetConfig.module
                referenceImageUrl = uploadedUrl
            }

            // VIP need is recomputed here rather than carried over, so vipTemplate reflects the
            // selections at request time.
            val isVipOption = isSelectedVipOption()
            val isVipStyle = aiPhotoStyle?.promptVipOnly ?: false
            val needVip = isVipOption || isVipStyle

            // style falls back to "" when no preset has been loaded.
            val entity = GenerateAiPhotoEntity(
                prompt = prompt,
                ratio = currentSelectedRatio.ratio,
                style = currentSelectedPresetStyle?.style ?: "",
                referenceUrl = referenceImageUrl,
                relevance = referenceWeight,
                styleId = aiPhotoStyle?.styleId,
                controlnet = referenceMode,
                vipTemplate = needVip,
                groupId = aiPhotoGroupId,
                styleIndex = aiPhotoStyleIndex,
                promptSensitiveLevel = sensitiveLevel.value
            )

            // Skips the main-thread step if the fragment was detached during the upload.
            if (isDetached) return@launch
            launch(Dispatchers.Main) {
                GeneratePhotoAction(this@AiPhotoEditFragment, entity, prompt, sensitiveLevel).run()
            }
        }
    }

    /**
     * Internal so other classes of the module can log generation steps too. Each step carries the
     * prompt, level, ratio and style name; with no preset, "mode" holds the text "null".
     */
    internal fun logGenerateAiPhotoStepEvent(
        prompt: String,
        level: PromptSensitiveLevel,
        step: String,
        extraBundle: Bundle? = null
    ) {
        val bundle = logEventBundleOf(
            "content" to prompt,
            "step" to step,
            "integer1" to level.value,
            "to" to currentSelectedRatio.ratio,
            "mode" to currentSelectedPresetStyle?.name.toString()
        )
        if (extraBundle != null) {
            bundle.putAll(extraBundle)
        }
        logEvent("avatarpage_process_click", bundle)
    }

    // Blocks the calling thread until a local reference image has been uploaded; returns the current reference uri.
    private fun uploadReferenceImage(): String? {
        // On the upload path the latch is released by onError or onSuccess; every other path
        // counts it down itself, either before returning early or right before its await.
        val latch = CountDownLatch(1)
        // Uploads only when a uri exists, a controlnet item is selected and the uri is not already
        // remote; otherwise the current uri is returned unchanged.
        if (referenceImageUri != null
            && controlNetAdapter.data.find { it.isSelected } != null
            && !referenceImageUri.toString().startsWith("http")
        ) {

            val localImagePath = referenceImageUri?.toFile()?.absolutePath
            // Each failed precondition logs a reason and returns null. Because a controlnet item
            // is selected on this path, generatePhoto then stops with the upload error.
            if (localImagePath.isNullOrEmpty()) {
                logUploadReferenceImageEvent("fail", "empty file path")
                latch.countDown()
                return null
            }
            val file = File(localImagePath)
            if (!file.exists()) {
                logUploadReferenceImageEvent("fail", "file not exist")
                latch.countDown()
                return null
            }
            if (FileUtils.getFileLength(file) <= 0) {
                logUploadReferenceImageEvent("fail", "file length is 0")
                latch.countDown()
                return null
            }

            AwsFileUploader.uploadImageFile(
                localImagePath,
                "item/aiavatar",
                object : AwsFileUploader.ResultListener {
                    override fun onError(msg: String?) {
                        logUploadReferenceImageEvent("fail", msg ?: "")
                        latch.countDown()
                    }

                    // A null url is logged as "fail" and leaves the local uri in place. The
                    // returned string then lacks the http prefix, so generatePhoto stops.
                    override fun onSuccess(url: String?) {
                        if (url != null) {
                            logEvent("upload_reference_click", bundleOf("string1" to url))
                            // Swapping the local uri for the remote one means a later attempt with
                            // the same image skips the upload.
                            referenceImageUri = Uri.parse(url)
                        }
                        logUploadReferenceImageEvent(
                            if (url != null) "success" else "fail",
                            url ?: "empty url"
                        )
                        latch.countDown()
                    }
                })
            // Blocks only the calling thread, which is why generatePhoto calls this from the IO
            // dispatcher.
            latch.await()
        } else {
            latch.countDown()
            latch.await()
        }
        return referenceImageUri?.toString()
    }

    /**
     * Records each upload outcome as "success" or "fail" with either the url or the failure
     * reason.
     */
    private fun logUploadReferenceImageEvent(
        status: String,
        error: String = ""
    ) {
        logEvent(
            "avatarpage_uploadreferenceimageprocess_click",
            logEventBundleOf("status" to status, "error" to error)
        )
    }

    private fun initReferenceImage() {
        binding.referenceRv.adapter = controlNetAdapter

        // The screen starts with no reference: the delete and relevance controls are hidden and
        // the uri is cleared.
        binding.referenceImageGroup.deleteIv.visibility = View.INVISIBLE
        binding.referenceImageGroup.imageRelevanceLl.visibility = View.INVISIBLE
        referenceImageUri = null

        binding.referenceImageGroup.iv.setSingleClickListener {
            logEvent("avatarpage_referenceimage_click")
            val selectedItem = controlNetAdapter.data.find { it.isSelected }
            // indexOf(null) is -1 when nothing is selected, so the picker opens for the first
            // controlnet item.
            var selectedPos = controlNetAdapter.data.indexOf(selectedItem)
            if (selectedPos == -1) {
                selectedPos = 0
            }

            selectReferenceImage(controlNetAdapter, selectedPos, controlNetAdapter.data)
        }

        // Removing the image also clears every controlnet selection, so neither a VIP controlnet
        // nor a stale reference survives. It then refreshes the button label.
        binding.referenceImageGroup.deleteIv.setSingleClickListener {
            binding.referenceImageGroup.iv.load(R.drawable.icon_reference_image_add)
            binding.referenceImageInfoTv.visibility = View.VISIBLE

            binding.referenceImageGroup.deleteIv.visibility = View.INVISIBLE
            binding.referenceImageGroup.imageRelevanceLl.visibility = View.INVISIBLE
            referenceImageUri = null
            controlNetAdapter.data.forEach {
                it.isSelected = false
            }
            controlNetAdapter.notifyDataSetChanged()

            logEvent("avatarpage_removereferenceimage_click")

            onItemSelected()
        }
    }

    private fun initControlnetConfigs(controlnetList: List<ControlnetConfig>) {
        // All items start unselected; a selection appears only through the picker flow or the swap
        // below.
        val list = controlnetList.map {
            AiPhotoControlNetAdapter.Item(
                false,
                it
            )
        }
        controlNetAdapter.setNewData(list)
        // With no selection, tapping an item first asks for an image. With one selected, tapping
        // another moves the selection and keeps the current image, and tapping the selected item
        // does nothing. Example: item 0 is selected and item 2 is tapped, so 0 turns off, 2 turns
        // on and both rows are redrawn.
        controlNetAdapter.setOnItemClickListener { _, _, position ->
            val selectedItem = controlNetAdapter.data.find { it.isSelected }
            val indexOf = controlNetAdapter.data.indexOf(selectedItem)
            if (selectedItem == null) {
                selectReferenceImage(controlNetAdapter, position, list)
                logEvent("avatarpage_controlnetitem_click")
            } else {
                if (indexOf != position) {
                    controlNetAdapter.data[position].isSelected = true
                    selectedItem.isSelected = false
                    controlNetAdapter.notifyItemChanged(indexOf)
                    controlNetAdapter.notifyItemChanged(position)
                    onItemSelected()
                }
            }
        }
    }

    private fun selectReferenceImage(
        adapter: AiPhotoControlNetAdapter,
        position: Int,
        list: List<AiPhotoControlNetAdapter.Item>
    ) {
        // Passes the current ratio, the selected controlnet module (null when none) and the style
        // id to the picker.
        PickImageBottomSheetDialog.open(
            childFragmentManager,
            bundleOf(
                "to" to currentSelectedRatio.ratio,
                "mode" to controlNetAdapter.data.find { it.isSelected }?.controlNetConfig?.module,
                "id" to aiPhotoStyle?.styleId.toString()
            )
        ) { uri: Uri ->
            lifecycleScope.launch(Dispatchers.IO) {
                // The picked uri goes to the four-argument overload on the IO dispatcher, together
                // with the tapped position, the list and the adapter.
                selectReferenceImage(uri, list, position, adapter)
            }
        }
    }

    private fun initChooseStyle(styleList: List<PresetAiPhotoStyle>) {

        // The whole section is hidden when no presets come back.
        binding.chooseStyleLayout.visibility = if (styleList.isEmpty()) View.GONE else View.VISIBLE

        val list = styleList.map {
            AiPhotoStyleAdapter.Item(
                false,
                it
            )
        }

        // Preselects the preset whose style string equals that of the incoming style, otherwise
        // the first one. Example: with no incoming style, the first preset is selected, unless its
        // style is also null.
        var selectedItem = list.find {
            it.aiPhotoStyle.style == aiPhotoStyle?.style
        }
        if (selectedItem == null) {
            selectedItem = list.firstOrNull()
        }
        selectedItem?.isSelected = true

        // Set before onItemSelected so the VIP check sees the preselected style.
        currentSelectedPresetStyle = selectedItem?.aiPhotoStyle
        onItemSelected()
        val adapter = AiPhotoStyleAdapter(windowWidth, binding.root.context)

        binding.styleRv.run {
            // Lays the styles out in two rows that scroll horizontally.
            layoutManager = GridLayoutManager(binding.root.context, 2).apply {
                orientation = GridLayoutManager.HORIZONTAL
            }
            binding.styleRv.adapter = adapter
        }

        adapter.setNewData(list)
        // Each click builds a new ChooseStyleClickHandler over the same list and adapter.
        adapter.setOnItemClickListener { a, v, i -> ChooseStyleClickHandler(list, adapter, this)(a, v, i) }
        // Brings the preselected style into view.
        binding.styleRv.scrollToPosition(list.indexOf(selectedItem))
    }

    private fun initRatio() {
        // The view at index i in each list pairs with ratios[i].
        val listTV = listOf(
            binding.ratioLayout.tv1,
            binding.ratioLayout.tv2,
            binding.ratioLayout.tv3,
            binding.ratioLayout.tv4,
            binding.ratioLayout.tv5
        )
        val listIV = listOf(
            binding.ratioLayout.iv1,
            binding.ratioLayout.iv2,
            binding.ratioLayout.iv3,
            binding.ratioLayout.iv4,
            binding.ratioLayout.iv5
        )
        // Each click handler gets its own index and both view lists.
        listIV.forEachIndexed { index, imageView ->
            imageView.setSingleClickListener { RatioSelectHandler(index, this, listIV, listTV)(it) }
        }

        // Highlights the default ratio: it sits at index 1, so iv2 gets its selected image and tv2
        // the accent color.
        listIV[ratios.indexOf(currentSelectedRatio)].setImageResource(currentSelectedRatio.selectedRes)
        listTV[ratios.indexOf(currentSelectedRatio)].setTextColor(resources.getColor(R.color.colorAccent))
        // The default ratio may be VIP-only, so the label is refreshed.
        onItemSelected()
    }

    private fun initEnterPrompt() {
        // After every edit this updates the length counter, the clear icon and the button state.
        // Example: a 12-character prompt shows "12/1000" and makes the clear icon visible.
        binding.promptEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: ""
                val textLen = str.length
                binding.textSizeTv.text = "$textLen/1000"

                binding.clearEnterIv.visibility =
                    if (textLen > 0) View.VISIBLE else View.GONE

                updateGenerateClickableStatus()
            }
        })

        binding.clearEnterIv.setSingleClickListener {
            logEvent("avatarpage_promptcancel_click")
            // Clearing goes through the watcher, so the counter, the clear icon and the button
            // state update as well.
            binding.promptEt.setText("")
        }

        // Set after the watcher is attached, so a prefilled prompt from the incoming style updates
        // the counter and the button; a null prompt leaves the field empty.
        binding.promptEt.setText(aiPhotoStyle?.prompt)
    }

    /**
     * The prompt is mandatory only with no preset or "no_style"; any other preset can generate
     * with an empty prompt. The disabled state is shown as 0.4 alpha.
     */
    internal fun updateGenerateClickableStatus() {
        val str = currentSelectedPresetStyle?.style
        if (str == "no_style" || str == null) {
            val enabled = binding.promptEt.text.toString().isEmpty().not()
            binding.generateBt.isClickable = enabled
            binding.generateBt.alpha = if (enabled) 1.0f else 0.4f
        } else {
            binding.generateBt.isClickable = true
            binding.generateBt.alpha = 1.0f
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiphotoEditBinding {
        return FragmentAiphotoEditBinding.inflate(inflater)
    }

    /**
     * Every event logged by name alone gets the ratio, the style name and the style id attached.
     */
    override fun logEvent(name: String) {
        logEvent(
            name,
            bundleOf(
                "to" to currentSelectedRatio.ratio,
                "mode" to currentSelectedPresetStyle?.name,
                "id" to aiPhotoStyle?.styleId.toString()
            )
        )
    }

    /**
     * Creates the reward ad once per view creation. The listener ties the ad to generation: a
     * reward grants a generation, and closing the ad resumes the flow.
     */
    private fun initRewardAd() {
        val ctx = context ?: return
        LogEventRequest("ad_load_click").post()
        mRewardVideoAd = ATRewardVideoAd(ctx, toponRewardPlacementKey)
        mRewardVideoAd?.setAdListener(object : SimpleATRewardVideoListener(
            mRewardVideoAd!!,
            logPageName
        ) {
            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                logEvent(
                    "adspage_close",
                    logEventBundleOf("from" to logPageName)
                )
                // If onReward has already granted a generation, closing the ad continues to the
                // prompt check; a user who closes without a reward stays at the count that
                // triggered the ad, so nothing more happens.
                if (VipLimitController.generateTimeLeft > 0) {
                    generateAiPhotoAfterCheckNSFW()
                }
            }

            override fun onReward(adInfo: ATAdInfo?) {
                logEvent(
                    "adspage_reward_click",
                    logEventBundleOf("from" to logPageName)
                )
                // Grants generation time through VipLimitController, which the close handler above
                // then checks.
                VipLimitController.increaseGenerateTime()
            }
        })
    }
}
