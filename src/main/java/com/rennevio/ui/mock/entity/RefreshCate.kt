/*
 * Carries a single read-only refresh flag that cannot change after construction.
 */
package com.rennevio.ui.mock.entity

data class RefreshCate(
    val refresh: Boolean
)
