/*
 * Lists recommended courses as tappable rows; a tap logs an analytics event and opens the course
 * detail screen. The list is stored as Any in the base class and cast back to ApeuniInfo.Recommend
 * on bind. fromDetail only selects which event name is logged.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import com.rennevio.databinding.RecommendClassItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.course.entity.ClassVip
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson

class RecommendAdapter(
    private val context: Context,
    list: List<ApeuniInfo.Recommend>,
    private val fromDetail: Boolean,
) : BaseRecyclerAdapter<Any>(context, list) {

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class RecommendViewHolder(private val binding: RecommendClassItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun getBinding(): RecommendClassItemBinding {
            return binding
        }
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendViewHolder) {
            val recommend = list[position] as ApeuniInfo.Recommend

            // The user is read again from SPUtils on each bind, so the VIP tag reflects the stored
            // user at that moment. A missing user or vip_info counts as not_vip.
            mUser = SPUtils.getUserInfo(context)
            val classVip = if (mUser != null && mUser!!.vip_info != null && mUser!!.vip_info!!.isIs_vip)
                ClassVip("is_vip")
            else
                ClassVip("not_vip")

            holder.getBinding().textView.text = recommend.getText()
            holder.getBinding().root.setOnClickListener { v ->
                if (context is QuestionDetailActivity && context.ensureKeyboardHidden()) return@setOnClickListener
                // The event carries the recommendation text and the VIP tag, which Gson turns into
                // JSON from ClassVip.
                EventTracker.logEvent(
                    context,
                    if (fromDetail) "answer.detail.course.click" else "answer.list.course.click",
                    recommend.getText(),
                    Gson().toJson(classVip)
                )
                // COURSE_ID takes the class id, and RECOMMEND_CLASS is always true for screens
                // opened from this adapter.
                val bundle = Bundle()
                val recordId = recommend.getClass_id()
                bundle.putSerializable("COURSE_ID", recordId)
                bundle.putSerializable("RECORDING_ID", recommend.getRecording_id())
                bundle.putSerializable("RECORDING_TITLE", recommend.getText())
                bundle.putSerializable("RECOMMEND_CLASS", true)
                AppNavigator.openCourseDetail(context, bundle)
            }
        }
    }

    fun isFromDetail(): Boolean = fromDetail

    fun getContext(): Context {
        return context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RecommendClassItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecommendViewHolder(binding)
    }
}
