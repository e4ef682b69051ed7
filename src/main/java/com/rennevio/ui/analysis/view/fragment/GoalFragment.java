/*
 * Shows the user's exam goal and their score reports, and lets them change the exam date and
 * target scores. The goal shows remaining days, exam date, and total and four skill scores.
 * onCreateView binds the views, builds a GoalScorePresenter around this fragment and asks it to
 * load. Results come back through the GoalView methods showGoalScore and saveSuccess.
 * showGoalScore fills the views and caches the goal, the click handlers edit that cached goal and
 * hand it to saveScore, and a successful save reloads and posts a GradeEvent. The fragment also
 * reloads on any GradeEvent, and it reads and clears the activity's showDate flag to open the date
 * picker once.
 */
package com.rennevio.ui.analysis.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.ui.analysis.adapter.LearningScoreAdapter;
import com.rennevio.ui.analysis.entity.GoalAndScore;
import com.rennevio.ui.analysis.entity.GoalAndScoreMainEntity;
import com.rennevio.ui.analysis.entity.GradeEvent;
import com.rennevio.ui.analysis.presenter.GoalScorePresenter;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow;
import com.rennevio.weight.pupwindow.entity.SelectScore;
import com.rennevio.weight.viewpager.CustomViewPager;
import com.branelix.rxbus.RxBus;
import com.branelix.util.date.DateTimePickerUtil;
import com.branelix.util.date.DateUtils;

