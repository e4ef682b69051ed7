package com.rennevio.ui;

import com.rennevio.ui.mock.view.activity.MockScoreDetailActivity;
import com.rennevio.ui.mock.view.activity.MockScoreActivity;
import com.rennevio.ui.practice.view.activity.SurePassedActivity;
import com.rennevio.ui.practice.view.activity.TestRecordActivity;
import com.rennevio.ui.course.view.activity.HomeWorkDetailActivity;
import com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity;
import com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity;
import com.rennevio.ui.team.view.activity.TeamMainActivity;
import com.rennevio.ui.team.view.activity.TeamCommunityActivity;
import com.rennevio.ui.pay.view.activity.VipListActivityV2;
import com.rennevio.ui.practice.view.activity.FrameWorkEditActivity;
import com.rennevio.ui.looper.view.activity.LoopListActivity;
import com.rennevio.ui.login.view.activity.ClearAccountActivity;
import com.rennevio.ui.course.view.activity.MyCourseRecordListActivity_;
import com.rennevio.ui.practice.view.activity.FrameWorkMineActivity;
import com.rennevio.ui.team.view.activity.TeamChatDetailActivity;
import com.rennevio.ui.word.view.activity.WordMainActivity;
import com.rennevio.ui.looper.view.activity.LoopRAImproveActivity;
import com.rennevio.ui.analysis.view.activity.LearningAddGradeActivity;
import com.rennevio.ui.looper.view.activity.LoopAnswerActivity;
import com.rennevio.ui.mock.view.activity.MockCategoryActivity;
import com.rennevio.ui.analysis.view.activity.LearningAdviceActivity;
import com.rennevio.ui.looper.view.activity.LoopStepActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity;
import com.rennevio.ui.course.view.activity.HomeWorkCommentActivity;
import com.rennevio.ui.home.view.activity.ProblemActivity;
import com.rennevio.ui.login.view.activity.NullActivity;
import com.rennevio.ui.community.view.activity.ScoreFeedBackActivity;
import com.rennevio.ui.practice.view.activity.Mp3PlayActivity;
import com.rennevio.ui.practice.view.activity.AskTeacherActivity;
import com.rennevio.ui.home.view.activity.TimeZoneListActivity;
import com.rennevio.ui.team.view.activity.TeamDetailActivity;
import com.rennevio.ui.message.view.activity.MessageDetailActivity;
import com.rennevio.ui.mock.view.activity.MockListActivity;
import com.rennevio.ui.follow.view.activity.FollowMineActivity;
import com.rennevio.ui.team.view.activity.TeamChartActivity;
import com.rennevio.ui.team.view.activity.TeamSettingActivity;
import com.rennevio.ui.home.view.activity.BlackModeActivity;
import com.rennevio.ui.pay.view.activity.VipGiftActivity;
import com.rennevio.ui.course.view.activity.HomeWorkVoiceEnrollActivity;
import com.rennevio.ui.follow.view.activity.FollowReadMainActivity;
import com.rennevio.ui.mock.view.activity.MockDetailListActivity;
import com.rennevio.ui.mock.view.activity.MockTestActivity;
import com.rennevio.ui.login.view.activity.RegisterActivity;
import com.rennevio.ui.course.view.activity.SassSelectClassActivity;
import com.rennevio.ui.learning.view.activity.LearningMainActivity;
import com.rennevio.ui.practice.view.activity.QuestionFeedBackActivity;
import com.rennevio.ui.word.view.activity.WordDetailActivity;
import com.rennevio.ui.word.view.activity.WordCheckActivity;
import com.rennevio.ui.course.view.activity.MyCourseListActivity;
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity;
import com.rennevio.ui.looper.view.activity.LoopTestActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;
import com.rennevio.ui.practice.entity.QuestionIntentParam;
import com.rennevio.ui.analysis.view.activity.LearningGradePluginActivity;
import com.rennevio.ui.looper.view.activity.LoopAnalysisActivity;
import com.rennevio.ui.course.view.activity.HomeWorkListActivity;
import com.rennevio.ui.follow.view.activity.FollowMainActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkCreateActivity;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.learning.view.activity.LearnWebActivity;
import com.rennevio.ui.looper.view.activity.LoopDIImproveActivity;
import com.rennevio.ui.practice.view.activity.MachineActivity;
import com.rennevio.ui.team.view.activity.TeamSearchActivity;
import com.rennevio.ui.pay.view.activity.VipPrivilegeActivity;
import com.rennevio.ui.course.view.activity.SassSelectHomeWorkActivity;
import com.rennevio.ui.analysis.view.activity.LearningHistoryActivity;
import com.rennevio.ui.login.view.activity.EmailBindActivity;
import com.rennevio.ui.community.view.activity.ReportActivity;
import com.rennevio.ui.course.view.activity.SassIntroductionActivity;
import com.rennevio.ui.looper.view.activity.LoopAnswerDetailActivity;
import com.rennevio.ui.login.view.activity.ClearAccountVerifyActivity;
import com.rennevio.ui.home.view.activity.ChangeInfoActivity;
import com.rennevio.ui.looper.view.activity.LoopInputMainActivity;
import com.rennevio.ui.practice.view.activity.MachinedSearchActivity;
import com.rennevio.ui.course.view.activity.MyCourseListV2Activity;
import com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity;
import com.rennevio.ui.practice.view.activity.MachineDownLoadActivity;
import com.rennevio.ui.analysis.view.activity.LinkMockListActivity;
import com.rennevio.ui.looper.view.activity.StreamListActivity;
import com.rennevio.ui.analysis.view.activity.LearningAddressActivity;
import com.rennevio.ui.practice.view.activity.CommunityListActivity;
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity;
import com.rennevio.ui.analysis.view.activity.AbilityDetailActivity;
import com.rennevio.ui.team.view.activity.TeamCreatActivity;
import com.rennevio.ui.practice.view.activity.ImageLookActivity;
import com.rennevio.ui.team.view.activity.TeamRecommendActivity;
import com.rennevio.ui.practice.view.activity.Mp3MainActivity;
import com.rennevio.ui.word.view.activity.MyWordListActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.course.view.activity.MyCourseDetailActivity;
import com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity;
import com.rennevio.ui.course.view.activity.CourseListActivity;
import com.rennevio.ui.login.view.activity.PhoneVerificaActivity;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.practice.view.activity.Mp3ListActivity;
import com.rennevio.ui.looper.view.activity.LoopDetailActivity;
import com.rennevio.ui.course.view.activity.SassMainActivity;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.rennevio.ui.pay.view.activity.VipShareActivity;
import com.rennevio.ui.looper.view.activity.LoopPracticeActivity;
import com.rennevio.ui.follow.view.activity.RAExampleActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkChoiceActivity;
import com.rennevio.ui.login.view.activity.LoginActivity;
import com.rennevio.ui.looper.view.activity.LoopImproveActivity;
import com.rennevio.ui.analysis.view.activity.LearningGradeNewActivity;
import com.rennevio.ui.word.view.activity.WordListenActivity;
import com.rennevio.ui.looper.view.activity.LoopTestMainActivity;
import com.rennevio.ui.home.ImageBrowseActivtiy;
import com.rennevio.ui.course.view.activity.MyCourseSearchActivity;
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity;
import com.rennevio.ui.community.view.activity.CommunityDetailActivity;
import com.rennevio.ui.word.view.activity.WordNoteBookActivity;
import com.rennevio.ui.login.view.activity.PhoneCountryActivity;
import com.rennevio.ui.home.view.activity.UserInfoActivity;
import com.rennevio.ui.practice.view.activity.PracticeMainActivity;
import com.rennevio.ui.team.view.activity.TeamMemberInfoActivity;
import com.rennevio.ui.practice.view.activity.FrameWorkExampleActivity;
import com.rennevio.ui.pay.view.activity.OrderListActivity;
import com.rennevio.ui.looper.view.activity.LoopStartActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts the app's screens: each method opens the screen that reads the extras its callers put in
 * the bundle.
 */
