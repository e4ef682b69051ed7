/*
 * Holds one response of topic data typed by T: page info, AI score coupon counts, a total count,
 * next and previous numbers, a single item, and twenty lists, one per topic type code. The list
 * field names match codes that QuestionIntentParam.getLearnType switches on, though write_emails,
 * core_swts, core_ssts, respond_situations, ptea_respond_situations and
 * summarize_group_discussions have no list here. Only fib_rd, fib_wr and item use T; every
 * accessor stores or returns its value as given.
 */
package com.rennevio.ui.practice.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class TopicEntity<T> {

    private BasePageInfo page_info;
    /**
     * Null until set; AiCount is a non-static inner class, so an instance needs an enclosing
     * TopicEntity.
     */
    private AiCount ai_score_coupons;
    /**
     * count, next_num and prev_num are Integer, so each reads null when not set and must be
     * checked before unboxing.
     */
    private Integer count;
    private Integer next_num;
    private Integer prev_num;
    /**
     * By getLearnType's mapping these lists split as: read_alouds, retell_lectures,
     * answer_questions, repeat_sentences and describe_images under type_voice; essays and swts
     * under type_write; hiws, wfds, ssts, l_fib, l_hcs, l_mcm, l_mcs and l_smw under type_listen;
     * fib_rd, fib_wr, ro, r_mcs and r_mcm under type_read.
     */
    private List<TopicBean> read_alouds;
    private List<TopicBean> retell_lectures;
    private List<TopicBean> answer_questions;
    private List<TopicBean> repeat_sentences;
    private List<TopicBean> describe_images;
    private List<TopicBean> essays;
    private List<TopicBean> hiws;
    private List<TopicBean> wfds;
    /**
     * Only the two fib lists carry T; the other lists use raw TopicBean, so any type parameter of
     * their elements goes unchecked.
     */
    private List<TopicBean<T>> fib_rd;
    private List<TopicBean<T>> fib_wr;
    private List<TopicBean> r_mcs;
    private List<TopicBean> r_mcm;
    private List<TopicBean> l_smw;
    private List<TopicBean> l_fib;
    private List<TopicBean> l_mcm;
    private List<TopicBean> l_hcs;
    private List<TopicBean> l_mcs;
    private List<TopicBean> ssts;
    private List<TopicBean> ro;
    private List<TopicBean> swts;
    /**
     * A single TopicBean<T> held apart from the lists, also typed by T.
     */
    private TopicBean<T> item;

    public AiCount getAi_score_coupons() {
        return ai_score_coupons;
    }

    public List<TopicBean> getAnswer_questions() {
        return answer_questions;
    }

    public Integer getCount() {
        return count;
    }

    public List<TopicBean> getDescribe_images() {
        return describe_images;
    }

    public List<TopicBean> getEssays() {
        return essays;
    }

    /**
     * Returns the list typed by T, unlike the raw lists returned by the other list getters.
     */
    public List<TopicBean<T>> getFib_rd() {
        return fib_rd;
    }

    public List<TopicBean<T>> getFib_wr() {
        return fib_wr;
    }

    public List<TopicBean> getHiws() {
        return hiws;
    }

    public TopicBean<T> getItem() {
        return item;
    }

    public List<TopicBean> getL_fib() {
        return l_fib;
    }

    public List<TopicBean> getL_hcs() {
        return l_hcs;
    }

    public List<TopicBean> getL_mcm() {
        return l_mcm;
    }

    public List<TopicBean> getL_mcs() {
        return l_mcs;
    }

    public List<TopicBean> getL_smw() {
        return l_smw;
    }

    public Integer getNext_num() {
        return next_num;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public Integer getPrev_num() {
        return prev_num;
    }

    public List<TopicBean> getR_mcm() {
        return r_mcm;
    }

    public List<TopicBean> getR_mcs() {
        return r_mcs;
    }

    public List<TopicBean> getRead_alouds() {
        return read_alouds;
    }

    public List<TopicBean> getRepeat_sentences() {
        return repeat_sentences;
    }

    public List<TopicBean> getRetell_lectures() {
        return retell_lectures;
    }

    public List<TopicBean> getRo() {
        return ro;
    }

    public List<TopicBean> getSsts() {
        return ssts;
    }

    public List<TopicBean> getSwts() {
        return swts;
    }

    public List<TopicBean> getWfds() {
        return wfds;
    }

    public void setAi_score_coupons(AiCount ai_score_coupons) {
        this.ai_score_coupons = ai_score_coupons;
    }

    /**
     * Each list setter keeps the caller's list itself, so later changes to it show through the
     * matching getter.
     */
    public void setAnswer_questions(List<TopicBean> answer_questions) {
        this.answer_questions = answer_questions;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDescribe_images(List<TopicBean> describe_images) {
        this.describe_images = describe_images;
    }

    public void setEssays(List<TopicBean> essays) {
        this.essays = essays;
    }

    public void setFib_rd(List<TopicBean<T>> fib_rd) {
        this.fib_rd = fib_rd;
    }

    public void setFib_wr(List<TopicBean<T>> fib_wr) {
        this.fib_wr = fib_wr;
    }

    public void setHiws(List<TopicBean> hiws) {
        this.hiws = hiws;
    }

    public void setItem(TopicBean<T> item) {
        this.item = item;
    }

    public void setL_fib(List<TopicBean> l_fib) {
        this.l_fib = l_fib;
    }

    public void setL_hcs(List<TopicBean> l_hcs) {
        this.l_hcs = l_hcs;
    }

    public void setL_mcm(List<TopicBean> l_mcm) {
        this.l_mcm = l_mcm;
    }

    public void setL_mcs(List<TopicBean> l_mcs) {
        this.l_mcs = l_mcs;
    }

    public void setL_smw(List<TopicBean> l_smw) {
        this.l_smw = l_smw;
    }

    public void setNext_num(Integer next_num) {
        this.next_num = next_num;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setPrev_num(Integer prev_num) {
        this.prev_num = prev_num;
    }

    public void setR_mcm(List<TopicBean> r_mcm) {
        this.r_mcm = r_mcm;
    }

    public void setR_mcs(List<TopicBean> r_mcs) {
        this.r_mcs = r_mcs;
    }

    public void setRead_alouds(List<TopicBean> read_alouds) {
        this.read_alouds = read_alouds;
    }

    public void setRepeat_sentences(List<TopicBean> repeat_sentences) {
        this.repeat_sentences = repeat_sentences;
    }

    public void setRetell_lectures(List<TopicBean> retell_lectures) {
        this.retell_lectures = retell_lectures;
    }

    public void setRo(List<TopicBean> ro) {
        this.ro = ro;
    }

    public void setSsts(List<TopicBean> ssts) {
        this.ssts = ssts;
    }

    public void setSwts(List<TopicBean> swts) {
        this.swts = swts;
    }

    public void setWfds(List<TopicBean> wfds) {
        this.wfds = wfds;
    }

    /**
     * Same three fields and VIP constant as QuestionVipInfo; the constant is a compile-time
     * String, which a non-static inner class may declare as static.
     */
    public class AiCount {
        public static final String VIP = "Coupon::AiVip";

        private String coupon_type;
        /**
         * Both counts are int and read 0 when never set.
         */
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
