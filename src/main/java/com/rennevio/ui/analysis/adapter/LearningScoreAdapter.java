/*
 * Shows a history of scores as a RecyclerView list whose first row is always a header card and
 * whose other rows are score cards. getItemViewType maps position 0 to type 100 and every other
 * position to 0, and onCreateViewHolder inflates the matching holder from that type. The header's
 * ad strip depends on the static ApeApplication.isAgreed flag: hiding it clears the flag and
 * rebinds row 0. Tapping a score row opens a detail page, and the report version, exam type,
 * formal exam type and exam date decide which one.
 */
package com.rennevio.ui.analysis.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.entity.GoalAndScore;
import com.rennevio.ui.analysis.view.activity.LearningGradePluginActivity;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.utils.DensityUtils;
import com.branelix.base.AppManager;
import com.branelix.util.date.DateUtils;
import analytics.EventTracker;

import java.util.HashMap;
import java.util.List;

/**
 * 历史成绩列表
 */
public class LearningScoreAdapter extends BaseRecyclerAdapter<GoalAndScore> {

    public LearningScoreAdapter(Context context, List<GoalAndScore> list) {
        super(context, list);
    }

    /**
     * Caches the views of one inflated learning_score_item, so each rebind of a recycled row skips
     * repeated findViewById lookups.
     */
    class ScoreHolder extends RecyclerView.ViewHolder {

        private TextView goalTime, goalDays, totalScore, speakingScore, writingScore, readingScore, listeningScore,
                tipText;
        private RelativeLayout topLayout;

        public ScoreHolder(@NonNull View itemView) {
            super(itemView);
            goalTime = itemView.findViewById(R.id.tv_goal_time);
            goalDays = itemView.findViewById(R.id.tv_goal_days);
            totalScore = itemView.findViewById(R.id.tv_all_score);
            speakingScore = itemView.findViewById(R.id.tv_speak);
            writingScore = itemView.findViewById(R.id.tv_write);
            readingScore = itemView.findViewById(R.id.tv_read);
            listeningScore = itemView.findViewById(R.id.tv_listen);
            topLayout = itemView.findViewById(R.id.rl_top);
            tipText = itemView.findViewById(R.id.tv_tip);
        }

        public TextView getSpeakingScore() {
            return speakingScore;
        }

        public TextView getGoalDays() {
            return goalDays;
        }

        public TextView getGoalTime() {
            return goalTime;
        }

        public RelativeLayout getTopLayout() {
            return topLayout;
        }

        public TextView getListeningScore() {
            return listeningScore;
        }

        public TextView getReadingScore() {
            return readingScore;
        }

        public TextView getTipText() {
            return tipText;
        }

        public TextView getTotalScore() {
            return totalScore;
        }

        public TextView getWritingScore() {
            return writingScore;
        }

    }

    /**
     * Holds the views of the learning_score_add header: the ad strip that isAgreed shows or hides,
     * its hide icon, the check card whose top margin changes with the strip, and the plugin title
     * and text.
     */
    class AddCardHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout adLayout;
        private ImageView hideIcon, pluginIcon;
        private CardView checkCard;
        private TextView pluginTitle, pluginContent;

