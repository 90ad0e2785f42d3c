package com.garlenia.concentration

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garlenia.kmbaseui.activity.AppLauncherActivity
import com.garlenia.kmbaseui.activity.GruidActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user does on this host (README: the start command): the launcher, each
 * screen it passes, and the main screen's texts and a screenshot, target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppRun {
    @Test
    fun run() {
        println("backend stand-in: " + AppHarness.useServer().baseUrl())
        var screen: Activity = Robolectric.buildActivity(AppLauncherActivity::class.java).setup().get()
        while (true) {
            println("screen: " + screen.javaClass.name)
            if (screen is MainActivity) break
            // The first-use guide: skip it, as a user may.
            if (screen is GruidActivity) screen.viewDataBinding!!.tvJump.performClick()
            screen = AppHarness.followTo<Activity>(20000)
        }
        AppHarness.waitUntil { true }
        val root = screen.window.decorView
        println("texts: " + AppHarness.texts(root))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/main-screen.png")
    }
}
