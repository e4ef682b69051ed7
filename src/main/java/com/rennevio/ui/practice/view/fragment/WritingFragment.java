/*
 * Shows the writing practice menu: two topic rows whose task depends on the exam type held by
 * PracticeMainActivity, two rows that return to the exam-type popup, and three header service
 * links. onCreateView inflates the binding, then onViewCreated builds the presenter, sets labels
 * and icons, asks the presenter to load practice data and wires the click handlers.
 * showPracticeData, the PracticeView callback, writes progress counts into the two topic rows
 * using the same "pte_a" check, so labels, targets and counts stay in step.
 */
package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.EventTracker;

import com.rennevio.R;
import com.rennevio.databinding.WriteFragmentBinding;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.ui.practice.presenter.PracticePresenter;
import com.rennevio.ui.practice.view.activity.PracticeMainActivity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.util.sp.SPUtils;

import contract.PracticeView;

public class WritingFragment extends BaseFragment implements PracticeView {

    private WriteFragmentBinding binding;
    private PracticePresenter presenter;

    public static WritingFragment newInstance() {
        WritingFragment fragment = new WritingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding, which both calls use.
        initData();
        bindClickListeners();
    }

    private void initData() {
        presenter = new PracticePresenter(context, this);
        BaseSubscriber.closeCurrentLoadingDialog();
        // Labels are set before data is requested, so the counts that arrive later match the task
        // each row names.
        updateTopicLabels();
        presenter.loadPractice();
        // The prompt shows only for a signed-in user without a student profile
        if (isEnglish||this.userInfo == null || this.userInfo.getStudent_profile() != null) {
            binding.courseGuideInclude.firstBar.setVisibility(View.GONE);
        } else {
            binding.courseGuideInclude.firstBar.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        binding.timeLayoutFirst.setOnClickListener(this::onSummarizeClick);
        binding.timeLayoutSecond.setOnClickListener(this::onEssayClick);
        binding.timeLayoutFourth.setOnClickListener(this::onLeftBackClick);
        binding.timeLayoutThird.setOnClickListener(this::onTopBackClick);
        binding.courseGuideInclude.firstLayout.setOnClickListener(this::onPracticeServiceClick);
        binding.courseGuideInclude.secondLayout.setOnClickListener(this::onCampServiceClick);
        binding.courseGuideInclude.thirdLayout.setOnClickListener(this::onGroupQaServiceClick);
    }

    /**
     * For "pte_a", the first two rows are Summarize Written Text and Write Essay, and the
     * gray-icon rows name the Core variants. For any other type, the first two rows become the
     * Core tasks (Summarize Written Text and Write Email), and the gray-icon rows name the PTEA
     * ones. Unlike the speaking tab, no row visibility changes here. If the host is not
     * PracticeMainActivity, the layout defaults stay.
     */
    private void updateTopicLabels() {
        if (context instanceof PracticeMainActivity) {
            if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                binding.textFirst.setText("Summarize Written Text");
                binding.textFifth.setText("Write Essay");
                binding.imageFirst.setImageResource(R.drawable.ic_swt_svg);
                binding.imageSecond.setImageResource(R.drawable.ic_we_svg);
                binding.textSixth.setText("Write Email (Core)");
                binding.imageFourth.setImageResource(R.drawable.ic_wec_svg_gray);
                binding.textSecond.setText("Summarize Written Text (Core)");
                binding.imageThird.setImageResource(R.drawable.ic_swtc_svg_gray);
            } else {
                binding.textFirst.setText("Summarize Written Text");
                binding.textFifth.setText("Write Email");
                binding.imageFirst.setImageResource(R.drawable.ic_swt_core_svg);
                binding.imageSecond.setImageResource(R.drawable.ic_we_core_svg);
                binding.textSixth.setText("Write Essay (PTEA)");
                binding.imageFourth.setImageResource(R.drawable.ic_we_svg_gray);
                binding.textSecond.setText("Summarize Written Text (PTEA)");
                binding.imageThird.setImageResource(R.drawable.ic_swt_svg_gray);
            }
        }
    }

