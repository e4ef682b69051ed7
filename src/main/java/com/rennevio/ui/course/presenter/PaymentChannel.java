/*
 * Holds the string constants naming the three payment channels; the class is final and has only
 * these static fields.
 */
package com.rennevio.ui.course.presenter;

import org.jetbrains.annotations.NotNull;

/**
 * 支付渠道
 */
public final class PaymentChannel {
    @NotNull
    public final static String ALIPAY = "alipay";
    @NotNull
    public static final String STRIPE = "stripe";
    @NotNull
    public static final String GOOGLE = "google";

}
