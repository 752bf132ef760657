/*
 * Explains a content restriction using a fixed string resource, hosted inside ContainerActivity by
 * open. The only action is an OK button that logs a click and leaves the screen.
 */
package com.zaldanor.android.picturexx.ui.nsfw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentNsfwDescBinding
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.v2.BaseFragment

class NsfwDescFragment : BaseFragment<FragmentNsfwDescBinding>() {
    companion object {
        fun open(context: Context) {
            ContainerActivity.open(NsfwDescFragment::class.java).launch(context)
        }
    }

    override fun getLogPageName(): String {
        return "nsfwdescpage"
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNsfwDescBinding {
        return FragmentNsfwDescBinding.inflate(inflater)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.infoTv.setText(R.string.aipage_error_nsfw_text)
        // OK goes through the host's back handling instead of finishing directly, so it acts like
        // the system back key; when the fragment is detached, activity is null and the tap does
        // nothing.
        binding.okTv.setSingleClickListener { logEvent("nsfwdescpage_ok_click"); activity?.onBackPressed() }
    }
}
