package com.rennevio.ui.mock.entity

import com.rennevio.ui.home.entity.HomeBanners
import com.branelix.base.BasePageInfo

/**
 * @Desc: Mock 列表记录接口返回实体
 */
data class MockEntityList (
    var mock_exam_list: ArrayList<MockEntity>?,
    var banner: List<HomeBanners<*>.BannerImg>?,
    val page_info: BasePageInfo
)
