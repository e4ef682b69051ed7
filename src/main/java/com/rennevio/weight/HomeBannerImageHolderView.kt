/*
 * Serves as a ConvenientBanner page holder: createView inflates home_banner and sizes its image to
 * the constructor height, then UpdateUI passes each page's string to ImageManager for that image.
 */
package com.rennevio.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.rennevio.R
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.ImageManager

import com.bigkoo.convenientbanner.holder.Holder

class HomeBannerImageHolderView(val height: Int) : Holder<String> {

    /**
     * Set only in createView, so UpdateUI must run after it or this property access throws.
     */
    private lateinit var imgView : ImageView

    override fun createView(context: Context?): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.home_banner, null)
        imgView = view.findViewById(R.id.iv_banner)
        // Apply the configured banner height to the image
        val layoutParams: LinearLayout.LayoutParams =
            (imgView.layoutParams as LinearLayout.LayoutParams)
        layoutParams.height = height
        // Reassigning the params makes the view request a new layout with this height.
        imgView.layoutParams = layoutParams
        return view
    }

    override fun UpdateUI(context: Context?, position: Int, data: String?) {
        (data ?: "").apply {
            ImageManager.loadRoundUrlCenter(context, data, imgView, DensityUtil.dp2px(16f), R.mipmap.default_banner)
        }
    }
}
