package com.rennevio.ui.practice.view.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.RelativeLayout
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.rennevio.weight.textfillinview.PerfectColorUnderlineSpan
import com.google.android.exoplayer2.q1_2
import z2.AnswerDetailView
import z2.AnswerInfoView

/**
 * @function 普通题型作业答题详情
 */
class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {

    private lateinit var binding: HomeWorkAnswerAcBinding
    /**
     * NONE mode has no locking, so the icon must only be read from the main thread; the view is
     * looked up once, on first access.
     */
    private val iconLazy: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.btn_icon) }

    private var recordVideoPopup: RecordVideoPopupwindow? = null
    private var questionType: String? = null
    private var questionType2: Int = 0
    private var modelClass: String? = null
    private var answerId3: Long? = null

    private var commentText: SpannableStringBuilder? = null
    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var aiPresenter: AiSuggestionPresenter? = null
    private var presenter: PracticeWordPresenter? = null
    private lateinit var player: q1_2
    private var currentIndex: Int = 0
    private var toastDialog: ToastDialogV3? = null
    private var recordUrl: String? = null

    /**
     * Posts the release to the main thread, so this can be called from a callback on another
     * thread.
     */
    private fun releasePlayerOnUiThread() {
        runOnUiThread { releasePlayer() }
    }

    /**
     * Throws if player has not been assigned yet, since it is lateinit.
     */
    private fun releasePlayer() {
        player.release()
    }

    private val iconView: ImageView
        get() {
            return iconLazy.value
        }

    /**
     * Looks the view up again on every access instead of caching it.
     */
    private val leftLayout: RelativeLayout
        get() {
            return findViewById<RelativeLayout>(R.id.rl_left)
        }

    private val rightLayout: RelativeLayout
        get() {
            return findViewById<RelativeLayout>(R.id.rl_right)
        }

    /**
     * Colors each scored word and attaches a LinkSpan so it can be tapped. Null attributes leave
     * the screen unchanged.
     */
    private fun applyAnswerScores(attributes: AnswerInfo.Attributes?) {
        if (attributes == null) {
            return
        }
        // A questionType2 of 2 or more shows the ra score icon, lower values the speaking icon.
        if (questionType2 >= 2) {
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_ra_en else R.drawable.ic_score_ra_zh)
        } else {
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_speaking_en else R.drawable.ic_score_speaking_zh)
        }
        // Runs after the questionType2 choice so repeat_sentences always overrides that icon.
        if ("repeat_sentences" == attributes!!.model_class) {
            binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_rs_en else R.drawable.ic_score_rs_cn)
        }
        // commentText is replaced only when there are details. Otherwise the previous value stays,
        // and applyColorUnderlines keeps using it.
        if (attributes!!.score_details != null && attributes!!.score_details!!.details != null && !attributes!!.score_details!!.details!!.isEmpty()) {
            commentText = SpannableStringBuilder()

            for (i in 0 until attributes!!.score_details!!.details!!.size) {
                commentText?.append(attributes!!.score_details!!.details!!.get(i).target + " ")
            }
            var pos = 0
            if ("read_alouds" == attributes!!.model_class) {
                for (i in 0 until attributes!!.score_details!!.details!!.size) {
                    // A "/" target marks a gap between words. It is colored black and gets no
                    // LinkSpan, so it cannot be tapped.
                    if ("/" == attributes!!.score_details!!.details!!.get(i).target) {//单词间空格
                        var resourceID = this.app.resources.getColor(R.color.color_black)
                        val colorSpan = ForegroundColorSpan(resourceID)
                        commentText?.setSpan(
                            colorSpan,
                            pos,
                            pos + attributes!!.score_details!!.details!!.get(i).target.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // For read_alouds the score_level from the data decides; the 75 and 45
                        // score thresholds apply only when score_level is empty.
                        if ( "good" == attributes!!.score_details!!.details!!.get(i).score_level
                                || TextUtils.isEmpty(attributes!!.score_details!!.details!!.get(i).score_level) && attributes!!.score_details!!.details!!.get(i).score >= 75.0) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.app.resources.getColor(R.color.color_green_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } else if ("average" == attributes!!.score_details!!.details!!.get(i).score_level
                            || TextUtils.isEmpty(attributes!!.score_details!!.details!!.get(i).score_level) && attributes!!.score_details!!.details!!.get(i).score >= 45.0
                        ) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.app.resources.getColor(R.color.color_yellow_9)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.app.resources.getColor(R.color.color_red_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    pos += attributes!!.score_details!!.details!!.get(i).target.length + 1
                }
            } else {
                for (i in 0 until attributes!!.score_details!!.details!!.size) {
                    if ("/" == attributes!!.score_details!!.details!!.get(i).target) {//单词间空格
                        var resourceID = this.app.resources.getColor(R.color.color_black)
                        val colorSpan = ForegroundColorSpan(resourceID)
                        commentText?.setSpan(
                            colorSpan,
                            pos,
                            pos + attributes!!.score_details!!.details!!.get(i).target.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // Outside read_alouds score_level is ignored: 75 and above is green, 45
                        // and above yellow, anything lower red.
                        if (attributes!!.score_details!!.details!!.get(i).score >= 75.0) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.app.resources.getColor(R.color.color_green_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } else if (attributes!!.score_details!!.details!!.get(i).score >= 45.0) {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.app.resources.getColor(R.color.color_yellow_9)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            val detail = attributes!!.score_details!!.details!!.get(i)
                            val linkSpan = LinkSpan(detail, modelClass, attributes?.audio_url)
                            commentText?.setSpan(
                                linkSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            var resourceID = this.app.resources.getColor(R.color.color_red_1)
                            val colorSpan = ForegroundColorSpan(resourceID)
                            commentText?.setSpan(
                                colorSpan,
                                pos,
                                pos + attributes!!.score_details!!.details!!.get(i).target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Omitted words are struck through only for repeat_sentences; the read_alouds
                    // loop never adds this span.
                    if ("repeat_sentences" == attributes!!.model_class && "omission" == attributes!!.score_details!!.details!!.get(
                            i
                        ).type) {
                        val strikethroughSpan = StrikethroughSpan()
                        commentText?.setSpan(
                            strikethroughSpan,
                            pos,
                            pos + attributes!!.score_details!!.details!!.get(i).target.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Same offset rule as the read_alouds loop: target length plus the appended
                    // space.
                    pos += attributes!!.score_details!!.details!!.get(i).target.length + 1
                }
            }
            // LinkMovementMethod is what makes the LinkSpan ranges respond to taps.
            binding.textView5.movementMethod = LinkMovementMethod.getInstance()
            binding.textView5.text = commentText
        }
        // Reached whenever attributes are present, even with no details; null attributes return
        // before this.
        refreshAnswers(false)
    }

    /**
     * Sets the wfd score icon and colors each rich_text word by its type. Null info leaves the
     * screen unchanged.
     */
    private fun applyWordFillAnswer(info: AnserScoreInfo?) {
        if (info == null) {
            return
        }
        binding.imageView4.setImageResource(if (isEnglishLocale) R.drawable.ic_score_wfd_en else R.drawable.ic_score_wfd_zh)
        if (info!!.rich_text != null && info!!.rich_text!!.size > 0) {
            // Built locally and never stored in commentText, so applyColorUnderlines does not see
            // this text.
            val builder = SpannableStringBuilder()

            for (i in 0 until info!!.rich_text!!.size) {
                builder.append(info!!.rich_text!!.get(i).text + " ")
            }
            var pos = 0
            for (i in 0 until info!!.rich_text!!.size) {
                // correct is green, other is gray with strikethrough, missing is red.
                if ("correct" == info!!.rich_text!!.get(i).type) {
                    val colorSpan =
                        ForegroundColorSpan(this.app.resources.getColor(R.color.color_green_1))
                    builder.setSpan(
                        colorSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if ("other" == info!!.rich_text!!.get(i).type) {
                    val colorSpan =
                        ForegroundColorSpan(this.app.resources.getColor(R.color.color_gray_4))
                    builder.setSpan(
                        colorSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val strikethroughSpan = StrikethroughSpan()
                    builder.setSpan(
                        strikethroughSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else if ("missing" == info!!.rich_text!!.get(i).type) {
                    val colorSpan =
                        ForegroundColorSpan(this.app.resources.getColor(R.color.color_red_1))
                    builder.setSpan(
                        colorSpan,
                        pos,
                        pos + info!!.rich_text!!.get(i).text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Same offset rule for rich_text. Types other than correct, other and missing get
                // no span but still advance the offset.
                pos += info!!.rich_text!!.get(i).text.length + 1
            }
            binding.textView5.movementMethod = LinkMovementMethod.getInstance()
            binding.textView5.text = builder
        }
    }

    /**
     * Underlines the ranges named by each mark over commentText, drawing a red line under each
     * color run.
     */
    private fun applyColorUnderlines(details: ArrayList<HWDetail>) {
        if (details.isNotEmpty()) {
            // The underlines go onto this copy, so commentText itself keeps only its color, link
            // and strikethrough spans.
            val sb = SpannableStringBuilder(this.commentText)
            details.forEach { detail ->
                detail.mark?.forEach { mark ->
                    val index = mark.index
                    // A mark index is "start-end" with end exclusive, in the same offsets as
                    // commentText. Entries without a dash are skipped; a non-numeric part makes
                    // toInt throw.
                    if (!index.isNullOrEmpty() && index.contains("-")) {
                        val parts = index.split("-")
                        val start = parts[0].toInt()
                        val end = parts[1].toInt()
                        val segmentRanges = ArrayList<Triple<Int, Int, Int>>()
                        var currentStart = start
                        var currentColor: Int? = null
                        // Walks the marked range one character at a time and splits it wherever
                        // the text color changes, so each underline run keeps the color of the
                        // text it sits under. For "3-8" with 3..4 green and 5..7 red this yields
                        // (3,5,green) and (5,8,red).
                        for (position in start until end) {
                            val spans = sb.getSpans(
                                position,
                                position + 1,
                                ForegroundColorSpan::class.java
                            )
                            // Only the first foreground span at a position is read; characters
                            // with none count as black.
                            val color = if (!spans.isNullOrEmpty()) spans[0].foregroundColor
                                else app.getColor(R.color.color_black)
                            if (currentColor == null) {
                                currentColor = color
                            } else if (color != currentColor) {
                                segmentRanges.add(Triple(currentStart, position, currentColor!!))
                                currentStart = position
                                currentColor = color
                            }
                        }
                        // Closes the last run. When start is not below end the loop never runs,
                        // currentColor stays null and the mark adds no span.
                        currentColor?.let { segmentRanges.add(Triple(currentStart, end, it)) }

                        // Every run gets the same red line; only the base color differs from run
                        // to run.
                        segmentRanges.forEach { (startSeg, endSeg, colorBase) ->
                            val lineColor = app.getColor(R.color.color_red_1)
                            sb.setSpan(
                                PerfectColorUnderlineSpan(
                                    colorBase,
                                    lineColor,
                                    4,
                                    16
                                ),
                                startSeg,
                                endSeg,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
            binding.textView5.text = sb
        } else {
            // With no details, the colored text from commentText is shown without underlines.
            binding.textView5.text = this.commentText
        }


    }
}
