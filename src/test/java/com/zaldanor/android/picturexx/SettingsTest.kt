/*
 * Checks the settings and account screens reached from MainActivity. Rows must start the expected
 * intents, a language choice must persist across a restart, and the account badge must follow VIP
 * state. Screens opened by a click are only recorded by Robolectric, so each is built from the
 * recorded intent and its single fragment is looked up. startShell marks the age gate as passed,
 * so MainActivity opens its shell directly.
 */
package com.zaldanor.android.picturexx

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaldanor.android.guide.memo10001.activity.Vip10001AActivity
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.settings.fragment.account.AccountFragment
import com.zaldanor.android.picturexx.ui.home.MainActivity
import com.zaldanor.android.picturexx.ui.settings.CustomSettingFragment
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.android.ui.base.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import storereview.ReviewManager
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Clicks iv_settings and builds ContainerActivity from the recorded intent; single() fails
     * unless exactly one CustomSettingFragment is attached.
     */
    private fun openSettings(main: MainActivity): CustomSettingFragment {
        main.findViewById<View>(R.id.iv_settings).performClick()
        val settings = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return settings.supportFragmentManager.fragments.filterIsInstance<CustomSettingFragment>().single()
    }

    private fun tap(settings: CustomSettingFragment, row: View): Intent? {
        row.performClick()
        return shadowOf(settings.requireActivity()).nextStartedActivity
    }

    @Test
    fun eachKindOfRowReachesWhatItNames() {
        val settings = openSettings(startShell().get())
        val b = settings.binding
        assertEquals(Vip10001AActivity::class.java.name, tap(settings, b.membershipManageItem)!!.component!!.className)
        // The suggestion and share rows start a chooser, so the inner intent is read from its
        // EXTRA_INTENT.
        val mail = tap(settings, b.suggestionItem)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        val share = tap(settings, b.settingShare)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(RuntimeEnvironment.getApplication().packageName))
        assertEquals(Intent.ACTION_VIEW, tap(settings, b.privacyItem)!!.action)
        val reviews = ReviewManager.getLaunchCount()
        // The rate row starts no activity; it is checked by a rise of one in ReviewManager's
        // launch count.
        b.rateItem.performClick()
        assertEquals(reviews + 1, ReviewManager.getLaunchCount())
        assertFalse(b.testingOptions.isShown)
        assertFalse(b.accountLl.isShown)
        b.naviBar.root.findViewById<View>(R.id.back_iv).performClick()
        assertTrue(settings.requireActivity().isFinishing)
    }

    @Test
    fun aLanguageChoiceChangesTheShownStringsAndSurvivesARestart() {
        // The finally block puts English back, because the chosen locale is stored and would carry
        // into later tests.
        try {
            val main = startShell().get()
            val settings = openSettings(main)
            settings.binding.setLanguageItem.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Item 1 of the language list is expected to be Spanish, and choosing it finishes the
            // settings page.
            dialog.listView.performItemClick(null, 1, 1)
            assertTrue(settings.requireActivity().isFinishing)
            assertEquals("es", LocaleManager.getInstance().setLocale(main).resources.configuration.locales[0].language)

            val restarted = startShell().get()
            // text1 appears only after the restarted shell attaches its views, so the test waits
            // before reading the Spanish label.
            idleUntil { restarted.findViewById<TextView>(R.id.text1) != null }
            assertEquals("Todo", restarted.findViewById<TextView>(R.id.text1).text.toString())
        } finally {
            LocaleManager.getInstance().setNewLocale(RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        }
    }

    @Test
    fun theAccountPageShowsTheUserAndTheirVipBadgeFollowsVipInfo() {
        val host = startShell().get()
        ContainerActivity.open(AccountFragment::class.java).launch(host)
        val page = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val account = page.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        assertEquals("Guest", account.binding.tvNick.text.toString())
        // A non-VIP user shows as Guest, with the badge background INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, account.binding.userPortrait.vBackground.visibility)
        asVip {
            idleUntil { account.binding.userPortrait.vBackground.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, account.binding.userPortrait.vBackground.visibility)
        }
        account.binding.btnBack.performClick()
        assertTrue(page.isFinishing)
    }
}
