package refreshadapter

import androidx.databinding.BindingAdapter
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Pull-to-refresh adapter: a pull runs the refresh command and a pull-up the load-more command,
 * each given the layout so the view model can finish it.
 */
object SmartRefreshBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onRefreshCommand", "onLoadMoreCommand"], requireAll = false)
    fun bindRefreshCommands(
        layout: SmartRefreshLayout,
        refreshCommand: BindingCommand<SmartRefreshLayout>?,
        loadMoreCommand: BindingCommand<SmartRefreshLayout>?
    ) {
        layout.setOnRefreshListener { refreshCommand?.execute(layout) }
        layout.setOnLoadMoreListener { loadMoreCommand?.execute(layout) }
    }
}
