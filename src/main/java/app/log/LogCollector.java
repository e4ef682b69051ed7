/*
 * Sends one stored log file from a folder through LogUploader and deletes the files sorted before
 * it. uploadLogs sorts the file names; with yyyyMMdd names, string order is date order. It picks
 * the last name, or the one before it when the last is today's file. The file contents are wrapped
 * by toErrorJson, and the result of the upload decides whether the sent file is deleted too.
 */
package app.log;

import app.report2.LogUploader;
import app.util.LogPathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCollector {

    public File logDir = null;
    public LogUploader uploader = null;

    public LogCollector(final String logFolder, final LogUploader uploader) {
        this.logDir = new File(logFolder);
        this.uploader = uploader;
    }

    /**
     * Builds {"type":"id","error":<text>}; if building fails, an empty string is returned.
     */
    public static String toErrorJson(final String error) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "id");
            json.put("error", error);
        } catch (Exception ignored){
            return "";
        }
        return json.toString();
    }

    /**
     * Static entry point to the private upload. Because uploadLogs is synchronized, overlapping
     * runs on one collector wait for each other.
     */
    public static void flush(final LogCollector collector) throws JSONException {
        collector.uploadLogs();
    }

    private synchronized void uploadLogs() throws JSONException {
        if (this.logDir == null) {
            return;
        }

        // A missing folder, a plain file or an empty folder means there is nothing to send.
        if (!this.logDir.exists() ||
            !this.logDir.isDirectory() ||
            this.logDir.list().length == 0) {
            return;
        }

        List<String> names = new ArrayList<>();
        for (String name: this.logDir.list()) {
            names.add(name);
        }
        Collections.sort(names);

        String lastLog = names.get(names.size() - 1);    // File string
        int numOfLogReport = names.size();

        // today's log is still being written, so the newest older one is sent instead
        String currentTime = new SimpleDateFormat("yyyyMMdd")
                .format(Calendar.getInstance().getTime());
        if (lastLog.equals(currentTime + ".log")) {
            // When today's file is the only one, nothing is sent or deleted.
            if (names.size() < 2) {
                return;
            }

            lastLog = names.get(names.size() - 2);
            --numOfLogReport;
        }

        String logJson = toErrorJson(LogPathUtils.readFile(this.logDir.getAbsolutePath(), lastLog));
        boolean success = this.uploader.logCollect(logJson);
        // keep the sent log when the upload failed
        if (!success) {
            --numOfLogReport;
        }

        // Deletes the first numOfLogReport names in sorted order. With [a.log, b.log, today's],
        // b.log is sent; on success a.log and b.log are deleted, and on failure only a.log is.
        // Today's file is never deleted.
        for (int i = 0; i < numOfLogReport; i++) {
            String name = names.get(i);
            File log = new File(this.logDir, name);
            log.delete();
        }
    }

    /**
     * Each call starts a new thread running UploadTask with this collector.
     */
    public final void startUpload() {
        Thread t = new Thread(new UploadTask(this));
        t.start();
    }
}
