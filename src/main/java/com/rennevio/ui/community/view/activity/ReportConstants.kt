/*
 * Holds the intent extra keys and report type values, the same strings ReportActivity reads as
 * literals.
 */
package com.rennevio.ui.community.view.activity

object ReportConstants {
    // Intent extras
    const val EXTRA_COMMENT_ID = "COMMENT_ID"
    const val EXTRA_USER_ID = "USER_ID"
    const val EXTRA_REPORT_TYPE = "REPORT_TYPE"

    // Report types
    const val TYPE_USER = "User"
    const val TYPE_STUDY_GROUP = "StudyGroup"
    const val TYPE_ANSWER = "Answer"
    const val TYPE_COMMENT = "Comment"
}
