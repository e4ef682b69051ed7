package com.rennevio.utils.sign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of texts put into links.
 */
public class UrlUtil {

    public static String getURLEncoderString(String text) {
        if (text == null) return "";
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
