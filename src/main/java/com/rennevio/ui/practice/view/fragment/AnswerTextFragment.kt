package com.rennevio.ui.practice.view.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rennevio.R
import com.rennevio.databinding.QuesInfoFragmentBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.practice.entity.AnswerEntity
import com.rennevio.utils.TextProcessor

/**
 * Shows an answer's title and text, choosing plain per-word spans or highlighting from topicType
 * and titleType.
 */
class AnswerTextFragment : BaseFragment() {
    class TextWordClickListener : TextProcessor.WordClickListener {
        override fun clickWord(word: String) {

        }
    }

    private var binding: QuesInfoFragmentBinding? = null

    private var answer: AnswerEntity? = null

    /**
     * Applies highlighted text using a helper utility based on the provided color.
     *
     * @param contentView the TextView to update
     * @param text the text to highlight
     * @param color the color to apply
     */
    private fun applyHighlightedText(contentView: TextView?, text: String, color: Int) {
        // A null view or empty text leaves the view unchanged.
        if (contentView != null && !TextUtils.isEmpty(text)) {
            TextProcessor.processText(
                context,
                contentView,
                text,
                color,
                TextWordClickListener()
            )
        }
    }

    /**
     * Applies text to the given TextView with clickable spans for each word.
     *
     * @param contentView the TextView to update
     * @param text the text to apply as spannable content
     */
    private fun applySpannedText(contentView: TextView?, text: String) {
        // Empty text leaves whatever the view already shows.
        if (!TextUtils.isEmpty(text)) {
            val sb = SpannableStringBuilder(text)
            // Splits on a single space or newline, so consecutive separators give empty words. "a
            // b" gives ["a", "", "b"] with spans at 0–1, 2–2 and 3–4, keeping the offsets aligned.
            val words = text.split(Regex(" |\n"))
            // Only trailing empties, such as from a final newline, are dropped. Leading and inner
            // empties stay so the offsets remain correct.
            val wordArr = words.dropLastWhile { it.isEmpty() }.toTypedArray()
            var start = 0
            for (i in wordArr.indices) {
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {

                    }

                    // Makes each span look like plain black text without the default link
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.resources.getColor(R.color.color_black)
                        ds.isUnderlineText = false
                    }
                }, start, start + wordArr[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The +1 skips exactly one separator, which holds because the regex matches single
                // characters only.
                start = start + wordArr[i].length + 1
            }
            // Without LinkMovementMethod, ClickableSpan never receives taps.
            contentView?.movementMethod = LinkMovementMethod.getInstance()
            contentView?.text = sb
        }
    }

    /**
     * Binds the provided answer content to the current layout based on the topic type and title.
     *
     * @param answer the AnswerEntity containing the answer content and metadata
     */
    private fun bindAnswer(answer: AnswerEntity?) {
        if (answer != null) {
            binding?.dividerView?.visibility = View.GONE
            binding?.titleView?.text = answer.title
            // An empty or unrecognised topicType shows plain text. The core_ and plain variants
            // are handled alike.
            if (TextUtils.isEmpty(answer.topicType)) {
                bindDefault(answer)
            } else {
                when (answer.topicType) {
                    "core_ssts", "ssts" -> {
                        bindSst(answer)
                    }
                    "core_swts", "swts" -> {
                        bindSwts(answer)
                    }
                    else -> {
                        bindDefault(answer)
                    }
                }
            }

        }
    }

    /**
     * Binds the answer text for the default topic type.
     *
     * @param answer the AnswerEntity to display
     */
    private fun bindDefault(answer: AnswerEntity) {
        binding?.footerView?.visibility = View.GONE
        applySpannedText(binding?.contentView, answer.text)
    }

    /**
     * Binds the answer text for SST topic types and applies highlighting when needed.
     *
     * @param answer the AnswerEntity to display
     */
    private fun bindSst(answer: AnswerEntity) {
        // Only titleType 51 and 54 get red highlighting. Any other value renders as default text.
        when (answer.titleType) {
            51 -> {
                val text: String = answer.text
                // text marked with 【 】 shows the highlight hint
                if (text.contains("【") && text.contains("】")) {
                    binding?.footerView?.visibility = View.VISIBLE
                    binding?.footerView?.text = context.getString(
                        if ((answer.titleType == 51))
                            R.string.tv_sst_high_light_answer
                        else
                            R.string.tv_sst_high_light_text
                    )
                } else {
                    binding?.footerView?.visibility = View.GONE
                }
                // Highlighting is applied whether or not markers exist. Only the footer depends on
                // them.
                applyHighlightedText(binding?.contentView, text, context.getColor(R.color.color_red_1))
                return
            }
            54 -> {
                val text: String = answer.text

                // text marked with 【 】 shows the highlight hint
                if (text.contains("【") && text.contains("】")) {
                    binding?.footerView?.visibility = View.VISIBLE
                    binding?.footerView?.text = context.getString(
                        if ((answer.titleType == 51))
                            R.string.tv_sst_high_light_answer
                        else
                            R.string.tv_sst_high_light_text
                    )
                } else {
                    binding?.footerView?.visibility = View.GONE
                }
                applyHighlightedText(binding?.contentView, text, context.getColor(R.color.color_red_1))
                return
            }
            else -> {
                bindDefault(answer)
                return
            }
        }
    }

    /**
     * Binds the answer text for SWTS topic types and applies highlighting when needed.
     *
     * @param answer the AnswerEntity to display
     */
    private fun bindSwts(answer: AnswerEntity) {
        binding?.footerView?.visibility = View.GONE
        val text = answer.text
        // titleType 51 gets green highlighting, and every other value gets plain clickable spans.
        if (answer.titleType == 51) {
            applyHighlightedText(binding?.contentView, text, context.getColor(R.color.color_green_nodark))
        } else {
            applySpannedText(binding?.contentView, text)
        }
    }

    /**
     * Captures the answer from the fragment arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves answer null, so nothing is bound. A value of a different type
        // makes the cast throw.
        answer = arguments?.getSerializable("ANSWER_ITEM") as AnswerEntity?
    }

    /**
     * Inflates the fragment layout for the answer text view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QuesInfoFragmentBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Binds the answer text once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens here rather than in onCreate because the views only exist after
        // onCreateView.
        bindAnswer(answer)
    }

    companion object {
        /**
         * Creates a new fragment instance with the provided answer.
         */
        fun newInstance(answer: AnswerEntity): AnswerTextFragment {
            // The "ANSWER_ITEM" key must match the one read in onCreate.
            return AnswerTextFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "ANSWER_ITEM",
                        answer
                    )
                }
            }
        }
    }
}
