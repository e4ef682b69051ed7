/*
 * Shows the listening-practice screen: a set of tiles that each open the topic list for one
 * question type, plus header links to service pages. When the view is created, it builds a
 * presenter, adjusts the tiles to the host's exam type, asks the presenter to load practice data,
 * and then attaches click listeners. The presenter gets this fragment as its PracticeView, and
 * showPracticeData fills each tile's practiced/total label. The exam type is read from
 * PracticeMainActivity each time it is needed, so exam-specific behaviour only happens when hosted
 * there. Opening a topic needs stored user info; without it, the login screen opens instead.
 */
package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.databinding.ListenFragmentBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.ui.practice.presenter.PracticePresenter;
import com.rennevio.ui.practice.view.activity.PracticeMainActivity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.util.sp.SPUtils;

import analytics.Analytics;
import contract.PracticeView;

public class PracticeTopicFragment extends BaseFragment implements PracticeView {

    /**
     * Set in onCreateView; every click handler and showPracticeData dereference it, so they must
     * only run once the view has been inflated.
     */
    private ListenFragmentBinding binding;
    /**
     * Created again in loadData each time the view is created, with this fragment as its view
     * callback.
     */
    private PracticePresenter presenter;

    /**
     * Chooses the topic key from the host's exam type: "pte_a" opens "ssts" with ic_sst_svg, and
     * any other value opens "core_ssts". Outside PracticeMainActivity the click does nothing.
     */
    private void onSstClick(View view) {
        if (context instanceof PracticeMainActivity) {
            String examType = ((PracticeMainActivity) context).examType;
            // With the literal first, a null examType is safe and falls to the core branch.
            if ("pte_a".equals(examType)) {
                openTopic("ssts", "Summarize Spoken Text", R.drawable.ic_sst_svg);
            } else {
                openTopic("core_ssts", "Summarize Spoken Text", R.drawable.ic_sst_core_svg);
            }
        }
    }

    private void onMcsListenClick(View view) {
        openTopic("l_mcs", "MC Single Answer (Listening)", R.drawable.ic_mcs_l_svg);
    }

    private void onMcmListenClick(View view) {
        openTopic("l_mcm", "MC Multiple Answers (Listening)", R.drawable.ic_mcm_l_svg);
    }

    private void onFibListenClick(View view) {
        openTopic("l_fib", "Fill in Blanks (Listening)", R.drawable.ic_fib_l_svg);
    }

    private void onHcsClick(View view) {
        openTopic("l_hcs", "Highlight Correct Summary", R.drawable.ic_hcs_svg);
    }

    private void onSmwClick(View view) {
        openTopic("l_smw", "Select Missing Word", R.drawable.ic_smw_svg);

    }

    private void onHiwsClick(View view) {
        openTopic("hiws", "Highlight Incorrect Words", R.drawable.ic_hiw_svg);
    }

    private void onWfdsClick(View view) {
        openTopic("wfds", "Write From Dictation", R.drawable.ic_wfd_svg);
    }

    /**
     * Refresh and retry both only show the host's exam-type popup; neither reloads data here.
     */
    private void onRefreshClick(View view) {
        refreshParentActivity();
    }

    private void onRetryClick(View view) {
        refreshParentActivity();
    }

    /**
     * Opens login with a null bundle when SPUtils has no user info, and the topic is not opened.
     * Otherwise it passes the topic key, title and icon, with LEARN_TYPE always "type_listen". Key
     * strings go out exactly as spelled, including IMGE_TYPE, so any reader must use the same
     * spellings.
     */
    private void openTopic(String topicType, String topicTitle, int imageType) {
        if (SPUtils.getUserInfo(context) == null) {
            AppNavigator.openLogin(context, null);
        } else {
            // Replaces the inherited bundle field on every click rather than adding to an earlier
            // one.
            bundle = new Bundle();
            bundle.putSerializable("TOPIC_TYPE", topicType);
            bundle.putSerializable("TOPIC_TITLE", topicTitle);
            bundle.putSerializable("LEARN_TYPE", "type_listen");
            bundle.putSerializable("IMGE_TYPE", imageType);
            // Reads ApeApplication.isRecording at click time, so each tap sends the current value.
            bundle.putSerializable("SHOW_MACHINE", ApeApplication.isRecording);
            AppNavigator.openTopicList(context, bundle);
        }
    }


