/*
 * Lets the user drag RecyclerView rows to reorder them, with swiping turned off. Each drag step
 * reaches onMove, which hands the two adapter positions to RecyclerviewViewAdapter.moveItem
 * together with items, so items must be assigned before the first drag. The dragged row is dimmed
 * while it is held, and clearView restores it and refreshes the whole adapter once the drop ends.
 */
package com.garlenia.kmbaselib.vmadapter.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemSortCallback : ItemTouchHelper.Callback() {

    lateinit var items: List<*>

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The swipe flags are 0, so no swipe can start and onSwiped is never reached.
        return ItemTouchHelper.Callback.makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            RecyclerviewViewAdapter.moveItem(adapter, items, fromPosition, toPosition)
        }
        // Returning true reports the move as done, even when no adapter is attached.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder?.itemView?.alpha = 0.9f
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        val adapter = recyclerView.adapter
        adapter?.notifyDataSetChanged()
    }
}
