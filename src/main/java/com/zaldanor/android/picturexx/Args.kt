/*
 * Holds the string keys that route arguments are stored under when data passes between components.
 * The sender and the receiver must use the same constant, or the value will not be found.
 */
package com.zaldanor.android.picturexx

/**
 * 跨组件路由参数key
 */
object Args {
    const val AI_PHOTO_GROUP = "arg_ai_photo_group"
    const val AI_PHOTO_GROUP_ID = "arg_ai_photo_group_id"

    const val AI_PHOTO_STYLE = "arg_ai_photo_style"
    const val AI_PHOTO_STYLE_INDEX = "arg_ai_photo_style_index"
    const val AI_PHOTO_STYLE_ID = "arg_ai_photo_style_id"

    const val GENERATE_AI_PHOTO_ENTITY = "arg_generate_ai_photo_entity"
    const val CATEGORY_ID = "arg_category_id"

    const val IN_HOMEPAGE = "arg_in_homepage"

    const val FROM = "arg_from"

    const val TYPE = "arg_type"

    const val URL = "arg_url"
    const val ID = "arg_id"
    const val PROMPT = "arg_prompt"
}
