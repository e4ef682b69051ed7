/*
 * Keeps one PracticeMenu per practice question type. Each type has its own field, a plain getter
 * and a plain setter, and there is no other logic. Every field name is spelled exactly like one of
 * the type-key values in PracticeMenu, for example read_alouds matches READ_ALOUDS and
 * ptea_respond_situations matches PTEA_RTS, so a key string and its field can be paired by name.
 * No field is set at construction, so each one stays null until its setter is called, and no
 * getter supplies a default in its place.
 */
package com.rennevio.ui.practice.entity;

public class PracticeEntity {

    /**
     * Fields are sorted by the ASCII order of their names, which is why r_mcm and r_mcs come
     * before read_alouds. To add a question type, add a field, a getter and a setter here, plus a
     * key in PracticeMenu spelled the same way.
     */
    private PracticeMenu answer_questions;
    private PracticeMenu core_ssts;
    /**
     * core_ssts and core_swts are separate from ssts and swts. Each holds its own PracticeMenu, so
     * setting one field of a pair leaves the other unchanged.
     */
    private PracticeMenu core_swts;
    private PracticeMenu describe_images;
    private PracticeMenu essays;
    private PracticeMenu fib_rd;
    private PracticeMenu fib_wr;
    private PracticeMenu hiws;
    private PracticeMenu l_fib;
    private PracticeMenu l_hcs;
    private PracticeMenu l_mcm;
    private PracticeMenu l_mcs;
    private PracticeMenu l_smw;
    /**
     * ptea_respond_situations and summarize_group_discussions are spelled like the values of
     * PracticeMenu.PTEA_RTS and PracticeMenu.PTEA_SGD, not like those constant names.
     */
    private PracticeMenu ptea_respond_situations;
    private PracticeMenu r_mcm;
    private PracticeMenu r_mcs;
    private PracticeMenu read_alouds;
    private PracticeMenu repeat_sentences;
    private PracticeMenu respond_situations;
    private PracticeMenu retell_lectures;
    private PracticeMenu ro;
    private PracticeMenu ssts;
    private PracticeMenu summarize_group_discussions;
    private PracticeMenu swts;
    private PracticeMenu wfds;
    private PracticeMenu write_emails;

    /**
     * Every getter returns the stored reference itself. Changing the returned PracticeMenu changes
     * the one held here, and a type whose setter was never called gives null.
     */
    public PracticeMenu getAnswer_questions() {
        return answer_questions;
    }

    public PracticeMenu getCore_ssts() {
        return core_ssts;
    }

    public PracticeMenu getCore_swts() {
        return core_swts;
    }

    public PracticeMenu getDescribe_images() {
        return describe_images;
    }

    public PracticeMenu getEssays() {
        return essays;
    }

    public PracticeMenu getFib_rd() {
        return fib_rd;
    }

    public PracticeMenu getFib_wr() {
        return fib_wr;
    }

    public PracticeMenu getHiws() {
        return hiws;
    }

    public PracticeMenu getL_fib() {
        return l_fib;
    }

    public PracticeMenu getL_hcs() {
        return l_hcs;
    }

    public PracticeMenu getL_mcm() {
        return l_mcm;
    }

    public PracticeMenu getL_mcs() {
        return l_mcs;
    }

    public PracticeMenu getL_smw() {
        return l_smw;
    }

    public PracticeMenu getPtea_respond_situations() {
        return ptea_respond_situations;
    }

    public PracticeMenu getR_mcm() {
        return r_mcm;
    }

    public PracticeMenu getR_mcs() {
        return r_mcs;
    }

    public PracticeMenu getRead_alouds() {
        return read_alouds;
    }

    public PracticeMenu getRepeat_sentences() {
        return repeat_sentences;
    }

    public PracticeMenu getRespond_situations() {
        return respond_situations;
    }

    public PracticeMenu getRetell_lectures() {
        return retell_lectures;
    }

    /**
     * ro is the shortest name and matches PracticeMenu.RO. Its accessors are getRo and setRo
     * because accessor names capitalise only the first letter of the field and keep any
     * underscores, as in getL_fib.
     */
    public PracticeMenu getRo() {
        return ro;
    }

    public PracticeMenu getSsts() {
        return ssts;
    }

    public PracticeMenu getSummarize_group_discussions() {
        return summarize_group_discussions;
    }

    public PracticeMenu getSwts() {
        return swts;
    }

    public PracticeMenu getWfds() {
        return wfds;
    }

    public PracticeMenu getWrite_emails() {
        return write_emails;
    }

    /**
     * Every setter stores its argument as given, null included, with no check. It replaces only
     * the PracticeMenu for its own type.
     */
    public void setAnswer_questions(PracticeMenu answer_questions) {
        this.answer_questions = answer_questions;
    }

    public void setCore_ssts(PracticeMenu core_ssts) {
        this.core_ssts = core_ssts;
    }

    public void setCore_swts(PracticeMenu core_swts) {
        this.core_swts = core_swts;
    }

    public void setDescribe_images(PracticeMenu describe_images) {
        this.describe_images = describe_images;
    }

    public void setEssays(PracticeMenu essays) {
        this.essays = essays;
    }

    public void setFib_rd(PracticeMenu fib_rd) {
        this.fib_rd = fib_rd;
    }

    public void setFib_wr(PracticeMenu fib_wr) {
        this.fib_wr = fib_wr;
    }

    public void setHiws(PracticeMenu hiws) {
        this.hiws = hiws;
    }

    public void setL_fib(PracticeMenu l_fib) {
        this.l_fib = l_fib;
    }

    public void setL_hcs(PracticeMenu l_hcs) {
        this.l_hcs = l_hcs;
    }

    public void setL_mcm(PracticeMenu l_mcm) {
        this.l_mcm = l_mcm;
    }

    public void setL_mcs(PracticeMenu l_mcs) {
        this.l_mcs = l_mcs;
    }

    public void setL_smw(PracticeMenu l_smw) {
        this.l_smw = l_smw;
    }

    public void setPtea_respond_situations(PracticeMenu ptea_respond_situations) {
        this.ptea_respond_situations = ptea_respond_situations;
    }

    public void setR_mcm(PracticeMenu r_mcm) {
        this.r_mcm = r_mcm;
    }

    public void setR_mcs(PracticeMenu r_mcs) {
        this.r_mcs = r_mcs;
    }

    public void setRead_alouds(PracticeMenu read_alouds) {
        this.read_alouds = read_alouds;
    }

    public void setRepeat_sentences(PracticeMenu repeat_sentences) {
        this.repeat_sentences = repeat_sentences;
    }

    /**
     * respond_situations is a different field from ptea_respond_situations, and the two setters
     * write to different fields.
     */
    public void setRespond_situations(PracticeMenu respond_situations) {
        this.respond_situations = respond_situations;
    }

    public void setRetell_lectures(PracticeMenu retell_lectures) {
        this.retell_lectures = retell_lectures;
    }

    public void setRo(PracticeMenu ro) {
        this.ro = ro;
    }

    public void setSsts(PracticeMenu ssts) {
        this.ssts = ssts;
    }

    public void setSummarize_group_discussions(PracticeMenu summarize_group_discussions) {
        this.summarize_group_discussions = summarize_group_discussions;
    }

    public void setSwts(PracticeMenu swts) {
        this.swts = swts;
    }

    public void setWfds(PracticeMenu wfds) {
        this.wfds = wfds;
    }

    public void setWrite_emails(PracticeMenu write_emails) {
        this.write_emails = write_emails;
    }
}
