/*
 * Carries an exam request: whether to scroll first, plus an optional type.
 */
package com.rennevio.ui.home.entity

import java.io.Serializable

/**
 * A plain class, so two instances compare equal only when identical.
 */
class ExamEvent(
    val scrollFirst: Boolean = false,
    val examType: String? = null
) : Serializable
