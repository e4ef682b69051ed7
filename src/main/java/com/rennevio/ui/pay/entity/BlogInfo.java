package com.rennevio.ui.pay.entity;

/**
 * A blog entry: its HTML body and its summary (the sharing description).
 */
public class BlogInfo {
    private String formatted_body;
    private String summary;

    public String getFormatted_body() {
        return formatted_body;
    }

    public String getSummary() {
        return summary;
    }
}
