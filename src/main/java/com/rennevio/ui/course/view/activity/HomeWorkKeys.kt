/*
 * Holds string key constants, each equal to its own name, for homework item, type, category,
 * topic, attachment, content, feedback and detail values, plus integer homework level constants.
 */
package com.rennevio.ui.course.view.activity

object HomeWorkKeys {

    const val HOME_WORK_ITEM_ID = "HOME_WORK_ITEM_ID"

    const val HOME_WORK_TYPE = "HOME_WORK_TYPE"

    const val HOME_WORK_CATEGORY = "HOME_WORK_CATEGORY"

    const val HOME_WORK_TOPIC_TYPE = "HOME_WORK_TOPIC_TYPE"

    const val HOME_WORK_TOPIC_ID = "HOME_WORK_TOPIC_ID"

    const val HOME_WORK_ATTACH = "HOME_WORK_ATTACH"

    const val HOME_WORK_CONTENT = "HOME_WORK_CONTENT"

    const val HOME_WORK_FEEDBACK_ID = "HOME_WORK_FEEDBACK_ID"

    const val HOME_WORK_DETAIL_ID = "HOME_WORK_DETAIL_ID"

    /**
     * The level values are 1, 2, 3, 4 and 7; there are no constants for 5 or 6.
     */
    const val HOME_WORK_LEVEL_ONE = 1

    const val HOME_WORK_LEVEL_TWO = 2

    const val HOME_WORK_LEVEL_THREE = 3

    const val HOME_WORK_LEVEL_FOUR = 4

    const val HOME_WORK_LEVEL_SEVEN = 7
}
