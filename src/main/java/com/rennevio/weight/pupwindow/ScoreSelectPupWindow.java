/*
 * Shows a full-screen popup of up to six score wheels, each listing 90 down to 10 (with a leading
 * "--" in the goal mode), and hands the picked scores to a ScoreListen on confirm. The constructor
 * inflates the layout and lets initView label and hide rows by pageForm. viewListen then builds
 * the wheel lists, preselects any given SelectScore and wires listeners, and the constructor only
 * then wraps the view in a PopupWindow. In the goal mode, radio buttons act as presets that move
 * the wheels, and wheel scrolls call updateWheels to check the matching preset.
 */
package com.rennevio.weight.pupwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.pupwindow.entity.SelectScore;
import com.rennevio.weight.wheel.WheelView;
import com.rennevio.weight.wheel.adapter.ArrayWheelAdapter;
import com.rennevio.weight.wheel.listener.OnItemSelectedListener;
import com.branelix.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreSelectPupWindow {

    /**
     * Values for pageForm; initView and initWheelView branch on them, and any other value keeps
     * the layout's default labels and rows and gets no "--" entry.
     */
    public static final int TYPE_GOAL = 119;
    public static final int TYPE_GRADE_TOTAL = 136;
    public static final int TYPE_GRADE_SPEAK = 145;
    public static final int TYPE_GRADE_DETAIL = 153;
    private PopupWindow popupWindow;
    private View view;
    private Context context;
    private int pageForm;
    private LinearLayout ll_view, ll_score, ll_firth, ll_second, ll_third, ll_fourth, ll_fifth,ll_sixth;
    private TextView tv_cancel, tv_confirm,tv_first, tv_second, tv_third, tv_fourth, tv_fifth, tv_sixth;
    private RadioGroup rg_first, rg_second;
    private RadioButton rb_first, rb_second, rb_third, rb_fourth;
    private ScoreListen scoreListen;
    private WheelView wv_first, wv_second, wv_third, wv_fourth, wv_fifth, wv_sixth;
    /**
     * Holds the list built by the last initWheelView call; every wheel gets a list with the same
     * content, so one index means the same score on all six wheels.
     */
    private List<String> items;
    private SelectScore selectScore;

    /**
     * selectScore may be null to leave the wheels unset, and scoreListen may be null, in which
     * case confirm just closes the popup without checking the scores.
     */
    public ScoreSelectPupWindow(Context context, int pageForm, SelectScore selectScore, ScoreListen scoreListen) {
        this.context = context;
        this.pageForm = pageForm;
        this.selectScore = selectScore;
        this.scoreListen = scoreListen;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.score_select_pup, null);
        // Must run before viewListen, which reads the view fields that initView fills.
        initView();
        viewListen();
        // Built after the view is wired so initDismiss can configure the finished window.
        this.popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
    }

    private void initDismiss(final PopupWindow mPopupWindow) {
        // popupWindow and mPopupWindow are the same object here; focusable lets the popup receive
        // input.
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Consumes ACTION_OUTSIDE only while the window is not focusable, which
                // initDismiss has just ruled out; returning false lets every other event go
                // through normal dispatch.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !mPopupWindow.isFocusable()) {
                     /*do nothing*/
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {
        ll_view = view.findViewById(R.id.ll_view);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        ll_score = view.findViewById(R.id.ll_score);

        rg_first = view.findViewById(R.id.rg_first);
        rg_second = view.findViewById(R.id.rg_second);
        rb_first = view.findViewById(R.id.rb_first);
        rb_second = view.findViewById(R.id.rb_second);
        rb_third = view.findViewById(R.id.rb_third);
        rb_fourth = view.findViewById(R.id.rb_fourth);

        ll_firth = view.findViewById(R.id.ll_first);
        ll_second = view.findViewById(R.id.ll_second);
        ll_third = view.findViewById(R.id.ll_third);
        ll_fourth = view.findViewById(R.id.ll_fourth);
        ll_fifth = view.findViewById(R.id.ll_fifth);
        ll_sixth = view.findViewById(R.id.ll_sixth);

        tv_first = view.findViewById(R.id.tv_first);
        tv_second = view.findViewById(R.id.tv_second);
        tv_third = view.findViewById(R.id.tv_third);
        tv_fourth = view.findViewById(R.id.tv_fourth);
        tv_fifth = view.findViewById(R.id.tv_fifth);
        tv_sixth = view.findViewById(R.id.tv_sixth);

        wv_first = view.findViewById(R.id.wv_first);
        wv_second = view.findViewById(R.id.wv_second);
        wv_third = view.findViewById(R.id.wv_third);
        wv_fourth = view.findViewById(R.id.wv_fourth);
        wv_fifth = view.findViewById(R.id.wv_fifth);
        wv_sixth = view.findViewById(R.id.wv_sixth);
        // Goal order: second to fifth rows are speak, write, read, listen, and only this mode
        // shows ll_score.
        if (pageForm == TYPE_GOAL) {
            tv_first.setText(context.getString(R.string.tv_total_score));
            tv_second.setText(context.getString(R.string.tv_speak_score));
            tv_third.setText(context.getString(R.string.tv_write_score));
            tv_fourth.setText(context.getString(R.string.tv_read_score));
            tv_fifth.setText(context.getString(R.string.tv_listen_score));
            ll_sixth.setVisibility(View.GONE);
            ll_score.setVisibility(View.VISIBLE);
        } else if (pageForm == TYPE_GRADE_TOTAL) {
            tv_first.setText(context.getString(R.string.tv_total_score));
            tv_fourth.setText(context.getString(R.string.tv_speak_score));
            tv_fifth.setText(context.getString(R.string.tv_write_score));
            tv_third.setText(context.getString(R.string.tv_read_score));
            tv_second.setText(context.getString(R.string.tv_listen_score));
            ll_sixth.setVisibility(View.GONE);
            ll_score.setVisibility(View.GONE);
        } else if (pageForm == TYPE_GRADE_DETAIL) {
            ll_score.setVisibility(View.GONE);
            tv_first.setText(context.getString(R.string.tv_gram));
            tv_second.setText(context.getString(R.string.tv_flu));
            tv_third.setText(context.getString(R.string.tv_pron));
            tv_fourth.setText(context.getString(R.string.tv_spell));
            tv_fifth.setText(context.getString(R.string.tv_vocab));
            tv_sixth.setText(context.getString(R.string.tv_wd));
        } else if (pageForm == TYPE_GRADE_SPEAK) {
            ll_score.setVisibility(View.GONE);
            ll_second.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
            ll_fourth.setVisibility(View.GONE);
            ll_fifth.setVisibility(View.GONE);
            ll_sixth.setVisibility(View.GONE);
            tv_first.setText(context.getString(R.string.tv_speak_score));
        }

    }

    /**
     * 自定义WheelView控件数据
     *
     * @param wheelView view
     */
    private void initWheelView(WheelView wheelView) {
        //设置是否循环展示,true是循环
        wheelView.setCyclic(false);
        //设置选中项的颜色
        wheelView.setTextColorCenter(context.getResources().getColor(R.color.color_black));

        // A fresh list per wheel; the field ends up holding the list built for wv_sixth.
        items = new ArrayList<>();
        // Only the goal mode gets "--" at index 0, which shifts each score one place: 65 sits at
        // index 26 here and at index 25 otherwise.
        if (pageForm == TYPE_GOAL) {
            items.add("--");
        }
        // 81 entries, from "90" down to "10".
        for (int i = 90; i > 9; i--) {
            items.add(i + "");
        }
        //设置适配器
        wheelView.setAdapter(new ArrayWheelAdapter(items));

    }


    /**
     * 移动到滚轮到相应的分数节点
     *
     * @param score 分数
     */
    private void moveToPoint(int score) {
        // Puts wv_first on "--" and wheels two to five on score; the else-if keeps parseInt from
        // ever seeing "--". Outside the goal mode there is no "--", so wv_first is left alone, and
        // a score outside 10 to 90 moves nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals("--")) {
                wv_first.setCurrentItem(i);
            } else if (score == Integer.parseInt(items.get(i))) {
                wv_second.setCurrentItem(i);
                wv_third.setCurrentItem(i);
                wv_fourth.setCurrentItem(i);
                wv_fifth.setCurrentItem(i);
            }
        }
    }

    /**
     * 根据各滚轮当前的分数同步快捷选项的选中状态
     */
    private void updateWheels() {
        // Presets exist only in the goal mode, and the comparisons below rely on its "--" entry.
        if (pageForm != TYPE_GOAL) {
            return;
        }
        // Tests the presets in order: "--" with four 65s checks rb_first, four 79s rb_second, four
        // 50s rb_third, and 30 with four "--" checks rb_fourth in rg_second. Any other mix clears
        // both groups. check() fires the shared listener, which moves the wheels to the values
        // they already hold.
        if (items.get(wv_first.getCurrentItem()).equals("--")
                && items.get(wv_second.getCurrentItem()).equals("65")
                && items.get(wv_third.getCurrentItem()).equals("65")
                && items.get(wv_fourth.getCurrentItem()).equals("65")
                && items.get(wv_fifth.getCurrentItem()).equals("65")) {
            rb_first.setBackgroundResource(R.drawable.rb_bg_green);
            rg_first.check(R.id.rb_first);
        } else if (items.get(wv_first.getCurrentItem()).equals("--")
                && items.get(wv_second.getCurrentItem()).equals("79")
                && items.get(wv_third.getCurrentItem()).equals("79")
                && items.get(wv_fourth.getCurrentItem()).equals("79")
                && items.get(wv_fifth.getCurrentItem()).equals("79")) {
            rb_first.setBackgroundResource(R.drawable.rb_bg_green);
            rg_first.check(R.id.rb_second);
        } else if (items.get(wv_first.getCurrentItem()).equals("--")
                && items.get(wv_second.getCurrentItem()).equals("50")
                && items.get(wv_third.getCurrentItem()).equals("50")
                && items.get(wv_fourth.getCurrentItem()).equals("50")
                && items.get(wv_fifth.getCurrentItem()).equals("50")) {
            rb_first.setBackgroundResource(R.drawable.rb_bg_green);
            rg_first.check(R.id.rb_third);
        } else if (items.get(wv_first.getCurrentItem()).equals("30")
                && items.get(wv_second.getCurrentItem()).equals("--")
                && items.get(wv_third.getCurrentItem()).equals("--")
                && items.get(wv_fourth.getCurrentItem()).equals("--")
                && items.get(wv_fifth.getCurrentItem()).equals("--")) {
            rg_second.check(R.id.rb_fourth);
            rb_first.setBackgroundResource(R.drawable.rb_bg_green);
        } else {
            rg_first.clearCheck();
            rg_second.clearCheck();
        }
    }

    public void showPupWindow(View view) {
        // A null anchor shows nothing; otherwise the popup is centred with no offset.
        if (view != null) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Shared by all four preset buttons: a newly checked button turns white and moves the wheels
     * to its preset, and an unchecked one turns gray.
     */
    private CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                compoundButton.setTextColor(context.getResources().getColor(R.color.color_white_nodark));
                if (R.id.rb_first == compoundButton.getId()) {
                    // Clearing the other group keeps only one preset checked across rg_first and
                    // rg_second.
                    rg_second.clearCheck();
                    moveToPoint(65);
                } else if (R.id.rb_second == compoundButton.getId()) {
                    rg_second.clearCheck();
                    moveToPoint(79);
                } else if (R.id.rb_third == compoundButton.getId()) {
                    rg_second.clearCheck();
                    moveToPoint(50);
                } else if (R.id.rb_fourth == compoundButton.getId()) {
                    rg_first.clearCheck();
                    // rb_fourth is the reverse preset: wheels two to five go to "--" and wv_first
                    // to 30, so confirm then yields 30, 0, 0, 0, 0 for the first five scores.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).equals("--")) {
                            wv_second.setCurrentItem(i);
                            wv_third.setCurrentItem(i);
                            wv_fourth.setCurrentItem(i);
                            wv_fifth.setCurrentItem(i);
                        } else if (30 == Integer.parseInt(items.get(i))) {
                            wv_first.setCurrentItem(i);
                        }
                    }
                }
            } else {
                // Runs for the button losing its check, including those cleared by clearCheck.
                compoundButton.setTextColor(context.getResources().getColor(R.color.color_gray));
            }
        }
    };

    private void viewListen() {
        // Each call replaces items, so the field is only complete after all six calls; the
        // preselection below must follow them.
        initWheelView(wv_first);
        initWheelView(wv_second);
        initWheelView(wv_third);
        initWheelView(wv_fourth);
        initWheelView(wv_fifth);
        initWheelView(wv_sixth);
        // Matches each stored score against every list entry, so a score of 0 or one outside 10 to
        // 90 leaves that wheel where it was.
        if (null != selectScore) {
            for (int i = 0; i < items.size(); i++) {
                // Skipping "--" keeps Integer.parseInt from throwing in the goal mode.
                if (!items.get(i).equals("--")) {
                    if (selectScore.getFirstScore() == Integer.parseInt(items.get(i))) {
                        wv_first.setCurrentItem(i);
                    }if (selectScore.getSecondScore() == Integer.parseInt(items.get(i))) {
                        wv_second.setCurrentItem(i);
                    }if (selectScore.getThirdScore() == Integer.parseInt(items.get(i))) {
                        wv_third.setCurrentItem(i);
                    }if (selectScore.getFourthScore() == Integer.parseInt(items.get(i))) {
                        wv_fourth.setCurrentItem(i);
                    }if (selectScore.getFifthScore() == Integer.parseInt(items.get(i))) {
                        wv_fifth.setCurrentItem(i);
                    }if (selectScore.getSixthScore() == Integer.parseInt(items.get(i))) {
                        wv_sixth.setCurrentItem(i);
                    }
                }
            }
        }

        // Only wheels one to five report selection; wv_sixth never calls updateWheels, and no
        // preset uses it.
        wv_first.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateWheels();
            }
        });
        wv_second.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateWheels();
            }
        });
        wv_third.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateWheels();
            }
        });
        wv_fourth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateWheels();
            }
        });
        wv_fifth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateWheels();
            }
        });
        rb_first.setOnCheckedChangeListener(listener);
        rb_second.setOnCheckedChangeListener(listener);
        rb_third.setOnCheckedChangeListener(listener);
        rb_fourth.setOnCheckedChangeListener(listener);


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (scoreListen != null) {
                    // "--" counts as 0, so in the goal mode an unset wheel reports a zero score.
                    int firstScore = items.get(wv_first.getCurrentItem()).equals("--") ? 0 : Integer.parseInt(items.get(wv_first.getCurrentItem()));
                    int secondScore = items.get(wv_second.getCurrentItem()).equals("--") ? 0 : Integer.parseInt(items.get(wv_second.getCurrentItem()));
                    int thirdScore = items.get(wv_third.getCurrentItem()).equals("--") ? 0 : Integer.parseInt(items.get(wv_third.getCurrentItem()));
                    int fourthScore = items.get(wv_fourth.getCurrentItem()).equals("--") ? 0 : Integer.parseInt(items.get(wv_fourth.getCurrentItem()));
                    int fifthScore = items.get(wv_fifth.getCurrentItem()).equals("--") ? 0 : Integer.parseInt(items.get(wv_fifth.getCurrentItem()));
                    int sixthScore = items.get(wv_sixth.getCurrentItem()).equals("--") ? 0 : Integer.parseInt(items.get(wv_sixth.getCurrentItem()));
                    // Outside the goal mode no list holds "--", so each wheel reads at least 10
                    // and the sum is at least 60; this check can only stop a goal-mode confirm.
                    // Returning here also keeps the popup open, and wv_sixth is read even when its
                    // row is hidden.
                    if (firstScore+secondScore+thirdScore+fourthScore+fifthScore+sixthScore==0){
                        ToastUtils.getInstance(context).shortToast(R.string.tv_scores_can_not_be_null);
                        return;
                    }
                    scoreListen.selectScore(new SelectScore(firstScore,secondScore,thirdScore,fourthScore,fifthScore,sixthScore));
                }
                // Reached after a successful callback or when no listener is set.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // The empty handler consumes taps on the panel so they do not reach the root view's
        // handler, which closes the popup.
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The popup fills the screen, so tapping the area around the panel hits the root view and
        // closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Receives one SelectScore holding all six values in wheel order, with 0 for "--".
     */
    public interface ScoreListen {
        void selectScore(SelectScore mSelectScore);
    }

}
