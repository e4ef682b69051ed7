package com.rennevio.ui;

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

    /** A screen by its class name (one not compiled into this build is reported when started). */
    static Class<?> screen(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Screen not in this build: " + className, e);
        }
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
        start(context, has(bundle, "WEB_INFO") ? screen("com.rennevio.ui.learning.view.activity.LearnWebActivity") : screen("com.rennevio.ui.WebActivity"), bundle);
    }

    /** A PDF or blog item opens as a web page; the problem-report extras open the feedback form. */
    static void routeNavigate(Context context, Bundle bundle) {
        if (has(bundle, "WEB_INFO")) {
            routeWeb(context, bundle);
        } else {
            start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
        }
    }

    /**
     * A score report ({@code PAGE_TYPE} TYPE_GRADE) opens its analysis; other pages open the
     * feedback form.
     */
    static void routeOpen(Context context, Bundle bundle) {
        start(context, isGradePage(bundle) ? screen("com.rennevio.ui.analysis.view.activity.LearningAdviceActivity") : screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    /** TYPE_GRADE opens the report analysis; a bare report id opens the latest report detail. */
    static void routeGradeReport(Context context, Bundle bundle) {
        start(context, isGradePage(bundle) ? screen("com.rennevio.ui.analysis.view.activity.LearningAdviceActivity") : screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    /** Brings the home screen to the front, or starts it with the caller's extras. */
    static void routeHome(Context context, Bundle bundle) {
        Intent intent = intent(context, screen("com.rennevio.ui.home.view.activity.HomeActivity_"), bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * An image list opens the swipeable browser; a single {@code IMAGED_URL} opens the image
     * viewer.
     */
    static void routeImage(Context context, Bundle bundle) {
        start(context, has(bundle, "imageList") ? screen("com.rennevio.ui.home.ImageBrowseActivtiy") : screen("com.rennevio.ui.practice.view.activity.ImageLookActivity"), bundle);
    }

    /**
     * The home skill tiles pass a tab, the loop start passes its audio list, a question passes its
     * intent param.
     */
    static void routePractice(Context context, Bundle bundle) {
        if (has(bundle, "current_tab")) {
            start(context, screen("com.rennevio.ui.practice.view.activity.PracticeMainActivity"), bundle);
        } else if (has(bundle, "AUDIO_NUMS")) {
            start(context, screen("com.rennevio.ui.looper.view.activity.LoopDetailActivity"), bundle);
        } else {
            start(context, screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2"), bundle);
        }
    }

    /**
     * Opens the study-group form at its creation check, as the create button on the team home does.
     */
    static void routeCreateTeam(Context context, Bundle bundle) {
        Bundle extras = bundle != null ? bundle : new Bundle();
        extras.putString("PAGE_TYPE", "PAGE_CREAT_CHECK" /* TeamCreatActivity.KEY_PAGE_TYPE, PAGE_TYPE_CREAT_CHECK */);
        start(context, screen("com.rennevio.ui.team.view.activity.TeamCreatActivity"), extras);
    }

    /** Opens the downloads screen on its templates tab (the second one). */
    static void routeTemplates(Context context, Bundle bundle) {
        Bundle extras = bundle != null ? bundle : new Bundle();
        extras.putInt("INTENT_SELECT_TYPE" /* MachineDownLoadActivity.SELECT_TYPE_EXTRA */, 1);
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDownLoadActivity"), extras);
    }

    /**
     * The skill pages pass a learn type and open the question list; the loop input page opens its
     * loop list.
     */
    static void routeTopicList(Context context, Bundle bundle) {
        start(context, has(bundle, "LEARN_TYPE") ? screen("com.rennevio.ui.practice.view.activity.SubjectMainActivity") : screen("com.rennevio.ui.looper.view.activity.LoopListActivity"), bundle);
    }

    /**
     * A question's intent param opens its practice; a question type opens the list of that type.
     */
    static void routeTopicPractice(Context context, Bundle bundle) {
        start(context, has(bundle, "INTENT_PARAM") ? screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2") : screen("com.rennevio.ui.practice.view.activity.SubjectMainActivity"), bundle);
    }

    /**
     * The course video list passes its VIP flag and opens the course search; a course id opens the
     * course home.
     */
    static void routeCourseDetail(Context context, Bundle bundle) {
        start(context, has(bundle, "VIP_CLASS") ? screen("com.rennevio.ui.course.view.activity.MyCourseSearchActivity") : screen("com.rennevio.ui.course.view.activity.MyCourseHomeActivity"), bundle);
    }

    /** Restarts the app through NullActivity, which reopens home in the new locale or theme. */
    static void routeRestart(Context context, Bundle bundle) {
        Intent intent = intent(context, screen("com.rennevio.ui.login.view.activity.NullActivity"), bundle);
        intent.putExtra("from_to" /* NullActivity.EXTRA_FROM_TO */, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static boolean has(Bundle bundle, String key) {
        return bundle != null && bundle.get(key) != null;
    }

    private static boolean isGradePage(Bundle bundle) {
        return bundle != null && "TYPE_GRADE" /* LearningAdviceActivity.TYPE_GRADE */.equals(bundle.get("PAGE_TYPE"));
    }


    public static void goChoosePicForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.home.view.activity.ChangeInfoActivity"), bundle, requestCode);
    }

    public static void goWebView(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void headerActivity(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.home.view.activity.ChangeInfoActivity"), bundle, requestCode);
    }

    public static void navigate(Context context) {
        start(context, screen("com.rennevio.ui.practice.view.activity.QuestionFeedBackActivity"), null);
    }

    public static void navigate(Context context, Bundle bundle) {
        routeNavigate(context, bundle);
    }

    public static void navigateTo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void navigateToLogin(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void open(Context context, Bundle bundle) {
        routeOpen(context, bundle);
    }

    public static void openAbilityAnalysis(Context context) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningCenterActivity"), null);
    }

    public static void openAbilityTypeDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.AbilityDetailActivity"), bundle);
    }

    public static void openAccountClear(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.ClearAccountActivity"), null);
    }

    public static void openAccuracyFeedback(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ScoreFeedBackActivity"), bundle);
    }

    public static void openAddTeacher(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassIntroductionActivity"), bundle);
    }

    public static void openAllTeams(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamSearchActivity"), null);
    }

    public static void openAnalysis(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopDetailActivity"), bundle);
    }

    public static void openAnswerDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity"), bundle);
    }

    public static void openAutoNamedGradeDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void openBindMock(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LinkMockListActivity"), bundle);
    }

    public static void openBlogDetail(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openCommentEditor(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openCommentPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openCommunity(Context context) {
        routeHome(context, null);
    }

    public static void openCommunityList(Context context, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.team.view.activity.TeamCommunityActivity"), null, requestCode);
    }

    public static void openCommunitySelect(Context context, ActivityResultLauncher<Intent> launcher) {
        launch(context, screen("com.rennevio.ui.practice.view.activity.CommunityListActivity"), null, launcher);
    }

    public static void openContactTeacher(Context context) {
        start(context, screen("com.rennevio.ui.practice.view.activity.AskTeacherActivity"), null);
    }

    public static void openCountryCodeActivity(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.login.view.activity.PhoneCountryActivity"), bundle, requestCode);
    }

    public static void openCourseDetail(Context context, Bundle bundle) {
        routeCourseDetail(context, bundle);
    }

    public static void openCourseList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.CourseListActivity"), bundle);
    }

    public static void openCoursePage(Context context) {
        start(context, screen("com.rennevio.ui.course.view.activity.CourseListActivity"), null);
    }

    public static void openCourseSearch(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseSearchActivity"), bundle);
    }

    public static void openCourseworkBundle(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity"), bundle);
    }

    public static void openCreateTeam(Context context) {
        routeCreateTeam(context, null);
    }

    public static void openDemo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.RAExampleActivity"), bundle);
    }

    public static void openDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityDetailActivity"), bundle);
    }

    public static void openDetailV2(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void openDiscussionDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityDetailActivity"), bundle);
    }

    public static void openDownload(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDownLoadActivity"), bundle);
    }

    public static void openExamAddressForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.analysis.view.activity.LearningAddressActivity"), bundle, requestCode);
    }

    public static void openExamAddressList(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.analysis.view.activity.LearningAddressActivity"), bundle, requestCode);
    }

    public static void openExamRecord(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.TestRecordActivity"), bundle);
    }

    public static void openExamReport(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.SurePassedActivity"), bundle);
    }

    public static void openExplanationFeedback(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openFeedback(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ScoreFeedBackActivity"), bundle);
    }

    public static void openFollow(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.FollowReadMainActivity"), bundle);
    }

    public static void openForResult(Context context, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        launch(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkChoiceActivity"), bundle, launcher);
    }

    public static void openFrameWorkAdd(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkCreateActivity"), bundle);
    }

    public static void openFrameWorkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkEditActivity"), bundle);
    }

    public static void openFrameWorkPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkMineActivity"), bundle);
    }

    public static void openFrameworkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkExampleActivity"), bundle);
    }

    public static void openFrameworkPreview(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkEditActivity"), bundle);
    }

    public static void openFrameworkQuestionInput(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkMineActivity"), bundle);
    }

    public static void openFrameworkQuestionList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.FrameWorkMineActivity"), bundle);
    }

    public static void openFreeVipPage(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipShareActivity"), null);
    }

    public static void openFromNotification(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.message.view.activity.MessageDetailActivity"), bundle);
    }

    public static void openGoal(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningCenterActivity"), bundle);
    }

    public static void openGrade(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningCenterActivity"), bundle);
    }

    public static void openGradeCreatorV2(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity"), bundle);
    }

    public static void openGradeDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeNewActivity"), bundle);
    }

    public static void openGradeDetailAutoName(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void openGradeDetailV2(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeNewActivity"), bundle);
    }

    public static void openGradeEdit(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3CreateActivity"), bundle);
    }

    public static void openGradeList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningAdviceActivity"), bundle);
    }

    public static void openGradePage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningAddGradeActivity"), bundle);
    }

    public static void openGradeReport(Context context, Bundle bundle) {
        routeGradeReport(context, bundle);
    }

    public static void openGroupDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamDetailActivity"), bundle);
    }

    public static void openGroupPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamDetailActivity"), bundle);
    }

    public static void openHelp(Context context) {
        start(context, screen("com.rennevio.ui.home.view.activity.ProblemActivity"), null);
    }

    public static void openHome(Context context, Bundle bundle) {
        routeHome(context, bundle);
    }

    public static void openHomeWorkAnswerDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity"), bundle);
    }

    public static void openHomeWorkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity"), bundle);
    }

    public static void openHomeWorkFeedback(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkCommentActivity"), bundle);
    }

    public static void openHomeWorkFeedbackByUuid(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity"), bundle);
    }

    public static void openHomeWorkParams(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassSelectClassActivity"), bundle);
    }

    public static void openHomeworkBundle(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkDetailActivity"), bundle);
    }

    public static void openHomeworkCreate(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassSelectClassActivity"), bundle);
    }

    public static void openHomeworkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkDetailActivity"), bundle);
    }

    public static void openHomeworkDetailV2(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity"), bundle);
    }

    public static void openImageDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.ImageLookActivity"), bundle);
    }

    public static void openImagePreview(Context context, Bundle bundle) {
        routeImage(context, bundle);
    }

    public static void openImageViewer(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.ImageLookActivity"), bundle);
    }

    public static void openLatestGradeDetailV2(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void openLearnList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.learning.view.activity.LearningMainActivity"), bundle);
    }

    public static void openLearnType(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.learning.view.activity.LearningMainActivity"), bundle);
    }

    public static void openLearnWeb(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void openLearningRecord(Context context) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningHistoryActivity"), null);
    }

    public static void openLegacyDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeNewActivity"), bundle);
    }

    public static void openLogin(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void openLoginPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void openLoop(Context context) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopInputMainActivity"), null);
    }

    public static void openLoopAnswerDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopAnswerDetailActivity"), bundle);
    }

    public static void openLoopPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopPracticeActivity"), bundle);
    }

    public static void openLoopResult(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopAnswerActivity"), bundle);
    }

    public static void openLoopStepOne(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopStepActivity"), bundle);
    }

    public static void openMachineInfo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineActivity"), bundle);
    }

    public static void openMain(Context context) {
        routeHome(context, null);
    }

    public static void openMock(Context context) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockCategoryActivity"), null);
    }

    public static void openMock(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockTestActivity"), bundle);
    }

    public static void openMockAnswerRecord(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockDetailListActivity"), bundle);
    }

    public static void openMockExamRecord(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockScoreActivity"), bundle);
    }

    public static void openMockRecordDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockScoreDetailActivity"), bundle);
    }

    public static void openMp3(Context context) {
        start(context, screen("com.rennevio.ui.practice.view.activity.Mp3MainActivity"), null);
    }

    public static void openMp3Question(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.Mp3PlayActivity"), bundle);
    }

    public static void openMp3Topic(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.Mp3ListActivity"), bundle);
    }

    public static void openNextStart(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopStartActivity"), bundle);
    }

    public static void openNullActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.NullActivity"), bundle);
    }

    public static void openOrderHistory(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.OrderListActivity"), null);
    }

    public static void openPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openPhoneVerification(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.PhoneVerificaActivity"), null);
    }

    public static void openPictureEditForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.home.view.activity.ChangeInfoActivity"), bundle, requestCode);
    }

    public static void openPluginStudy(Context context) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradePluginActivity"), null);
    }

    public static void openPostComment(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openPractice(Context context, Bundle bundle) {
        routePractice(context, bundle);
    }

    public static void openPracticeDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2"), bundle);
    }

    public static void openPredictionList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineActivity"), bundle);
    }

    public static void openQuestionDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void openQuestionList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2"), bundle);
    }

    public static void openQuestionPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void openRecommendedTeams(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamRecommendActivity"), null);
    }

    public static void openRegister(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.RegisterActivity"), bundle);
    }

    public static void openReply(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openReplyPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void openReport(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void openReportComment(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void openReportPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void openReview(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.Mp3PlayActivity"), bundle);
    }

    public static void openSass(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassMainActivity"), bundle);
    }

    public static void openScoreReport(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningAdviceActivity"), bundle);
    }

    public static void openScoreReportV2(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void openSearch(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachinedSearchActivity"), bundle);
    }

    public static void openSelectHomeWork(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity"), bundle);
    }

    public static void openShadowing(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.FollowMainActivity"), bundle);
    }

    public static void openShadowingDemo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.RAExampleActivity"), bundle);
    }

    public static void openShadowingPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.FollowMainActivity"), bundle);
    }

    public static void openShadowingPracticeFromResult(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity"), bundle);
    }

    public static void openStepTwo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopStepActivity"), bundle);
    }

    public static void openStream(Context context) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopTestMainActivity"), null);
    }

    public static void openStudyGroup(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamMainActivity"), null);
    }

    public static void openStudyGroup(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamChartActivity"), bundle);
    }

    public static void openStudyGroupDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamChatDetailActivity"), bundle);
    }

    public static void openStudyGroupSetup(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamSettingActivity"), null);
    }

    public static void openStudyHub(Context context) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningCenterActivity"), null);
    }

    public static void openSubWordTypes(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.MyWordListActivity"), bundle);
    }

    public static void openSystemMessageDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.message.view.activity.MessageDetailActivity"), bundle);
    }

    public static void openTeacherHomeWorkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity"), bundle);
    }

    public static void openTeamCommentDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamChatDetailActivity"), bundle);
    }

    public static void openTeamDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamDetailActivity"), bundle);
    }

    public static void openTeamEditPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamCreatActivity"), bundle);
    }

    public static void openTeamHome(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamMainActivity"), null);
    }

    public static void openTeamList(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamRecommendActivity"), null);
    }

    public static void openTeamMemberDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamMemberInfoActivity"), bundle);
    }

    public static void openTeamPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamCreatActivity"), bundle);
    }

    public static void openTeamSetup(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamSettingActivity"), null);
    }

    public static void openTeamStudy(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamMainActivity"), null);
    }

    public static void openTemplateDownload(Context context, Bundle bundle) {
        routeTemplates(context, bundle);
    }

    public static void openTemplatesDownload(Context context, Bundle bundle) {
        routeTemplates(context, bundle);
    }

    public static void openTopic(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.SubjectMainActivity"), bundle);
    }

    public static void openTopicLesson(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopStartActivity"), bundle);
    }

    public static void openTopicList(Context context, Bundle bundle) {
        routeTopicList(context, bundle);
    }

    public static void openTopicPractice(Context context, Bundle bundle) {
        routeTopicPractice(context, bundle);
    }

    public static void openTopicWriting(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopPracticeActivity"), bundle);
    }

    public static void openTypeSelect(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningCenterActivity"), bundle);
    }

    public static void openUserProfile(Context context) {
        start(context, screen("com.rennevio.ui.home.view.activity.UserInfoActivity"), null);
    }

    public static void openVideo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseDetailActivity"), bundle);
    }

    public static void openVideoPlayer(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseDetailActivity"), bundle);
    }

    public static void openVip(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void openVipCenter(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void openVipIntro(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipPrivilegeActivity"), null);
    }

    public static void openVipPage(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void openVocabBooks(Context context) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordMainActivity"), null);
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
        start(context, screen("com.rennevio.ui.word.view.activity.WordMainActivity"), null);
    }

    public static void openWordDictation(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordListenActivity"), bundle);
    }

    public static void openWordPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordNoteBookActivity"), bundle);
    }

    public static void openWordReview(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordDetailActivity"), bundle);
    }

    public static void openWordSet(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordNoteBookActivity"), bundle);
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
        start(context, screen("com.rennevio.ui.course.view.activity.CourseListActivity"), bundle);
    }

    public static void startLearnActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.learning.view.activity.LearningMainActivity"), bundle);
    }

    public static void startLearnWebActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void startLogin(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void startLoopAnswer(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopTestActivity"), bundle);
    }

    public static void startMockCategoryPage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockListActivity"), bundle);
    }

    public static void startPracticeActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2"), bundle);
    }

    public static void startQuestionActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void startReportActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void startSurePassedActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.SurePassedActivity"), bundle);
    }

    public static void startVideoActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseDetailActivity"), bundle);
    }

    public static void startWebActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toAccountPage(Context context) {
        start(context, screen("com.rennevio.ui.home.view.activity.UserInfoActivity"), null);
    }

    public static void toAddWord(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordDetailActivity"), bundle);
    }

    public static void toAdvice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningAdviceActivity"), bundle);
    }

    public static void toAnswerDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.AIScoringDetailActivity"), bundle);
    }

    public static void toBindEmail(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.EmailBindActivity"), null);
    }

    public static void toBindPhone(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.PhoneVerificaActivity"), null);
    }

    public static void toClearAccount(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.ClearAccountActivity"), null);
    }

    public static void toClearAccountVerify(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.ClearAccountVerifyActivity"), null);
    }

    public static void toCommentEdit(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void toCommunityDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.CommunityDetailActivity"), bundle);
    }

    public static void toCommunitySelect(Context context, ActivityResultLauncher<Intent> launcher) {
        launch(context, screen("com.rennevio.ui.practice.view.activity.CommunityListActivity"), null, launcher);
    }

    public static void toContactTeacher(Context context) {
        start(context, screen("com.rennevio.ui.practice.view.activity.AskTeacherActivity"), null);
    }

    public static void toCourseDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseHomeActivity"), bundle);
    }

    public static void toDarkModeSetting(Context context) {
        start(context, screen("com.rennevio.ui.home.view.activity.BlackModeActivity"), null);
    }

    public static void toDemoAudio(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.RAExampleActivity"), bundle);
    }

    public static void toEditUserInfo(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.home.view.activity.ChangeInfoActivity"), bundle);
    }

    public static void toExplanationActivity(Context context, Bundle bundle) {
        routeWeb(context, bundle);
    }

    public static void toFeedback(Context context) {
        start(context, screen("com.rennevio.ui.home.view.activity.ProblemActivity"), null);
    }

    public static void toFeedback(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ScoreFeedBackActivity"), bundle);
    }

    public static void toFollowDemoActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.RAExampleActivity"), bundle);
    }

    public static void toGradeDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void toGradeDetailWithAutoName(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity"), bundle);
    }

    public static void toHomeWorkAddExisting(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassSelectHomeWorkActivity"), bundle);
    }

    public static void toHomeWorkAnswerDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity"), bundle);
    }

    public static void toHomeWorkAnswerEdit(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkCommentActivity"), bundle);
    }

    public static void toHomeWorkCreate(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassSelectClassActivity"), bundle);
    }

    public static void toHomeWorkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkDetailActivity"), bundle);
    }

    public static void toHomeWorkEdit(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkCommentActivity"), bundle);
    }

    public static void toHomeWorkItem(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkCommentActivity"), bundle);
    }

    public static void toHomeWorkList(Context context) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkListActivity"), null);
    }

    public static void toHomeWorkSubmit(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkCommentActivity"), bundle);
    }

    public static void toImageBrowse(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.home.ImageBrowseActivtiy"), bundle);
    }

    public static void toImagePreview(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.ImageLookActivity"), bundle);
    }

    public static void toImprovePractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopImproveActivity"), bundle);
    }

    public static void toLearnActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachinedSearchActivity"), bundle);
    }

    public static void toLearningCenter(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningCenterActivity"), bundle);
    }

    public static void toLearningRecord(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.analysis.view.activity.LearningHistoryActivity"), bundle);
    }

    public static void toLessonSchedule(Context context) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseRecordListActivity_"), null);
    }

    public static void toLogin(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void toLoopAnalysis(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopAnalysisActivity"), bundle);
    }

    public static void toLoopAnswerDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopAnswerDetailActivity"), bundle);
    }

    public static void toLoopTestActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.StreamListActivity"), bundle);
    }

    public static void toMachineDownLoad(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDownLoadActivity"), bundle);
    }

    public static void toMain(Context context) {
        routeHome(context, null);
    }

    public static void toMainActivity(Context context) {
        routeHome(context, null);
    }

    public static void toMockTopic(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.mock.view.activity.MockListActivity"), bundle);
    }

    public static void toMoreHomeWork(Context context) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkListActivity"), null);
    }

    public static void toMorePage(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipGiftActivity"), bundle);
    }

    public static void toMp3Player(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.Mp3PlayActivity"), bundle);
    }

    public static void toMyCourses(Context context) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseListActivity"), null);
    }

    public static void toMyCoursesEnglish(Context context) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseListV2Activity"), null);
    }

    public static void toOrderList(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.OrderListActivity"), null);
    }

    public static void toPracticeActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.SubjectMainActivity"), bundle);
    }

    public static void toPracticeQuestion(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2"), bundle);
    }

    public static void toQuestionDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void toQuestionPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void toReadAloudPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopRAImproveActivity"), bundle);
    }

    public static void toReadExample(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.RAExampleActivity"), bundle);
    }

    public static void toRedioActivityForResult(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity"), bundle, requestCode);
    }

    public static void toReportComment(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void toSassHomeWorkComment(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity"), bundle);
    }

    public static void toSassHomeWorkDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkDetailActivity"), bundle);
    }

    public static void toSassHomeWorkSubmit(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.SassHomeWorkCommentActivity"), bundle);
    }

    public static void toSearch(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.MachinedSearchActivity"), bundle);
    }

    public static void toShadowDetail(Context context, Bundle bundle, int requestCode) {
        startForResult(context, screen("com.rennevio.ui.follow.view.activity.FollowMineActivity"), bundle, requestCode);
    }

    public static void toShadowing(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.FollowMainActivity"), bundle);
    }

    public static void toShadowingRepeat(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity"), bundle);
    }

    public static void toStreamPractice(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.looper.view.activity.LoopDIImproveActivity"), bundle);
    }

    public static void toStudyGroup(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamMainActivity"), null);
    }

    public static void toStudyGroupSetup(Context context) {
        start(context, screen("com.rennevio.ui.team.view.activity.TeamSettingActivity"), null);
    }

    public static void toTimezone(Context context) {
        start(context, screen("com.rennevio.ui.home.view.activity.TimeZoneListActivity"), null);
    }

    public static void toTopicActivity(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.StudyMainActivity_"), bundle);
    }

    public static void toTopicDetail(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.StudyMainActivity_"), bundle);
    }

    public static void toTopicList(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.practice.view.activity.StudyMainActivity_"), bundle);
    }

    public static void toVerifyPhone(Context context) {
        start(context, screen("com.rennevio.ui.login.view.activity.PhoneVerificaActivity"), null);
    }

    public static void toVideoPlayer(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.MyCourseDetailActivity"), bundle);
    }

    public static void toVip(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void toVipActivity(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void toVipCenter(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void toVipPage(Context context) {
        start(context, screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void toVoiceprintRecord(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.course.view.activity.HomeWorkVoiceEnrollActivity"), bundle);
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
        start(context, screen("com.rennevio.ui.word.view.activity.WordCheckActivity"), bundle);
    }

    public static void toWordCheck(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordCheckActivity"), bundle);
    }

    public static void toWordSet(Context context, Bundle bundle) {
        start(context, screen("com.rennevio.ui.word.view.activity.WordNoteBookActivity"), bundle);
    }
}
