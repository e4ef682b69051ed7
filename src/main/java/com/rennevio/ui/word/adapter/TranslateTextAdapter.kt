/*
 * Renders a translated text as rows, one per TranslateText. The click field decides how a row
 * reacts to taps, and the type field sets its top spacing and text colour. Rows with click "word"
 * can be tapped word by word: content with 【 and 】 goes through TextProcessor, other content
 * through applyClickableWords, and both report the tapped word to wordListener. Rows with click
 * "buy_vip" log an event and open the VIP page when tapped.
 */
package com.rennevio.ui.word.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import analytics.EventTracker

import com.rennevio.R
import com.rennevio.databinding.TextTranslateItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.practice.adapter.WordClickListener
import com.rennevio.ui.word.entity.TranslateText
import com.rennevio.ui.word.entity.WordRange
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.TextProcessor

class TranslateTextAdapter(
    context: Context,
    list: MutableList<TranslateText>,
    val wordListener: WordClickListener
) : BaseRecyclerAdapter<TranslateText>(context, list) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextTranslateItemBinding>(
            LayoutInflater.from(context),
            R.layout.text_translate_item,
            parent,
            false
        )
        return TranslateTextViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TranslateTextViewHolder) {
            val textBean = list.get(position)
            // Each branch sets or clears the root click listener because holders are recycled.
            // Without this, a listener from an earlier buy_vip row would stay on a reused row.
            when (textBean.click) {
                "none" -> {
                    holder.binding.translateView.setText(textBean.content)
                    holder.binding.root.setOnClickListener(null)
                }

                "word" -> {
                    // Both brackets only need to appear somewhere in the content, and their order
                    // is not checked, so "】x【" also takes the TextProcessor path.
                    if (textBean.content.contains("【") && textBean.content.contains("】")) {
                        TextProcessor.processText(
                            context,
                            holder.binding.translateView,
                            textBean.content,
                            context.getColor(R.color.color_red_1),
                            object : TextProcessor.WordClickListener {
                                override fun clickWord(word: String) {
                                    wordListener.onWordClick(word)
                                }
                            })
                    } else {
                        applyClickableWords(textBean.content, holder.binding.translateView)
                    }
                    holder.binding.root.setOnClickListener(null)
                }

                "buy_vip" -> {
                    holder.binding.translateView.setText(textBean.content)
                    holder.binding.root.setOnClickListener {
                        openVipPage(this, it)
                    }
                }
            }
            // The same LayoutParams object is changed in place and then set back on the view
            // below, so the new top margin takes effect.
            var layoutParams = holder.binding.translateView.getLayoutParams() as ConstraintLayout.LayoutParams
            // type sets the space above the row: 18dp for trans and buy_vip, 0dp for break and
            // 24dp for anything else. A break row sets no text colour, so it keeps the colour the
            // holder already had.
            when (textBean.type) {
                "trans" -> {
                    layoutParams.topMargin = DensityUtils.dp2px(context, 18f)
                    holder.binding.translateView.setTextColor(context.getResources().getColor(R.color.color_black))
                }

                "break" -> {
                    layoutParams.topMargin = DensityUtils.dp2px(context, 0f)
                }

                "buy_vip" -> {
                    layoutParams.topMargin = DensityUtils.dp2px(context, 18f)
                    holder.binding.translateView.setTextColor(context.getResources().getColor(R.color.color_green_nodark))
                }

                else -> {
                    layoutParams.topMargin = DensityUtils.dp2px(context, 24f)
                    holder.binding.translateView.setTextColor(context.getResources().getColor(R.color.color_black))
                }
            }

            holder.binding.translateView.setLayoutParams(layoutParams)
        }
    }

    private fun openVipPage(adapter: TranslateTextAdapter, view: View) {
        EventTracker.logEvent(
            adapter.context, "vip.enter", "not_vip", "ai_translated"
        )

        AppNavigator.toVip(adapter.context);
    }

    /**
     * Makes every word a ClickableSpan that reports its text, and colours and underlines words
     * wrapped in ** in green. It first records where each word falls in the text with the **
     * markers removed. It then appends that stripped text and sets spans over the recorded ranges.
     */
    private fun applyClickableWords(originalText: String, textView: TextView) {
        if (TextUtils.isEmpty(originalText)) {
            textView.setText(originalText)
            return
        }

        var wordRangeList: MutableList<WordRange> = mutableListOf()

        val spannable = SpannableStringBuilder()

        var readIndex = 0

        // The regex matches one space or one newline, so repeated separators leave empty pieces
        // that still advance readIndex by one each. For "a  b", "b" lands at 3..4, as it does in
        // the text. dropLastWhile only trims empty pieces at the end.
        val words = originalText.split(" |\n".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray() // 将文本按空格和换行符分割
        for (i in words.indices) {
            var word = words[i]

            if (word.contains("**")) {
                val wordNoParse = word.replace("**", "")
                wordRangeList.add(WordRange(wordNoParse, readIndex, readIndex + wordNoParse.length, true))
                readIndex = readIndex + wordNoParse.length + 1
                // 格式是 I **see** strong features of this
            } else {
                wordRangeList.add(WordRange(word, readIndex, readIndex + word.length, false))
                readIndex = readIndex + word.length + 1
            }
        }

        // The ranges above count each separator as one character and the markers as none, so they
        // only line up with this stripped text.
        spannable.append(originalText.replace("**", ""))


        for (i in 0 until wordRangeList.size) {
            var start = wordRangeList.get(i).start
            var end = wordRangeList.get(i).end
            if (wordRangeList.get(i).isChangeColor) {
                spannable.setSpan(
                    ForegroundColorSpan(context.getResources().getColor(R.color.color_green)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    UnderlineSpan(),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Every word, marked or not, gets a ClickableSpan, and a tap reports the word without
            // its ** markers.
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    wordListener.onWordClick(wordRangeList.get(i).word)
                }

                // ClickableSpan draws link colour and an underline by default, so plain words are
                // reset to black with no underline, and words wrapped in ** to green.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    if (!wordRangeList.get(i).isChangeColor) {
                        ds.setColor(context.getResources().getColor(R.color.color_black))
                        ds.isUnderlineText = false
                    } else {
                        ds.setColor(context.getResources().getColor(R.color.color_green))
                    }

                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Without LinkMovementMethod, taps never reach ClickableSpan.onClick. The spans would
        // still draw but do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannable)
    }

    class TranslateTextViewHolder(val binding: TextTranslateItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
