/*
 * Shows a full-screen popup that promotes the shadowing feature, with its image taken from stored
 * ApeuniInfo. The image and the show text both open the stored URL, or a default page when none is
 * stored. They first try an external app via jumpToWeb and fall back to the in-app web page, then
 * notify the listener and dismiss. Hide only closes the popup, while hide-always also saves
 * follow_read=false to preferences. showPupWindow sets the context field that jumpToWeb reads, so
 * it must run first.
 */
package com.rennevio.weight.pupwindow;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.utils.HTMLUtils;
import com.rennevio.utils.ImageManager;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stats.StatsReporter;

public class FollowFirstPopupwindow {
	private PopupWindow popupWindow;
	/**
	 * Reloaded from preferences on each showPupWindow call; when it is null, url and imgUrl keep
	 * values from an earlier call or stay null.
	 */
	private ApeuniInfo info;
	private Context context;
	private String url, imgUrl;

	/**
	 * Same setup as the other popup except that outside touches are enabled; it must also run
	 * after the field is assigned.
	 */
	private void initDismiss(PopupWindow mPopupWindow) {
		popupWindow.setClippingEnabled(false);
		popupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					if (mPopupWindow.isFocusable()) {
						return false;
					} else {
						return true;
					}
				}
				return false;

			}
		});
	}

	/**
	 * Returns true only when the URL carries browser=1 and an external activity was started, and
	 * false tells the caller to open the in-app web page. For example, "...?browser=1&ymId=abc"
	 * reports event "abc" and opens a chooser, while a URL with browser=0 or no browser parameter
	 * returns false at once.
	 */
	private boolean jumpToWeb(String url) {
		String is_browser = HTMLUtils.getParamValueFromUrl(url, "browser");
		String ymId = HTMLUtils.getParamValueFromUrl(url, "ymId");
		if (!TextUtils.isEmpty(is_browser)) {
			if (is_browser.equals("1")) {
				if (!TextUtils.isEmpty(ymId)) {
					// The stats event is sent only when a ymId parameter is present.
					StatsReporter.reportEvent(context, ymId);
				}
				Uri uri = Uri.parse(url);
				Intent target = new Intent(Intent.ACTION_VIEW, uri);
				Intent intent = target;
				try {
					// Offer every app that can open the link except Telegram and WhatsApp
					List<ResolveInfo> otherAppList = context.getPackageManager().queryIntentActivities(intent, 0);
					List<Intent> targets = new ArrayList<Intent>();
					// Builds one explicit VIEW intent per resolved activity, keeping its package
					// and class, and skips the two excluded packages.
					for (ResolveInfo r : otherAppList) {
						Intent innerIntent = new Intent(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						if (!r.activityInfo.packageName.toLowerCase().equals("org.telegram.messenger")
								&& !r.activityInfo.packageName.toLowerCase().equals("com.whatsapp")) {
							innerIntent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
							innerIntent.setData(uri);
							targets.add(innerIntent);
						}

					}
					// The first target becomes the chooser's base intent and the rest go in
					// EXTRA_INITIAL_INTENTS, so all are listed: three matches give one base plus
					// two extra entries.
					if (!targets.isEmpty()) {
						Intent chooser = Intent.createChooser(targets.remove(0), "");
						chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Intent[0]));
						context.startActivity(chooser);
						return true;
					} else {
						// With no usable app left, it tries the stock browser activity, then
						// Chrome, then a plain implicit VIEW intent, returning true once one
						// starts.
						try {
							intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
							context.startActivity(intent);
							return true;
						} catch (ActivityNotFoundException e) {
							try {
								intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
								context.startActivity(intent);
								return true;
							} catch (ActivityNotFoundException e2) {
								Intent innerIntent = new Intent(Intent.ACTION_VIEW, uri);
								innerIntent.setData(uri);
								context.startActivity(innerIntent);
								return true;
							} catch (Exception e1) {
								e1.printStackTrace();
								return false;
							}

						}

					}
				} catch (IndexOutOfBoundsException e) {
					try {
						intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
						context.startActivity(intent);
						return true;
					} catch (ActivityNotFoundException e1) {
						try {
							intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
							context.startActivity(intent);
							return true;
						} catch (ActivityNotFoundException e2) {
							Intent innerIntent = new Intent(Intent.ACTION_VIEW, uri);
							innerIntent.setData(uri);
							context.startActivity(innerIntent);
							return true;
						} catch (Exception e3) {
							e3.printStackTrace();
							return false;
						}

					}

				}

			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public void showPupWindow(final Context context, View view, final OnClickLinister linister) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.follow_first_popupwindow, null);
		info = SPUtils.getApeInfo(context);
		ImageView iv_follow = contentView.findViewById(R.id.iv_follow);
		TextView tv_hide = contentView.findViewById(R.id.tv_hide);
		TextView tv_show = contentView.findViewById(R.id.tv_show);
		TextView tv_hide_aways = contentView.findViewById(R.id.tv_hide_aways);
		if (info != null) {
			imgUrl = info.getShadowingImgUrl();
			url = info.getShadowingUrl();
		}
		// imgUrl may be null here if no info was ever stored; a local mipmap resource is passed
		// alongside it.
		ImageManager.loadImageDetail(context, imgUrl, iv_follow, R.mipmap.shadowing_first);
		tv_hide.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}

			}
		});
		iv_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				String webUrl = "";
				// An empty or null stored URL falls back to the default shadowing page.
				if (TextUtils.isEmpty(url)) {
					webUrl = "https://www.learning-site.example/home/videos/app_shadowing";
				} else {
					webUrl = url;
				}
				// The in-app web page is opened only when jumpToWeb did not start an external app.
				if (!jumpToWeb(webUrl)) {
					bundle.putSerializable("web_url", webUrl);
					AppNavigator.openWebPage(context, bundle);
				}
				// The listener is notified however the page was opened, before the popup closes.
				if (linister != null) {
					linister.toDetail();
				}

				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		// Same behaviour as the image click.
		tv_show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				String webUrl = "";
				if (TextUtils.isEmpty(url)) {
					webUrl = "https://www.learning-site.example/home/videos/app_shadowing";
				} else {
					webUrl = url;
				}
				if (!jumpToWeb(webUrl)) {
					bundle.putSerializable("web_url", webUrl);
					AppNavigator.openWebPage(context, bundle);
				}
				if (linister != null) {
					linister.toDetail();
				}

				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		tv_hide_aways.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves follow_read=false to the private "other_file" preferences, then closes the
				// popup.
				Map<String, String> map = new HashMap<>();
				map.put("follow_read", "false");
				SPUtils.saveDatas(context, "other_file", Context.MODE_PRIVATE, map);
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		// No null check is needed, because popupWindow is assigned before the window is shown and
		// so before any click.
		contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		// A full-screen window, so root taps outside the inner views reach the dismiss listener.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		initDismiss(popupWindow);
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

	}

	/**
	 * Callback run after the image or show text is tapped, once the target page has been opened.
	 */
	public interface OnClickLinister {
		void toDetail();
	}
}
