package com.rennevio.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * Sizes and clears the app's cached files: its cache folder and the folders passed in.
 */
public class DataCleanManager {

    /**
     * The size of the folder at path, as text such as "1.2 MB".
     */
    public static String getFormatSize(Context context, String path) {
        return Formatter.formatFileSize(context, size(new File(path)));
    }

    public static void cleanApplicationData(Context context, String... paths) {
        deleteContents(context.getCacheDir());
        for (String path : paths) {
            deleteContents(new File(path));
        }
    }

    private static long size(File file) {
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += size(child);
        }
        return total;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
