/*
 * One walk, flow, serves both passes. onMeasure runs it with a no-op placer to learn the total
 * height, and onLayout runs it again to position each child, so both passes break rows at the same
 * places. Children must carry MarginLayoutParams, and the generate methods ensure they do.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out in rows, left to right, wrapping to a new row when one is full. */
class AppFlowLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /** Walks the measured children row by row, handing each its left and top; returns the rows' height. */
    private fun flow(width: Int, place: (View, Int, Int) -> Unit): Int {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // The x > 0 test keeps an empty row from wrapping, so a child wider than the whole row
            // still gets a row of its own. For example, with width 100 and children 60 and 50
            // wide: the second gives x + w = 110, so it starts a new row at y equal to the first
            // child's height.
            if (x > 0 && x + w > width) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            // Padding is added only here, because width already has it taken off and x and y count
            // from the content edge.
            place(child, paddingLeft + x + lp.leftMargin, paddingTop + y + lp.topMargin)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        // Adds the last row's height, which no wrap has folded into y. With no children the result
        // is 0.
        return y + rowHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            // Measured against the full spec with no used width, so each child is sized as if it
            // had the whole width to itself.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // resolveSize caps the rows' height at an AT_MOST limit and gives way to an EXACTLY size.
        // The width is taken from the spec as it is.
        val height = flow(width - paddingLeft - paddingRight) { _, _, _ -> } + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight) { child, left, top ->
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
