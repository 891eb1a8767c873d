package com.xiao.yswbfq.util

import android.provider.MediaStore
import com.xiao.yswbfq.App
import com.xiao.yswbfq.entity.LocalVideoInfo

object FileUtils {
    /**
     * The device's videos from the media store: url is the file path, size in bytes, duration in
     * ms. It queries a content provider, so call it off the main thread.
     */
    @JvmStatic
    fun queryLocalVideoList(): MutableList<LocalVideoInfo> {
        val list = ArrayList<LocalVideoInfo>()
        val cols = arrayOf(
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION
        )
        App.getContext().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, null)?.use { c ->
            val i = cols.map { c.getColumnIndexOrThrow(it) }
            while (c.moveToNext()) {
                list.add(LocalVideoInfo(c.getString(i[0]) ?: "", c.getString(i[1]) ?: "", c.getLong(i[2]), c.getLong(i[3])))
            }
        }
        return list
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss from one hour on. Example: 5000 gives "00:05", 3723000
     * gives "01:02:03".
     */
    @JvmStatic
    fun getVideoTime(ms: Long): String {
        val s = ms / 1000
        return if (s >= 3600) String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format("%02d:%02d", s / 60, s % 60)
    }

    /**
     * Bytes as B below 1 KB, otherwise KB, MB or GB (1024 based) with one decimal. Example: 1536
     * gives "1.5 KB".
     */
    @JvmStatic
    fun convertFileSize(size: Long): String {
        val kb = 1024L
        val mb = kb * 1024
        val gb = mb * 1024
        return when {
            size >= gb -> String.format("%.1f GB", size.toDouble() / gb)
            size >= mb -> String.format("%.1f MB", size.toDouble() / mb)
            size >= kb -> String.format("%.1f KB", size.toDouble() / kb)
            else -> "$size B"
        }
    }
}
