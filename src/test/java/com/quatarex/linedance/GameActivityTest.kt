/*
 * Robolectric tests that launch GameActivity and check its binding and the GameView draw loop. A
 * fake SurfaceHolder backed by an off-screen bitmap lets frames render, and the tests then check
 * the pixels.
 */
package com.quatarex.linedance

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.SurfaceHolder
import com.quatarex.linedance.ui.view.GameView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {

    @Test
    fun launcherOpensTheGameView() {
        val activity = Robolectric.setupActivity(GameActivity::class.java)
        val gameView = activity.findViewById<GameView>(R.id.gameView)
        // findViewById, the binding field and the binding root must all be one view.
        assertSame(activity.viewBinding.gameView, gameView)
        assertSame(activity.viewBinding.root, gameView)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun surfaceRunsTheDrawThreadUntilDestroyed() {
        val gameView = Robolectric.setupActivity(GameActivity::class.java).viewBinding.gameView
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val frames = AtomicInteger()
        // A dynamic proxy stands in for the SurfaceHolder. lockCanvas hands out the bitmap's
        // canvas and counts a frame; every other holder method returns null.
        val surface = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder::class.java)) { _, method, _ ->
            if (method.name == "lockCanvas") canvas.also { frames.incrementAndGet() } else null
        } as SurfaceHolder

        gameView.surfaceCreated(surface)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits for three frames, but gives up after ten seconds instead of hanging.
        while (frames.get() < 3 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Runs on its own thread with a bounded join, so a draw thread that never stops fails the
        // assertion instead of blocking the test.
        val stopper = thread { gameView.surfaceDestroyed(surface) }
        stopper.join(5_000)

        assertFalse("surfaceDestroyed ends the draw thread", stopper.isAlive)
        assertTrue(frames.get() >= 3)
        assertNotEquals(0L, gameView.lastFrameTime)
        assertEquals(gameView.currentFrameTime, gameView.lastFrameTime)
        val background = 0xFF1A237E.toInt()
        // A corner far from the clock text must show only the background colour.
        assertEquals(background, bitmap.getPixel(300, 230))
        // The text starts at x 40 with baseline 80 and size 48, so row 70 crosses its glyphs.
        assertTrue("the time is drawn", (40 until 200).any { x -> bitmap.getPixel(x, 70) != background })
    }
}
