/*
 * Serializable value object pairing a title, a message and a playing flag. The setters can change
 * all three after construction.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class Mp3Event implements Serializable {

    private String title;//标题
    private String message;
    private boolean isPlaying;

    /**
     * isPlaying is left at its default of false. Use the three-argument constructor to start with
     * it true.
     */
    public Mp3Event(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public Mp3Event(String title, String message, boolean isPlaying) {
        this.title = title;
        this.message = message;
        this.isPlaying = isPlaying;
    }


    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
