/*
 * Builds and shows a full-screen popup about AI scoring in one of three layouts chosen by the type
 * code: an introduction, a low-count notice, or a no-free-uses notice. showPupWindow inflates the
 * layout, sets text and visibility from the type, the volume type and the stored UserInfo, wires
 * the click handlers and shows the window centred on the anchor view. The click handlers and
 * dismiss() all act through the popupWindow field, which each showPupWindow call assigns just
 * before showing. So they target the most recently built window. Btnclicklistener lets the caller
 * react when a button asks to go to scoring.
 */
package com.rennevio.weight.pupwindow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.utils.ShareCostomUtils;
import com.rennevio.utils.TextViewUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ApiEndpoints;
import com.branelix.base.UserInfo;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;

import analytics.EventTracker;

public class AIScorePupWindow {

    /**
     * Layout codes passed as type: AI_TOP_FIRST shows the single-button introduction, AI_TOP_TIMES
     * the remaining-count notice and AI_TOP_FREE the no-free-uses notice. Any other value leaves
     * the layout exactly as inflated.
     */
    public static final int AI_TOP_FIRST = 119;
    public static final int AI_TOP_TIMES = 120;//次数不足
    public static final int AI_TOP_FREE = 121;//免费次数不足

    /**
     * Values for volumeType. They pick the speaking or writing texts and icon, and decide which
     * event is logged before the VIP page opens. Any other value, such as the 0 sent by the short
     * overload, skips the per-volume texts.
     */
    public static final int VOLUME_SPEACKING = 136;//口语
    public static final int VOLUME_WRITING = 137;//写作

    /**
     * Values for btnType, read by the confirm button's click handler. BTN_TYPE_COPY hands the
     * wechat id to TextViewUtils.copy and opens the external app, and BTN_TYPE_SCORE calls the
     * listener. BTN_TYPE_DISMISS, or any other value, only closes the popup.
     */
    public static final int BTN_TYPE_DISMISS = 149;
    public static final int BTN_TYPE_COPY = 150;
    public static final int BTN_TYPE_SCORE = 151;

    private PopupWindow popupWindow;

    /**
     * Fallback passed into the message format when the app locale is "en" and the user has no
     * telegram value; for other locales an empty string is passed instead.
     */
    public static final String DEFAULT_TELE = "t.me/example_channel";

    /**
     * Shows the introduction with a dismiss-only confirm button and no listener; isSpeack picks
     * the speaking or writing message.
     */
    public void showPupWindow(Context context, View view,boolean isSpeack){
        showPupWindow(context,AI_TOP_FIRST, BTN_TYPE_DISMISS,0,0,view,isSpeack,null);
    }

    /**
     * Passes isSpeack as false, which only matters for AI_TOP_FIRST, where it selects the writing
     * message.
     */
    public void showPupWindow(Context context,int type,int btnType,int volumeType,int time,View view,Btnclicklistener listener){
        showPupWindow(context, type, btnType, volumeType, time, view,false,listener);
    }