    /**
     * Both branches keep the same title; only the topic type ("swts" or "core_swts") and the icon
     * differ. For any other host, the click does nothing.
     */
    private void onSummarizeClick(View view) {
        if (context instanceof PracticeMainActivity) {
            if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                openTopic("swts", "Summarize Written Text", R.drawable.ic_swt_svg);
            } else {
                openTopic("core_swts", "Summarize Written Text", R.drawable.ic_swt_core_svg);
            }
        }
    }

    /**
     * Opens essays for "pte_a" and write emails otherwise, matching the label set in
     * updateTopicLabels.
     */
    private void onEssayClick(View view) {
        if (context instanceof PracticeMainActivity) {
            if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                openTopic("essays", "Write Essay", R.drawable.ic_we_svg);
            } else {
                openTopic("write_emails", "Write Email", R.drawable.ic_we_core_svg);
            }
        }
    }

    /**
     * timeLayoutFourth and timeLayoutThird both open the exam-type popup through exitToMain.
     */
    private void onLeftBackClick(View view) {
        exitToMain();
    }

    private void onTopBackClick(View view) {
        exitToMain();
    }

    /**
     * Each header link logs its own event before checking the host, so the event is recorded even
     * when no link can be opened.
     */
    private void onPracticeServiceClick(View view) {
        EventTracker.track(context,"1002385");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.practice-site.example/blog/mobile/practice_question_class_service_app");
        }
    }

    private void onCampServiceClick(View view) {
        EventTracker.track(context,"1002387");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.practice-site.example/blog/mobile/training_camp_service_app");
        }
    }

    private void onGroupQaServiceClick(View view) {
        EventTracker.track(context,"1002389");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.practice-site.example/blog/mobile/group_qa_service_app");
        }
    }

    /**
     * Opens the topic list only when a stored user exists; otherwise it opens login. The inherited
     * bundle is replaced on every call, LEARN_TYPE is fixed to "type_write" for writing tasks, and
     * SHOW_MACHINE carries ApeApplication.isRecording as it is at click time.
     */
    private void openTopic(String topicType, String topicTitle, @DrawableRes int imageType) {
        if (SPUtils.getUserInfo(context) == null) {
            AppNavigator.openLogin(context, null);
            return;
        }
        bundle = new Bundle();
        bundle.putSerializable("TOPIC_TYPE", topicType);
        bundle.putSerializable("TOPIC_TITLE", topicTitle);
        bundle.putSerializable("LEARN_TYPE", "type_write");
        bundle.putSerializable("IMGE_TYPE", imageType);
        bundle.putSerializable("SHOW_MACHINE", ApeApplication.isRecording);
        AppNavigator.openTopicList(context, bundle);
    }

    private void exitToMain() {
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).showExamTypePopup();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        binding = WriteFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Both rows use the tv_topic_finished format with practiced count then total count. For
     * example, essays with 5 practiced of 80 fill it with 5 and 80. A null entity or section
     * leaves the earlier text in place.
     */
    @Override
    public void showPracticeData(PracticeEntity entity) {
        if (entity != null) {
            // Every count here depends on the exam type, so a host other than PracticeMainActivity
            // gets no counts at all.
            if (context instanceof PracticeMainActivity) {
                if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                    if (entity.getSwts() != null) {
                        binding.textThird.setText(String.format(getString(R.string.tv_topic_finished), entity.getSwts().getTotal_practiced_count(), entity.getSwts().getTotal_count()));
                    }
                    if (entity.getEssays() != null) {
                        binding.textFourth.setText(String.format(getString(R.string.tv_topic_finished), entity.getEssays().getTotal_practiced_count(), entity.getEssays().getTotal_count()));
                    }
                } else {
                    if (entity.getCore_swts() != null) {
                        binding.textThird.setText(String.format(getString(R.string.tv_topic_finished), entity.getCore_swts().getTotal_practiced_count(), entity.getCore_swts().getTotal_count()));
                    }
                    if (entity.getWrite_emails() != null) {
                        binding.textFourth.setText(String.format(getString(R.string.tv_topic_finished), entity.getWrite_emails().getTotal_practiced_count(), entity.getWrite_emails().getTotal_count()));
                    }
                }
            }
        }
    }
}
