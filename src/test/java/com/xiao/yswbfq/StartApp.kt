package com.xiao.yswbfq

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): opens the manifest's launcher screen as a first start does,
 * agrees to the privacy notice, prints each screen reached and saves MainActivity as target/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var screen = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("screen: " + screen.javaClass.simpleName)
        clickInDialog("同意")
        while (true) {
            screen = next(screen) ?: break
            println("screen: " + screen.javaClass.simpleName)
        }
        idle()
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/main.png")
    }
}
