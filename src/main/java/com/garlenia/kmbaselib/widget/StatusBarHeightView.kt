/*
 * A LinearLayout that takes the status bar height from the platform status_bar_height dimension on
 * KitKat and later. When use_type is 0, the default, the view measures itself exactly that tall
 * and acts as a spacer. When it is 1, the height becomes top padding and the view measures
 * normally.
 */
package com.garlenia.kmbaselib.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import app.attrs.Styleable

class StatusBarHeightView(context: Context?, attrs: AttributeSet?): LinearLayout(context, attrs) {
    private var statusBarHeight = 0
    private var useType = 0

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // If the dimension is not found, the id is 0 and the height stays 0.
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            }
        } else {
            statusBarHeight = 0
        }
        // Without attributes, useType stays 0 and the view acts as a spacer.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.StatusBarHeightView)
            useType = typedArray.getInt(Styleable.StatusBarHeightView_use_type, 0)
            typedArray.recycle()
        }
        // Values other than 0 and 1 add no padding and measure normally.
        if (useType == 1) {
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (useType == 0) {
            // super.onMeasure is skipped here, so children are not measured and the height ignores
            // heightMeasureSpec.
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), statusBarHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
