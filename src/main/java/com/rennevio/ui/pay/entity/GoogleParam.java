package com.rennevio.ui.pay.entity;

/**
 * One line item of a Google Play order (OrderPresenter.createGoogleOrder, which nothing calls).
 */
public class GoogleParam {
}
