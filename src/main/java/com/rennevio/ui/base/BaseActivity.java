/*
 * Base class for screens that prepares the window and the shared per-screen state. onCreate draws
 * content edge-to-edge behind transparent bars, locks phones to portrait while letting tablets
 * rotate, sets the language flags and user info, and registers the screen with AppManager; several
 * alias fields then hold the same values under other names. The inset helpers install
 * window-insets listeners that push views below the status bar or above the navigation bar,
 * caching each view's computed bottom value by id so repeated inset passes do not stack. It also
 * hides the keyboard on taps outside the focused EditText, restarts the app when the system theme
 * flips, and releases subscriptions and caches in onDestroy.
 */
package com.rennevio.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.rennevio.R;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.AppNavigator;
import com.rennevio.utils.AppUniversalConstants;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.NavigationBarUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.AppManager;
import com.branelix.base.UserInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;

import rx.Subscription;

public class BaseActivity extends AppCompatActivity {

    protected final String simpleName = getClass().getSimpleName();
    protected int minHeight = 1, maxHeight = 50;
    protected Context context;
    protected AppManager appManager;

    protected Subscription subscription;
    protected Gson gson;
    protected UserInfo userInfo;
    protected boolean isEnglish; // 判断是否是英文使用
    protected String language;
    /**
     * Both start at 0 and are updated by the inset listeners (or by the pre-API-30 path in
     * applyBottomInset and applyBottomPadding); they stay 0 until the first inset pass.
     */
    protected int statusBarHeight = 0, navigationBarHeight = 0;
    protected Bundle savedBundle;
    /**
     * Computed once, on the first applyTopPaddingListener call, and then reused. A second view
     * padded later receives the first view's value, not its own padding plus the status bar
     * height.
     */
    private int contentPaddingTop = 0;
    protected ToastUtils toastUtils;
    // The names some screens use for the same values: the context, the locale tag, the toasts
    protected Context activityContext;
    protected String locale;
    protected ToastUtils toast, toastUtil;
    protected Bundle bundle;
    protected int page = 1, pageSize = 50;
    // The names the shadowing screens use: the activity manager, the language-dependent event ids
    protected AppManager activityUtils, activityHelper;
    /**
     * All three are set to the same value as isEnglish in onCreate.
     */
    protected boolean isInternational, isEventVariant, isOverseas;
    protected int pageNo = 1;
    /**
     * Unsubscribed in onDestroy alongside subscription.
     */
    protected Subscription busSubscription;
    // The names the portal-binding screens use for the extras bundle and the activity stack
    protected Bundle extras;
    protected AppManager navigator;

    /**
     * 判断是否点击的是EditText，如果是则不关闭软键盘
     * @param v
     * @param event
     * @return
     */
    private boolean isOutsideEditText(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch point lies outside
        // its bounds in the window. A null or non-EditText focus returns false, so the keyboard is
        // left alone. Example: an EditText at (40,300) sized 200x60 spans x 40..240 and y
        // 300..360; a tap at (100,400) gives true. The comparisons are strict, so a point exactly
        // on an edge counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] location = { 0, 0 };
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置底部距离(margin代码实现)
     */
    private HashMap<Integer, Integer> bottomMarginMap = new HashMap<Integer, Integer>();
    /**
     * bottomMarginMap caches the final bottom value (margin or padding) by view id: the first pass
     * stores the base value plus the navigation bar height, and later passes reuse it instead of
     * adding the height again. Views with the same id share one entry. bottomMargin is scratch
     * space reused by each helper.
     */
    private int bottomMargin = 0;

    /**
     * 为View设置状态栏高度的上边距
     * @param v
     */
    private WindowInsets applyTopInsetListener(View v, WindowInsets insets) {
        // Sets topMargin to the status bar height, replacing the value rather than adding to it.
        // The view's layout params must be MarginLayoutParams, or the cast throws.
        statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top;
        ViewGroup.MarginLayoutParams params;
        if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        } else {
            params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        }
        params.topMargin = statusBarHeight;
        v.setLayoutParams(params);
        // Returning consumed insets stops them from being passed on to the view's children; the
        // original insets are returned if the conversion gives null.
        WindowInsets consumed = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return consumed != null ? consumed : insets;
    }

    protected void applyTopInset(View v) {
        // Passes false, so the status bar is set to light icons whatever the theme.
        applyTopInsetListener(v, false);
    }

    protected void applyTopInsetListener(View v, boolean isNight) {
        // Dark status bar icons are chosen only when the flag is true and the app is not in night
        // mode; for example, day mode with true gives dark icons and night mode with true gives
        // light icons. The appearance is applied even when v is null.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isNightMode() && isNight);
        if (v == null) return;
        v.setOnApplyWindowInsetsListener((view, insets) -> applyTopInsetListener(view, insets));
    }

