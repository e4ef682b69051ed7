package com.rennevio.weight.textfillinview;

/**
 * One word of a FillBlankView text: its character range, and either a blank (with the number of
 * the blank among all blanks) or a colour code for a scored word: 18 wrong pick, 19 plain, 20 and
 * 21 the correct answer, 22 found, 23 and 24 the mark of a wrong and of a right blank, whose mark
 * text is kept.
 */
public class AnswerRange {
    public int start;
    public int end;
    public int type;
    public boolean isBlank;
    public int optionId = -1;
    public String mark;

    public AnswerRange(int start, int end, int type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    public AnswerRange(int start, int end, boolean isBlank) {
        this.start = start;
        this.end = end;
        this.isBlank = isBlank;
    }

    public AnswerRange(int start, int end, boolean isBlank, int optionId) {
        this(start, end, isBlank);
        this.optionId = optionId;
    }

    public AnswerRange(int start, int end, int type, int optionId, String mark) {
        this(start, end, type);
        this.optionId = optionId;
        this.mark = mark;
    }
}
