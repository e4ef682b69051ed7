/*
 * Opens URLs in external apps. jumpToWebNew acts only when the URL's "target" parameter is
 * "blank": it builds a chooser of every ACTION_VIEW handler except Telegram and WhatsApp, and
 * falls back to openSystemWebP when none remain. openSystemWeb swaps domains and then works
 * through a browser fallback chain.
 */
package com.rennevio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.branelix.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class WebUtils {
    /**
     * Tries the stock browser activity first and, if it is missing, a generic VIEW intent. Returns
     * whether an activity was started. Only ActivityNotFoundException from the first attempt leads
     * to the fallback.
     */
    private static boolean openSystemWebP(Context cxt, String url) {

        Uri uri = Uri.parse(url);

        try {
            Intent browser1 = new Intent(Intent.ACTION_VIEW, uri);

            browser1.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
            cxt.startActivity(browser1);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            try {
                Intent browser2 = new Intent(Intent.ACTION_VIEW, uri);

                browser2.setData(uri);
                cxt.startActivity(browser2);
                return true;
            } catch (Exception e1) {
                LogUtils.d(e1);
                return false;
            }
        }
    }



    /**
     * Returns false without opening anything unless the target parameter is exactly "blank".
     */
    public static boolean jumpToWebNew(Context context,String url){
        String target = HTMLUtils.getParamValueFromUrl(url, "target");
        if (!TextUtils.isEmpty(target) && target.equals("blank")){

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
                List<Intent> targetIntents = new ArrayList();
                // Offer every handler except messenger apps
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // Package names are lowercased and compared exactly, so Telegram and WhatsApp
                    // handlers are skipped.
                    if (resolveInfo.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger")){
                        continue;
                    }
                    if (resolveInfo.activityInfo.packageName.toLowerCase().equals("com.whatsapp")){
                        continue;
                    }
                    intent1.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                    intent1.setData(uri);
                    targetIntents.add(intent1);
                }
                // The first remaining intent becomes the chooser's main target and the rest are
                // passed as initial intents. If the list is empty, for example when only Telegram
                // and WhatsApp can open the link, remove(0) throws and the fallback below runs.
                Intent chooser = Intent.createChooser(targetIntents.remove(0),"");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Intent[0]));
                context.startActivity(chooser);
                return true;
            } catch (IndexOutOfBoundsException  e) {
                return openSystemWebP(context, url);
            }
        }else{
            return false;
        }

    }

    /**
     * Swaps the primary domain anywhere in the string, not only in the host, then tries the stock
     * browser, Chrome, and finally any handler. Failures are logged, never thrown. The null
     * context check comes after url is dereferenced.
     */
    public static void openSystemWeb(Context cxt,String url) {
        if (url.contains("primary-site.example")){
            url = url.replace("primary-site.example","mirror-site.example");
        }
        if (cxt == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        try {
            Intent browser1 = new Intent(Intent.ACTION_VIEW, uri);

            browser1.setClassName("com.android.browser",
                    "com.android.browser.BrowserActivity");
            cxt.startActivity(browser1);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            try {
                Intent browser2 = new Intent(Intent.ACTION_VIEW, uri);

                // Targets Chrome's main activity by explicit component name.
                browser2.setClassName("com.android.chrome",
                        "com.google.android.apps.chrome.Main");
                cxt.startActivity(browser2);
            } catch (ActivityNotFoundException e1) {
                try {
                    Intent browser2 = new Intent(Intent.ACTION_VIEW, uri);

                    browser2.setData(uri);
                    cxt.startActivity(browser2);
                }catch (Exception e2){
                    e2.printStackTrace();
                }

            }
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }
}
