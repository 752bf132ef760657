/*
 * Both entry points build the dialog through the private show, which packs the source, the warning
 * type and the prompt into the arguments. doCreateView reads them back, tags every later event
 * with them and picks the message from the type. Only the image path raises NsfwManager's shown
 * count, and it does so before the dialog is shown.
 */
package com.zaldanor.android.picturexx.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.LogEvents
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogNsfwWarningBinding
import com.zaldanor.android.picturexx.ui.nsfw.NsfwDescFragment
import com.zaldanor.android.picturexx.utils.NsfwManager
import com.zaldanor.android.ui.base.v2.BaseDialogFragment

/**
 * Warns that a prompt needs membership (prompt warning) or that a generated picture broke the
 * rules (image warning, which counts toward the day's limit). More opens the NSFW description.
 */
class NsfwWarningDialogFragment : BaseDialogFragment<DialogNsfwWarningBinding>() {

    override fun getLogPageName(): String = LogEvents.nsfwdialog

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogNsfwWarningBinding =
        DialogNsfwWarningBinding.inflate(inflater, container, false)

    override fun doCreateView(savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Set before the show event is logged, so that event already carries from, type and
        // prompt. getString gives null for any argument that is missing.
        updateCommonEventArgs("from" to args.getString(ARG_FROM), "type" to args.getString(ARG_TYPE), "prompt" to args.getString(ARG_PROMPT))
        logEvent("${LogEvents.nsfwdialog}_show")
        // Any type other than image, including a missing one, falls back to the prompt warning
        // text.
        binding.tvContent.setText(if (args.getString(ARG_TYPE) == TYPE_IMAGE) R.string.aipage_error_nsfw_text else R.string.nsfw_prompt_warning_text)
        binding.flConfirm.setSingleClickListener {
            logEvent(LogEvents.nsfwdialog_yes_click)
            dismiss()
        }
        binding.tvMore.setSingleClickListener {
            logEvent(LogEvents.nsfwdialog_no_click)
            // Opened before dismiss, so requireContext is read while the dialog is still attached.
            NsfwDescFragment.open(requireContext())
            dismiss()
        }
    }

    companion object {
        private const val ARG_FROM = "arg_from"
        private const val ARG_TYPE = "arg_type"
        private const val ARG_PROMPT = "arg_prompt"
        private const val TYPE_PROMPT = "prompt"
        private const val TYPE_IMAGE = "image"

        /**
         * Leaves the NSFW image count untouched, unlike showImageWarning.
         */
        fun showPromptWarning(fm: FragmentManager, from: String, prompt: String) = show(fm, from, TYPE_PROMPT, prompt)

        /** The generated picture broke the rules: this counts toward the day's NSFW image limit. */
        fun showImageWarning(fm: FragmentManager, from: String, prompt: String) {
            // Raised on every call, before showing. Nothing here checks whether a warning is
            // already on screen.
            NsfwManager.nsfwImageShownCount += 1
            show(fm, from, TYPE_IMAGE, prompt)
        }

        /**
         * Every dialog made here uses the same fragment tag.
         */
        private fun show(fm: FragmentManager, from: String, type: String, prompt: String) {
            NsfwWarningDialogFragment().apply {
                // Passed as arguments rather than fields, so the values survive the fragment being
                // recreated from saved state.
                arguments = bundleOf(ARG_FROM to from, ARG_TYPE to type, ARG_PROMPT to prompt)
            }.show(fm, "NsfwWarningDialogFragment")
        }
    }
}
