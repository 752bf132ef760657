/*
 * Holds home screen content: banner categories plus lists of photo groups, each list paired with
 * an Int.
 */
package com.zaldanor.android.picturexx.vm

import com.app.generatedAPI.kotlinAPI.banner.AiBannerCategory
import com.app.generatedAPI.kotlinAPI.group.AiPhotoGroup

data class HomeCategoryData(
    val bannerCategories: List<AiBannerCategory>,
    val aiGroupCategories: List<Pair<Int, List<AiPhotoGroup>>>
)
