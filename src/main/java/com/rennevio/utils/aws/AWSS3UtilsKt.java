/*
 * Holds shared string constants: a log tag and the standard and .cn AWS domain suffixes.
 */
package com.rennevio.utils.aws;

import org.jetbrains.annotations.NotNull;

public final class AWSS3UtilsKt {
   @NotNull
   public static final String TAG = "AWSS3Utils";
   @NotNull
   public static final String AMAZONAWS = "amazonaws.com";
   @NotNull
   public static final String AMAZONAWS_CN = "amazonaws.com.cn";
}
