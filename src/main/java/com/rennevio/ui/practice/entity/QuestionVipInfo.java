/*
 * Holds a coupon type and two int counts, ai_s_count and ai_w_count, which read 0 until set;
 * TopicEntity.AiCount has the same fields and constant.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class QuestionVipInfo implements Serializable {
    /**
     * Compare it with getCoupon_type() using equals, since coupon_type is a String.
     */
    public static final String VIP="Coupon::AiVip";
    private String coupon_type;
    private int ai_s_count;
    private int ai_w_count;

    public int getAi_s_count() {
        return ai_s_count;
    }

    public int getAi_w_count() {
        return ai_w_count;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setAi_s_count(int ai_s_count) {
        this.ai_s_count = ai_s_count;
    }

    public void setAi_w_count(int ai_w_count) {
        this.ai_w_count = ai_w_count;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }
}
