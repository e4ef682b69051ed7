/*
 * Holds the string keys for the practice-detail page: practice states, how practice accuracy
 * compares with zero, and the no-mock-record and archived cases.
 */
package com.rennevio.ui.analysis.entity;

import org.jetbrains.annotations.NotNull;

/**
 * 练习详情页面使用的常量
 */
public final class AccDetailKt {

    @NotNull
    public static final String PRACTICED_ENOUGH = "practiced_enough";

    @NotNull
    public static final String DIFF_GREATER_THAN_ZERO = "diff_greater_than_zero";//练习精准度＞0

    @NotNull
    public static final String DIFF_LESS_THAN_ZERO = "diff_less_than_zero";//练习精准度＜0

    @NotNull
    public static final String DIFF_EQUALS_ZERO = "diff_equals_zero";//练习精准度=0

    @NotNull
    public static final String NO_MOCK_RECORD = "no_mock_record";//暂无考试记录

    /**
     * Like the other keys, a compile-time constant, so callers inline its value when they compile.
     */
    @NotNull
    public static final String ARCHIVED_TARGET = "archived_target";

}
