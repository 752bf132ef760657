/*
 * Shows a centered survey dialog, 80% of the screen wide, that asks whether the user rates the app
 * good or bad. show() passes the "from" string through the arguments, and onCreate adds it to the
 * common event args for logging. Choosing an option records true or false in NPSManager.npsResult
 * and closes the dialog. Closing with the X logs an event and leaves npsResult unchanged.
 */
package com.zaldanor.android.picturexx.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogSurveyAlertBinding
import com.zaldanor.android.picturexx.utils.NPSManager
import com.zaldanor.android.ui.base.v2.BaseDialogFragment
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ViewUtils

class SurveyAlertDialogFragment : BaseDialogFragment<DialogSurveyAlertBinding>() {

    companion object {

        private const val ARG_FROM = "arg_from"

        fun show(fm: FragmentManager, from: String) {
            val dialog = SurveyAlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FROM, from)
                }
            }
            // The fixed tag is passed to the transaction so the dialog can be found by that tag in
            // this FragmentManager.
            fm.beginTransaction().add(
                dialog,
                "__survey_alert_dialog__"
            ).commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = arguments?.getString(ARG_FROM) ?: ""
        updateCommonEventArgs("from" to from)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // The window width is 80% of the screen, truncated to an int: for example, 1080 px
            // gives 864 px. The height wraps the content.
            setLayout(((ViewUtils.getScreenWidth() * 0.8).toInt()), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        super.onViewCreated(view, savedInstanceState)
    }


    override fun doCreateView(savedInstanceState: Bundle?) {
        // The root also gets 80% of the screen width, so the inflated view matches the window
        // width set in onViewCreated.
        binding.root.layoutParams = FrameLayout.LayoutParams(
            (ViewUtils.getScreenWidth() * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The title string is formatted with the app name as its argument.
        binding.tvTitle.text = ResUtils.getString(
            R.string.rate_text_dialog_title,
            ResUtils.getString(R.string.app_name)
        )

        binding.ivClose.setSingleClickListener {
            logEvent("surveyalert_close_click")
            dismissAllowingStateLoss()
        }

        binding.tvBad.setSingleClickListener {
            logEvent("surveyalert_optionbad_click")
            // Only the bad and good options write npsResult; the value is set before dismissal.
            NPSManager.npsResult = false
            dismissAllowingStateLoss()
        }

        binding.tvGood.setSingleClickListener {
            logEvent("surveyalert_optiongood_click")
            NPSManager.npsResult = true
            dismissAllowingStateLoss()
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogSurveyAlertBinding {
        return DialogSurveyAlertBinding.inflate(inflater, container, false)
    }

    override fun getLogPageName(): String {
        return "surveyalert"
    }


}
