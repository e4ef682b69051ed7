package com.rennevio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Screen starts used by the shadowing, loop, community and portal screens; the shared start logic
 * is in {@link AppNavigator}.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void openDiShadowing(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity"), bundle);
    }

    public static void openLogin(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void openPractice(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowReadCreateActivity"), bundle);
    }

    public static void openReadAloud(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowMainActivity"), bundle);
    }

    public static void openTopicPage(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowListActivityV2"), bundle);
    }

    public static void openVip(Context context) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void openWeb(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }

    public static void openWebPage(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }

    public static void startFollowDIDetailActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowDIDetailActivity"), bundle);
    }

    public static void startPracticeActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.practice.view.activity.MachineDetailActivityV2"), bundle);
    }

    public static void startShadowingActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity"), bundle);
    }

    public static void startVipActivity(Context context) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void toAnswerDetailActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.practice.view.activity.AIScoringDetailActivity"), bundle);
    }

    public static void toBindCountry(Context context, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        AppNavigator.launch(context, AppNavigator.screen("com.rennevio.ui.pay.view.activity.BindPortalCountryActivity"), bundle, launcher);
    }

    public static void toCompleteQuestionActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void toLogin(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void toLoginActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.login.view.activity.LoginActivity"), bundle);
    }

    public static void toQuestionActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.practice.view.activity.QuestionDetailActivity_"), bundle);
    }

    public static void toReplyActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.community.view.activity.CommunityCreatActivity"), bundle);
    }

    public static void toReportActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void toStudyGroupActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.team.view.activity.TeamChartActivity"), bundle);
    }

    public static void toVipActivity(Context context) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.pay.view.activity.VipListActivityV2"), null);
    }

    public static void toWebActivity(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }

    public static void toWebView(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }
}
