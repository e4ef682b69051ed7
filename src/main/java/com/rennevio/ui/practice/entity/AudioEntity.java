/*
 * Holds an audio option made of a label, a tag and an audio URL. The constructor sets only label
 * and tag, so audio_url stays null until setAudio_url is called. RANDOM is a shared string
 * constant declared with the class.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class AudioEntity implements Serializable {
    public static final String RANDOM = "random";

    private String label;
    private String tag;
    private String audio_url;

    public AudioEntity(String label, String tag) {
        this.label = label;
        this.tag = tag;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
