package com.zaldanor.android.picturexx.settings.fragment.setting

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.base.fragment.BaseFragment

/** A settings screen: its toolbar's back closes it. */
abstract class BaseSettingFragment<VB : ViewDataBinding> : BaseFragment<VB>() {

    override fun getLogPageName(): String = "settings"

    override fun doCreateView(savedInstanceState: Bundle?) {
        binding.root.findViewById<android.view.View>(R.id.back_iv)?.setOnClickListener { finish() }
    }
}
