/*
 * One page of SassBundle entries with its BasePageInfo; bundles may be null, which differs from
 * empty.
 */
package com.rennevio.ui.course.entity

import com.branelix.base.BasePageInfo

data class SassHomeWork(val bundles: List<SassBundle>?, val page_info: BasePageInfo)
