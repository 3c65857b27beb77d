/*
 * Helpers for decoding, downscaling and JPEG-encoding images, plus a time formatter. decodeBitmap
 * first reads only the bounds, then uses computeSampleSize and computeInitialSampleSize to pick a
 * sample size. It decodes at that size, rescales by getScaling to a fixed pixel area and
 * compresses the result at quality 100. resizeBitmap stretches a bitmap to an exact width and
 * height.
 */
package com.quatarex.linedance.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.Options
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

object BitmapUtil {

    //传入0时：0:0:0
    fun getTime(timeInt: Int): String {
        // Example: 125000 gives 125 seconds, so the result is "2:5:0". Hours are dropped and no
        // field is zero-padded.
        val totalSeconds = timeInt / 1000
        return "${totalSeconds % 3600 / 60}:${totalSeconds % 60}:${timeInt % 100}"
    }

    //将路径转换为byte数组，并压缩
    fun decodeBitmap(path: String?): ByteArray {
        var op: Options = Options()
        // In bounds-only mode decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        op.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, op)// 获取尺寸信息
        // The limit is 819200 pixels with no minimum side. A 4000x3000 image gives
        // ceil(sqrt(12000000/819200)) = 4, so the sample size is 4.
        op.inSampleSize = computeSampleSize(op, -1, 1280 * 640)
        op.inJustDecodeBounds = false
        op.inPurgeable = true
        op.inInputShareable = true
        op.inDither = false
        op.inTempStorage = ByteArray(16 * 1024)
        var inputStream: FileInputStream? = null
        var baos: ByteArrayOutputStream? = null
        try {
            inputStream = FileInputStream(path)
            var bmp = BitmapFactory.decodeFileDescriptor(inputStream.fd, null, op)
                    ?: throw IOException("not a decodable image: $path")
            // Scales the area to about 614400 pixels while keeping the aspect ratio: a 2560x1920
            // image gets scale = 0.353.
            var scale: Double = getScaling(op.outWidth * op.outHeight, 1280 * 480)
            // outWidth and outHeight now hold the sampled size, and a scale above 1 enlarges
            // images smaller than the target area.
            var scaledBmp = Bitmap.createScaledBitmap(bmp, (op.outWidth * scale).toInt(),
                    (op.outHeight * scale).toInt(), true)
            bmp.recycle()
            baos = ByteArrayOutputStream()
            scaledBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            scaledBmp.recycle()
            // Returning here still runs the finally block, which closes the streams.
            return baos.toByteArray()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                baos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            System.gc()
        }
        // A file that cannot be read or decoded gives an empty array.
        return baos?.toByteArray() ?: ByteArray(0)
    }

    private fun getScaling(src: Int, des: Int): Double {
        // The square root is used because scaling both sides by s changes the area by s².
        return sqrt(des.toDouble() / src)
    }

    fun computeSampleSize(options: Options, minSideLength: Int, maxNumOfPixels: Int): Int {
        var initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels)
        var roundedSize = 1
        // Up to 8 the value is rounded up to a power of two (3 gives 4, 5 gives 8); above 8 it is
        // rounded up to a multiple of 8 (9 gives 16).
        if (initialSize <= 8) {
            roundedSize = 1
            while (roundedSize < initialSize) {
                roundedSize = roundedSize shl 1
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8
        }
        return roundedSize
    }

    private fun computeInitialSampleSize(options: Options, minSideLength: Int,
            maxNumOfPixels: Int): Int {
        var w = options.outWidth.toDouble()
        var h = options.outHeight.toDouble()
        var lowerBound = when (maxNumOfPixels == -1) {
            // The smallest sample size that brings width times height down to at most
            // maxNumOfPixels.
            false -> ceil(sqrt(w * h / maxNumOfPixels)).toInt()
            true -> 1
        }
        var upperBound = when (minSideLength == -1) {
            // The largest sample size that keeps both sides at least minSideLength; with no
            // minimum, the cap is 128.
            false -> floor(w / minSideLength).coerceAtMost(floor(h / minSideLength)).toInt()
            true -> 128
        }
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound
        }
        // When only the pixel limit is given, lowerBound is returned; when a minimum side is
        // given, upperBound is returned.
        return when (maxNumOfPixels == -1 && minSideLength == -1) {
            true -> 1
            false -> if (minSideLength == -1) lowerBound else upperBound
        }
    }

    /**
     * A null bitmap gives null. Width and height are scaled separately, so 200x100 to 100x100 uses
     * factors 0.5 and 1.0 and changes the aspect ratio.
     */
    fun resizeBitmap(bitmap: Bitmap?, w: Int, h: Int): Bitmap? {
        bitmap?.let {
            var width = it.width
            var height = it.height
            var matrix = Matrix()
            var scaleWidth = w.toFloat() / width
            var scaleHeight = h.toFloat() / height
            matrix.postScale(scaleWidth, scaleHeight)
            return Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
        }
        return null
    }
}
