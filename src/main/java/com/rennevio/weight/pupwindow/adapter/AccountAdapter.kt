/*
 * Lists sign-in accounts, one row per AccountsInfo, each showing the account text, a VIP badge and
 * a last-used badge. Tapping a row passes its AccountsInfo to ItemClickListener.clickListener.
 * WeChat accounts get their own text depending on whether an account name is present.
 */
package com.rennevio.weight.pupwindow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.branelix.base.AccountsInfo

class AccountAdapter(
    val context: Context,
    list: List<AccountsInfo>,
    val listener: ItemClickListener
) : BaseRecyclerAdapter<AccountsInfo>(context, list) {

    /**
     * A distinct view type per position means each row's holder is created for that position
     * alone.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val info = list[position]
                if (info != null) {
                    holder.tvVip.visibility=if(info.isVip) View.VISIBLE else View.GONE
                    holder.tvLast.visibility=if(info.isLast) View.VISIBLE else View.GONE
                    // When there is no last-used badge, the VIP badge is pinned to the parent's
                    // right edge to fill that spot. The rule is never removed, so it relies on the
                    // holder staying with this row.
                    if(holder.tvLast.visibility==View.GONE){
                        val params = holder.tvVip.layoutParams as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        holder.tvVip.layoutParams = params
                    }
                    if (info.isWechat) {
                        // A WeChat entry with an empty account shows a generic sign-in-with-WeChat
                        // label and no detail line. With an account, it shows the account plus a
                        // note that it is bound to WeChat.
                        if (TextUtils.isEmpty(info.account)) {
                            holder.tvAccount.text = context.getString(R.string.tv_login_way_by_wechat)
                            holder.tvDetail.visibility = View.GONE
                        } else {
                            holder.tvAccount.text = info.account
                            holder.tvDetail.visibility = View.VISIBLE
                            holder.tvDetail.text =
                                context.getString(R.string.tv_this_account_have_bind_wechat)
                        }
                    } else {
                        // Accounts that are not WeChat show only the account text; the detail line
                        // is hidden.
                        holder.tvAccount.text = info.account
                        holder.tvDetail.visibility = View.GONE
                    }
                    // The listener is set again on every bind so it always receives this row's
                    // current AccountsInfo.
                    holder.itemView.setOnClickListener { listener.clickListener(info) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.account_item, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvAccount: TextView
        val tvVip: TextView
        val tvLast: TextView
        val tvDetail: TextView

        init {
            tvAccount = view.findViewById(R.id.tv_account)
            tvVip = view.findViewById(R.id.tv_vip)
            tvLast = view.findViewById(R.id.tv_last)
            tvDetail = view.findViewById(R.id.tv_detail)
        }
    }
}
