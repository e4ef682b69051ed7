/*
 * Maps each topic type's lowercase key to a short display title, found by a linear scan over the
 * constants in declaration order.
 */
package app.topic;

public enum TopicType {
    SHORT_RA("read_alouds","RA"),
    SHORT_RS("repeat_sentences","RS"),
    SHORT_DI("describe_images","DI"),
    SHORT_RL("retell_lectures","RL"),
    SHORT_ASQ("answer_questions","ASQ"),
    SHORT_RTS("respond_situations","RTS(C)"),
    SHORT_RTSA("ptea_respond_situations","RTS(A)"),
    SHORT_SGD("summarize_group_discussions","SGD"),
    SHORT_SWT("swts","SWT"),
    SHORT_WE("essays","WE"),
    SHORT_WE_CORE("write_emails","WE(C)"),
    SHORT_SWT_CORE("core_swts","SWT(C)"),
    SHORT_R_MCS("r_mcs","MCS-R"),
    SHORT_R_MCM("r_mcm","MCM-R"),
    SHORT_RO("ro","RO"),
    SHORT_FIB_RD("fib_rd","FIBD&D"),
    SHORT_FIB_WR("fib_wr","FIB"),
    SHORT_SSTS("ssts","SST"),
    SHORT_SSTS_CORE("core_ssts","SST(C)"),
    SHORT_L_MCS("l_mcs","MCS-L"),
    SHORT_L_MCM("l_mcm","MCM-L"),
    SHORT_L_FIB("l_fib","FIB-L"),
    SHORT_L_HCS("l_hcs","HCS"),
    SHORT_L_SMW("l_smw","SMW"),
    SHORT_L_HIW("hiws","HIW"),
    SHORT_L_WFD("wfds","WFD");

    private String topicType;
    private String shortTopicTitle;

    /**
     * Each constant stores a key and a title; no two keys are the same, so the order of the scan
     * does not change which title is returned.
     */
    private TopicType(String type, String title) {
        this.topicType = type;
        this.shortTopicTitle = title;
    }

    /**
     * Example: "swts" returns "SWT" and "core_swts" returns "SWT(C)"; matching is exact and
     * case-sensitive, and a null or unknown key returns null.
     */
    public static String getShortTopicTitle(String type){
        TopicType[] typeArray = TopicType.values();
        for (int i = 0; i < typeArray.length; i++) {
            if (typeArray[i].topicType.equals(type)) {
                return typeArray[i].shortTopicTitle;
            }
        }
        // No match gives null rather than an exception, so a result needs a null check before use.
        return null;
    }
}
