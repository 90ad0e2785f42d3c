/*
 * These factories each build a RecyclerView item decoration for the view they are given;
 * lineManager's factory makes a horizontal DividerLine from that view's context.
 */
package layoutmanager

import androidx.recyclerview.widget.RecyclerView
import com.garlenia.kmbaselib.vmadapter.recyclerview.DividerLine

/**
 * Decoration factories for RecyclerviewViewAdapter.setLineManager.
 */
object LayoutManagerProvider {

    fun interface LineManagerFactory {
        fun create(recyclerView: RecyclerView): RecyclerView.ItemDecoration
    }

    /**
     * A divider line under each item.
     */
    @JvmStatic
    fun lineManager(): LineManagerFactory {
        return LineManagerFactory { DividerLine(it.context, DividerLine.LineDrawMode.HORIZONTAL) }
    }
}
