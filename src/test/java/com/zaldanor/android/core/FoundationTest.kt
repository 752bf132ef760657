/*
 * Robolectric tests of shared app plumbing. They check that PersistData stores and reads back
 * typed values with defaults, that ContainerActivity hosts a fragment with the arguments its open
 * call put in the started intent, and that a generated data binding's fields are the same views
 * found by id. The one-style group parsed from JSON is shared by the first two tests and compared
 * by equality after it comes back.
 */
package com.zaldanor.android.core

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.CustomFragmentSettingBinding
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoListFragment
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.base.widget.SettingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    /**
     * Group 7 holds a single style. The first two tests compare it by equality after it has passed
     * through storage and a Bundle.
     */
    private val group = AiPhotoGroup(JSONObject(
        """{"groupId":7,"groupName":"Portraits","styles":[{"styleId":1,"name":"a","style":"s","prompt":"p","imageUrl":"u","vipOnly":0}]}"""
    ))

    @Test
    fun persistDataKeepsEachKindOfValueTheScreensStore() {
        // Before any set, the read returns the default that was passed, 0.
        assertEquals(0, PersistData["current_home_page_index", 0])
        PersistData.set("current_home_page_index", 1)
        PersistData.set("reward_ad_last_shown_ts", 5L)
        PersistData.set("key_nps_result", false)
        PersistData.set("group_ai_photo_group_list", arrayListOf(group))
        assertEquals(1, PersistData["current_home_page_index", 0])
        assertEquals(5L, PersistData["reward_ad_last_shown_ts", 0L])
        // A null default makes a stored false distinguishable from an absent key.
        assertEquals(false, PersistData.get<Boolean?>("key_nps_result", null))
        assertEquals(listOf(group), PersistData.get("group_ai_photo_group_list"))
        // After a null is set, the key reads back as the null default again.
        PersistData.set("key_nps_result", null)
        assertNull(PersistData.get<Boolean?>("key_nps_result", null))
    }

    @Test
    fun containerActivityHostsTheFragmentWithTheArgumentsItWasOpenedWith() {
        // A bare activity acts as the caller. open starts an activity, the shadow records its
        // intent, and the test replays that intent into a real ContainerActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AiPhotoListFragment.open(host, "homepage", group)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val fragment = container.supportFragmentManager.fragments.filterIsInstance<AiPhotoListFragment>().single()
        assertEquals("homepage", fragment.requireArguments().getString("arg_from"))
        assertEquals(group, fragment.requireArguments().getSerializable("arg_ai_photo_group"))
    }

    @Test
    fun mapBindingsFindsTheViewsAndTheIncludedLayoutOfAGeneratedBinding() {
        val binding = DataBindingUtil.inflate<CustomFragmentSettingBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.custom_fragment_setting, null, false
        )
        assertSame(binding.root.findViewById<SettingItem>(R.id.set_language_item), binding.setLanguageItem)
        assertSame(binding.root.findViewById<SettingItem>(R.id.vip_support_item), binding.vipSupportItem)
        // The included navigation bar's root is a direct child of the binding's root.
        assertSame(binding.root, binding.naviBar.root.parent)
    }
}
