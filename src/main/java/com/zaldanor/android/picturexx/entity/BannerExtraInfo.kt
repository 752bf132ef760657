/*
 * Gson model mapping the JSON fields group_id and style_id to Ints.
 */
package com.zaldanor.android.picturexx.entity

import com.google.gson.annotations.SerializedName

data class BannerExtraInfo(
    @SerializedName("group_id") val groupId: Int,
    @SerializedName("style_id") val styleId: Int
)
