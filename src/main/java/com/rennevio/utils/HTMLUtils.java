/*
 * Static, stateless helpers for HTML and URLs. They turn a string resource into styled text, strip
 * tags with regular expressions, and resize img and table elements with Jsoup. They also split a
 * URL's query into a key-value map, which getParamValueFromUrl reads from.
 */
package com.rennevio.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.branelix.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HTMLUtils {

    /**
     * Reads the string through the shared Utils.context and parses it as HTML, so tags in the
     * resource become spans.
     */
    public static Spanned HtmlToSp(@StringRes int resId) {
        return Html.fromHtml(Utils.context.getString(resId));
    }

    // 定义script的正则表达式
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    // 定义style的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    // 定义HTML标签的正则表达式
    private static final String REGEX_HTML = "<[^>]+>";
    // 定义空格回车换行符
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * 删除Html标签
     * 
     * @param htmlStr
     *            含html标签的字符串
     * @return
     */
    public static String delHTMLTag(String htmlStr) {
        // Passes run in this order: script, style, tags, whitespace pattern, then &nbsp;. The
        // result is trimmed. A null input throws from matcher.
        Pattern p_script;
        Matcher m_script;
        Pattern p_style;
        Matcher m_style;
        Pattern p_html;
        Matcher m_html;

        Pattern p_space;
        Matcher m_space;

        Pattern p_space_nbsp;
        Matcher m_space_nbsp;

        // 过滤script标签
        p_script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        m_script = p_script.matcher(htmlStr);
        // Script and style blocks go before the tag pass so their inner text goes with them; the
        // tag pass alone would keep that text.
        htmlStr = m_script.replaceAll(""); 

        // 过滤style标签
        p_style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签
        // 过滤html标签
        p_html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        // 过滤空格等
        p_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        m_space = p_space.matcher(htmlStr);
        // For example, "<p>Hi <b>you</b></p>" arrives here as "Hi you" and leaves as "Hiyou".
        htmlStr = m_space.replaceAll(""); // 过滤空格回车标签

        // &nbsp; is dropped with no replacement, so "a&nbsp;b" becomes "ab". Matching ignores
        // case.
        p_space_nbsp = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE);
        m_space_nbsp = p_space_nbsp.matcher(htmlStr);
        htmlStr = m_space_nbsp.replaceAll(""); // 过滤空格回车标签
        return htmlStr.trim();
    }
    /**
     * 清除HTML标签
     *
     * @param str
     * @return
     */
    public static String deleteHtml(String str) {
        // Unlike delHTMLTag, this keeps script and style text, whitespace and entities. A null
        // input makes matcher throw, and the catch then returns an empty string.
        String tag = "<[^>]*>";
        Pattern p = Pattern.compile(tag, Pattern.CASE_INSENSITIVE);
        Matcher m = null;
        try {
            m = p.matcher(str);
            str = m.replaceAll("");
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

	/**
     * 替换标签和标签属性值
	 */

	public static String getNewContent(String htmltext){

		// Jsoup.parse wraps a fragment in html, head and body elements, and doc.toString returns
		// that whole document, not just the input fragment.
		Document doc= Jsoup.parse(htmltext);
		Elements elements=doc.getElementsByTag("img");
		for(Element element:elements){
			element.removeAttr("style");
			// The inline style is removed first, which leaves the width and height attributes as
			// the only sizing on the element.
			element.attr("width","100%").attr("height","auto");
		}

		Elements elements1 = doc.getElementsByTag("table");
		for(Element element : elements1){
			element.removeAttr("style");
			element.attr("width","100%").attr("height","auto");
		}

		return doc.toString();
	}

    /**
     * Returns null when the URL has no query or the key is absent.
     */
    public static String getParamValueFromUrl(String url, String paramName) {
        Map<String, String> paramValueMap = getParamsFromUrl(url);
        if (paramValueMap == null) {
            return null;
        }
        return paramValueMap.get(paramName);
    }

    public static Map<String, String> getParamsFromUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.contains("?")) {
            return null;
        }

        // Only the text after the first "?" is split. A trailing "#fragment" is not removed and
        // stays on the last value.
        int index = url.indexOf("?");
        url = url.substring(index + 1);
        String[] paramArray = url.split("&");
        if (paramArray == null || paramArray.length < 1) {
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();
        for (String paramExpression : paramArray) {
            if (!TextUtils.isEmpty(paramExpression)) {
                // For example, "x=1&y=&z=a=b" gives x→1 and z→a. "y=" splits into one piece and is
                // skipped, and anything after a second "=" is dropped. A repeated key keeps its
                // last value, and values are not URL-decoded.
                String[] kvArr = paramExpression.split("=");
                if (kvArr != null && kvArr.length > 1) {
                    map.put(kvArr[0], kvArr[1]);
                }
            }
        }
        return map;
    }
}
