/*
 * Shows one home category: a header banner and a list of AI photo groups, both picked by the
 * category id from the result that the activity-shared HomeViewModel publishes in resultDataRes.
 * The observer on that data drives the screen: cached data during loading is bound at once,
 * success binds and ends loading, and error shows a retry view whose callback asks the view model
 * to load again. The banner image load, whether it succeeds or fails, binds the prompt and action
 * views once per banner object, tracked through the banner root's tag. Taps on the banner, a
 * group's all button or a style log an event and open a list, edit or template screen, passing an
 * openFrom string that ends with the category id.
 */
package com.zaldanor.android.picturexx.ui.home

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.app.generatedAPI.kotlinAPI.banner.AiBannerCategory
import com.app.generatedAPI.kotlinAPI.banner.BannerCategory
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.adapterhelper.entity.BaseMultiEntity
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentHomeCategoryBinding
import com.zaldanor.android.picturexx.business.databinding.LayoutHomeCategoryBannerBinding
import com.zaldanor.android.picturexx.ui.adapter.HomeAdapter
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoEditFragment
import com.zaldanor.android.picturexx.ui.aiphoto.AiPhotoListFragment
import com.zaldanor.android.picturexx.ui.dialog.AiPhotoTemplateFragment
import com.zaldanor.android.picturexx.vm.HomeCategoryData
import com.zaldanor.android.picturexx.vm.HomeViewModel
import com.zaldanor.android.ui.base.v2.BaseFragment
import com.zaldanor.imagepicker.utils.ScreenUtils
import com.zaldanor.network.model.Status
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.widget.GlLoadingLayout

class HomeCategoryFragment : BaseFragment<FragmentHomeCategoryBinding>(), HomeAdapter.OnItemClickListener {

    private val vm: HomeViewModel by activityViewModels()
    /**
     * Inflated once per fragment instance and reused as the adapter header, so its tags and click
     * listeners carry over between data emissions.
     */
    private val bannerView by lazy { LayoutHomeCategoryBannerBinding.inflate(layoutInflater) }
    private lateinit var adapter: HomeAdapter
    private var categoryId: Int = 0

    companion object {

        /**
         * The id travels in arguments so it survives fragment recreation; onCreate reads it back.
         */
        fun newInstance(categoryId: Int): HomeCategoryFragment {
            val fragment = HomeCategoryFragment()
            fragment.arguments = bundleOf("arg_category_id" to categoryId)
            return fragment
        }
    }

