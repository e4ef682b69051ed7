/*
 * Keeps a device id and a login flag in files under the internal "device" directory. When a file's
 * content fails its check, the file is rewritten with the value from SPUtils. Both reads go
 * through readInstallationFile.
 */
package com.rennevio.utils;

import android.content.Context;
import android.text.TextUtils;

import com.branelix.api.ApiEndpoints;
import com.rennevio.utils.record.FileUtils;
import com.branelix.util.sp.SPUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Installation {

	private static final String FILE_NAME = "deviceId";
	public static final String FILE_IS_LOGINED  = "logined";

	public static String getDeviceId(Context context) {
		String id = "";
		id = SPUtils.getDeviceId(context);
		String filePath = ApiEndpoints.getOrCreateInternalFile(context, "device", FILE_NAME);
		File file = new File(filePath);
			try {
				id = readInstallationFile(file);
				// The stored id is replaced from SPUtils when it is empty, lacks "@", or contains
				// a CRLF. If reading throws, id keeps the SPUtils value read first.
				if (TextUtils.isEmpty(id) || !id.contains("@") || id.contains("\r\n")) {
					file.delete();
					id = SPUtils.getDeviceId(context);
					FileUtils.writeTxtToFile(id, ApiEndpoints.getInternalDirPath(context, "device"), FILE_NAME);
				}
			} catch (IOException eio) {
				eio.printStackTrace();
			}
		return id;
	}

	
	public static boolean isLogined(Context context) {
		String logined = SPUtils.getLogined(context);
		String filePath = ApiEndpoints.getOrCreateInternalFile(context, "device",
				FILE_IS_LOGINED);
		File file = new File(filePath);
			try {
				logined = readInstallationFile(file);
				if (TextUtils.isEmpty(logined)) {
					file.delete();
					logined = SPUtils.getLogined(context);
					FileUtils.writeTxtToFile(logined,
							ApiEndpoints.getInternalDirPath(context, "device"),
							FILE_IS_LOGINED);
				}
			} catch (IOException eio) {
				eio.printStackTrace();
			}
		// Any non-empty stored text counts as logged in; its content is not checked.
		return TextUtils.isEmpty(logined) ? false : true;
	}


	private static String readInstallationFile(File installation) throws IOException {
		RandomAccessFile f = new RandomAccessFile(installation, "r");
		// Reads the whole file into one array and decodes it with the platform default charset. A
		// file longer than Integer.MAX_VALUE bytes would overflow the int cast.
		byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}
}
