/*
 * Robolectric tests of the home feed and the screens it opens. They cover category pages filled
 * from the rule's server, the cached feed shown when the network fails, the error view and its
 * retry, the banner and view-all navigation, and the template carousel. The helpers find a
 * category page by id two fragment levels below MainActivity and read group names from its
 * HomeAdapter. They also spot the tagged error view and replay a started intent into a
 * ContainerActivity to reach the fragment it hosts.
 */
package com.zaldanor.android.picturexx

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apistandin.ApiStandIn
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.AiPhotoStyle
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.ui.adapter.HomeAdapter
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoEditFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoListFragment
import com.zaldanor.android.picturexx.ui.dialog.AiPhotoTemplateFragment
import com.zaldanor.android.picturexx.ui.home.HomeCategoryFragment
import com.zaldanor.android.picturexx.ui.home.MainActivity
import com.zaldanor.android.picturexx.vm.HomeViewModel
import com.zaldanor.android.ui.base.ContainerActivity
import com.zaldanor.app.BuildConfig
import com.zaldanor.network.model.Status
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import kotlin.io.path.createTempDirectory

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * MainActivity's fragments hold fragments that hold the category pages. first throws when no
     * page has the id.
     */
    private fun category(main: MainActivity, id: Int): HomeCategoryFragment = main.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<HomeCategoryFragment>().first { it.requireArguments().getInt("arg_category_id") == id }

    /**
     * Each adapter item must wrap an AiPhotoGroup, or the cast fails.
     */
    private fun groupTitles(fragment: HomeCategoryFragment) =
        (fragment.binding.rv.adapter as HomeAdapter).data.map { (it.item as AiPhotoGroup).groupName }

    private fun errorShown(fragment: HomeCategoryFragment) =
        fragment.binding.loadingView.findViewWithTag<View>("tagError")?.visibility == View.VISIBLE

    /** The fragment that the container activity started from [intent] hosts. */
    private inline fun <reified F : Fragment> opened(intent: Intent): F {
        // Fails unless the intent targets ContainerActivity. single requires exactly one F to be
        // hosted.
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        return container.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    @Test
    fun theFeedShowsTheStandInsGroups() {
        val all = category(startShell().get(), 0)
        // Category 0 is expected to list the three groups in the server's order.
        idleUntil { groupTitles(all).size == 3 }
        assertEquals(listOf("Portraits", "Characters", "Painted"), groupTitles(all))
    }

    @Test
    fun theCacheShowsFirstWhenTheNetworkFails() {
        // A first run on category 2 fills the cache. With the server stopped, a second shell shows
        // the cached group and the error view together.
        val first = category(startShell().get(), 2)
        idleUntil { groupTitles(first).isNotEmpty() }
        standIn.server.stop()
        val again = category(startShell().get(), 2)
        idleUntil { errorShown(again) }
        assertEquals(listOf("Portraits"), groupTitles(again))
    }

    @Test
    fun withNoCacheAndNoServerTheErrorShowsAndItsRetryLoadsOnceTheServerIsBack() {
        standIn.server.stop()
        val all = category(startShell().get(), 0)
        idleUntil { errorShown(all) }
        assertTrue(errorShown(all))
        // before() runs again, after which the retry click is expected to load all three groups
        // and hide the error.
        standIn.before()
        all.binding.loadingView.findViewWithTag<View>("tagError").performClick()
        idleUntil { groupTitles(all).size == 3 }
        assertEquals(3, groupTitles(all).size)
        assertTrue(!errorShown(all))
    }

    @Test
    fun theBannerAndGroupCategoryListsReportAFailedRequestAsAnError() {
        standIn.server.stop()
        val vm = HomeViewModel()
        // Both requests go to a stopped server. The wait lasts until each LiveData holds a value
        // that is no longer LOADING.
        vm.getBannerCategoryList()
        vm.getAiGroupCategoryList()
        idleUntil { listOf(vm.bannerCategoryListRes.value, vm.aiGroupCategoryListRes.value).all { it != null && it.status != Status.LOADING } }
        assertEquals(Status.ERROR, vm.bannerCategoryListRes.value!!.status)
        assertEquals(Status.ERROR, vm.aiGroupCategoryListRes.value!!.status)
    }

    @Test
    fun aBannerThatTheCacheLackedShowsOnceTheServerHasIt() {
        // The stub data is copied to a temporary directory and the first banner's category list is
        // emptied. The copy is then served on the port from BuildConfig.HOST, so the first run
        // caches a feed whose banner lacks it.
        val data = createTempDirectory().toFile()
        File("stubs/apistandin/data").copyRecursively(data)
        val banners = File(data, "v2/banner/get_banner_category_list.json")
        banners.writeText(JSONObject(banners.readText()).apply {
            getJSONArray("aiBannerCategories").getJSONObject(0).put("bannerCategories", JSONArray())
        }.toString())
        standIn.server.stop()
        standIn.server = ApiStandIn.start(URL(BuildConfig.HOST).port, data.toPath())
        val cached = category(startShell().get(), 0)
        idleUntil { groupTitles(cached).isNotEmpty() }
        // Stopped again so the next shell starts offline.
        standIn.server.stop()

        // offline, the cache shows first; the server comes back while the app retries
        val all = category(startShell().get(), 0)
        idleUntil { groupTitles(all).isNotEmpty() }
        standIn.before()
        // The generate button showing in the first row proves that the reloaded feed replaced the
        // cached one.
        idleUntil { all.binding.rv.getChildAt(0)?.findViewById<View>(R.id.ll_generate)?.isShown == true }
        assertTrue(all.binding.rv.getChildAt(0).findViewById<View>(R.id.ll_generate)?.isShown == true)
    }

    @Test
    fun theBannerOpensTheTemplateOnItsStyleEditOpensTheEditorAndABannerWithoutIdsOpensAnEmptyEditor() {
        val main = startShell().get()
        val all = category(main, 0)
        // Waits until the first row is a ViewGroup whose generate button has a click listener, so
        // the clicks below are handled.
        idleUntil { all.binding.rv.childCount > 0 && (all.binding.rv.getChildAt(0) as? android.view.ViewGroup)?.findViewById<View>(R.id.ll_generate)?.hasOnClickListeners() == true }
        // The banner is the first child of the first row.
        val banner = (all.binding.rv.getChildAt(0) as android.view.ViewGroup).getChildAt(0)
        banner.findViewById<View>(R.id.ll_generate).performClick()
        // Generate and a tap on the banner both open the template on style 4, and edit opens the
        // editor on that style.
        assertEquals(4, opened<AiPhotoTemplateFragment>(shadowOf(main).nextStartedActivity).requireArguments().getInt("arg_ai_photo_style_id"))
        banner.performClick()
        assertEquals(4, opened<AiPhotoTemplateFragment>(shadowOf(main).nextStartedActivity).requireArguments().getInt("arg_ai_photo_style_id"))
        banner.findViewById<View>(R.id.tv_edit).performClick()
        val editor = opened<AiPhotoEditFragment>(shadowOf(main).nextStartedActivity)
        assertEquals(4, (editor.requireArguments().getSerializable("arg_ai_photo_style") as AiPhotoStyle).styleId)

        val style = category(main, 3)
        idleUntil { style.binding.rv.childCount > 0 && style.binding.rv.getChildAt(0).findViewById<View>(R.id.ll_generate)?.hasOnClickListeners() == true }
        // In category 3 the banner's generate opens an editor with no style argument.
        style.binding.rv.getChildAt(0).findViewById<View>(R.id.ll_generate).performClick()
        assertNull(opened<AiPhotoEditFragment>(shadowOf(main).nextStartedActivity).requireArguments().getSerializable("arg_ai_photo_style"))
    }

    @Test
    fun viewAllOpensTheStyleListAndATileOpensTheTemplate() {
        val main = startShell().get()
        val realistic = category(main, 2)
        idleUntil { groupTitles(realistic).isNotEmpty() }
        // The first shown row that has a view-all button.
        val row = (0 until realistic.binding.rv.childCount).map { realistic.binding.rv.getChildAt(it) }.first { it.findViewById<View>(R.id.tv_all) != null }
        row.findViewById<View>(R.id.tv_all).performClick()
        val list = opened<AiPhotoListFragment>(shadowOf(main).nextStartedActivity)
        // The list shows three tiles, and the second one opens style 2.
        idleUntil { list.binding.rv.childCount == 3 }
        assertEquals("Portraits", list.binding.titleTv.text.toString())
        list.binding.rv.getChildAt(1).performClick()
        val template = opened<AiPhotoTemplateFragment>(shadowOf(list.requireActivity()).nextStartedActivity)
        assertEquals(2, template.requireArguments().getInt("arg_ai_photo_style_id"))
    }

    @Test
    fun theTemplateCarouselBindsTheSwipedStyleAndAStyleNotInTheGroupOpensTheFirst() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val group = com.zaldanor.android.picturexx.repository.GroupRepository.getAiPhotoGroupsSync().data!!.first { it.groupId == 2 }
        AiPhotoTemplateFragment.open(host, "test", group, 5)
        val template = opened<AiPhotoTemplateFragment>(shadowOf(host).nextStartedActivity)
        // Opening on style 5 shows styles[1]'s prompt, so style 5 sits at index 1 of group 2.
        assertEquals(group.styles[1].prompt, template.binding.tvPrompt.text.toString())
        // Moving the pager to index 2 rebinds the prompt to styles[2], and the button switches to
        // the VIP style text.
        template.binding.vp2.currentItem = 2
        idleUntil { template.binding.tvPrompt.text.toString() == group.styles[2].prompt }
        assertEquals(group.styles[2].prompt, template.binding.tvPrompt.text.toString())
        assertEquals(template.getString(R.string.aiphoto_createpage_vipstyle_btn_text), template.binding.generateTv.text.toString())

        // Id 99 is not in the group, so the carousel falls back to styles[0].
        AiPhotoTemplateFragment.open(host, "test", group, 99)
        val fallback = opened<AiPhotoTemplateFragment>(shadowOf(host).nextStartedActivity)
        assertEquals(group.styles[0].prompt, fallback.binding.tvPrompt.text.toString())
    }
}
