/*
 * Shows the home screen: a ViewPager2 of category pages tied to a tab strip, a data load on the
 * shared view model, and a preloaded reward video ad. Both the page count and the tab labels read
 * the view model's category name list, so page and tab indices match. Pages change only by tapping
 * a tab, and each tap is logged with the category name.
 */
package com.zaldanor.android.picturexx.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentHomeBinding
import com.zaldanor.android.picturexx.vm.HomeViewModel
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator

class HomeFragment: BaseFragment<FragmentHomeBinding>() {

    /**
     * Scoped to the hosting activity, so sibling fragments share this instance and its category
     * list.
     */
    private val vm: HomeViewModel by activityViewModels()

    override fun doCreateView(savedInstanceState: Bundle?) {
        initCategoryFragments()
        initObserver()
        loadData()
        preloadRewardAd()
    }

    private fun initCategoryFragments() {
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = vm.homeCategoryNameList.size

            // The page position is passed as the category index, matching the tab built at the
            // same position.
            override fun createFragment(position: Int): HomeCategoryFragment {
                return HomeCategoryFragment.newInstance(position)
            }
        }
        // Keeps up to three pages on each side of the current one alive.
        binding.vp.offscreenPageLimit = 3
        // Swiping is off, so the tab click listener below is the only way to switch pages.
        binding.vp.isUserInputEnabled = false

        TabLayoutMediator(binding.tabLayout, binding.vp) { tab, pos ->
            tab.setCustomView(R.layout.layout_home_tab_item)
            val categoryName = vm.homeCategoryNameList[pos]
            tab.customView?.findViewById<TextView>(R.id.text1)?.text = categoryName
            tab.customView?.setSingleClickListener {
                binding.vp.currentItem = pos
                logEvent("homepage_category_click", logEventBundleOf("name" to categoryName))
            }
        }.attach()
    }

    private fun loadData() {
        vm.loadData()
    }

    private fun initObserver() {

    }

    private fun preloadRewardAd() {
        val rewardAdPlacementId = AppContext.getConfig("TOPON_REWARD_AD_PLACEMENT_ID")
        // If the fragment has no context, the method returns and no ad is preloaded.
        ATRewardVideoAd(context ?: return, rewardAdPlacementId).load()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun getLogPageName(): String {
        return "homepage"
    }

}
