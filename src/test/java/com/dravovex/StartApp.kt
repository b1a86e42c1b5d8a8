package com.dravovex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: the README's start command runs it. It starts the app from the manifest's launcher
 * intent, prints what the screen shows and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppRunner.startServer()
        val activity = AppRunner.launch(AppRunner.launcherIntent())
        println("Screen: ${activity.javaClass.name}")
        AppRunner.visibleTexts(activity).forEach { println("  $it") }
        AppRunner.screenshot(activity, File("target/screen.png"))
        println("Picture: target/screen.png")
    }
}
