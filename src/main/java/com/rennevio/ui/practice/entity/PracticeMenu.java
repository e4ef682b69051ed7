/*
 * Describes one practice menu entry and also collects the string keys and display titles for
 * question types. The constants form three groups: mode keys (practice, prediction, mixed), type
 * keys whose spelling matches the field names in PracticeEntity, and FULL_ and SHORT_ title
 * strings. An instance holds a title, a type key, an int image value, an optional time string, an
 * optional text colour and some counters. isSpeakingQuestion classifies a type key without needing
 * an instance. The shorter constructors chain into longer ones and pass null for any argument they
 * leave out.
 */
package com.rennevio.ui.practice.entity;

public class PracticeMenu {

    /**
     * PRACTICE, PREDICTION and MIXED are a separate group from the type keys below, and
     * isSpeakingQuestion returns false for all three.
     */
    public static final String PRACTICE = "practice";
    public static final String PREDICTION = "prediction";
    public static final String MIXED = "mixed";

    /**
     * Every type key below, except ANSWER, is spelled the same as a field in PracticeEntity. If a
     * key's value is renamed, rename that field too to keep the two matching.
     */
    public static final String READ_ALOUDS = "read_alouds";
    public static final String REPEAT_SENTENCES = "repeat_sentences";
    public static final String DESCRIBE_IMAGES = "describe_images";
    public static final String RO = "ro";
    public static final String FIB_RD = "fib_rd";
    public static final String FIB_WR = "fib_wr";
    public static final String RESPOND_SITUATIONS = "respond_situations";
    public static final String WRITE_EMAILS = "write_emails";
    public static final String SSTS = "ssts";
    public static final String ESSAYS = "essays";
    public static final String R_MCS = "r_mcs";
    public static final String R_MCM = "r_mcm";
    public static final String L_FIB = "l_fib";
    public static final String L_MCM = "l_mcm";
    public static final String L_MCS = "l_mcs";
    public static final String L_SMW = "l_smw";
    public static final String L_HCS = "l_hcs";
    public static final String SWTS = "swts";
    public static final String WFDS = "wfds";
    public static final String RETELL_LECTURES = "retell_lectures";
    public static final String ANSWER_QUESTIONS = "answer_questions";
    public static final String HIWS = "hiws";
    /**
     * In PTEA_RTS and PTEA_SGD the constant names do not spell out their values, unlike the other
     * type keys.
     */
    public static final String PTEA_RTS= "ptea_respond_situations";
    public static final String PTEA_SGD = "summarize_group_discussions";
    public static final String CORE_SSTS = "core_ssts";
    public static final String CORE_SWTS = "core_swts";
    public static final String ANSWER = "answer";


    /**
     * The titles are plain strings. FULL_SST_CORE has the same text as FULL_SST, and FULL_SWT_CORE
     * has the same text as FULL_SWT, so a lookup by full title cannot tell either pair apart.
     * Their SHORT_ forms do differ, for example SST versus SST(C).
     */
    public static final String FULL_RA = "Read Aloud";
    public static final String FULL_SWT = "Summarize Written Text";
    public static final String FULL_WE = "Write Essay";
    public static final String FULL_FIBWR = "Fill in the Blanks (Dropdown)";
    public static final String FULL_FIBR = "Fill in the Blanks (Drag and Drop)";
    public static final String FULL_SMW = "Select Missing Word";
    public static final String FULL_HIW = "Highlight Incorrect Words";
    public static final String FULL_WFD = "Write From Dictation";
    public static final String FULL_SST = "Summarize Spoken Text";
    public static final String FULL_MCM = "MC Multiple Answers (Reading)";
    public static final String FULL_MCML = "MC Multiple Answers (Listening)";
    public static final String FULL_ASQ = "Answer Short Question";
    public static final String FULL_MCS = "MC Single Answer (Reading)";
    public static final String FULL_MCSL = "MC Single Answer (Listening)";
    public static final String FULL_RL = "Retell Lecture";
    public static final String FULL_RS = "Repeat Sentence";
    public static final String FULL_DI = "Describe Image";
    public static final String FULL_RTS = "Respond to a situation";
    public static final String FULL_RO = "Re-order Paragraphs";
    public static final String FULL_FIBL = "Fill in Blanks (Listening)";
    public static final String FULL_HCS = "Highlight Correct Summary";
    public static final String FULL_PTEA_RTS = "Respond to a situation (PTEA)";
    public static final String FULL_PTEA_SGD = "Summarize Group Discussion";
    public static final String FULL_RTS_CORE = "Respond to a situation (Core)";
    public static final String FULL_SST_CORE = "Summarize Spoken Text";
    public static final String FULL_WE_CORE = "Write Email";
    public static final String FULL_SWT_CORE = "Summarize Written Text";

