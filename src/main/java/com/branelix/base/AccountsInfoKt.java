/*
 * Holds two int status constants: STATUS_GOT is 0 and STATUS_NEVER_GOT is 1.
 */
package com.branelix.base;

public final class AccountsInfoKt {
    public static final int STATUS_NEVER_GOT = 1;
    public static final int STATUS_GOT = 0;
}
