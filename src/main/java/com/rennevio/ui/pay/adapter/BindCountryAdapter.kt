package com.rennevio.ui.pay.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.pay.entity.BindCountry

/**
 * The countries an exam account can be bound in; a tap hands the country to onSelected.
 */
class BindCountryAdapter(
    context: Context,
    list: MutableList<BindCountry>,
    private val onSelected: (BindCountry) -> Unit
) : BaseRecyclerAdapter<BindCountry>(context, list) {

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.bind_country_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val country = list[position]
        (holder as CountryViewHolder).label.text = country.label
        holder.itemView.setOnClickListener { onSelected(country) }
    }

    class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.tv_country)
    }
}
