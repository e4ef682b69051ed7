/*
 * Application subclass that prepares app-wide state before any screen opens. A static initializer
 * registers the default pull-to-refresh header and footer. attachBaseContext applies the saved
 * locale. onCreate then runs in a fixed order: it stores the app context, reads the "first_pup"
 * preference, clears the WebView cache and grants Mob consent when that value is non-empty,
 * initialises Umeng, applies the stored night mode, records uiMode and registers activity
 * callbacks. The public static fields act as process-wide state that screens read and write
 * directly.
 */
package com.rennevio.ui.application;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.rennevio.ui.course.entity.SassInfo;
import com.rennevio.ui.practice.entity.Mp3Info;
import com.rennevio.utils.NavigationBarUtil;
import com.rennevio.utils.WebViewCacheUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ApiEndpoints;
import com.branelix.base.AppManager;
import com.branelix.base.Community;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *App的application类，进行了一些初始化
 * */
public class ApeApplication extends MultiDexApplication {
    public static boolean isDebugMode;
    public static boolean isVip;
    public static boolean isOnline;
    public static boolean isStudent;
    public static boolean isTeacher;
    public static boolean isLogin;
    public static boolean isPlaying;
    public static boolean isFirstLaunch;
    public static boolean isSoundEnabled = true;
    public static boolean isNotificationEnabled = true;
    public static boolean isFirstOpen = true;
    public static boolean isRecording;
    public static boolean isUpdating;
    public static String userId;
    public static String userToken;
    public static String language;
    public static String country;
    /** The S3 upload credentials (AWSS3Utils): settings, empty unless set. */
    public static String ACCESS_KEY_ID_EN = "";
    public static String SECRET_ACCESS_KEY_EN = "";
    public static int versionCode;
    public static String versionName;
    public static int currentIndex = -1;
    public static String currentTitle = "";
    public static List<String> courseIds = new ArrayList<>();
    public static List<String> practiceNames = new ArrayList<>();
    public static List<String> courseNames = new ArrayList<>();
    public final String simpleName = getClass().getSimpleName();
    public static List<Mp3Info> mp3Infos = new ArrayList<>();
    public static List<Community> communities;
    public static List<Integer> typeIds = new ArrayList<>();
    public static List<String> unitNames = new ArrayList<>();
    public static SassInfo sassInfo;
    /**
     * Holds UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO. It is set at the end of onCreate and later
     * compared by BaseActivity.onConfigurationChanged to detect a system theme flip.
     */
    public static int uiMode;//夜间模式
    public static boolean isAgreed = true;

    /**
     * Assigned in onCreate, so getAppContext returns null if called earlier.
     */
    private static Context appContext;

    /**
     * Value of the "first_pup" preference; the code treats a non-empty value as meaning the
     * privacy agreement has been accepted.
     */
    private String channel;
    public static AppManager appManager;

    /**
     * Fills the static appManager with the AppManager singleton before onCreate, so every
     * BaseActivity can register itself from its own onCreate.
     */
    public ApeApplication() {
        if (appManager == null) {
            synchronized (this) {
                appManager = AppManager.getAppManager();
            }
        }
    }
    static {
        // Runs once when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout without its own header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 语言设置
     * */
    @Override
    protected void attachBaseContext(Context base) {
        // The saved locale is applied before the Application's resources are created, so app-level
        // strings resolve in the chosen language.
        base = AppLanguageUtils.attachBaseContext(base, AppLanguageUtils.getLocale(base));
        super.attachBaseContext(base);
    }
    /***
     * 友盟初始化
     * */
    private void initUmeng(){
        /** 预初始化函数 */
        UMConfigure.preInit(this.getApplicationContext(), ApiEndpoints.devMode?"YOUR_UMENG_APP_KEY_DEBUG":"YOUR_UMENG_APP_KEY","");
        /**
         * 已同意隐私协议时，设置Log开关并正式初始化
         */
        if (!TextUtils.isEmpty(channel)){
            // Log switch, consent and full init happen only when channel is non-empty, while
            // preInit always runs; channel must therefore be read in onCreate before initUmeng is
            // called.
            UMConfigure.setLogEnabled(ApiEndpoints.devMode);
            UMConfigure.submitPolicyGrantResult(this.getApplicationContext(),true);
            UMConfigure.init(this.getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    /***
     * 监听activity的生命周期，选择照片模块的页面适配底部导航栏
     * */
    private void registerActivityCallbacks() {
        // Only onActivityCreated does any work; the other lifecycle hooks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Only the picture selector library's two activities get navigation bar padding
                // here, as soon as they are created.
                if (activity instanceof PictureSelectorSupporterActivity
                        || activity instanceof PictureSelectorTransparentActivity) {
                    NavigationBarUtil.INSTANCE.applyNavigationBarPadding(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

        });
    }

    /**
     * Masks the application configuration's uiMode; for example 0x21 & UI_MODE_NIGHT_MASK (0x30)
     * gives 0x20, which is UI_MODE_NIGHT_YES, so the result is true.
     */
    protected boolean isNightMode() {

       return (getAppContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=res.getConfiguration();
        // For one specific channel name, the font scale is forced back to 1 in the shared
        // configuration; for example a system font scale of 1.3 is reset to 1 so text does not
        // grow.
        if (!TextUtils.isEmpty(UMUtils.getChannel(this))&& UMUtils.getChannel(this).equals("SamSung")){
                if (config.fontScale!=1){//非默认值
                    config.fontScale=1;
                    res.updateConfiguration(config, res.getDisplayMetrics() );
                }
        }
        return res;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this.getApplicationContext());//系统相关配置
        // Read before initUmeng, which relies on this field to decide whether to fully initialise.
        channel = SPUtils.getDatas(getApplicationContext(), "other_file", Context.MODE_PRIVATE,"first_pup");
        if (!TextUtils.isEmpty(channel)) {
            try {
                // Any exception from creating the WebViews or clearing the cache is printed, and
                // startup continues.
                WebViewCacheUtils.INSTANCE.clearAllWebViewCache(getApplicationContext(), new WebView(this));
                new WebView(this).destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            MobSDK.submitPolicyGrantResult(true);
        }
        initUmeng();
        // Below API 28 night mode is forced off. From API 28 the stored "black_mode" string is
        // parsed as an AppCompatDelegate mode, for example "2" becomes MODE_NIGHT_YES. An empty
        // value keeps the default, and a non-numeric value is caught.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.P){//小于9.0的版本不做深色模式配置
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);//亮色模式
        }else {
            try {
                String flag=SPUtils.getDatas(ApeApplication.getAppContext(), "other_file", Context.MODE_PRIVATE, "black_mode");
                if (!TextUtils.isEmpty(flag)){
                    AppCompatDelegate.setDefaultNightMode(Integer.parseInt(flag));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Computed after the night mode is set; this is the baseline BaseActivity compares against
        // on configuration changes.
        uiMode=isNightMode()?Configuration.UI_MODE_NIGHT_YES:Configuration.UI_MODE_NIGHT_NO;
        registerActivityCallbacks();
    }
}
