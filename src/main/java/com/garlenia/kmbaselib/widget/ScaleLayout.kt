/*
 * A RelativeLayout whose height follows its width by a factor taken from the scale attribute or
 * from setScale; the value -1 leaves the height to the normal measure.
 */
package com.garlenia.kmbaselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.attrs.Styleable

class ScaleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    var mScale: Float = -1.0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.ScaleLayout)
        mScale = typedArray.getFloat(Styleable.ScaleLayout_scale, mScale)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a width of 400 px and a scale of 0.5 give a height spec of 200 px that uses the
        // width's mode.
        super.onMeasure(widthMeasureSpec,
            if (mScale != -1.0f) MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * mScale).toInt(),
                MeasureSpec.getMode(widthMeasureSpec)
            ) else heightMeasureSpec)
    }

    fun setScale(scale: Float) {
        mScale = scale
        // requestLayout is needed because the new factor only takes effect on the next measure
        // pass.
        requestLayout()
    }
}
