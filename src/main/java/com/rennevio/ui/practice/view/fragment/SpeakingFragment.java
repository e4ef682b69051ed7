/*
 * Shows the speaking practice menu: each topic row opens a topic list for one speaking task, and a
 * header offers three service links. onCreateView inflates the binding, then onViewCreated creates
 * the presenter, relabels rows for the exam type held by PracticeMainActivity, asks the presenter
 * to load practice data and wires the click handlers. showPracticeData, the PracticeView callback,
 * writes practiced and total counts into the rows. The exam type is read from the host activity on
 * every use instead of being cached, so labels, click targets and counts all follow the same
 * "pte_a" check.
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
import com.rennevio.databinding.SpeakFragmentBinding;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.ui.practice.presenter.PracticePresenter;
import com.rennevio.ui.practice.view.activity.PracticeMainActivity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.sp.SPUtils;

import contract.PracticeView;

public class SpeakingFragment extends BaseFragment implements PracticeView {

    private SpeakFragmentBinding binding;
    private PracticePresenter presenter;
    /**
     * Read once in initData from stored preferences; updateTopicLabels shows the trial-only rows
     * only when it is non-null and isPrepare_trial is true.
     */
    private ApeuniInfo apeInfo;

    /**
     * The argument bundle stays empty because the fragment reads nothing from it; its state comes
     * from the host activity and stored preferences.
     */
    public static SpeakingFragment newInstance() {
        SpeakingFragment fragment = new SpeakingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set binding, which initData and bindClickListeners both use,
        // so neither can move earlier in the lifecycle.
        initData();
        bindClickListeners();
    }

    private void initData() {
        // Passing this as the view lets the presenter deliver its result through showPracticeData.
        presenter = new PracticePresenter(context, this);
        BaseSubscriber.closeCurrentLoadingDialog();
        // Must be read before updateTopicLabels, which checks apeInfo; moved after it, the trial
        // rows would be hidden as if apeInfo were null.
        apeInfo = SPUtils.getApeInfo(context);
        updateTopicLabels();
        // Requested after the labels are set, so the counts that arrive later land in rows already
        // matching the exam type.
        presenter.loadPractice();
        // The prompt shows only for a signed-in user without a student profile
        if (isEnglish||this.userInfo == null || this.userInfo.getStudent_profile() != null) {
            binding.includedHeader.firstBar.setVisibility(View.GONE);
        } else {
            binding.includedHeader.firstBar.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        binding.relativeLayoutThree.setOnClickListener(this::onLeftBackClick);
        binding.relativeLayoutNine.setOnClickListener(this::onTopBackClick);
        binding.relativeLayoutTen.setOnClickListener(this::onToolbarBackClick);
        binding.relativeLayoutFour.setOnClickListener(this::onReadAloudClick);
        binding.relativeLayoutSix.setOnClickListener(this::onRepeatSentenceClick);
        binding.relativeLayoutTwo.setOnClickListener(this::onDescribeImageClick);
        binding.relativeLayoutFive.setOnClickListener(this::onRetellOrRespondClick);
        binding.relativeLayoutOne.setOnClickListener(this::onAnswerQuestionClick);
        binding.relativeLayoutSeven.setOnClickListener(this::onPteaRespondClick);
        binding.relativeLayoutEight.setOnClickListener(this::onSummarizeDiscussionClick);
        binding.includedHeader.firstLayout.setOnClickListener(this::onPracticeServiceClick);
        binding.includedHeader.secondLayout.setOnClickListener(this::onCampServiceClick);
        binding.includedHeader.thirdLayout.setOnClickListener(this::onGroupQaServiceClick);
    }

    /**
     * The same rows serve both exam types. For "pte_a", row five becomes Retell Lecture and
     * textOne shows a gray Respond to a situation (Core) label; for any other type the two swap.
     * With the prepare trial, "pte_a" shows rows seven and eight with texts thirteen and fifteen
     * and keeps rows nine and ten hidden. Any other type shows rows nine and ten and hides seven
     * and eight. If the host is not PracticeMainActivity, nothing changes and the layout defaults
     * stay.
     */
    private void updateTopicLabels() {
        if (context instanceof PracticeMainActivity) {
            if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                binding.textTwo.setText("Retell Lecture");
                binding.imageFive.setImageResource(R.drawable.ic_rl_svg);
                binding.textOne.setText("Respond to a situation (Core)");
                binding.imageThree.setImageResource(R.drawable.ic_rts_svg_gray);
                binding.relativeLayoutNine.setVisibility(View.GONE);
                binding.relativeLayoutTen.setVisibility(View.GONE);
                binding.textTwelve.setVisibility(View.GONE);
                binding.textFourteen.setVisibility(View.GONE);
                if (apeInfo!=null&&apeInfo.isPrepare_trial()){
                    binding.relativeLayoutSeven.setVisibility(View.VISIBLE);
                    binding.relativeLayoutEight.setVisibility(View.VISIBLE);
                    binding.textThirteen.setVisibility(View.VISIBLE);
                    binding.textFifteen.setVisibility(View.VISIBLE);
                }else{
                    binding.relativeLayoutSeven.setVisibility(View.GONE);
                    binding.relativeLayoutEight.setVisibility(View.GONE);
                    binding.textThirteen.setVisibility(View.GONE);
                    binding.textFifteen.setVisibility(View.GONE);
                }
            } else {
                binding.textTwo.setText("Respond to a situation");
                binding.imageFive.setImageResource(R.drawable.ic_rts_core_svg);
                binding.textOne.setText("Re-tell Lecture (PTEA)");
                binding.imageThree.setImageResource(R.drawable.ic_rl_svg_gray);
                if (apeInfo!=null&&apeInfo.isPrepare_trial()){
                    binding.relativeLayoutNine.setVisibility(View.VISIBLE);
                    binding.relativeLayoutTen.setVisibility(View.VISIBLE);
                    binding.textTwelve.setVisibility(View.VISIBLE);
                    binding.textFourteen.setVisibility(View.VISIBLE);
                }else{
                    binding.relativeLayoutNine.setVisibility(View.GONE);
                    binding.relativeLayoutTen.setVisibility(View.GONE);
                    binding.textTwelve.setVisibility(View.GONE);
                    binding.textFourteen.setVisibility(View.GONE);
                }
                binding.relativeLayoutSeven.setVisibility(View.GONE);
                binding.relativeLayoutEight.setVisibility(View.GONE);
                binding.textThirteen.setVisibility(View.GONE);
                binding.textFifteen.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rows three, nine and ten all end in exitToMain, so each one opens the exam-type popup
     * instead of closing the screen.
     */
    private void onLeftBackClick(View view) {
        exitToMain();
    }

    private void onTopBackClick(View view) {
        exitToMain();
    }

    private void onToolbarBackClick(View view) {
        exitToMain();
    }

    private void onReadAloudClick(View view) {
        // The event is logged before openTopic, so it is still recorded when a signed-out user is
        // sent to login instead.
        EventTracker.track(context,"1018");
        openTopic("read_alouds", "Read Aloud", R.drawable.ic_ra_svg);
    }

    private void onRepeatSentenceClick(View view) {
        openTopic("repeat_sentences", "Repeat Sentence", R.drawable.ic_rs_svg);
    }

    private void onDescribeImageClick(View view) {
        openTopic("describe_images", "Describe Image", R.drawable.ic_di_svg);
    }

    /**
     * The task follows the exam type and matches the label that updateTopicLabels gave row five;
     * if the host is not PracticeMainActivity, the click does nothing.
     */
    private void onRetellOrRespondClick(View view) {
        if (context instanceof PracticeMainActivity) {
            if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                openTopic("retell_lectures", "Retell Lecture", R.drawable.ic_rl_svg);
            } else {
                openTopic("respond_situations", "Respond to a situation", R.drawable.ic_rts_core_svg);
            }
        }
    }

    private void onAnswerQuestionClick(View view) {
        openTopic("answer_questions", "Answer Short Question", R.drawable.ic_asq_svg);
    }

    /**
     * This row is visible only for "pte_a" with the prepare trial, as set in updateTopicLabels.
     */
    private void onPteaRespondClick(View view) {
        openTopic("ptea_respond_situations", "Respond to a situation (PTEA)", R.drawable.ic_rts_svg);
    }

    private void onSummarizeDiscussionClick(View view) {
        openTopic("summarize_group_discussions", "Summarize Group Discussion", R.drawable.ic_sgd_svg);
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
     * Opens the topic list only when a stored user exists; otherwise it opens login and leaves
     * bundle untouched. The inherited bundle is replaced on every call, so extras from an earlier
     * topic do not carry over. LEARN_TYPE is fixed to "type_voice" for speaking tasks, and
     * SHOW_MACHINE carries ApeApplication.isRecording as it is at click time. imageType is a
     * drawable resource id, boxed to an Integer by putSerializable.
     */
    private void openTopic(String topicType, String topicTitle, @DrawableRes int imageType) {
        if (SPUtils.getUserInfo(context) == null) {
            AppNavigator.openLogin(context, null);
            return;
        }
        bundle = new Bundle();
        bundle.putSerializable("TOPIC_TYPE", topicType);
        bundle.putSerializable("TOPIC_TITLE", topicTitle);
        bundle.putSerializable("LEARN_TYPE", "type_voice");
        bundle.putSerializable("IMGE_TYPE", imageType);
        bundle.putSerializable("SHOW_MACHINE", ApeApplication.isRecording);
        AppNavigator.openTopicList(context, bundle);
    }

    /**
     * Does nothing when the host is not PracticeMainActivity, so all three back rows are inert in
     * any other activity.
     */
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
        binding = SpeakFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Each row's text is built with the tv_topic_finished format, taking practiced count then
     * total count. For example, read alouds with 12 practiced of 300 fill that format with 12 and
     * 300 in that order. A null entity or a null task section leaves the earlier text in place.
     */
    @Override
    public void showPracticeData(PracticeEntity entity) {
        if (entity != null) {
            if (entity.getRead_alouds() != null) {
                binding.textSeven.setText(String.format(getString(R.string.tv_topic_finished), entity.getRead_alouds().getTotal_practiced_count(), entity.getRead_alouds().getTotal_count()));
            }
            if (entity.getRepeat_sentences() != null) {
                binding.textNine.setText(String.format(getString(R.string.tv_topic_finished), entity.getRepeat_sentences().getTotal_practiced_count(), entity.getRepeat_sentences().getTotal_count()));
            }
            if (entity.getDescribe_images() != null) {
                binding.textFour.setText(String.format(getString(R.string.tv_topic_finished), entity.getDescribe_images().getTotal_practiced_count(), entity.getDescribe_images().getTotal_count()));
            }
            // textEight belongs to row five, so its count comes from the same section as the
            // label: retell lectures for "pte_a", respond situations otherwise. For any other
            // host, textEight is left unchanged.
            if (context instanceof PracticeMainActivity) {
                if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
                    if (entity.getRetell_lectures() != null) {
                        binding.textEight.setText(String.format(getString(R.string.tv_topic_finished), entity.getRetell_lectures().getTotal_practiced_count(), entity.getRetell_lectures().getTotal_count()));
                    }
                } else {
                    if (entity.getRespond_situations() != null) {
                        binding.textEight.setText(String.format(getString(R.string.tv_topic_finished), entity.getRespond_situations().getTotal_practiced_count(), entity.getRespond_situations().getTotal_count()));
                    }
                }
            }
            if (entity.getAnswer_questions() != null) {
                binding.textThree.setText(String.format(getString(R.string.tv_topic_finished), entity.getAnswer_questions().getTotal_practiced_count(), entity.getAnswer_questions().getTotal_count()));
            }
            // These two counts are written even when their rows are hidden for the current exam
            // type or trial state.
            if (entity.getPtea_respond_situations() != null) {
                binding.textTen.setText(String.format(getString(R.string.tv_topic_finished), entity.getPtea_respond_situations().getTotal_practiced_count(), entity.getPtea_respond_situations().getTotal_count()));
            }
            if (entity.getSummarize_group_discussions() != null) {
                binding.textEleven.setText(String.format(getString(R.string.tv_topic_finished), entity.getSummarize_group_discussions().getTotal_practiced_count(), entity.getSummarize_group_discussions().getTotal_count()));
            }
        }
    }
}
