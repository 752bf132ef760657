/*
 * Fetches banner categories, AI photo groups, group categories and preset styles from the shared
 * server, and stores each successful result in PersistData so callers can ask for the cached copy
 * instead. Each public method returns a Resource: a cache miss gives an error, and a network
 * failure passes on the server's message and exception. The grouped view comes from two fetches,
 * groups first and then categories, joined by group id. One preset request fills both the style
 * cache and the controlnet cache, and all cache access goes through the inherited lock.
 */
package com.zaldanor.android.picturexx.repository

import android.util.Log
import com.app.generatedAPI.kotlinAPI.banner.AiBannerCategory
import com.app.generatedAPI.kotlinAPI.banner.GetBannerCategoryListMessage
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroupCategory
import com.app.generatedAPI.kotlinAPI.group.ControlnetConfig
import com.app.generatedAPI.kotlinAPI.group.GetAiPhotoGroupCategoryMessage
import com.app.generatedAPI.kotlinAPI.group.GetAiPhotoGroupsMessage
import com.app.generatedAPI.kotlinAPI.group.GetPresetAiPhotoStylesMessage
import com.app.generatedAPI.kotlinAPI.group.PresetAiPhotoStyle
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import kotlin.concurrent.withLock

object GroupRepository : AppBaseRepository() {

	/**
	 * With fromCache the network is skipped, and only a missing entry is an error, so a stored
	 * empty list still succeeds. Otherwise a successful response is cached and returned, with a
	 * null list turned into an empty one.
	 */
	fun getBannerCategoryListSync(fromCache: Boolean = false): Resource<List<AiBannerCategory>> {
		if (fromCache) {
			val list = getCache<List<AiBannerCategory>>(GroupCacheKey.BANNER_CATEGORY_LIST)
			return if (list != null) {
				Resource.success(list)
			} else {
				Resource.error("empty BannerCategoryList cache", null)
			}
		}
		val resource = appServer.sendMessageBlocking(
			GetBannerCategoryListMessage()
		)
		return if (resource.status == Status.SUCCESS) {
			var list: List<AiBannerCategory>? = null
			try {
				list = resource.data?.aiBannerCategories
				// cache
				setCache(GroupCacheKey.BANNER_CATEGORY_LIST, list)
			} catch (e: Exception) {
				if (AppContext.isDebugMode()) {
					LogUtils.e(Log.getStackTraceString(e))
				}
			}
			Resource.success(list ?: ArrayList())
		} else {
			Resource.error(resource.message, null, resource.exception)
		}
	}

	/**
	 * The cache path needs both cached lists to be non-empty. The network path asks for categories
	 * only after groups came back non-empty, so an empty group list ends in an error without a
	 * second request.
	 */
	fun getAiPhotoGroupCategoryListSync(fromCache: Boolean = false): Resource<List<Pair<Int, List<AiPhotoGroup>>>> {
		if (fromCache) {
			val resourceGroups = getAiPhotoGroupsSync(true)
			val resourceCategories = getAiPhotoGroupCategoryListInternalSync(true)
			val data = resourceGroups.data
			val categoryData = resourceCategories.data
			return if (!data.isNullOrEmpty() && !categoryData.isNullOrEmpty()) {
				Resource.success(mapAiPhotoGroupCategoryList(data, categoryData))
			} else {
				Resource.error("empty AiPhotoGroupCategory cache", null)
			}
		} else {
			val resourceGroups = getAiPhotoGroupsSync(false)
			return when (resourceGroups.status) {
				Status.SUCCESS -> {
					val list = resourceGroups.data
					if (list.isNullOrEmpty()) {
						return Resource.error("empty AiPhotoGroup cache", null)
					}
					val resourceCategories = getAiPhotoGroupCategoryListInternalSync(false)
					return when (resourceCategories.status) {
						Status.SUCCESS -> {
							val categories = resourceCategories.data
							if (categories.isNullOrEmpty()) {
								Resource.error("empty AiPhotoGroupCategory list", null)
							} else {
								Resource.success(mapAiPhotoGroupCategoryList(list, categories))
							}
						}
						else -> {
							Resource.error(resourceCategories.message, null, resourceCategories.exception)
						}
					}
				}
				else -> {
					Resource.error(resourceGroups.message, null, resourceGroups.exception)
				}
			}
		}
	}

	/**
	 * Joins categories to groups by id. With groups 5 and 7 and category 3 listing [7, 9], the
	 * result is (0, [5, 7]) and then (3, [7]): id 9 matches no group and is dropped.
	 */
	private fun mapAiPhotoGroupCategoryList(aiPhotoGroups: List<AiPhotoGroup>, groupCategoryList: List<AiPhotoGroupCategory>): List<Pair<Int, List<AiPhotoGroup>>> {
		return mutableListOf(Pair(0, aiPhotoGroups)).apply {
			groupCategoryList.forEach { category ->
				add(Pair(category.categoryId, category.groupIdList.mapNotNull { groupId ->
					aiPhotoGroups.firstOrNull { it.groupId == groupId }
				}.toMutableList()))
			}
		}
	}

