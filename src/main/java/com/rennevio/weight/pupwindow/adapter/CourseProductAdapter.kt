/*
 * Lists purchasable Products for one class. Each row shows a formatted price, the product label
 * and the validity days that apply to classId. A tap hands that row's product to the
 * OnItemClickListener.
 */
package com.rennevio.weight.pupwindow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.rennevio.R
import com.rennevio.databinding.CourseProductItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.pay.entity.Products
import com.branelix.util.NumberUtilsV2

class CourseProductAdapter(
    val context: Context,
    list: List<Products>?,
    val listener: OnItemClickListener,
    val classId: Int
) : BaseRecyclerAdapter<Products>(context, list) {

    /**
     * All rows share one layout, so a single view type lets holders be reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.course_product_item,
            viewGroup,
            false
        )
        return ItemViewHolder(binding as CourseProductItemBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as? ItemViewHolder
        itemHolder?.run {
            val products = list[position]
            // The price is passed with 100.0 and a scale of 3 to NumberUtilsV2.div, formatted with
            // the "0.00" pattern and prefixed by the currency symbol and a space.
            binding.tagText.text =
                products.currency_symbol + " " + NumberUtilsV2.formatDoubleVal(
                    "0.00",
                    NumberUtilsV2.div(products.price, 100.0, 3)
                )
            binding.originalPriceText.text = products.label
            // Stays 0 when the fulfillment data or its paid_class list is null or empty, or when
            // no entry matches classId. Example: entries with ids 3 (30 days) and 7 (90 days) and
            // classId 7 give 90, and the loop stops at the first match.
            var validity_days = 0
            products.format_fulfillment?.paid_class?.apply {
                if (isNotEmpty()) {
                    for (paid_class in this) {
                        if (paid_class.paid_class_id == classId) {
                            validity_days = paid_class.validity_days
                            break
                        }
                    }
                }
            }
            // The string resource is filled with the day count and then parsed as HTML, so markup
            // in it is rendered.
            binding.priceText.text = Html.fromHtml(
                String.format(
                    context.getString(R.string.tv_you_video_price), validity_days
                )
            )
            holder.itemView.setOnClickListener {
                listener.buyProduct(products)
            }
        }
    }

    class ItemViewHolder(val binding: CourseProductItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun buyProduct(products: Products)
    }
}
