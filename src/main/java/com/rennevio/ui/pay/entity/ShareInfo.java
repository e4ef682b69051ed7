package com.rennevio.ui.pay.entity;

/**
 * What one share channel sends: title, text, link and image.
 */
public class ShareInfo {
    private String title;
    private String content;
    private String url;
    private String image_url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImage_url() {
        return image_url;
    }
}
