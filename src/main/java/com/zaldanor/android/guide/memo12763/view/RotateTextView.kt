/*
 * Provides a text view that draws its text rotated by an angle. The angle comes from a styled
 * attribute at construction, defaulting to zero, and can be changed later with setDegrees.
 */
package com.zaldanor.android.guide.memo12763.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zaldanor.android.guide.memo12763.R

private const val DEFAULT_DEGREES = 0f

class RotateTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var mDegrees = DEFAULT_DEGREES

    init {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BuiMemo12763RotateTextView)
        mDegrees = array.getFloat(R.styleable.BuiMemo12763RotateTextView_bui_memo12763_degree, DEFAULT_DEGREES)
        array.recycle()
    }

    /**
     * Shifts the canvas by the left compound padding and top extended padding, then rotates it
     * about the view centre before the normal text drawing; save and restore keep the transform
     * from leaking into later drawing.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(this.compoundPaddingLeft.toFloat(), this.extendedPaddingTop.toFloat())
        canvas.rotate(mDegrees, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restore()
    }

    /**
     * The new angle is used the next time onDraw runs.
     */
    fun setDegrees(degrees: Float) {
        mDegrees = degrees
    }
}
