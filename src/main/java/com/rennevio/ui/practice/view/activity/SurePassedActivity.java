/*
 * A form where the user records a test date, an optional note and the exam variant ("pte_a" or
 * "pte_core") for one question, then submits them. onCreate reads the page type, exam id and
 * dialog tag from the intent. initViews then preselects the exam type from the stored user config,
 * locks the option that does not fit the page type, and restores or asks for the date.
 * onSubmitClick checks the input and sends it through ExamCommentPresenter. onCommentSubmitted
 * either posts a PassExamEntity and closes, or, if the exam type changed, asks
 * ProfileUpdatePresenter to update "exam_type"; onRefresh then saves the new type and returns to
 * HomeActivity.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.databinding.SurePassActivityBinding;
import com.rennevio.ui.application.ApeApplication;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.home.entity.ExamEvent;
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter;
import com.rennevio.ui.home.view.activity.HomeActivity;
import com.rennevio.ui.practice.entity.CommentSucc;
import com.rennevio.ui.practice.entity.PassExamEntity;
import com.rennevio.ui.practice.presenter.ExamCommentPresenter;
import com.branelix.base.UserInfo;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;
import com.branelix.util.date.DateTimePickerUtil;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import analytics.EventTracker;
import contract.ExamCommentView;
import app.view.RefreshView;

public class SurePassedActivity extends BaseActivity implements ExamCommentView, RefreshView {
    public static final String PAGE_TYPE_EXTRA = "PAGE_TYPE";
    public static final String SHOW_DIALOG_EXTRA = "SHOW_DIALOG";
    public static final String EXAM_ID_EXTRA = "EXAM_ID";
    public static final int DEFAULT_DURATION = 120;

    private String pageType;
    private int examId;
    private String showDialog;
    /**
     * Time of the last accepted submit tap; taps within one second of it are ignored.
     */
    private long lastClickTime;
    /**
     * Set in initViews when the user's exam text is "required"; submitting then also needs a
     * non-blank note.
     */
    private boolean infoRequired;
    /**
     * Picked date in DateUtils.FORMAT_SHORT form, sent with the comment; null until a date is
     * picked or restored.
     */
    private String selectedDate;
    public String originalExamType;
    /**
     * Current choice, "pte_a" or "pte_core", set in initViews and changed by the radio listeners.
     */
    public String examType;
    private ProfileUpdatePresenter examTypePresenter;
    private String pendingText;
    private SurePassActivityBinding binding;
    private ExamCommentPresenter submitPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If an extra is missing, pageType and showDialog are null and examId is -1.
        pageType = getIntent().getStringExtra(PAGE_TYPE_EXTRA);
        examId = getIntent().getIntExtra(EXAM_ID_EXTRA, -1);
        showDialog = getIntent().getStringExtra(SHOW_DIALOG_EXTRA);
        binding = SurePassActivityBinding.inflate(getLayoutInflater());
        submitPresenter = new ExamCommentPresenter(context, this);
        examTypePresenter = new ProfileUpdatePresenter(context, this);
        setContentView(binding.getRoot());
        // initViews runs before bindListeners, so its setChecked calls trigger no listener; it
        // sets examType directly instead.
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        binding.textTitle.setOnClickListener(this::onDateFieldClick);
        binding.headerInclude.imageLeft.setOnClickListener(this::onBackClick);
        // buttonConfirm only closes the screen, while buttonCancel submits.
        binding.buttonConfirm.setOnClickListener(this::onCloseClick);
        binding.buttonCancel.setOnClickListener(this::onSubmitClick);
        // Each listener reacts only to its own option becoming checked; unchecking changes
        // nothing, so examType follows the last checked option.
        binding.radioOption1.setOnCheckedChangeListener(this::onPteAChecked);
        binding.radioOption2.setOnCheckedChangeListener(this::onPteCoreChecked);
    }

    private void onDateFieldClick(View view) {
        showDatePicker();
    }

    private void onBackClick(View view) {
        appManager.finishActivity(SurePassedActivity.this);
    }

    private void onCloseClick(View view) {
        appManager.finishActivity(SurePassedActivity.this);
    }

    private void onSubmitClick(View view) {
        // lastClickTime is updated before validation, so a tap that fails validation still blocks
        // a second tap for one second.
        if (System.currentTimeMillis() - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        EventTracker.onEvent(context, "1002042");
        // The date text must be non-blank; the note is checked only when infoRequired is set.
        if (TextUtils.isEmpty(binding.textTitle.getText().toString().trim())) {
            toastUtils.shortToast(getString(R.string.tv_input_your_info_of_date));
            return;
        }
        if (infoRequired && TextUtils.isEmpty(binding.editPassword.getText().toString().trim())) {
            toastUtils.shortToast(getString(R.string.tv_plz_input_more_information));
            return;
        }
        // Caches the shown date and the short date in static fields, so initViews on a later visit
        // restores them instead of opening the picker.
        ApeApplication.language = binding.textTitle.getText().toString();
        ApeApplication.versionName = selectedDate;
        // If the extra was missing, examId is sent as "-1".
        submitPresenter.submitExamComment(pageType, examId + "", binding.editPassword.getText().toString().trim(), selectedDate, 0, examType);
    }

    private void onPteAChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            examType = "pte_a";
        }
    }

    private void onPteCoreChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            examType = "pte_core";
        }
    }

    private void showDatePicker() {
        // With no date shown, these defaults go to the picker unchanged.
        int year = 0;
        int month = -1;
        int day = 0;
        if (!TextUtils.isEmpty(binding.textTitle.getText().toString())) {
            // Expects the shown text to be year/month/day split by '/'; the month becomes
            // zero-based, so a shown month of 3 is passed as 2.
            String[] dateSegments = binding.textTitle.getText().toString().split("/");
            year = Integer.parseInt(dateSegments[0].trim());
            month = Integer.parseInt(dateSegments[1].trim()) - 1;
            day = Integer.parseInt(dateSegments[2].trim());
        }
        DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day, new DateTimePickerUtil.OnClickLinster() {
            @Override
            public void onClick(String time) {
                if (!TextUtils.isEmpty(time)) {
                    // The picked value is parsed with a midnight time and formatted twice: the
                    // long form for display and the short form kept in selectedDate for
                    // submission.
                    binding.textTitle.setText(DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp(time + " 00:00:00"), DateUtils.FORMAT_LONG_YYYY_MM__DD));
                    selectedDate = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp(time + " 00:00:00"), DateUtils.FORMAT_SHORT);
                }
            }
        });
    }


    private void initViews() {
        applyTopInset(binding.headerInclude.getRoot());
        binding.headerInclude.textLeft.setText(R.string.tv_sure_pass_title);
        binding.textHint.setText(Html.fromHtml(context.getString(R.string.tv_date_of_test_may)));
        binding.textAction.setText(Html.fromHtml(context.getString(R.string.tv_type_of_test_may)));
        // In English mode the exam-type prompt, radio group and label are hidden, and the date
        // hint's top margin is set to zero; examType still takes the value chosen below.
        if (isEnglish) {
            binding.textAction.setVisibility(View.GONE);
            binding.radioGroup.setVisibility(View.GONE);
            binding.textLabel.setVisibility(View.GONE);
            binding.textTitle.setHint("");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.textHint.getLayoutParams();
            layoutParams.topMargin = 0;
            binding.textHint.setLayoutParams(layoutParams);
        }
        // A "required" exam text makes the note mandatory and shows the wording for a required
        // note.
        if (userInfo != null && userInfo.getExam() != null && "required".equals(userInfo.getExam().getText())) {
            infoRequired = true;
            binding.textNote.setText(Html.fromHtml(context.getString(R.string.tv_rethink_of_test_required)));
        } else {
            infoRequired = false;
            binding.textNote.setText(context.getString(R.string.tv_rethink_of_test));
        }
        // Any other exam type, or no config, falls back to "pte_a". originalExamType keeps the
        // starting value so onCommentSubmitted can detect a change.
        if (userInfo != null && userInfo.getConfig() != null && "pte_core".equals(userInfo.getConfig().getExam_type())) {
            examType = "pte_core";
            originalExamType = "pte_core";
            binding.radioOption2.setChecked(true);
            binding.radioOption1.setChecked(false);
            // For these page types the PTE A option is disabled and drawn greyed, so the choice
            // stays on pte_core.
            if ("respond_situations".equals(pageType)||"core_swts".equals(pageType)||
                    "write_emails".equals(pageType)||"core_ssts".equals(pageType)) {
                binding.radioOption1.setEnabled(false);
                binding.radioOption1.setButtonDrawable(R.drawable.ic_check_unenable);
                binding.radioOption1.setTextColor(context.getColor(R.color.color_gray_11_nodark));
            }
        } else {
            examType = "pte_a";
            originalExamType = "pte_a";
            binding.radioOption2.setChecked(false);
            binding.radioOption1.setChecked(true);
            // For these page types the PTE Core option is disabled and greyed, so the choice stays
            // on pte_a.
            if ("ptea_respond_situations".equals(pageType)||"summarize_group_discussions".equals(pageType)||
                    "retell_lectures".equals(pageType)||"swts".equals(pageType)||
                    "essays".equals(pageType)||"ssts".equals(pageType)||
                    "l_hcs".equals(pageType)) {
                binding.radioOption2.setEnabled(false);
                binding.radioOption2.setButtonDrawable(R.drawable.ic_check_unenable);
                binding.radioOption2.setTextColor(context.getColor(R.color.color_gray_11_nodark));
            }
        }
        // With no cached short date the picker opens straight away; otherwise the last submitted
        // date text and value are restored.
        if (TextUtils.isEmpty(ApeApplication.versionName)) {
            showDatePicker();
        } else {
            binding.textTitle.setText(ApeApplication.language);
            selectedDate = ApeApplication.versionName;
        }
    }


    @Override
    public void onCommentSubmitted(CommentSucc succ) {
        toastUtils.shortToast(getString(R.string.tv_submit_successed));
        // If the user switched exam type, only the profile update is sent here: no PassExamEntity
        // is posted and the screen stays open until onRefresh.
        if (!TextUtils.isEmpty(originalExamType) && !TextUtils.isEmpty(examType) && !originalExamType.equals(examType)) {
            examTypePresenter.updateField("exam_type", examType);
            return;
        }
        // Posts success with the new exam count, the comment id and the showDialog tag from the
        // intent; TestRecordActivity reloads its list when it receives a passed event.
        RxBus.getDefault().post(new PassExamEntity(true, succ.getExam_count(), succ.getId(), showDialog));
        appManager.finishActivity(SurePassedActivity.this);
    }


    @Override
    public void onCommentDeleted() {

    }


    @Override
    public void onRefresh() {
        // Writes the new exam type into the cached user info, creating a Config if there is none,
        // then saves the whole object as JSON under "user_key" via SPUtils.
        if (userInfo != null) {
            if (userInfo.getConfig() != null) {
                userInfo.getConfig().setExam_type(examType);
            } else {
                UserInfo.Config config = new UserInfo().new Config();
                config.setExam_type(examType);
                userInfo.setConfig(config);
            }
            Map<String, String> fileMap = new HashMap<>();
            fileMap.put("user_key", new Gson().toJson(userInfo));
            SPUtils.saveDatas(Utils.context, "user_file", 0, fileMap);
        }
        // Announces the type as "PTEA" or "PTE Core" and closes every activity except
        // HomeActivity.
        RxBus.getDefault().post(new ExamEvent(true, "pte_a".equals(examType) ? "PTEA" : "PTE Core"));
        appManager.finishAllOtherActivity(HomeActivity.class);
    }

}
