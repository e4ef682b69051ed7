/*
 * Shows a full-screen payment popup for a Products item. A RadioGroup picks one of the PAY_ZFB,
 * PAY_WX, PAY_GOOGLE and PAY_CARD codes, and each change rewrites the pay button's label with the
 * price and stores the code in the static payWay. Pressing the pay button reads payWay back
 * through getPayWay, collects and checks a Stripe Card when PAY_CARD is chosen, reports the code,
 * products and card to OnChoicePayListener, and closes the popup. Because payWay is static, all
 * instances share it and it survives from one popup to the next. Each showPupWindow call builds a
 * fresh popup and replaces popupWindow.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rennevio.R;
import com.rennevio.ui.pay.entity.Products;
import com.branelix.util.NumberUtilsV2;
import com.stripe.android.model.Card;
import com.stripe.android.view.CardMultilineWidget;

/**
 * 选择支付方式
 */
public class ChoicePayWayPupwindow {

    /**
     * Codes handed to OnChoicePayListener.onClick to say which method was picked.
     */
    public static final int PAY_WX = 137;
    public static final int PAY_ZFB = 136;
    public static final int PAY_GOOGLE = 144;
    public static final int PAY_CARD = 145;


    private PopupWindow popupWindow;

    public interface OnChoicePayListener {
        void onClick(int payWay, Products products, Card card);
    }

    public void showPupWindow(View view, Context context, Products products, OnChoicePayListener click) {
        // With isInAPP false, the google option stays hidden.
        showPupWindow(view, context, products, click, false);
    }

    public void showPupWindow(View viewContent, Context context, Products products, OnChoicePayListener click,
                              boolean isInAPP) {
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.choice_pay_way_pupwindow, null);

        RadioGroup rg_pay = (RadioGroup) view.findViewById(R.id.rg_pay);
        View ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
        RadioButton rb_wx = (RadioButton) view.findViewById(R.id.rb_google);
        CardMultilineWidget cmw_content =
                (CardMultilineWidget) view.findViewById(R.id.cmw_content);
        // The radio button bound to rb_google is visible only when isInAPP is true.
        rb_wx.setVisibility(isInAPP?View.VISIBLE:View.GONE);
        Button btn_pay = (Button) view.findViewById(R.id.btn_pay);
        // Preselects PAY_ZFB and its label only when price_info exists; otherwise payWay keeps
        // whatever an earlier popup or setPayWay left, starting from 0. The amount is getCNY
        // passed to div with 100.0 and 2, then formatted with "0.00", so 1990 shows as 19.90.
        if (products != null && products.getPrice_info() != null) {
            payWay = PAY_ZFB;
            btn_pay.setText(String.format(context.getString(R.string.tv_zfb_pay), NumberUtilsV2.formatDoubleVal("0.00",
                    NumberUtilsV2.div(products.getPrice_info().getCNY(), 100.0, 2))));
        }
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_zfb == checkedId) {
                    if (products != null && products.getPrice_info() != null) {
                        payWay = PAY_ZFB;
                        btn_pay.setText(String.format(context.getString(R.string.tv_zfb_pay), NumberUtilsV2.formatDoubleVal("0.00",
                                NumberUtilsV2.div(products.getPrice_info().getCNY(), 100.0, 2))));
                    }
                    cmw_content.setVisibility(View.GONE);
                } else if (R.id.rb_wx == checkedId) {
                    if (products != null && products.getPrice_info() != null) {
                        payWay = PAY_WX;
                        btn_pay.setText(String.format(context.getString(R.string.tv_wx_pay), NumberUtilsV2.formatDoubleVal("0.00",
                                NumberUtilsV2.div(products.getPrice_info().getCNY(), 100.0, 2))));
                    }
                    cmw_content.setVisibility(View.GONE);
                } else if (R.id.rb_google == checkedId) {
                    // The google and card labels use getPrice prefixed by the currency symbol
                    // instead of the CNY price, and need only a non-null products.
                    if (products != null) {
                        payWay = PAY_GOOGLE;
                        btn_pay.setText(String.format(context.getString(R.string.tv_google_pay),
                                products.getCurrency_symbol() + NumberUtilsV2.formatDoubleVal("0.00",
                                        NumberUtilsV2.div(products.getPrice(), 100.0, 2))));
                    }
                    cmw_content.setVisibility(View.GONE);
                } else if (R.id.rb_stripe == checkedId) {
                    if (products != null) {
                        // Only this branch shows the card entry widget; the other branches hide
                        // it. With a null products the widget stays hidden and payWay is
                        // unchanged.
                        cmw_content.setVisibility(View.VISIBLE);
                        payWay = PAY_CARD;
                        btn_pay.setText(
                                String.format(context.getString(R.string.tv_card_pay),
                                        products.getCurrency_symbol() + NumberUtilsV2.formatDoubleVal(
                                                "0.00",
                                                NumberUtilsV2.div( products.getPrice(), 100.0, 2))));
                    }
                }

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // 拦截内容区域的点击，避免关闭弹窗
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a card payment, a null card or a failed number or CVC check returns early:
                // the listener is not called and the popup stays open.
                if (getPayWay() == PAY_CARD) {
                    Card card = cmw_content.getCard();
                    if (card == null) {
                        return;
                    }
                    if (card.validateCard() && card.validateCVC()) {
                        if (click != null) {
                            click.onClick(getPayWay(), products, cmw_content.getCard());
                        }
                    } else {
                        return;
                    }
                } else {
                    // Every code other than PAY_CARD reports a null card.
                    if (click != null) {
                        click.onClick(getPayWay(), products, null);
                    }
                }
                // Reached only after the listener step, with or without a listener set.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Created after the listeners, which reach it through the field and null-check it;
        // MATCH_PARENT lets taps outside ll_view hit view and close the popup.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        popupWindow.showAtLocation(viewContent, Gravity.CENTER, 0, 0);
    }

    /**
     * Static, so the choice made in one popup is what the next popup's pay button reads unless
     * something resets it.
     */
    private static int payWay;

    static int getPayWay() {
        return payWay;
    }

    /**
     * Lets code in this package preset the code that the pay button reports.
     */
    static void setPayWay(int payWay) {
        ChoicePayWayPupwindow.payWay = payWay;
    }

    /**
     * With focus on, an outside touch is left to PopupWindow's default handling, which dismisses
     * because outside touches are enabled.
     */
    private void initDismiss(final PopupWindow mPopupWindow) {
        //设置可触摸弹出框以外区域
        popupWindow.setFocusable(true);
        //设置 PopupWindow 弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return !mPopupWindow.isFocusable();
                } else {
                    return false;
                }
            }
        });
    }
}
