/*
 * Vote tally: a count paired with the field it counts.
 */
package com.rennevio.ui.practice.entity

data class Vote (
        val count: Int,
        val field: String
)
