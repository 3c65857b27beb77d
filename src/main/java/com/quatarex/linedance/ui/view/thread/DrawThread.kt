/*
 * Runs the render loop on its own thread: while the volatile flag is set, each pass locks the
 * surface canvas, has the GameView draw into it while holding the holder's monitor, records the
 * frame time, posts the canvas and sleeps 1 ms. Call setFlag(true) before start(), because run()
 * ends as soon as it reads false.
 */
package com.quatarex.linedance.ui.view.thread

import android.graphics.Canvas
import android.view.SurfaceHolder
import com.quatarex.linedance.ui.view.GameView

class DrawThread(private val surfaceHolder: SurfaceHolder, private val gameView: GameView) : Thread() {
    /**
     * Volatile so that a setFlag call from another thread is seen by the loop's next check.
     */
    @Volatile
    private var flag = false

    override fun run() {
        super.run()
        while (flag) {
            var canvas: Canvas? = null
            try {
                canvas = surfaceHolder.lockCanvas()
                synchronized(surfaceHolder) {
                    gameView.startDraw(canvas)
                    gameView.lastFrameTime = gameView.currentFrameTime
                }
            } catch (e: Exception) {
                // a failed frame is skipped silently
            } finally {
                // lockCanvas may give null, so only a canvas that was actually locked is posted
                // back.
                if (canvas != null)
                    surfaceHolder.unlockCanvasAndPost(canvas)
            }

            try {
                Thread.sleep(1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }
}
