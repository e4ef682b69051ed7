/*
 * Shows a bottom panel of word chips for filling numbered slots. Each SelectWord carries a
 * position: -1 means the word is still free and drawn in black, and any other value is the slot it
 * fills, drawn gray. Before showing, the caller sets clickPosition to the slot being filled.
 * Tapping a free chip releases whatever word held that slot back to -1, assigns the tapped word to
 * the slot and reports it through selectWord. Tapping an assigned chip does nothing. The panel is
 * not focusable and lets outside touches through, so only the close button dismisses it, reporting
 * the current slot.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;
import com.rennevio.weight.pupwindow.entity.SelectWord;

import java.util.List;

/**
 * 弹出词汇选择
 */
public class SelectWordPupwindow {

    /**
     * The list is kept by reference, so position changes made here are visible to whoever passed
     * it in.
     */
    private Context context;

    private PopupWindow popupWindow;

    private List<SelectWord> selectWords;

    /**
     * The slot index being filled. Each word's position is compared against it.
     */
    private int clickPosition;

    private OnWordSelectedListener  selectedListener;

    public SelectWordPupwindow(Context context, List<SelectWord> selectWords) {
        this.context = context;
        this.selectWords = selectWords;
    }

    /**
     * Not focusable and not outside-touchable, and the interceptor returns false in every case.
     * Touches outside therefore reach the screen below while the panel stays open.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        popupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!mPopupWindow.isFocusable()) {
                        return false;//不能拦截，继续向下传播点击
                    }
                }
                return false;
            }
        });
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    public void setClickPosition(int position) {
        clickPosition = position;
    }

    public void showPupWindow(View showAddTeacherTag, final OnWordSelectedListener selectedListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.word_select_pupwindow, null);
        FixGridLayout fgl_content = contentView.findViewById(R.id.fgl_content);
        Button btnClose = contentView.findViewById(R.id.btn_close);
        // A null or empty list shows the panel with no chips.
        if (selectWords != null && selectWords.size() > 0) {
            for (final SelectWord word : selectWords) {
                View view = LayoutInflater.from(context).inflate(R.layout.select_word_item, null);
                TextView tvWord = view.findViewById(R.id.tv_word);
                tvWord.setText(word.getWord());
                // The initial style follows the position: -1 gets the selected background in
                // black, and any assigned slot gets the plain background in gray.
                if (word.getPosition() == -1) {
                    tvWord.setBackgroundResource(R.drawable.tv_bg_circle_selected_new);
                    tvWord.setTextColor(context.getResources().getColor(R.color.color_black));
                } else {
                    tvWord.setBackgroundResource(R.drawable.tv_bg_circle_new);
                    tvWord.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                }
                tvWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only free words react. Assigned chips ignore taps.
                        if (word.getPosition() == -1) {
                            // Index i doubles as the chip's child index, which holds because one
                            // chip per word is added in list order. Each chip's root must be a
                            // LinearLayout with the TextView as its first child.
                            for (int i = 0; i < selectWords.size(); i++) {
                                if (selectWords.get(i).getPosition() == clickPosition) {
                                    selectWords.get(i).setPosition(-1);
                                    ((TextView) ((LinearLayout) fgl_content.getChildAt(i)).getChildAt(0)).setBackgroundResource(R.drawable.tv_bg_circle_selected_new);
                                    ((TextView) ((LinearLayout) fgl_content.getChildAt(i)).getChildAt(0)).setTextColor(context.getResources().getColor(R.color.color_black));
                                }
                            }
                            // For example, with clickPosition 2, word A at 2 and word B at -1,
                            // tapping B moves A back to -1 in black and B to 2 in gray, then
                            // reports ("B", 2).
                            word.setPosition(clickPosition);
                            tvWord.setBackgroundResource(R.drawable.tv_bg_circle_new);
                            tvWord.setTextColor(context.getResources().getColor(R.color.color_gray_11_nodark));
                            if (selectedListener != null) {
                                selectedListener.selectWord(word.getWord(), clickPosition);
                            }
                        }
                    }
                });
                fgl_content.addView(view);
            }
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes before the listener learns which slot was active.
                popupWindow.dismiss();
                if (selectedListener != null) {
                    selectedListener.close(clickPosition);
                }
            }
        });
        // Full width, height fitted to the chips, anchored to the bottom of the anchor's window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(showAddTeacherTag, Gravity.BOTTOM, 0, 0);
    }

    /**
     * selectWord reports each placement. close reports the slot that was active when the panel was
     * shut.
     */
    public interface OnWordSelectedListener {
        void selectWord(String word, int clickPosition);
        void close(int clickPosition);
    }
}
