/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, with a title bar, a progress bar
 * and a back control. onCreate sets the locale and the layout, then initViews finds the views.
 * After that, initData reads the URL and title extras, takes a list of allowed URL prefixes from
 * saved settings or a built-in JSON list, and calls initWebView to configure and load the page.
 * Every link the page follows goes through routeUrl, which loads only links that match the list
 * and hands matching PDF links to another screen. Fullscreen video from the page is shown in a
 * black container over the window and is removed on back or when the page ends it.
 */
package com.rennevio.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.sign.UrlUtil;
import com.rennevio.weight.ToastDialogV2;
import com.branelix.api.fileuploaddownload.FileDownloader;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.sp.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class WebActivity extends BaseActivity {
    /**
     * Intent extra keys. The URL is required, because initData finishes the activity when it is
     * empty; the title is optional.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_WEB_TITLE = "web_title";

    private View topView;
    private WebView webView;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private String webUrl;
    private String webTitle;
    private TextView titleView;
    private RelativeLayout leftLayout;
    /**
     * Non-null only while a fullscreen video view is showing; showCustomView and hideCustomView
     * use it as their on/off state.
     */
    private View customView;
    private FrameLayout customViewContainer;
    /**
     * Stored from the page so that hideCustomView can report that the fullscreen view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private ToastDialogV2 toastDialog;
    private ApeuniInfo apeInfo;
    /**
     * URL prefixes that a followed link must start with, after encoding, for routeUrl to load it;
     * set once in initData.
     */
    private List<String> whiteList;
    
    /**
     * Fallback parsed with Gson when saved settings give no list; it is a JSON array of URL prefix
     * strings.
     */
    private final String defaultWhiteListJson = "[\"https://www.studyhub.example/blog\",\"https://www.studyhub.example/ios-privacy-policy\",\"https://www.studyhub.example/tos\",\"https://www.jiguang.cn/license/privacy\",\"https://www.tencent.com/zh-cn/privacy-policy.html\",\"https://www.umeng.com/page/policy\",\"https://static.bugly.qq.com/bugly-sdk-privacy-statement.pdf\",\"http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm\\u003da2c4g.11174283.J_9220772140.88.55487da2EAApb3\",\"https://opendocs.alipay.com/open/01g6qm#Android%20%C2%A0SDK\",\"https://www.mob.com/about/policy\",\"https://stripe.com/en-hk/privacy\",\"https://wiki.connect.qq.com/qq%e4%ba%92%e8%81%94sdk%e9%9a%90%e7%a7%81%e4%bf%9d%e6%8a%a4%e5%a3%b0%e6%98%8e\",\"https://open.weibo.com/wiki/%E5%BC%80%E5%8F%91%E8%80%85%E5%8D%8F%E8%AE%AE\",\"https://www.umeng.com/policy\",\"https://www.termsfeed.com/blog/cookies/\",\"https://policies.google.com/privacy\",\"https://support.google.com/analytics/answer/6004245\",\"https://policies.google.com/technologies/partner-sites\",\"http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm\\u003d5176.19720258.J_9220772140.88.7b812c4aveR3bg\",\"https://www.umeng.com/page/policy?spm\\u003da213m0.21031926.0.0.456d677aqLVqXt\",\"https://www.apple.com/legal/privacy/en-ww/\",\"https://www.google.com/policies/privacy/\",\"https://stripe.com/privacy?ivk_sa=1024320u\",\"https://render.alipay.com/p/f/agreementpages/alipayglobalprivacypolicy.html\"]";

    /**
     * Needs initViews to have run first, since it uses topView, titleView, webView and
     * refreshLayout.
     */
    private void initData()
    {
        applyTopInset(topView);
        webUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
        // With no URL there is nothing to show, so the activity finishes and the rest of the setup
        // is skipped.
        if (TextUtils.isEmpty(webUrl))
        {
            appManager.finishActivity(this);
            return;
        }
        // Rewrites one host name to its alternate before loading; routeUrl applies the same
        // rewrite to followed links and to list entries, so comparisons see the same host.
        webUrl = webUrl.replace("studyhub.example", "studyhub-cn.example");
        apeInfo = SPUtils.getApeInfo(this.context);
        // The saved list wins. The built-in list is used only when there are no saved settings or
        // they carry no list. A saved empty list is kept, and routeUrl then loads no followed
        // link.
        if (apeInfo != null){
            whiteList = apeInfo.getWeb_view_white_list();
        }
        if (whiteList == null){
             whiteList = gson.fromJson(defaultWhiteListJson, new TypeToken<List<String>>(){}.getType());
        }
        webTitle = getIntent().getStringExtra(EXTRA_WEB_TITLE);
        // Title from the extra. When it is empty, onReceivedTitle later shows the page's own title
        // instead.
        titleView.setText(webTitle);
        webView.requestFocusFromTouch();
        initWebView();
        setupRefresh(true);
    }

    private void setupRefresh(boolean enabled)
    {
        refreshLayout.setEnableRefresh(enabled);
        // The listener reloads the page and closes the indicator after a 600 ms delay, whether or
        // not the page has finished loading.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout)
            {
                if (null != webView)
                {
                    webView.reload();
                }
                refreshLayout.finishRefresh(600);
            }
        });
    }

    private void onBackClick(View view)
    {
        goBackOrFinish();
    }

    private void initViews()
    {
        webView = findViewById(R.id.wv_content);
        progressBar = findViewById(R.id.pb_web);
        refreshLayout = findViewById(R.id.srl_content);
        titleView = findViewById(R.id.tv_title);
        leftLayout = findViewById(R.id.rl_left);
        topView = findViewById(R.id.v_top);
        webView.setOnLongClickListener(this::onImageLongClick);
        leftLayout.setOnClickListener(view -> onBackClick(view));
    }

    /**
     * Steps back through the WebView history first and finishes the activity only when there is no
     * history left.
     */
    void goBackOrFinish()
    {
        if (null != webView && webView.canGoBack())
        {
            webView.goBack();
        }
        else
        {
            appManager.finishActivity(this);
        }
    }

    /**
     * Long-press handler. Only hits on an image, whose getExtra is the image URL, open the save
     * dialog and consume the event; returning false for other hits lets the default long-press
     * handling run.
     */
    boolean onImageLongClick(View v)
    {
        WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
        if (hitTestResult == null)
        {
            return false;
        }

        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE)
        {
            String imgUrl = hitTestResult.getExtra();
            showSaveImageDialog(imgUrl);
            return true;
        }
        return false;
    }

    private void showSaveImageDialog(String imageUrl)
    {
        // Kept in a field so that both button listeners can dismiss the same dialog.
        toastDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(277)
                .setMessage(getString(R.string.tv_save_to_dicm))
                .setMainBtnText(context.getString(R.string.tv_sure))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (toastDialog.isShowing())
                        {
                            toastDialog.dismiss();
                        }
                        FileDownloader fileDownloader = new FileDownloader();
                        // Starts the image download after the dialog is dismissed, passing
                        // isEnglish from the base class.
                        fileDownloader.download(context, "TYPE_IMAGE", imageUrl, isEnglish);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (toastDialog.isShowing())
                        {
                            toastDialog.dismiss();
                        }
                    }
                })
                .create();
        toastDialog.show();
    }

    public void initWebView()
    {
        WebChromeClient chromeClient = new WebChromeClient();
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setAllowFileAccess(false);//不允许访问本地文件
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        // With no cache, the first load and every pull-to-refresh reload fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setBlockNetworkImage(false);
        webView.setWebChromeClient(chromeClient);

        WebViewClient client = new WebViewClient()
        {
            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Returning true means the WebView never loads the link itself. routeUrl decides
                // whether and what to load, so a link that matches nothing does nothing.
                String replacedUrl = url.replace("studyhub.example", "studyhub-cn.example");
                routeUrl(replacedUrl);
                return true;
            }
        };
        webView.setWebViewClient(client);

        /**
         * 设置WebChromeClient类
         */
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback)
            {
                showCustomView(view, callback);
            }

            @Override
            public View getVideoLoadingProgressView()
            {
                // Empty full-size frame shown while a video is loading.
                FrameLayout frameLayout = new FrameLayout(WebActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView()
            {
                hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and feeds the progress bar directly.
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                // Page titles fill the title bar only when no title extra was given.
                if (TextUtils.isEmpty(webTitle))
                {
                    if (!TextUtils.isEmpty(title))
                    {
                        titleView.setText(title);
                    }
                }
            }
        });
        // The start URL from the intent is loaded directly; only links followed afterwards pass
        // through routeUrl.
        webView.loadUrl(webUrl);
    }

    /**
     * Empty URLs, and a missing or empty list, cause nothing to be loaded.
     */
    private void routeUrl(String url)
    {
        if (TextUtils.isEmpty(url)){
            return;
        }
        if (whiteList != null && whiteList.size() >= 1){
            // A URL with one fixed host prefix that also contains "privacy" is loaded without
            // checking the list, with http: replaced by https:.
            if (url.startsWith("https://stripe.com/") && url.contains("privacy")){
                webView.loadUrl(url.replace("http:", "https:"));
                return;
            }

            // The request and each entry are both URL-encoded before the prefix test, so they
            // compare in the same form; each entry also gets the host rewrite first. For example,
            // an entry ending in /blog matches a request for /blog/post-1 on the same host,
            // because the encoded request begins with the encoded entry.
            String encodedReqUrl = UrlUtil.getURLEncoderString(url);
            for (String whiteUrl: whiteList){
                if (encodedReqUrl.startsWith(UrlUtil.getURLEncoderString(whiteUrl.replace("studyhub.example", "studyhub-cn.example")))){
                    // A matching PDF opens in another screen through AppNavigator, as a LearnItem
                    // marked "blog" with sharing off; other matches load here. The first match
                    // ends the loop.
                    if (encodedReqUrl.endsWith(".pdf")){
                        savedBundle = new Bundle();
                        savedBundle.putSerializable("WEB_INFO", new LearnItem(url.replace("http:", "https:"), "blog", -1));
                        savedBundle.putSerializable("SHOW_SHARE", false);
                        AppNavigator.navigate(context, savedBundle);
                    }else{
                        webView.loadUrl(url.replace("http:", "https:"));
                    }
                    break;
                }
            }
        }


    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The container goes into the window's decor view so it covers the whole screen, above the
        // activity's own layout.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(this);
        customViewContainer.addView(view, FULLSCREEN_PARAMS);
        decor.addView(customViewContainer, FULLSCREEN_PARAMS);

        customView = view;
        // Passing false enters fullscreen, because it sets FLAG_FULLSCREEN.
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    private void hideCustomView()
    {
        if (customView == null)
        {
            return;
        }
        // Undoes showCustomView: returns to portrait, clears fullscreen, removes the container,
        // resets the state, then tells the page the view is hidden.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setFullscreenFlag(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // The callback is non-null here, because showCustomView sets it together with customView.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setFullscreenFlag(boolean exit)
    {
        // setFlags changes only the bits in the mask. exit true gives 0 and clears
        // FLAG_FULLSCREEN, exit false sets it, and other window flags are left as they are.
        int flag = exit ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so it comes before the layout is inflated.
        AppLanguageUtils.setLocale(AppLanguageUtils.getLocale(this.context));
        setContentView(R.layout.web_activity);
        // initViews must come before initData, which uses the views it finds.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        webView.removeAllViews();
        webView.destroy();
        // Nulled so that the null checks in goBackOrFinish and onKeyDown see the WebView as gone.
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first leaves fullscreen video, then steps back through page history, and only then
        // finishes; in all three cases the key is consumed.
        if ((KeyEvent.KEYCODE_BACK == keyCode))
        {
            if (customView != null)
            {
                hideCustomView();
            }
            else if (null != webView && webView.canGoBack())
            {
                webView.goBack();
            }
            else
            {
                appManager.finishActivity(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process; onResume restarts
        // them with resumeTimers.
        webView.pauseTimers();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * Black frame that consumes any touch the video view does not handle, so the page beneath
     * receives none.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
