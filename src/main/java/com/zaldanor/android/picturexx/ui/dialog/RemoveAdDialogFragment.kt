/*
 * Shows a full-screen dialog that offers two ways to deal with ads: opening billing or watching an
 * ad. show() puts the caller's "from" string in the fragment arguments and sets the watch-ad
 * callback. onCreate reads "from" back into the common event args, so every event logged
 * afterwards carries it. Each button logs its own event and dismisses the dialog before it acts.
 * Tapping the dimmed area outside the content also closes it.
 */
package com.zaldanor.android.picturexx.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.databinding.DialogRemoveAdBinding
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.ui.base.v2.BaseDialogFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest

class RemoveAdDialogFragment : BaseDialogFragment<DialogRemoveAdBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to an empty string, so the "from" key is set either way.
        val from = arguments?.getString(ARG_FROM) ?: ""
        updateCommonEventArgs("from" to from)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is filled with MATCH_PARENT and a semi-transparent black ARGB background, so
        // the root view covers the whole screen and a tap on it behaves like an outside tap.
        dialog?.window?.run {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(0x33000000))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.root.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        // Swallow clicks on the content so they don't reach the root and dismiss the dialog
        binding.llContentContainer.setSingleClickListener {
        }

        binding.flBack.setSingleClickListener {
            logEvent("removeadpopup_back_click")
            dismissAllowingStateLoss()
        }
        binding.tvRemoveAds.setSingleClickListener {
            logEvent("removeadpopup_removead_click")
            dismissAllowingStateLoss()
            // The billing request is built from this dialog's page name ("removeadpopup") and the
            // conversion page chosen by AbtestManager.
            OpenBillingActivityRequest(
                getLogPageName(),
                AbtestManager.getInAppConversionPage()
            ).post()
        }

        binding.tvWatchAd.setSingleClickListener {
            logEvent("removeadpopup_watchad_click")
            dismissAllowingStateLoss()
            // The safe call does nothing when the field is null; show() passes an empty lambda by
            // default.
            onWatchAdClick?.invoke()
        }

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRemoveAdBinding {
        return DialogRemoveAdBinding.inflate(inflater, container, false)
    }

    override fun getLogPageName(): String {
        return "removeadpopup"
    }

    var onWatchAdClick: (() -> Unit)? = null

    companion object {
        private const val ARG_FROM = "arg_from"
        fun show(fm: FragmentManager, from: String, onWatchAdClick: () -> Unit = {}) {
            val dialog = RemoveAdDialogFragment()
            dialog.arguments = Bundle().apply {
                putString(ARG_FROM, from)
            }
            dialog.onWatchAdClick = onWatchAdClick
            // commitAllowingStateLoss lets show() run after the host has saved its state without
            // throwing, though the dialog may then be lost on restore.
            fm.beginTransaction().add(dialog, "RemoveAdDialogFragment")
                .commitAllowingStateLoss()
        }
    }
}
