/*
 * Groups the materials and official Material lists with one BasePageInfo page object.
 */
package com.rennevio.ui.follow.entity

import com.branelix.base.BasePageInfo

data class FollowMaterial(
    val materials: ArrayList<Material>,
    val official:ArrayList<Material>,
    val page_info: BasePageInfo
)
