/*
 * String constants naming homework types and attachment file types. WORK_OTHER and FILE_OTHER both
 * equal other, so the value alone cannot tell which group it came from.
 */
package com.rennevio.ui.course.entity;

import org.jetbrains.annotations.NotNull;

public final class HomeWorkParamKt {
  /** 作业类型,普通作业 */
   @NotNull
   public static final String WORK_NORMAL = "normal";
   /** 作业类型,问题提问 */
   @NotNull
   public static final  String WORK_ASK = "question_to_teacher";
   /** 作业类型,其他 */
   @NotNull
    public static final String WORK_OTHER = "other";
   /** 文件类型*/
   @NotNull
    public static final String FILE_AUDIO = "audio";
   @NotNull
   public static final String FILE_IMAGE = "image";
   @NotNull
    public static final String FILE_OTHER = "other";
}
