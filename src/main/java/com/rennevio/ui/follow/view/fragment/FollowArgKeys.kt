/*
 * Holds the Bundle key strings that the follow fragments use to write and read their arguments.
 */
package com.rennevio.ui.follow.view.fragment

object FollowArgKeys {
    const val pageTypeKey = "PAGE_TYPE"
    const val shadowIdKey = "SHADOW_ID"
    const val wholeAnswerKey = "WHOLE_ANSWER"
    const val answerTypeKey = "ANSWER_TYPE"
    const val tagTypeKey = "TAG_TYPE"
    const val quesNumKey = "QUES_NUM"
}
