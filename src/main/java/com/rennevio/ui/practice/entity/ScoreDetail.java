package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The AI score of one word of an answer: the word, its place in the audio (beg_pos, end_pos, in
 * 10 ms units) and in the text, its score and level, its syllables, and the rules it broke.
 */
public class ScoreDetail implements Serializable {

    private String target;
    private String type;
    private String comment;
    private String origin_comment;
    private double score;
    private double origin_score;
    private String score_level;
    private int beg_pos;
    private int end_pos;
    private int text_beg_pos;
    private List<Syllable> syllables;
    private List<Rule> rules;

    public ScoreDetail() {
    }

    /**
     * A word with no score yet, only its text.
     */
    public ScoreDetail(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getOrigin_comment() {
        return origin_comment;
    }

    public double getScore() {
        return score;
    }

    public double getOrigin_score() {
        return origin_score;
    }

    public String getScore_level() {
        return score_level;
    }

    public int getBeg_pos() {
        return beg_pos;
    }

    public int getEnd_pos() {
        return end_pos;
    }

    public int getText_beg_pos() {
        return text_beg_pos;
    }

    public List<Syllable> getSyllables() {
        return syllables;
    }

    public List<Rule> getRules() {
        return rules;
    }

    /**
     * One syllable of a word with its own score.
     */
    public static class Syllable implements Serializable {
        private String content;
        private double score;
        private String score_level;

        public String getContent() {
            return content;
        }

        public double getScore() {
            return score;
        }

        public String getScore_level() {
            return score_level;
        }
    }

    /**
     * A grammar or spelling rule the word broke ("grammar", "spelling", or a "_suggestion").
     */
    public static class Rule implements Serializable {
        private String rule_name;
        private String rule_type;

        public String getRule_name() {
            return rule_name;
        }

        public String getRule_type() {
            return rule_type;
        }
    }

    private Tip tip;

    public Tip getTip() {
        return tip;
    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }

    /**
     * The explanation of a word's score: the answer it shows and its type (1 or other).
     */
    public static class Tip implements Serializable {
        private String answer;
        private int type;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getType() {
            return type;
        }
    }
}
