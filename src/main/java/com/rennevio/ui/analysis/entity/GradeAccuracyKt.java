/*
 * Status strings for the grade and accuracy pages. The sample goal payload's show_status uses
 * normal.
 */
package com.rennevio.ui.analysis.entity;

import org.jetbrains.annotations.NotNull;

/**
 * 成绩、准确率页面用的常量
 */
public final class GradeAccuracyKt {

    //status
    @NotNull
    public static final String STATUS_NEED_COMPLETE = "need_complete";//待调整目标

    @NotNull
    public static final String STATUS_NORMAL = "normal";//正常

    @NotNull
    public static final String STATUS_NO_GOAL = "no_goal";//未填写目标
}
