/*
 * Forwards RecyclerView scroll callbacks to two optional binding commands, skipping any that are
 * null. The state from the last onScrollStateChanged is kept, so every ScrollEvent carries it
 * along with the deltas as floats.
 */
package com.garlenia.kmbaselib.vmadapter.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand

class RecyclerviewScrollListener : RecyclerView.OnScrollListener() {
    var scrollStateCommand: BindingCommand<RecyclerviewViewAdapter.ScrollStateEvent>? = null
    var scrolledCommand: BindingCommand<RecyclerviewViewAdapter.ScrollEvent>? = null
    /**
     * Stays 0 until the first state change, so early scroll events report state 0.
     */
    private var scrollState = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        scrollState = newState
        scrollStateCommand?.execute(RecyclerviewViewAdapter.ScrollStateEvent(recyclerView, newState))
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        scrolledCommand?.execute(RecyclerviewViewAdapter.ScrollEvent(dx.toFloat(), dy.toFloat(), recyclerView, scrollState))
    }
}
