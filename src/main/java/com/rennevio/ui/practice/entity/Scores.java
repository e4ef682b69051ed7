/*
 * Plain data holder for a score result: one overall value plus a nested group of three per-aspect
 * values (content, fluency, pronunciation), each typed as Components and read or replaced through
 * getters and setters.
 */
package com.rennevio.ui.practice.entity;

public class Scores {
    private CommentEntity components;
    private Components overall;

    public Components getOverall() {
        return overall;
    }

    public void setOverall(Components overall) {
        this.overall = overall;
    }

    public CommentEntity getComponents() {
        return components;
    }

    public void setComponents(CommentEntity components) {
        this.components = components;
    }

    /**
     * Declared as a non-static inner class, so an instance can only be created against an existing
     * Scores object, for example scores.new CommentEntity().
     */
    public class CommentEntity {
        private Components content;
        private Components fluency;
        private Components pronunciation;

        public Components getContent() {
            return content;
        }

        public void setContent(Components content) {
            this.content = content;
        }

        public Components getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(Components pronunciation) {
            this.pronunciation = pronunciation;
        }

        public Components getFluency() {
            return fluency;
        }

        public void setFluency(Components fluency) {
            this.fluency = fluency;
        }

    }
}
