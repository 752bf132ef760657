/*
 * Hosts a two-page ViewPager2 (home and AI photo editing) under a bottom menu bar, with a toolbar
 * for Discord, Pro and settings, and custom back-press handling. doCreateView builds the page list
 * first, then wires views and observers. switchFragment keeps the pager page, the menu bar
 * selection and MainViewModel's stored homepage index in step, and tab clicks, onSwitchTab events
 * and back presses all go through it. The Pro entry's visibility follows AppViewModel's VIP state,
 * both at setup and whenever the VIP info emits.
 */
package com.zaldanor.android.picturexx.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentMainBinding
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoEditFragment
import com.zaldanor.android.picturexx.ui.settings.CustomSettingFragment
import com.zaldanor.android.picturexx.utils.AbtestManager
import com.zaldanor.android.picturexx.vm.MainViewModel
import com.zaldanor.android.picturexx.widget.CommonMenuBar
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils

class MainFragment : BaseFragment<FragmentMainBinding>() {
    private val vm: MainViewModel by activityViewModels()
    private lateinit var fragments: List<Fragment>
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * on the home page always show the toast.
     */
    private var backPressedTs: Long = 0L


    override fun doCreateView(savedInstanceState: Bundle?) {
        // Must run before initView, because the pager adapter reads the lateinit fragments list.
        initFragments()
        initView()
        addObservers()
    }

    override fun onResume() {
        super.onResume()
        // Plays the Pro animation 1000 ms after every resume, posted on the view itself.
        binding.ivPro.postDelayed({ binding.ivPro.playAnimation() }, 1000)
    }

    private fun initFragments() {
        // List positions double as page indexes for the MainViewModel.HOME_TAB_* constants passed
        // to setCurrentItem, so the order here must match them.
        fragments = listOf(HomeFragment(), AiPhotoEditFragment.newInstance(true))
    }

    private fun initView() {
        initToolbar()
        // Runs before initViewPager so a restored non-home index can override the default MENU_ONE
        // selection.
        initBottomBar()
        initViewPager()
        initBackClickEvent()
    }
    
    private fun initToolbar() {
        binding.discordIv.setSingleClickListener {
            logEvent("homepage_discord_click")
            // Starting the activity can throw, for example when no app handles the link; the stack
            // trace is logged only in debug mode.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://discord.com/invite/example"))
                it.context.startActivity(intent)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        // Hidden for VIP users and refreshed by the VIP observer in addObservers.
        binding.flPro.isVisible = !AppViewModel.isVip()
        binding.flPro.setSingleClickListener {
            logEvent("homepage_pro_click")
            val inAppConversionPage = AbtestManager.getInAppConversionPage()
            OpenBillingActivityRequest(logPageName, inAppConversionPage, 20).post()
        }
        binding.ivSettings.setSingleClickListener {
            logEvent("homepage_setting_click")
            CustomSettingFragment.open(it.context)
        }
    }


    private fun initViewPager() {
        // Swiping is disabled, so pages change only through setCurrentItem calls in this class.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // With only two pages, a limit of 2 keeps both pages created.
        binding.vp.offscreenPageLimit = 2 //设置预加载更多的页面
        val currentHomepageIndex = MainViewModel.getCurrentHomepageIndex()
        // Restores the last chosen tab; for the home tab the pager's first page and the bar's
        // MENU_ONE selection are left as they are.
        if (currentHomepageIndex != MainViewModel.HOME_TAB_HOME) {
            binding.vp.setCurrentItem(currentHomepageIndex, false)
            binding.menuBar.selectTab(currentHomepageIndex)
        }
    }

    private fun initBottomBar() {
        binding.menuBar.selectTab(CommonMenuBar.OnTabClickListener.MENU_ONE)
        binding.menuBar.tabClickListener = object : CommonMenuBar.OnTabClickListener {
            override fun onTabClick(type: Int) {
                when (type) {
                    CommonMenuBar.OnTabClickListener.MENU_ONE -> {
                        logEvent("main_tabhome_click")
                        switchFragment(MainViewModel.HOME_TAB_HOME)
                    }
                    CommonMenuBar.OnTabClickListener.MENU_TWO -> {
                        logEvent("main_tabcreate_click")
                        switchFragment(MainViewModel.HOME_TAB_GENERATE)
                    }
                }
            }
        }
    }

    private fun switchFragment(index: Int) {
        binding.vp.setCurrentItem(index, false)
        binding.menuBar.selectTab(index)
        // Storing the index lets initViewPager restore this tab when the view is created again.
        MainViewModel.setCurrentHomepageIndex(index)
    }

    /**
     * 初始化back事件
     */
    private fun initBackClickEvent() {
        // Tied to this fragment's lifecycle, so the callback only handles back presses while the
        // fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On another tab, back returns to home. On home, a press at t shows the toast; a
                // press at t+1500 finishes, while one at t+2500 shows the toast again.
                if (binding.vp.currentItem == MainViewModel.HOME_TAB_HOME) {
                    // A second back press within 2 seconds closes the app
                    if (System.currentTimeMillis() - backPressedTs > 2000) {
                        ToastUtils.showShort(R.string.text_continue_tap_to_close_app)
                        backPressedTs = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                } else {
                    switchFragment(MainViewModel.HOME_TAB_HOME)
                }
            }
        })
    }


    private fun addObservers() {
        // Lets other screens sharing the activity-scoped view model switch tabs through the same
        // path as a tab click.
        vm.onSwitchTab.observe(this) {
            switchFragment(it)
        }
        AppViewModel.instance.getVipInfo().observe(this) {
            // The emitted value is ignored; visibility is re-read from AppViewModel.isVip().
            binding.flPro.isVisible = !AppViewModel.isVip()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainBinding.inflate(layoutInflater, container, false)

    override fun getLogPageName(): String = ""
}
