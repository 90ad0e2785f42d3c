/*
 * Paints the theme's list-divider drawable along the edges of each visible RecyclerView child. The
 * lines go on top of the items because drawing happens in onDrawOver. The mode picks bottom lines,
 * right-hand lines or both. Each line is mSize pixels thick, or defaultThickness dp converted to
 * pixels when mSize is zero. getItemOffsets only defers to the superclass, so the lines overlap
 * neighbouring content rather than sitting in reserved space.
 */
package com.garlenia.kmbaselib.vmadapter.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.recyclerview.widget.RecyclerView.State

class DividerLine(context: Context, mode: LineDrawMode) : ItemDecoration() {

    private var mContext: Context? = context
    // The theme's list divider, the same drawable RecyclerView's DividerItemDecoration uses.
    private var mDivider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run { getDrawable(0).also { recycle() } }

    /**
     * Line thickness in pixels; zero selects defaultThickness dp through dpToPx.
     */
    private var mSize = 0
    private var lineDrawMode: LineDrawMode? = mode

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: State) {
        super.onDrawOver(canvas, parent, state)
        // The mode is checked when drawing, not when the object is built; BOTH falls to the else
        // branch, which draws horizontal lines before vertical ones.
        if (lineDrawMode == null) throw IllegalStateException("assign LineDrawMode,please!")
        when (lineDrawMode) {
            LineDrawMode.VERTICAL -> drawVerticalDividers(canvas, parent,state);
            LineDrawMode.HORIZONTAL -> drawHorizontalDividers(canvas, parent,state);
            else -> {
                drawHorizontalDividers(canvas, parent,state);
                drawVerticalDividers(canvas, parent,state);
            }
        }
    }

    enum class LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }


    private fun drawHorizontalDividers(c: Canvas, parent: RecyclerView, state: State) {
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            val dividerLeft = child.left - params.leftMargin
            // The horizontal line starts just below the child's bottom margin and runs between the
            // margin-adjusted left and right edges.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerRight = child.right - params.rightMargin


            val dividerBottom = dividerTop + if (mSize == 0) dpToPx(mContext!!, defaultThickness.toFloat()) else mSize
            mDivider!!.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            mDivider!!.draw(c)
        }
    }

    private fun drawVerticalDividers(c: Canvas, parent: RecyclerView, state: State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as LayoutParams
            val dividerTop = child.top - params.topMargin
            val dividerBottom = child.bottom + params.bottomMargin
            // The vertical line starts past the right margin and covers the child's height
            // including its top and bottom margins.
            val dividerLeft = child.right + params.rightMargin
            val dividerRight = dividerLeft + if (mSize == 0) dpToPx(mContext!!, defaultThickness.toFloat()) else mSize
            mDivider!!.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            mDivider!!.draw(c)
        }
    }

    companion object {
        private val defaultThickness = 1

        /**
         * Rounds to the nearest pixel: 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25, which
         * truncates to 3.
         */
        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            return (dp * density + 0.5f).toInt()
        }
    }

}
