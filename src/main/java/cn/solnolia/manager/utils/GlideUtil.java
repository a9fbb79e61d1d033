/*
 * Sends every image load into one Glide call with no placeholder or size options, both for the
 * app's own views and for PictureSelector through the ImageEngine methods. It also reports the
 * disk cache size by walking the photo cache folder recursively, and it clears both caches.
 */
package cn.solnolia.manager.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Glide loading for the app, and for PictureSelector's screens as their image engine.
 */
public class GlideUtil implements ImageEngine {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        loadImg(context, url, imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImg(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImg(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImg(context, url, imageView);
    }

    /**
     * Size of Glide's disk cache in megabytes, e.g. "0M" or "1.25M".
     */
    public static String getCacheSize(Context context) {
        // For example, 1,572,864 bytes divided by 1024 twice is 1.5, giving "1.5M"; the 0.##
        // pattern drops trailing zeros, so 2 MiB gives "2M".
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
        // Returns before the disk is cleared, so a getCacheSize call right after may still report
        // the old size.
        new Thread(glide::clearDiskCache).start();
    }

    private static long getFolderSize(File file) {
        // A missing cache folder, or an entry that vanished during the walk, counts as zero bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null when a folder can't be read, and such a folder adds nothing.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
