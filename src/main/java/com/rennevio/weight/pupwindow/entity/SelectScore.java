/*
 * Mutable holder for six int values, one per score level from 1 to 6. The constructor sets all six
 * at once, and each can then be read or replaced on its own. No value is checked, so negative
 * numbers or any other int are kept as given.
 */
package com.rennevio.weight.pupwindow.entity;

public class SelectScore {
    private int firstScore; // 1分
    private int secondScore; // 2分
    private int thirdScore; // 3分
    private int fourthScore; // 4分
    private int fifthScore; // 5分
    private int sixthScore; // 6分

    /**
     * Arguments map in order to levels 1 through 6. Because all six are plain ints, passing them
     * out of order silently swaps levels without any error.
     */
    public SelectScore(int firstScore, int secondScore, int thirdScore, int fourthScore, int fifthScore, int sixthScore) {
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.thirdScore = thirdScore;
        this.fourthScore = fourthScore;
        this.fifthScore = fifthScore;
        this.sixthScore = sixthScore;
    }

    /**
     * Accessors are ordered alphabetically, not by level, so the fifth-level getter comes first.
     */
    public int getFifthScore() {
        return fifthScore;
    }

    public int getFirstScore() {
        return firstScore;
    }

    public int getFourthScore() {
        return fourthScore;
    }

    public int getSecondScore() {
        return secondScore;
    }

    public int getSixthScore() {
        return sixthScore;
    }

    public int getThirdScore() {
        return thirdScore;
    }

    public void setFifthScore(int fifthScore) {
        this.fifthScore = fifthScore;
    }

    public void setFirstScore(int firstScore) {
        this.firstScore = firstScore;
    }

    public void setFourthScore(int fourthScore) {
        this.fourthScore = fourthScore;
    }

    public void setSecondScore(int secondScore) {
        this.secondScore = secondScore;
    }

    public void setSixthScore(int sixthScore) {
        this.sixthScore = sixthScore;
    }

    public void setThirdScore(int thirdScore) {
        this.thirdScore = thirdScore;
    }
}