	/**
	 * Same cache-or-network pattern as the banner method, here for group categories, which callers
	 * get only joined with groups.
	 */
	private fun getAiPhotoGroupCategoryListInternalSync(fromCache: Boolean = false): Resource<List<AiPhotoGroupCategory>> {
		if (fromCache) {
			val list = getCache<List<AiPhotoGroupCategory>>(GroupCacheKey.AI_PHOTO_GROUP_CATEGORY_LIST)
			return if (list != null) {
				Resource.success(list)
			} else {
				Resource.error("empty AiPhotoGroupCategory list cache", null)
			}
		}
		val resource = appServer.sendMessageBlocking(
			GetAiPhotoGroupCategoryMessage()
		)
		return if (resource.status == Status.SUCCESS) {
			var list: List<AiPhotoGroupCategory>? = null
			try {
				list = resource.data?.aiPhotoGroupCategories
				// cache
				setCache(GroupCacheKey.AI_PHOTO_GROUP_CATEGORY_LIST, list)
			} catch (e: Exception) {
				if (AppContext.isDebugMode()) {
					LogUtils.e(Log.getStackTraceString(e))
				}
			}
			Resource.success(list ?: ArrayList())
		} else {
			Resource.error(resource.message, null, resource.exception)
		}
	}

	fun getAiPhotoGroupsSync(fromCache: Boolean = false): Resource<List<AiPhotoGroup>> {
		if (fromCache) {
			val list = getCache<List<AiPhotoGroup>>(GroupCacheKey.AI_PHOTO_GROUP_LIST)
			return if (list != null) {
				Resource.success(list)
			} else {
				Resource.error("empty cache", null)
			}
		}
		val resource = appServer.sendMessageBlocking(
			GetAiPhotoGroupsMessage(
				1,
				Int.MAX_VALUE,
			)
		)
		return if (resource.status == Status.SUCCESS) {
			var list: List<AiPhotoGroup>? = null
			try {
				list = resource.data?.aiPhotoGroups
				// cache
				setCache(GroupCacheKey.AI_PHOTO_GROUP_LIST, list)
			} catch (e: Exception) {
				if (AppContext.isDebugMode()) {
					LogUtils.e(Log.getStackTraceString(e))
				}
			}
			Resource.success(list ?: ArrayList())
		} else {
			Resource.error(resource.message, null, resource.exception)
		}
	}

	/**
	 * Here the flag means cache first with a network fallback, so a missing or empty cached list
	 * triggers a fetch. After a successful fetch the list is read back from the cache, not from
	 * the response, and a null read gives an error.
	 */
	fun getPresetsAiPhotoStylesSync(fromCacheElseNetwork: Boolean = true): Resource<List<PresetAiPhotoStyle>> {
		if (fromCacheElseNetwork) {
			val list = getCache<List<PresetAiPhotoStyle>>(GroupCacheKey.PRESET_AI_PHOTO_STYLE_LIST)
			if (!list.isNullOrEmpty()) {
				return Resource.success(list)
			}
		}
		val resource = getPresetAiPhotoStylesSync()
		return if (resource.status == Status.SUCCESS) {
			val list = getCache<List<PresetAiPhotoStyle>>(GroupCacheKey.PRESET_AI_PHOTO_STYLE_LIST)
			if (list == null) {
				Resource.error("empty list", null)
			} else {
				Resource.success(list)
			}
		} else {
			Resource.error(resource.message, null, resource.exception)
		}
	}

	/**
	 * Uses the same preset request as the style method, because that one response carries both
	 * styles and controlnet configs, so calling either method refreshes both caches.
	 */
	fun getPresetsControlnetConfigsSync(fromCacheElseNetwork: Boolean = true): Resource<List<ControlnetConfig>> {
		if (fromCacheElseNetwork) {
			val list = getCache<List<ControlnetConfig>>(GroupCacheKey.PRESET_AI_PHOTO_CONTROLNET_LIST)
			if (!list.isNullOrEmpty()) {
				return Resource.success(list)
			}
		}
		val resource = getPresetAiPhotoStylesSync()
		return if (resource.status == Status.SUCCESS) {
			val list = getCache<List<ControlnetConfig>>(GroupCacheKey.PRESET_AI_PHOTO_CONTROLNET_LIST)
			if (list == null) {
				Resource.error("empty list", null)
			} else {
				Resource.success(list)
			}
		} else {
			Resource.error(resource.message, null, resource.exception)
		}
	}

	/**
	 * Returns the raw response unchanged. On success its only side effect is writing both lists to
	 * their keys, which the two public preset methods then read back.
	 */
	private fun getPresetAiPhotoStylesSync(): Resource<GetPresetAiPhotoStylesMessage> {
		val resource = appServer.sendMessageBlocking(
			GetPresetAiPhotoStylesMessage()
		)
		if (resource.status == Status.SUCCESS) {
			try {
				val list = resource.data?.presetAiPhotoStyles
				val listConfigs = resource.data?.controlnetConfigs
				// cache
				setCache(GroupCacheKey.PRESET_AI_PHOTO_STYLE_LIST, list)
				setCache(GroupCacheKey.PRESET_AI_PHOTO_CONTROLNET_LIST, listConfigs)
			} catch (e: Exception) {
				if (AppContext.isDebugMode()) {
					LogUtils.e(Log.getStackTraceString(e))
				}
			}
		}
		return resource
	}

	/**
	 * Reads under the lock and returns null if PersistData throws. Because of erasure the cast to
	 * T is unchecked, so a value of another list type stored under the key is not caught here.
	 */
	private fun <T> getCache(key: String): T? {
		return try {
			lock.withLock {
				PersistData.get(key)
			}
		} catch (e: Exception) {
			if (AppContext.isDebugMode()) {
				LogUtils.e(Log.getStackTraceString(e))
			}
			null
		} as? T?
	}

	/**
	 * Writes under the same lock as getCache; a failed write is logged in debug mode and is
	 * otherwise ignored.
	 */
	private fun setCache(key: String, data: Any?) {
		try {
			lock.withLock {
				PersistData.set(key, data)
			}
		} catch (e: Exception) {
			if (AppContext.isDebugMode()) {
				LogUtils.e(Log.getStackTraceString(e))
			}
		}
	}
}
