// Stand-in for pickmedialib (no registry serves it): file helpers.
package com.quexin.pickmedialib;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtils {
    private static final Random RANDOM = new Random();

    public static boolean createFolder(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir.isDirectory();
    }

    // Time to the second and four random digits, e.g. "20240131153000" + "4821".
    public static String getRandomFileName() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (1000 + RANDOM.nextInt(9000));
    }

    public static boolean delFile(String path) {
        return path != null && new File(path).delete();
    }
}
