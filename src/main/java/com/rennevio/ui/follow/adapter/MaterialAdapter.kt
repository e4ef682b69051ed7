package com.rennevio.ui.follow.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.follow.entity.Material

/**
 * Describe-Image materials: who wrote it (official, own or a user's), its text and, while it is
 * not ready, its generation state. A ready material opens its practice page; an own one that is
 * not ready opens its edit page.
 */
class MaterialAdapter(context: Context, list: List<Any>) : BaseRecyclerAdapter<Any>(context, list) {

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        MaterialHolder(LayoutInflater.from(context).inflate(R.layout.follow_material_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val material = list[position] as? Material ?: return
        holder as MaterialHolder
        holder.author.text = when {
            material.is_official -> context.getString(R.string.tv_di_shadow)
            material.is_mine -> context.getString(R.string.tv_my_di_shadowing)
            else -> material.user?.nickname ?: ""
        }
        holder.text.text = material.text
        holder.status.visibility = if (material.gen_status == Material.GEN_STATUS_SUCCESS) View.GONE else View.VISIBLE
        holder.status.text = context.getString(
            if (material.gen_status == Material.GEN_STATUS_FAILED) R.string.tv_follow_material_failed
            else R.string.tv_follow_material_generating
        )
        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("MATER_ID", material.id)
            if (material.gen_status == Material.GEN_STATUS_SUCCESS) {
                ActivityLauncher.startFollowDIDetailActivity(context, bundle)
            } else if (material.is_mine) {
                ActivityLauncher.openPractice(context, bundle)
            }
        }
    }

    class MaterialHolder(view: View) : RecyclerView.ViewHolder(view) {
        val author: TextView = view.findViewById(R.id.tv_name)
        val text: TextView = view.findViewById(R.id.tv_content)
        val status: TextView = view.findViewById(R.id.tv_status)
    }
}
