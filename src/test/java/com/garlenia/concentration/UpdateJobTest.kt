/*
 * Checks the update prompt shown when startMain runs: server.setLatestVersion sets what is
 * offered, and shownDialog returns the newest dialog only while it shows. The first test follows
 * the update through the download to the installer intent. The second shows that the same version
 * prompts nothing and that a forced update differs from an optional one on back and close.
 */
package com.garlenia.concentration

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpdateJobTest {
    @Before
    fun setUp() {
        AppHarness.useServer()
    }

    /**
     * Null when no dialog was shown or the newest one was dismissed.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun newerVersionOffersTheUpdateAndDownloadsItIntoTheInstaller() {
        AppHarness.server.setLatestVersion(2, "1.1.0", false, "修复问题")
        AppHarness.startMain()
        AppHarness.waitUntil { shownDialog() != null }
        val update = shownDialog()!!
        // The text joins the offered version name and the notes.
        assertEquals("发现新版本v1.1.0,请前往更新\n修复问题", update.findViewById<TextView>(R.id.tv_desc).text.toString())
        update.findViewById<TextView>(R.id.tv_normalupdate).performClick()
        // The progress dialog replaces the prompt, so the wait ends once the newest shown dialog
        // changes.
        AppHarness.waitUntil { shownDialog() !== update }
        val progress = shownDialog()!!.findViewById<ProgressBar>(R.id.pb_progress)
        var install: Intent? = null
        // Polls until the installer is started; the progress bar must then read 100.
        AppHarness.waitUntil { install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; install != null }
        assertEquals(100, progress.progress)
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        // The MIME type of an Android package, so the intent goes to the installer.
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    @Test
    fun sameVersionShowsNothingAndOnlyAForcedUpdateIgnoresBackAndClosesTheAppOnClose() {
        AppHarness.server.setLatestVersion(1, "1.0", true, "")
        AppHarness.startMain()
        AppHarness.waitUntil(3000) { true }
        // Version code 1 offers nothing, while codes 2 and 3 below do.
        assertNull(shownDialog())

        AppHarness.server.setLatestVersion(2, "1.1.0", true, "")
        val forced = AppHarness.startMain()
        AppHarness.waitUntil { shownDialog() != null }
        shownDialog()!!.onBackPressed()
        // A forced update ignores back and stays showing.
        assertTrue(shownDialog()!!.isShowing)
        shownDialog()!!.findViewById<View>(R.id.iv_close).performClick()
        // Closing a forced update finishes the activity; the optional one below only closes its
        // dialog.
        assertTrue(forced.isFinishing)

        AppHarness.server.setLatestVersion(3, "1.2.0", false, "")
        val optional = AppHarness.startMain()
        AppHarness.waitUntil { shownDialog() != null }
        shownDialog()!!.findViewById<View>(R.id.iv_close).performClick()
        assertNull(shownDialog())
        assertFalse(optional.isFinishing)
    }
}
