/*
 * Holds the PersistData keys under which GroupRepository caches its banner, group, category, style
 * and controlnet lists.
 */
package com.zaldanor.android.picturexx.repository

object GroupCacheKey {

	const val AI_PHOTO_GROUP_LIST = "group_ai_photo_group_list"
	const val PRESET_AI_PHOTO_STYLE_LIST = "group_preset_ai_photo_style_list"
	const val PRESET_AI_PHOTO_CONTROLNET_LIST = "group_preset_ai_photo_controlnet_list"
	const val BANNER_CATEGORY_LIST = "group_banner_category_list"
	const val AI_PHOTO_GROUP_CATEGORY_LIST = "group_ai_photo_group_category_list"
}
