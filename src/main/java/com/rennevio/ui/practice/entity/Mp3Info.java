/*
 * Serializable description of one audio item: an id, a num and two lists of Mp3Url entries. Each
 * Mp3Url pairs an accent_name with a url. The getters return the stored lists themselves, not
 * copies, so changing a returned list changes this object.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

public class Mp3Info implements Serializable {


    /**
     * audio_urls : [{"accent_name":"english_american","url":"..."}
     * <p>
     * {"accent_name":"english_australian","url":"..."}]
     * id : 208
     */

    private List<Mp3Url> audio_urls;//mp3
    /**
     * Stays null when the three-argument constructor is used, so callers must null-check it before
     * iterating.
     */
    private List<Mp3Url> answer_audio_urls;//answer mp3
    private int id;
    private int num;

    /**
     * Keeps the list references it is given; nothing is copied or checked for null.
     */
    public Mp3Info(List<Mp3Url> audio_urls, List<Mp3Url> answer_audio_urls, int id, int num) {
        this.audio_urls = audio_urls;
        this.answer_audio_urls = answer_audio_urls;
        this.id = id;
        this.num = num;
    }

    public Mp3Info(List<Mp3Url> audio_urls, int id, int num) {
        this.audio_urls = audio_urls;
        this.id = id;
        this.num = num;
    }

    public List<Mp3Url> getAnswer_audio_urls() {
        return answer_audio_urls;
    }

    public List<Mp3Url> getAudio_urls() {
        return audio_urls;
    }

    public int getId() {
        return id;
    }


    public int getNum() {
        return num;
    }

    public void setAnswer_audio_urls(List<Mp3Url> answer_audio_urls) {
        this.answer_audio_urls = answer_audio_urls;
    }

    public void setAudio_urls(List<Mp3Url> audio_urls) {
        this.audio_urls = audio_urls;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }


    /**
     * Non-static inner class, so each entry must be created through an Mp3Info instance and keeps
     * a reference to it. With no constructor declared, accent_name and url are null until their
     * setters run or a deserializer fills them.
     */
    public class Mp3Url implements Serializable {


        /**
         * accent_name : english_american
         * url : audio file address
         */

        private String accent_name;
        private String url;

        public String getAccent_name() {
            return accent_name;
        }

        public String getUrl() {
            return url;
        }

        public void setAccent_name(String accent_name) {
            this.accent_name = accent_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
