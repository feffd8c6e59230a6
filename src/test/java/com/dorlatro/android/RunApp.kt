/*
 * Launches the app through AppTest's launch and waits three seconds of wall-clock time. It prints
 * the current destination's label, or the current fragment's class name when the destination has
 * none, and then every visible non-blank text in the window. Finally it draws the decor view into
 * an ARGB bitmap twice, one second apart, and writes the second drawing out as a PNG.
 */
package com.dorlatro.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): the backend stand-in on localhost, the app started from its
 * launcher activity until home settles; prints the texts that the screen shows and saves a
 * screenshot to target/screen.png. Not part of the test run (its name doesn't end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RunApp : AppTest() {

    @Test
    fun run() {
        val app = launch()
        // Lets the home screen's loads from the stand-in arrive and its views settle.
        val settled = System.currentTimeMillis() + 3_000
        // The condition reads only the clock, so the wait ends once the three seconds have passed,
        // whatever the app is doing.
        waitUntil { System.currentTimeMillis() > settled }
        val root = app.get().window.decorView
        println("Screen: ${app.navController().currentDestination?.label ?: app.currentFragment()?.javaClass?.simpleName}")
        printTexts(root)
        // The bitmap takes the decor view's laid-out size; a width or height of zero makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The first draw starts the pictures' crossfades; the clock then runs past them (300 ms).
        root.draw(Canvas(bitmap))
        val faded = System.currentTimeMillis() + 1_000
        waitUntil { System.currentTimeMillis() > faded }
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect. The relative path resolves against
        // the working directory, and the target directory must already exist for the stream to
        // open.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree of
        // a hidden container is skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
