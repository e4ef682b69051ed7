/*
 * Serializable event carrying a single play-type string, meant to hold one of the three constants
 * below.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class Mp3PlayEvent implements Serializable {

    public final static String PLAY_PRE = "PLAY_PRE";
    public final static String PLAY_NEXT = "PLAY_NEXT";
    public final static String PLAY_STOP = "PLAY_STOP";

    private String playTpye;

    /**
     * Accepts any string, including null; it is not checked against PLAY_PRE, PLAY_NEXT or
     * PLAY_STOP.
     */
    public Mp3PlayEvent(String playTpye) {
        this.playTpye = playTpye;
    }

    public String getPlayTpye() {
        return playTpye;
    }

    public void setPlayTpye(String playTpye) {
        this.playTpye = playTpye;
    }
}
