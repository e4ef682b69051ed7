/*
 * Holds five non-null string constants naming type values: delete, insert, replace, unchanged and
 * need_conjunction.
 */
package com.rennevio.ui.practice.entity;

/**
 * A final class with only static constants, read through the class name rather than an instance.
 */
public final class ScoreSuggestKt {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TYPE_DELETE = "delete";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TYPE_INSERT = "insert";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TYPE_REPLACE = "replace";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TYPE_UNCHANGED = "unchanged";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String TYPE_NEED_CONJUNCTION = "need_conjunction";
}
