/*
 * Pairs a nullable list of MockList records with a required BasePageInfo.
 */
package com.rennevio.ui.analysis.entity

import com.branelix.base.BasePageInfo

data class MockExamRecords(
    val list: List<MockList>?,
    val page_info: BasePageInfo
)
