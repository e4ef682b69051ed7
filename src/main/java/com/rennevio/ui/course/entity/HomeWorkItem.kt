/*
 * Holds one page of HomeworkBundle results with its BasePageInfo; the list may be null.
 */
package com.rennevio.ui.course.entity

import com.branelix.base.BasePageInfo

data class HomeWorkItem(
    val homework_bundles: List<HomeworkBundle>?,
    val page_info: BasePageInfo
)
