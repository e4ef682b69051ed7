package app.device;

import com.rennevio.R;
import com.rennevio.ui.practice.entity.PracticeMenu;

/**
 * Icon and full title of a question type key (read_alouds, wfds, ...), for the study record and
 * team practice rows. An unknown type gets the Read Aloud icon and an empty title.
 */
public class QuestionTypeHelper {

    private static final Object[][] TYPES = {
            {PracticeMenu.READ_ALOUDS, R.drawable.ic_ra_svg, PracticeMenu.FULL_RA},
            {PracticeMenu.REPEAT_SENTENCES, R.drawable.ic_rs_svg, PracticeMenu.FULL_RS},
            {PracticeMenu.DESCRIBE_IMAGES, R.drawable.ic_di_svg, PracticeMenu.FULL_DI},
            {PracticeMenu.RETELL_LECTURES, R.drawable.ic_rl_svg, PracticeMenu.FULL_RL},
            {PracticeMenu.ANSWER_QUESTIONS, R.drawable.ic_asq_svg, PracticeMenu.FULL_ASQ},
            {PracticeMenu.RESPOND_SITUATIONS, R.drawable.ic_rts_core_svg, PracticeMenu.FULL_RTS_CORE},
            {PracticeMenu.PTEA_RTS, R.drawable.ic_rts_svg, PracticeMenu.FULL_PTEA_RTS},
            {PracticeMenu.PTEA_SGD, R.drawable.ic_sgd_svg, PracticeMenu.FULL_PTEA_SGD},
            {PracticeMenu.SWTS, R.drawable.ic_swt_svg, PracticeMenu.FULL_SWT},
            {PracticeMenu.CORE_SWTS, R.drawable.ic_swt_core_svg, PracticeMenu.FULL_SWT_CORE},
            {PracticeMenu.ESSAYS, R.drawable.ic_we_svg, PracticeMenu.FULL_WE},
            {PracticeMenu.WRITE_EMAILS, R.drawable.ic_we_core_svg, PracticeMenu.FULL_WE_CORE},
            {PracticeMenu.FIB_WR, R.drawable.ic_fib_svg, PracticeMenu.FULL_FIBWR},
            {PracticeMenu.FIB_RD, R.drawable.ic_fib_r_svg, PracticeMenu.FULL_FIBR},
            {PracticeMenu.R_MCS, R.drawable.ic_mcs_svg, PracticeMenu.FULL_MCS},
            {PracticeMenu.R_MCM, R.drawable.ic_mcm_svg, PracticeMenu.FULL_MCM},
            {PracticeMenu.RO, R.drawable.ic_ro_svg, PracticeMenu.FULL_RO},
            {PracticeMenu.SSTS, R.drawable.ic_sst_svg, PracticeMenu.FULL_SST},
            {PracticeMenu.CORE_SSTS, R.drawable.ic_sst_core_svg, PracticeMenu.FULL_SST_CORE},
            {PracticeMenu.L_MCS, R.drawable.ic_mcs_l_svg, PracticeMenu.FULL_MCSL},
            {PracticeMenu.L_MCM, R.drawable.ic_mcm_l_svg, PracticeMenu.FULL_MCML},
            {PracticeMenu.L_FIB, R.drawable.ic_fib_l_svg, PracticeMenu.FULL_FIBL},
            {PracticeMenu.L_HCS, R.drawable.ic_hcs_svg, PracticeMenu.FULL_HCS},
            {PracticeMenu.L_SMW, R.drawable.ic_smw_svg, PracticeMenu.FULL_SMW},
            {PracticeMenu.HIWS, R.drawable.ic_hiw_svg, PracticeMenu.FULL_HIW},
            {PracticeMenu.WFDS, R.drawable.ic_wfd_svg, PracticeMenu.FULL_WFD},
    };

    private static Object[] find(String type) {
        for (Object[] item : TYPES) {
            if (item[0].equals(type)) {
                return item;
            }
        }
        return null;
    }

    public static int getIcon(String type) {
        Object[] item = find(type);
        return item == null ? R.drawable.ic_ra_svg : (int) item[1];
    }

    public static String getTopicTitle(String type) {
        Object[] item = find(type);
        return item == null ? "" : (String) item[2];
    }
}
