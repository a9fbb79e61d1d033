package cn.solnolia.manager.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

public class GlideUtil {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Size of Glide's disk cache in megabytes, e.g. "0M" or "1.25M".
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(Glide.getPhotoCacheDir(context));
        return new DecimalFormat("0.##").format(size / 1024.0 / 1024.0) + "M";
    }

    /**
     * Clears the memory cache at once and the disk cache on a background thread, as Glide
     * requires.
     */
    public static void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
