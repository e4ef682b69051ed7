/*
 * Carries one scored answer: the recording's URL and file name, the answer text and rich text
 * items, the score breakdown and totals, and ids linking it to a user and a model. The nested
 * Scores holds a version number and a Choice, and Choice keeps one Components slot for each of
 * eleven scoring dimensions. Scores.getComponentsList flattens the filled slots into a list in a
 * fixed order. The static answerToScore builds an instance by copying an AnswerInfo.Attributes
 * field by field. Scores and Choice are non-static inner classes, so each of their instances is
 * tied to an enclosing AnserScoreInfo.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnserScoreInfo implements Serializable {

    private String audio_url;
    private long id;
    private Scores scores;
    private String text;
    private List<WfdAnswerInfo> rich_text;
    private double plain_max_score;
    /**
     * Boxed so it can hold null; answerToScore stores 0 rather than null, but a setter call or
     * direct population can still leave it null.
     */
    private Integer timetaken;
    private double total_score;
    private String audio_file_name;
    private String created_at;
    private String model_class;
    private int model_id;
    private ScoreDetailEntity score_details;
    private int user_id;
    private AnswerInfo.AlgoVersionTag algo_version_tag;
    /**
     * answerToScore never sets this, so instances built there keep null until setScore_status is
     * called.
     */
    private String score_status;


    public class Scores implements Serializable{
        private int details_version;
        /**
         * Despite its type name, this Choice holds the whole per-dimension breakdown, not one
         * choice score.
         */
        private Choice components;

        private boolean isNull(Components components) {
            return components == null;
        }

        public Choice getComponents() {
            return components;
        }

        /**
         * Adds each non-null dimension of components in this fixed order: content, pronunciation,
         * fluency, form, grammar, spelling, vocab, linguistic, development, choice, pair. This
         * order differs from the order in which Choice declares its fields. For example, if only
         * fluency and content are set, the result is [content, fluency]; if no slot is set, the
         * result is an empty list. components itself must be non-null, or the first getContent
         * call throws NullPointerException. Each call builds a new list, so changing the returned
         * list does not touch Choice.
         */
        public List<Components> getComponentsList() {
            List<Components> list = new ArrayList<>();
            if (!isNull(components.getContent())) list.add(components.getContent());
            if (!isNull(components.getPronunciation())) list.add(components.getPronunciation());
            if (!isNull(components.getFluency())) list.add(components.getFluency());
            if (!isNull(components.getForm())) list.add(components.getForm());
            if (!isNull(components.getGrammar())) list.add(components.getGrammar());
            if (!isNull(components.getSpelling())) list.add(components.getSpelling());
            if (!isNull(components.getVocab())) list.add(components.getVocab());
            if (!isNull(components.getLinguistic())) list.add(components.getLinguistic());
            if (!isNull(components.getDevelopment())) list.add(components.getDevelopment());
            if (!isNull(components.getChoice())) list.add(components.getChoice());
            if (!isNull(components.getPair())) list.add(components.getPair());
            return list;
        }

        public int getDetails_version() {
            return details_version;
        }

        public void setComponents(Choice components) {
            this.components = components;
        }

        public void setDetails_version(int details_version) {
            this.details_version = details_version;
        }
    }

    /**
     * Holds one nullable Components per dimension; a dimension missing from the data stays null
     * and getComponentsList leaves it out.
     */
    public class Choice implements Serializable{
        private Components content;
        private Components pronunciation ;
        private Components fluency;
        private Components grammar ;
        private Components vocab ;
        private Components form ;
        private Components spelling;
        private Components choice ;
        private Components development ;
        private Components pair ;
        private Components linguistic ;

        public Components getContent() {
            return content;
        }

        public Components getPronunciation() {
            return pronunciation;
        }

        public Components getFluency() {
            return fluency;
        }

        public Components getGrammar() {
            return grammar;
        }

        public Components getVocab() {
            return vocab;
        }

        public Components getForm() {
            return form;
        }

        public Components getSpelling() {
            return spelling;
        }

        public Components getChoice() {
            return choice;
        }

        public Components getDevelopment() {
            return development;
        }

        public Components getPair() {
            return pair;
        }

        public Components getLinguistic() {
            return linguistic;
        }

        public void setContent(Components content) {
            this.content = content;
        }

        public void setPronunciation(Components pronunciation) {
            this.pronunciation = pronunciation;
        }

        public void setFluency(Components fluency) {
            this.fluency = fluency;
        }

        public void setGrammar(Components grammar) {
            this.grammar = grammar;
        }

        public void setVocab(Components vocab) {
            this.vocab = vocab;
        }

        public void setForm(Components form) {
            this.form = form;
        }

        public void setSpelling(Components spelling) {
            this.spelling = spelling;
        }

        public void setChoice(Components choice) {
            this.choice = choice;
        }

        public void setDevelopment(Components development) {
            this.development = development;
        }

        public void setPair(Components pair) {
            this.pair = pair;
        }

        public void setLinguistic(Components linguistic) {
            this.linguistic = linguistic;
        }
    }

    /**
     * attributes must be non-null, since every line dereferences it. Each field is copied through
     * its setter, except that score_status is never copied.
     */
    public static final AnserScoreInfo answerToScore(AnswerInfo.Attributes attributes) {
        AnserScoreInfo anserScoreInfo = new AnserScoreInfo();
        anserScoreInfo.setAudio_url(attributes.getAudio_url());
        anserScoreInfo.setId(attributes.getId());
        anserScoreInfo.setScores(attributes.getScores());
        anserScoreInfo.setText(attributes.getText());
        anserScoreInfo.setRich_text(attributes.getRich_text());
        anserScoreInfo.setPlain_max_score(attributes.getPlain_max_score());
        // The ternary unboxes to int, so a null time taken becomes 0 and any other value is kept.
        // For example, null gives getTimetaken() == 0 and 42 stays 42. getTimetaken is called
        // twice on attributes.
        anserScoreInfo.setTimetaken(attributes.getTimetaken() == null ? 0 : attributes.getTimetaken());
        anserScoreInfo.setTotal_score(attributes.getTotal_score());
        anserScoreInfo.setAudio_file_name(attributes.getAudio_file_name());
        anserScoreInfo.setCreated_at(attributes.getCreated_at());
        anserScoreInfo.setModel_class(attributes.getModel_class());
        anserScoreInfo.setModel_id(attributes.getModel_id());
        anserScoreInfo.setScore_details(attributes.getScore_details());
        anserScoreInfo.setUser_id(attributes.getUser_id());
        anserScoreInfo.setAlgo_version_tag(attributes.getAlgo_version_tag());
        return anserScoreInfo;
    }

    public AnswerInfo.AlgoVersionTag getAlgo_version_tag() {
        return algo_version_tag;
    }

    public String getAudio_file_name() {
        return audio_file_name;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public long getId() {
        return id;
    }

    public String getModel_class() {
        return model_class;
    }

    public int getModel_id() {
        return model_id;
    }

    public double getPlain_max_score() {
        return plain_max_score;
    }

    public List<WfdAnswerInfo> getRich_text() {
        return rich_text;
    }

    public ScoreDetailEntity getScore_details() {
        return score_details;
    }

    public String getScore_status() {
        return score_status;
    }

    public Scores getScores() {
        return scores;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns null only if the value was set to null or never set; copies made by answerToScore
     * hold 0 instead.
     */
    public Integer getTimetaken() {
        return timetaken;
    }

    public double getTotal_score() {
        return total_score;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAlgo_version_tag(AnswerInfo.AlgoVersionTag algo_version_tag) {
        this.algo_version_tag = algo_version_tag;
    }

    public void setAudio_file_name(String audio_file_name) {
        this.audio_file_name = audio_file_name;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setModel_class(String model_class) {
        this.model_class = model_class;
    }

    public void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public void setPlain_max_score(double plain_max_score) {
        this.plain_max_score = plain_max_score;
    }

    public void setRich_text(List<WfdAnswerInfo> rich_text) {
        this.rich_text = rich_text;
    }

    public void setScore_details(ScoreDetailEntity score_details) {
        this.score_details = score_details;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    public void setScores(Scores scores) {
        this.scores = scores;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimetaken(Integer timetaken) {
        this.timetaken = timetaken;
    }

    public void setTotal_score(double total_score) {
        this.total_score = total_score;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
