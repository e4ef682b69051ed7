/*
 * Rewrites a URL whose host ends with the primary domain so that it points to the mirror domain.
 */
package com.rennevio.utils;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {

    public static String replaceHostIfApeuni(String urlString) {
        try {
            URL url = new URL(urlString);
            String host = url.getHost();

            if (host != null && host.endsWith("primary-site.example")) {
                String newHost = host.replace("primary-site.example", "mirror-site.example");
                return new URL(url.getProtocol(), newHost, url.getFile()).toString();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return urlString;
    }
}
