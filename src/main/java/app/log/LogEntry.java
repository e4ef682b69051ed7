/*
 * Formats a log record as one comma-separated line. The line starts with a yyyyMMddHHmmssSSS
 * timestamp taken when toString runs, not when the entry is built. Then come type, tag, source and
 * model, followed by message, detail and extra, each cut to at most 20 characters.
 */
package app.log;

import app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {

    public String logType;
    public String tag;
    public String source;
    public String model;
    public String message;
    public String detail;
    public String extra;

    public LogEntry(final String type,
                    final String tag,
                    final String source,
                    final String model,
                    final String message,
                    final String detail,
                    final String extra) {
        this.logType = type;
        this.tag = tag;
        this.source = source;
        this.model = model;
        this.message = message;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * A text shorter than 20 characters is kept whole; one of 20 or more keeps its first 20. A
     * 25-character message therefore shows its first 20. A null type, tag, source or model appears
     * as the text "null".
     */
    @Override public final String toString() {
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmssSSS")
                .format(Calendar.getInstance().getTime());
        StringBuffer buffer = new StringBuffer(currentTime)
                .append("," + logType)
                .append("," + tag)
                .append("," + source)
                .append("," + model)
                .append("," + (StringUtil.isEmpty(message) || message.length() < 20
                        ? message : message.substring(0, 20)))
                .append("," + (StringUtil.isEmpty(detail) || detail.length() < 20
                        ? detail : detail.substring(0, 20)))
                .append("," + (StringUtil.isEmpty(extra) || extra.length() < 20
                        ? extra : extra.substring(0, 20)));
        return buffer.toString();
    }
}
