/*
 * Shows a blurred preview of a generated AI photo and steers non-VIP users to the billing page.
 * open() packs the source tag, image URL and generation entity into arguments for a
 * ContainerActivity, and onCreate reads them back. initView sizes the card to the entity's ratio
 * and loads a blurred copy of the image in the background. For a user who is not yet VIP,
 * initObserver watches VIP status and, once it turns true, forwards the same URL and entity to
 * AiPhotoShareFragment and closes this page.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentNsfwGeneratePreviewBinding
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * desc: ai photo有敏感画面的预览页
 */
class AiPhotoNsfwPreviewFragment : BaseFragment<FragmentNsfwGeneratePreviewBinding>() {

    private var generatePhotoUrl: String? = null
    private var generateAiPhotoEntity: GenerateAiPhotoEntity? = null
    /**
     * Request code sent with every billing request launched from this page.
     */
    private var billingRequestCode = 0x1111


    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            generatePhotoUrl = it.getString(ARG_URL)
            generateAiPhotoEntity = it.getParcelable(ARG_GENERATE_AI_PHOTO_ENTITY)
        }
        // A missing source tag is logged as an empty string; the URL and style may be logged as
        // null when the arguments lack them.
        val from = arguments?.getString("arg_from") ?: ""
        updateCommonEventArgs("from" to from,
            "source" to generatePhotoUrl,
            "mode" to generateAiPhotoEntity?.style,
            "target" to "aiPhoto",
        )
        super.onCreate(savedInstanceState)
    }

    override fun getLogPageName(): String = "aiphotonsfwpreview"

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNsfwGeneratePreviewBinding {
        return FragmentNsfwGeneratePreviewBinding.inflate(inflater)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
        initObserver()
    }

    private fun initObserver() {
        // A user who is already VIP gets no observer, so nothing auto-forwards from this page.
        if(AppViewModel.isVip()){
            return
        }
        // The observer is tied to this fragment's lifecycle. If the activity, URL or entity is
        // null, the emission is ignored and the page stays open.
        AppViewModel.getInstance().vipInfo.observe(this) {
            if (it.isVip) {
                AiPhotoShareFragment.open(
                    activity ?: return@observe,
                    logPageName,
                    generatePhotoUrl ?: return@observe,
                    generateAiPhotoEntity ?: return@observe
                )
                finish()
            }
        }
    }

    private fun initView() {
        //处理比例问题
        val ratio = generateAiPhotoEntity?.ratio ?: "1:1"
        val clSet = ConstraintSet()
        clSet.clone(binding.previewCl)
        clSet.setDimensionRatio(R.id.share_cv, ratio)
        clSet.applyTo(binding.previewCl)

        //blur
        lifecycleScope.launch(Dispatchers.IO) {
            // submit().get() blocks until the download finishes, which is why this runs on the IO
            // dispatcher. The blurred bitmap is then bound to iv1 on the main thread.
            try {
                val bitmap = Glide.with(this@AiPhotoNsfwPreviewFragment)
                    .asBitmap()
                    .load(generatePhotoUrl)
                    .submit()
                    .get()
                val fastBlur = ImageUtils.fastBlur(bitmap, 0.3f, 2.5f)
                launch(Dispatchers.Main) {
                    Glide.with(binding.iv1)
                        .load(fastBlur)
                        .into(binding.iv1)
                }
            } catch (e: Exception) {
                // Load or blur failures are swallowed, and the stack trace is logged only in debug
                // builds.
                if (AppContext.isDebugMode) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        binding.beMemberTv.setSingleClickListener {
            logEvent("apiphotopreview_bemember_click")
            OpenBillingActivityRequest(logPageName, AbtestManager.getInAppConversionPage(), billingRequestCode).post()
        }
        // Opens the same billing page as the member button; only the logged event name differs.
        binding.nsfwLl.setSingleClickListener {
            logEvent("apiphotopreview_nsfw_click")
            OpenBillingActivityRequest(logPageName, AbtestManager.getInAppConversionPage(), billingRequestCode).post()
        }
        binding.backIv.setSingleClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {

        private const val ARG_URL = "arg_url"
        private const val ARG_GENERATE_AI_PHOTO_ENTITY = "arg_generate_ai_photo_entity"

        /**
         * The extra keys match those read in onCreate, so a fragment opened this way always has
         * its URL and entity.
         */
        fun open(activity: Activity, from: String, url: String, aiPhotoEntity: GenerateAiPhotoEntity) {
            ContainerActivity.open(AiPhotoNsfwPreviewFragment::class.java)
                .put("arg_from", from)
                .put(ARG_URL, url)
                .put(ARG_GENERATE_AI_PHOTO_ENTITY, aiPhotoEntity)
                .launch(activity)
        }
    }

}
