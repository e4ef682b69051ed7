package com.rennevio.weight.pupwindow;

import org.jetbrains.annotations.NotNull;

/**
 * 认证账号弹窗
 */

public final class VerifyAccountPopupWindowKt {
    /**
     * 团队
     */
    @NotNull
    public static final String TYPE_TEAM = "TYPE_TEAM";
    /**
     * 答疑
     */
    @NotNull
    public static final String TYPE_ANSWER = "TYPE_ANSWER";
}
