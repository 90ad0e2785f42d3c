/*
 * Insets and outlines the items of a GridLayoutManager or StaggeredGridLayoutManager list.
 * getItemOffsets reads the span count from the layout manager and splits the divider gap between
 * each item's left and right insets according to its column. It also reserves dividerSize pixels
 * under every item. onDraw then fills a rectangle below and to the right of each attached child
 * with the shared paint, behind the item views. The row helpers count items in the adapter, not
 * attached children.
 */
package com.garlenia.kmbaselib.vmadapter.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gives grid items insets and paints a bottom line and a right line of dividerSize pixels, in
 * dividerColor, for each visible child.
 */
class GridDividerItemDecoration(dividerSize: Int, dividerColor: Int) : ItemDecoration() {

    private var dividerPaint: Paint? = Paint().apply { color = dividerColor }
    private var dividerSize: Int = dividerSize

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Uses the layout position, so the insets follow what is currently laid out rather than
        // pending adapter changes.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val spanCount = getSpanCount(parent, position)

        val childCount = parent.adapter?.itemCount ?: 0
        val isLastRow = isLastRow(parent, position, spanCount, childCount)
        val isFirstRow = isFirstRow(parent, position, spanCount, childCount)

        // Worked case with dividerSize 10 and spanCount 2: the total gap is 10, the average is 5
        // and the step is 5. Column 0 gets left 0 and right 5, and column 1 gets left 5 and right
        // 0, so the facing sides add up to 10. Integer division truncates when the gap does not
        // split evenly.
        val totalDividerGaps = dividerSize * (spanCount - 1)
        val averageGapSize = totalDividerGaps / spanCount
        val itemWidth = (dividerSize - averageGapSize)

        // Assumes each item takes one span, so the position modulo the span count gives its
        // column.
        val itemPosition = position % spanCount
        val left = itemWidth * itemPosition
        val right = averageGapSize - left
        outRect.set(left, 0, right, dividerSize)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: State) {
        super.onDraw(canvas, parent, state)

        // Draw the horizontal and vertical dividers
        drawDividers(canvas, parent)
    }

    private fun getSpanCount(parent: RecyclerView, position: Int): Int {
        // Stays -1 for any layout manager that is neither grid type.
        var spanCount = -1

        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }

        return spanCount
    }

    private fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            val left = child.left
            val right = child.right
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerSize
            dividerPaint?.let {
                canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it)
            }

            val tops: Int = child.top
            // The right line extends dividerSize past the child's bottom so it meets the corner of
            // the bottom line.
            val bottoms = child.bottom + dividerSize
            val lefts: Int = child.right + params.rightMargin
            val rights = lefts + dividerSize
            dividerPaint?.let {
                canvas.drawRect(lefts.toFloat(), tops.toFloat(), rights.toFloat(), bottoms.toFloat(), it)
            }
        }
    }

    // Helper methods to determine the position of the item
    private fun isLastRow(parent: RecyclerView, position: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Rows are rounded up: 7 items in 3 spans give 3 rows, and position 6 lands in row 6/3
            // + 1 = 3, the last.
            val rows = (childCount + spanCount - 1) / spanCount
            return (position / spanCount + 1) == rows
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                // In vertical staggered grids, positions at or past the last whole multiple of
                // spanCount count as the last row: with 7 items and 3 spans, that is position 6
                // and up.
                return position >= childCount - childCount % spanCount
            } else {
                return (position + 1) % spanCount == 0
            }
        }
        return false
    }

    private fun isFirstRow(parent: RecyclerView, position: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val rows = (childCount + spanCount - 1) / spanCount
            return (position / spanCount + 1) == 1
        } else if (layoutManager is StaggeredGridLayoutManager) {
            if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                return position >= childCount - childCount % spanCount
            } else {
                return (position + 1) % spanCount == 0
            }
        }
        return false
    }
}
