/*
 * Renders the game screen on a SurfaceView: a background scaled to the canvas plus an elapsed-time
 * readout, one frame per startDraw call. The surface callbacks start a DrawThread with its flag
 * set, then clear the flag and wait for the thread to end.
 */
package com.quatarex.linedance.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.quatarex.linedance.R
import com.quatarex.linedance.ui.view.thread.DrawThread
import com.quatarex.linedance.utils.BitmapUtil

class GameView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {
    // 本帧开始时的时钟（毫秒），DrawThread 画完一帧后把它交给 lastFrameTime
    var currentFrameTime = 0L
    var lastFrameTime = 0L
    /**
     * Holds the summed frame gaps in milliseconds. It is never reset, including when the surface
     * is recreated.
     */
    private var gameTime = 0L
    /**
     * Decoded and scaled only once, on the first frame that has a canvas, to that canvas's size.
     */
    private var background: Bitmap? = null
    private var drawThread: DrawThread? = null
    private val timePaint = Paint().apply {
        color = Color.WHITE
        textSize = 48f
    }

    init {
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        drawThread = DrawThread(holder, this).apply {
            setFlag(true)
            start()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        drawThread?.setFlag(false)
        // Blocks the caller until the draw thread has exited.
        drawThread?.join()
    }

    fun startDraw(canvas: Canvas?) {
        currentFrameTime = System.currentTimeMillis()
        // Zero means there was no previous frame, so the first frame adds nothing. For example,
        // last 1000 and current 1016 adds 16 ms.
        if (lastFrameTime != 0L) {
            gameTime += currentFrameTime - lastFrameTime
        }
        // Time is still counted on frames where no canvas was obtained.
        if (canvas == null) return
        if (background == null) {
            background = BitmapUtil.resizeBitmap(BitmapFactory.decodeResource(resources, R.drawable.bg),
                    canvas.width, canvas.height)
        }
        canvas.drawBitmap(background!!, 0f, 0f, null)
        canvas.drawText(BitmapUtil.getTime(gameTime.toInt()), 40f, 80f, timePaint)
    }
}
