/*
 * Immutable, serializable record of one stream question: its id, number, text, audio URL list and
 * image URL, set once in the constructor and exposed only through getters.
 */
package com.rennevio.ui.looper.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Java serialization of an instance succeeds only if every StreamUrl held in audio_urls is itself
 * serializable.
 */
public final class StreamQuesInfo implements Serializable {

    private final int id;
    private final int num;
    @Nullable
    private final String text;
    @Nullable
    private final ArrayList<StreamUrl> audio_urls;
    @Nullable
    private final String image_url;

    public StreamQuesInfo(int id, int num, @Nullable String text, @Nullable ArrayList<StreamUrl> audioUrls, @Nullable String image_url) {
        this.id = id;
        this.num = num;
        this.text = text;
        // The list is stored by reference, so later changes the caller makes to it also show
        // through getAudio_urls.
        this.audio_urls = audioUrls;
        this.image_url = image_url;
    }

    @Nullable
    public final ArrayList<StreamUrl> getAudio_urls() {
        return this.audio_urls;
    }

    public final int getId() {
        return this.id;
    }

    @Nullable
    public final String getImage_url() {
        return this.image_url;
    }

    public final int getNum() {
        return this.num;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }
}
