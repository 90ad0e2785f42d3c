package com.garlenia.kmbaselib.vmadapter.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

/**
 * A grid decoration that accounts for span sizes: an item spanning several spans counts as one
 * wider column. Lines are dividerSize pixels thick, in dividerColor.
 */
class GridGroupDividerItemDecoration(dividerSize: Int, dividerColor: Int) : ItemDecoration() {

    private var dividerPaint: Paint? = Paint().apply { color = dividerColor }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Draw divider lines for the grid
        drawDividers(c, parent)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)


        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // For example, spanCount 4 and span size 2 give 2 columns. The result is -1 for layout
        // managers other than GridLayoutManager.
        val spanCount = getColumnsForItem(parent, position)
        val itemColumn = getColumnIndex(parent, position)

        val totalDividerGaps = dividerSize * (spanCount - 1)
        val averageGapSize = totalDividerGaps / spanCount
        val itemWidth = (dividerSize - averageGapSize)

        val left = itemWidth * itemColumn
        // As in the example, left + right always equals averageGapSize, and every item gets
        // dividerSize at the bottom.
        val right = averageGapSize - left
        outRect.set(left, 0, right, dividerSize)
    }

    /**
     * Every item gets this many pixels below it, and the lines are this thick.
     */
    private var dividerSize: Int = dividerSize
    // Helper function to get how many items of this item's span size fit in one row
    private fun getColumnsForItem(parent: RecyclerView, position: Int): Int {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
            return layoutManager.spanCount / spanSize
        }
        return -1
    }

    // Helper function to get the column index of the item
    private fun getColumnIndex(parent: RecyclerView, position: Int): Int {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
            val columnIndex = layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)
            // Span index 2 with span size 2 gives column 1.
            return columnIndex / spanSize
        }
        return 0
    }

    // Helper function to draw dividers
    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Draw bottom divider
            val left = child.left
            val right = child.right
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerSize
            // Nothing is drawn while dividerPaint is null.
            dividerPaint?.let {
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it)
            }

            // Draw right divider
            val tops: Int = child.top
            // The line extends dividerSize below the child so it fills the corner where it meets
            // the bottom divider.
            val bottoms = child.bottom + dividerSize
            val lefts: Int = child.right + params.rightMargin
            val rights = lefts + dividerSize
            dividerPaint?.let {
                c.drawRect(lefts.toFloat(), tops.toFloat(), rights.toFloat(), bottoms.toFloat(), it)
            }


        }
    }
}
