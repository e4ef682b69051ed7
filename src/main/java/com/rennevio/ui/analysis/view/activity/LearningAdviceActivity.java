/*
 * Shows a score analysis screen in one of two layouts, chosen by the PAGE_TYPE extra. The advice
 * page loads the latest score; the grade page loads the score detail for the GRADE_ID extra.
 * applyPageType styles the views and starts the matching presenter request. The presenter answers
 * through showScore, which sets the check icons, texts and suggestion list and decides whether the
 * VIP card or the share controls appear. An RxBus subscription reloads the score detail when an
 * AccEvent arrives, and the remaining handlers open the VIP center, a share popup, or web pages
 * for a blog article and for asking a teacher.
 */
package com.rennevio.ui.analysis.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rennevio.R;
import com.rennevio.databinding.LearnAdviceBinding;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.analysis.adapter.AnalysisAdviceAdapter;
import com.rennevio.ui.analysis.entity.AccEvent;
import com.rennevio.ui.analysis.entity.AnalysisScoreMainEntity;
import com.rennevio.ui.analysis.presenter.ScorePresenter;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.learning.entity.LearnItem;
import com.rennevio.utils.DensityUtils;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.weight.pupwindow.GradeSharePopupWindow;
import com.branelix.api.ApiEndpoints;
import com.branelix.rxbus.RxBus;
import com.branelix.util.Utils;

import analytics.EventTracker;
import view.ScoreView;
import rx.functions.Action1;
import analytics.EventReporter;

/**
 * 系统推荐 目标分数 成绩单 公共页面
 */
