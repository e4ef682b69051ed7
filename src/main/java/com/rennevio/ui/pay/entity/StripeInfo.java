package com.rennevio.ui.pay.entity;

/**
 * The payment provider's settings: the Stripe publishable key.
 */
public class StripeInfo {
    private String api_key;

    public String getApi_key() {
        return api_key;
    }
}
