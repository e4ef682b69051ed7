/*
 * Lists TranslateText lines. "text" and "no_label" items become text in which every word is a
 * tappable span reported through wordListener, "trans" items show the translation only while
 * showTranslation is on, and other types are hidden. setShowTranslation changes that flag and
 * rebinds every row. Binding an item whose click is "buy_vip" sets buyVipClicked and turns
 * showTranslation off for that bind and for rows bound after it, and isBuyVipClicked exposes that
 * flag to callers.
 */
package com.rennevio.ui.practice.adapter

import android.content.Context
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.Mp3ContentItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.word.entity.TranslateText
import com.rennevio.ui.word.entity.WordRange
import com.rennevio.utils.DensityUtils

class TranslateTextAdapter(context: Context, list: List<TranslateText>,
                                                     private var showTranslation : Boolean = false,
                                                     val wordListener: WordClickListener
) : BaseRecyclerAdapter<TranslateText>(
    context, list) {


    class TranslateViewHolder (val binding: Mp3ContentItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set only from onBindViewHolder and never reset in this class.
     */
    private var buyVipClicked: Boolean = false

    /**
     * JvmName gives this function the Java-visible name getBuyVipClicked.
     */
    @JvmName("getBuyVipClicked")
    fun isBuyVipClicked(): Boolean {
        return buyVipClicked
    }

    private fun bindClickableWords(text: String, view: TextView) {
        if (TextUtils.isEmpty(text)) { view.text = text; return }
        val wordRangeList: MutableList<WordRange> = mutableListOf()

        var index = 0

        val spannableStringBuilder = SpannableStringBuilder()
        // Empty pieces between consecutive separators still advance the offset by one, which keeps
        // later ranges aligned; trailing empty pieces are dropped.
        val words = text.split(Regex(" |\n")).dropLastWhile { it.isEmpty() }
        for (rawWord in words) {
            var word = rawWord
            val wordLength: Int
            if (word.contains("**")) {
                word = word.replace("**", "")
                wordLength = word.length
                wordRangeList.add(WordRange(word, index, index + wordLength, true))
            } else {
                wordLength = word.length
                wordRangeList.add(WordRange(word, index, index + wordLength, false))
            }
            index = index + 1 + wordLength
        }

        spannableStringBuilder.append(text.replace("**", ""))
        for (i in wordRangeList.indices) {
            val start = wordRangeList[i].start
            val end = wordRangeList[i].end

            // 添加自定义属性
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    wordListener.onWordClick(wordRangeList[i].word)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Spans are drawn in white with no underline instead of the default link
                    // style.
                    ds.color = context.resources.getColor(R.color.color_white_nodark)
                    ds.isUnderlineText = false
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置TextView为可点击状态
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = spannableStringBuilder
    }

    //设置是否显示翻译
    fun setShowTranslation(show : Boolean) {
        this.showTranslation = show
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TranslateViewHolder) {
            val text = list[position]
            val params = holder.binding.contentText.layoutParams as ConstraintLayout.LayoutParams
            // This check runs before the type switch, so the forced-off translation already
            // applies when this same item is a "trans" row.
            if ("buy_vip" == text.click) {
                buyVipClicked = true
                showTranslation = false
            }
            when(text.type) {
                "text", "no_label" -> {
                    holder.binding.contentText.visibility = View.VISIBLE
                    params.topMargin = DensityUtils.dp2px(context, 18f)
                    // Full-width brackets are stripped before the word ranges are computed, so the
                    // offsets refer to the cleaned text.
                    val textContent = text.content.replace("【", "").replace("】", "")
                    bindClickableWords(textContent,holder.binding.contentText)
                }
                "trans" -> {
                    if (showTranslation) {
                        holder.binding.contentText.visibility = View.VISIBLE
                    } else {
                        holder.binding.contentText.visibility = View.GONE
                    }
                    holder.binding.contentText.text = text.content
                    params.topMargin = DensityUtils.dp2px(context,8f)
                }
                else -> {
                    holder.binding.contentText.visibility = View.GONE
                }
            }
            holder.binding.contentText.layoutParams = params
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = Mp3ContentItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TranslateViewHolder(binding)
    }

}
