/*
 * Settings screen in ContainerActivity that builds on BaseSettingFragment and adds a language
 * item. Tapping the item opens a language dialog on the current activity. Picking an entry logs
 * its language and applies the locale app-wide through LocaleManager. It then signals
 * key_locale_changed on LiveBus, posts device-info and advertising-id update requests, and closes
 * the screen.
 */
package com.zaldanor.android.picturexx.ui.settings

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.analysis.DeviceInfoChangeRequest
import com.zaldanor.android.core.route.analysis.UpdateAdvertisingIdRequest
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.CustomFragmentSettingBinding
import com.zaldanor.android.picturexx.settings.fragment.setting.BaseSettingFragment
import com.zaldanor.android.picturexx.ui.dialog.CustomSelectLanguageDialog
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.BaseApplication
import com.zaldanor.base.livebus.LiveBus

class CustomSettingFragment: BaseSettingFragment<CustomFragmentSettingBinding>() {
    companion object {
        fun open(context: Context) {
            ContainerActivity.open(CustomSettingFragment::class.java).launch(context)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.custom_fragment_setting
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Base setting behaviour is set up before the language item is wired.
        super.doCreateView(savedInstanceState)
        binding.setLanguageItem.setSingleClickListener(action = {
            logEvent("settings_setlanguage_click")
            activity?.let {
                CustomSelectLanguageDialog().setListener {
                    logEvent("set_language_choose", bundleOf("type" to it.language))
                    LocaleManager.getInstance()
                        .setNewLocale(BaseApplication.getInstance(), it)
                    // A fresh Object is posted as a bare signal; observers get no data from it,
                    // only the notification.
                    LiveBus.get("key_locale_changed").value = Object()
                    DeviceInfoChangeRequest("device_info_changed").post()
                    UpdateAdvertisingIdRequest().post()
                    // Closes the host only after every locale update and request has been sent.
                    finish()
                }.show(it)
            }
        })
    }
}
