package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A word as the dictionary gives it: its pronunciations, meanings and examples, the word it is a
 * form of, and whether it is in the user's word book (new_word_id and word_set_id then name the
 * entry).
 */
public class WordInfo implements Serializable {

    private Integer word_id;
    private String word;
    private String form;
    private String origin;
    private boolean word_added;
    private Long new_word_id;
    private Integer word_set_id;
    private List<Prons> prons;
    private List<Means> means;
    private List<Egs> egs;

    public Integer getWord_id() {
        return word_id;
    }

    public String getWord() {
        return word;
    }

    public String getForm() {
        return form;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isWord_added() {
        return word_added;
    }

    public Long getNew_word_id() {
        return new_word_id;
    }

    public Integer getWord_set_id() {
        return word_set_id;
    }

    public List<Prons> getProns() {
        return prons;
    }

    public List<Means> getMeans() {
        return means;
    }

    public List<Egs> getEgs() {
        return egs;
    }

    /**
     * A pronunciation: dialect ("UK", "US"), phonetic symbols and the audio URL.
     */
    public static class Prons implements Serializable {
        private String dialect;
        private String sym;
        private String sound;

        public String getDialect() {
            return dialect;
        }

        public String getSym() {
            return sym;
        }

        public String getSound() {
            return sound;
        }
    }

    /**
     * One meaning.
     */
    public static class Means implements Serializable {
        private String m;

        public String getM() {
            return m;
        }
    }

    /**
     * One example sentence.
     */
    public static class Egs implements Serializable {
        private String e;

        public String getE() {
            return e;
        }
    }
}
