/*
 * Shows a list of AnswerBach records as rows with a name, collection icon, difficulty tag, score
 * line and colour-coded feedback, plus an optional selection checkbox. onCreateViewHolder inflates
 * one row layout, and onBindViewHolder first resets the reused views, then fills them based on
 * model_class and score_status. Word colouring is handed to renderScoreDetails or renderRichText.
 * The adapter-wide selectionMode flag and each item's selected field drive the checkbox; tapping
 * it flips selected, redraws that row and, when hosted by LoopAnswerActivity, syncs the select-all
 * box. Tapping the detail area either reports a retry through AnswerRetryListener or opens the
 * answer detail screen.
 */
package com.rennevio.ui.looper.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LoopAnswerItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.looper.view.activity.LoopAnswerActivity
import com.rennevio.ui.practice.entity.AnswerBach
import com.rennevio.ui.practice.entity.QuestionLabel
import com.rennevio.ui.practice.entity.ScoreDetailEntity
import com.rennevio.utils.DensityUtils
import com.branelix.util.NumberUtilsV2

/**
 * * 答案列表适配器
 *
 */
class LoopAnswerAdapter(val context: Context, list: List<AnswerBach>, val listener:AnswerRetryListener) :
    BaseRecyclerAdapter<AnswerBach>(context, list) {
    /**
     * Every row uses the same layout, so onCreateViewHolder never looks at viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Rows are recycled, so this method resets views that only some branches change: tag text and
     * background, score colour, content colour, algo tag visibility and bottom margin. Without
     * these resets, values from an earlier item would show on this one.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswerViewHolder) {
            val itemModel = list[position]
            // The score banner appears only above the first row, and isEnglish picks its image.
            holder.binding.ivScoreBanner.visibility = if(position==0) View.VISIBLE else View.GONE
            holder.binding.ivScoreBanner.setImageResource(if(isEnglish) R.drawable.ic_score_loop_rs_en else R.drawable.ic_score_loop_rs_cn)
            if(itemModel!=null){
            //单元检查框
            if (selectionMode) {
                holder.binding.ivCheck.visibility = View.VISIBLE
            }else{
                holder.binding.ivCheck.visibility = View.GONE
            }
            // The checkbox image follows selected even while the box is hidden, so turning
            // selectionMode on needs only a rebind to show the right states.
            if (itemModel!!.selected) {
                holder.binding.ivCheck.setImageResource(R.drawable.ic_checked_loop)
            } else {
                holder.binding.ivCheck.setImageResource(R.drawable.ic_check_null_loop)
            }
            // The click handler captures this bind's position, which onItemCheckClick later passes
            // to notifyItemChanged.
            holder.binding.ivCheck.setOnClickListener {
                onItemCheckClick(itemModel,this@LoopAnswerAdapter,position,it)
            }
                holder.binding.tvName.text = itemModel!!.question.name
                    //  （紫色），orange（橙色），red（红色），green（绿色）
                    if (null!=itemModel!!.question.collection_tag) {
                        // Each recognised tag string maps to its own icon; "blue" uses
                        // ic_loop_pura.
                        when (itemModel!!.question.collection_tag) {
                            "orange" -> {
                                holder.binding.ivCollection.setImageResource(R.drawable.ic_loop_yellow)
                            }
                            "red" -> {
                                holder.binding.ivCollection.setImageResource(R.drawable.ic_loop_red)
                            }
                            "blue" -> {
                                holder.binding.ivCollection.setImageResource(R.drawable.ic_loop_pura)
                            }
                            "green" -> {
                                holder.binding.ivCollection.setImageResource(R.drawable.ic_loop_green)
                            }
                        }
                    }else{
                        // With no tag, a non-null collection_id alone still gets the yellow icon.
                        // Resource 0 clears the image when the item has no collection at all.
                        if (itemModel!!.question.collection_id!=null) {
                            holder.binding.ivCollection.setImageResource(R.drawable.ic_loop_yellow)
                        }else{
                            holder.binding.ivCollection.setImageResource(0)
                        }
                    }

                       //标签
                holder.binding.tvTag.text = ""
                holder.binding.tvTag.background = null
                if (itemModel!!.question.labels==null || itemModel!!.question.labels!!.isEmpty()) {
                }else{
                    val labels = itemModel!!.question.labels
                    val labelDifficultys: MutableList<QuestionLabel> = ArrayList()
                        // Only labels whose id is "difficulty" are collected, and only the first
                        // is shown. For example, labels [topic, difficulty "Hard", difficulty
                        // "Easy"] display "Hard".
                        for (label in labels!!) {
                    if (label.id == "difficulty") {
                        labelDifficultys.add(label)
                            }
                        }
                    if (labelDifficultys.isNotEmpty()) {
                        holder.binding.tvTag.text = labelDifficultys[0].label
                        // The outlined style draws a 1dp border and sets the text in the label's
                        // colour.
                        applyTagStyle(holder.binding.tvTag, labelDifficultys[0].color,true)
                    }
                }

                holder.binding.tvScore.setTextColor(context.getColor(R.color.color_black))
                // contentColors holds the layout's original content colour, which undoes any red
                // applied earlier to this holder for an unanswered wfds item.
                holder.binding.tvContent.setTextColor(holder.contentColors)
                holder.binding.tvAlgoTag.visibility=View.GONE
                //重设名称布局
                val mLayoutParams = holder.binding.tvScore.layoutParams as ConstraintLayout.LayoutParams
                // For these six speaking model classes the content line is hidden and the score
                // moves to a 24dp top margin. Every other class gets 12dp and a visible content
                // line.
                if("read_alouds"==itemModel!!.model_class
                    || "describe_images"==itemModel!!.model_class
                    || "retell_lectures"==itemModel!!.model_class
                    || "respond_situations"==itemModel!!.model_class
                    || "ptea_respond_situations"==itemModel!!.model_class
                    || "summarize_group_discussions"==itemModel!!.model_class){
                    mLayoutParams.topMargin = DensityUtils.dp2px(context, 24f)
                    holder.binding.tvContent.visibility=View.GONE
                }else{
                    mLayoutParams.topMargin = DensityUtils.dp2px(context, 12f)
                    holder.binding.tvContent.visibility=View.VISIBLE
                }
                holder.binding.tvScore.layoutParams = mLayoutParams
                //分数
                if("ai_completed"==itemModel.score_status){
                    // The score reads prefix, then total_score formatted "#.#", a slash, then
                    // plain_max_score formatted "#". A null total counts as 0.0 and a null max as
                    // 90.0, so a total of 72.5 with no max gives "…72.5/90".
                    holder.binding.tvScore.text = "${context.getString(R.string.tv_your_got_score)}${NumberUtilsV2.formatDoubleVal("#.#",itemModel.total_score?.toDouble()?:0.0)}/${NumberUtilsV2.formatDoubleVal("#",itemModel.plain_max_score?.toDouble()?:90.0)}"
                    if("wfds"==itemModel.model_class){
                        // is_answered is compared with false, so a null value counts as answered
                        // and goes to renderRichText.
                        if(false == itemModel.is_answered){
                           //未回答，显示错误结果
                            holder.binding.tvContent.setTextColor(context.getColor(R.color.color_red_1))
                            holder.binding.tvContent.text = context.getString(R.string.tv_you_have_no_answer)
                        }else{
                            //补全单词
                            renderRichText(itemModel.score_details,holder.binding.tvContent)
                        }
                    }else if("read_alouds" == itemModel.model_class
                        || "describe_images"==itemModel.model_class
                        || "retell_lectures"==itemModel.model_class
                        || "respond_situations"==itemModel.model_class
                        || "ptea_respond_situations"==itemModel.model_class
                        || "summarize_group_discussions"==itemModel.model_class){
                        holder.binding.tvScore.setTextColor(context.getColor(R.color.color_green_nodark))
                        // Speaking classes show a green score and, when present, the algorithm tag
                        // name; their content line stays hidden.
                        if(itemModel.algo_version_tag!=null){
                            holder.binding.tvAlgoTag.visibility=View.VISIBLE
                            holder.binding.tvAlgoTag.text = itemModel.algo_version_tag?.tag_name
                        }
                    }else if("answer_questions" == itemModel.model_class){
                        holder.binding.tvScore.setTextColor(context.getColor(R.color.color_green_nodark))
                        //题目和回答
                        holder.binding.tvContent.text = "${itemModel.question.text}\n${context.getString(R.string.tv_my_answer_title)}\t${ if (TextUtils.isEmpty(itemModel.score_details?.audio_text)) "-" else itemModel.score_details?.audio_text}"
                    }else{
                        if(itemModel.algo_version_tag!=null){
                            holder.binding.tvAlgoTag.visibility=View.VISIBLE
                            holder.binding.tvAlgoTag.text = itemModel.algo_version_tag?.tag_name
                        }
                        // A null model_class is passed as "", so the repeat_sentences
                        // strikethrough rule never matches it.
                        renderScoreDetails(itemModel.score_details,holder.binding.tvContent,itemModel.model_class?:"")
                    }

                }else if("ai_failed" == itemModel.score_status || "ai_limit_exceeded"== itemModel.score_status){
                    // Both failure statuses show the failed label. A tap on the detail area then
                    // triggers a retry instead of opening details.
                    holder.binding.tvScore.text =context.getString(R.string.tv_loop_score_fialed)
                    if("read_alouds" == itemModel.model_class
                        || "describe_images"==itemModel.model_class
                        || "retell_lectures"==itemModel.model_class
                        || "respond_situations"==itemModel.model_class
                        || "ptea_respond_situations"==itemModel.model_class
                        || "summarize_group_discussions"==itemModel.model_class){
                        holder.binding.tvContent.text = ""
                    }else if("answer_questions" == itemModel.model_class){
                        holder.binding.tvContent.text = "${itemModel.question.text}\n${context.getString(R.string.tv_my_answer_title)}\t-"
                    }else{
                        holder.binding.tvContent.text = itemModel.question.text
                    }
                }else{
                    // Any other status, including null, is treated as still scoring.
                    holder.binding.tvScore.text = context.getString(R.string.tv_ai_scoring)
                    if("read_alouds" == itemModel.model_class
                        || "describe_images"==itemModel.model_class
                        || "retell_lectures"==itemModel.model_class
                        || "respond_situations"==itemModel.model_class
                        || "ptea_respond_situations"==itemModel.model_class
                        || "summarize_group_discussions"==itemModel.model_class){
                        holder.binding.tvContent.text = ""
                    }else if("answer_questions" == itemModel.model_class){
                        holder.binding.tvScore.text = context.getString(R.string.tv_ai_scoring)
                        holder.binding.tvContent.text = "${itemModel.question.text}\n${context.getString(R.string.tv_my_answer_title)}\t-"
                    }else{
                        holder.binding.tvContent.text = itemModel.question.text
                        // Classes outside the speaking set and answer_questions replace the
                        // generic scoring text with tv_loop_scoring.
                        holder.binding.tvScore.text = context.getString(R.string.tv_loop_scoring)
                    }
                }
            holder.binding.viewDetail.setOnClickListener {
                onItemDetailClick(itemModel,this@LoopAnswerAdapter,it)
            }
            // Only the last row gets a 160dp bottom margin, leaving space below the list. Other
            // rows are reset to 0 because a holder that was last may be reused in the middle.
            if (position == list.size - 1) {
                val mLayoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
                mLayoutParams.bottomMargin = DensityUtils.dp2px(context, 160f)
                holder.binding.root.layoutParams = mLayoutParams
            } else {
                val mLayoutParams = holder.binding.root.layoutParams as RecyclerView.LayoutParams
                mLayoutParams.bottomMargin = DensityUtils.dp2px(context, 0f)
                holder.binding.root.layoutParams = mLayoutParams
            }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = LoopAnswerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AnswerViewHolder(mBinding)
    }

    /**
     * Flips the item's selected flag and redraws only that row. When the context is
     * LoopAnswerActivity, syncSelectAllCheckbox is then called so the select-all box matches the
     * new selection.
     */
    private fun onItemCheckClick(itemModel: AnswerBach, adapter: LoopAnswerAdapter, position: Int, view: View) {
        itemModel?.selected = !itemModel?.selected!!
        adapter.notifyItemChanged(position)
        if (context is LoopAnswerActivity) (context as LoopAnswerActivity?)!!.syncSelectAllCheckbox()
    }

    /**
     * For ai_failed or ai_limit_exceeded the method returns right after listener.onRetry(id) and
     * never navigates. Otherwise the id goes into the bundle as a string under LOOP_ANSWER_ID. A
     * LoopAnswerActivity host also adds its topicType under MOCK_TOPIC_TYPE before AppNavigator
     * opens the detail screen.
     */
    private fun onItemDetailClick(
        itemModel: AnswerBach,
        answerRecyclerAdapter: LoopAnswerAdapter,
        view: View
    ) {
        val bundle = Bundle()
        if("ai_failed" == itemModel.score_status || "ai_limit_exceeded"== itemModel.score_status){
            listener.onRetry(itemModel.id)
            return
        }
        bundle.putSerializable("LOOP_ANSWER_ID",itemModel?.id.toString())
        if(answerRecyclerAdapter.context is LoopAnswerActivity){
            bundle.putSerializable("MOCK_TOPIC_TYPE", (answerRecyclerAdapter.context as LoopAnswerActivity).topicType)
        }
        AppNavigator.toLoopAnswerDetail(answerRecyclerAdapter.context, bundle)
    }


    private fun renderScoreDetails(scoreDetailEntity: ScoreDetailEntity?, infoText: TextView, modelClass:String) {
        if(null!=scoreDetailEntity && scoreDetailEntity.details!=null && scoreDetailEntity.details!!.size>0){
        val ssb = SpannableStringBuilder()
        for(item in scoreDetailEntity.details!!){
            ssb.append("${item.target} ")
        }
            var ssbSpanPosi = 0
            scoreDetailEntity.details!!.forEach {
                if("/" == it.target){
                    ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_black)), ssbSpanPosi, ssbSpanPosi+it.target!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }else{
                    if(it.score>=75){
                        ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_green_1)), ssbSpanPosi, ssbSpanPosi+it.target!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }else if(it.score>=45){
                        ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_yellow_9)), ssbSpanPosi, ssbSpanPosi+it.target!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }else{
                        ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_red_1)), ssbSpanPosi, ssbSpanPosi+it.target!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Strikethrough is added only for omission entries when the model class is
                // repeat_sentences.
                if("repeat_sentences" == modelClass && "omission" == it.type){
                    ssb.setSpan(StrikethroughSpan(), ssbSpanPosi, ssbSpanPosi+it.target!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The offset grows by the word length plus one so it stays aligned with the
                // "target " format used when appending; changing one without the other shifts
                // every span.
                ssbSpanPosi+=it.target!!.length+1
            }
            infoText.movementMethod = LinkMovementMethod.getInstance()
            infoText.text = ssb
        }else{
            infoText.text = ""
        }
    }

    /**
     * Used for wfds answers, with the same join-and-offset scheme as renderScoreDetails. "correct"
     * is green, "other" is gray with strikethrough, "missing" is red, and any other type keeps the
     * default colour. For example, "the"(correct) and "cat"(missing) give "the cat " with [0,3)
     * green and [4,7) red.
     */
    private fun renderRichText(scoreDetailEntity: ScoreDetailEntity?, infoText: TextView) {
        if(null!=scoreDetailEntity && scoreDetailEntity.rich_text!=null && scoreDetailEntity.rich_text!!.size>0){
            val ssb = SpannableStringBuilder()
            for(item in scoreDetailEntity.rich_text!!){
                ssb.append("${item.text} ")
            }
            var ssbSpanPosi = 0
            scoreDetailEntity.rich_text!!.forEach {
                if("correct" == it.type){
                    ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_green_1)), ssbSpanPosi, ssbSpanPosi+it.text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }else if("other" == it.type){
                    ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_gray_4)), ssbSpanPosi, ssbSpanPosi+it.text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(StrikethroughSpan(), ssbSpanPosi, ssbSpanPosi+it.text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }else if("missing" == it.type){
                    ssb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_red_1)), ssbSpanPosi, ssbSpanPosi+it.text!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                ssbSpanPosi+=it.text!!.length+1
            }
            infoText.movementMethod = LinkMovementMethod.getInstance()
            infoText.text = ssb
        }else{
            infoText.text = ""
        }
    }


    /**
     * Called with the answer id when the detail area of a row with a failed or limit-exceeded
     * score is tapped.
     */
    interface AnswerRetryListener {
        fun onRetry(id:Long)
    }

    class AnswerViewHolder(val binding: LoopAnswerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This is captured once per holder, before any bind can recolour the content text.
         */
        val contentColors = binding.tvContent.textColors
    }
    /**
     * Adds a leading "#" when it is missing, so "FF8800" becomes "#FF8800", and rounds all four
     * corners by 5px. If Color.parseColor rejects the value, the IllegalArgumentException is
     * swallowed and the tag keeps its text with no background.
     */
    private fun applyTagStyle(textView: TextView, color: String,outlined:Boolean) {
        var colorValue=color
        if (!color.startsWith("#")) {
            colorValue = "#$color"
        }
        val background = GradientDrawable()
        with(background) {
            cornerRadii =
                floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f) // Corner radii for top left, top right, bottom right, bottom left
        }
        try {
            // When outlined is true, it draws a 1dp outline and colours the text. When false, it fills
            // the background instead.
            if (outlined){
                background.setStroke(DensityUtils.dp2px(context, 1f), Color.parseColor(colorValue));
                textView.setTextColor(Color.parseColor(colorValue))
            }else{
                background.setColor(Color.parseColor(colorValue))
            }
            textView.background = background
        } catch (e: IllegalArgumentException) {

        }
    }

    /**
     * Only onBindViewHolder reads this flag, so after changing it the rows must be rebound before
     * the checkboxes appear or disappear.
     */
    var selectionMode = false
}
