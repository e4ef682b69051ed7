/*
 * Base fragment that loads shared per-fragment values: a Gson instance, the context, the signed-in
 * user from shared preferences, a toast helper and the language flags. It refreshes them at
 * several lifecycle points. isEnglish is true unless the locale read through the global
 * Utils.context is "zh". onViewCreated points that global at the host activity, so later locale
 * reads depend on it. Teardown unsubscribes the single held subscription and clears Glide's memory
 * cache.
 */
package com.rennevio.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.UserInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import rx.Subscription;

public class BaseFragment extends Fragment {
	protected Gson gson;
	protected Context context;
	protected Typeface typeface;
	protected UserInfo userInfo;
	protected Bundle bundle;
	protected ToastUtils toast;
	// The names some fragments use for the same values
	protected Context mContext;
	/**
	 * The aliases mContext, toastUtil and toastUtils are assigned only in onCreate; onCreateView
	 * and onViewCreated reassign context and toast alone.
	 */
	protected ToastUtils toastUtil, toastUtils;
	protected boolean isEnglish;
	protected String locale;
	/**
	 * Taken from the runtime class, so each subclass gets its own simple name.
	 */
	protected final String tag = getClass().getSimpleName();
	protected Subscription subscription;
	protected int pageSize = 50;
	protected int firstPage = 1;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isEnglish = !("zh".equals(AppLanguageUtils.getLocale(Utils.context)));
		gson = new Gson();
		context = mContext = getContext();
		isEnglish = !("zh".equals(AppLanguageUtils.getLocale(Utils.context)));
		// Example: a locale of "zh" gives isEnglish false and "zh-CN"; any other value, including
		// null, gives "en".
		locale = isEnglish ? "en" : "zh-CN";
		userInfo = SPUtils.getUserInfo(context);
		toast = toastUtil = toastUtils = ToastUtils.getInstance(getContext());
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		gson = new Gson();
		context = getContext();
		isEnglish = !("zh".equals(AppLanguageUtils.getLocale(Utils.context)));
		locale = isEnglish ? "en" : "zh-CN";
		userInfo = SPUtils.getUserInfo(context);
		toast = ToastUtils.getInstance(getContext());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if (subscription != null) subscription.unsubscribe();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Uses the context cached earlier, so Glide's memory cache is cleared each time the view
		// is torn down.
		Glide.get(context).clearMemory();
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (context == null) context = getContext();
		// User info and the language flag are reloaded on every resume, so changes made while the
		// fragment was paused show up.
		userInfo = SPUtils.getUserInfo(context);
		isEnglish = !("zh".equals(AppLanguageUtils.getLocale(Utils.context)));
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		gson = new Gson();
		context = getContext();
		toast = ToastUtils.getInstance(getContext());
		// Sets the app-wide context to the host activity, which the language lookups above read.
		Utils.context = getActivity();
	}

	protected void hideViewAndSetStatusBar(View view, @ColorRes int color){
		view.setVisibility(View.GONE);
		// Requires the fragment's context to be an Activity; otherwise the cast throws.
		Window window = ((Activity) context).getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(color));
	}

	protected void toggleSoftInput(Activity activity, boolean showInput){
		InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (showInput){
			// With no focused view there is no target, so the keyboard is force-toggled; hiding
			// with no focus does nothing.
			if (activity.getCurrentFocus()==null){
				manager.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
			}else {
				manager.showSoftInput(activity.getCurrentFocus(),0);
			}

		}else {
			if (activity.getCurrentFocus()!=null){
				manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

}
