/*
 * Holds four non-null strings: category, sub_tag, tag and title.
 */
package com.rennevio.ui.analysis.entity

data class GotoMock(

    val category: String,
    val sub_tag: String,
    val tag: String,

    val title: String
)
