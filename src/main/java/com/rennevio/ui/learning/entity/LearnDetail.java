package com.rennevio.ui.learning.entity;

import java.util.List;

/**
 * One group of a learn-info page: its title and the articles, videos or lessons it lists.
 */
public class LearnDetail {
    private String title;
    private List<LearnItem> items;

    public String getTitle() {
        return title;
    }

    public List<LearnItem> getItems() {
        return items;
    }
}
