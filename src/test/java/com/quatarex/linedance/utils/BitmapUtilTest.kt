/*
 * Unit tests of BitmapUtil covering time formatting, decoding files to downsampled JPEG bytes,
 * choosing a sample size, and resizing to an exact size.
 */
package com.quatarex.linedance.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class BitmapUtilTest {

    @Test
    fun getTimeGivesMinutesSecondsAndTheLastField() {
        assertEquals("0:0:0", BitmapUtil.getTime(0))
        // 65432 ms is 1 minute 5 seconds, and the last field reads 32.
        assertEquals("1:5:32", BitmapUtil.getTime(65432))
    }

    @Test
    fun decodeBitmapGivesJpegOfAboutTheTargetArea() {
        val file = File.createTempFile("photo", ".png")
        // Creates a 1600 by 1200 PNG, which is 1,920,000 pixels and well above the target area.
        file.outputStream().use { Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val bytes = BitmapUtil.decodeBitmap(file.path)
        file.delete()

        // FF D8 is the JPEG start-of-image marker, so the output is JPEG even though the input was
        // PNG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The area must be within 1% of 614,400 pixels, and the next line checks that the 4:3
        // shape survives the downscale.
        assertEquals(614400.0, (image.width * image.height).toDouble(), 614400 * 0.01)
        assertEquals(4.0 / 3, image.width.toDouble() / image.height, 0.01)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decodeBitmapGivesNoBytesForAMissingOrUndecodableFile() {
        val text = File.createTempFile("notes", ".txt").apply { writeText("not an image") }

        // A missing file and a non-image file must both yield a zero-length array rather than an
        // exception.
        assertEquals(0, BitmapUtil.decodeBitmap(text.path + ".missing").size)
        assertEquals(0, BitmapUtil.decodeBitmap(text.path).size)
        text.delete()
    }

    @Test
    fun computeSampleSizeRoundsAndLetsThePixelBudgetWin() {
        // Fixes a 4000 by 3000 source, 12,000,000 pixels, so that only the two limits vary between
        // calls.
        fun sampleSize(minSideLength: Int, maxNumOfPixels: Int) = BitmapUtil.computeSampleSize(
                BitmapFactory.Options().apply { outWidth = 4000; outHeight = 3000 }, minSideLength, maxNumOfPixels)
        // ceil(sqrt(12000000 / 2000000)) = 3, rounded up to a power of two
        assertEquals(4, sampleSize(-1, 2_000_000))
        // ceil(sqrt(12000000 / 80000)) = 13, rounded up to a multiple of 8
        assertEquals(16, sampleSize(-1, 80_000))
        // the side length alone: min(4000 / 750, 3000 / 750) = 4
        assertEquals(4, sampleSize(750, -1))
        // side length allows at most 2, the budget asks at least 4: the budget wins
        assertEquals(4, sampleSize(1500, 819_200))
        // With neither limit set, -1 for both, the image is not downsampled.
        assertEquals(1, sampleSize(-1, -1))
    }

    @Test
    fun resizeBitmapGivesExactlyTheSize() {
        // Width shrinks and height grows, so the aspect ratio is not kept.
        val resized = BitmapUtil.resizeBitmap(Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888), 7, 45)!!
        assertEquals(7, resized.width)
        assertEquals(45, resized.height)
        // A null bitmap gives null rather than throwing.
        assertNull(BitmapUtil.resizeBitmap(null, 7, 45))
    }
}
