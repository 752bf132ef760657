/*
 * Shows a bar of two menu tabs inflated from common_menu. Construction maps each tab constant to
 * its container view and wires the clicks. A click first marks that tab selected, then notifies
 * tabClickListener. selectTab can also be called directly to set the highlight without notifying
 * anyone.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldanor.android.picturexx.business.R

class CommonMenuBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnTabClickListener {
        companion object {
            const val MENU_ONE = 0
            const val MENU_TWO = 1
        }

        fun onTabClick(type: Int)
    }

    /**
     * Keyed by the OnTabClickListener constants; 3 is only the initial capacity, since two entries
     * are stored.
     */
    private val views: SparseArray<ViewGroup> = SparseArray(3)

    var tabClickListener: OnTabClickListener? = null


    init {

        val rootView = inflate(context, R.layout.common_menu, this)
        views.put(OnTabClickListener.MENU_ONE, rootView.findViewById(R.id.ll_menu1))
        views.put(OnTabClickListener.MENU_TWO, rootView.findViewById(R.id.ll_menu2))

        val viewsSize = views.size()
        for (i in 0 until viewsSize) {
            // Read inside the loop so each click listener reports its own tab key.
            val id = views.keyAt(i)
            views.valueAt(i).setOnClickListener { onTabClick(id) }
        }
    }

    private fun onTabClick(type: Int) {
        selectTab(type)
        tabClickListener?.onTabClick(type)
    }


    fun selectTab(id: Int) {
        val viewsSize = views.size()
        for (i in 0 until viewsSize) {
            val selectId = views.keyAt(i)
            val childViews = views.valueAt(i)
            // Sets the flag on the container and on each direct child, so an id matching no key
            // deselects every tab.
            childViews.isSelected = selectId == id

            val innerChildCount = childViews.childCount
            for (j in 0 until innerChildCount) {
                childViews.getChildAt(j).isSelected = selectId == id
            }
        }
    }

}
