package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The AI score details of an answer: each word's score, the tabs of the score report
 * (annotations) with their colours, the score dimensions, the writing suggestions, the recognised
 * text and the user who answered.
 */
public class ScoreDetailEntity implements Serializable {

    private List<ScoreDetail> details;
    private List<WfdAnswerInfo> rich_text;
    private List<Annotation> annotations;
    private HashMap<String, String> colors;
    private List<Dimension> dimensions;
    private List<ScoreSuggest> suggestions;
    private String audio_text;
    private Integer details_version;
    private Integer word_version;
    private UserDetails user_details;

    public List<ScoreDetail> getDetails() {
        return details;
    }

    public List<WfdAnswerInfo> getRich_text() {
        return rich_text;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    public HashMap<String, String> getColors() {
        return colors;
    }

    public List<Dimension> getDimensions() {
        return dimensions;
    }

    public List<ScoreSuggest> getSuggestions() {
        return suggestions;
    }

    public String getAudio_text() {
        return audio_text;
    }

    public Integer getDetails_version() {
        return details_version;
    }

    public Integer getWord_version() {
        return word_version;
    }

    public UserDetails getUser_details() {
        return user_details;
    }

    /**
     * The answering user as the score report shows them.
     */
    public static class UserDetails implements Serializable {
        private String uuid;
        private String nickname;
        private String image_url;

        public String getUuid() {
            return uuid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
