/*
 * Static helpers that read a media file's duration, format today's date and convert
 * density-independent pixels to pixels.
 */
package com.xiao.yswbfq.util

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Date

class KtUtil {
    companion object {
        fun getDuration(videoPath: String?): Long {
            var duration:Long = 0
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(videoPath)
                // The duration metadata is milliseconds as text; an unreadable path or a missing
                // key throws, so 0 is returned.
                duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mmr.release()
            }
            return duration
        }

        /**
         * 获取当前日期字串
         */
        fun getCurrDateStr():String{
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return sdf.format(Date(System.currentTimeMillis()))
        }

        /**
         * Scales dp by the display density and truncates the result, e.g. 10 dp at density 2.5
         * gives 25.
         */
        fun dp2px(context: Context, dp: Float):Int{
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
        }
    }
}
