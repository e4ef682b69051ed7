/*
 * Shows either a web page or a PDF in a WebView, driven by a DownLoadInfo passed in the intent
 * under EXTRA_WEB_INFO. init reads that extra, fills the title and the optional ads button, then
 * picks a path by the URL's suffix. A ".pdf" URL goes through configurePdfViewer and loadPdf,
 * which open a bundled asset viewer page with the file URL as a query parameter. Any other URL
 * goes through loadWebPage, whose chrome client sends video full-screen requests to showCustomView
 * and hideCustomView. Those two share customView, fullscreenContainer and customViewCallback to
 * overlay a landscape view on the window's decor view and later remove it, and the back key closes
 * that overlay before it finishes the activity.
 */
package com.rennevio.ui.practice.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.entity.MachineDownLoadEntity;
import com.rennevio.weight.pupwindow.ShareUIPupwindow;
import com.branelix.util.sp.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Uses the machine_web_activity layout; MachineWebActivity_ looks up the annotated views by id and
 * calls init once they are all assigned.
 */
@EActivity(R.layout.machine_web_activity)
public class MachineWebActivity extends BaseActivity {
    /**
     * One shared match-parent LayoutParams instance, used for the custom view inside the container
     * and for the container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Intent key under which callers put a Serializable MachineDownLoadEntity.DownLoadInfo; init
     * reads it back with getSerializableExtra.
     */
    public static final String EXTRA_WEB_INFO = "WEB_INFO";
    /**
     * Non-null exactly while a full-screen custom view is on screen; showCustomView,
     * hideCustomView and onKeyDown all branch on it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Kept so hideCustomView can tell the WebView that its custom view has been dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    @ViewById
    WebView webView;
    @ViewById
    TextView titleView, adsView;

    @ViewById
    ImageView rightIconView;

    private MachineDownLoadEntity.DownLoadInfo mDownLoadInfo;
    /**
     * url decides between the PDF and web paths in init and is also the link handed to the share
     * popup; title feeds both the title bar and the share popup.
     */
    private String url, title;

    @AfterViews
    void init() {
        titleView.setSingleLine();
        // The cast result is null when no extra was passed, which is why the block below is
        // guarded.
        mDownLoadInfo = (MachineDownLoadEntity.DownLoadInfo) getIntent().getSerializableExtra(EXTRA_WEB_INFO);
        // Cached here so onShareClick can take the user's image URL without reading preferences
        // again.
        userInfo = SPUtils.getUserInfo(context);
        if (null != mDownLoadInfo) {
            rightIconView.setVisibility(View.VISIBLE);
            url = mDownLoadInfo.getWeb_url();
            title = mDownLoadInfo.getTitle();
            // The ads button shows only when both the text and the target URL are non-empty; for
            // example, text "More" with an empty ads URL hides it.
            if (!TextUtils.isEmpty(mDownLoadInfo.getAds_txt()) && !TextUtils.isEmpty(mDownLoadInfo.getAds_url())) {
                adsView.setVisibility(View.VISIBLE);
                adsView.setText(mDownLoadInfo.getAds_txt());
            } else {
                adsView.setVisibility(View.GONE);
            }
            titleView.setText(title);
        }
        webView.requestFocusFromTouch();
        // The suffix check is case-sensitive and literal: ".../a.pdf" opens the PDF viewer, while
        // ".../a.PDF" or ".../a.pdf?x=1" goes to loadWebPage.
        if (!TextUtils.isEmpty(url) && url.endsWith(".pdf")) {
            configurePdfViewer(webView);
            loadPdf(webView, url);
        } else {
            loadWebPage();
        }
    }

    /**
     * R.id.tv_btn is the view bound to adsView, so this opens the ads URL in another web page
     * under the "web_url" key.
     */
    @Click(R.id.tv_btn)
    void onAdsClick() {
        bundle = new Bundle();
        bundle.putSerializable("web_url", mDownLoadInfo.getAds_url());
        AppNavigator.openWebPage(context, bundle);
    }

    @Click(R.id.rl_right)
    void onShareClick() {
        // Defaults to an empty string so sharing still goes ahead when no user info is stored.
        String imgUrl = "";
        if (null != userInfo)
            imgUrl = userInfo.getImage_url();
        new ShareUIPupwindow().showPupWindow(context, "SHARE_THEME_1", title, "  ", url, imgUrl, titleView);
    }

