/*
 * Base activity for edge-to-edge screens. attachBaseContext wraps the context in the stored
 * language and AppTheme. onCreate makes the status bar transparent, locks phones to portrait,
 * loads shared values and registers the activity with the app manager. Touch dispatch hides the
 * keyboard when a tap ends outside the focused EditText. The inset helpers add the navigation bar
 * height to a view's bottom margin or padding, cached per view id in one shared map. A system
 * day/night switch finishes all activities.
 */
package com.rennevio.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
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

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;

import com.rennevio.R;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.utils.CheckUtils;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.AppManager;
import com.branelix.base.UserInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.branelix.util.ui.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.commonsdk.utils.UMUtils;

import java.util.HashMap;

import rx.Subscription;

public class BaseFullScreenActivity extends AppCompatActivity {



	protected ToastUtils toast;
	protected final String tag = getClass().getSimpleName();
	protected Subscription subscription;
	protected Context activity;
	protected UserInfo userInfo;
	protected int firstPage = 1;
	protected int pageSize = 20;
	protected Gson gson;
	protected boolean isEnglish;
	protected String locale;
	protected Bundle bundle;
	protected AppManager appManager;
	/**
	 * Maps a view id to its computed bottom offset. Both inset listeners share it, so a margin
	 * view and a padding view with the same id share one entry; bottomInset is scratch space for
	 * each pass.
	 */
	private HashMap<Integer, Integer> viewBottomMargins = new HashMap<>();
	private int bottomInset = 0;

	/**
	 * 设置状态栏透明
	 */
	private static void setTransparentStatusBar(Activity act) {
		Window window = act.getWindow();
		// LAYOUT_FULLSCREEN lets content draw beneath the status bar, which is then made
		// transparent.
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		window.setStatusBarColor(Color.TRANSPARENT);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// The overridden applyOverrideConfiguration replaces any override configuration with the
		// language-adjusted one before applying it, so a later override cannot undo the chosen
		// locale.
		Context newContext = AppLanguageUtils.attachBaseContext(newBase, AppLanguageUtils.getLocale(newBase));
		Configuration newConf = newContext.getResources().getConfiguration();
		ContextThemeWrapper wrappedContext = new ContextThemeWrapper(newContext, R.style.AppTheme) {
			@Override
			public void applyOverrideConfiguration(Configuration overrideConfiguration) {
				if(overrideConfiguration != null) {
					overrideConfiguration.setTo(newConf);
				}
				super.applyOverrideConfiguration(overrideConfiguration);
			}
		};
		super.attachBaseContext(wrappedContext);
		// This toast is built before onCreate and is replaced there by one made from the
		// application context.
		toast = ToastUtils.getInstance(wrappedContext);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Acts only on ACTION_UP, using the view that held focus before this event is dispatched.
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		// Exceptions from normal dispatch are printed and the event is reported as unhandled.
		try {
			return super.dispatchTouchEvent(ev);
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch falls outside its
	 * window bounds. Example: a box at left 100, top 200, 300 wide and 50 high spans x 100–400 and
	 * y 200–250. A tap at (400, 220) sits on the edge, and the strict comparisons count it as
	 * outside.
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (ev.getX() > left && ev.getX() < right
					&& ev.getY() > top && ev.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			}
			return true;
		}
		return false;
	}

