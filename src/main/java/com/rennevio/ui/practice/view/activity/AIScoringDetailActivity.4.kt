package com.rennevio.ui.practice.view.activity

import analytics.EventTracker
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.ScoreSuggest
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ColorStrikeThroughTextView
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.google.android.flexbox.FlexboxLayout
import contract.AnswerDetailView
import contract.AnswerInfoView
import app.topic.TopicType

class AIScoringDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {

    private var lastBundleId: String? = null
    private var isRecordingPermitted: Boolean = false
    private var isCancelled: Boolean = false
    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var recordId: Long? = null
    private var questionType: String? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var isAnswerShown: Boolean = false
    private var pieceIndex: Int = 0
    private var homeworkExist: HomeworkExist? = null
    private var toastDialog: ToastDialogV2? = null
    private var docAudioPath: String? = null
    private var rescorePopup: WordReScorePopupWindow? = null
    private var answerContent: String? = null
    private var answerScore: String? = null
    private lateinit var binding: AiScoringDetailActivityBinding
    private var adviceText: String? = null
    private var currentMode: Int = 0
    private var answerId: Long = 0
    private var progressText: String = "0%"

    /**
     * Fills textItem14 with the scored words: correct in green, extra words in grey with a
     * strikethrough, missing words in red.
     */
    private fun setRichTextAnswer(info: AnserScoreInfo?) {
        if (info != null) {
            binding.imageView5.setImageResource(
                if (isEnglishLocale) R.drawable.ic_score_wfd_en
                else R.drawable.ic_score_wfd_zh
            )
            // A null or empty rich_text list leaves textItem14 as it was.
            info.rich_text?.let { richText ->
                if (richText.size > 0) {
                    // Every word gets a trailing space, the last one included, and the spans below
                    // skip that space. For example, ["a", "bc"] gives "a bc ", coloured as [0,1)
                    // and [2,4).
                    val stringBuilder = SpannableStringBuilder()
                    for (i in richText.indices) {
                        stringBuilder.append(richText[i].text + " ")
                    }
                    var start = 0
                    // A word whose type is not one of the three below gets no span but still moves
                    // start forward, so later offsets stay aligned.
                    for (i in richText.indices) {
                        when {
                            "correct" == richText[i].type -> {
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        activityContext.resources.getColor(R.color.color_green_1)
                                    ),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            "other" == richText[i].type -> {
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        activityContext.resources.getColor(R.color.color_gray_4)
                                    ),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                stringBuilder.setSpan(
                                    StrikethroughSpan(),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            "missing" == richText[i].type -> {
                                stringBuilder.setSpan(
                                    ForegroundColorSpan(
                                        activityContext.resources.getColor(R.color.color_red_1)
                                    ),
                                    start,
                                    start + richText[i].text.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                        // Words are joined with one space, so the next word starts one past this one
                        start += richText[i].text.length + 1
                    }
                    binding.textItem14.movementMethod = LinkMovementMethod.getInstance()
                    binding.textItem14.text = stringBuilder
                }
            }
        }
    }

    /**
     * Opens the recording popup once recording is allowed. Otherwise it asks for permission first.
     */
    private fun startRecord() {
        dismissPopups()
        // Without isAnswerShown, the permission request runs instead and no popup is shown.
        if (isAnswerShown) {
            // Clear state left by an earlier attempt so the new popup starts at 0% with no
            // previous bundle id.
            lastBundleId = null
            progressText = "0%"
            isCancelled = true
            isRecordingPermitted = false
            wordRecordPopup = WordRecordPopupWindow(activityContext, object : WordRecordPopupWindow.RecordListener {
                override fun finishRecord(filePath: String, duration: Long) {
                    isRecordingPermitted = false
                    var fileSize = 0.0
                    try {
                        // If the size lookup throws, the error is logged and the save still runs
                        // with a size of 0.0.
                        fileSize = FileUtils.getFileOrFilesSize(filePath, 3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    CacheSaveThread(this@AIScoringDetailActivity, fileSize, filePath, duration).start()
                }

                override fun cancel() {
                    // Dropping the reference makes the safe call in reUpLoad skip updating a popup
                    // that was dismissed.
                    wordRecordPopup = null
                }

                override fun reUpLoad() {
                    wordRecordPopup?.upDateContent(18, progressText)
                    // If the upload has already finished, only the handler message is sent.
                    // Otherwise the upload is retried from the stored path. With neither, nothing
                    // happens beyond the progress update.
                    if (isUploadFinishedState) {
                        suggestionHandler.sendEmptyMessage(21)
                    } else if (audioFilePath != null) {
                        postDelayedUpdate(positionIndex, audioFilePath!!, audioPosition)
                    }
                }
            })
            wordRecordPopup?.showPopup(binding.textItem11)
        } else {
            requestRecordPermission(true)
        }
    }

    /**
     * Shows writing feedback either as suggestion chips in flexboxLayout or as highlighted spans
     * over the answer text. Only one of the two views is visible.
     */
    private fun setScoreDetails(info: AnserScoreInfo?) {
        if (info != null) {
            // A non-empty suggestions list switches to the flexbox of suggestion chips. Otherwise
            // the answer text is shown with highlighted ranges.
            if (info.score_details?.suggestions != null && info.score_details?.suggestions?.size ?: 0 > 0) {
                binding.textItem14.visibility = View.GONE
                binding.flexboxLayout.visibility = View.VISIBLE
                binding.imageView5.setImageResource(
                    if (isEnglishLocale) R.drawable.ic_score_write_en
                    else R.drawable.ic_score_write_cn_new
                )
                for (suggest in info.score_details.suggestions) {
                    val item =
                        LayoutInflater.from(activityContext).inflate(R.layout.item_suggestion, null, false)
                    val tvChange = item.findViewById<TextView>(R.id.tv_change)
                    val tvChangeCn = item.findViewById<TextView>(R.id.tv_change_cn)
                    val tvWord = item.findViewById<ColorStrikeThroughTextView>(R.id.tv_word)
                    val clWord = item.findViewById<ConstraintLayout>(R.id.cl_word)
                    // Each suggestion type sets its own colours and strikethrough. An "unchanged"
                    // item shows plain text, and any other type shows the inflated layout as it
                    // is.
                    when (suggest.type) {
                        "delete" -> {
                            if (suggest.only_blank == true) {
                                // The blank notice goes on the line for the current locale, and
                                // the other line gets a single space instead of the notice.
                                if (!isEnglishLocale) {
                                    tvChange.text = " "
                                    tvChangeCn.text = activityContext.getString(R.string.tv_score_much_blank)
                                } else {
                                    tvChange.text = activityContext.getString(R.string.tv_score_much_blank)
                                    tvChangeCn.text = " "
                                }
                                tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvChangeCn.setTextColor(activityContext.getColor(R.color.color_red_1))
                                // Spaces become tabs before HTML parsing, because Html.fromHtml
                                // collapses runs of spaces into one and the blanks being flagged
                                // would disappear.
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text?.replace(" ", "\t")))
                                clWord.setBackgroundResource(R.color.color_ff6666_20)
                            } else {
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_blue), suggest.text))
                                tvWord.setDrawStrikeThrough(true)
                                tvWord.setStrikeThroughColor(activityContext.getColor(R.color.color_486EDF))
                                tvWord.setStrikeThroughWidth(DensityUtils.dp2px(activityContext, 1.5f))
                                clWord.setBackgroundResource(R.color.color_486EDF_20)
                            }
                        }

                        "replace" -> {
                            tvChange.text = suggest.target
                            tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                            tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text))
                            tvWord.setDrawStrikeThrough(true)
                            tvWord.setStrikeThroughColor(activityContext.getColor(R.color.color_red_1))
                            tvWord.setStrikeThroughWidth(DensityUtils.dp2px(activityContext, 1.5f))
                            clWord.setBackgroundResource(R.color.color_ff6666_20)
                        }

                        "need_conjunction" -> {
                            tvChange.text = activityContext.getString(R.string.tv_score_need_conjun)
                            tvChangeCn.text = activityContext.getString(R.string.tv_score_need_conjun)
                            if (!isEnglishLocale) {
                                tvChange.text = " "
                                tvChangeCn.text = activityContext.getString(R.string.tv_score_need_conjun)
                            } else {
                                tvChange.text = activityContext.getString(R.string.tv_score_need_conjun)
                                tvChangeCn.text = " "
                            }
                            tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                            tvChangeCn.setTextColor(activityContext.getColor(R.color.color_red_1))
                            tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text))
                            clWord.setBackgroundResource(R.color.color_ff6666_20)
                        }

                        "insert" -> {
                            // An insert that only needs a blank is flagged in red. A real insert
                            // shows the target word in purple.
                            if (suggest.only_blank == true) {
                                if (!isEnglishLocale) {
                                    tvChange.text = " "
                                    tvChangeCn.text = activityContext.getString(R.string.tv_score_need_blank)
                                } else {
                                    tvChange.text = activityContext.getString(R.string.tv_score_need_blank)
                                    tvChangeCn.text = " "
                                }
                                tvChange.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvChangeCn.setTextColor(activityContext.getColor(R.color.color_red_1))
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_red), suggest.text))
                                clWord.setBackgroundResource(R.color.color_ff6666_20)
                            } else {
                                tvChange.text = suggest.target
                                tvChange.setTextColor(activityContext.getColor(R.color.color_9E69DA))
                                tvWord.text = Html.fromHtml(String.format(activityContext.getString(R.string.tv_score_purple), suggest.text))
                                clWord.setBackgroundResource(R.color.color_9E69DA_20)
                            }
                        }

                        "unchanged" -> {
                            tvWord.text = suggest.text
                        }
                    }
                    if (suggest.tip != null) {
                        // The listener is attached only when a tip exists, because
                        // showSuggestionTip reads tip.title and tip.content without a null check.
                        item.setOnClickListener { showSuggestionTip(suggest) }
                    }
                    binding.flexboxLayout.addView(item)
                    // A line break item is shown empty and starts a new flex line
                    if ("\n" == suggest.text) {
                        tvWord.text = ""
                        // The params are read only after addView: the item was inflated without a
                        // parent, so it gets FlexboxLayout params only once it is added, and the
                        // cast would fail before that.
                        val lp: FlexboxLayout.LayoutParams = item.layoutParams as FlexboxLayout.LayoutParams
                        lp.setWrapBefore(true)
                        item.layoutParams = lp
                    }
                }
            } else {
                binding.textItem14.visibility = View.VISIBLE
                binding.flexboxLayout.visibility = View.GONE
                binding.imageView5.setImageResource(
                    if (isEnglishLocale) R.drawable.ic_score_write_en
                    else R.drawable.ic_score_write_zh
                )
                val text = info.text
                val spannable = SpannableStringBuilder(text)
                val details = info.score_details?.details
                if (details != null && details.size > 0) {
                    for (i in details.indices) {
                        val rules = details[i].rules
                        if (rules != null && rules.size > 0) {
                            // Only the first rule decides the colour: red for errors and yellow
                            // for suggestions. Other rule types leave the range unmarked and not
                            // tappable.
                            if (rules[0].rule_type == "grammar" || rules[0].rule_type == "spelling") {
                                val wordRule = WordRule(details[i], questionType)
                                // beg_pos and target.length are offsets into info.text. A range
                                // past the end of the text makes setSpan throw.
                                spannable.setSpan(
                                    wordRule,
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                val red = activityContext.resources.getColor(R.color.color_red_1)
                                spannable.setSpan(
                                    ForegroundColorSpan(red),
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } else if (rules[0].rule_type == "grammar_suggestion" || rules[0].rule_type == "spelling_suggestion") {
                                val wordRule = WordRule(details[i], questionType)
                                spannable.setSpan(
                                    wordRule,
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                val yellow = activityContext.resources.getColor(R.color.color_yellow_9)
                                spannable.setSpan(
                                    ForegroundColorSpan(yellow),
                                    details[i].beg_pos,
                                    details[i].beg_pos + details[i].target.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }
                // The movement method is set together with the text so taps on spans in the text
                // can be delivered.
                binding.textItem14.movementMethod = LinkMovementMethod.getInstance()
                binding.textItem14.text = spannable
            }
        }
    }

    private fun ideaFeedBack(type: Int) {
        // A fresh Bundle on every call keeps extras from an earlier feedback request from being
        // sent again.
        extraBundle = Bundle()
        extraBundle.putSerializable("FB_TYPE", TopicType.getShortTopicTitle(questionType))
        extraBundle.putSerializable("FB_ACCURATE", type)
        extraBundle.putSerializable("FB_ANSWER_SCORE", answerScore)
        extraBundle.putSerializable("FB_ANSWER_ID", answerId)
        extraBundle.putSerializable("FB_ANSWER_URL", answerContent)
        extraBundle.putSerializable("FB_ANSWER_VERSION", adviceText)
        AppNavigator.openFeedback(activityContext, extraBundle)
    }

    private fun showSuggestionTip(suggest: ScoreSuggest) {
        val params: HashMap<String, String> = HashMap<String, String>()
        params.put("question_type", TopicType.getShortTopicTitle(questionType))
        EventTracker.onEvent(
            activityContext,
            if (isEnglishLocale) "1002454" else "1002453",
            params
        )
        // A new popup is created on every tap, replacing the reference to any earlier one.
        answerDetailPopup = AnswerDetailPupWindow()
        answerDetailPopup?.showPupWindow(activityContext, binding.textItem11, suggest.tip.title, suggest.tip.content)
    }
}