    public void showPupWindow(final Context context, int type, final int btnType, int volumeType, int time, View view,boolean isSpeack, final Btnclicklistener listener){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view1 = inflater.inflate(R.layout.ai_score_pupwindow, null);

        ImageView iv_ai = (ImageView) view1.findViewById(R.id.iv_ai);
        ImageView iv_ai_type = (ImageView) view1.findViewById(R.id.iv_ai_type);
        ImageView iv_free = (ImageView) view1.findViewById(R.id.iv_free);
        LinearLayout ll_times = (LinearLayout) view1.findViewById(R.id.ll_times);
        LinearLayout ll_no_free = (LinearLayout) view1.findViewById(R.id.ll_no_free);
        TextView tv_free_times = (TextView) view1.findViewById(R.id.tv_free_times);
        TextView tv_ai_title = (TextView) view1.findViewById(R.id.tv_ai_title);
        TextView tv_per_time = (TextView) view1.findViewById(R.id.tv_per_time);
        TextView tv_msg = (TextView) view1.findViewById(R.id.tv_msg);
        TextView tv_free_title = (TextView) view1.findViewById(R.id.tv_free_title);
        TextView tv_title = (TextView) view1.findViewById(R.id.tv_title);
        final Button btn_confim = (Button) view1.findViewById(R.id.btn_confim);
        TextView tv_free = (TextView) view1.findViewById(R.id.tv_free);
        LinearLayout ll_btn_ai = (LinearLayout) view1.findViewById(R.id.ll_btn_ai);
        RelativeLayout rl_top=(RelativeLayout)view1.findViewById(R.id.rl_top);
        LinearLayout ll_double=(LinearLayout)view1.findViewById(R.id.ll_double);
        final TextView tv_get_more=(TextView)view1.findViewById(R.id.tv_get_more);
        final TextView tv_use_now=(TextView)view1.findViewById(R.id.tv_use_now);
        View view_divide=(View)view1.findViewById(R.id.view_divide);

        // May be null, and each read below checks for that. The click handlers reuse this same
        // object rather than reading it again.
        final UserInfo userInfo = SPUtils.getUserInfo(context);

        switch (type){
            // Introduction: one full-width button row, the top image shown and green rounded
            // backgrounds; the count and no-free sections are hidden.
            case AI_TOP_FIRST:
                ll_btn_ai.setVisibility(View.VISIBLE);
                ll_double.setVisibility(View.GONE);
                ll_times.setVisibility(View.GONE);
                ll_no_free.setVisibility(View.GONE);
                iv_ai.setVisibility(View.VISIBLE);
                rl_top.setBackgroundResource(R.drawable.bg_top_green_circle_28_new);
                ll_btn_ai.setBackgroundResource(R.drawable.bg_botton_white_circle_28_new);

                tv_title.setText(context.getString(R.string.tv_ai_play_scores));
                tv_msg.setText(isSpeack?context.getString(R.string.tv_ai_speaking_msg):context.getString(R.string.tv_ai_writeing_msg));
                btn_confim.setText(context.getString(R.string.tv_use_now));

                break;

            // Low-count notice: the two-link row replaces the single button. Only the get-more
            // link shows, worded as a verification prompt, when phone verification is required and
            // no phone is stored, or when the account is unverified. Otherwise both links show
            // with the get-more text.
            case AI_TOP_TIMES:
                ll_btn_ai.setVisibility(View.GONE);
                ll_double.setVisibility(View.VISIBLE);
                if(userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()){
                    if(TextUtils.isEmpty(userInfo.getPhone())){
                        //更多入口改为手机号
                        tv_use_now.setVisibility(View.GONE);
                        view_divide.setVisibility(View.GONE);
                        // Phone verification is already known to be on in this branch, so the
                        // ternary resolves to the phone prompt.
                        tv_get_more.setText(userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()?R.string.tv_phone_vertify:R.string.tv_email_vertify);
                    }else{
                        tv_get_more.setText(R.string.tv_get_more);
                        tv_use_now.setVisibility(View.VISIBLE);
                        view_divide.setVisibility(View.VISIBLE);
                    }
                }else if(userInfo != null && "unverified".equals(userInfo.getVerification_status())){
                    //更多入口改为邮箱
                    tv_use_now.setVisibility(View.GONE);
                    view_divide.setVisibility(View.GONE);
                    // Reaching this branch means setup is null or phone verification is off, so
                    // the ternary resolves to the email prompt.
                    tv_get_more.setText(userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()?R.string.tv_phone_vertify:R.string.tv_email_vertify);
                }else{
                    tv_get_more.setText(R.string.tv_get_more);
                    tv_use_now.setVisibility(View.VISIBLE);
                    view_divide.setVisibility(View.VISIBLE);
                }
                iv_ai.setVisibility(View.GONE);

                ll_no_free.setVisibility(View.GONE);
                ll_times.setVisibility(View.VISIBLE);

                // Example: locale "en" with an empty telegram value gives DEFAULT_TELE, and locale
                // "zh" gives "" whatever the user has. The result fills the second placeholder,
                // and the wechat id (or "" with no user) fills the first.
                String tele= "en".equals(AppLanguageUtils.getLocale(context)) ? userInfo == null || TextUtils.isEmpty(userInfo.getTelegram())?DEFAULT_TELE:userInfo.getTelegram():"";
                tv_msg.setText(String.format(context.getString(R.string.tv_ai_copy_wechat_id_for_more),userInfo == null ? "" : userInfo.getWechat_id(),tele));
                // The count is formatted into the resource string and then parsed as HTML, so the
                // resource can carry markup.
                tv_free_times.setText(Html.fromHtml(String.format(context.getString(R.string.tv_ai_time_left), time)));
                iv_ai_type.setVisibility(View.VISIBLE);

                // Only BTN_TYPE_SCORE gets the scoring label; the copy and dismiss types both show
                // tv_add_xx.
                if(btnType == BTN_TYPE_SCORE){
                    btn_confim.setText(context.getString(R.string.tv_use_to_scores));
                }else{
                    btn_confim.setText(context.getString(R.string.tv_add_xx));
                }

                if(volumeType == VOLUME_SPEACKING){
                    // An unverified account replaces the per-use text with a verify-first prompt,
                    // phone or email according to the setup flag. The writing branch repeats the
                    // same rule.
                    if(userInfo != null && "unverified".equals(userInfo.getVerification_status())){
                        tv_per_time.setText(userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()?R.string.tv_vertify_phone_first:R.string.tv_vertify_email_first);
                    }else {
                        tv_per_time.setText(context.getString(R.string.tv_ai_speaking_per_times));
                    }
                    tv_ai_title.setText(context.getString(R.string.tv_ai_type_speaking));
                    iv_ai_type.setImageResource(R.drawable.ic_speack_ai);
                }else if(volumeType ==  VOLUME_WRITING){
                    if(userInfo != null && "unverified".equals(userInfo.getVerification_status())){
                        tv_per_time.setText(userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()?R.string.tv_vertify_phone_first:R.string.tv_vertify_email_first);
                    }else{
                        tv_per_time.setText(context.getString(R.string.tv_ai_writing_per_times));
                    }
                    tv_ai_title.setText(context.getString(R.string.tv_ai_type_writing));
                    iv_ai_type.setImageResource(R.drawable.ic_write_ai);
                }
                break;

            // No-free-uses notice: only the get-more link stays visible, with its label left as
            // the layout defines it. Tapping it always leads to the VIP page, because both
            // verification routes require AI_TOP_TIMES.
            case AI_TOP_FREE:
                ll_btn_ai.setVisibility(View.GONE);
                ll_double.setVisibility(View.VISIBLE);
                ll_times.setVisibility(View.GONE);
                iv_ai.setVisibility(View.GONE);
                ll_no_free.setVisibility(View.VISIBLE);

                tv_use_now.setVisibility(View.GONE);
                view_divide.setVisibility(View.GONE);

                String str= "en".equals(AppLanguageUtils.getLocale(context)) ? userInfo == null || TextUtils.isEmpty(userInfo.getTelegram())?DEFAULT_TELE:userInfo.getTelegram():"";
                tv_msg.setText(String.format(context.getString(R.string.tv_ai_copy_wechat_id_for_free), userInfo == null?"":userInfo.getWechat_id(),str));

                if(volumeType == VOLUME_SPEACKING){
                    tv_free_title.setText(context.getString(R.string.tv_you_have_no_free_speaking));
                }else if(volumeType == VOLUME_WRITING){
                    tv_free_title.setText(context.getString(R.string.tv_you_have_no_free_writing));
                }
                btn_confim.setText(context.getString(R.string.tv_add_xx));
                break;
        }

        btn_confim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button type falls through to the dismissal below, so the popup closes even
                // when the listener is null.
                switch (btnType){
                    case BTN_TYPE_COPY:
                        TextViewUtils.copy(context,userInfo == null ? "" : userInfo.getWechat_id());
                        openWeXin(context);
                        break;
                    case BTN_TYPE_SCORE:
                        if(listener != null){
                            listener.toScores();
                        }
                        break;
                }
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        tv_get_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Routes are checked in order. AI_TOP_TIMES with phone verification required and no
              // phone opens phone verification. AI_TOP_TIMES with phone verification off or absent
              // and status "unverified" opens the email confirmation page. Everything else logs a
              // volume-specific event and opens the VIP page, including an unverified user who
              // already has a phone.
              if(type == AI_TOP_TIMES && userInfo != null && userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification() && TextUtils.isEmpty(userInfo.getPhone())){
                  //次数不足，需要手机号验证
                  AppNavigator.openPhoneVerification(context);
              }else if(type == AI_TOP_TIMES && userInfo != null && !(userInfo.getSetup() != null && userInfo.getSetup().isPhone_verification()) && "unverified".equals(userInfo.getVerification_status())){
                  //次数不足，需要邮箱验证
                  boolean isChineseEn = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
                  // The url locale is "en" only when the app locale is exactly "en", and "zh-CN"
                  // otherwise, while isChineseEn is true for any locale except "zh". For example,
                  // "fr" yields isChineseEn true with locale zh-CN.
                  final String locale =  !TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context))&&AppLanguageUtils.getLocale(Utils.context).equals("en")?"en":"zh-CN";
                  Bundle bundle = new Bundle();
                  bundle.putSerializable("web_title", context.getString(R.string.tv_verfity_email));
                  // Once buildWwwUrl has produced the template, the Uri-encoded email fills %1$s
                  // and the locale fills %2$s.
                  bundle.putSerializable("web_url", String.format(ApiEndpoints.buildWwwUrl("users/confirmation/new?user_detail=%1$s&platform=mobile&locale=%2$s", isChineseEn), Uri.encode(userInfo.getEmail()), locale));
                  AppNavigator.openWebView(context, bundle);
              }else{
                  if(volumeType == VOLUME_SPEACKING){
                      EventTracker.logEvent(context,"vip.enter","not_vip","speaking_coupon");
                  }else if(volumeType == VOLUME_WRITING){
                      EventTracker.logEvent(context,"vip.enter","not_vip","writing_coupon");
                  }

                  AppNavigator.openVipPage(context);
              }

                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        tv_use_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.toScores();
                }
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        // Taps on the full-screen root that no child handles itself close the popup.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        // showAtLocation throws BadTokenException when the anchor's window token is no longer
        // valid; the popup is then not shown.
        try {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clipping is turned off so the window may extend past the screen edges, and focusable lets it
     * take key input such as back. The background drawable and the outside-touchable flag let
     * PopupWindow close it on outside touches. Field and parameter are the same window, because
     * showPupWindow assigns the field before calling.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves outside touches to PopupWindow's default handling. The
                // swallowing true branch is only reached if the window has been made non-focusable
                // since setup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mPopupWindow.isFocusable()) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. The explicit
     * component is started only when isWeixinAvilible returns true; otherwise nothing happens.
     */
    private void openWeXin(Context context) {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setComponent(cmp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (isWeixinAvilible(context))
            context.startActivity(intent);
    }

    /**
     * Any exception while dismissing is discarded, and the call does nothing before the first
     * showPupWindow.
     */
    public void dismiss() {
        try {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }catch (Exception e){ }
    }

    public boolean isWeixinAvilible(Context context) {
        return ShareCostomUtils.isAvilible(context, "com.tencent.mm");
    }

    /**
     * Called when the confirm button has BTN_TYPE_SCORE or when tv_use_now is tapped, each time
     * before the popup is dismissed.
     */
    public interface Btnclicklistener {
        void toScores();
    }
}
