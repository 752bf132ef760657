/*
 * Routes each result of an AI photo generation request to the next screen or to an error state on
 * AiPhotoEditFragment. On success it finishes the loading view, resolves the result URL through
 * the fragment's view model and logs the step. It then opens either the share page or the NSFW
 * preview page, depending on the prompt's sensitivity level and VIP status. Any status other than
 * SUCCESS is handled as a failure: an NSFW error code shows a warning dialog and hides the loading
 * view, and other failures show a network or generic error inside the loading view.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import com.app.generatedAPI.kotlinAPI.ErrorCodes
import com.app.generatedAPI.kotlinAPI.enums.PromptSensitiveLevel
import com.app.generatedAPI.kotlinAPI.group.GenerateAiPhotoV2Message
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.picturexx.entity.GenerateAiPhotoEntity
import com.zaldanor.android.picturexx.ui.dialog.NsfwWarningDialogFragment
import com.zaldanor.android.picturexx.widget.GlammeGenerateLoadingView
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.exception.RequestFailException
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils

class GenerateAiPhotoResultHandler(
    private val fragment: AiPhotoEditFragment,
    private val prompt: String,
    private val sensitiveLevel: PromptSensitiveLevel,
    private val generateAiPhotoEntity: GenerateAiPhotoEntity,
) {
    operator fun invoke(resource: Resource<GenerateAiPhotoV2Message>) {
        if (resource.status == Status.SUCCESS) {
            fragment.binding.loadingView.loadingDone()
            val resultUrl = fragment.aiPhotoVm.getResultUrl(resource.data?.aiPhotoUrl)
            fragment.logGenerateAiPhotoStepEvent(prompt, sensitiveLevel,
                "success", logEventBundleOf("target" to resultUrl))
            // Only NON_SENSITIVE prompts, or COMMON_SENSITIVE prompts from a VIP user, go to the
            // share page. For example, a COMMON_SENSITIVE prompt from a non-VIP user, or any other
            // level, falls to the preview branch.
            if (sensitiveLevel == PromptSensitiveLevel.NON_SENSITIVE
                || (sensitiveLevel == PromptSensitiveLevel.COMMON_SENSITIVE && AppViewModel.isVip())
            ) {
                // If the fragment has no activity, the handler returns here, so nothing opens and
                // the fragment is not finished.
                AiPhotoShareFragment.open(
                    fragment.activity ?: return,
                    fragment.logPageName,
                    resultUrl,
                    generateAiPhotoEntity
                )
                // The edit screen is closed after sharing opens only when it is not hosted in the
                // homepage.
                if (!fragment.isInHomepage) {
                    fragment.finish()
                }
            } else {
                AiPhotoNsfwPreviewFragment.open(
                    fragment.activity ?: return,
                    fragment.logPageName,
                    resultUrl,
                    generateAiPhotoEntity
                )
            }
        } else {
            LogUtils.e(resource.exception, resource.exception?.code)
            // The request was rejected as sensitive; show the warning dialog instead of an error state
            if (resource.exception?.code == ErrorCodes.NSFW_CONTENT.value) {
                NsfwWarningDialogFragment.showImageWarning(
                    fragment.childFragmentManager,
                    fragment.logPageName,
                    prompt
                )
                // The loading view is hidden rather than switched to an error state, so the dialog
                // is the only feedback.
                fragment.binding.loadingView.hideLoadingView()
                fragment.logGenerateAiPhotoStepEvent(prompt, sensitiveLevel,
                    "error",
                    logEventBundleOf(
                        "code" to (resource.exception?.code ?: 0),
                        "error" to (resource.exception?.message ?: ""),
                    ))
                // Returning here keeps the error state below from also appearing and stops the
                // step from being logged twice.
                return
            }

            // A RequestFailException is shown as a network error. Every other failure, including a
            // null exception, gets the generic generation error.
            if (resource.exception is RequestFailException) {
                fragment.binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_NO_NET)
            } else {
                fragment.binding.loadingView.showError(GlammeGenerateLoadingView.ERROR_GENERATE)
            }
            // A missing exception is logged as code 0 with an empty message.
            fragment.logGenerateAiPhotoStepEvent(prompt, sensitiveLevel,
                "error", logEventBundleOf(
                    "code" to (resource.exception?.code ?: 0),
                    "error" to (resource.exception?.message ?: ""),
                ))
        }
    }
}
