/*
 * Holds one shared string constant, STATUS_BUY, for the buy status change.
 */
package com.rennevio.ui.course.entity;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
/** 修改状态, buy购买 */
public final class CourseEventKt {
  @NotNull public static final String STATUS_BUY = "status_buy";
}
