package com.rennevio.utils.sign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of texts put into links.
 */
public class UrlUtil {

    public static String getURLEncoderString(String str) {
        if (str == null) return "";
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