    /**
     * The analytics event is logged even when the host is not PracticeMainActivity; only the link
     * opening depends on the host.
     */
    private void onClassServiceClick(View v) {
        Analytics.onEvent(this.context, "1002385");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.exam-prep.example/blog/mobile/practice_question_class_service_app");
        }

    }

    private void onCampServiceClick(View v) {
        Analytics.onEvent(this.context, "1002387");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.exam-prep.example/blog/mobile/training_camp_service_app");
        }
    }

    private void onGroupQaServiceClick(View v) {
        Analytics.onEvent(this.context, "1002389");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.exam-prep.example/blog/mobile/group_qa_service_app");
        }
    }

    /**
     * Does nothing outside PracticeMainActivity.
     */
    private void refreshParentActivity() {
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).showExamTypePopup();
        }
    }

    /**
     * 获取fragment
     */
    public static PracticeTopicFragment newInstance() {
        PracticeTopicFragment fragment = new PracticeTopicFragment();
        // An empty arguments bundle is attached, so getArguments returns a bundle rather than
        // null.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false with the container; the returned root becomes the fragment's view.
        binding = ListenFragmentBinding.inflateWithParent(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before bindClickListeners, so tile visibility and labels are set first; listeners
        // are still attached to tiles that were hidden.
        loadData();
        bindClickListeners();
    }

    private void loadData() {
        presenter = new PracticePresenter(context, this);
        BaseSubscriber.closeCurrentLoadingDialog();
        // Runs before loadPractice so icons and titles match the exam type before any counts
        // arrive.
        applyCourseVariant();
        presenter.loadPractice();
        // firstBar is shown only when isEnglish is false, userInfo is non-null and it has no
        // student profile. For example, a null userInfo hides the bar.
        if (!isEnglish && userInfo != null && userInfo.getStudent_profile() == null) {
            binding.baseHeader.firstBar.setVisibility(View.VISIBLE);
        } else {
            binding.baseHeader.firstBar.setVisibility(View.GONE);
        }
    }

    /**
     * Layout numbering does not follow tile meaning: relativeLayout7 opens SST and relativeLayout1
     * opens fill-in-blanks. Check the layout before moving a listener.
     */
    private void bindClickListeners() {
        binding.relativeLayout7.setOnClickListener(this::onSstClick);
        binding.relativeLayout5.setOnClickListener(this::onMcsListenClick);
        binding.relativeLayout4.setOnClickListener(this::onMcmListenClick);
        binding.relativeLayout1.setOnClickListener(this::onFibListenClick);
        binding.relativeLayout2.setOnClickListener(this::onHcsClick);
        binding.relativeLayout6.setOnClickListener(this::onSmwClick);
        binding.relativeLayout3.setOnClickListener(this::onHiwsClick);
        binding.relativeLayout8.setOnClickListener(this::onWfdsClick);
        binding.relativeLayout10.setOnClickListener(this::onRefreshClick);
        binding.relativeLayout9.setOnClickListener(this::onRetryClick);
        binding.baseHeader.firstLayout.setOnClickListener(this::onClassServiceClick);
        binding.baseHeader.secondLayout.setOnClickListener(this::onCampServiceClick);
        binding.baseHeader.thirdLayout.setOnClickListener(this::onGroupQaServiceClick);
    }

    /**
     * With "pte_a", it shows relativeLayout2, labels textView2 as the Core variant, and hides
     * relativeLayout9. Otherwise it hides relativeLayout2, relabels both tiles as PTEA variants,
     * and shows relativeLayout9. The early return means the pte_a branch never touches textView1
     * or ivIcon1. Hosts other than PracticeMainActivity keep the layout defaults.
     */
    private void applyCourseVariant() {
        if (!(context instanceof PracticeMainActivity)) {
            return;
        }
        if ("pte_a".equals(((PracticeMainActivity) context).examType)) {
            binding.relativeLayout2.setVisibility(View.VISIBLE);
            binding.ivIcon8.setImageResource(R.drawable.ic_sst_svg);
            binding.textView2.setText("Summarize Spoken Text (Core)");
            binding.ivIcon10.setImageResource(R.drawable.ic_sstc_svg_gray);
            binding.relativeLayout9.setVisibility(View.GONE);
            return;
        }
        binding.relativeLayout2.setVisibility(View.GONE);
        binding.ivIcon8.setImageResource(R.drawable.ic_sst_core_svg);
        binding.textView2.setText("Summarize Spoken Text (PTEA)");
        binding.ivIcon10.setImageResource(R.drawable.ic_sst_svg_gray);
        binding.textView1.setText("Highlight Correct Summary (PTEA)");
        binding.ivIcon1.setImageResource(R.drawable.ic_hcs_svg_gray);
        binding.relativeLayout9.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPracticeData(PracticeEntity practiceEntity) {
        // A null entity changes nothing, and a null section leaves that tile's previous text as it
        // was.
        if (practiceEntity != null) {
            if (context instanceof PracticeMainActivity) {
                String examType = ((PracticeMainActivity) context).examType;
                // The SST label in textView9 uses getSsts for "pte_a" and getCore_ssts otherwise,
                // matching the key that onSstClick opens.
                if ("pte_a".equals(examType)) {
                    if (practiceEntity.getSsts() != null) {
                        // tv_topic_finished takes the practiced count first and then the total, so
                        // 3 and 20 are passed in that order.
                        binding.textView9.setText(String.format(getString(R.string.tv_topic_finished),
                                practiceEntity.getSsts().getTotal_practiced_count(),
                                practiceEntity.getSsts().getTotal_count()));
                    }
                } else {
                    if (practiceEntity.getCore_ssts() != null) {
                        binding.textView9.setText(String.format(getString(R.string.tv_topic_finished),
                                practiceEntity.getCore_ssts().getTotal_practiced_count(),
                                practiceEntity.getCore_ssts().getTotal_count()));
                    }
                }
            }

            // Each remaining section always writes to the same TextView regardless of exam type,
            // whether or not its tile is visible.
            if (practiceEntity.getL_mcs() != null) {
                binding.textView7.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getL_mcs().getTotal_practiced_count(),
                        practiceEntity.getL_mcs().getTotal_count()));
            }

            if (practiceEntity.getL_mcm() != null) {
                binding.textView6.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getL_mcm().getTotal_practiced_count(),
                        practiceEntity.getL_mcm().getTotal_count()));
            }

            // The l_fib count goes to textView3, while its tile's listener is on relativeLayout1;
            // keep this pairing in step with the layout.
            if (practiceEntity.getL_fib() != null) {
                binding.textView3.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getL_fib().getTotal_practiced_count(),
                        practiceEntity.getL_fib().getTotal_count()));
            }

            if (practiceEntity.getL_hcs() != null) {
                binding.textView4.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getL_hcs().getTotal_practiced_count(),
                        practiceEntity.getL_hcs().getTotal_count()));
            }

            if (practiceEntity.getL_smw() != null) {
                binding.textView8.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getL_smw().getTotal_practiced_count(),
                        practiceEntity.getL_smw().getTotal_count()));
            }

            if (practiceEntity.getHiws() != null) {
                binding.textView5.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getHiws().getTotal_practiced_count(),
                        practiceEntity.getHiws().getTotal_count()));
            }

            // The wfds count goes to textView10, the last label filled.
            if (practiceEntity.getWfds() != null) {
                binding.textView10.setText(String.format(getString(R.string.tv_topic_finished),
                        practiceEntity.getWfds().getTotal_practiced_count(),
                        practiceEntity.getWfds().getTotal_count()));
            }
        }
    }
}
