/*
 * String constants for homework review results, evaluation and question-and-answer kinds. Most
 * values are lowercase snake_case, but SHADOWING_ANSWER is ShadowingAnswer, so comparisons must
 * match case exactly.
 */
package com.rennevio.ui.course.entity;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final class HomeWorkQuesKt {
  @NotNull
  public static final String EVALUATION = "evaluation";
  /** 修改状态, 达标 */
  @NotNull
  public static final String WORK_STATUS_MET = "met";
  /** 修改状态, 不达标 */
  @NotNull
  public static final String WORK_STATUS_NOT_MET = "not_met";
  /** 修改状态, 需要重做 */
  @NotNull
  public static final String WORK_STATUS_NEED_REWORK = "need_rework";
  /** 答疑,提问类型 */
  @NotNull
  public static final String ISSUE_QUESTION = "issue_question";
  /** 答疑,老师回复 */
  @NotNull
  public static final String ISSUE_ANSWER = "issue_answer";

  @NotNull
  public static final String SHADOWING_ANSWER = "ShadowingAnswer";
}
