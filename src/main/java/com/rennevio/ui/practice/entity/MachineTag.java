/*
 * Holds per-type question data in 27 QuesInfo fields. Each QuesInfo carries a name, a type string,
 * a selection flag, an info text, a section and a count. Four group methods (getLinten, getReads,
 * getSpeack, getWrite) copy the non-null fields into a new list, each in a fixed order. Together
 * they cover every field except question. The lists hold the same QuesInfo objects as the fields,
 * so calling setSelected or setCount on a list element changes the tag itself. QuesInfo is a
 * non-static inner class, so each instance is bound to an enclosing MachineTag and is serialized
 * along with it.
 */
package com.rennevio.ui.practice.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MachineTag implements Serializable {

    /**
     * Non-static inner class, so it must be created through an existing MachineTag (tag.new
     * QuesInfo(...)). It keeps a hidden reference to that tag, which is also written when the
     * object is serialized.
     */
    public class QuesInfo implements Serializable {

        /**
         * The four type constants are plain strings. Nothing inside QuesInfo compares type against
         * them, so type may hold any value passed to the constructor or setType.
         */
        public static final String SPEAKING = "speaking";//口语

        public static final String READING = "reading";//阅读

        public static final String LISTENING = "listening";//听力

        public static final String WRITING = "writing";//写作

        private String short_name;
        private String type;
        /**
         * Starts false and becomes true in the constructor only when content equals type;
         * setSelected can change it afterwards.
         */
        private boolean isSelected = false;
        private String info;//信息
        private String section;//部分
        /**
         * Set to -1 by the constructor and changed only through setCount, so -1 means no count has
         * been assigned yet.
         */
        private int count;//剩余题目数量

        /**
         * Sets the name and type, then decides the initial selection. For example, type "reading"
         * with content "reading" gives isSelected true, while content "writing" leaves it false.
         * info and section stay null until their setters run.
         */
        public QuesInfo(String short_name, String type, String content) {
            this.short_name = short_name;
            this.type = type;
            // content is dereferenced here, so a null content throws NullPointerException. A null
            // type with non-null content simply leaves the item unselected.
            if (content.equals(type)) {
                isSelected = true;
            }
            // Overrides the default of 0 so that an unassigned count can be told apart from a real
            // count of zero.
            count = -1;
        }

        public int getCount() {
            return count;
        }

        public String getInfo() {
            // Both null and "" return "", so callers never receive null from this getter.
            if (TextUtils.isEmpty(info)) {
                return "";
            }
            return info.replace("\u2028", "\n");
        }

        public String getSection() {
            return section;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getType() {
            return type;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    /**
     * answer_questions : QuesInfo
     * core_ssts : QuesInfo
     * core_swts : QuesInfo
     * describe_images : QuesInfo
     * essays : QuesInfo
     * fib_rd : QuesInfo
     * fib_wr : QuesInfo
     * hiws : QuesInfo
     * l_fib : QuesInfo
     * l_hcs : QuesInfo
     * l_mcm : QuesInfo
     * l_mcs : QuesInfo
     * l_smw : QuesInfo
     * ptea_respond_situations : QuesInfo
     * question : QuesInfo
     * r_mcm : QuesInfo
     * r_mcs : QuesInfo
     * read_alouds : QuesInfo
     * repeat_sentences : QuesInfo
     * respond_situations : QuesInfo
     * retell_lectures : QuesInfo
     * ro : QuesInfo
     * ssts : QuesInfo
     * summarize_group_discussions : QuesInfo
     * swts : QuesInfo
     * wfds : QuesInfo
     * write_emails : QuesInfo
     */

    private QuesInfo answer_questions;
    /**
     * Any of these fields may be null. Each group method skips nulls, so a missing type simply
     * drops out of its list.
     */
    private QuesInfo core_ssts;
    private QuesInfo core_swts;
    private QuesInfo describe_images;
    private QuesInfo essays;
    private QuesInfo fib_rd;
    private QuesInfo fib_wr;
    private QuesInfo hiws;
    private QuesInfo l_fib;
    private QuesInfo l_hcs;
    private QuesInfo l_mcm;
    private QuesInfo l_mcs;
    private QuesInfo l_smw;
    private QuesInfo ptea_respond_situations;
    /**
     * The only field that none of the four group methods collects; it is reachable only through
     * getQuestion.
     */
    private QuesInfo question;
    private QuesInfo r_mcm;
    private QuesInfo r_mcs;
    private QuesInfo read_alouds;
    private QuesInfo repeat_sentences;
    private QuesInfo respond_situations;
    private QuesInfo retell_lectures;
    private QuesInfo ro;
    private QuesInfo ssts;
    private QuesInfo summarize_group_discussions;
    private QuesInfo swts;
    private QuesInfo wfds;
    private QuesInfo write_emails;

    public QuesInfo getAnswer_questions() {
        return answer_questions;
    }

    public QuesInfo getCore_ssts() {
        return core_ssts;
    }

    public QuesInfo getCore_swts() {
        return core_swts;
    }

    public QuesInfo getDescribe_images() {
        return describe_images;
    }

    public QuesInfo getEssays() {
        return essays;
    }

    public QuesInfo getFib_rd() {
        return fib_rd;
    }

    public QuesInfo getFib_wr() {
        return fib_wr;
    }

    public QuesInfo getHiws() {
        return hiws;
    }

    public QuesInfo getL_fib() {
        return l_fib;
    }

    public QuesInfo getL_hcs() {
        return l_hcs;
    }

    public QuesInfo getL_mcm() {
        return l_mcm;
    }

    public QuesInfo getL_mcs() {
        return l_mcs;
    }

    public QuesInfo getL_smw() {
        return l_smw;
    }

    /**
     * Builds a new list on each call from up to nine fields, in this order: ssts, core_ssts,
     * l_mcm, l_fib, l_hcs, l_mcs, l_smw, hiws, wfds. If only ssts and wfds are set, the result is
     * [ssts, wfds]. If all are null, an empty list is returned, never null.
     */
    public ArrayList<QuesInfo> getLinten() {
        ArrayList<QuesInfo> arrayList = new ArrayList<>();
        // Each field is checked before adding, so the list never contains null elements and its
        // size equals the number of set fields.
        if (ssts != null) {
            arrayList.add(ssts);
        }
        if (core_ssts != null) {
            arrayList.add(core_ssts);
        }
        if (l_mcm != null) {
            arrayList.add(l_mcm);
        }
        if (l_fib != null) {
            arrayList.add(l_fib);
        }
        if (l_hcs != null) {
            arrayList.add(l_hcs);
        }
        if (l_mcs != null) {
            arrayList.add(l_mcs);
        }
        if (l_smw != null) {
            arrayList.add(l_smw);
        }
        if (hiws != null) {
            arrayList.add(hiws);
        }
        if (wfds != null) {
            arrayList.add(wfds);
        }
        return arrayList;
    }

    public QuesInfo getPtea_respond_situations() {
        return ptea_respond_situations;
    }

    public QuesInfo getQuestion() {
        return question;
    }

    public QuesInfo getR_mcm() {
        return r_mcm;
    }

    public QuesInfo getR_mcs() {
        return r_mcs;
    }

    public QuesInfo getRead_alouds() {
        return read_alouds;
    }

    /**
     * Collects up to five fields in this order: fib_wr, r_mcm, ro, fib_rd, r_mcs. Adding to or
     * removing from the returned list does not affect the tag, but changing an element does.
     */
    public ArrayList<QuesInfo> getReads() {
        ArrayList<QuesInfo> arrayList = new ArrayList<>();
        if (fib_wr != null) {
            arrayList.add(fib_wr);
        }
        if (r_mcm != null) {
            arrayList.add(r_mcm);
        }
        if (ro != null) {
            arrayList.add(ro);
        }
        if (fib_rd != null) {
            arrayList.add(fib_rd);
        }
        if (r_mcs != null) {
            arrayList.add(r_mcs);
        }
        return arrayList;
    }

    public QuesInfo getRepeat_sentences() {
        return repeat_sentences;
    }

    public QuesInfo getRespond_situations() {
        return respond_situations;
    }

    public QuesInfo getRetell_lectures() {
        return retell_lectures;
    }

    public QuesInfo getRo() {
        return ro;
    }

    /**
     * Collects up to eight fields in this order: read_alouds, repeat_sentences, describe_images,
     * retell_lectures, answer_questions, summarize_group_discussions, ptea_respond_situations,
     * respond_situations. Unset fields are skipped, so an element's position depends on which
     * earlier fields are present.
     */
    public ArrayList<QuesInfo> getSpeack() {
        ArrayList<QuesInfo> arrayList = new ArrayList<>();
        if (read_alouds != null) {
            arrayList.add(read_alouds);
        }
        if (repeat_sentences != null) {
            arrayList.add(repeat_sentences);
        }
        if (describe_images != null) {
            arrayList.add(describe_images);
        }
        if (retell_lectures != null) {
            arrayList.add(retell_lectures);
        }
        if (answer_questions != null) {
            arrayList.add(answer_questions);
        }
        if (summarize_group_discussions != null) {
            arrayList.add(summarize_group_discussions);
        }
        if (ptea_respond_situations != null) {
            arrayList.add(ptea_respond_situations);
        }
        if (respond_situations != null) {
            arrayList.add(respond_situations);
        }
        return arrayList;
    }

    public QuesInfo getSsts() {
        return ssts;
    }

    public QuesInfo getSummarize_group_discussions() {
        return summarize_group_discussions;
    }

    public QuesInfo getSwts() {
        return swts;
    }

    public QuesInfo getWfds() {
        return wfds;
    }

    /**
     * Collects up to four fields in this order: swts, essays, core_swts, write_emails. With only
     * essays and write_emails set, the list is [essays, write_emails].
     */
    public ArrayList<QuesInfo> getWrite() {
        ArrayList<QuesInfo> arrayList = new ArrayList<>();
        if (swts != null) {
            arrayList.add(swts);
        }
        if (essays != null) {
            arrayList.add(essays);
        }
        if (core_swts != null) {
            arrayList.add(core_swts);
        }
        if (write_emails != null) {
            arrayList.add(write_emails);
        }
        return arrayList;
    }

    public QuesInfo getWrite_emails() {
        return write_emails;
    }

    /**
     * Every setter stores its argument directly. Passing null removes that type from its group
     * list the next time the list is built.
     */
    public void setAnswer_questions(QuesInfo answer_questions) {
        this.answer_questions = answer_questions;
    }

    public void setCore_ssts(QuesInfo core_ssts) {
        this.core_ssts = core_ssts;
    }

    public void setCore_swts(QuesInfo core_swts) {
        this.core_swts = core_swts;
    }

    public void setDescribe_images(QuesInfo describe_images) {
        this.describe_images = describe_images;
    }

    public void setEssays(QuesInfo essays) {
        this.essays = essays;
    }

    public void setFib_rd(QuesInfo fib_rd) {
        this.fib_rd = fib_rd;
    }

    public void setFib_wr(QuesInfo fib_wr) {
        this.fib_wr = fib_wr;
    }

    public void setHiws(QuesInfo hiws) {
        this.hiws = hiws;
    }

    public void setL_fib(QuesInfo l_fib) {
        this.l_fib = l_fib;
    }

    public void setL_hcs(QuesInfo l_hcs) {
        this.l_hcs = l_hcs;
    }

    public void setL_mcm(QuesInfo l_mcm) {
        this.l_mcm = l_mcm;
    }

    public void setL_mcs(QuesInfo l_mcs) {
        this.l_mcs = l_mcs;
    }

    public void setL_smw(QuesInfo l_smw) {
        this.l_smw = l_smw;
    }

    public void setPtea_respond_situations(QuesInfo ptea_respond_situations) {
        this.ptea_respond_situations = ptea_respond_situations;
    }

    public void setQuestion(QuesInfo question) {
        this.question = question;
    }

    public void setR_mcm(QuesInfo r_mcm) {
        this.r_mcm = r_mcm;
    }

    public void setR_mcs(QuesInfo r_mcs) {
        this.r_mcs = r_mcs;
    }

    public void setRead_alouds(QuesInfo read_alouds) {
        this.read_alouds = read_alouds;
    }

    public void setRepeat_sentences(QuesInfo repeat_sentences) {
        this.repeat_sentences = repeat_sentences;
    }

    public void setRespond_situations(QuesInfo respond_situations) {
        this.respond_situations = respond_situations;
    }

    public void setRetell_lectures(QuesInfo retell_lectures) {
        this.retell_lectures = retell_lectures;
    }

    public void setRo(QuesInfo ro) {
        this.ro = ro;
    }

    public void setSsts(QuesInfo ssts) {
        this.ssts = ssts;
    }

    public void setSummarize_group_discussions(QuesInfo summarize_group_discussions) {
        this.summarize_group_discussions = summarize_group_discussions;
    }

    public void setSwts(QuesInfo swts) {
        this.swts = swts;
    }

    public void setWfds(QuesInfo wfds) {
        this.wfds = wfds;
    }

    public void setWrite_emails(QuesInfo write_emails) {
        this.write_emails = write_emails;
    }
}