    /**
     * SHORT_RTS and SHORT_PTEA_RTS both begin with RTS and differ only in the letter inside the
     * parentheses.
     */
    public static final String SHORT_RA = "RA";
    public static final String SHORT_SWT = "SWT";
    public static final String SHORT_WE = "WE";
    public static final String SHORT_FIBWR = "FIB";
    public static final String SHORT_FIBR = "FIBD&D";
    public static final String SHORT_SMW = "SMW";
    public static final String SHORT_HIW = "HIW";
    public static final String SHORT_WFD = "WFD";
    public static final String SHORT_SST = "SST";
    public static final String SHORT_MCM = "MCM-R";
    public static final String SHORT_MCML = "MCM-L";
    public static final String SHORT_ASQ = "ASQ";
    public static final String SHORT_MCS = "MCS-R";
    public static final String SHORT_MCSL = "MCS-L";
    public static final String SHORT_RL = "RL";
    public static final String SHORT_RS = "RS";
    public static final String SHORT_DI = "DI";
    public static final String SHORT_RTS = "RTS(C)";
    public static final String SHORT_RO = "RO";
    public static final String SHORT_FIBL = "FIB-L";
    public static final String SHORT_HCS = "HCS";
    public static final String SHORT_PTEA_RTS= "RTS(A)";
    public static final String SHORT_PTEA_SGD = "SGD";
    public static final String SHORT_SST_CORE = "SST(C)";
    public static final String SHORT_WE_CORE = "WE(C)";
    public static final String SHORT_SWT_CORE = "SWT(C)";

    private String name;
    private String type;
    /**
     * headImage and textColor are ints supplied by the caller, and this class only stores and
     * returns them. textColor stays 0 unless the int-colour constructor or setTextColor sets it.
     */
    private int headImage;
    /**
     * time is null unless the four-string constructor or setTime supplies it.
     */
    private String time;
    /**
     * The counters and update_date start at 0 and change only through their setters. No method
     * here checks total_practiced_count against total_count.
     */
    private int total_practiced_count;
    private int total_count;                          //题目总数
    private int repeat_rate;
    private int textColor;
    private long update_date;

    /**
     * The speaking question types (answered by recording).
     */
    public static boolean isSpeakingQuestion(String type) {
        // Calls equals on each constant with type as the argument, so a null type returns false
        // rather than throwing. Eight keys match: for example "read_alouds" or
        // "summarize_group_discussions" gives true, while "core_ssts", "essays" or "Read_Alouds"
        // gives false because matching is exact and case-sensitive.
        return READ_ALOUDS.equals(type) || REPEAT_SENTENCES.equals(type) || DESCRIBE_IMAGES.equals(type)
                || RETELL_LECTURES.equals(type) || ANSWER_QUESTIONS.equals(type) || RESPOND_SITUATIONS.equals(type)
                || PTEA_RTS.equals(type) || PTEA_SGD.equals(type);
    }

    /**
     * Delegates to the three-argument form, which leaves both type and time null.
     */
    public PracticeMenu(int headImage, String name) {
        this(headImage, name, null);
    }

    public PracticeMenu(int headImage, String name, String type) {
        this(headImage, name, type, null);
    }

    /**
     * End point of the constructor chain. It does not set textColor, so textColor stays 0.
     */
    public PracticeMenu(int headImage, String name, String type, String time) {
        this.headImage = headImage;
        this.name = name;
        this.type = type;
        this.time = time;
    }

    /**
     * Outside the chain, so time stays null. Java picks between this overload and the one above by
     * the static type of the second argument: an int colour lands here, a String name lands above.
     */
    public PracticeMenu(int headImage, int textColor, String name, String type) {
        this.headImage = headImage;
        this.textColor = textColor;
        this.name = name;
        this.type = type;
    }

    public int getHeadImage() {
        return headImage;
    }

    public String getName() {
        return name;
    }

    public int getRepeat_rate() {
        return repeat_rate;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTime() {
        return time;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_practiced_count() {
        return total_practiced_count;
    }

    public String getType() {
        return type;
    }

    public long getUpdate_date() {
        return update_date;
    }

    /**
     * Setters assign values without checks, so a negative count or a null name is stored as given.
     */
    public void setHeadImage(int headImage) {
        this.headImage = headImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepeat_rate(int repeat_rate) {
        this.repeat_rate = repeat_rate;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_practiced_count(int total_practiced_count) {
        this.total_practiced_count = total_practiced_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_date(long update_date) {
        this.update_date = update_date;
    }
}
