/*
 * Shared constants for the mock exam code, with no methods and no state. Every field is a public
 * static final initialized with a literal, so it is a compile-time constant. The compiler copies
 * its value into each class that reads it, so changing a value here also requires recompiling
 * those classes.
 */
package mock.constants;

public final class MockExamConstants {

    /**
     * In this group each value spells its own field name exactly, and no two values are equal.
     */
    public static final String MOCK_CATEGORY = "MOCK_CATEGORY";
    public static final String MOCK_EXAM_ID = "MOCK_EXAM_ID";
    public static final String MOCK_EXAM_RECORD_ID = "MOCK_EXAM_RECORD_ID";
    public static final String MOCK_CURRENT_ID = "MOCK_CURRENT_ID";
    public static final String MOCK_CATEGORY_TITLE = "MOCK_CATEGORY_TITLE";
    public static final String MOCK_TOPIC_TYPE = "MOCK_TOPIC_TYPE";
    public static final String MOCK_SERIAL_NUMBER = "MOCK_SERIAL_NUMBER";
    public static final String FRAGMENT_NUM = "FRAGMENT_NUM";
    public static final String MOCK_SCORE_INFO = "MOCK_SCORE_INFO";
    public static final String MOCK_TAG = "MOCK_TAG";
    public static final String MOCK_TOPIC = "MOCK_TOPIC";
    public static final String ACC_STATUS = "ACC_STATUS";

    /**
     * Each value here repeats its lower-case field name. Strings that come from elsewhere need not
     * be the same object as these constants, so compare them with equals rather than ==.
     */
    public static final String doing = "doing";
    public static final String finished = "finished";

    public static final String mock_exam = "mock_exam";
    public static final String section_mock = "section_mock";
    public static final String question_mock = "question_mock";
    public static final String vip = "vip";
    public static final String all_user = "all_user";


    /**
     * ALL is the only int outside the CODE_ group. Its value, -1, lies below every CODE_ value, so
     * it cannot be equal to any of them.
     */
    public static final int ALL = -1;
    public static final String speaking = "speaking";
    public static final String writing = "writing";
    public static final String reading = "reading";
    public static final String listening = "listening";

    /**
     * Each value is the lower-case form of its field name, and all values in this group are
     * distinct.
     */
    public static final String READ_ALOUDS = "read_alouds";
    public static final String REPEAT_SENTENCES = "repeat_sentences";
    public static final String DESCRIBE_IMAGES = "describe_images";
    public static final String RETELL_LECTURES = "retell_lectures";
    public static final String ANSWER_QUESTIONS = "answer_questions";
    public static final String ESSAYS = "essays";
    public static final String SWTS = "swts";
    public static final String SSTS = "ssts";
    public static final String WFDS = "wfds";
    public static final String HIWS = "hiws";
    public static final String L_FIB = "l_fib";
    public static final String L_MCM = "l_mcm";
    public static final String L_MCS = "l_mcs";
    public static final String L_HCS = "l_hcs";
    public static final String L_SMW = "l_smw";
    public static final String R_MCS = "r_mcs";
    public static final String R_MCM = "r_mcm";
    public static final String RO = "ro";
    public static final String FIB_RD = "fib_rd";
    public static final String FIB_WR = "fib_wr";
    public static final String RESPOND_SITUATIONS = "respond_situations";
    public static final String WRITE_EMAILS = "write_emails";

    /**
     * These follow the same lower-case rule. CORE_SWTS and CORE_SSTS differ from SWTS and SSTS
     * only by the core_ prefix, so they never match those values.
     */
    public static final String CORE_SWTS = "core_swts";
    public static final String CORE_SSTS = "core_ssts";
    public static final String PTEA_RESPOND_SITUATIONS = "ptea_respond_situations";
    public static final String SUMMARIZE_GROUP_DISCUSSIONS = "summarize_group_discussions";

    /**
     * Each CODE_n holds n. No fields exist for 26 through 31, so CODE_32 does not follow directly
     * after CODE_25.
     */
    public static final int CODE_17 = 17;

    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_20 = 20;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    public static final int CODE_23 = 23;
    public static final int CODE_24 = 24;
    public static final int CODE_25 = 25;
    public static final int CODE_32 = 32;

    /**
     * As above, each value is the lower-case form of its field name.
     */
    public static final String UNSCORED = "unscored";
    public static final String SCORING = "scoring";
    public static final String SCORED = "scored";
    public static final String FAILED = "failed";
    public static final String AI_COMPLETED = "ai_completed";
}
