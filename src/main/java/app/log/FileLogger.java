/*
 * Appends one record per call to a single log file, whose folder, name and leading prefix come
 * from setConfig. log and logException each wrap one string in a list for writeLines. The methods
 * are static synchronized, so they lock on the class and calls from different threads run one at a
 * time. Until setConfig supplies a non-empty file name and prefix, writeLines writes nothing.
 */
package app.log;

import app.util.StringUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {

    public static String logDir = "";
    public static String fileName = "";
    public static String prefix = "";

    public synchronized static void setConfig(final String folderPath,
                                              final String filePath,
                                              final String logPrefix) {
        logDir = folderPath;
        fileName = filePath;
        prefix = logPrefix;
    }

    public synchronized static void log(String content) {
        List<String> logs = new ArrayList<>();
        logs.add(content);
        writeLines(logs);
    }

    /**
     * A null throwable still writes a record, with an empty entry, giving "prefix, " plus a
     * newline.
     */
    public synchronized static void logException(Throwable throwable) {
        String content = "";
        if (throwable != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            throwable.printStackTrace(printWriter);
            content = writer.toString();
        }
        List<String> logs = new ArrayList<>();
        logs.add(content);
        writeLines(logs);
    }

    public synchronized static void writeLines(final List<String> logs) {
        if (StringUtil.isEmpty(fileName) || StringUtil.isEmpty(prefix)) {
            return;
        }

        // The record is the prefix, then ", " before each entry, then a newline: prefix "app" with
        // entries a and b gives "app, a, b".
        StringBuffer buffer = new StringBuffer();
        buffer.append(prefix);
        for (String log: logs) {
            buffer.append(", " + log);
        }
        buffer.append("\n");

        // Any exception in this block, including a folder or file that can't be created, drops the
        // record without telling the caller.
        try {
            File logFolder = new File(logDir);
            if (!logFolder.exists()) {
                logFolder.mkdirs();
            }

            File file = new File(logDir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            // the file is started over once it would grow past 50 KB
            long currentSize = file.length();
            FileWriter writer;
            // The file size in bytes is compared with the record length in characters. For
            // example, a 51,000-byte file and a 300-character record give 51,300, which is more
            // than 51,200, so the file is overwritten and holds only this record.
            if (currentSize + buffer.length() <= 50 * 1024) {
                writer = new FileWriter(file, true);
            } else {
                writer = new FileWriter(file);
            }
            // The finally block closes the writer even when write or flush throws.
            try {
                writer.write(buffer.toString());
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Exception ignored) {
        }
    }
}