public final class AppNavigator {

    private AppNavigator() {
    }

    /** Starts {@code target} with the caller's extras; outside an activity it opens a new task. */
    public static void start(Context context, Class<?> target, Bundle bundle) {
        context.startActivity(intent(context, target, bundle));
    }

    /**
     * Starts {@code target} for a result that comes back to the calling activity's
     * onActivityResult.
     */
    public static void startForResult(Context context, Class<?> target, Bundle bundle, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent(context, target, bundle), requestCode);
        } else {
            start(context, target, bundle);
        }
    }

    /** Starts {@code target} through the caller's registered result launcher. */
    public static void launch(Context context, Class<?> target, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        if (launcher != null) {
            launcher.launch(intent(context, target, bundle));
        } else {
            start(context, target, bundle);
        }
    }

    static Intent intent(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * A page whose caller put a {@code WEB_INFO} item opens in LearnWebActivity; a {@code web_url}
     * opens in WebActivity.
     */
    static void routeWeb(Context context, Bundle bundle) {
        start(context, has(bundle, "WEB_INFO") ? LearnWebActivity.class : WebActivity.class, bundle);
    }

    /**
     * The question its caller names by {@code TOPIC_TYPE} and {@code TOPIC_NUM} opens on the answer
     * screen, which reads it as its {@code INTENT_PARAM}.
     */
    static void routeTopic(Context context, Bundle bundle) {
        Bundle topic = new Bundle();
        topic.putSerializable(QuestionDetailActivity.INTENT_PARAM, new QuestionIntentParam(null, bundle.getString("TOPIC_TYPE"),
                "all", null, "updated_at", null, bundle.getInt("TOPIC_NUM"), 0, null));
        start(context, QuestionDetailActivity_.class, topic);
    }

    /** A PDF or blog item opens as a web page; the problem-report extras open the feedback form. */
    static void routeNavigate(Context context, Bundle bundle) {
        if (has(bundle, "WEB_INFO")) {
            routeWeb(context, bundle);
        } else {
            start(context, CommunityCreatActivity.class, bundle);
        }
    }

    /**
     * A score report ({@code PAGE_TYPE} TYPE_GRADE) opens its analysis; other pages open the
     * feedback form.
     */
    static void routeOpen(Context context, Bundle bundle) {
        start(context, isGradePage(bundle) ? LearningAdviceActivity.class : CommunityCreatActivity.class, bundle);
    }

    /** TYPE_GRADE opens the report analysis; a bare report id opens the latest report detail. */
    static void routeGradeReport(Context context, Bundle bundle) {
        start(context, isGradePage(bundle) ? LearningAdviceActivity.class : LearningGradeV3DetailActivity.class, bundle);
    }

    /** Brings the home screen to the front, or starts it with the caller's extras. */
    static void routeHome(Context context, Bundle bundle) {
        Intent intent = intent(context, HomeActivity_.class, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * An image list opens the swipeable browser; a single {@code IMAGED_URL} opens the image
     * viewer.
     */
    static void routeImage(Context context, Bundle bundle) {
        start(context, has(bundle, "imageList") ? ImageBrowseActivtiy.class : ImageLookActivity.class, bundle);
    }

    /**
     * The home skill tiles pass a tab, the loop start passes its audio list, a question passes its
     * intent param.
     */
    static void routePractice(Context context, Bundle bundle) {
        if (has(bundle, "current_tab")) {
            start(context, PracticeMainActivity.class, bundle);
        } else if (has(bundle, "AUDIO_NUMS")) {
            start(context, LoopDetailActivity.class, bundle);
        } else {
            start(context, MachineDetailActivityV2.class, bundle);
        }
    }

    /**
     * Opens the study-group form at its creation check, as the create button on the team home does.
     */
    static void routeCreateTeam(Context context, Bundle bundle) {
        Bundle extras = bundle != null ? bundle : new Bundle();
        extras.putString(TeamCreatActivity.KEY_PAGE_TYPE, TeamCreatActivity.PAGE_TYPE_CREAT_CHECK);
        start(context, TeamCreatActivity.class, extras);
    }

    /** Opens the downloads screen on its templates tab (the second one). */
    static void routeTemplates(Context context, Bundle bundle) {
        Bundle extras = bundle != null ? bundle : new Bundle();
        extras.putInt(MachineDownLoadActivity.SELECT_TYPE_EXTRA, 1);
        start(context, MachineDownLoadActivity.class, extras);
    }

    /**
     * The skill pages pass a learn type and open the question list; the loop input page opens its
     * loop list.
     */
    static void routeTopicList(Context context, Bundle bundle) {
        start(context, has(bundle, "LEARN_TYPE") ? SubjectMainActivity.class : LoopListActivity.class, bundle);
    }

    /**
     * A question's intent param opens its practice; a question type opens the list of that type.
     */
    static void routeTopicPractice(Context context, Bundle bundle) {
        start(context, has(bundle, "INTENT_PARAM") ? MachineDetailActivityV2.class : SubjectMainActivity.class, bundle);
    }

    /**
     * The course video list passes its VIP flag and opens the course search; a course id opens the
     * course home.
     */
    static void routeCourseDetail(Context context, Bundle bundle) {
        start(context, has(bundle, "VIP_CLASS") ? MyCourseSearchActivity.class : MyCourseHomeActivity.class, bundle);
    }

    /** Restarts the app through NullActivity, which reopens home in the new locale or theme. */
    static void routeRestart(Context context, Bundle bundle) {
        Intent intent = intent(context, NullActivity.class, bundle);
        intent.putExtra(NullActivity.EXTRA_FROM_TO, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static boolean has(Bundle bundle, String key) {
        return bundle != null && bundle.get(key) != null;
    }

    private static boolean isGradePage(Bundle bundle) {
        return bundle != null && LearningAdviceActivity.TYPE_GRADE.equals(bundle.get("PAGE_TYPE"));
    }


    public static void goChoosePicForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, ChangeInfoActivity.class, bundle, requestCode);
    }

    public static void goWebView(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void headerActivity(Context context, Bundle bundle, int requestCode) {
        startForResult(context, ChangeInfoActivity.class, bundle, requestCode);
    }

    public static void openQuestionFeedback(Context context) {
        start(context, QuestionFeedBackActivity.class, null);
    }

    public static void navigate(Context context, Bundle bundle) {
        routeNavigate(context, bundle);
    }

    public static void navigateTo(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }

    public static void navigateToLogin(Context context, Bundle bundle) {
        start(context, LoginActivity.class, bundle);
    }

    public static void open(Context context, Bundle bundle) {
        routeOpen(context, bundle);
    }

    public static void openAbilityAnalysis(Context context) {
        start(context, LearningCenterActivity.class, null);
    }

    public static void openAbilityTypeDetail(Context context, Bundle bundle) {
        start(context, AbilityDetailActivity.class, bundle);
    }

    public static void openAccountClear(Context context) {
        start(context, ClearAccountActivity.class, null);
    }

    public static void openAccuracyFeedback(Context context, Bundle bundle) {
        start(context, ScoreFeedBackActivity.class, bundle);
    }

    public static void openAddTeacher(Context context, Bundle bundle) {
        start(context, SassIntroductionActivity.class, bundle);
    }

    public static void openAllTeams(Context context) {
        start(context, TeamSearchActivity.class, null);
    }

    public static void openAnalysis(Context context, Bundle bundle) {
        start(context, LoopDetailActivity.class, bundle);
    }

    public static void openAnswerDetail(Context context, Bundle bundle) {
        start(context, HomeWorkAnswerDetailActivity.class, bundle);
    }

    public static void openAutoNamedGradeDetail(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void openBindMock(Context context, Bundle bundle) {
        start(context, LinkMockListActivity.class, bundle);
    }

    public static void openBlogDetail(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openCommentEditor(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openCommentPage(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openCommunity(Context context) {
        routeHome(context, null);
    }

    public static void openCommunityList(Context context, int requestCode) {
        startForResult(context, TeamCommunityActivity.class, null, requestCode);
    }

    public static void openCommunitySelect(Context context, ActivityResultLauncher<Intent> launcher) {
        launch(context, CommunityListActivity.class, null, launcher);
    }

    public static void openContactTeacher(Context context) {
        start(context, AskTeacherActivity.class, null);
    }

    public static void openCountryCodeActivity(Context context, Bundle bundle, int requestCode) {
        startForResult(context, PhoneCountryActivity.class, bundle, requestCode);
    }

    public static void openCourseDetail(Context context, Bundle bundle) {
        routeCourseDetail(context, bundle);
    }

    public static void openCourseList(Context context, Bundle bundle) {
        start(context, CourseListActivity.class, bundle);
    }

    public static void openCoursePage(Context context) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("COURSE_TYPE", "all");
        start(context, CourseListActivity.class, bundle);
    }

    public static void openCourseSearch(Context context, Bundle bundle) {
        start(context, MyCourseSearchActivity.class, bundle);
    }

    public static void openCourseworkBundle(Context context, Bundle bundle) {
        start(context, SassHomeWorkDetailActivity.class, bundle);
    }

    public static void openCreateTeam(Context context) {
        routeCreateTeam(context, null);
    }

    public static void openDemo(Context context, Bundle bundle) {
        start(context, RAExampleActivity.class, bundle);
    }

    public static void openDetail(Context context, Bundle bundle) {
        start(context, CommunityDetailActivity.class, bundle);
    }

    public static void openDetailV2(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void openDiscussionDetail(Context context, Bundle bundle) {
        start(context, CommunityDetailActivity.class, bundle);
    }

    public static void openDownload(Context context, Bundle bundle) {
        start(context, MachineDownLoadActivity.class, bundle);
    }

    public static void openExamAddressForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, LearningAddressActivity.class, bundle, requestCode);
    }

    public static void openExamAddressList(Context context, Bundle bundle, int requestCode) {
        startForResult(context, LearningAddressActivity.class, bundle, requestCode);
    }

    public static void openExamRecord(Context context, Bundle bundle) {
        start(context, TestRecordActivity.class, bundle);
    }

    public static void openExamReport(Context context, Bundle bundle) {
        start(context, SurePassedActivity.class, bundle);
    }

    public static void openExplanationFeedback(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openFeedback(Context context, Bundle bundle) {
        start(context, ScoreFeedBackActivity.class, bundle);
    }

    public static void openFollow(Context context, Bundle bundle) {
        start(context, FollowReadMainActivity.class, bundle);
    }

    public static void openFrameworkChoice(Context context, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        launch(context, FrameWorkChoiceActivity.class, bundle, launcher);
    }

    public static void openFrameWorkAdd(Context context, Bundle bundle) {
        start(context, FrameWorkCreateActivity.class, bundle);
    }

    public static void openFrameWorkDetail(Context context, Bundle bundle) {
        start(context, FrameWorkEditActivity.class, bundle);
    }

    public static void openFrameWorkPage(Context context, Bundle bundle) {
        start(context, FrameWorkMineActivity.class, bundle);
    }

    public static void openFrameworkDetail(Context context, Bundle bundle) {
        start(context, FrameWorkExampleActivity.class, bundle);
    }

    public static void openFrameworkPreview(Context context, Bundle bundle) {
        start(context, FrameWorkEditActivity.class, bundle);
    }

    public static void openFrameworkQuestionInput(Context context, Bundle bundle) {
        start(context, FrameWorkMineActivity.class, bundle);
    }

    public static void openFrameworkQuestionList(Context context, Bundle bundle) {
        start(context, FrameWorkMineActivity.class, bundle);
    }

    public static void openFreeVipPage(Context context) {
        start(context, VipShareActivity.class, null);
    }

    public static void openFromNotification(Context context, Bundle bundle) {
        start(context, MessageDetailActivity.class, bundle);
    }

    public static void openGoal(Context context, Bundle bundle) {
        start(context, LearningCenterActivity.class, bundle);
    }

    public static void openGrade(Context context, Bundle bundle) {
        start(context, LearningCenterActivity.class, bundle);
    }

    public static void openGradeCreatorV2(Context context, Bundle bundle) {
        start(context, LearningGradeV3CreateActivity.class, bundle);
    }

    public static void openGradeDetail(Context context, Bundle bundle) {
        start(context, LearningGradeNewActivity.class, bundle);
    }

    public static void openGradeDetailAutoName(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void openGradeDetailV2(Context context, Bundle bundle) {
        start(context, LearningGradeNewActivity.class, bundle);
    }

    public static void openGradeEdit(Context context, Bundle bundle) {
        start(context, LearningGradeV3CreateActivity.class, bundle);
    }

    public static void openGradeList(Context context, Bundle bundle) {
        start(context, LearningAdviceActivity.class, bundle);
    }

    public static void openGradePage(Context context, Bundle bundle) {
        start(context, LearningAddGradeActivity.class, bundle);
    }

    public static void openGradeReport(Context context, Bundle bundle) {
        routeGradeReport(context, bundle);
    }

    public static void openGroupDetail(Context context, Bundle bundle) {
        start(context, TeamDetailActivity.class, bundle);
    }

    public static void openGroupPage(Context context, Bundle bundle) {
        start(context, TeamDetailActivity.class, bundle);
    }

    public static void openHelp(Context context) {
        start(context, ProblemActivity.class, null);
    }

    public static void openHome(Context context, Bundle bundle) {
        routeHome(context, bundle);
    }

    public static void openHomeWorkAnswerDetail(Context context, Bundle bundle) {
        start(context, HomeWorkAnswerDetailActivity.class, bundle);
    }

    public static void openHomeWorkDetail(Context context, Bundle bundle) {
        start(context, SassHomeWorkCommentActivity.class, bundle);
    }

    public static void openHomeWorkFeedback(Context context, Bundle bundle) {
        start(context, HomeWorkCommentActivity.class, bundle);
    }

    public static void openHomeWorkFeedbackByUuid(Context context, Bundle bundle) {
        start(context, SassHomeWorkCommentActivity.class, bundle);
    }

    public static void openHomeWorkParams(Context context, Bundle bundle) {
        start(context, SassSelectClassActivity.class, bundle);
    }

    public static void openHomeworkBundle(Context context, Bundle bundle) {
        start(context, HomeWorkDetailActivity.class, bundle);
    }

    public static void openHomeworkCreate(Context context, Bundle bundle) {
        start(context, SassSelectClassActivity.class, bundle);
    }

    public static void openHomeworkDetail(Context context, Bundle bundle) {
        start(context, HomeWorkDetailActivity.class, bundle);
    }

    public static void openHomeworkDetailV2(Context context, Bundle bundle) {
        start(context, SassHomeWorkDetailActivity.class, bundle);
    }

    public static void openImageDetail(Context context, Bundle bundle) {
        start(context, ImageLookActivity.class, bundle);
    }

    public static void openImagePreview(Context context, Bundle bundle) {
        routeImage(context, bundle);
    }

    public static void openImageViewer(Context context, Bundle bundle) {
        start(context, ImageLookActivity.class, bundle);
    }

    public static void openLatestGradeDetailV2(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void openLearnList(Context context, Bundle bundle) {
        start(context, LearningMainActivity.class, bundle);
    }

    public static void openLearnType(Context context, Bundle bundle) {
        start(context, LearningMainActivity.class, bundle);
    }

    public static void openLearnWeb(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openLearningRecord(Context context) {
        start(context, LearningHistoryActivity.class, null);
    }

    public static void openLegacyDetail(Context context, Bundle bundle) {
        start(context, LearningGradeNewActivity.class, bundle);
    }

    public static void openLogin(Context context, Bundle bundle) {
        start(context, LoginActivity.class, bundle);
    }

    public static void openLoginPage(Context context, Bundle bundle) {
        start(context, LoginActivity.class, bundle);
    }

    public static void openLoop(Context context) {
        start(context, LoopInputMainActivity.class, null);
    }

    public static void openLoopAnswerDetail(Context context, Bundle bundle) {
        start(context, LoopAnswerDetailActivity.class, bundle);
    }

    public static void openLoopPractice(Context context, Bundle bundle) {
        start(context, LoopPracticeActivity.class, bundle);
    }

    public static void openLoopResult(Context context, Bundle bundle) {
        start(context, LoopAnswerActivity.class, bundle);
    }

    public static void openLoopStepOne(Context context, Bundle bundle) {
        start(context, LoopStepActivity.class, bundle);
    }

    public static void openMachineInfo(Context context, Bundle bundle) {
        start(context, MachineActivity.class, bundle);
    }

    public static void openMain(Context context) {
        routeHome(context, null);
    }

    public static void openMock(Context context) {
        start(context, MockCategoryActivity.class, null);
    }

    public static void openMock(Context context, Bundle bundle) {
        start(context, MockTestActivity.class, bundle);
    }

    public static void openMockAnswerRecord(Context context, Bundle bundle) {
        start(context, MockDetailListActivity.class, bundle);
    }

    public static void openMockExamRecord(Context context, Bundle bundle) {
        start(context, MockScoreActivity.class, bundle);
    }

    public static void openMockRecordDetail(Context context, Bundle bundle) {
        start(context, MockScoreDetailActivity.class, bundle);
    }

    public static void openMp3(Context context) {
        start(context, Mp3MainActivity.class, null);
    }

    public static void openMp3Question(Context context, Bundle bundle) {
        start(context, Mp3PlayActivity.class, bundle);
    }

    public static void openMp3Topic(Context context, Bundle bundle) {
        start(context, Mp3ListActivity.class, bundle);
    }

    public static void openNextStart(Context context, Bundle bundle) {
        start(context, LoopStartActivity.class, bundle);
    }

    public static void openNullActivity(Context context, Bundle bundle) {
        start(context, NullActivity.class, bundle);
    }

    public static void openOrderHistory(Context context) {
        start(context, OrderListActivity.class, null);
    }

    public static void openPage(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openPhoneVerification(Context context) {
        start(context, PhoneVerificaActivity.class, null);
    }

    public static void openPictureEditForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, ChangeInfoActivity.class, bundle, requestCode);
    }

    public static void openPluginStudy(Context context) {
        start(context, LearningGradePluginActivity.class, null);
    }

    public static void openPostComment(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openPractice(Context context, Bundle bundle) {
        routePractice(context, bundle);
    }

    public static void openPracticeDetail(Context context, Bundle bundle) {
        start(context, MachineDetailActivityV2.class, bundle);
    }

    public static void openPredictionList(Context context, Bundle bundle) {
        start(context, MachineActivity.class, bundle);
    }

    public static void openQuestionDetail(Context context, Bundle bundle) {
        start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void openQuestionList(Context context, Bundle bundle) {
        start(context, MachineDetailActivityV2.class, bundle);
    }

    public static void openQuestionPractice(Context context, Bundle bundle) {
        start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void openRecommendedTeams(Context context) {
        start(context, TeamRecommendActivity.class, null);
    }

    public static void openRegister(Context context, Bundle bundle) {
        start(context, RegisterActivity.class, bundle);
    }

    public static void openReply(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openReplyPage(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void openReport(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }

    public static void openReportComment(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }

    public static void openReportPage(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }

    public static void openReview(Context context, Bundle bundle) {
        start(context, Mp3PlayActivity.class, bundle);
    }

    public static void openSass(Context context, Bundle bundle) {
        start(context, SassMainActivity.class, bundle);
    }

    public static void openScoreReport(Context context, Bundle bundle) {
        start(context, LearningAdviceActivity.class, bundle);
    }

    public static void openScoreReportV2(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void openSearch(Context context, Bundle bundle) {
        start(context, MachinedSearchActivity.class, bundle);
    }

    public static void openSelectHomeWork(Context context, Bundle bundle) {
        start(context, SassHomeWorkCommentActivity.class, bundle);
    }

    public static void openShadowing(Context context, Bundle bundle) {
        start(context, FollowMainActivity.class, bundle);
    }

    public static void openShadowingDemo(Context context, Bundle bundle) {
        start(context, RAExampleActivity.class, bundle);
    }

    public static void openShadowingPractice(Context context, Bundle bundle) {
        start(context, FollowMainActivity.class, bundle);
    }

    public static void openShadowingPracticeFromResult(Context context, Bundle bundle) {
        start(context, FollowSentenceNewActivity.class, bundle);
    }

    public static void openStepTwo(Context context, Bundle bundle) {
        start(context, LoopStepActivity.class, bundle);
    }

    public static void openStream(Context context) {
        start(context, LoopTestMainActivity.class, null);
    }

    public static void openStudyGroup(Context context) {
        start(context, TeamMainActivity.class, null);
    }

    public static void openStudyGroup(Context context, Bundle bundle) {
        start(context, TeamChartActivity.class, bundle);
    }

    public static void openStudyGroupDetail(Context context, Bundle bundle) {
        start(context, TeamChatDetailActivity.class, bundle);
    }

    public static void openStudyGroupSetup(Context context) {
        start(context, TeamSettingActivity.class, null);
    }

    public static void openStudyHub(Context context) {
        start(context, LearningCenterActivity.class, null);
    }

    public static void openSubWordTypes(Context context, Bundle bundle) {
        start(context, MyWordListActivity.class, bundle);
    }

    public static void openSystemMessageDetail(Context context, Bundle bundle) {
        start(context, MessageDetailActivity.class, bundle);
    }

    public static void openTeacherHomeWorkDetail(Context context, Bundle bundle) {
        start(context, SassHomeWorkCommentActivity.class, bundle);
    }

    public static void openTeamCommentDetail(Context context, Bundle bundle) {
        start(context, TeamChatDetailActivity.class, bundle);
    }

    public static void openTeamDetail(Context context, Bundle bundle) {
        start(context, TeamDetailActivity.class, bundle);
    }

    public static void openTeamEditPage(Context context, Bundle bundle) {
        start(context, TeamCreatActivity.class, bundle);
    }

    public static void openTeamHome(Context context) {
        start(context, TeamMainActivity.class, null);
    }

    public static void openTeamList(Context context) {
        start(context, TeamRecommendActivity.class, null);
    }

    public static void openTeamMemberDetail(Context context, Bundle bundle) {
        start(context, TeamMemberInfoActivity.class, bundle);
    }

    public static void openTeamPage(Context context, Bundle bundle) {
        start(context, TeamCreatActivity.class, bundle);
    }

    public static void openTeamSetup(Context context) {
        start(context, TeamSettingActivity.class, null);
    }

    public static void openTeamStudy(Context context) {
        start(context, TeamMainActivity.class, null);
    }

    public static void openTemplateDownload(Context context, Bundle bundle) {
        routeTemplates(context, bundle);
    }

    public static void openTemplatesDownload(Context context, Bundle bundle) {
        routeTemplates(context, bundle);
    }

    public static void openTopic(Context context, Bundle bundle) {
        start(context, SubjectMainActivity.class, bundle);
    }

    public static void openTopicLesson(Context context, Bundle bundle) {
        start(context, LoopStartActivity.class, bundle);
    }

    public static void openTopicList(Context context, Bundle bundle) {
        routeTopicList(context, bundle);
    }

    public static void openTopicPractice(Context context, Bundle bundle) {
        routeTopicPractice(context, bundle);
    }

    public static void openTopicWriting(Context context, Bundle bundle) {
        start(context, LoopPracticeActivity.class, bundle);
    }

    public static void openTypeSelect(Context context, Bundle bundle) {
        start(context, LearningCenterActivity.class, bundle);
    }

    public static void openUserProfile(Context context) {
        start(context, UserInfoActivity.class, null);
    }

    public static void openVideo(Context context, Bundle bundle) {
        start(context, MyCourseDetailActivity.class, bundle);
    }

    public static void openVideoPlayer(Context context, Bundle bundle) {
        start(context, MyCourseDetailActivity.class, bundle);
    }

    public static void openVip(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void openVipCenter(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void openVipIntro(Context context) {
        start(context, VipPrivilegeActivity.class, null);
    }

    public static void openVipPage(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void openVocabBooks(Context context) {
        start(context, WordMainActivity.class, null);
    }

    public static void openWeb(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openWebActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openWebInfo(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openWebPage(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openWebUrl(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openWebView(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openWord(Context context) {
        start(context, WordMainActivity.class, null);
    }

    public static void openWordDictation(Context context, Bundle bundle) {
        start(context, WordListenActivity.class, bundle);
    }

    public static void openWordPractice(Context context, Bundle bundle) {
        start(context, WordNoteBookActivity.class, bundle);
    }

    public static void openWordReview(Context context, Bundle bundle) {
        start(context, WordDetailActivity.class, bundle);
    }

    public static void openWordSet(Context context, Bundle bundle) {
        start(context, WordNoteBookActivity.class, bundle);
    }

    public static void relaunchApp(Context context) {
        routeRestart(context, null);
    }

    public static void reopenHome(Context context) {
        routeHome(context, null);
    }

    public static void restartApp(Context context) {
        routeRestart(context, null);
    }

    public static void startCourseListActivity(Context context, Bundle bundle) {
        start(context, CourseListActivity.class, bundle);
    }

    public static void startLearnActivity(Context context, Bundle bundle) {
        start(context, LearningMainActivity.class, bundle);
    }

    public static void startLearnWebActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void startLogin(Context context, Bundle bundle) {
        start(context, LoginActivity.class, bundle);
    }

    public static void startLoopAnswer(Context context, Bundle bundle) {
        start(context, LoopTestActivity.class, bundle);
    }

    public static void startMockCategoryPage(Context context, Bundle bundle) {
        start(context, MockListActivity.class, bundle);
    }

    public static void startPracticeActivity(Context context, Bundle bundle) {
        start(context, MachineDetailActivityV2.class, bundle);
    }

    public static void startQuestionActivity(Context context, Bundle bundle) {
        start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void startReportActivity(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }

    public static void startSurePassedActivity(Context context, Bundle bundle) {
        start(context, SurePassedActivity.class, bundle);
    }

    public static void startVideoActivity(Context context, Bundle bundle) {
        start(context, MyCourseDetailActivity.class, bundle);
    }

    public static void startWebActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toAccountPage(Context context) {
        start(context, UserInfoActivity.class, null);
    }

    public static void toAddWord(Context context, Bundle bundle) {
        start(context, WordDetailActivity.class, bundle);
    }

    public static void toAdvice(Context context, Bundle bundle) {
        start(context, LearningAdviceActivity.class, bundle);
    }

    public static void toAnswerDetail(Context context, Bundle bundle) {
        start(context, AIScoringDetailActivity.class, bundle);
    }

    public static void toBindEmail(Context context) {
        start(context, EmailBindActivity.class, null);
    }

    public static void toBindPhone(Context context) {
        start(context, PhoneVerificaActivity.class, null);
    }

    public static void toClearAccount(Context context) {
        start(context, ClearAccountActivity.class, null);
    }

    public static void toClearAccountVerify(Context context) {
        start(context, ClearAccountVerifyActivity.class, null);
    }

    public static void toCommentEdit(Context context, Bundle bundle) {
        start(context, CommunityCreatActivity.class, bundle);
    }

    public static void toCommunityDetail(Context context, Bundle bundle) {
        start(context, CommunityDetailActivity.class, bundle);
    }

    public static void toCommunitySelect(Context context, ActivityResultLauncher<Intent> launcher) {
        launch(context, CommunityListActivity.class, null, launcher);
    }

    public static void toContactTeacher(Context context) {
        start(context, AskTeacherActivity.class, null);
    }

    public static void toCourseDetail(Context context, Bundle bundle) {
        start(context, MyCourseHomeActivity.class, bundle);
    }

    public static void toDarkModeSetting(Context context) {
        start(context, BlackModeActivity.class, null);
    }

    public static void toDemoAudio(Context context, Bundle bundle) {
        start(context, RAExampleActivity.class, bundle);
    }

    public static void toEditUserInfo(Context context, Bundle bundle) {
        start(context, ChangeInfoActivity.class, bundle);
    }

    public static void toExplanationActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toFeedback(Context context) {
        start(context, ProblemActivity.class, null);
    }

    public static void toFeedback(Context context, Bundle bundle) {
        start(context, ScoreFeedBackActivity.class, bundle);
    }

    public static void toFollowDemoActivity(Context context, Bundle bundle) {
        start(context, RAExampleActivity.class, bundle);
    }

    public static void toGradeDetail(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void toGradeDetailWithAutoName(Context context, Bundle bundle) {
        start(context, LearningGradeV3DetailActivity.class, bundle);
    }

    public static void toHomeWorkAddExisting(Context context, Bundle bundle) {
        start(context, SassSelectHomeWorkActivity.class, bundle);
    }

    public static void toHomeWorkAnswerDetail(Context context, Bundle bundle) {
        start(context, HomeWorkAnswerDetailActivity.class, bundle);
    }

    public static void toHomeWorkAnswerEdit(Context context, Bundle bundle) {
        start(context, HomeWorkCommentActivity.class, bundle);
    }

    public static void toHomeWorkCreate(Context context, Bundle bundle) {
        start(context, SassSelectClassActivity.class, bundle);
    }

    public static void toHomeWorkDetail(Context context, Bundle bundle) {
        start(context, HomeWorkDetailActivity.class, bundle);
    }

    public static void toHomeWorkEdit(Context context, Bundle bundle) {
        start(context, HomeWorkCommentActivity.class, bundle);
    }

    public static void toHomeWorkItem(Context context, Bundle bundle) {
        start(context, HomeWorkCommentActivity.class, bundle);
    }

    public static void toHomeWorkList(Context context) {
        start(context, HomeWorkListActivity.class, null);
    }

    public static void toHomeWorkSubmit(Context context, Bundle bundle) {
        start(context, HomeWorkCommentActivity.class, bundle);
    }

    public static void toImageBrowse(Context context, Bundle bundle) {
        start(context, ImageBrowseActivtiy.class, bundle);
    }

    public static void toImagePreview(Context context, Bundle bundle) {
        start(context, ImageLookActivity.class, bundle);
    }

    public static void toImprovePractice(Context context, Bundle bundle) {
        start(context, LoopImproveActivity.class, bundle);
    }

    public static void toLearnActivity(Context context, Bundle bundle) {
        start(context, MachinedSearchActivity.class, bundle);
    }

    public static void toLearningCenter(Context context, Bundle bundle) {
        start(context, LearningCenterActivity.class, bundle);
    }

    public static void toLearningRecord(Context context, Bundle bundle) {
        start(context, LearningHistoryActivity.class, bundle);
    }

    public static void toLessonSchedule(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString(MyCourseRecordListActivity_.COURSE_NAME_KEY, context.getString(com.rennevio.R.string.tv_home_lessons));
        start(context, MyCourseRecordListActivity_.class, bundle);
    }

    public static void toLogin(Context context, Bundle bundle) {
        start(context, LoginActivity.class, bundle);
    }

    public static void toLoopAnalysis(Context context, Bundle bundle) {
        start(context, LoopAnalysisActivity.class, bundle);
    }

    public static void toLoopAnswerDetail(Context context, Bundle bundle) {
        start(context, LoopAnswerDetailActivity.class, bundle);
    }

    public static void toLoopTestActivity(Context context, Bundle bundle) {
        start(context, StreamListActivity.class, bundle);
    }

    public static void toMachineDownLoad(Context context, Bundle bundle) {
        start(context, MachineDownLoadActivity.class, bundle);
    }

    public static void toMain(Context context) {
        routeHome(context, null);
    }

    public static void toMainActivity(Context context) {
        routeHome(context, null);
    }

    public static void toMockTopic(Context context, Bundle bundle) {
        start(context, MockListActivity.class, bundle);
    }

    public static void toMoreHomeWork(Context context) {
        start(context, HomeWorkListActivity.class, null);
    }

    public static void toMorePage(Context context, Bundle bundle) {
        start(context, VipGiftActivity.class, bundle);
    }

    public static void toMp3Player(Context context, Bundle bundle) {
        start(context, Mp3PlayActivity.class, bundle);
    }

    public static void toMyCourses(Context context) {
        start(context, MyCourseListActivity.class, null);
    }

    public static void toMyCoursesEnglish(Context context) {
        start(context, MyCourseListV2Activity.class, null);
    }

    public static void toOrderList(Context context) {
        start(context, OrderListActivity.class, null);
    }

    public static void toPracticeActivity(Context context, Bundle bundle) {
        start(context, SubjectMainActivity.class, bundle);
    }

    public static void toPracticeQuestion(Context context, Bundle bundle) {
        start(context, MachineDetailActivityV2.class, bundle);
    }

    public static void toQuestionDetail(Context context, Bundle bundle) {
        start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void toQuestionPractice(Context context, Bundle bundle) {
        start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void toReadAloudPractice(Context context, Bundle bundle) {
        start(context, LoopRAImproveActivity.class, bundle);
    }

    public static void toReadExample(Context context, Bundle bundle) {
        start(context, RAExampleActivity.class, bundle);
    }

    public static void toRedioActivityForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, FollowSentenceNewActivity.class, bundle, requestCode);
    }

    public static void toReportComment(Context context, Bundle bundle) {
        start(context, ReportActivity.class, bundle);
    }

    public static void toSassHomeWorkComment(Context context, Bundle bundle) {
        start(context, SassHomeWorkCommentActivity.class, bundle);
    }

    public static void toSassHomeWorkDetail(Context context, Bundle bundle) {
        start(context, SassHomeWorkDetailActivity.class, bundle);
    }

    public static void toSassHomeWorkSubmit(Context context, Bundle bundle) {
        start(context, SassHomeWorkCommentActivity.class, bundle);
    }

    public static void toSearch(Context context, Bundle bundle) {
        start(context, MachinedSearchActivity.class, bundle);
    }

    public static void toShadowDetail(Context context, Bundle bundle, int requestCode) {
        startForResult(context, FollowMineActivity.class, bundle, requestCode);
    }

    public static void toShadowing(Context context, Bundle bundle) {
        start(context, FollowMainActivity.class, bundle);
    }

    public static void toShadowingRepeat(Context context, Bundle bundle) {
        start(context, FollowSentenceNewActivity.class, bundle);
    }

    public static void toStreamPractice(Context context, Bundle bundle) {
        start(context, LoopDIImproveActivity.class, bundle);
    }

    public static void toStudyGroup(Context context) {
        start(context, TeamMainActivity.class, null);
    }

    public static void toStudyGroupSetup(Context context) {
        start(context, TeamSettingActivity.class, null);
    }

    public static void toTimezone(Context context) {
        start(context, TimeZoneListActivity.class, null);
    }

    public static void toTopicActivity(Context context, Bundle bundle) {
        routeTopic(context, bundle);
    }

    public static void toTopicDetail(Context context, Bundle bundle) {
        routeTopic(context, bundle);
    }

    public static void toTopicList(Context context, Bundle bundle) {
        routeTopic(context, bundle);
    }

    public static void toVerifyPhone(Context context) {
        start(context, PhoneVerificaActivity.class, null);
    }

    public static void toVideoPlayer(Context context, Bundle bundle) {
        start(context, MyCourseDetailActivity.class, bundle);
    }

    public static void toVip(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void toVipActivity(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void toVipCenter(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void toVipPage(Context context) {
        start(context, VipListActivityV2.class, null);
    }

    public static void toVoiceprintRecord(Context context, Bundle bundle) {
        start(context, HomeWorkVoiceEnrollActivity.class, bundle);
    }

    public static void toWebActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toWebPage(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toWebView(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toWordBook(Context context, Bundle bundle) {
        start(context, WordCheckActivity.class, bundle);
    }

    public static void toWordCheck(Context context, Bundle bundle) {
        start(context, WordCheckActivity.class, bundle);
    }

    public static void toWordSet(Context context, Bundle bundle) {
        start(context, WordNoteBookActivity.class, bundle);
    }
}
