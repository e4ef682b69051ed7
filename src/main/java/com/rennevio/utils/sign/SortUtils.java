package com.rennevio.utils.sign;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: the parameters sorted by name and joined as name=value&..., then
 * "&key=" and the signing key, digested with MD5.
 */
public class SortUtils {

    public static String createSign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append("&key=").append(key);
        return MD5Utils.md5(sb.toString());
    }
}
