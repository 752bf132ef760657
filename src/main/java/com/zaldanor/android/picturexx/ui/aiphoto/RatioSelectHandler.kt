/*
 * Handles a tap on the ratio option at index: it stores that ratio on the fragment, logs the
 * click, repaints every ratio icon and label so only this index looks selected, then notifies the
 * fragment.
 */
package com.zaldanor.android.picturexx.ui.aiphoto

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zaldanor.android.picturexx.business.R

class RatioSelectHandler(
    private val index: Int,
    private val fragment: AiPhotoEditFragment,
    private val ivs: List<ImageView>,
    private val tvs: List<TextView>,
) {
    operator fun invoke(view: View) {
        fragment.currentSelectedRatio = fragment.ratios[index]
        fragment.logEvent("avatarpage_ratio_click")
        // Icons are matched to fragment.ratios by position. For example, with index 2, icons 0 and
        // 1 get unselectedRes and icon 2 gets selectedRes.
        ivs.forEachIndexed { index, imageView ->
            val fragmentRatio = fragment.ratios[index]
            imageView.setImageResource(if (index == this@RatioSelectHandler.index) fragmentRatio.selectedRes else fragmentRatio.unselectedRes)
        }
        // The selected label gets the accent colour and every other label gets one fixed colour.
        tvs.forEachIndexed { index, textView ->
            textView.setTextColor(if (index == this@RatioSelectHandler.index) fragment.resources.getColor(R.color.colorAccent) else Color.parseColor(
                "#D1EDE0"))
        }
        fragment.onItemSelected()
    }
}