	@NonNull
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = resources.getConfiguration();
		// Font scale is forced back to 1 only when the "first_pup" preference is non-empty and the
		// channel is "SamSung", so on that channel the system font size is ignored.
		if (!TextUtils.isEmpty(SPUtils.getDatas(activity, "other_file", Context.MODE_PRIVATE, "first_pup"))) {
			if (!TextUtils.isEmpty(UMUtils.getChannel(this)) && UMUtils.getChannel(this).equals("SamSung")) {
				if (configuration.fontScale != 1) {
					configuration.fontScale = (float) 1;
					resources.updateConfiguration(configuration, resources.getDisplayMetrics());
				}
			}
		}
		return resources;
	}

	public void setFullScreenMode(Activity activity, boolean setLightMode) {
		View decorView = activity.getWindow().getDecorView();
		// Dark status bar icons are requested only when light mode is asked for and night mode is
		// off.
		if (setLightMode && !isDarkMode()) {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		} else {
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	protected boolean isDarkMode() {
		// Reads the activity field, which is set in onCreate, so this must not be called earlier.
		return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reacts only to a definite day or night value, on API 28 or later, when it differs from
		// the app-wide mode and the app's night setting follows the system. It then records the
		// new mode and finishes every tracked activity. appManager must be non-null here.
		int uiMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
		int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
		if ((uiMode == Configuration.UI_MODE_NIGHT_NO || uiMode == Configuration.UI_MODE_NIGHT_YES) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
				&& ApeApplication.uiMode != uiMode && (AppCompatDelegate.MODE_NIGHT_UNSPECIFIED == defaultNightMode || AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM == defaultNightMode)) {
			ApeApplication.uiMode = uiMode;
			appManager.finishAllActivity();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		Utils.context = this;
		setTransparentStatusBar(this);
		// Tablets may rotate freely. On phones, an IllegalStateException from the portrait request
		// is printed and the activity keeps running.
		if (CheckUtils.isTablet(activity)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		} else {
			try {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}catch (IllegalStateException e){
				e.printStackTrace();
			}
		}
		isEnglish = !("zh".equals(AppLanguageUtils.getLocale(Utils.context)));
		locale = isEnglish ? "en" : "zh-CN";
		gson = new Gson();
		userInfo = SPUtils.getUserInfo(this);
		appManager = ApeApplication.appManager;
		// Registration happens only if the application created an app manager; onKeyDown and
		// onConfigurationChanged call it without a null check.
		if (appManager != null) appManager.addActivity(this);
		toast = ToastUtils.getInstance(getApplicationContext());
		int flags = getIntent().getFlags();
		// An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT makes this new instance finish at
		// once.
		if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		Glide.get(activity).clearMemory();
		if (subscription != null) subscription.unsubscribe();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity through the app manager and returns false without calling
		// super for this key.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			appManager.finishActivity(BaseFullScreenActivity.this);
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
		// Points the app-wide context back at this activity when it returns to the foreground.
		// User info is reloaded only if it is still missing.
		Utils.context = this;
		if (userInfo == null) userInfo = SPUtils.getUserInfo(this);
		isEnglish = !("zh".equals(AppLanguageUtils.getLocale(Utils.context)));
	}

	protected void listenBottomInsets(View v) {
		if (v == null) return;
		// On the first pass the bottom margin becomes the original margin plus the navigation bar
		// inset, cached by view id. Later passes reuse the cached value. Example: a margin of 16
		// and an inset of 48 give 64, and 64 stays even if the inset later changes. A cached 0 is
		// treated as absent and recomputed.
		v.setOnApplyWindowInsetsListener((view, insets) -> {
			int bottomPadding = WindowInsetsCompat.toWindowInsetsCompat(insets)
					.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
			ViewGroup.MarginLayoutParams layoutParams;
			// Every branch yields MarginLayoutParams, so the view's params must support margins or
			// the last cast throws.
			if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
				layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
			} else if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
				layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
			} else if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			} else {
				layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			}
			bottomInset = 0;
			Integer value = viewBottomMargins.get(view.getId());
			if (value != null) bottomInset = value;
			if (bottomInset == 0) {
				bottomInset = layoutParams.bottomMargin
						+ bottomPadding;
				viewBottomMargins.put(view.getId(), bottomInset);
			}
			layoutParams.bottomMargin = bottomInset;

			view.setLayoutParams(layoutParams);

			// Consuming the insets stops children from receiving them. The original insets are
			// returned only if the conversion yields null.
			WindowInsets updatedInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();
			if (updatedInsets != null) {
				return updatedInsets;
			}

			return insets;
		});
	}

	protected void applyStatusBarMargin(View v) {
		try {
			ViewGroup.MarginLayoutParams layoutParams;
			if (v.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
				layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
			} else if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
				layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
			} else if (v.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
			} else {
				layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
			}
			// Replaces the top margin with the status bar height rather than adding to it; on any
			// exception the view is left unchanged.
			layoutParams.topMargin = ScreenUtil.getStatusBarHeightByResources(activity);
			v.setLayoutParams(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The bottom padding becomes the view's original bottom padding plus the inset, cached by view
	 * id. For example, a bottom padding of 8 and an inset of 48 give 56. Later passes reuse 56.
	 */
	protected void listenBottomPaddingInsets(View v) {
		if (v == null) return;
		v.setOnApplyWindowInsetsListener((view, insets) -> {

			int bottomPadding = WindowInsetsCompat.toWindowInsetsCompat(insets)
					.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
			bottomInset = 0;
			// Shares the map with listenBottomInsets, so the first listener to run for an id fixes
			// its value.
			Integer value = viewBottomMargins.get(v.getId());
			if (value != null) bottomInset = value;
			if (bottomInset == 0) {
				bottomInset = view.getPaddingBottom() + bottomPadding;
				viewBottomMargins.put(v.getId(), bottomInset);
			}
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
			WindowInsets updatedInsets = WindowInsetsCompat.CONSUMED.toWindowInsets();
			if (updatedInsets != null) {
				return updatedInsets;
			}

			return insets;
		});
	}

	/**
	 *
	 * @param withStatusBar 是否有状态栏
	 */
	protected void setFullScreenFlag(boolean withStatusBar){
		// true clears FLAG_FULLSCREEN so the status bar shows; false sets the flag and hides it.
		if (withStatusBar){
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	protected void hideViewAndSetStatusBar(View view, @ColorRes int color){
		view.setVisibility(View.GONE);
		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(color));
	}

	protected void immersiveWithPadding(View v){
		immersiveWithPaddingAndColor(v,0);
	}

	protected void immersiveWithPaddingAndColor(View v,@ColorInt int color){
		// A color of 0 selects the default immersive style, so 0 cannot be passed as an actual
		// color.
		if (color==0){
			StatusBarUtil.immersive(this);
		}else {
			StatusBarUtil.immersive(this,color);
		}
		StatusBarUtil.setPaddingSmart(this, v);
	}

	protected void toggleKeyboard(boolean show){
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show){
			// With no focused view, the keyboard is force-toggled; hiding does nothing unless a
			// view has focus.
			if (this.getCurrentFocus()==null){
				manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
			}else {
				manager.showSoftInput(this.getCurrentFocus(),0);
			}

		}else {
			if (this.getCurrentFocus()!=null){
				manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}
}
