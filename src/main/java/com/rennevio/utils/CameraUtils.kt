/*
 * Creates an empty, uniquely named .jpg file under the app's external Pictures directory and
 * returns it.
 */
package com.rennevio.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CameraUtils {
    /**
     * 创建高质量的照片文件
     */
    @Throws(IOException::class)
    fun createHighQualityPhotoFile(context: Context): File {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val imageFileName = "HQ_PHOTO_$timeStamp"
        val storageDir = File(
            context.getExternalFilesDir(null),
            Environment.DIRECTORY_PICTURES
        )

        // Creates any missing parent folders before createTempFile needs the directory.
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }

        // createTempFile appends random characters to the timestamped prefix, so calls within the
        // same second still get distinct names.
        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )

    }
}
