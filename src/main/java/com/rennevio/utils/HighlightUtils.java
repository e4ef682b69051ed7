/*
 * Removes 【…】 markers from the text and colors the text each pair enclosed with one given color,
 * returning the result as a SpannableString.
 */
package com.rennevio.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    public static SpannableString highlightBracketsContent(String text, int highlightColor) {
        // 正则表达式匹配【】括号内的内容
        Pattern pattern = Pattern.compile("【(.*?)】");
        Matcher matcher = pattern.matcher(text);

        // 准备括号内容的位置、起始和结束索引的信息列表
        List<HighlightUtils.MatchInfo> matchInfoList = new ArrayList<>();

        // 首先匹配并保存所有括号内容的信息
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            String content = matcher.group(1);
            matchInfoList.add(new HighlightUtils.MatchInfo(start, end, content));
        }

        // 移除所有【】括号，保留括号内的内容
        String result = text.replaceAll("【(.*?)】", "$1");
        SpannableString spannableString = new SpannableString(result);

        // 偏移量用于调整每个括号内容的开始和结束位置
        int offset = 0;

        // 设置高亮效果
        for (HighlightUtils.MatchInfo matchInfo : matchInfoList) {
            // Each earlier match removed two bracket characters, so this start moves left by the
            // offset. For example, "a【bc】d【e】" becomes "abcde": "bc" spans 1-0=1 to 3, and "e"
            // spans 5-2=3 to 4.
            int start = matchInfo.start - offset;
            int end = start + matchInfo.content.length();

            // 设置前景色为高亮颜色
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 每次设置完后，更新偏移量，因为去掉了括号
            offset += 2; // 去掉【和】，减少两个字符的长度
        }

        return spannableString;
    }

    // 辅助类用于保存括号内容的起始、结束索引以及内容
    private static class MatchInfo {
        int start;
        int end;
        String content;

        MatchInfo(int start, int end, String content) {
            this.start = start;
            this.end = end;
            this.content = content;
        }
    }
}
