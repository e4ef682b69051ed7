/*
 * Holds one homework submission: its count, submit and review-finish times each as a string and a
 * Long, the reviewer nickname, the overall comment, the items and the student.
 */
package com.rennevio.ui.course.entity

data class HWSubmission(val submission_count: Int,
                        val submitted_at : String?,
                        val submitted_at_ts: Long?,
                        val review_finished_at: String?,
                        val review_finished_at_ts: Long?,
                        val reviewer_nickname: String?,
                        val comprehensive_evaluation: HWComment?,
                        val items : ArrayList<HWItem>,
                        val student : Assigner)
