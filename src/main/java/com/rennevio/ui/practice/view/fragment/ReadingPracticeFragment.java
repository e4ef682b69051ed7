package com.rennevio.ui.practice.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.databinding.ReadFragmentBinding;
import com.rennevio.ui.AppRouter;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseFragment;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.ui.practice.presenter.PracticePresenter;
import com.rennevio.ui.practice.view.activity.PracticeMainActivity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.util.sp.SPUtils;

import analytics.EventTracker;
import contract.PracticeView;

/**
 * Fragment that shows the list of questions related to reading. Allows the user to view more information
 * about the questions and practice on specific questions.
 */
public class ReadingPracticeFragment extends BaseFragment implements PracticeView {

    private ReadFragmentBinding binding;
    private PracticePresenter presenter;

    /**
     * Takes no arguments; the empty bundle only keeps getArguments from returning null.
     */
    public static ReadingPracticeFragment newInstance() {
        ReadingPracticeFragment fragment = new ReadingPracticeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ReadFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenterAndCheckProfile();
        bindClickListeners();
    }

    /**
     * Inits the presenter, loads the progress and shows the profile hint when the user has no student profile
     */
    private void initPresenterAndCheckProfile() {
        presenter = new PracticePresenter(context, this);
        // Dismisses any loading dialog left open before the progress request starts.
        BaseSubscriber.closeCurrentLoadingDialog();
        presenter.loadPractice();

        // The hint shows only for a non-English session with a logged-in user who has no student
        // profile; every other case hides it.
        if (!isEnglish && userInfo != null) {
            if (userInfo.getStudent_profile() == null) {
                binding.readInclude.firstBar.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.readInclude.firstBar.setVisibility(View.GONE);
    }

    /**
     * Sets the click listeners that allow the user to choose which question type to practice on.
     */
    private void bindClickListeners() {
        // Each layout number pairs with the progress text numbered one higher in showPracticeData,
        // e.g. relativeLayout4 and textView5 for MC single; keep both places in step.
        binding.relativeLayout4.setOnClickListener(this::onMcSingleClick);
        binding.relativeLayout3.setOnClickListener(this::onMcMultipleClick);
        binding.relativeLayout5.setOnClickListener(this::onReorderClick);
        binding.relativeLayout2.setOnClickListener(this::onFibDragClick);
        binding.relativeLayout1.setOnClickListener(this::onFibDropdownClick);

        // Service buttons open fixed links through the host activity.
        binding.readInclude.firstLayout.setOnClickListener(this::onClassServiceClick);
        binding.readInclude.secondLayout.setOnClickListener(this::onCampClick);
        binding.readInclude.thirdLayout.setOnClickListener(this::onGroupQaClick);
    }

    /**
     * Navigates to the topic page with the data for MC single selection questions.
     */
    private void onMcSingleClick(View v) {
        openTopic("r_mcs", "MC Single Answer (Reading)", R.drawable.ic_mcs_svg);
    }

    /**
     * Navigates to the topic page with the data for MC multiple selection questions.
     */
    private void onMcMultipleClick(View v) {
        openTopic("r_mcm", "MC Multiple Answers (Reading)", R.drawable.ic_mcm_svg);
    }

    /**
     * Navigates to the topic page with the data for Reorder questions.
     */
    private void onReorderClick(View v) {
        openTopic("ro", "Re-order Paragraphs", R.drawable.ic_ro_svg);
    }

    /**
     * Navigates to the topic page with the data for FIB Drag questions.
     */
    private void onFibDragClick(View v) {
        openTopic("fib_rd", "Fill in the Blanks (Drag and Drop)", R.drawable.ic_fib_r_svg);
    }

    /**
     * Navigates to the topic page with the data for FIB Dropdown questions.
     */
    private void onFibDropdownClick(View v) {
        openTopic("fib_wr", "Fill in the Blanks (Dropdown)", R.drawable.ic_fib_svg);
    }

    /**
     * Navigates to the class service page.
     */
    private void onClassServiceClick(View v) {
        // Each link button logs its own event id first; the link opens only when the host is
        // PracticeMainActivity, otherwise the tap only logs.
        EventTracker.track(context, "1002385");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.app.example/blog/mobile/practice_question_class_service_app");
        }
    }

    /**
     * Navigates to the camp service page.
     */
    private void onCampClick(View v) {
        EventTracker.track(context, "1002387");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.app.example/blog/mobile/training_camp_service_app");
        }
    }

    /**
     * Navigates to the group qa page.
     */
    private void onGroupQaClick(View v) {
        EventTracker.track(context, "1002389");
        if (context instanceof PracticeMainActivity) {
            ((PracticeMainActivity) context).openLink("https://www.app.example/blog/mobile/group_qa_service_app");
        }
    }

    /**
     * Navigates to the topic page with the given type of questions and all the passed in info.
     *
     * @param topicKey The key associated with the type of topic to show on the next page that the user
     *                 selected
     * @param title The title associated with this topic of questions
     * @param imageResId The literal resource id for the image representing this question type
     */
    private void openTopic(String topicKey, String title, int imageResId) {
        // Users who are not logged in go to the login page, and no topic page opens.
        if (SPUtils.getUserInfo(context) == null) {
            AppRouter.toLogin(context, null);
            return;
        }

        // Replaces the inherited bundle field on every tap, so no keys carry over from an earlier
        // topic.
        bundle = new Bundle();
        // Key names, including IMGE_TYPE as spelled, must match what the topic page reads.
        bundle.putSerializable("TOPIC_TYPE", topicKey);
        bundle.putSerializable("TOPIC_TITLE", title);
        bundle.putSerializable("LEARN_TYPE",
                "type_read");
        bundle.putSerializable("IMGE_TYPE", imageResId);
        // Sends the recording flag as it is at the moment of the tap.
        bundle.putSerializable("SHOW_MACHINE", ApeApplication.isRecording);
        AppRouter.toTopic(context, bundle);
    }

    @Override
    public void showPracticeData(PracticeEntity progressData) {
        // Each type updates only when present; a missing type keeps its previous text. The format
        // string gets practiced count first and total second, e.g. 12 then 40.
        if (progressData == null) {
            return;
        }
        if (progressData.getR_mcs() != null) {
            binding.textView5.setText(String.format(getString(R.string.tv_topic_finished),
                    progressData.getR_mcs().getTotal_practiced_count(),
                    progressData.getR_mcs().getTotal_count()));
        }
        if (progressData.getR_mcm() != null) {
            binding.textView4.setText(String.format(getString(R.string.tv_topic_finished),
                    progressData.getR_mcm().getTotal_practiced_count(),
                    progressData.getR_mcm().getTotal_count()));
        }
        if (progressData.getRo() != null) {
            binding.textView6.setText(String.format(getString(R.string.tv_topic_finished),
                    progressData.getRo().getTotal_practiced_count(),
                    progressData.getRo().getTotal_count()));
        }
        if (progressData.getFib_rd() != null) {
            binding.textView3.setText(String.format(getString(R.string.tv_topic_finished),
                    progressData.getFib_rd().getTotal_practiced_count(),
                    progressData.getFib_rd().getTotal_count()));
        }
        if (progressData.getFib_wr() != null) {
            binding.textView2.setText(String.format(getString(R.string.tv_topic_finished),
                    progressData.getFib_wr().getTotal_practiced_count(),
                    progressData.getFib_wr().getTotal_count()));
        }
    }
}
