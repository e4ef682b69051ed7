/*
 * Shows a small drop-down volume control under an anchor view: a vertical seek bar on a 0–100
 * scale plus a mute icon, with the volume reported to PupClickListener as a 0–1 float.
 * showPupWindow inflates the layout, wires the listeners, creates the PopupWindow, measures its
 * content to work out a horizontal offset, and then shows it. currentVolume is shared by the seek
 * bar callback and the mute icon. The listener gets that value when a drag ends or the mute icon
 * is tapped. Each call replaces the popupWindow field, so dismiss and isShowing act on the latest
 * window and return quietly before the first show.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.rennevio.R;
import com.rennevio.utils.DensityUtils;
import com.branelix.util.NumberUtilsV2;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;

/**
 * 使用SeekBar的弹出窗
 */
public class SeekBarPopupwindow {

    /**
     * Volume as a 0–1 fraction. It is written by the seek bar and the mute icon, and read when the
     * listener is notified.
     */
    private float currentVolume;

    private PopupWindow popupWindow;

    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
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

    /**
     * Turns a LayoutParams width or height into a measure spec. WRAP_CONTENT becomes UNSPECIFIED,
     * so the content is measured at its natural size, and any other value is treated as an exact
     * pixel size.
     */
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public void showPupWindow(Context context, View showAddTeacherTag, int Width, int yOffset, float oldVolume, final PupClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.seekbar_pop_window, null);
        final VerticalRangeSeekBar vr_seekbar = contentView.findViewById(R.id.vr_seekbar);
        final ImageView iv_quiet = contentView.findViewById(R.id.iv_quiet);
        // The bar works in 0–100, so a stored 0.35 becomes progress 35.
        vr_seekbar.setProgress(oldVolume * 100);
        currentVolume = oldVolume;
        iv_quiet.setImageResource(oldVolume == 0.0F ? R.drawable.ic_volume_null : R.drawable.ic_word_voice);
        iv_quiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: any positive volume drops to 0. From 0 it restores a fixed
                // 0.5 (progress 50), not the earlier level. The listener is told either way, then
                // the popup closes.
                if (currentVolume > 0) {
                    currentVolume = 0.0F;
                    vr_seekbar.setProgress(0);
                    iv_quiet.setImageResource(R.drawable.ic_volume_null);
                } else {
                    currentVolume = 0.5F;
                    vr_seekbar.setProgress(50);
                    iv_quiet.setImageResource(R.drawable.ic_word_voice);
                }
                if (listener != null) {
                    listener.choice(currentVolume);
                }
                popupWindow.dismiss();
            }
        });
        vr_seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Maps progress back to 0–1, for example 42 → 0.42. The icon switches to the muted
                // image only at exactly 0.
                currentVolume = (float) NumberUtilsV2.div(leftValue, 100.0, 2);
                iv_quiet.setImageResource(currentVolume == 0.0F ? R.drawable.ic_volume_null : R.drawable.ic_word_voice);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            // The listener fires once when the finger lifts, not on every intermediate value.
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                if (listener != null) {
                    listener.choice(currentVolume);
                }
            }
        });
        // A tap anywhere on the content that no child consumes closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content is measured before showing because the offset below needs its measured
        // width.
        contentView.measure(makeDropDownMeasureSpec(popupWindow.getWidth()), makeDropDownMeasureSpec(popupWindow.getHeight()));
        initDismiss(popupWindow);
        int offX = 0;
        // Shifts the popup by half the width difference between the anchor and the content. For
        // example, Width 300 with content 120 gives offX 90, and Width 100 with content 160 gives
        // offX -30. Equal widths give 0.
        if (Width > popupWindow.getContentView().getMeasuredWidth()) {
            offX = Math.abs(popupWindow.getContentView().getMeasuredWidth() - Width) / 2;
        } else {
            offX = -Math.abs(popupWindow.getContentView().getMeasuredWidth() - Width) / 2;
        }
        // An elevation of 20dp is converted to pixels for the shadow.
        popupWindow.setElevation(DensityUtils.dp2px(context, 20F));
        popupWindow.showAsDropDown(showAddTeacherTag, offX, yOffset, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Receives the chosen volume as 0–1, where 0 means muted.
     */
    public interface PupClickListener {
        void choice(float volume);
    }

}
