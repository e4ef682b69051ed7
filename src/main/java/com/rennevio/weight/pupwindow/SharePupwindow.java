/*
 * Shows a full-screen popup listing FreeVipInfo entries vertically through SharePupAdapter.
 * Picking an entry hands it to OnSelectListener and closes the popup. The close button just closes
 * it. Taps on the backdrop are swallowed and outside touches are disabled, so the popup closes
 * only through those two controls or the back key.
 */
package com.rennevio.weight.pupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.pay.entity.FreeVipInfo;
import com.rennevio.weight.pupwindow.adapter.SharePupAdapter;

import java.util.List;

public class SharePupwindow {

    private PopupWindow popupWindow;

    /**
     * Focusable with a background set, so the back key can dismiss the window. Outside touches do
     * not close it. The interceptor only consumes ACTION_OUTSIDE when the window is not focusable.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mPopupWindow.isFocusable()) {
                        return true;//非焦点时拦截外部点击
                    }
                }
                return false;
            }
        });
    }

    public void showPupWindow(final Context context, View showAddTeacherTag, List<FreeVipInfo> freeVipInfoList, final OnSelectListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.share_vip_pupwindow, null);
        Button btnClose = contentView.findViewById(R.id.btn_close);
        RecyclerView rv_share = contentView.findViewById(R.id.rv_share);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rv_share.setLayoutManager(linearLayoutManager);
        // The adapter reports a tapped entry. The listener runs before the popup is dismissed.
        SharePupAdapter sharePupAdapter = new SharePupAdapter(context, freeVipInfoList, new SharePupAdapter.ItemClickListener() {
            @Override
            public void clickVip(FreeVipInfo freeVipInfo) {
                if (listener != null) {
                    listener.onSelectedFreeVip(freeVipInfo);
                }
                // This is evaluated at click time, after the field was assigned at the end of
                // showPupWindow.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        rv_share.setAdapter(sharePupAdapter);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The empty listener consumes backdrop taps so they neither close the popup nor reach
        // views underneath.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Covers the screen in both directions and is centred on the anchor's window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(showAddTeacherTag, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives the FreeVipInfo the user picked.
     */
    public interface OnSelectListener {
        void onSelectedFreeVip(FreeVipInfo vipInfo);
    }
}
