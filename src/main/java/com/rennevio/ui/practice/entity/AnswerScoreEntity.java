/*
 * Holds the result of a scoring request for an answer: a status string, the AI score coupon counts
 * and the scored AnserScoreInfo. WAITING_AI is a status string that can be compared with
 * score_status. The class only stores values and has no logic.
 */
package com.rennevio.ui.practice.entity;

/**
 * 答案的评分实体类
 */

public class AnswerScoreEntity {
    public static final String WAITING_AI = "waiting_ai";
    private String score_status;
    private AiCount ai_score_coupons;
    private AnserScoreInfo answer;


    public AiCount getAi_score_coupons() {
        return ai_score_coupons;
    }

    public AnserScoreInfo getAnswer() {
        return answer;
    }

    public String getScore_status() {
        return score_status;
    }

    public void setAi_score_coupons(AiCount ai_score_coupons) {
        this.ai_score_coupons = ai_score_coupons;
    }

    public void setAnswer(AnserScoreInfo answer) {
        this.answer = answer;
    }

    public void setScore_status(String score_status) {
        this.score_status = score_status;
    }

    /**
     * Non-static inner class holding a coupon type string and two separate int counts, ai_s_count
     * and ai_w_count. Both counts are 0 when not set, and nothing here keeps them from going
     * negative.
     */
    public class AiCount {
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
}
