package com.rennevio.ui;

import com.rennevio.ui.mock.view.activity.MockScoreActivity;
import com.rennevio.ui.practice.view.activity.SurePassedActivity;
import com.rennevio.ui.practice.view.activity.TestRecordActivity;
import com.rennevio.ui.analysis.view.activity.LearningHistoryLsitActivity;
import com.rennevio.ui.practice.view.activity.SubjectMainActivity;
import com.rennevio.ui.practice.view.activity.ImageLookActivity;
import com.rennevio.ui.mock.view.activity.MockTestActivity;
import com.rennevio.ui.community.view.activity.CommunityDetailActivity;
import com.rennevio.ui.analysis.view.activity.LearningHistoryActivity;
import com.rennevio.ui.login.view.activity.LoginActivity;
import com.rennevio.ui.follow.view.activity.FollowMineActivity;
import android.content.Context;
import android.os.Bundle;
import com.hjq.permissions.Permission;
import com.hjq.permissions.permission.base.IPermission;

/**
 * Screen starts of the mock, shadowing, analysis and practice screens, the app relaunch, and the
 * permissions that TedPermissionUtils requests.
 */
public final class AppRouter {

    private AppRouter() {
    }

    public static IPermission albumPermission() {
        return Permission.READ_MEDIA_IMAGES;
    }

    public static IPermission callExtraPermission() {
        return Permission.READ_PHONE_STATE;
    }

    public static IPermission callPermission() {
        return Permission.CALL_PHONE;
    }

    public static IPermission locationExtraPermission() {
        return Permission.ACCESS_COARSE_LOCATION;
    }

    public static IPermission locationPermission() {
        return Permission.ACCESS_FINE_LOCATION;
    }

    public static IPermission notificationPermission() {
        return Permission.POST_NOTIFICATIONS;
    }

    public static void openLogin(Context context, Bundle bundle) {
        AppNavigator.start(context, LoginActivity.class, bundle);
    }

    public static void openMockExam(Context context, Bundle bundle) {
        AppNavigator.start(context, MockTestActivity.class, bundle);
    }

    public static void openMockReport(Context context, Bundle bundle) {
        AppNavigator.start(context, MockScoreActivity.class, bundle);
    }

    public static void openPage(Context context, Bundle bundle) {
        AppNavigator.start(context, CommunityDetailActivity.class, bundle);
    }

    public static void openPageForResult(Context context, Bundle bundle, int requestCode) {
        AppNavigator.startForResult(context, FollowMineActivity.class, bundle, requestCode);
    }

    public static void openQuestionType(Context context, Bundle bundle) {
        AppNavigator.start(context, LearningHistoryLsitActivity.class, bundle);
    }

    public static void openStudyRecords(Context context) {
        AppNavigator.start(context, LearningHistoryActivity.class, null);
    }

    public static IPermission phoneReadPermission() {
        return Permission.READ_CALL_LOG;
    }

    public static IPermission phoneStatePermission() {
        return Permission.READ_PHONE_STATE;
    }

    public static IPermission phoneWritePermission() {
        return Permission.WRITE_CALL_LOG;
    }

    public static IPermission recordPermission() {
        return Permission.RECORD_AUDIO;
    }

    public static void relaunchApp(Context context) {
        AppNavigator.routeRestart(context, null);
    }

    public static IPermission sdCardPermission() {
        return Permission.WRITE_EXTERNAL_STORAGE;
    }

    public static IPermission smsExtraPermission() {
        return Permission.RECEIVE_SMS;
    }

    public static IPermission smsPermission() {
        return Permission.SEND_SMS;
    }

    public static void toExamRecord(Context context, Bundle bundle) {
        AppNavigator.start(context, TestRecordActivity.class, bundle);
    }

    public static void toExamReport(Context context, Bundle bundle) {
        AppNavigator.start(context, SurePassedActivity.class, bundle);
    }

    public static void toImagePreview(Context context, Bundle bundle) {
        AppNavigator.start(context, ImageLookActivity.class, bundle);
    }

    public static void toLogin(Context context, Bundle bundle) {
        AppNavigator.start(context, LoginActivity.class, bundle);
    }

    public static void toTopic(Context context, Bundle bundle) {
        AppNavigator.start(context, SubjectMainActivity.class, bundle);
    }
}
