/*
 * A base for settings screens whose layouts may carry any subset of the known row ids. Each row
 * that is found logs its event and then runs its action, and rows missing from the layout are
 * skipped through the safe calls. Several rows share one paywall action. The visibility of the
 * member, account and testing groups is set once on each view creation, from build flags and debug
 * mode.
 */
package com.zaldanor.android.picturexx.settings.fragment.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.core.route.share.ShareRequest
import com.zaldanor.android.guide.base.BillingUi
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.fragment.account.AccountFragment
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.picturexx.utils.RatingUtils
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.xx.BaseConstants
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.share.ShareUtil

/**
 * A settings screen: its toolbar's back closes it, and each row of its layout opens what it
 * names. The membership rows show when BaseConstants.ENABLE_MEMBER, the account row when
 * ENABLE_LOGIN, the testing rows in debug mode only.
 */
abstract class BaseSettingFragment<VB : ViewDataBinding> : BaseFragment<VB>() {

    override fun getLogPageName(): String = "settings"

    override fun doCreateView(savedInstanceState: Bundle?) {
        val root = binding.root
        // Looks the id up under the binding root. A null result leaves the row unwired, so a
        // subclass layout can leave rows out. The event is logged before the action runs, so it is
        // recorded even if the action throws.
        fun row(id: Int, event: String, action: () -> Unit) {
            root.findViewById<View>(id)?.setSingleClickListener {
                logEvent(event)
                action()
            }
        }
        // One lambda shared by the paywall rows. The conversion page is read from AbtestManager at
        // click time, not when the view is built.
        val paywall = { OpenBillingActivityRequest(logPageName, AbtestManager.getInAppConversionPage()).post() }
        row(R.id.back_iv, "settings_back_click") { finish() }
        row(R.id.vip_support_item, "settings_vipsupport_click") { ShareUtil.sendEmail(requireActivity()) }
        row(R.id.membership_manage_item, "settings_managemembership_click", paywall)
        row(R.id.restore_item, "settings_restore_click") { GuideRestoreRequest().post() }
        row(R.id.suggestion_item, "settings_suggestion_click") { ShareUtil.sendEmail(requireActivity()) }
        row(R.id.account_item, "settings_account_click") { ContainerActivity.open(AccountFragment::class.java).launch(requireActivity()) }
        row(R.id.privacy_item, "settings_privacy_click") { openPage(BillingUi.PRIVACY_POLICY) }
        row(R.id.term_item, "settings_terms_click") { openPage(BillingUi.TERMS_OF_USE) }
        // Opens the same page as term_item but logs its own event name.
        row(R.id.new_terms_of_use_item, "settings_newterms_click") { openPage(BillingUi.TERMS_OF_USE) }
        // The empty callback means nothing runs after the review flow here.
        row(R.id.rate_item, "settings_rate_click") { RatingUtils.show(requireActivity(), logPageName) {} }
        row(R.id.setting_share, "settings_share_click") {
            // The shared link is STORE_PAGE followed by this app's package name.
            ShareRequest(getString(R.string.app_name), Uri.parse(STORE_PAGE + requireContext().packageName), "MORE").post()
        }
        row(R.id.about_item, "settings_about_click") {
            // Flags 0 asks for no extra package data. versionName can be null, and then the dialog
            // shows an empty message.
            val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.app_name).setMessage(info.versionName ?: "").show()
        }
        row(R.id.setting_open_conversion_page, "settings_conversionpage_click", paywall)
        row(R.id.setting_open_premium_center, "settings_premiumcenter_click", paywall)
        row(R.id.setting_open_premium_welcome, "settings_premiumwelcome_click", paywall)
        // Logs the same event name as membership_manage_item.
        row(R.id.setting_open_manage_membership, "settings_managemembership_click", paywall)
        // The switch starts from the current debug mode and writes each toggle back. The testing
        // group's visibility below is computed only once, so a toggle shows or hides it only after
        // the view is created again.
        root.findViewById<CompoundButton>(R.id.enable_debug_tool)?.apply {
            isChecked = AppContext.isDebugMode()
            setOnCheckedChangeListener { _, checked -> AppContext.isDebugMode = checked }
        }
        // GONE rather than INVISIBLE, so a hidden group takes no space.
        root.findViewById<View>(R.id.member_ll)?.visibility = if (BaseConstants.ENABLE_MEMBER) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.account_ll)?.visibility = if (BaseConstants.ENABLE_LOGIN) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.testing_options)?.visibility = if (AppContext.isDebugMode()) View.VISIBLE else View.GONE
    }

    /**
     * Hands the address to whatever activity handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no activity does.
     */
    private fun openPage(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    companion object {
        private const val STORE_PAGE = "https://play.google.com/store/apps/details?id="
    }
}
