/*
 * Callback contract that passes a non-null AccountsInfo to the code handling a click.
 */
package com.rennevio.weight.pupwindow.adapter;

import com.branelix.base.AccountsInfo;

import org.jetbrains.annotations.NotNull;

public interface ItemClickListener {
    public void clickListener(@NotNull AccountsInfo accountsInfo);
}
