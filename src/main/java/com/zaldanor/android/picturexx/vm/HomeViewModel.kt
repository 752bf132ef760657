/*
 * Loads home-screen category data from GroupRepository and publishes it through LiveData or a
 * callback. Each loader first reads the repository with the flag set to true, which the code's own
 * comment marks as cached data. It publishes that as a loading state, then reads the latest data
 * and publishes the final result. loadData merges banner and group categories into one
 * HomeCategoryData. The two single-list loaders each handle one list. getPresetAiPhotoConfigs
 * hands styles and controlnet configs to a callback on the main thread.
 */
package com.zaldanor.android.picturexx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.generatedAPI.kotlinAPI.banner.AiBannerCategory
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.ControlnetConfig
import com.app.generatedAPI.kotlinAPI.group.PresetAiPhotoStyle
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.repository.GroupRepository
import com.zaldanor.base.viewmodel.BaseViewModel
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.app.ResUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel : BaseViewModel() {
    val bannerCategoryListRes: MutableLiveData<Resource<List<AiBannerCategory>>> by lazy { MutableLiveData<Resource<List<AiBannerCategory>>>() }

    val aiGroupCategoryListRes: MutableLiveData<Resource<List<Pair<Int, List<AiPhotoGroup>>>>> by lazy { MutableLiveData() }

    val resultDataRes: MutableLiveData<Resource<HomeCategoryData>> by lazy { MutableLiveData<Resource<HomeCategoryData>>() }

    /**
     * Built on first access, so the string lookups run then; the order fixes the sort tabs'
     * positions: all, character, realistic, style.
     */
    val homeCategoryNameList: List<String> by lazy {
        listOf(
            ResUtils.getString(R.string.homepage_sort_all_text),
            ResUtils.getString(R.string.homepage_sort_character_text),
            ResUtils.getString(R.string.homepage_sort_realistic_text),
            ResUtils.getString(R.string.homepage_sort_style_text)
        )
    }


    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            var bannerData = GroupRepository.getBannerCategoryListSync(true).data
            var groupCategoryData = GroupRepository.getAiPhotoGroupCategoryListSync(true).data
            // A preload is built only when both cached lists are non-null; if either is missing,
            // observers get loading with null data.
            var preloadData = if (bannerData != null && groupCategoryData != null) {
                HomeCategoryData(
                    bannerData,
                    groupCategoryData
                )
            } else {
                null
            }
            //加载缓存数据
            resultDataRes.postValue(Resource.loading(preloadData))

            //从网络获取最新数据
            val bannerCategoryRes = GroupRepository.getBannerCategoryListSync()
            // Both network requests finish before either status is checked, so a banner failure
            // still waits for the group request.
            val aiGroupCategoryRes = GroupRepository.getAiPhotoGroupCategoryListSync()

            // A banner failure is reported even when the group request also failed. The error
            // carries null data, so the cached preload is not repeated in it.
            if (bannerCategoryRes.status != Status.SUCCESS) {
                resultDataRes.postValue(
                    Resource.error(
                        bannerCategoryRes.message,
                        null,
                        bannerCategoryRes.exception
                    )
                )
                return@launch
            }

            // Reached only after the banner request succeeded.
            if (aiGroupCategoryRes.status != Status.SUCCESS) {
                resultDataRes.postValue(
                    Resource.error(
                        aiGroupCategoryRes.message,
                        null,
                        aiGroupCategoryRes.exception
                    )
                )
                return@launch
            }

            bannerData = bannerCategoryRes.data
            groupCategoryData = aiGroupCategoryRes.data
            // A SUCCESS status can still carry null data; that case becomes an error with the
            // literal message rather than a success.
            if (bannerData == null || groupCategoryData == null) {
                resultDataRes.postValue(Resource.error("invalid data", null))
                return@launch
            }

            resultDataRes.postValue(
                Resource.success(
                    HomeCategoryData(
                        bannerData,
                        groupCategoryData
                    )
                )
            )
        }
    }

    fun getBannerCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheRes = GroupRepository.getBannerCategoryListSync(true)
            // The value setter must run on the main thread, hence the switch. Unlike loadData's
            // postValue, setting here waits for the assignment before the network call starts.
            withContext(Dispatchers.Main) {
                bannerCategoryListRes.value = Resource.loading(cacheRes.data)
            }
            val res = GroupRepository.getBannerCategoryListSync()
            withContext(Dispatchers.Main) {
                // The network Resource is forwarded unchanged, so a failed refresh replaces the
                // cached loading value with whatever error data the repository gives.
                bannerCategoryListRes.value = res
            }
        }
    }

    fun getAiGroupCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val cacheRes = GroupRepository.getAiPhotoGroupCategoryListSync(true)
            withContext(Dispatchers.Main) {
                aiGroupCategoryListRes.value = Resource.loading(cacheRes.data)
            }
            val res = GroupRepository.getAiPhotoGroupCategoryListSync()
            withContext(Dispatchers.Main) {
                aiGroupCategoryListRes.value = res
            }
        }
    }

    fun getPresetAiPhotoConfigs(
        fromCacheElseNetwork: Boolean,
        complete: (List<PresetAiPhotoStyle>?, List<ControlnetConfig>?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val styleRes =
                GroupRepository.getPresetsAiPhotoStylesSync(fromCacheElseNetwork)
            // Configs are requested only after styles succeed; a style failure ends with (null,
            // null) and no config call.
            if (styleRes.status == Status.SUCCESS) {
                val styles = styleRes.data
                // Configs are always read with true, whatever fromCacheElseNetwork says.
                val configRes = GroupRepository.getPresetsControlnetConfigsSync(true)
                if (configRes.status == Status.SUCCESS) {
                    val configs = configRes.data
                    withContext(Dispatchers.Main) {
                        complete(styles, configs)
                    }
                } else {
                    // A config failure still delivers the loaded styles, so callers must accept
                    // styles with null configs.
                    withContext(Dispatchers.Main) {
                        complete(styles, null)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    complete(null, null)
                }
            }
        }
    }
}
