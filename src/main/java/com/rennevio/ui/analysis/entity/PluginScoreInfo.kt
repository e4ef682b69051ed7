/*
 * Holds one candidate's score report as immutable values, including identity, test centre and test
 * date.
 */
package com.rennevio.ui.analysis.entity

/**
 * The score stays a string, and the middle name, exam series and both skill breakdowns are
 * nullable.
 */
data class PluginScoreInfo(
    val candidateId: String,
    val communicativeSkills: CommunicativeSkills?,
    val examSeriesCode: String?,
    val firstName: String,
    val gseScore: String,
    val lastName: String,
    val middleName: String?,
    val scoreReportNumber: String,
    val skillsProfile: SkillsProfile?,
    val testCenter: String,
    val testCenterId: String,
    val testDate: String
)
