/*
 * Argument keys for practice fragments, plus three question-type strings equal to the
 * TOP_SPEAKING, TOP_WRITING and TOP_WFDS values the answer detail activity compares against.
 */
package com.rennevio.ui.practice.view.fragment

open class FragmentArgKeys {
    companion object {
        const val ARG_TOP_TYPE = "TOP_TYPE"
        const val ARG_QUESTION_TYPE = "QUESTION_TYPE"
        const val ARG_ANSWER_ID = "ANSWER_ID"
        const val ARG_CURRENT_NUM = "CURRENT_NUM"
        const val TOP_TYPE_SPEAKING_ARG = "TOP_SPEAKING"
        const val TOP_TYPE_WRITING_ARG = "TOP_WRITING"
        const val TOP_TYPE_WFDS_ARG = "TOP_WFDS"
    }
}
