/*
 * Shows a full-screen window with a contact image and ID, taken from the stored UserInfo or,
 * failing that, from the stored ApeuniInfo. The copy button copies that ID, shows a toast, starts
 * an external app when it is installed, and closes the window. Taps on the root or on ll_content
 * also dismiss the window. initDismiss configures the window, and openWeXin with isWeixinAvilible
 * guards the app launch.
 */
package com.rennevio.weight.pupwindow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.utils.ImageManager;
import com.rennevio.utils.ShareCostomUtils;
import com.rennevio.utils.TextViewUtils;
import com.branelix.base.ApeuniInfo;
import com.branelix.base.UserInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.sp.SPUtils;

public class VIPApeUniPupwindow {
    /**
     * Set on each showPupWindow call and read by every dismiss callback.
     */
    private PopupWindow popupWindow;

    public void showPupWindow(final Context context, View view) {
        // UserInfo takes priority; ApeuniInfo is used only when UserInfo is null, and if both are
        // null the image and text keep their layout defaults.
        UserInfo userInfo = SPUtils.getUserInfo(context);
        ApeuniInfo apeInfo = SPUtils.getApeInfo(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.vip_apeuni_pupwindow, null);
        Button btn_copy = inflate.findViewById(R.id.btn_copy);
        ImageView iv_wechat = inflate.findViewById(R.id.iv_wechat);
        TextView tv_wechat = inflate.findViewById(R.id.tv_wechat);
        if (userInfo != null) {
            ImageManager.loadImageDetail(context, userInfo.getWechat_img(), iv_wechat, R.mipmap.apeuni004);
            tv_wechat.setText(String.format(context.getString(R.string.tv_add_wechat_to_get_vip), userInfo.getWechat_id()));
        }else {
            if (apeInfo != null) {
                ImageManager.loadImageDetail(context, apeInfo.getWechat_img(), iv_wechat, R.mipmap.apeuni004);
                tv_wechat.setText(String.format(context.getString(R.string.tv_add_wechat_to_get_vip), apeInfo.getWechat_id()));
            }
        }
        LinearLayout ll_content = inflate.findViewById(R.id.ll_content);
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same priority as the display code above, so the copied ID matches the
                // one shown.
                if (userInfo != null) {
                    TextViewUtils.copy(context, userInfo.getWechat_id());
                }else {
                    if (apeInfo != null) {
                        TextViewUtils.copy(context, apeInfo.getWechat_id());
                    }
                }
                // The toast appears even when both sources are null and nothing was copied.
                ToastUtils.getInstance(context).shortToast(R.string.tv_wechat_num_have_copyed);
                openWeXin(context);
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The root fills the screen, so tapping any area not handled by a clickable child
        // dismisses the window.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
            }
        });
        // ll_content dismisses the window too, so a tap on the content area closes it just like a
        // tap on the background.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow!=null) {
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0,0);

    }

    /**
     * Unlike the share sheet, this also disables clipping, so the window may extend beyond the
     * screen edges.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        // setClippingEnabled and setFocusable go through the field, which showPupWindow assigns
        // before calling this method.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mPopupWindow.isFocusable()) {

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds an explicit intent for a fixed component; FLAG_ACTIVITY_NEW_TASK is needed because
     * the Context passed in may not be an Activity.
     */
    private void openWeXin(Context context) {
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setComponent(cmp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is started only when the package check passes, so startActivity is not
        // attempted when the app is absent.
        if(isWeixinAvilible(context)) {
            context.startActivity(intent);
        }
    }

    /**
     * Delegates to ShareCostomUtils.isAvilible with the same package name used by openWeXin.
     */
    public boolean isWeixinAvilible(Context context){
        return ShareCostomUtils.isAvilible(context, "com.tencent.mm");
    }


}
