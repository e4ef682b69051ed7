/*
 * Collects string keys for intent extras about a course, its detail, its source, a recommended
 * class, a recording's id and title, and the current tab, plus the int constant DEFAULT_SOURCE.
 * Each key's value matches its name.
 */
package com.rennevio.ui.course.view.activity;

import org.jetbrains.annotations.NotNull;

public final class CourseExtras {
    @NotNull
    public static final String EXTRA_COURSE_ID = "COURSE_ID";
    @NotNull
    public static final String EXTRA_COURSE_DETAIL = "COURSE_DETAIL";
    public static final int DEFAULT_SOURCE = 1;
    @NotNull
    public static final String EXTRA_COURSE_FROM = "COURSE_FROM";
    @NotNull
    public static final String EXTRA_RECOMMEND_CLASS = "RECOMMEND_CLASS";
    @NotNull
    public static final String EXTRA_RECORDING_ID = "RECORDING_ID";
    @NotNull
    public static final String EXTRA_RECORDING_TITLE = "RECORDING_TITLE";
    @NotNull
    public static final String EXTRA_CURRENT_TAB = "CURRENT_TAB";
}