    override fun getLogPageName(): String {
        return ""
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeCategoryBinding {
        return FragmentHomeCategoryBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives 0, which then matches only data whose category id is 0.
        categoryId = arguments?.getInt("arg_category_id") ?: 0
        updateCommonEventArgs("source" to categoryId.toString())
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        val screenWidth = ScreenUtils.getScreenSize(binding.root.context).x
        // The adapter must exist before the init calls, because all three use the lateinit field.
        adapter = HomeAdapter(screenWidth, this)
        binding.rv.adapter = adapter
        initView()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so a recreated view gets the latest resource again and
        // rebinds it.
        vm.resultDataRes.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    val resultData = resource.data
                    // Loading with data present is a reload over earlier results; those are shown
                    // instead of the spinner.
                    if (resultData == null) {
                        binding.loadingView.showLoading()
                    } else {
                        bindData(resultData)
                    }
                }
                Status.SUCCESS -> {
                    // Success with null data still ends loading and leaves the list as it was.
                    resource.data?.let {
                        bindData(it)
                    }
                    binding.loadingView.loadingDone()
                }
                Status.ERROR -> {
                    binding.loadingView.showError()
                }
                else -> {}
            }
        }
    }

    private fun initListener() {
        // Only taps on tv_all are handled; the row's entity wraps the AiPhotoGroup put there by
        // bindData, and a detached fragment with no activity opens nothing.
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            if (view.id == R.id.tv_all) {
                val aiPhotoGroup = (baseAdapter.getItem(position) as BaseMultiEntity).item as AiPhotoGroup
                logEvent("homepage_selectgroup_click", bundleOf("type" to "aiPhoto", "group" to aiPhotoGroup.groupId.toString()))
                AiPhotoListFragment.open(activity ?: return@setOnItemChildClickListener, "homepage_selectgroup_click-$categoryId", aiPhotoGroup)
            }
        }
        binding.loadingView.setCallback(object : GlLoadingLayout.Callback {
            override fun loadData() {
                reloadData()
            }
        })
    }

    /**
     * Results come back through the resultDataRes observer, not from this call.
     */
    private fun reloadData() {
        vm.loadData()
    }

    private fun bindData(resultData: HomeCategoryData) {
        // A category with no banner gives null here, and setBannerData then hides the banner and
        // removes the header.
        val bannerCategory = resultData.bannerCategories.find { it.categoryId == categoryId }
        setBannerData(bannerCategory)
        val categoryGroups = resultData.aiGroupCategories.find { it.first == categoryId }
        val data = categoryGroups?.second
        // With a missing or empty group list, setNewData is not called and the rows already shown
        // stay.
        if (!data.isNullOrEmpty()) {
            val entityList = data.map {
                // The type must match the one excluded from the recycled pool in initView.
                BaseMultiEntity(HomeAdapter.TYPE_GROUP, it)
            }
            adapter.setNewData(entityList)
        }
    }

    private fun setBannerData(bannerCategory: AiBannerCategory?) {
        // Only a non-empty list keeps the header; for example, a category whose banner list is
        // empty has its prompt and actions hidden and loses the header row.
        val bannerCategories = bannerCategory?.bannerCategories
        if (bannerCategories.isNullOrEmpty()) {
            with(bannerView) {
                llPrompt.visibility = View.GONE
                llActions.visibility = View.GONE
                // Clearing the tag makes the next banner bind its sub views again, even if it
                // equals the last one.
                root.tag = null
            }
            adapter.removeAllHeaderView()
            return
        }
        // A banner that comes back after an emission without one gets its header row again.
        if (bannerView.root.parent == null) adapter.setHeaderView(bannerView.root)
        //多张轮播，最后先只处理一张banner
        val banner = bannerCategories.first()
        // Both listener callbacks bind the sub views, so the prompt and buttons appear only after
        // the image settles; returning false lets Glide put the image or placeholder into the view
        // itself.
        Glide.with(bannerView.ivBanner)
            .load(banner.picUrl)
            .placeholder(R.drawable.placeholder_272727_171717_r20)
            .transform(RoundedCorners(ResUtils.getDimension(R.dimen.x40).toInt()))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    bindBannerSubViews(banner)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    bindBannerSubViews(banner)
                    return false
                }
            })
            .into(bannerView.ivBanner)
    }

    private fun bindBannerSubViews(banner: BannerCategory) {
        // Compared with equals, so a repeated emission of an equal banner does not type the prompt
        // out again or reset the listeners.
        if (bannerView.root.tag == banner) {
            LogUtils.d("bindBannerSubViews", "banner is same. categoryId: $categoryId")
            return
        }
        bannerView.root.tag = banner
        if (banner.prompt.isNotEmpty()) {
            with(bannerView) {
                llPrompt.visibility = View.VISIBLE
                llActions.visibility = View.VISIBLE
                // Typing only runs while resumed; otherwise the prompt is kept in the view's tag
                // and onResume types it.
                if (isResumed) {
                    tvPrompt.type(banner.prompt)
                } else {
                    tvPrompt.tag = banner.prompt
                }
                tvEdit.setSingleClickListener {
                    onBannerItemClick(banner, "homepage_banneredit_click", forceToEditPage = true)
                }
                llGenerate.setSingleClickListener {
                    onBannerItemClick(banner, "homepage_bannergenerate_click")
                }
            }
        } else {
            with(bannerView) {
                llPrompt.visibility = View.GONE
                llActions.visibility = View.GONE
            }
        }

        // Set on every new banner, replacing the listener bound to the previous one.
        bannerView.root.setSingleClickListener {
            onBannerItemClick(banner, "homepage_banner_click")
        }
    }

    /**
     * The index is logged as 0 because only the first banner is shown.
     */
    private fun onBannerItemClick(banner: BannerCategory, logEventName: String, forceToEditPage: Boolean = false) {
        logEvent(
            logEventName, logEventBundleOf(
                "index" to "0",
                "group" to banner.groupId.toString(),
                "id" to banner.styleId.toString()
            )
        )
        val openFrom = "$logEventName-$categoryId"
        // Both ids must be non-zero to find a style. For example, groupId 5 and styleId 12 look up
        // group 5 in this category's current groups; if style 12 sits at index 3, the edit page
        // gets index 3, or the template page gets style 12. Otherwise the edit page opens with no
        // style.
        if (banner.groupId != 0 && banner.styleId != 0) {
            val groupList = vm.resultDataRes.value?.data?.aiGroupCategories?.find { it.first == categoryId }?.second
            if (groupList.isNullOrEmpty()) return
            val group = groupList.find { it.groupId == banner.groupId } ?: return
            // A style that is not found gives -1, and getOrNull(-1) returns null, so the click
            // ends after logging.
            val indexStyle = group.styles.indexOfFirst { it.styleId == banner.styleId }
            val style = group.styles.getOrNull(indexStyle) ?: return
            if (forceToEditPage) {
                AiPhotoEditFragment.open(activity ?: return, openFrom, style, group.groupId ?: 0, indexStyle)
            } else {
                AiPhotoTemplateFragment.open(activity ?: return, openFrom, group, style.styleId)
            }
        } else {
            AiPhotoEditFragment.open(activity ?: return, openFrom, null)
        }
    }

    private fun initView() {
        // Added when the view is created; setBannerData may later remove it and add it back.
        adapter.setHeaderView(bannerView.root)
        // TYPE_GROUP is the type every group row gets in bindData; those rows are never kept in
        // the recycled pool.
        binding.rv.recycledViewPool.setMaxRecycledViews(HomeAdapter.TYPE_GROUP, 0)
    }

    override fun onResume() {
        super.onResume()
        // A prompt stored while not resumed is typed out now
        if (bannerView.tvPrompt.tag is String) {
            // The tag is cleared first so a later resume does not type the same prompt twice.
            val tag = bannerView.tvPrompt.tag as String
            bannerView.tvPrompt.tag = null
            bannerView.tvPrompt.type(tag)
        }
    }

    /**
     * Position indexes the group's styles list rather than an adapter row; an out-of-range
     * position does nothing.
     */
    override fun onItemClick(item: AiPhotoGroup, position: Int) {
        val style = item.styles.getOrNull(position) ?: return
        logEvent(
            "homepage_selectstyle_click",
            bundleOf("index" to "$position", "value" to style.style, "group" to item.groupId.toString(), "type" to "aiPhoto")
        )
        AiPhotoTemplateFragment.open(activity ?: return, "homepage_selectstyle_click-$categoryId", item, style.styleId)
    }

}
