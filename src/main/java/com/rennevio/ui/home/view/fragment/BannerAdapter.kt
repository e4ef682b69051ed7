/*
 * Loads each banner URL into its holder's image view through ImageManager, using the fragment's
 * context, a 16dp rounding value and the default_banner mipmap.
 */
package com.rennevio.ui.home.view.fragment

import com.rennevio.R
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.ImageManager
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter(
    list: ArrayList<String?>?,
    private val fragment: HomeFragment
) : BannerImageAdapter<String?>(list) {

    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        ImageManager.loadRoundUrlCenter(
            fragment.context,
            data,
            holder.imageView,
            DensityUtil.dp2px(16f),
            R.mipmap.default_banner
        )
    }
}
