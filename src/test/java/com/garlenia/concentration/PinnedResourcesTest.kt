/*
 * Checks that the fixed ids in app.attrs still resolve to their resource names, and that the
 * layout still inflates with a TextView under tv_title.
 */
package com.garlenia.concentration

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.attrs.IdRes
import app.attrs.LayoutRes
import app.attrs.StyleRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinnedResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun hardCodedIdsKeepTheirNames() {
        val res = context.resources
        assertEquals("dialog_share_layout", res.getResourceEntryName(LayoutRes.dialog_share_layout))
        assertEquals("tv_title", res.getResourceEntryName(IdRes.tv_title))
        assertEquals("mDialog", res.getResourceEntryName(StyleRes.mDialog))
        val root = LayoutInflater.from(context).inflate(LayoutRes.dialog_share_layout, null)
        // The tag is the one data binding puts on the root of a binding layout, so this layout
        // still goes through data binding.
        assertEquals("layout/dialog_share_layout_0", root.tag)
        assertTrue(root.findViewById<android.view.View>(IdRes.tv_title) is TextView)
    }
}
