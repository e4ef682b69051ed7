/*
 * Shows advertising voucher cards, filling each row from voucher_item with a voucher's title,
 * price and image. Tapping a card forces its app_url onto https, wraps it in a LearnItem tagged
 * "blog" under the "WEB_INFO" key, and hands that bundle to AppNavigator to open a web page.
 */
package com.rennevio.weight.pupwindow.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.home.entity.AppInfo
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.ImageManager

/**
 * APP首页广告卡券
 */
class VoucherAdapter(context: Context, list: List<AppInfo.VoucherItem>) :
    BaseRecyclerAdapter<AppInfo.VoucherItem>(context, list) {
    /**
     * LayoutInflater实例
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getItemViewType(position: Int): Int {
        // A single view type means any inflated holder can be reused for any voucher.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View? = inflater?.inflate(
            R.layout.voucher_item, parent, false
        )
        return ItemViewHolder(v!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val data: AppInfo.VoucherItem = list[position]
            holder.tvTitle.text = data.title
            holder.tvPrice.text = data.price
            ImageManager.loadImageDetail(context, data.img_url, holder.ivVoucher, 0)
            holder.itemView.setOnClickListener {
                val bundle = Bundle()
                val url = data.app_url.replace("http:", "https:")
                bundle.putSerializable(
                    "WEB_INFO",
                    LearnItem(url, "blog", -1)
                )
                AppNavigator.openWebPage(context, bundle)
            }
        }
    }

    /**
     * Looks up the three views once at creation so that binding only assigns values.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_voucher_name)
        val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
        val ivVoucher: ImageView = itemView.findViewById(R.id.iv_voucher)
    }
}
