/*
 * Pairs paging info with a list of shadowing answers, which may be null.
 */
package com.rennevio.ui.follow.entity

import com.branelix.base.BasePageInfo

data class FollowAnswer(val page_info: BasePageInfo,val shadowing_answers :ArrayList<ShadowingAnswer>?)
