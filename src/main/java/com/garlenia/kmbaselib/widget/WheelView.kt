package com.garlenia.kmbaselib.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * A vertical picker: a column of text rows in a ScrollView, offset blank rows padding both ends, so
 * 2 * offset + 1 rows show with the selected one in the middle. Indexes count the leading blanks:
 * the first item is reported as index offset. The listener hears only selections made by scrolling.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    open class OnWheelViewListener {
        open fun onItemSelected(selectedIndex: Int, item: String) {}
    }

    private val views = LinearLayout(context)
    private val items = ArrayList<String>()
    private var offset = 1
    private var selectedIndex = 1
    private val itemHeight = (40 * resources.displayMetrics.density).toInt()
    private var listener: OnWheelViewListener? = null
    private var initialY = 0

    /**
     * Re-posted every 50 ms until the scroll stops, then snaps to the nearest row and reports it.
     */
    private val scrollerTask: Runnable = object : Runnable {
        override fun run() {
            if (initialY != scrollY) {
                initialY = scrollY
                postDelayed(this, 50)
                return
            }
            val index = (scrollY + itemHeight / 2) / itemHeight
            smoothScrollTo(0, index * itemHeight)
            selectedIndex = index + offset
            listener?.onItemSelected(selectedIndex, items[selectedIndex])
        }
    }

    init {
        isVerticalScrollBarEnabled = false
        views.orientation = LinearLayout.VERTICAL
        addView(views)
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun setItems(list: List<String>) {
        items.clear()
        repeat(offset) { items.add("") }
        items.addAll(list)
        repeat(offset) { items.add("") }
        views.removeAllViews()
        for (item in items) {
            val textView = TextView(context)
            textView.text = item
            textView.textSize = 18f
            textView.gravity = Gravity.CENTER
            views.addView(textView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight))
        }
        refreshItemView(scrollY)
    }

    /**
     * position counts the items only, without the leading blanks.
     */
    fun setSeletion(position: Int) {
        selectedIndex = position + offset
        post { scrollTo(0, position * itemHeight) }
    }

    fun setOnWheelViewListener(listener: OnWheelViewListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY))
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        refreshItemView(t)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            initialY = scrollY
            postDelayed(scrollerTask, 50)
        }
        return super.onTouchEvent(ev)
    }

    /**
     * The row in the middle is drawn dark, the others grey.
     */
    private fun refreshItemView(y: Int) {
        val middle = (y + itemHeight / 2) / itemHeight + offset
        for (i in 0 until views.childCount) {
            (views.getChildAt(i) as TextView).setTextColor(if (i == middle) Color.parseColor("#333333") else Color.parseColor("#BBBBBB"))
        }
    }
}
