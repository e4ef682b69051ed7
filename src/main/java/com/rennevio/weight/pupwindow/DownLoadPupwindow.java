/*
 * Shows a full-screen popup that sends a non-VIP user to the VIP page, with an optional text link
 * that opens a given URL in the in-app web page. showPupWindow inflates the layout, wires the
 * click listeners, builds the window, runs initDismiss and then shows it centred on the passed
 * view. Every listener dismisses the window held in the shared popupWindow field.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;

import analytics.EventTracker;

public class DownLoadPupwindow {
	/**
	 * Replaced on each showPupWindow call, so listeners from an earlier call dismiss the latest
	 * window.
	 */
	private PopupWindow popupWindow;
	public static final String CHINESE_URL = "https://www.learning-site.example/blog/mobile/contact_cs_free_prediction";
	public static final String ENGLISH_URL = "https://www.learning-site.example/blog/mobile/vip_upgrade";

	/**
	 * Must run after popupWindow is assigned, because the first two calls go through the field
	 * rather than the parameter.
	 */
	private void initDismiss(PopupWindow mPopupWindow) {
		popupWindow.setClippingEnabled(false);
		popupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(false);
		// An outside touch passes through (returns false) while the window is focusable, which
		// setFocusable(true) above makes it; it is consumed only if not focusable. Other events
		// are never consumed here.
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

	public void showPupWindow(final Context context, View view,String add_text,String url) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.download_info_pupwindow, null);
		Button btn_now = (Button) contentView.findViewById(R.id.btn_now);
		TextView tv_add=(TextView)contentView.findViewById(R.id.tv_add);
		LinearLayout ll_content=(LinearLayout)contentView.findViewById(R.id.ll_content);
		btn_now.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EventTracker.trackEvent(context, "vip.enter", "not_vip", "prediction_download");

				AppNavigator.openVipPage(context);
				if (popupWindow != null) {
					popupWindow.dismiss();
				}

			}
		});
		// A null or empty add_text hides the link, so its click listener cannot fire.
		if(TextUtils.isEmpty(add_text)){
			tv_add.setVisibility(View.GONE);
		}else{
			tv_add.setVisibility(View.VISIBLE);
			tv_add.setText(add_text);
		}
		tv_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The target page reads the URL under the "web_url" key.
				bundle.putSerializable("web_url", url);
				AppNavigator.openWebPage(context, bundle);
				if(popupWindow!=null){
					popupWindow.dismiss();
				}
			}
		});
		// The root fills the screen, so a tap on any area outside ll_content reaches this listener
		// and closes the popup.
		contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (popupWindow != null) {
					popupWindow.dismiss();
				}
			}
		});
		ll_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Consumes clicks on the content so they don't dismiss the window
			}
		});
		// MATCH_PARENT in both directions makes the root cover the whole screen, which the root
		// click-to-dismiss listener depends on.
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		initDismiss(popupWindow);
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

	}
}
