/*
 * Holds nullable strings for a grade report: a total, four section scores, a date and a URL, all
 * null by default.
 */
package com.rennevio.ui.community.entity

data class GradeReportInfo(var total: String? = null,
                           var speaking: String? = null,
                           var listening: String? = null,
                           var writing: String? = null,
                           var reading: String? = null,
                           var date: String? = null,
                           var gradeUrl: String? = null)