        public AddCardHolder(@NonNull View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.cl_ad);
            hideIcon = itemView.findViewById(R.id.iv_hide);
            checkCard = itemView.findViewById(R.id.cv_check);
            pluginIcon = itemView.findViewById(R.id.iv_plugin);
            pluginTitle = itemView.findViewById(R.id.tv_plug_t);
            pluginContent = itemView.findViewById(R.id.tv_plug_c);
        }

        public ConstraintLayout getAdLayout() {
            return adLayout;
        }

        public CardView getCheckCard() {
            return checkCard;
        }

        public ImageView getHideIcon() {
            return hideIcon;
        }

        public TextView getPluginContent() {
            return pluginContent;
        }

        public TextView getPluginTitle() {
            return pluginTitle;
        }

    }

    /**
     * The type values must stay in step with onCreateViewHolder, which also tests for 100.
     * Position 0 is the header even when the list is non-empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 100;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, and position 0 is rendered as the header, so list.get(0)
        // is never bound as a score. A list of 5 entries shows the header plus entries 1 to 4. An
        // empty list shows no rows at all, not even the header.
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 100) {
            return new AddCardHolder(LayoutInflater.from(context).inflate(R.layout.learning_score_add, parent, false));
        } else {
            return new ScoreHolder(LayoutInflater.from(context).inflate(R.layout.learning_score_item, parent, false));
        }
    }

    private void onAddCardClick(View view) {
        openGradeCreatorPage();
    }

    /**
     * isAgreed is static, so the false value holds for every later bind of the header in any
     * adapter instance until something sets it again. Only row 0 is refreshed, which hides the
     * strip and moves the card's top margin to 24dp.
     */
    private void onHideAddCardClick(View view) {
        ApeApplication.isAgreed = false;
        notifyItemChanged(0);

    }

    /**
     * 跳转学习页面的插件入口。
     */
    private void onPluginStudyClick(View view) {
        // The event id is picked by isEnglish, and page=study is the only parameter sent.
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("page", "study");
        EventTracker.trackEvent(context, isEnglish ? "1002458" : "1002457", parmas);
        // LearningGradePluginActivity is finished through AppManager before plugin study opens, so
        // it does not stay beneath the new page.
        AppManager.getAppManager().finishActivity(LearningGradePluginActivity.class);
        AppNavigator.openPluginStudy(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        if (holder instanceof AddCardHolder) {
            // A tap anywhere on the header opens the V2 grade creator through
            // openGradeCreatorPage. Taps on the ad strip go to plugin study instead.
            holder.itemView.setOnClickListener(this::onAddCardClick);
            AddCardHolder addCardHolder = (AddCardHolder) holder;
            // The cast needs the check card's parent to be a LinearLayout, or it throws
            // ClassCastException. The margin is 12dp while the ad strip is visible and 24dp once
            // it is gone, so the card sits lower when the strip disappears.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addCardHolder.getCheckCard().getLayoutParams();
            if (ApeApplication.isAgreed) {
                layoutParams.topMargin = DensityUtils.dp2px(context, 12.0F);
                addCardHolder.getAdLayout().setVisibility(View.VISIBLE);
            } else {
                layoutParams.topMargin = DensityUtils.dp2px(context, 24.0F);
                addCardHolder.getAdLayout().setVisibility(View.GONE);
            }
            // The changed params object is set back so the new margin is applied on the next
            // layout.
            addCardHolder.getCheckCard().setLayoutParams(layoutParams);
            addCardHolder.getHideIcon().setOnClickListener(this::onHideAddCardClick);
            // Html.fromHtml lets markup inside these string resources render as styled text.
            addCardHolder.getPluginTitle().setText(Html.fromHtml(context.getString(R.string.tv_grade_plut_title)));
            addCardHolder.getPluginContent().setText(Html.fromHtml(context.getString(R.string.tv_grade_plut_content)));
            addCardHolder.getAdLayout().setOnClickListener(this::onPluginStudyClick);
        } else if (holder instanceof ScoreHolder) {
            // The adapter position is used directly as the list index, matching getItemCount's use
            // of the full list size.
            GoalAndScore goalAndScore = list.get(position);
            // A null entry gets no text, so a recycled holder keeps the previous row's values. The
            // exam date is stored in seconds and multiplied by 1000 to give DateUtils
            // milliseconds, then formatted into tv_test_time. Scores are appended to "" so setText
            // receives text rather than a number. The tip shows only when isNeed_complete is true.
            if (goalAndScore != null) {
                //考试日期
                String testTime = context.getString(R.string.tv_test_time);
                ((ScoreHolder) holder).getGoalTime().setText(String.format(testTime, DateUtils.timeStampToDateStr(goalAndScore.getExam_date_at() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD)));
                //考试的类型对应的样式和文本
                switch (goalAndScore.getExam_type()) {
                    // The seven mock and version cases share the yellow drawables and total-score
                    // colour and differ only in the badge label. An exam type matching no case
                    // resets nothing, so it keeps the styling and label left by the holder's
                    // previous bind.
                    case "version_1":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_version_1));
                        break;
                    case "version_2":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_version_2));
                        break;
                    case "version_3":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_version_3));
                        break;
                    case "mock_a":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_a));
                        break;
                    case "mock_b":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_b));
                        break;
                    case "mock_c":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_c));
                        break;
                    case "mock_d":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_d));
                        break;
                    case "mock_e":
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_text);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_text_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_yellow));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_mock_e));
                        break;
                    // Formal exams use the real-exam drawables and a blue total score, which sets
                    // them apart from every mock case above.
                    case "formal":    //蓝色
                        ((ScoreHolder) holder).getTopLayout().setBackgroundResource(R.drawable.score_real);
                        ((ScoreHolder) holder).getGoalDays().setBackgroundResource(R.drawable.score_real_btn);
                        ((ScoreHolder) holder).getTotalScore().setTextColor(context.getResources().getColor(R.color.color_blue_nodark));
                        ((ScoreHolder) holder).getGoalDays().setText(context.getString(R.string.tv_format_test));
                        break;
                }
                ((ScoreHolder) holder).getTotalScore().setText(goalAndScore.getTotal_score() + "");
                ((ScoreHolder) holder).getSpeakingScore().setText(goalAndScore.getSpeaking_score() + "");
                ((ScoreHolder) holder).getWritingScore().setText(goalAndScore.getWriting_score() + "");
                ((ScoreHolder) holder).getReadingScore().setText(goalAndScore.getReading_score() + "");
                ((ScoreHolder) holder).getListeningScore().setText(goalAndScore.getListening_score() + "");
                ((ScoreHolder) holder).getTipText().setVisibility(goalAndScore.isNeed_complete() ? View.VISIBLE : View.GONE);
            }

            // The listener is attached even when the entry is null, and the guard inside it makes
            // such a tap do nothing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goalAndScore == null) {
                        return;
                    }
                    // Only report version "v2" is routed by exam type. Every other version,
                    // including null, opens the page type detail through openGradePage with just
                    // the id.
                    if ("v2".equals(goalAndScore.getReport_version())) {
                        openDetailPageByType(goalAndScore.getId(), goalAndScore.getExam_date_at(), goalAndScore.getExam_type(), goalAndScore.getFormal_exam_type());
                    } else {
                        openDetailPage(goalAndScore.getId());
                    }
                }
            });
        }
    }

    /**
     * Builds the same creation bundle as openGradeCreatorPage but opens it through openGradePage
     * instead of openGradeCreatorV2.
     */
    private void openGradeCreator() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_CREAT");
        AppNavigator.openGradePage(context, bundle);
    }

    private void openGradeCreatorPage() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_CREAT");
        AppNavigator.openGradeCreatorV2(context, bundle);
    }

    /**
     * The id goes into the bundle under GRADE_ID with page type TYPE_DETAIL. openGradePage uses
     * the same key that the creation bundles use for their page type.
     */
    private void openDetailPage(long goalId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL");
        bundle.putSerializable("GRADE_ID", goalId);
        AppNavigator.openGradePage(context, bundle);
    }

    /**
     * examDateAt is in the same seconds unit as the stored exam date and is unboxed for the
     * comparison. For example, formal with pte_core opens V2 whatever the date. Formal with
     * another type and a date below 1754496000 opens the legacy page. A non-formal exam always
     * opens the legacy page.
     */
    private void openDetailPageByType(long goalId, Long examDateAt, String examType, String formalExamType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL");
        bundle.putSerializable("GRADE_ID", goalId);
        if ("formal".equals(examType)) {
            if ("pte_core".equals(formalExamType) || examDateAt >= 1754496000L) {
                AppNavigator.openDetailV2(context, bundle);
            } else {
                AppNavigator.openLegacyDetail(context, bundle);
            }
        } else {
            AppNavigator.openLegacyDetail(context, bundle);
        }
    }
}
