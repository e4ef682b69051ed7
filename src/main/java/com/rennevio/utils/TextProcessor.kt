package com.rennevio.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

/**
 * 文本处理器，用于处理文本中的特殊标记
 * 用于处理不同的文本类型，包括处理【】和～标记
 */
object TextProcessor {

	/**
	 * 为文本添加单词点击事件，当点击单词时回调 WordClickListener 接口
	 *
	 * @param context 上下文
	 * @param builder SpannableStringBuilder 文本对象
	 * @param view TextView 对象
	 * @param listener 监听器，点击单词时回调
	 */
	private fun addWordClick(
		context: Context,
		builder: SpannableStringBuilder,
		view: TextView,
		listener: WordClickListener? = null,
	) {
		// Offsets are taken from the builder after the markers have been removed, so this must run
		// after highlighting or the click ranges would be shifted.
		val str = builder.toString()
		// 匹配任意连续非空白字符（即匹配每个单词）
		val matcher = Pattern.compile("\\S+").matcher(str)
		val wordSpans = ArrayList<WordSpan>()

		// 查找所有单词
		while (matcher.find()) {
			val start = matcher.start()
			val end = matcher.end()
			val word = str.substring(start, end)
			wordSpans.add(WordSpan(start, end, word))
		}

		// 为每个单词设置点击事件
		for (span in wordSpans) {
			builder.setSpan(object : ClickableSpan() {
				override fun onClick(widget: View) {
					listener?.clickWord(span.word)
				}

				// super is not called, so the link colour is never applied and the marker colours
				// set earlier stay visible.
				override fun updateDrawState(ds: TextPaint) {
					ds.isUnderlineText = false // 移除下划线
				}
			}, span.start, span.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}


	/**
	 * 高亮【】标记内的文本并去掉括号
	 *
	 * @param value 带有标记的文本
	 * @param markerColor 标记的颜色
	 * @return 处理后的文本
	 */
	private fun highlightAndRemoveBrackets(value: String, markerColor: Int): SpannableStringBuilder {
		val builder = SpannableStringBuilder(value)
		// The matcher scans the original string while the builder shrinks by 2 characters per
		// match, so i shifts later matches. For "a【bc】d【e】", the second match at 6..9 in the
		// original becomes 4..7 in the builder, giving "abcde".
		val pattern = Pattern.compile("【(.*?)】")
		val matcher = pattern.matcher(value)
		var i = 0
		while (matcher.find()) {
			val newStart = (matcher.start() - i)
			val newEnd = (matcher.end() - i)
			val word = matcher.group(1)
			builder.replace(newStart, newEnd, word)
			val colorSpan = ForegroundColorSpan(markerColor)
			builder.setSpan(colorSpan, newStart, newStart + word!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			i += 2
		}
		return builder
	}

	/**
	 * 按正则表达式高亮第一组内容并去掉两侧的标记
	 *
	 * @param regex 正则表达式
	 * @param markerColor 标记的颜色
	 * @param builder SpannableStringBuilder 文本对象
	 */
	private fun regexText(regex: String, markerColor: Int, builder: SpannableStringBuilder) {
		val pattern = Pattern.compile(regex)
		// 在文本快照上匹配，替换时不影响匹配位置
		val matcher = pattern.matcher(builder.toString())
		var i = 0
		while (matcher.find()) {
			if (matcher.group(1) != null) {
				val word = matcher.group(1)
				val newStart = (matcher.start() - i)
				val newEnd = (matcher.end() - i)
				builder.replace(newStart, newEnd, word)
				val wordcolorSpan = ForegroundColorSpan(markerColor)
				builder.setSpan(wordcolorSpan, newStart, newStart + word!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				i += 2
			}
		}
	}

	/**
	 * 设置不同颜色的文本
	 *
	 * @param text 原始文本
	 * @param color1 【】标记的颜色
	 * @param color2 ～标记的颜色
	 * @return 处理后的文本
	 */
	private fun setDifferentColors(text: String?, color1: Int, color2: Int): SpannableStringBuilder {
		val stringBuilder = SpannableStringBuilder(text)
		if (text == null || text.isEmpty()) return stringBuilder

		val bracketsRegex = "【([^【】]+)】|～([^～]+)～"
		val pattern: Pattern = Pattern.compile(bracketsRegex)

		// The 【】 pass runs first. The ～ pass then takes a new snapshot of the already-shortened
		// text, so its offsets stay consistent.
		regexText("【(.*?)】", color1, stringBuilder)
		regexText("～(.*?)～", color2, stringBuilder)

		return stringBuilder
	}

	/**
	 * 处理带有【】标记的文本并设置点击事件
	 *
	 * @param context 上下文
	 * @param textView TextView 对象
	 * @param text 带有标记的文本
	 * @param markerColor 标记的颜色
	 * @param listener 监听器，点击单词时回调
	 */
	fun processText(context: Context, textView: TextView, text: String, markerColor: Int, listener: WordClickListener? = null) {
		val builder = highlightAndRemoveBrackets(text, markerColor)
		addWordClick(context, builder, textView, listener)
		// Without LinkMovementMethod, taps never reach the ClickableSpans.
		textView.movementMethod = LinkMovementMethod.getInstance()
		textView.text = builder
	}

	/**
	 * 处理带有【】和～标记的文本并设置点击事件
	 *
	 * @param context 上下文
	 * @param textView TextView 对象
	 * @param text 带有标记的文本
	 * @param markerColor1 【】标记的颜色
	 * @param markerColor2 ～标记的颜色
	 * @param listener 监听器，点击单词时回调
	 */
	fun processTextDif(context: Context, textView: TextView, text: String, markerColor1: Int, markerColor2: Int, listener: WordClickListener? = null) {
		val builder = setDifferentColors(text, markerColor1, markerColor2)
		addWordClick(context, builder, textView, listener)
		textView.movementMethod = LinkMovementMethod.getInstance()
		textView.text = builder
	}

	/**
	 * WordClickListener 接口用于处理单词点击事件。
	 */
	interface WordClickListener {
		/**
		 * 当单词被点击时回调此方法
		 *
		 * @param word 被点击的单词
		 */
		fun clickWord(word: String)
	}

	/**
	 * WordSpan 类用于存储单词的位置信息和单词本身。
	 */
	private class WordSpan(var start: Int, var end: Int, var word: String)
}