    /**
     * 为View设置底部导航栏高度的下边距
     * @param v
     */
    private WindowInsets applyBottomInsetListener(View v, WindowInsets insets) {
        // The navigation bar bottom inset is stored both here and in AppUniversalConstants, so
        // other code can read the last measured height.
        int bottom = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        navigationBarHeight = bottom;
        AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
        ViewGroup.MarginLayoutParams params;
        if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        } else {
            params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        }
        // Example: an XML margin of 16 and a bar of 48 give 64 on the first pass, which is cached;
        // a later pass reads 64 and keeps it rather than producing 112. A cached 0 (margin 0 and
        // bar 0) is recomputed on every pass.
        bottomMargin = 0;
        Integer margin = bottomMarginMap.get(v.getId());
        if (margin != null) bottomMargin = margin;
        if (bottomMargin == 0) {
            bottomMargin = params.bottomMargin + navigationBarHeight;
            bottomMarginMap.put(v.getId(), bottomMargin);
        }
        params.bottomMargin = bottomMargin;
        v.setLayoutParams(params);
        WindowInsets consumed = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return consumed != null ? consumed : insets;
    }

    protected void applyBottomInset(View v) {
        if (v == null) return;
        // On API 30 and above the margin follows each inset dispatch. Older versions compute it
        // once from NavigationBarUtils using context, which is only set in onCreate, so this must
        // be called after onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            v.setOnApplyWindowInsetsListener((view, insets) -> applyBottomInsetListener(view, insets));
        } else {
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeightNew(context);
            Integer margin;
            ViewGroup.MarginLayoutParams params;
            AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
            if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
            } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                params = (LinearLayout.LayoutParams) v.getLayoutParams();
            } else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            } else {
                params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            }
            bottomMargin = 0;
            margin = bottomMarginMap.get(v.getId());

            if (margin != null) bottomMargin = margin;
            if (bottomMargin == 0) {
                bottomMargin = params.bottomMargin + navigationBarHeight;
                bottomMarginMap.put(v.getId(), bottomMargin);
            }
            params.bottomMargin = bottomMargin;
            v.setLayoutParams(params);
        }
    }

    /**
     * 为View设置底部导航栏高度的下内边距
     * @param v
     */
    private WindowInsets applyBottomPaddingListener(View v, View p,
                                                    WindowInsets insets) {
        int bottom = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        navigationBarHeight = bottom;
        AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
        bottomMargin = 0;
        Integer margin = bottomMarginMap.get(v.getId());
        if (margin != null) bottomMargin = margin;
        if (bottomMargin == 0) {
            // The cache key comes from v while the padding is read from and written to p;
            // applyBottomPadding passes the same view for both.
            bottomMargin = p.getPaddingBottom() + navigationBarHeight;
            bottomMarginMap.put(v.getId(), bottomMargin);
        }
        p.setPadding(p.getPaddingLeft(), p.getPaddingTop(), p.getPaddingRight(),
                bottomMargin);
        WindowInsets consumed = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return consumed != null ? consumed : insets;
    }

    protected void applyBottomPadding(View v) {
        if (v == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            v.setOnApplyWindowInsetsListener((p, insets) -> applyBottomPaddingListener(v, p, insets));
        } else {
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeightNew(context);
            AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
            bottomMargin = 0;
            Integer margin = bottomMarginMap.get(v.getId());
            if (margin != null) bottomMargin = margin;
            if (bottomMargin == 0) {
                bottomMargin = v.getPaddingBottom() + navigationBarHeight;
                bottomMarginMap.put(v.getId(), bottomMargin);
            }
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    bottomMargin);
        }
    }

    private WindowInsets applyTopPaddingListener(View v, WindowInsets insets) {
        statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // Example: a padding of 8 and a status bar of 24 give 32 on the first call; later calls,
        // including on other views, reuse 32.
        if (contentPaddingTop == 0) {
            contentPaddingTop = v.getPaddingTop() + statusBarHeight;
        }
        v.setPadding(v.getPaddingLeft(), contentPaddingTop, v.getPaddingRight(),
                v.getPaddingBottom());
        WindowInsets consumed = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return consumed != null ? consumed : insets;
    }

    /**
     * 设置状态栏高度
     *
     * @param v content View
     */
    protected void applyStatusBarPadding(View v, boolean isNight) {
        // Uses the same icon rule as applyTopInsetListener, then pads the view's top rather than
        // setting its margin.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isNightMode() && isNight);
        if (v == null) return;
        v.setOnApplyWindowInsetsListener((view, insets) -> applyTopPaddingListener(view, insets));
    }

    protected void applyStatusBarPaddingDefault(View v) {
        applyStatusBarPadding(v, false);
    }

    // The names the portal-binding screens use for a bar at the top of the screen: it keeps clear
    // of the status bar
    protected void initTitleBar(View titleBar) {
        // initTitleBar, setToolbar and setTitleView all delegate to applyTopInset, giving a status
        // bar top margin and light status bar icons.
        applyTopInset(titleBar);
    }

    protected void setToolbar(View toolbar) {
        applyTopInset(toolbar);
    }

    protected void setTitleView(View titleView) {
        applyTopInset(titleView);
    }

    /** A text that acts as a link is underlined. */
    protected void setLinkStyle(TextView link) {
        // OR-ing the flag keeps the paint's existing flags, such as anti-aliasing.
        link.getPaint().setFlags(link.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** A row of actions sits on a light grey panel. */
    protected void setPanelStyle(View panel) {
        panel.setBackgroundResource(R.color.color_gray_18);
    }

    /**
     * 设置状态栏字体颜色
     *
     * @param activity
     * @param isDarkFont
     */
    public void setLightStatusBar(Activity activity, boolean isDarkFont) {
        // API 35 and above use the insets controller on this activity's window. Older versions set
        // system UI flags on the given activity: LAYOUT_FULLSCREEN keeps content drawn under the
        // status bar, and LIGHT_STATUS_BAR, when added, gives dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {// Android15系统适配，状态栏全面屏适配版本
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                    .setAppearanceLightStatusBars(!isNightMode() && isDarkFont);
        } else {
            View decorView = activity.getWindow().getDecorView();
            if (isDarkFont && !isNightMode()) {
                //深色字体和系统状态栏背景亮色模式
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            } else {
                //浅色字体和系统状态栏背景暗色模式
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
            }
        }
    }


    /**
     * 设置状态栏背景(颜色)
     */
    protected void setStatusBarColor(View statusBarBg, int color) {
        // The placeholder view is hidden and the window's own status bar is colored instead; color
        // is a color resource id, not an ARGB value.
        statusBarBg.setVisibility(View.GONE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(color));

    }

    /**
     * 显示隐藏键盘
     *
     * @param show true 显示; false 隐藏
     */
    // The names the shadowing screens use for the inset and keyboard helpers
    protected void setStatusBarDark(Activity activity, boolean isDarkFont) {
        setLightStatusBar(activity, isDarkFont);
    }

    /**
     * setToolbarPadding, setBackLayout and setSoftInputVisible are other names for
     * applyStatusBarPadding, applyBottomPadding and toggleKeyboard.
     */
    protected void setToolbarPadding(View v, boolean isNight) {
        applyStatusBarPadding(v, isNight);
    }

    protected void setBackLayout(View v) {
        applyBottomPadding(v);
    }

    protected void setSoftInputVisible(boolean show) {
        toggleKeyboard(show);
    }

    // The material page's texts: titles bold, content regular
    protected void applyTitleStyle(TextView v) {
        v.setTypeface(Typeface.DEFAULT_BOLD);
    }

    protected void applyContentStyle(TextView v) {
        v.setTypeface(Typeface.DEFAULT);
    }

    protected void toggleKeyboard(boolean show) {
        // When showing, the keyboard is force-toggled if nothing has focus; otherwise it is shown
        // for the focused view. Hiding does nothing when no view has focus.
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (show) {
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置全屏显示
     *
     * @param show
     */
    protected void setFullScreen(boolean show){
        // true clears FLAG_FULLSCREEN so the status bar shows; false sets the flag and hides it.
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


    }

    /**
     * 显示或隐藏底部虚拟按键栏
     * @param show
     */
    protected void setSystemBarsVisible(boolean show) {
        // Only the navigation bar is shown or hidden; the status bar is left untouched.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (show) {
            insetsController.show(WindowInsetsCompat.Type.navigationBars());
        } else {
            insetsController.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-adjusted configuration is copied into any override configuration AppCompat
        // applies to the wrapper, so that override carries the chosen language.
        Context context = AppLanguageUtils.attachBaseContext(base, AppLanguageUtils.getLocale(base));
        final Configuration localeConfig = context.getResources().getConfiguration();
        //重写applyOverrideConfiguration，用语言设置后的配置覆盖传入的配置
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.AppTheme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null)
                    overrideConfiguration.setTo(localeConfig);
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
        super.attachBaseContext(wrapper);
        // This first instance uses the wrapper; onCreate replaces it with one built on the
        // application context.
        toastUtils = ToastUtils.getInstance(wrapper);
    }

    /**
     * 监听屏幕触摸事件
     * 点击输入框以外的区域时关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only on ACTION_UP: when a tap is released outside the focused EditText, the keyboard is
        // hidden, and the event is still dispatched afterwards.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                InputMethodManager imm= (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
            }
        }
        // An exception thrown while dispatching is printed, and the event is reported as not
        // handled.
        try {
            return super.dispatchTouchEvent(ev);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     *
     * 固定字体大小设置
     * */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=res.getConfiguration();
        // The font scale is pinned only when the "first_pup" preference is non-empty and the
        // channel matches; the preference is read again on every getResources call.
        if (!TextUtils.isEmpty(SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE,"first_pup"))){
            if (!TextUtils.isEmpty(UMUtils.getChannel(this))&& UMUtils.getChannel(this).equals("SamSung")){
                if (config.fontScale!=1){//非默认值
                    config.fontScale=1;
                    res.updateConfiguration(config, res.getDisplayMetrics() );
                }
            }
        }
        return res;
    }



    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //获取当前状态
        int currentUiMode=newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int appModel=AppCompatDelegate.getDefaultNightMode();
        // A restart happens only on API 28 and above, only for a definite YES or NO mode, only
        // when it differs from ApeApplication.uiMode, and only when the app follows the system or
        // has no mode set. Example: the app starts light (NO) and the system switches to dark
        // (YES), so uiMode is updated, the app restarts and all screens finish. A stored explicit
        // MODE_NIGHT_YES causes no restart.
        if (currentUiMode==Configuration.UI_MODE_NIGHT_NO || currentUiMode==Configuration.UI_MODE_NIGHT_YES){
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                if (ApeApplication.uiMode!=currentUiMode &&(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM==appModel || AppCompatDelegate.MODE_NIGHT_UNSPECIFIED==appModel)){//不相等，相当于系统状态改变
                    //更新模式
                    ApeApplication.uiMode=currentUiMode;
                    AppNavigator.restartApp(context);
                    //关闭所有页面
                    appManager.finishAllActivity();
                }
            }
        }
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set here; applyBottomInset and applyBottomPadding before API 30, getResources
        // and onDestroy's Glide call all depend on it. Utils.context always points at the screen
        // most recently created or resumed.
        this.context = this;
        activityContext = this;
        Utils.context=this;
        // Content is drawn behind both system bars, which is why views need the inset helpers; the
        // status bar is transparent and the navigation bar black.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.BLACK);
        // Tablets follow the sensor in every direction and phones are locked to portrait; an
        // IllegalStateException from the portrait request is printed and creation continues.
        if (CheckUtils.isTablet(context)) {//pad跟随传感器旋转
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {//除pad外强制竖屏
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }catch (IllegalStateException exception){
                exception.printStackTrace();
            }
        }
        // 拿到的，是当前的语言参数
        isEnglish = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
        language = isEnglish ? "en" : "zh-CN";
        locale = language;
        isInternational = isEventVariant = isOverseas = isEnglish;
        gson = new Gson();
        userInfo = SPUtils.getUserInfo(this);
        // Registering with the shared AppManager lets finishAllActivity and finishActivity reach
        // this screen.
        appManager = ApeApplication.appManager;
        activityUtils = activityHelper = appManager;
        navigator = appManager;
        if (appManager != null) {
            appManager.addActivity(this);
        }
        // 使用Application作为context初始化ToastUtils
        toastUtils = ToastUtils.getInstance(getApplicationContext());
        // toast and toastUtil are the same instance as toastUtils.
        toast = toastUtil = toastUtils;

        // 此Activity被带到前台时直接关闭
        if ( (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 ) {
            // finish only schedules destruction, so the rest of onCreate has already run,
            // including registration with AppManager.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Glide's memory cache is cleared using context, both subscriptions are cancelled, and the
        // margin cache is emptied and dropped before super.onDestroy.
        Glide.get(context).clearMemory();
        if (subscription != null) subscription.unsubscribe();
        if (busSubscription != null) busSubscription.unsubscribe();
        bottomMarginMap.clear();
        bottomMarginMap = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled through AppManager, which finishes this screen; super is not
        // called for it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {// 监听键盘上的退出键
            appManager.finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the global Utils.context, the user info and isEnglish; language, locale and
        // the alias flags are not recomputed here.
        Utils.context=this;
        userInfo = SPUtils.getUserInfo(this);
        isEnglish = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    /***
     * 是否为夜间模式
     * */
    protected boolean isNightMode() {
        // Reads this activity's own resources, whose configuration comes from the locale wrapper,
        // not the application's.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }


}
