package com.rennevio.ui.analysis.entity

// 批改准度
data class GradeAccuracy(
    val sections: List<AccuracySection>?,
    val status: String
)
