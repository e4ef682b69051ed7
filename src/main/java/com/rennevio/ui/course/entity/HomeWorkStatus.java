/*
 * Lists the homework and question states, each pairing a status string with the string, color and
 * icon resources used to show it. Colors and icons always go together: color_ffaa00 with the y
 * icon for waiting states, color_red_1 with the r icon for rework and cancellation, and
 * color_green_nodark with the g icon for a completed review.
 */
package com.rennevio.ui.course.entity;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.rennevio.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HomeWorkStatus {
  /** 待提交 */
  STATUS_PENDING_SUBMISSION("pending_submission", R.string.tv_homework_wait_submmit, R.color.color_ffaa00, R.drawable.ic_homework_y),

  /** 待批改 */
  STATUS_PENDING_REVIEW("pending_review", R.string.tv_homework_wait_review, R.color.color_ffaa00, R.drawable.ic_homework_y),

  /** 待重做 */
  STATUS_REWORK_REQUIRED("rework_required", R.string.tv_homework_need_redo, R.color.color_red_1, R.drawable.ic_homework_r),

  /** 重做后待批改 */
  STATUS_PENDING_REWORK_REVIEW("pending_rework_review", R.string.tv_homework_redo_wait_review, R.color.color_ffaa00, R.drawable.ic_homework_y),

  /** 批改中 */
  STATUS_UNDER_REVIEW("under_review", R.string.tv_homework_reviewing, R.color.color_ffaa00, R.drawable.ic_homework_y),

  /** 批改完成 */
  STATUS_REVIEW_COMPLETED("review_completed", R.string.tv_homework_review_finish, R.color.color_green_nodark, R.drawable.ic_homework_g),

  /** 待回复 */
  STATUS_PENDING_ISSUE_REPLY("pending_issue_reply", R.string.tv_issues_waiting_replay, R.color.color_ffaa00, R.drawable.ic_homework_y),

  /** 已取消 */
  STATUS_CANCELLED("cancelled", R.string.tv_you_have_canceled, R.color.color_red_1, R.drawable.ic_homework_r),

  /** 完成但已取消 */
  STATUS_COMPLETED_WITH_CANCELLED("completed_with_cancelled", R.string.tv_finish_but_cancel, R.color.color_red_1, R.drawable.ic_homework_r);

  /**
   * Built once from values(), which copies the array on each call, so getEntries hands out the
   * same read-only list every time.
   */
  private static final EnumEntries<HomeWorkStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

  /**
   * Text value that identifies the state, for example pending_review.
   */
  private final String status;

  @StringRes
  private final int title;

  @ColorRes
  private final int textColor;

  @DrawableRes
  private final int icon;

  /**
   * The three int arguments are resource ids, not literal colors or text; resolve them through
   * Resources before display.
   */
  HomeWorkStatus(String status, @StringRes int title,@ColorRes int textColor,@DrawableRes int icon) {
    this.status = status;
    this.title = title;
    this.textColor = textColor;
    this.icon = icon;
  }

  @NotNull public static EnumEntries<HomeWorkStatus> getEntries() {
    return $ENTRIES;
  }

  public final int getIcon() {
    return icon;
  }

  @NotNull public final String getStatus() {
    return status;
  }

  public final int getTextColor() {
    return textColor;
  }

  public final int getTitle() {
    return title;
  }
}
