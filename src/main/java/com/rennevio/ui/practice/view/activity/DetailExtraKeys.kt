/*
 * Shared constants for the answer detail screen: request codes, intent extra keys whose values
 * match the literals onCreate reads, and question-type strings.
 */
package com.rennevio.ui.practice.view.activity

const val REQUEST_CODE_RESULT = 0x92
const val REQUEST_CODE_DETAIL = 0x99

const val EXTRA_DETAIL_QUESTION_TYPE = "DETAIL_QUESTION_TYPE"
const val EXTRA_DETAIL_ANSWER_ID = "DETAIL_ANSWER_ID"
const val EXTRA_DETAIL_NUM = "DETAIL_NUM"
const val EXTRA_SUPPORT_HOME = "SUPPORT_HOME"

const val TOP_TYPE_SPEAKING = "TOP_SPEAKING"
const val TOP_TYPE_WRITING = "TOP_WRITING"
const val TOP_TYPE_WFDS = "TOP_WFDS"
