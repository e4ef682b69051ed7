/*
 * Mutable holder for one account entry: the account name, VIP status, an update timestamp, the
 * isWechat flag and the isLast flag. Every field except isWechat has a setter and can change after
 * construction; isWechat is final and is fixed by the constructor.
 */
package com.branelix.base;

import org.jetbrains.annotations.Nullable;

public final class AccountsInfo {
    /**
     * Null is allowed here, through both the constructor and the setter.
     */
    @Nullable
    private String account;
    private boolean isVip;
    private long updateTime;
    private final boolean isWechat;//若为true，则为微信账号

    private boolean isLast;

    public AccountsInfo(@Nullable String account, boolean isVip, long updateTime, boolean isWechat, boolean isLast) {
        this.account = account;
        this.isVip = isVip;
        this.updateTime = updateTime;
        this.isWechat = isWechat;
        this.isLast = isLast;
    }

    @Nullable
    public final String getAccount() {
        return account;
    }

    public final void setAccount(@Nullable String account) {
        this.account = account;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final boolean isLast() {
        return isLast;
    }

    public final void setLast(boolean last) {
        isLast = last;
    }

    public final boolean isVip() {
        return isVip;
    }

    public final void setVip(boolean vip) {
        isVip = vip;
    }

    public final boolean isWechat() {
        return isWechat;
    }
}
