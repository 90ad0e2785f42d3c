/*
 * Gathers RecyclerView helpers for data binding: moving items for ItemSortCallback, a lineManager
 * binding adapter, a load-more scroll listener and the event classes sent by
 * RecyclerviewScrollListener. A move is split into neighbour swaps, and each swap is reported to
 * the adapter through notifyItemMoved.
 */
package com.garlenia.kmbaselib.vmadapter.recyclerview

import androidx.databinding.BindingAdapter
import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import io.reactivex.subjects.PublishSubject
import layoutmanager.LayoutManagerProvider
import java.util.Collections

/**
 * @Description: 自定义的RecyclerView视图适配器<p/>
 */
object RecyclerviewViewAdapter {
    /**
     * 移动条目
     * @param adapter 数据适配器
     * @param dataItems 所有条目
     * @param fromPosition 开始的位置
     * @param toPosition 结束的位置
     */
    @JvmStatic
    fun moveItem(adapter: RecyclerView.Adapter<*>, dataItems: List<*>, fromPosition: Int, toPosition: Int) {
        // The move is carried out as a run of neighbour swaps, so the items between the two
        // positions shift by one and keep their order.
        if (fromPosition < toPosition) {
            // From 1 to 3 this swaps (1,2) and then (2,3), so the item ends at 3 and the old items
            // 2 and 3 move to 1 and 2.
            for (i in fromPosition until toPosition) swapItems(adapter, dataItems, i, i + 1)
        } else {
            // From 3 to 1 this swaps (3,2) and then (2,1); with equal positions the range is empty
            // and nothing moves.
            for (i in fromPosition downTo toPosition + 1) swapItems(adapter, dataItems, i, i - 1)
        }
    }

    /**
     * 交换条目
     * @param adapter 数据适配器
     * @param dataItems 所有条目
     * @param indexFrom 开始的位置
     * @param indexTo 结束的位置
     */
    @JvmStatic
    private fun swapItems(adapter: RecyclerView.Adapter<*>, dataItems: List<*>, indexFrom: Int, indexTo: Int) {
        // The private listener field is read by reflection on the runtime class of the list and
        // put back after the swap, so later changes to the list reach its listeners again.
        if (dataItems is ObservableArrayList<*>) {
            // 交换期间暂时移除列表监听，避免触发列表变更回调
            val listenersField = dataItems.javaClass.getDeclaredField("mListeners")
            listenersField.isAccessible = true
            val listeners = listenersField.get(dataItems) as ListChangeRegistry
            listenersField.set(dataItems, null)
            // Collections.swap writes through set, so dataItems must be mutable at runtime even
            // though it is typed List<*>.
            Collections.swap(dataItems, indexFrom, indexTo)
            adapter.notifyItemMoved(indexFrom, indexTo)
            listenersField.set(dataItems, listeners)
        } else {
            Collections.swap(dataItems, indexFrom, indexTo)
            adapter.notifyItemMoved(indexFrom, indexTo)
        }
    }

    @JvmStatic
    @BindingAdapter("lineManager")
    fun setLineManager(recyclerView: RecyclerView, factory: LayoutManagerProvider.LineManagerFactory) {
        // Decorations are removed from the last index down so the remaining indices stay valid,
        // and exactly one new decoration from the factory is added, so binding the attribute again
        // does not stack decorations.
        if (recyclerView.itemDecorationCount > 0) {
            for (i in recyclerView.itemDecorationCount - 1 downTo 0) recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(factory.create(recyclerView))
    }

    /**
     * Each scroll that shows the last item passes the item count through the subject to
     * loadMoreCommand.
     */
    class OnScrollListener(private var loadMoreCommand: BindingCommand<Int>?) : RecyclerView.OnScrollListener() {
        /**
         * The subject is subscribed when the listener is built, and each onNext runs
         * loadMoreCommand at once on the calling thread.
         */
        private var loadMoreSubject: PublishSubject<Int>? = PublishSubject.create<Int>().apply {
            subscribe { loadMoreCommand?.execute(it) }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast requires a LinearLayoutManager or a subclass of it; any other layout
            // manager throws here.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()
            // Example: with 5 children shown, the first visible at 15 and 20 items in total, 5 +
            // 15 >= 20, so the request fires, and it fires again on every scroll while the end
            // stays in view.
            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                if (loadMoreCommand != null) {
                    // The count comes from the adapter rather than the layout manager, and the
                    // call throws if no adapter is set.
                    loadMoreSubject!!.onNext(recyclerView.adapter?.getItemCount()!!)
                }
            }
        }

    }

    /**
     * state holds the last scroll state seen by RecyclerviewScrollListener when the event was
     * built.
     */
    class ScrollEvent(val dx: Float, val dy: Float, val view: RecyclerView, val state: Int)

    class ScrollStateEvent(val recyclerView: RecyclerView, val state: Int)
}
