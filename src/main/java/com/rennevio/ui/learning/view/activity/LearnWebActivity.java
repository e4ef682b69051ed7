/*
 * Shows one learning item's web page or PDF inside a WebView, with a header, a share icon, a
 * comment counter and an optional bottom action button. onCreate reads the LearnItem from the
 * intent in loadData, picks a PDF viewer path or a normal page path, and asks
 * CommentCountPresenter for the count, which comes back through showCommentCount. Every in-page
 * navigation goes through handleUrl, which either hands the URL to another app through
 * openInExternalBrowser or loads it only if it starts with an entry of whiteList. The bottom
 * button can download a PDF through DownloadTask into a temporary file, which is renamed and
 * shared once complete. Back handling closes, in order, the fullscreen video, the comment
 * fragment, the web history, and then the activity.
 */
package com.rennevio.ui.learning.view.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.community.persenter.CommentCountPresenter;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.ui.learning.view.fragment.BlogCommentFragment;
import com.rennevio.utils.HTMLUtils;
import com.rennevio.utils.ShareCostomUtils;
import com.rennevio.utils.TextViewUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.sign.UrlUtil;
import com.rennevio.weight.ToastDialogV2;
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow;
import com.rennevio.weight.pupwindow.ShareUIPupwindow;
import com.rennevio.weight.pupwindow.adapter.OptionItem;
import com.rennevio.weight.pupwindow.entity.OptionEntity;
import com.branelix.api.ApiEndpoints;
import com.branelix.api.fileuploaddownload.FileDownloader;
import com.branelix.api.fileuploaddownload.download.DownloadManager;
import com.branelix.api.fileuploaddownload.download.DownloadListener;
import com.branelix.api.fileuploaddownload.download.DownloadTask;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.NumberUtilsV2;
import com.branelix.util.sp.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.mob.tools.utils.FileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import analytics.EventTracker;
import views.CommentCountView;
import tracking.ClickTracker;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class LearnWebActivity extends BaseActivity implements CommentCountView{

    /**
     * View references are filled once in initViews, which runs before loadData, so loadData and
     * every click handler may use them without null checks.
     */
    private LinearLayout headerLayout;
    private LinearLayout bottomButtonLayout;
    public TextView titleText;
    public TextView bottomButton;
    public TextView commentCountText;
    public TextView bottomButtonTwo;
    private ImageView rightIcon;
    private ProgressBar progressBar;
    private SmartRefreshLayout refreshLayout;
    private WebView webView;
    private RelativeLayout rightContainer;
    private RelativeLayout leftContainer;
    public FrameLayout contentFrame;

    /**
     * Page state copied from the LearnItem in loadData; webUrl and adsUrl are stored with one host
     * name already swapped for another, so later comparisons work on the swapped form.
     */
    private String pageTitle;
    private String webUrl;
    private String adsUrl;
    private String adText;
    private String subTitle;
    private String imageUrl;
    /**
     * Options for the bottom button's popup; when non-empty they take priority over opening adsUrl
     * directly.
     */
    private List<LearnItem.AdsPop> adsPopList;

    public static final String EXTRA_WEB_INFO = "WEB_INFO";
    public static final String EXTRA_SHOW_SHARE = "SHOW_SHARE";

    private LearnItem learnItem;
    private CommentCountPresenter presenter;
    /**
     * URL prefixes allowed to load inside the WebView; handleUrl compares each entry against a URL
     * after both are URL-encoded.
     */
    private List<String> whiteList;
    private ApeuniInfo apeuniInfo;

    private ShareUIPupwindow sharePopup;
    private MutableOptionPopupwindow optionPopup;
    /**
     * customView and customViewCallback are non-null only while a page's fullscreen video is
     * shown; a non-null customView is what makes back exit the video first.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by the video container and the view inside it, so both fill the whole decor view.
     */
    protected static final FrameLayout.LayoutParams fullscreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * JSON array used as the whiteList only when the stored app info is missing or has no list.
     */
    private final String defaultWhiteListJson = "[\"https://www.learnhub.example/blog\",\"https://www.learnhub.example/ios-privacy-policy\",\"https://www.learnhub.example/tos\",\"https://www.jiguang.cn/license/privacy\",\"https://www.tencent.com/zh-cn/privacy-policy.html\",\"https://www.umeng.com/page/policy\",\"https://static.bugly.qq.com/bugly-sdk-privacy-statement.pdf\",\"http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm\\u003da2c4g.11174283.J_9220772140.88.55487da2EAApb3\",\"https://opendocs.alipay.com/open/01g6qm#Android%20%C2%A0SDK\",\"https://www.mob.com/about/policy\",\"https://stripe.com/en-hk/privacy\",\"https://wiki.connect.qq.com/qq%e4%ba%92%e8%81%94sdk%e9%9a%90%e7%a7%81%e4%bf%9d%e6%8a%a4%e5%a3%b0%e6%98%8e\",\"https://open.weibo.com/wiki/%E5%BC%80%E5%8F%91%E8%80%85%E5%8D%8F%E8%AE%AE\",\"https://www.umeng.com/policy\",\"https://www.termsfeed.com/blog/cookies/\",\"https://policies.google.com/privacy\",\"https://support.google.com/analytics/answer/6004245\",\"https://policies.google.com/technologies/partner-sites\",\"http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm\\u003d5176.19720258.J_9220772140.88.7b812c4aveR3bg\",\"https://www.umeng.com/page/policy?spm\\u003da213m0.21031926.0.0.456d677aqLVqXt\",\"https://www.apple.com/legal/privacy/en-ww/\",\"https://www.google.com/policies/privacy/\",\"https://stripe.com/privacy?ivk_sa=1024320u\",\"https://render.alipay.com/p/f/agreementpages/alipayglobalprivacypolicy.html\"]";

    private ToastDialogV2 imageSaveDialog;
    private ToastDialogV2 downloadFailDialog;
    private ToastDialogV2.Builder downloadingBuilder;
    private ToastDialogV2 downloadingDialog;
    /**
     * The current download and its last reported byte counts; onProgress writes the counts and
     * onComplete reads them to decide success, and downloadFile resets both to zero before each
     * start.
     */
    private DownloadTask downloader;
    private long downloadedBytes;
    private long downloadTotal;

    /**
     * Retry from the failure dialog: the partial temporary file is deleted first so the new
     * download does not start from stale bytes.
     */
    private void onDownloadFailRetry(View view) {
        if (downloadFailDialog.isShowing())
            downloadFailDialog.dismiss();
        deleteTempFile(webUrl);
        downloadFile(webUrl);
    }

    /**
     * Closing the failure dialog still removes the partial temporary file, so a later download
     * starts clean.
     */
    private void onDownloadFailClose(View view) {
        if (downloadFailDialog.isShowing())
            downloadFailDialog.dismiss();
        deleteTempFile(webUrl);
    }

    /**
     * Cancel button of the progress dialog: stops the task, drops its temporary file, then closes
     * the dialog.
     */
    private void onDownloadCancel(View v) {
        DownloadManager.getInstance().cancel(downloader);
        deleteTempFile(webUrl);
        if (downloadingBuilder != null) downloadingBuilder.closeDialog();
    }

    /**
     * Runs when the progress dialog is cancelled without the button, such as by the back key; the
     * dialog is already going away, so only the task and its file are cleaned up.
     */
    private void onDownloadDialogCancel(DialogInterface dialog) {
        DownloadManager.getInstance().cancel(downloader);
        deleteTempFile(webUrl);
    }

    private void onBottomButtonClick(View v) {
        handleBottomAction();
    }

    private void onShareClick(View v) {
        showShare();
    }

    private void onCommentClick(View v) {
        showCommentFragment();
    }

    private void onBackClick(View v) {
        navigateBack();
    }

    /**
     * commitAllowingStateLoss lets the comment fragment be shown even after the state has been
     * saved; such a transaction is not restored if the activity is recreated.
     */
    private void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The PDF is rendered by an HTML viewer bundled in the app's assets; the path is encoded so
     * its own slashes, spaces and query text stay inside the viewer's file parameter.
     */
    private void loadPdf(WebView webView, String path) {
        String url = "file:///android_asset/pdf/web/viewer.html?file=" + Uri.encode(path);
        webView.loadUrl(url);
    }

    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        bottomButton = findViewById(R.id.tv_btn);
        commentCountText = findViewById(R.id.tv_comment_num);
        bottomButtonTwo = findViewById(R.id.tv_btn_two);
        rightIcon = findViewById(R.id.iv_right);
        progressBar = findViewById(R.id.pb_web);
        refreshLayout = findViewById(R.id.srl_content);
        contentFrame = findViewById(R.id.fl_content);
        webView = findViewById(R.id.wv_content);
        rightContainer = findViewById(R.id.rl_right);
        leftContainer = findViewById(R.id.rl_left);
        headerLayout = findViewById(R.id.ll_header);
        bottomButtonLayout = findViewById(R.id.ll_btn);

        // The header is padded for the status bar and the bottom views for the bottom inset, so
        // neither sits under the system bars.
        applyStatusBarPaddingDefault(headerLayout);
        applyBottomInset(bottomButtonTwo);
        applyBottomInset(bottomButtonLayout);
        applyBottomInset(contentFrame);

        webView.setOnLongClickListener(this::onWebLongClick);
        bottomButton.setOnClickListener(this::onBottomButtonClick);
        rightContainer.setOnClickListener(this::onShareClick);
        commentCountText.setOnClickListener(this::onCommentClick);
        leftContainer.setOnClickListener(this::onBackClick);
    }

    /**
     * Opens a fixed launcher activity of another app in a new task, but only after confirming that
     * its package is installed, since starting a missing component would throw.
     */
    private void openWeChat() {
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setComponent(cmp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (LearnWebActivity.isWeChatInstalled(context))
            startActivity(intent);
    }

    public static boolean isWeChatInstalled(Context context) {
        return ShareCostomUtils.isAvilible(context, "com.tencent.mm");
    }

    /**
     * Asks before saving a long-pressed image; only the confirm button hands the URL to
     * FileDownloader as an image, and both buttons dismiss the dialog first.
     */
    private void showSaveImageDialog(final String url) {
        imageSaveDialog = new ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_NOT_CONTAIN_TITLE)
                .setMessage(getString(R.string.tv_save_to_dicm))
                .setMainBtnText(context.getString(R.string.tv_sure))
                .setSecondaryBtnText(context.getString(R.string.tv_cancel))
                .setMainClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageSaveDialog.isShowing())
                            imageSaveDialog.dismiss();
                        FileDownloader downloader = new FileDownloader();
                        downloader.download(context, "TYPE_IMAGE", url, isEnglish);
                    }
                })
                .setSecondaryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (imageSaveDialog.isShowing())
                            imageSaveDialog.dismiss();
                    }
                })
                .create();
        imageSaveDialog.show();
    }

    /**
     * Passing true clears FLAG_FULLSCREEN and false sets it; showCustomView passes false when a
     * video enters fullscreen and exitCustomView passes true when it leaves.
     */
    private void setFullscreen(boolean enabled) {
        int flags = enabled ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int mask = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window = getWindow();
        window.setFlags(flags, mask);
    }

    /**
     * Only one fullscreen view is allowed at a time: a second request is refused at once through
     * its callback so the page does not wait on it.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The video is placed in a container added to the window's decor view, so it covers the
        // header, WebView and bottom bar without changing their layout.
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        customViewContainer = new FullscreenVideoContainer(this);
        customViewContainer.addView(view, fullscreenLayoutParams);
        decorView.addView(customViewContainer, fullscreenLayoutParams);

        customView = view;
        setFullscreen(false);
        customViewCallback = callback;

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Black backdrop for fullscreen video; returning true from onTouchEvent consumes touches the
     * video leaves unhandled, so they never reach the views underneath.
     */
    static class FullscreenVideoContainer extends FrameLayout {
        public FullscreenVideoContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    @Override
    public void showCommentCount(int commentCount) {
        // A negative count hides the counter and leaves the item's count unchanged, while zero or
        // more is shown and stored; for example -1 hides the view, 7 shows "7" and stores 7.
        commentCountText.setText(commentCount + "");
        commentCountText.setVisibility(commentCount < 0 ? View.GONE : View.VISIBLE);
        if (commentCount >= 0) {
            learnItem.setComment_count(commentCount);
        }
    }

    /**
     * Bottom button action. A web URL containing "pdf" is downloaded; otherwise an empty or
     * web-like adsUrl leads to the popup or a browser, and any other adsUrl text is treated as
     * text to copy.
     */
    void handleBottomAction() {
        if (webUrl.contains("pdf")) {
            downloadFile(webUrl);
            return;
        }
        // The button is only visible when adsUrl or the popup list is non-empty, so when the list
        // is empty this branch has a non-empty adsUrl to open.
        if (TextUtils.isEmpty(adsUrl) || adsUrl.contains("https:") || adsUrl.contains("http")) {
            if (adsPopList != null && adsPopList.size() > 0) {
                List<OptionEntity> popItems = new ArrayList();
                for (LearnItem.AdsPop popItem: adsPopList) {
                    popItems.add(new OptionEntity(popItem.getText(), popItem.getUrl()));
                }
                // Each option opens its URL in another app with http: rewritten to https:; options
                // with an empty URL only close the popup.
                optionPopup =  new MutableOptionPopupwindow(context, popItems, new OptionItem() {
                    @Override
                    public void itemClick(String url) {
                        optionPopup.dismiss();
                        if(!TextUtils.isEmpty(url))
                            openInExternalBrowser(url.replace("http:","https:"));
                    }
                });
                optionPopup.showPopupWindow(bottomButton);
            } else {
                boolean isIntercepted = false;
                try {
                    isIntercepted = openInExternalBrowser(adsUrl.replace("http:","https:"));
                } catch (IndexOutOfBoundsException e) {
                }
                // openInExternalBrowser returns false when the URL does not ask for an outside
                // app, so the address is opened in a new in-app web page instead.
                if (!isIntercepted) {
                    savedBundle = new Bundle();
                    savedBundle.putSerializable("web_url",adsUrl);
                    AppNavigator.startWebActivity(context, savedBundle);
                }
            }
        } else {
            // An adsUrl that is not a web address is copied to the clipboard and the user is told,
            // then the other app is opened so the text can be pasted there.
            TextViewUtils.copy(context, adsUrl);
            toastUtils.shortToast(R.string.tv_wechat_num_have_copyed);
            openWeChat();
        }
    }

    /**
     * Same order as the back key without the video step: remove the comment fragment if one is
     * showing, else go back in web history, else finish.
     */
    void navigateBack() {
        if (contentFrame.getChildCount() > 0) {
            contentFrame.removeAllViews();
        } else {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                appManager.finishActivity(this);
            }
        }
    }

    /**
     * Only a long press on an image is taken; for that hit type getExtra holds the image URL, and
     * returning true stops the WebView's own long-press handling.
     */
    boolean onWebLongClick(View v) {
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        if (null == result)
            return false;
        int type = result.getType();
        if (type == 5) { // 处理长按图片的菜单项
            String imageUrl = result.getExtra();
            showSaveImageDialog(imageUrl);
            return true;
        }
        return false;
    }

    /**
     * The share image is picked in order: the item's image, then the user's image, then an empty
     * string; an empty subtitle is replaced by two spaces, and the comment counter view anchors
     * the popup.
     */
    void showShare() {
        String share_img_url;
        if (!TextUtils.isEmpty(imageUrl))
            share_img_url = imageUrl;
        else if (userInfo != null) share_img_url = userInfo.getImage_url();
        else share_img_url = "";
        sharePopup = new ShareUIPupwindow();
        sharePopup.showPupWindow(context,
                "SHARE_THEME_1",
                pageTitle,
                TextUtils.isEmpty(subTitle) ? "  " : subTitle,
                webUrl,
                share_img_url,
                commentCountText
        );
    }

    /**
     * The comment fragment goes into fl_content, whose child count is what the back handlers check
     * to close it first.
     */
    void showCommentFragment() {
        BlogCommentFragment fragment = BlogCommentFragment.newInstance(learnItem);
        replaceFragment(R.id.fl_content, fragment);
    }

    /**
     * Negative counts display as 0 but are still stored on the item as given.
     */
    public void setCommentCount(int commentCount) {
        commentCountText.setText(commentCount > 0 ? "" + commentCount : "" + 0);
        if (null != learnItem)
            learnItem.setComment_count(commentCount);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved app locale is applied before setContentView so the inflated layout uses its
        // strings.
        AppLanguageUtils.setLocale(AppLanguageUtils.getLocale(context));
        setContentView(R.layout.learn_web_activity);
        // The presenter is created before loadData, which may ask it for the comment count right
        // away.
        presenter = new CommentCountPresenter(this.context,this);
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and the field is nulled afterwards, so the
        // refresh listener and back handling see a null and skip the WebView.
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (customView != null) {
                exitCustomView();
            } else {
                if (null != contentFrame && contentFrame.getChildCount() > 0) {
                    contentFrame.removeAllViews();
                } else if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    appManager.finishActivity(this);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, so resumeTimers
        // in onResume must run for pages to keep running.
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * Reads the LearnItem and share flag from the intent; a missing item or an empty web URL
     * finishes the activity at once, so the rest of this method always has a webUrl.
     */
    void loadData() {
        learnItem = (LearnItem) getIntent().getSerializableExtra(EXTRA_WEB_INFO);
        boolean show_share_icon = getIntent().getBooleanExtra(EXTRA_SHOW_SHARE, true);
        pageTitle = getString(R.string.app_name);
        if (null != learnItem) {
            webUrl = learnItem.getWeb_url().replace("learnhub.example", "mirrorhub.example");
            adsUrl = TextUtils.isEmpty(learnItem.getAds_url()) ? null : learnItem.getAds_url().replace("learnhub.example", "mirrorhub.example");
            pageTitle = learnItem.getTitle();
            adText = learnItem.getAds_txt();
            subTitle = learnItem.getSub_title();
            imageUrl = learnItem.getImage_url();
            adsPopList = learnItem.getAds_pop();
            // Comment counts are fetched only for items with a type and a positive id, so items
            // opened from handleUrl with id -1 skip the request.
            if (!TextUtils.isEmpty(learnItem.getItem_type()) && learnItem.getItem_id() > 0) {
                BaseSubscriber.closeCurrentLoadingDialog();
                presenter.loadCommentCount(learnItem.getItem_type(), learnItem.getItem_id());
            }
        }
        if (TextUtils.isEmpty(webUrl)) {
            appManager.finishActivity(this);
            return;
        }
        apeuniInfo = SPUtils.getApeInfo(context);
        if (apeuniInfo != null) {
            whiteList = apeuniInfo.getWeb_view_white_list();
        }
        // Stored app info takes priority; the built-in JSON list is parsed only when nothing was
        // stored.
        if (null == whiteList) {
            whiteList = gson.fromJson(defaultWhiteListJson, new TypeToken<List<String>>() {
            }.getType());
        }
        rightIcon.setImageResource(R.drawable.ic_learn_share);
        rightIcon.setVisibility(show_share_icon ? View.VISIBLE : View.GONE);
        titleText.setText(pageTitle);
        // Both bottom buttons share one rule: hidden only when adsUrl is empty and the popup list
        // is null or empty.
        bottomButton.setVisibility(TextUtils.isEmpty(adsUrl) && (adsPopList == null || adsPopList.isEmpty()) ? View.GONE : View.VISIBLE);
        bottomButtonTwo.setVisibility(TextUtils.isEmpty(adsUrl) && (adsPopList == null || adsPopList.isEmpty()) ? View.GONE : View.VISIBLE);
        bottomButton.setText(adText);
        bottomButtonTwo.setText(adText);
        webView.requestFocusFromTouch();
        // A URL ending in ".pdf" goes to the bundled viewer with pull-to-refresh off and no
        // progress bar, since the viewer's progress is not reported to progressBar; any other URL
        // loads normally with refresh on.
        if (webUrl.endsWith(".pdf")) {
            initPdfWebSettings(webView);
            loadPdf(webView, webUrl);
            setupRefresh(false);
            progressBar.setVisibility(View.GONE);
        } else {
            loadWebContent();
            setupRefresh(true);
        }
    }

    private void initPdfWebSettings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 设置允许来自 file:// 的 JavaScript 内容访问来自其他 origin（包括其他 file://）的跨域脚本．
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 设置WebView客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Reverses showCustomView: orientation and window flags are restored and the container is
     * removed before the page is told through its callback that the view is hidden.
     */
    private void exitCustomView() {
        if (customView == null)
            return;
        // 退出全屏播放
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullscreen(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        // Show the content view.
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Refresh reloads the current page and ends the indicator after 600 ms, without waiting for
     * the page load.
     */
    private void setupRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent) {
                if (null != webView)
                    webView.reload();
                refreshLayout.finishRefresh(600);
            }
        });
    }

    /**
     * Sets up a normal page load with JavaScript, DOM storage, no cache, and mixed content allowed
     * in compatibility mode.
     */
    public void loadWebContent() {
        WebChromeClient chromeClient = new WebChromeClient();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setBlockNetworkImage(false);
        webView.setWebChromeClient(chromeClient);
        WebViewClient webViewClient = new WebViewClient() {
            // Every in-page navigation is taken over: after the host swap handleUrl decides where
            // it goes, and returning true stops the WebView from following the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                handleUrl(url.replace("learnhub.example", "mirrorhub.example"));
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        // This chrome client wires video fullscreen to showCustomView and exitCustomView, feeds
        // page progress to progressBar, and supplies an empty view while a video loads.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(LearnWebActivity.this);
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onHideCustomView() {
                exitCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's title is used only when no title is set yet; pageTitle defaults to
                // the app name and is then replaced by the item title.
                if (TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(title)) {
                    titleText.setText(title);
                    pageTitle = title;
                }
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }
        });

        webView.loadUrl(webUrl);
    }

    private boolean openInExternalBrowser(String url) {
        if (url.startsWith("https://work.weixin.qq.com")) {
            EventTracker.track(context, "vip.free.click");
        }
        String action = HTMLUtils.getParamValueFromUrl(url, "browser");
        String ymId = HTMLUtils.getParamValueFromUrl(url, "ymId");
        if (!TextUtils.isEmpty(action) && action.equals("1")) {
            if (!TextUtils.isEmpty(ymId))
                ClickTracker.track(context, ymId);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                // Every activity that can view the URL is listed except two fixed package names,
                // compared in lower case; the first remaining intent becomes the chooser's target
                // and the rest go in as initial intents.
                List<ResolveInfo> infos = getPackageManager().queryIntentActivities(intent, 0);
                List<Intent> intentList = new ArrayList<>();
                for (ResolveInfo info : infos) {
                    Intent item = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    if (!(info.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger") || info.activityInfo.packageName.toLowerCase().equals("com.whatsapp"))) {
                        item.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                        item.setData(uri);
                        intentList.add(item);
                    }
                }
                if (!intentList.isEmpty()) {
                    Intent targetIntent = Intent.createChooser(intentList.remove(0), "");
                    targetIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
                    startActivity(targetIntent);
                    return true;
                }
                // When no activity is left after filtering, fixed browser components are tried
                // instead.
                return tryDefaultBrowser(intent);
            } catch (IndexOutOfBoundsException e) {
                return tryDefaultBrowser(intent);
            }
        }
        return false;
    }

    /**
     * Tries a fixed browser component, then a second one, and finally a plain view intent with no
     * component, returning true once an activity is started.
     */
    private boolean tryDefaultBrowser(Intent intent) {
        try {
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            try {
                intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                Uri uri = intent.getData();
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setData(uri);
                context.startActivity(intent);
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Decides where a navigation goes: nothing happens for an empty URL or an empty whiteList; one
     * fixed privacy URL prefix always loads in place; a URL asking for an outside app is handed
     * off; any other URL loads only if it matches a whiteList prefix.
     */
    private void handleUrl(String url) {
        if (TextUtils.isEmpty(url))
            return;
        if (null == whiteList || whiteList.size() < 1)
            return;
        if (url.startsWith("https://stripe.com/") && url.contains("privacy")) {
            webView.loadUrl(url.replace("http:","https:"));
            return;
        }
        boolean isIntercepted = false;
        try {
            isIntercepted = openInExternalBrowser(url.replace("http:","https:"));
        } catch (IndexOutOfBoundsException e) {
        }
        if (!isIntercepted) {
            // Both sides are URL-encoded before the prefix test so encoded and plain characters
            // compare the same way; the first matching entry wins and the loop stops.
            String encodeUrl = UrlUtil.getURLEncoderString(url);
            for (String whiteUrl : whiteList) {
                String encodedWhiteUrl = UrlUtil.getURLEncoderString(whiteUrl.replace("learnhub.example", "mirrorhub.example"));
                if (encodeUrl.startsWith(encodedWhiteUrl)) {
                    // A whitelisted PDF opens in a new instance of this activity with the share
                    // icon hidden and id -1, so that instance fetches no comment count and shows
                    // the file in its PDF viewer.
                    if (encodeUrl.endsWith(".pdf")) {
                        savedBundle = new Bundle();
                        savedBundle.putSerializable(EXTRA_WEB_INFO, new LearnItem(url.replace("http:","https:"), "blog", -1));
                        savedBundle.putSerializable(EXTRA_SHOW_SHARE, false);
                        AppNavigator.startLearnWebActivity(context, savedBundle);
                    } else {
                        webView.loadUrl(url.replace("http:","https:"));
                    }
                    break;
                }
            }
        }
    }

    /**
     * The progress dialog keeps its builder in downloadingBuilder because progress text updates
     * and closing both go through the builder.
     */
    private void showDownloadingDialogInternal(String filename) {
        downloadingBuilder = new ToastDialogV2.Builder()
                .setContext(context)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
                .setTitle(getString(R.string.tv_downloading))
                .setMessage(filename)
                .setMainColor(context.getResources().getColor(R.color.color_red_1))
                .setMainBtnText(getString(R.string.tv_download_cancel))
                .setMainClickListener(this::onDownloadCancel);
        downloadingDialog =  downloadingBuilder.create(true);
        downloadingDialog.setOnCancelListener(this::onDownloadDialogCancel);
        if (downloadingDialog != null && !downloadingDialog.isShowing())
            downloadingDialog.show();
    }

    /**
     * The failure dialog is built once and reused, and it is shown only when it is not already
     * showing, so repeated failures do not stack dialogs.
     */
    private void showDownloadFailDialogInternal() {
        if (null == downloadFailDialog)
            downloadFailDialog = new ToastDialogV2.Builder()
                    .setContext(context)
                    .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                    .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                    .setTitle(getString(R.string.tv_download_failed))
                    .setMessage(getString(R.string.tv_download_failed_msg))
                    .setMainBtnText(getString(R.string.tv_repeat_download))
                    .setSecondaryBtnText(getString(R.string.tv_close_null))
                    .setMainClickListener(this::onDownloadFailRetry)
                    .setSecondaryClickListener(this::onDownloadFailClose)
                    .create();
        if (!downloadFailDialog.isShowing())
            downloadFailDialog.show();
    }

    /**
     * Rebuilds the temporary file name the same way downloadFile does: the last path segment,
     * URL-decoded, reduced to its file name and prefixed. For example ".../docs/My%20Guide.pdf"
     * becomes "temporary_My Guide.pdf" in the downLoads folder.
     */
    private void deleteTempFile(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            try {
                filename = new File(URLDecoder.decode(filename.substring(filename.lastIndexOf("/") + 1), "UTF-8")).getName();
                filename = "temporary_" + filename;
                File file = new File(ApiEndpoints.getFilePath(context, "downLoads", filename));
                if (file.exists()) {
                    file.delete();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Downloads into a temporary file and shares the final file when done; if the final file
     * already exists it is shared right away with no download.
     */
    private void downloadFile(final String url) {
        if (TextUtils.isEmpty(url))
            return;
        downloadTotal = downloadedBytes = 0;
        try {
            // getName drops any directory part left after decoding, and a bare ".." name is
            // refused, so the target stays inside the downLoads folder.
            final String decodePath = new File(URLDecoder.decode(url.substring(url.lastIndexOf("/") + 1), "UTF-8")).getName();
            if ("..".equals(decodePath))
                return;
            final String temName = "temporary_" + decodePath;
            final File file = new File(ApiEndpoints.getFilePath(this.context, "downLoads", decodePath));
            if (file.exists()) {
                ShareCostomUtils.sysShare(this.context, file, "");
                return;
            }
            // onStart shows the progress dialog, onProgress stores the byte counts, and onComplete
            // or onError closes it.
            this.downloader = new DownloadTask(ApiEndpoints.createFilePath(this.context, "downLoads", temName), url, new DownloadListener() {
                @Override
                public void onProgress(long downloadedBytes, long downloadTotal) {
                    LearnWebActivity.this.downloadTotal = downloadTotal;
                    LearnWebActivity.this.downloadedBytes = downloadedBytes;
                    if (downloadingBuilder != null) {
                        // The message shows the file name and both counts divided by 1024 as
                        // kilobytes with one decimal place.
                        downloadingBuilder.upDataMsg(decodePath + "\n" + NumberUtilsV2.div(downloadedBytes, 1024d, 1) + "/" +  NumberUtilsV2.div(downloadTotal, 1024d, 1) + " KB");
                    }
                }

                @Override
                public void onComplete() {
                    if (downloadingBuilder != null) downloadingBuilder.closeDialog();
                    // Success needs the stored downloaded bytes to equal the total, or exceed a
                    // positive total; for example 2048 of 2048 renames the temporary file to its
                    // final name and shares it, while 1024 of 2048 drops the task and shows the
                    // failure dialog.
                    if ((LearnWebActivity.this.downloadTotal > 0
                            && LearnWebActivity.this.downloadedBytes > LearnWebActivity.this.downloadTotal)
                            || LearnWebActivity.this.downloadedBytes == LearnWebActivity.this.downloadTotal) {
                        FileUtils.rename(ApiEndpoints.createFilePath(LearnWebActivity.this.context, "downLoads", temName), decodePath);
                        ShareCostomUtils.sysShare(LearnWebActivity.this.context, file, "");
                    } else {
                        DownloadManager.getInstance().remove(LearnWebActivity.this.downloader);
                        showDownloadFailDialogInternal();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    // On error the task is removed from the manager before the failure dialog
                    // offers a retry.
                    super.onError(t);
                    if (downloadingBuilder != null) downloadingBuilder.closeDialog();
                    DownloadManager.getInstance().remove(LearnWebActivity.this.downloader);
                    showDownloadFailDialogInternal();
                }

                @Override
                public void onNext(Object o) { }

                @Override
                public void onStart() {
                    showDownloadingDialogInternal(decodePath);
                }
            });
            DownloadManager.getInstance().start(this.downloader, isEnglish);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
