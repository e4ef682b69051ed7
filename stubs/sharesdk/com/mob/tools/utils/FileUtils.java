// Stand-in for MobSDK's file helper (com.mob.tools.utils, not served by any registry).
package com.mob.tools.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Renames the file at from to to; false when the platform refuses. */
    public static boolean rename(String from, String to) {
        return new File(from).renameTo(new File(to));
    }
}
