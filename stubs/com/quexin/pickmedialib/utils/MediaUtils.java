// Stand-in for pickmedialib (no registry serves it): media store and time texts.
package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Locale;

public class MediaUtils {
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static int deleteVideo(Context context, String path) {
        return delete(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static int deleteImage(Context context, String path) {
        return delete(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static int delete(Context context, Uri uri, String path) {
        try {
            return context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // 65000 ms -> "01:05", 3725000 ms -> "01:02:05".
    public static String updateTime2(long ms) {
        long s = Math.max(0, ms) / 1000;
        return s >= 3600 ? String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    // prefix and the length end - start: 5000 ms -> "5秒", 65000 ms -> "1分5秒".
    public static String formatTimeUnit2(String prefix, long endMs, long startMs) {
        long s = Math.max(0, endMs - startMs) / 1000;
        StringBuilder text = new StringBuilder(prefix == null ? "" : prefix);
        if (s >= 3600) text.append(s / 3600).append("小时");
        if (s >= 60) text.append(s / 60 % 60).append("分");
        return text.append(s % 60).append("秒").toString();
    }
}
