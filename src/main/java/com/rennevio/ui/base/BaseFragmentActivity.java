/*
 * Serves as a base activity that sets up shared screen state, adjusts views for the system bars
 * and handles touches, keys, locale and night-mode changes. onCreate makes the window draw behind
 * the status and navigation bars, so subclasses call the apply* helpers to move or pad their views
 * by the bar heights. Those helpers either compute the offsets at once (below API 30) or install
 * inset listeners whose handle* methods store the heights in fields and in AppUniversalConstants.
 * attachBaseContext and getResources shape the context's locale, theme and font scale before
 * layout. onResume refreshes the static Utils.context, the user info and the locale flags each
 * time the screen returns.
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
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.rennevio.R;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.utils.AppUniversalConstants;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.NavigationBarUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.AppManager;
import com.branelix.base.UserInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;

import rx.Subscription;

public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Evaluated per instance, so it holds the simple name of the concrete subclass, not of this
     * base class.
     */
    protected final String className = getClass().getSimpleName();
    protected Gson gson;
    public AppManager appManager;

    protected Typeface typeface;
    public Context activityContext;
    // The names some screens use for the same values: the context and the locale flag
    protected Context context;
    protected boolean isEnglish;
    protected Bundle bundle;

    /**
     * Left unset by this class; subclasses fill it themselves.
     */
    protected Bundle extraBundle;
    public UserInfo userInfo;

    protected String localeTag;
    protected boolean isEnglishLocale;

    /**
     * The subscription a subclass stores here is unsubscribed in onDestroy.
     */
    protected Subscription subscription;

    public ToastUtils toastUtils;
    // The names the older screens use (VipListActivity) for the log tag, the activity stack and the toasts
    protected final String TAG = className;
    public AppManager activityManager;
    protected ToastUtils toaster;

    /**
     * Paging defaults for list screens: pages of 50 items, counted from 1.
     */
    protected int pageSize = 50;
    protected int pageNumber = 1;

    protected boolean enableLoadMore = true;

    /**
     * Both heights start at 0 and are only filled once an inset handler or the pre-API-30 branch
     * of an apply method runs.
     */
    protected int statusBarHeight = 0;
    protected int navigationBarHeight = 0;
    /**
     * When true, dispatchTouchEvent leaves the soft keyboard open on touches outside the focused
     * EditText.
     */
    protected boolean keepKeyboardOpen = false;
    /**
     * 缓存的顶部 padding，避免重复叠加
     */
    private int basePaddingTop = 0;
    /**
     * 按视图 id 缓存的底部边距
     */
    private HashMap<Integer, Integer> bottomMarginCache = new HashMap<>();
    /**
     * 当前视图的底部边距
     */
    private int cachedBottomMargin = 0;

    /**
     * The window is set to draw under the system bars before any layout, so content starts at the
     * screen's top and bottom edges until the apply* helpers add insets.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = context = this;
        Utils.context = this;
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.BLACK);
        // Tablets follow the sensor in all orientations; phones are locked to portrait.
        if (CheckUtils.isTablet(activityContext)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            // If the portrait request throws IllegalStateException the trace is printed and
            // creation goes on with the current orientation.
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        // Any locale other than exactly "zh" counts as English, so both flags are true and the tag
        // becomes "en"; only "zh" gives "zh-CN".
        isEnglish = isEnglishLocale = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
        localeTag = isEnglishLocale ? "en" : "zh-CN";
        gson = new Gson();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 初始化Toast提示工具类
        toastUtils = ToastUtils.getInstance(getApplicationContext());
        toaster = toastUtils;
        userInfo = SPUtils.getUserInfo(activityContext);

        // The activity joins the application-wide stack kept by appManager, which onKeyDown and
        // onConfigurationChanged later use to finish activities.
        appManager = ApeApplication.appManager;
        activityManager = appManager;
        if (appManager != null) {
            appManager.addActivity(this);
        }
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after creation.
        if ((BaseFragmentActivity.this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    /**
     * This overload runs only for persistable launches and sets a smaller subset of fields than
     * the single-argument onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        gson = new Gson();
        activityContext = this;
        // 初始化Toast提示工具类
        toastUtils = ToastUtils.getInstance(getApplicationContext());
    }

    /**
     * 判断点击区域是否不在EditText上
     *
     * @param view   view
     * @param motion event
     * @return true non in edit text
     */
    private boolean isTouchOutsideEditText(View view, MotionEvent motion) {
        //判断是否为 EditText
        if (view != null && view instanceof EditText) {

            // The view's window coordinates are compared with the event's X and Y; the bounds are
            // strict, so a touch exactly on an edge counts as outside.
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            //判断点击区域是否不在 EditText 内
            return !(motion.getX() > left && motion.getX() < right
                    && motion.getY() > top && motion.getY() < bottom);
        }
        // A null focus or a focused view that is not an EditText gives false, so the keyboard is
        // left alone.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the finger-up event is checked, so a press and drag hides the keyboard once, when
        // the finger lifts outside the focused EditText.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (keepKeyboardOpen) {
                // 保持输入法打开
            } else {
                View currentFocus = getCurrentFocus();
                if (isTouchOutsideEditText(currentFocus, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }

        // Any exception from normal dispatch is printed and the event is reported as not handled
        // instead of crashing the activity.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 按导航栏高度设置底部边距
     *
     * @param insets WindowInsets
     * @return WindowInsets
     */
    private WindowInsets handleNavigationBarMargin(View v, WindowInsets insets) {
        // The bottom navigation-bar inset is stored both here and in AppUniversalConstants so
        // other code can read it.
        navigationBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
        // All branches yield MarginLayoutParams; the view's layout params must be margin params or
        // the final cast fails.
        ViewGroup.MarginLayoutParams params = null;
        if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        } else {
            params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        }
        // The result is cached by view id so repeated inset passes do not stack: with a 16 px
        // margin and a 48 px bar the first pass stores 64, and later passes reuse 64 instead of
        // reaching 112.
        cachedBottomMargin = 0;
        Integer cachedValue = bottomMarginCache.get(v.getId());
        if (cachedValue != null) {
            cachedBottomMargin = cachedValue;
        }
        // A cached 0 counts as no entry, so a view whose margin plus bar height is 0 is recomputed
        // on every pass; views without an id all share the cache entry for that id.
        if (cachedBottomMargin == 0) {
            cachedBottomMargin = params.bottomMargin + navigationBarHeight;
            bottomMarginCache.put(v.getId(), cachedBottomMargin);
        }
        params.bottomMargin = cachedBottomMargin;
        v.setLayoutParams(params);
        // The insets are returned consumed so child views are not offset again; if the conversion
        // yields null, the original insets pass through.
        WindowInsets targetInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return targetInsets != null ? targetInsets : insets;
    }

    /**
     * 按状态栏高度设置顶部边距
     *
     * @param insets WindowInsets
     * @return WindowInsets
     */
    private WindowInsets handleStatusBarMargin(View v, WindowInsets insets) {
        // Only the status-bar top inset is used; the bottom inset is ignored here.
        statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top;

        ViewGroup.MarginLayoutParams params = null;
        if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            params = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            params = (LinearLayout.LayoutParams) v.getLayoutParams();
        } else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        } else {
            params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        }
        // The top margin is replaced by the bar height rather than added to, so repeated inset
        // passes keep the same value and any margin from the layout is discarded.
        params.topMargin = statusBarHeight;
        v.setLayoutParams(params);
        WindowInsets targetInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return targetInsets != null ? targetInsets : insets;
    }

    /**
     * 按导航栏高度设置底部 padding
     *
     * @param insets WindowInsets
     * @return WindowInsets
     */
    private WindowInsets handleNavigationBarPadding(View view, View v, WindowInsets insets) {
        // view is the view the listener was installed on and v is the one the framework passes
        // back; the cache key comes from view and the padding is written to v.
        navigationBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
        cachedBottomMargin = 0;
        Integer cachedValue = bottomMarginCache.get(view.getId());
        if (cachedValue != null) {
            cachedBottomMargin = cachedValue;
        }
        if (cachedBottomMargin == 0) {
            // Here the cached value is the bottom padding plus the bar height, e.g. 8 px padding
            // and a 48 px bar give 56, reused on later passes.
            cachedBottomMargin = v.getPaddingBottom() + navigationBarHeight;
            bottomMarginCache.put(view.getId(), cachedBottomMargin);
        }
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), cachedBottomMargin);
        WindowInsets targetInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return targetInsets != null ? targetInsets : insets;
    }

    /**
     * 按状态栏高度设置顶部 padding
     *
     * @param insets WindowInsets
     * @return WindowInsets
     */
    private WindowInsets handleStatusBarPadding(View v, WindowInsets insets) {
        statusBarHeight = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // basePaddingTop is a single value for the whole activity, computed the first time this
        // runs; any later view given status-bar padding receives that same top padding.
        if (basePaddingTop == 0) {
            basePaddingTop = v.getPaddingTop() + statusBarHeight;
        }
        v.setPadding(v.getPaddingLeft(), basePaddingTop, v.getPaddingRight(), v.getPaddingBottom());
        WindowInsets targetInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();
        return targetInsets != null ? targetInsets : insets;
    }

    /**
     * From API 30 the margin is applied when insets arrive, replacing any inset listener already
     * on the view; below that the bar height comes from NavigationBarUtils and is applied at once.
     */
    protected void applyNavigationBarMargin(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setOnApplyWindowInsetsListener((v, insets) -> handleNavigationBarMargin(v, insets));
        } else {
            // SDK 30 以下通过工具类获取导航栏高度
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeightNew(activityContext);
            AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
            ViewGroup.MarginLayoutParams params = null;
            if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            } else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                params = (LinearLayout.LayoutParams) view.getLayoutParams();
            } else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            } else {
                params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            }
            // Same per-id caching as handleNavigationBarMargin, so calling this twice for one view
            // adds the bar height only once.
            cachedBottomMargin = 0;
            Integer cachedValue = bottomMarginCache.get(view.getId());
            if (cachedValue != null) {
                cachedBottomMargin = cachedValue;
            }
            if (cachedBottomMargin == 0) {
                cachedBottomMargin = params.bottomMargin + navigationBarHeight;
                bottomMarginCache.put(view.getId(), cachedBottomMargin);
            }
            params.bottomMargin = cachedBottomMargin;
            view.setLayoutParams(params);
        }
    }

    protected void applyNavigationBarPadding(View view) {
        if (view == null) {
            return;
        }
        // The listener captures view so the cache is keyed by the view this method was given,
        // whichever view the framework passes in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setOnApplyWindowInsetsListener((v, insets) -> handleNavigationBarPadding(view, v, insets));
        } else {
            // SDK 30 以下通过工具类获取导航栏高度
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeightNew(activityContext);
            AppUniversalConstants.INSTANCE.setNavigationBarHeight(navigationBarHeight);
            // Below API 30 the bottom padding grows by the bar height once per view id, and the
            // cached sum is reused on repeat calls.
            cachedBottomMargin = 0;
            Integer cachedValue = bottomMarginCache.get(view.getId());
            if (cachedValue != null) {
                cachedBottomMargin = cachedValue;
            }
            if (cachedBottomMargin == 0) {
                cachedBottomMargin = view.getPaddingBottom() + navigationBarHeight;
                bottomMarginCache.put(view.getId(), cachedBottomMargin);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), cachedBottomMargin);
        }
    }

    /**
     * Also sets the status-bar icon appearance, always with the light-bar appearance turned off.
     */
    protected void applyStatusBarMargin(View view) {
        applyStatusBarMarginAndIcons(view, false);
    }

    /**
     * The icon appearance is applied before the null check, so it changes even when no view is
     * passed; the light-bar appearance is requested only when lightIcon is true and dark mode is
     * off.
     */
    protected void applyStatusBarMarginAndIcons(View view, boolean lightIcon) {
        // 设置状态栏图标颜色（仅浅色模式下生效）
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isDarkMode() && lightIcon);

        if (view == null) {
            return;
        }

        view.setOnApplyWindowInsetsListener((v, insets) -> handleStatusBarMargin(v, insets));
    }

    /**
     * Also turns off the light-bar appearance, like applyStatusBarMargin.
     */
    protected void applyStatusBarPadding(View view) {
        applyStatusBarPaddingAndIcons(view, false);
    }

    // The name the BaseActivity screens use (VipGiftActivity)
    protected void applyStatusBarPaddingDefault(View view) {
        applyStatusBarPadding(view);
    }

    /**
     * As with the margin variant, the appearance is set first and a null view only skips the inset
     * listener.
     */
    protected void applyStatusBarPaddingAndIcons(View view, boolean lightIcon) {
        // 设置状态栏图标颜色（仅浅色模式下生效）
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView())
                .setAppearanceLightStatusBars(!isDarkMode() && lightIcon);

        if (view == null) {
            return;
        }

        view.setOnApplyWindowInsetsListener((v, insets) -> handleStatusBarPadding(v, insets));
    }

    /**
     * setSystemUiVisibility replaces the whole flag set, so each branch also carries the
     * layout-fullscreen flag that keeps content drawing under the status bar.
     */
    public void applySystemUiLightMode(Activity activity, boolean lightIcon) {
        View decorView = activity.getWindow().getDecorView();
        // 非深色模式下才设置浅色状态栏
        if (lightIcon && !isDarkMode()) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /** Fills a view (such as the status-bar spacer) with a colour. */
    protected void setViewBackground(View view, int colorResId) {
        view.setBackgroundResource(colorResId);
    }

    /**
     * 隐藏指定视图并使用指定颜色设置状态栏
     *
     * @param view       需要隐藏的视图
     * @param colorResId 状态栏颜色资源ID
     */
    protected void hideViewWithStatusBarColor(View view, int colorResId) {
        // 隐藏指定视图
        view.setVisibility(View.GONE);

        // 设置状态栏颜色
        Window window = getWindow();
        // The bar colour only shows when the window draws the system-bar backgrounds, so that flag
        // is added before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(colorResId));
    }


    /***
     * 设置键盘打开关闭
     * @param openKeyboard 键盘
     */
    protected void toggleKeyboard(boolean openKeyboard) {
        // With no focused view, showing forces the keyboard through toggleSoftInput; with focus it
        // is shown for that view, and hiding does nothing when nothing has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(openKeyboard){
            if(getCurrentFocus()==null){
                imm.toggleSoftInput (InputMethodManager.SHOW_FORCED, 0);
            }else{
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        }else{
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * 设置是否显示状态栏（false 时全屏）
     *
     * @param showStatusBar showStatusBar
     */
    protected void setFullscreen(boolean showStatusBar) {
        // true clears the fullscreen flag so the status bar shows; false sets it and hides the
        // bar.
        if (showStatusBar) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void attachBaseContext(Context mContext) {

        // The base context is first rebuilt for the stored locale, and its configuration is kept
        // for the wrapper below.
        Context tempContext = AppLanguageUtils.attachBaseContext(mContext, AppLanguageUtils.getLocale(mContext));
        Configuration tempConfiguration = tempContext.getResources().getConfiguration();
        // The wrapper uses the app theme and overwrites any override configuration applied later
        // with the locale-adjusted one, so the chosen language survives such overrides.
        ContextThemeWrapper tempChangeTextContext = new ContextThemeWrapper(tempContext, R.style.AppTheme) {
            @Override
            public void applyOverrideConfiguration(Configuration overrideConfiguration) {
                if (overrideConfiguration != null) {
                    overrideConfiguration.setTo(tempConfiguration);
                }
                super.applyOverrideConfiguration(overrideConfiguration);
            }
        };
        super.attachBaseContext(tempChangeTextContext);
        // 初始化Toast提示工具类
        toastUtils = ToastUtils.getInstance(tempChangeTextContext);

    }

    /**
     * Every resource lookup goes through this method, including isDarkMode, so the font-scale
     * check runs each time.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // The font scale is forced to 1.0 only when the stored first_pup value is non-empty, the
        // channel is non-empty and equals the literal in the condition, and the scale is not
        // already 1.0.
        if (!TextUtils.isEmpty(SPUtils.getDatas(activityContext, "other_file", Context.MODE_PRIVATE, "first_pup")) && !TextUtils.isEmpty(UMUtils.getChannel(this)) && UMUtils.getChannel(this).equals("SamSung") && config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the night bits of uiMode are compared with the mode saved in ApeApplication.
        int newMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        if ((newMode == Configuration.UI_MODE_NIGHT_NO || newMode == Configuration.UI_MODE_NIGHT_YES)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && ApeApplication.uiMode != newMode) {
            // When the app follows the system night setting (or has none set), a change between
            // day and night on API 28 and up saves the new mode, relaunches the app and finishes
            // every activity on the stack; an explicit app setting leaves the screen as it is.
            if (AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM == currentNightMode || AppCompatDelegate.MODE_NIGHT_UNSPECIFIED == currentNightMode) {
                ApeApplication.uiMode = newMode;
                AppRouter.relaunchApp(activityContext);
                appManager.finishAllActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by removing this activity through appManager and returning false, so the
        // superclass back handling is not reached.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            appManager.finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static context is pointed back at this activity whenever it returns to the
        // foreground, and the locale flags are recomputed in case the language changed while it
        // was hidden.
        Utils.context = this;
        if (userInfo == null) {
            userInfo = SPUtils.getUserInfo(this);
        }
        isEnglish = isEnglishLocale = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 检测是否为深色模式
     */
    protected boolean isDarkMode() {
        // Reads uiMode through the overridden getResources and treats only UI_MODE_NIGHT_YES as
        // dark.
        return (getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
