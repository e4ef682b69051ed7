package com.rennevio.ui.practice.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.ColorStrikeThroughTextView
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.branelix.api.ApiEndpoints
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import analytics.EventTracker
import app.topic.TopicType
import contract.AnswerDetailView
import contract.AnswerInfoView
import java.util.HashMap

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {

    private var isEditable = false
    private var isDeleting = false
    private var editable = false
    private var questionType: String? = null

    private lateinit var answerId2: String
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var confirmDialog: ToastDialogV2? = null
    private var isSass = false
    private var sharePopup: ShareUIPupwindow? = null
    private var audioTipText: String? = null


    /**
     * This does nothing without a context. A null or empty score switches both the share text and
     * the message to their no-score versions.
     */
    private fun showShareDialog(answerId: Long, integer: String?, discri: String?, shareImg: String?) {
        context ?: return
        var shareText: String
        // String.format prints "null" when details_version or modelClass is null, and that text
        // lands in the link.
        audioTipText = String.format(
            context.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglishLocale),
            answerId.toString(),
            modelClass,
            attributes?.score_details?.details_version
        )
        val model = TopicType.getShortTopicTitle(modelClass)
        if (TextUtils.isEmpty(integer)) {
            shareText = context.getString(R.string.tv_audio_other)
        } else {
            shareText = String.format(context.getString(R.string.tv_audio_ra), integer)
        }

        val content = if (!TextUtils.isEmpty(integer)) {
            String.format(
                context.getString(R.string.tv_pra_share_score_msg),
                model,
                detailNum,
                integer,
                audioTipText
            )
        } else {
            String.format(context.getString(R.string.tv_pra_share_msg), model, detailNum, audioTipText)
        }
        val title =
            String.format(context.getString(R.string.tv_audio_title), model, detailNum.toString(), discri)
        sharePopup = ShareUIPupwindow()

        sharePopup?.showPupWindowV2(
            context,
            "SHARE_THEME_1", title, shareText, audioTipText, content, shareImg, getScoreTextView()
        )
    }


    @SuppressLint("ResourceType")
    private fun showScoreDetails(bean: AnserScoreInfo?) {
        if (bean == null) {
            return
        }

        // With no suggestions (null or size 0), the answer text is shown inline with clickable
        // error spans. Otherwise each suggestion becomes a tag inside tagLayout.
        if (bean.score_details?.suggestions == null || bean.score_details.suggestions.size.compareTo(
                0
            ) <= 0
        ) {
            binding.textView5.visibility = View.VISIBLE
            binding.tagLayout.visibility = View.GONE
            // The empty-suggestion path and the suggestion path use different icons outside
            // English.
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_write_en else R.drawable.ic_score_write_zh)
            val str = bean.text
            val builder = SpannableStringBuilder(str)
            if (bean.score_details != null) {
                if (bean.score_details.details != null && bean.score_details.details.size > 0) {
                    for (i in bean.score_details.details.indices) {
                        if (bean.score_details.details[i].rules != null && bean.score_details.details[i].rules.size > 0) {
                            // Only the first rule of a detail picks the styling. "grammar" and
                            // "spelling" are marked in red, the "_suggestion" variants in yellow,
                            // and any other rule type gets no span.
                            if (bean.score_details.details[i].rules[0].rule_type == "grammar" || bean.score_details.details[i].rules[0].rule_type == "spelling") {
                                // The lambda builds a new LinkSpan each time it is invoked, and
                                // here it is invoked once.
                                val span = {
                                    LinkSpan(
                                        bean.score_details.details[i],
                                        modelClass

                                    )
                                }
                                // Each span runs from beg_pos for the length of target, e.g.
                                // beg_pos 4 and target "teh" cover [4, 7). The end must not pass
                                // the length of bean.text, or setSpan throws
                                // IndexOutOfBoundsException.
                                builder.setSpan(
                                    span(),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(context.resources.getColor(R.color.color_red_1)),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else if (bean.score_details.details[i].rules[0].rule_type == "grammar_suggestion" || bean.score_details.details[i].rules[0].rule_type == "spelling_suggestion") {
                                builder.setSpan(
                                    LinkSpan(
                                        bean.score_details.details[i],
                                        modelClass
                                    ),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                builder.setSpan(
                                    ForegroundColorSpan(
                                        context.resources.getColor(R.color.color_yellow_9)
                                    ),
                                    bean.score_details.details[i].beg_pos,
                                    bean.score_details.details[i].beg_pos + bean.score_details.details[i].target.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
            }
            // Without LinkMovementMethod the TextView never sends touches to the spans, so
            // LinkSpan.onClick would not fire.
            binding.textView5.movementMethod = LinkMovementMethod.getInstance()
            binding.textView5.setText(builder)
        } else {
            binding.textView5.visibility = View.GONE
            binding.tagLayout.visibility = View.VISIBLE
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_write_en else R.drawable.ic_score_write_cn_new)
            for (suggest in bean.score_details.suggestions) {
                val itemSug = LayoutInflater.from(context).inflate(R.layout.item_suggestion, null, false)
                val first = itemSug.findViewById<TextView>(R.id.tv_change)
                val second = itemSug.findViewById<TextView>(R.id.tv_change_cn)
                val tv = itemSug.findViewById<ColorStrikeThroughTextView>(R.id.tv_word)
                val v = itemSug.findViewById<ConstraintLayout>(R.id.cl_word)
                // A type not listed here keeps the item's default views, and the item is still
                // added to tagLayout.
                when (suggest.type) {
                    "replace" -> {
                        first.text = suggest.target
                        first.setTextColor(context.getColor(R.color.color_red_1))
                        tv.text = Html.fromHtml(String.format(context.getString(R.string.tv_score_red), suggest.text))
                        tv.setDrawStrikeThrough(true)
                        tv.setStrikeThroughColor(context.getColor(R.color.color_red_1))
                        tv.setStrikeThroughWidth(DensityUtils.dp2px(context, 1.5f))
                        v.setBackgroundResource(R.color.color_ff6666_20)
                    }
                    "delete" -> {
                        // only_blank is nullable, so null counts the same as false.
                        if (suggest.only_blank == true) {
                            // The label goes in the first view for English and in the second view
                            // otherwise, so the word order follows the locale.
                            if (!isEnglishLocale) {
                                first.text = " "
                                second.text = context.getString(R.string.tv_score_much_blank)
                            } else {
                                first.text = context.getString(R.string.tv_score_much_blank)
                                second.text = " "
                            }
                            first.setTextColor(context.getColor(R.color.color_red_1))
                            second.setTextColor(context.getColor(R.color.color_red_1))
                            tv.text = Html.fromHtml(
                                String.format(
                                    context.getString(R.string.tv_score_red),
                                    suggest.text?.replace(" ", "\t")
                                )
                            )
                            v.setBackgroundResource(R.color.color_ff6666_20)
                        } else {
                            tv.text =
                                Html.fromHtml(String.format(context.getString(R.string.tv_score_blue), suggest.text))
                            tv.setDrawStrikeThrough(true)
                            tv.setStrikeThroughColor(context.getColor(R.color.color_486EDF))
                            tv.setStrikeThroughWidth(DensityUtils.dp2px(context, 1.5f))
                            v.setBackgroundResource(R.color.color_486EDF_20)
                        }
                    }
                    "insert" -> {
                        if (suggest.only_blank == true) {
                            if (!isEnglishLocale) {
                                first.text = " "
                                second.text = context.getString(R.string.tv_score_need_blank)
                            } else {
                                first.text = context.getString(R.string.tv_score_need_blank)
                                second.text = " "
                            }
                            first.setTextColor(context.getColor(R.color.color_red_1))
                            second.setTextColor(context.getColor(R.color.color_red_1))

                            tv.text =
                                Html.fromHtml(String.format(context.getString(R.string.tv_score_red), suggest.text))
                            v.setBackgroundResource(R.color.color_ff6666_20)
                        } else {
                            first.text = suggest.target
                            first.setTextColor(context.getColor(R.color.color_9E69DA))

                            tv.text =
                                Html.fromHtml(String.format(context.getString(R.string.tv_score_purple), suggest.text))
                            v.setBackgroundResource(R.color.color_9E69DA_20)
                        }
                    }
                    "need_conjunction" -> {
                        // These two assignments are always overwritten by the locale branch below.
                        first.text = context.getString(R.string.tv_score_need_conjun)
                        second.text = context.getString(R.string.tv_score_need_conjun)
                        if (!isEnglishLocale) {
                            first.text = " "
                            second.text = context.getString(R.string.tv_score_need_conjun)
                        } else {
                            first.text = context.getString(R.string.tv_score_need_conjun)
                            second.text = " "
                        }
                        first.setTextColor(context.getColor(R.color.color_red_1))
                        second.setTextColor(context.getColor(R.color.color_red_1))
                        tv.text = Html.fromHtml(String.format(context.getString(R.string.tv_score_red), suggest.text))
                        v.setBackgroundResource(R.color.color_ff6666_20)
                    }
                    "unchanged" -> {
                        tv.text = suggest.text
                    }
                }
                // A click handler is attached only when the suggestion has a tip. Items without
                // one are not clickable.
                suggest.tip?.let {
                    itemSug.setOnClickListener {
                        val jsonObject = HashMap<String, String>()
                        val modelName = TopicType.getShortTopicTitle(modelClass)
                        jsonObject["question_type"] = modelName
                        EventTracker.trackEvent(
                            context,
                            if (isEnglishLocale) "1002454" else "1002453",
                            jsonObject
                        )
                        answerDetailPopup = AnswerDetailPupWindow()
                        answerDetailPopup?.showPupWindow(
                            context, binding.textView5, suggest.tip.title, suggest.tip.content
                        )
                    }
                }
                binding.tagLayout.addView(itemSug)

                // 判断是否换行
                if ("\n" == suggest.text) {
                    tv.text = ""
                    // The item was inflated with a null parent, so it gets
                    // FlexboxLayout.LayoutParams only from addView. This cast must stay after
                    // addView.
                    val lp = (itemSug.layoutParams) as (FlexboxLayout.LayoutParams)
                    lp.isWrapBefore = true
                    itemSug.layoutParams = lp
                }
            }
        }
    }

    private var detailNum:Int? = null

    private var toastDialog: ToastDialogV3? = null
    override fun havePermission() {
    }




    private fun showDeleteDialog(answerId: Int? = null) {
        confirmDialog = ToastDialogV2.Builder().setContext(context).setBtnStatus(274)
            .setContainsTitle(275).setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_home_work_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_sure_null))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel_null)).setMainClickListener {
                sendFeedbackAndDismiss(this, answerId, it)
            }.setSecondaryClickListener {
                dismissConfirmDialog(this, it)
            }.create()
        // The dialog is shown only if it is not already showing.
        confirmDialog?.run {
            if (!isShowing) {
                confirmDialog?.show()
            }
        }
    }

    private var reScorePopup: WordReScorePopupWindow? = null
    private var modelClass: String? = "word_practice"
    private var recordUrl: String? = null
    private lateinit var binding: HomeWorkAnswerAcBinding
    private var homeWorkItem: HWItem? = null
    private var attributes: AnswerInfo.Attributes? = null
    /**
     * A null bean returns before the loading view is hidden, so the loader stays visible.
     */
    override fun onAnswerInfoSuccess(bean: AnswerInfo?) {
        bean ?: return
        binding.layoutLoading.loadingView.visibility = View.GONE
        bean.ex_info?.let { exInfo ->
            getScoreTextView().text = exInfo.score?.toString() ?: ""
            recordUrl = exInfo.voice
            editable = exInfo.is_editable
            // A null feedback_cnt_max keeps the previous detailNum instead of clearing it.
            if (exInfo.feedback_cnt_max!=null){
                detailNum = exInfo.feedback_cnt_max
            }
            questionType = exInfo.question_type
            // answerId2 is set only when ex_info is present. Reading it earlier throws
            // UninitializedPropertyAccessException.
            answerId2 = exInfo.answer_id.toString()
        }
        homeWorkItem = bean.homework
        /*title*/
        if (modelClass == "self_intro") {
            binding.imageView9.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            binding.tvInfo2.visibility = View.VISIBLE
        }
        attributes = bean.attributes
        showScoreDetails(attributes)
    }

    @SuppressLint("NewApi", "UseCompatLoadingForDrawables")
    override fun onWordInfo(wordInfo: WordInfo?) {
        binding.layoutLoading.loadingView.visibility = View.GONE
        wordInfo?.word?.english?.run {

            // Models in TBSE only show the review label and the word, then return. The animation,
            // the info visibility and the VIP button are skipped for them.
            if (TBSE.contains(modelClass)) {
                binding.layoutAnims?.root?.visibility = View.VISIBLE
                binding.tvWord.setText(getString(R.string.tv_word_review2))
                binding.tvItem.text = this
                return
            }
            binding.tvWord.text = this
            if (!TextUtils.isEmpty(this)) {
                // There are four frames of 200 ms each, looped, so one cycle takes 800 ms.
                val s = AnimationDrawable()
                s.addFrame(resources.getDrawable(R.drawable.ic_word_animition_1), 200)
                s.addFrame(resources.getDrawable(R.drawable.ic_word_animition_2), 200)
                s.addFrame(resources.getDrawable(R.drawable.ic_word_animition_3), 200)
                s.addFrame(resources.getDrawable(R.drawable.ic_word_animition_4), 200)
                s.isOneShot = false
                binding.layoutAnims.imgWord.background = s
                s.start()
                // The animation is restarted when the view is attached again to its window.
                binding.layoutAnims.imgWord.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (!s.isRunning) {
                            s.start()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        if (s.isRunning) {
                            // Stopping and then starting resets the animation to its first frame;
                            // it is not left stopped.
                            s.stop()
                            s.start()
                        }
                    }
                })
            }
            // Word-type models hide the whole info row. All other models show imageView9 and
            // tvInfo.
            if (this@HomeWorkAnswerDetailActivity.modelClass == "word_practice" || this@HomeWorkAnswerDetailActivity.modelClass == "scene_word" || this@HomeWorkAnswerDetailActivity.modelClass == "recite_review") {
                binding.imageView9.visibility = View.GONE
                binding.tvInfo.visibility = View.GONE
                binding.tvInfo2.visibility = View.GONE
            } else {
                binding.imageView9.visibility = View.VISIBLE
                binding.tvInfo.visibility = View.VISIBLE
                binding.tvInfo2.visibility = View.GONE
            }

            // The VIP flag defaults to false. Only a stored true replaces the count block with the
            // go button.
            val vipType = EntityPreferences.getInstance(this@HomeWorkAnswerDetailActivity)
                ?.getBoolean(Constants.VIP_TYPE, java.lang.Boolean.FALSE)
            // A null vocabulary_num shows as 0.
            binding.includeSum.velSum.text = "${wordInfo.word.vocabulary_num ?: 0}"
            if (vipType == true) {
                binding.includeSum.CLVel.visibility = View.GONE
                binding.includeSum.tvGo.visibility = View.VISIBLE
                binding.includeSum.tvGo.setOnClickListener { v: View ->
                    AutoTrackHelper.trackViewOnClick(v);
                    // The whole wordInfo is passed through the application object as JSON before
                    // MainActivity is launched.
                    val json = Gson().toJson(wordInfo)
                    simpleApplication.globalWrodInfo = json
                    MainActivity.launchThis(this@HomeWorkAnswerDetailActivity)
                }
            }
        }
    }

    /**
     * This shows a placeholder word of "Null" and clears the item text.
     */
    private fun showNoDataInfo() {
        binding.layoutLoading.loadingView.visibility = View.GONE
        binding.layoutAnims.root.visibility = View.VISIBLE
        binding.tvWord.text = "Null"
        binding.tvItem.text = ""
    }




    /**
     * A span with a link opens a web page. Without a link it opens the explanation built from
     * detail.tip.
     */
    inner class LinkSpan(var detail: ScoreDetail?, val modelName: String?, val link: String? = null) : ClickableSpan() {
        @SuppressLint("ResourceAsColor")
        override fun updateDrawState(ds: TextPaint) {
            // The span uses the paint's link color with no underline. ForegroundColorSpan is set
            // over the same range to give the red or yellow color.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            link?.let {
                // Navigation is posted to the Looper of the calling thread, so it runs after the
                // current click dispatch ends. Any failure to start the activity is swallowed.
                Handler().post {
                    try {
                        RouterManager.startWebViewActivity(widget.context as Activity?, link, "")
                    } catch (e: Exception) {
                    }
                }
            } ?: let {
                // An empty target stops the click. A non-empty one is copied into tip.answer
                // before the tip is serialized, so the explanation screen receives it. A null
                // target does not stop the click.
                detail?.target?.let {
                    if (TextUtils.isEmpty(it)) {
                        return
                    } else {
                        detail?.tip?.answer = it
                    }
                }
                var answer_data_str = ""
                detail?.tip?.let {
                    val jsonObject = HashMap<String, String>()
                    val model_name = TopicType.getShortTopicTitle(modelName)
                    jsonObject["question_type"] = model_name
                    // Tip type 1 is tracked as "a", and every other value as "b".
                    val value = if (it.type == 1)
                        "a"
                    else
                        "b"
                    jsonObject["explanation_type"] = value
                    EventTracker.trackEvent(
                        widget.context,
                        if (isEnglishLocale) "1002456" else "100160",
                        jsonObject
                    )
                    // The tip is passed to the explanation screen as a JSON string.
                    answer_data_str = Gson().toJson(it)
                    if (!TextUtils.isEmpty(answer_data_str)) {
                        try {
                            RouterManager.startAnswerExplanationDetailActivity(
                                widget.context as Activity?,
                                answer_data_str,
                                modelName
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }



    companion object {
        val TAG: String = HomeWorkAnswerDetailActivity::class.java.simpleName
    }
}