    /**
     * Sets up the WebView for ordinary pages, installs clients that keep navigation inside this
     * view and route video full-screen to this activity, then loads url.
     */
    public void loadWebPage(){
        WebChromeClient webChromeClient = new WebChromeClient();
        WebSettings setting = webView.getSettings();
        //设置是否允许执行JavaScript，默认是false。设置true会提高webpage的可交互性，但同时也会增加我们应用的安全风险。
        setting.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode makes the page lay out at its declared width
        // and then zoom out to fit the screen.
        setting.setUseWideViewPort(true);
        //允许WebView使用File协议
        setting.setAllowFileAccess(true);
        setting.setSupportZoom(true);
        setting.setLoadWithOverviewMode(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setting.setBlockNetworkImage(false);
        webView.setWebChromeClient(webChromeClient);
        // Returning true after loading the URL here keeps every link inside this WebView instead
        // of handing it to another app.
        WebViewClient mWebViewClient = new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty frame that fills its parent as the view shown while a video is
                // loading.
                FrameLayout frameLayout = new FrameLayout(MachineWebActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Prepares the WebView for the bundled PDF viewer page: JavaScript on, file-URL access where
     * the API allows it, zoom controls and in-view navigation.
     */
    private void configurePdfViewer(WebView webView) {
        // Get the settings of the web view
        WebSettings settings = webView.getSettings();
        // Disable password saving
        settings.setSavePassword(false);
        // Enable JavaScript
        settings.setJavaScriptEnabled(true);

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= 16) {
            // Allow load file and universal URI
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        }
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A plain chrome client, so the PDF path has no full-screen video handling.
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Load pdf by different approach
     */
    private void loadPdf(WebView mWebView, String filePath) {

        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.loadUrl("file:///android_asset/pdf/web/viewer.html?file=" + Uri.encode(filePath));
        } else {
            // Older versions encode the file path with URLEncoder before it is passed to the viewer
            if (!TextUtils.isEmpty(filePath)) {
                // The UTF-8 byte conversion only serves as a check that the charset is available;
                // if it fails, bytes stays null and filePath is passed on unencoded.
                byte[] bytes = null;
                try {
                    bytes = filePath.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (bytes != null) {
                    try {
                        // URLEncoder uses form encoding, so a space becomes "+" here rather than
                        // the "%20" produced on the newer path.
                        filePath = URLEncoder.encode(filePath, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            // An empty filePath skips encoding and yields a viewer URL with an empty file
            // parameter.
            mWebView.loadUrl("file:///android_asset/pdf/web/viewer.html?file=" + filePath);
        }
    }

    /**
     * 视频播放全屏
     **/
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view can be shown; a second request is dismissed at once through its
            // own callback.
            callback.onCustomViewHidden();
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The decor view is cast to FrameLayout so the container can be added above all existing
        // content.
        FrameLayout normalView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        normalView.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        // false means full screen on; see setFullScreen.
        setFullScreen(false);
        customViewCallback = callback;
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // Makes extra calls harmless, since the back key and the WebView can both ask to hide.
        if (customView == null) {
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullScreen(true);
        FrameLayout normalView = (FrameLayout) getWindow().getDecorView();
        normalView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the view is gone only after the container has been removed and the
        // fields cleared.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * tag true clears FLAG_FULLSCREEN (value 0 under that mask); tag false sets it. For example,
     * setFullScreen(false) hides the status bar.
     */
    @Override
    protected void setFullScreen(boolean tag) {
        int flag = tag ? 0 :
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Click(R.id.rl_left)
    void onBackClick(View view) {
        // appManager is inherited from BaseActivity; this closes the activity through it rather
        // than calling finish directly.
        appManager.finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers affects every WebView in the process, so resumeTimers in onResume is needed
        // to restart them.
        webView.pauseTimers(); // 当应用程序(存在webview)被切换到后台时,这个方法不仅仅针对当前的webview而是全局的全应用程序的webview
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
        // 当应用程序被切换到前台时调用
        webView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and the field cleared, so nothing may
        // touch webView once the activity is destroyed.
        webView.destroy();
        webView = null;
    }

    /**
     * The back key first leaves full-screen video if it is showing, otherwise closes the activity;
     * either way the event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (customView != null) {
                hideCustomView();
            } else {
                appManager.finishActivity(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    // Black container that holds the full-screen custom view and swallows touches
    static class FullscreenContainer extends FrameLayout {
        /**
         * The black background hides the page behind the video, including any letterbox area
         * around it.
         */
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Consuming every touch the child video view does not handle keeps taps from reaching the
         * page underneath the overlay.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }

    }
}
