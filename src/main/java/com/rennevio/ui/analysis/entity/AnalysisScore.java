package com.rennevio.ui.analysis.entity;

/**
 * One row of a report's advice: type "header" shows the title alone, "paragraph" the title, the
 * content and a bar in color (a #RRGGBB string).
 */
public class AnalysisScore {

    private String type;
    private String title;
    private String content;
    private String color;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }
}