public class LearningAdviceActivity extends BaseActivity implements ScoreView {
    public static final String PAGE_TYPE_KEY = "PAGE_TYPE";
    public static final String TYPE_ADVICE = "TYPE_ADVICE";
    public static final String TYPE_GRADE = "TYPE_GRADE";
    public static final String GRADE_ID_KEY = "GRADE_ID";
    private LearnAdviceBinding binding;
    private ScorePresenter presenter;
    private AnalysisAdviceAdapter adapter;
    /**
     * Read once from the intent. showScore switches on it again to pick the icon variant.
     */
    private String pageType;
    private long gradeId;
    private boolean shareEnabled = false;
    /**
     * Built on the first share and reused afterwards.
     */
    private GradeSharePopupWindow gradeSharePopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LearnAdviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        bindClickListeners();
    }

    private void initViews() {
        applyBottomInset(binding.relativeFirst);
        applyBottomInset(binding.layoutSecond);
        applyBottomInset(binding.cardSecond);
        Intent intent = getIntent();
        pageType = intent.getStringExtra(PAGE_TYPE_KEY);
        // A missing extra gives -1, which is passed unchanged to loadScoreDetail and into the
        // share link.
        gradeId = intent.getLongExtra(GRADE_ID_KEY, -1);
        // The presenter must exist before applyPageType runs, because each branch there starts a
        // request on it.
        presenter = new ScorePresenter(context, this);
        // A missing type, or a value matching neither case, leaves the default layout and starts
        // no request.
        if (pageType != null) {
            applyPageType(pageType);
        }

        binding.scrollList.setLayoutManager(new LinearLayoutManager(context));
        subscribeAccEvents();
    }

    private void bindClickListeners() {
        binding.includedCard.backButton.setOnClickListener(this::onCloseClick);
        binding.cardSecond.setOnClickListener(this::onVipEnterClick);
        // The header share button and layoutThird both lead to the same share action.
        binding.includedCard.shareButton.setOnClickListener(this::onShareButtonClick);
        binding.layoutThird.setOnClickListener(this::onShareIconClick);
        binding.layoutFirst.setOnClickListener(this::onBlogButtonClick);
        binding.textFourth.setOnClickListener(this::onAskTeacherClick);
    }

    private void onShareButtonClick(View view) {
        shareGrade();
    }

    private void onShareIconClick(View view) {
        shareGrade();
    }

    private void onCloseClick(View view) {
        appManager.finishActivity(this);
    }

    private void onBlogButtonClick(View view) {
        openScoreBlog();
    }

    private void onAskTeacherClick(View view) {
        openAskTeacher();
    }

    private void shareGrade() {
        // shareEnabled turns true only in showScore on the grade page when the VIP card is
        // hidden. Taps before the data arrives do nothing.
        if (shareEnabled) {
            // The tracked event id differs by UI language.
            EventTracker.track(context, isEnglish ? "1002242" : "1002241");
            // 分享
            if (userInfo != null) {
                // Fills the four placeholders in order: site base for the language, language
                // segment, user uuid and grade id. For example, English with gradeId 17 ends in
                // /en/practice/transcript_share?uuid=<uuid>&id=17. Nothing is shared while
                // userInfo is null.
                String shareUrl = String.format("%1$s%2$s/practice/transcript_share?uuid=%3$s&id=%4$s",
                        ApiEndpoints.getWwwUrl(isEnglish), isEnglish ? "en" : "zh-CN", userInfo.getUuid(), gradeId);
                showSharePopup(shareUrl);
            }
        }
    }

    private void showSharePopup(String shareUrl) {
        // The popup is created with the URL from the first call and reused, so later calls show
        // that same URL.
        if (gradeSharePopup == null) {
            gradeSharePopup = new GradeSharePopupWindow(context, 2, shareUrl);
        }
        // The popup is anchored to the header title view.
        gradeSharePopup.showPopup(binding.includedCard.tvTitle);
    }

    private void onVipEnterClick(View view) {
        // The VIP entry is reported with its source labels before the VIP center opens.
        EventReporter.reportEvent(context, "vip.enter", "not_vip", "ai_score_report_analysis");
        AppNavigator.openVipCenter(context);
    }


    /**
     * Both branches restyle the same views. Only one of them runs per screen, since pageType is
     * read once.
     */
    private void applyPageType(String pageType) {
        switch (pageType) {
            case TYPE_ADVICE: {
                binding.cardFirst.setCardElevation(8.0F);
                binding.includedCard.tvTitle.setText(getString(R.string.tv_ai_learn_advice));
                binding.includedCard.titleBar.setBackgroundResource(R.color.color_white);
                applyStatusBarPadding(binding.includedCard.titleBar, true);
                binding.includedCard.ivBack.setImageResource(R.drawable.ic_back_black);
                binding.relativeSecond.setBackgroundResource(R.drawable.bg_score_gray_24);
                binding.relativeThird.setBackgroundResource(R.drawable.bg_score_gray_24);
                binding.imageThird.setImageResource(R.drawable.ic_goal_show);
                binding.imageFifth.setImageResource(R.drawable.ic_grade_show);
                binding.layoutThird.setVisibility(View.GONE);
                // When the UI is not English, user info is loaded and the user has no student
                // profile, layoutFirst and layoutSecond are shown and relativeFirst is hidden.
                // Otherwise relativeFirst is shown and layoutSecond is hidden.
                if (!isEnglish && userInfo != null && userInfo.getStudent_profile() == null) {
                    // 只有中文才显示
                    binding.layoutFirst.setVisibility(View.VISIBLE);
                    binding.relativeFirst.setVisibility(View.GONE);
                    binding.layoutSecond.setVisibility(View.VISIBLE);
                } else {
                    binding.relativeFirst.setVisibility(View.VISIBLE);
                    binding.layoutSecond.setVisibility(View.GONE);
                }
                binding.textFourth.setTextSize(12.0F);
                binding.textFourth.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.bg_wechat, 0);
                // The 24 dp left padding is converted to pixels for the screen density. The 6
                // passed for drawable padding is taken as raw pixels.
                binding.textFourth.setPadding(DensityUtils.dp2px(context, 24),
                        0, 0, 0);
                binding.textFourth.setCompoundDrawablePadding(6);
                binding.textFourth.setText(R.string.tv_learn_more_analysis);
                // The advice page asks for the latest score and does not use gradeId.
                presenter.loadLatestScore();
            }
            break;
            case TYPE_GRADE: {
                binding.cardFirst.setCardElevation(0.0F);
                binding.includedCard.tvTitle.setTextColor(
                        getResources().getColor(R.color.color_white_nodark));
                binding.includedCard.tvTitle.setText(getString(R.string.tv_ai_grade_analysis));
                binding.includedCard.titleBar.setBackgroundResource(R.color.color_blue_2);
                applyStatusBarPaddingDefault(binding.includedCard.titleBar);
                binding.includedCard.ivBack.setImageResource(R.drawable.ic_back_white);
                binding.relativeSecond.setBackgroundResource(R.drawable.bg_grade_gray_24);
                binding.relativeThird.setBackgroundResource(R.drawable.bg_grade_gray_24);
                binding.imageThird.setImageResource(R.drawable.ic_ai_goal_setting);
                binding.imageFifth.setImageResource(R.drawable.ic_grade_show_s);
                binding.textFourth.setText(R.string.tv_learn_more_analysis_about_grade);
                binding.relativeFirst.setVisibility(View.GONE);
                // The grade page always shows layoutSecond. layoutFirst follows the same language
                // and profile rule as the advice page.
                binding.layoutSecond.setVisibility(View.VISIBLE);
                if (!isEnglish && userInfo != null && userInfo.getStudent_profile() == null) {
                    //中文
                    binding.layoutFirst.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutFirst.setVisibility(View.GONE);
                    // Without the blog entry, layoutThird gets a 16 dp end margin. The cast
                    // requires its parent to be a LinearLayout.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutThird.getLayoutParams();
                    params.setMarginEnd(DensityUtils.dp2px(context, 16));
                    binding.layoutThird.setLayoutParams(params);
                }
                // Loads the detail for the passed grade, then records a page-view event that
                // differs by language.
                presenter.loadScoreDetail(gradeId);
                EventTracker.track(context, isEnglish ? "1002246" : "1002245");
            }
            break;
        }
    }

    private void subscribeAccEvents() {
        // Stored in the base class's subscription field. Any non-null AccEvent triggers
        // loadScoreDetail(gradeId) whatever the page type; the event's content is not read.
        subscription = RxBus.getDefault().toObservable(AccEvent.class).subscribe(new Action1<AccEvent>() {
            @Override
            public void call(AccEvent accEvent) {
                if (accEvent != null) {
                    presenter.loadScoreDetail(gradeId);
                }
            }
        });
    }

    @Override
    public void showScore(AnalysisScoreMainEntity analysisScoreMainEntity) {
        if (analysisScoreMainEntity != null) {
            // Only the checked icon differs between page types: it is blue on the grade page.
            switch (pageType) {
                case TYPE_ADVICE: {
                    binding.imageFourth.setImageResource(analysisScoreMainEntity.isGoal_enable()
                            ?
                            R.drawable.ic_selected : R.drawable.ic_unselected);
                    binding.imageSixth.setImageResource(analysisScoreMainEntity.isScore_enable()
                            ?
                            R.drawable.ic_selected : R.drawable.ic_unselected);
                }
                break;
                case TYPE_GRADE: {
                    binding.imageFourth.setImageResource(analysisScoreMainEntity.isGoal_enable()
                            ?
                            R.drawable.ic_selected_blue : R.drawable.ic_unselected);
                    binding.imageSixth.setImageResource(analysisScoreMainEntity.isScore_enable()
                            ?
                            R.drawable.ic_selected_blue : R.drawable.ic_unselected);
                }
                break;
            }
            // The VIP card shows only when a report exists, its exam type is formal, its version
            // is v2 and the user is not a VIP. For example, a formal v2 report for a VIP user
            // falls to the else branch, which hides the card and, on the grade page, enables
            // sharing.
            if (analysisScoreMainEntity.getScore_report() != null
                    && "formal".equals(analysisScoreMainEntity.getScore_report().getExam_type())
                    && "v2".equals(analysisScoreMainEntity.getScore_report().getReport_version())
                    && !analysisScoreMainEntity.isIs_vip()) {
                binding.imageSecond.setVisibility(View.VISIBLE);
                binding.cardSecond.setVisibility(View.VISIBLE);
            } else {
                binding.imageSecond.setVisibility(View.GONE);
                binding.cardSecond.setVisibility(View.GONE);
                if (TYPE_GRADE.equals(pageType)) {
                    shareEnabled = true;
                    binding.textEighth.setVisibility(View.VISIBLE);
                    // The share icon gets its white image here, to match the blue title bar set in
                    // applyPageType.
                    binding.includedCard.ivShare.setVisibility(View.VISIBLE);
                    binding.includedCard.ivShare.setImageResource(R.drawable.ic_grade_share_white);
                }
            }
            binding.textFifth.setText(analysisScoreMainEntity.getGoal_text());
            binding.textSixth.setText(analysisScoreMainEntity.getScore_text());
            // A new adapter replaces the list only when suggestions are present. An empty or null
            // list leaves any earlier adapter in place.
            if (analysisScoreMainEntity.getSuggestions() != null &&
                    analysisScoreMainEntity.getSuggestions().size() > 0) {
                adapter = new AnalysisAdviceAdapter(context, analysisScoreMainEntity.getSuggestions());
                binding.scrollList.setAdapter(adapter);
            }
        }
    }

    private void openAskTeacher() {
        // The choice follows the stored app locale, not isEnglish. Only a locale equal to "en"
        // selects the English page; a null, empty or any other locale selects the Chinese one.
        boolean zh;
        if (!TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context))
                &&
                AppLanguageUtils.getLocale(Utils.context).equals("en")) {
            zh = false;
        } else {
            zh = true;
        }
        // A new bundle is built on every call.
        Bundle bundle = new Bundle();
        bundle.putSerializable("web_title", getString(R.string.tv_ask_teacher));
        if (zh) {
            bundle.putSerializable("web_url", "https://www.language-school.example/blog/mobile/score_report_analysis_consult");
        } else {
            bundle.putSerializable("web_url", "https://www.language-school.example/blog/mobile/score_report_analysis_consult_en");
        }
        AppNavigator.openWebPage(context, bundle);
    }

    private void openScoreBlog() {
        EventTracker.track(context, "1002375");
        Bundle bundle = new Bundle();
        // The article address is wrapped in a LearnItem of type blog and passed under WEB_INFO,
        // the key this bundle uses for openLearnWeb.
        LearnItem item = new LearnItem("https://www.study-portal.example/blog/mobile/score_analysis_service_app", "blog", -1);
        bundle.putSerializable("WEB_INFO", item);
        AppNavigator.openLearnWeb(context, bundle);
    }
}