import view.GoalView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class GoalFragment extends BaseFragment implements GoalView, View.OnClickListener {

    /**
     * Bundle key for the page index; HistoryFragment uses the same string.
     */
    public static final String fragmentNumKey = "FRAGMNT_NUM";
    private View rootView;
    private CustomViewPager viewPager;
    private int position;
    private GoalScorePresenter goalPresenter;
    private TextView goalTimeText;
    private TextView goalDaysText;
    private TextView allScoreText;
    private TextView speakScoreText;
    private TextView writeScoreText;
    private TextView readScoreText;
    private TextView listenScoreText;
    private RecycleViewScroll reportRecycler;
    private LearningScoreAdapter scoreAdapter;
    /**
     * Rows handed to the score adapter: a null first slot followed by the score reports.
     */
    private List<GoalAndScore> goalAndScoreList;

    private RelativeLayout dateLayout;
    private LinearLayout scoreLayout;
    /**
     * Goal from the most recent load; both click handlers edit and save this object and ignore
     * input while it is still null.
     */
    private GoalAndScore goal;

    /**
     * Built on the first score click and reused afterwards, so its starting scores come from the
     * text shown at that first click.
     */
    private ScoreSelectPupWindow scorePopup;

    /**
     * The position is stored as a boxed Integer via putSerializable; onCreateView reads it back
     * with getInt, which accepts that boxed value.
     */
    public static GoalFragment newInstance(int position) {
        GoalFragment fragment = new GoalFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(fragmentNumKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads the goal data whenever a grade event is posted.
     */
    private void subscribeGradeEvent() {
        // Dropping the earlier subscription keeps repeated calls from stacking listeners that
        // would each trigger another reload.
        if (subscription != null) subscription.unsubscribe();
        subscription = RxBus.getDefault().toObservable(GradeEvent.class)
                .subscribe(new Action1<GradeEvent>() {
                    @Override
                    public void call(GradeEvent gradeEvent) {
                        // Null events are ignored. Otherwise it does the same reset and reload as
                        // saveSuccess.
                        if (gradeEvent != null) {
                            ApeApplication.isOnline = false;
                            goalPresenter.loadGoalScore();
                        }
                    }
                });
    }

    @Override
    public void saveSuccess() {
        ApeApplication.isOnline = false;
        goalPresenter.loadGoalScore();
        // Any GradeEvent subscriber can refresh on this; the subscription set in
        // subscribeGradeEvent listens for the same type.
        RxBus.getDefault().post(new GradeEvent(true));
    }

    /**
     * Binds the views and sets the click listeners.
     */
    void initViews() {
        goalDaysText = rootView.findViewById(R.id.tv_goal_days);
        goalTimeText = rootView.findViewById(R.id.tv_goal_time);
        allScoreText = rootView.findViewById(R.id.tv_all_score);
        speakScoreText = rootView.findViewById(R.id.tv_speak);
        writeScoreText = rootView.findViewById(R.id.tv_write);
        readScoreText = rootView.findViewById(R.id.tv_read);
        listenScoreText = rootView.findViewById(R.id.tv_listen);
        reportRecycler = rootView.findViewById(R.id.rv_history);
        dateLayout = rootView.findViewById(R.id.rl_date);
        scoreLayout = rootView.findViewById(R.id.ll_score);

        dateLayout.setOnClickListener(this);
        scoreLayout.setOnClickListener(this);

        reportRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void showGoalScore(GoalAndScoreMainEntity goalAndScoreMainEntity) {
        // A null entity leaves every view as it was but still reaches the showDate check further
        // down.
        if (goalAndScoreMainEntity != null) {
            if (goalAndScoreMainEntity.getGoal() != null) {
                goal = goalAndScoreMainEntity.getGoal();
                // A null remaining-days value shows the input prompt string instead of a day
                // count.
                goalDaysText.setText(goalAndScoreMainEntity.getGoal().getRemaining_days() == null ? getString(R.string.tv_input_time) : String.format(getString(R.string.tv_remain_days), goalAndScoreMainEntity.getGoal().getRemaining_days()));
                // Emptiness is tested on the exam_date string while the shown date comes from
                // exam_date_at in seconds; the 1000L factor forces long arithmetic, since for
                // example 1,700,000,000 × 1000 is far beyond the int limit of 2,147,483,647.
                goalTimeText.setText(String.format(getString(R.string.tv_test_time), TextUtils.isEmpty(goalAndScoreMainEntity.getGoal().getExam_date()) ? "---- / -- /--" : DateUtils.timeStampToDateStr(goalAndScoreMainEntity.getGoal().getExam_date_at() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD)));
                // A score of 0 is shown as "--"; the score click maps "--" back to "0" before
                // parsing, so an unset score stays 0.
                allScoreText.setText(goalAndScoreMainEntity.getGoal().getTotal_score() == 0 ? "--" : goalAndScoreMainEntity.getGoal().getTotal_score() + "");
                speakScoreText.setText(goalAndScoreMainEntity.getGoal().getSpeaking_score() == 0 ? "--" : goalAndScoreMainEntity.getGoal().getSpeaking_score() + "");
                writeScoreText.setText(goalAndScoreMainEntity.getGoal().getWriting_score() == 0 ? "--" : goalAndScoreMainEntity.getGoal().getWriting_score() + "");
                readScoreText.setText(goalAndScoreMainEntity.getGoal().getReading_score() == 0 ? "--" : goalAndScoreMainEntity.getGoal().getReading_score() + "");
                listenScoreText.setText(goalAndScoreMainEntity.getGoal().getListening_score() == 0 ? "--" : goalAndScoreMainEntity.getGoal().getListening_score() + "");
            }

            // The list is rebuilt on each load with null at index 0, so three reports give a size
            // of four and no reports give a single null row.
            goalAndScoreList = new ArrayList<>();
            goalAndScoreList.add(0, null);
            if (goalAndScoreMainEntity.getScore_reports() != null && goalAndScoreMainEntity.getScore_reports().size() > 0) {
                goalAndScoreList.addAll(goalAndScoreMainEntity.getScore_reports());
            }
            // A new adapter is created on every load instead of updating the old one.
            scoreAdapter = new LearningScoreAdapter(context, goalAndScoreList);
            reportRecycler.setAdapter(scoreAdapter);
        }

        // This runs after the goal is cached, so the picker can start at the stored exam date;
        // clearing showDate stops later reloads, such as those from GradeEvent, from opening it
        // again.
        if (context instanceof LearningCenterActivity) {
            if (((LearningCenterActivity) context).showDate) {
                onClick(dateLayout);
                ((LearningCenterActivity) context).showDate = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.rl_date == v.getId()) {
            int year;
            int month;
            int day;
            // Calendar.MONTH is zero-based and is passed to the picker unchanged; with no exam
            // date the picker gets 0, -1 and 0 instead.
            if (goal != null && goal.getExam_date_at() > 0) {
                Calendar now = Calendar.getInstance();
                now.setTimeInMillis(goal.getExam_date_at() * 1000L);
                year = now.get(Calendar.YEAR);
                month = now.get(Calendar.MONTH);
                day = now.get(Calendar.DAY_OF_MONTH);
            } else {
                year = 0;
                month = -1;
                day = 0;
            }

            DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day, new DateTimePickerUtil.OnClickLinster() {
                @Override
                public void onClick(String timeStr) {
                    if (!TextUtils.isEmpty(timeStr)) {
                        // A date picked before the goal has loaded is dropped.
                        if (goal != null) {
                            // The picked string carries no time, so " 00:00:00" is appended to
                            // parse it as a full timestamp and it is then reformatted with
                            // FORMAT_SHORT; date saves pass true to saveScore, score saves pass
                            // false.
                            goal.setExam_date(DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp(timeStr + " 00:00:00"), DateUtils.FORMAT_SHORT));
                            goalPresenter.saveScore(goal, true);
                        }
                    }
                }
            });
        } else if (R.id.ll_score == v.getId()) {
            if (scorePopup == null) {
                // Each "--" becomes "0" before parsing, so unset scores seed the popup with 0.
                scorePopup = new ScoreSelectPupWindow(context, 119, new SelectScore(Integer.parseInt(allScoreText.getText().toString().replace("--", "0")), Integer.parseInt(speakScoreText.getText().toString().replace("--", "0")), Integer.parseInt(writeScoreText.getText().toString().replace("--", "0")), Integer.parseInt(readScoreText.getText().toString().replace("--", "0")), Integer.parseInt(listenScoreText.getText().toString().replace("--", "0")), 0), new ScoreSelectPupWindow.ScoreListen() {
                    @Override
                    public void selectScore(SelectScore selectScore) {
                        if (selectScore != null && goal != null) {
                            // First to fifth map to total, speaking, writing, reading and
                            // listening, the same order used to build the SelectScore above.
                            goal.setTotal_score(selectScore.getFirstScore());
                            goal.setSpeaking_score(selectScore.getSecondScore());
                            goal.setWriting_score(selectScore.getThirdScore());
                            goal.setReading_score(selectScore.getFourthScore());
                            goal.setListening_score(selectScore.getFifthScore());
                            goalPresenter.saveScore(goal, false);
                        }
                    }
                });
            }

            scorePopup.showPupWindow(allScoreText);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.learn_center_fragment, container, false);
        position = getArguments().getInt(fragmentNumKey);
        if (context instanceof LearningCenterActivity) {
            viewPager = ((LearningCenterActivity) context).binding.contentViewPager;
        }
        // The root view and its page index are handed to the activity's pager.
        viewPager.setViewPosition(rootView, position);
        goalPresenter = new GoalScorePresenter(context, this);
        // Views must be bound before loadGoalScore, because showGoalScore writes into them.
        initViews();
        goalPresenter.loadGoalScore();
        subscribeGradeEvent();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The report list and the cached goal are released when the fragment is destroyed.
        if (goalAndScoreList != null) {
            goalAndScoreList.clear();
            goalAndScoreList = null;
        }
        goal = null;
    }
}
