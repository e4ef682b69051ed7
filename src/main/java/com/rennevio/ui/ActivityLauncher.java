package com.rennevio.ui;

import com.rennevio.ui.team.view.activity.TeamChartActivity;
import com.rennevio.ui.pay.view.activity.BindPortalCountryActivity;
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity_;
import com.rennevio.ui.community.view.activity.CommunityCreatActivity;
import com.rennevio.ui.pay.view.activity.VipListActivityV2;
import com.rennevio.ui.follow.view.activity.FollowMainActivity;
import com.rennevio.ui.follow.view.activity.FollowReadMaterialActivity;
import com.rennevio.ui.follow.view.activity.FollowDIDetailActivity;
import com.rennevio.ui.login.view.activity.LoginActivity;
import com.rennevio.ui.community.view.activity.ReportActivity;
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2;
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity;
import com.rennevio.ui.follow.view.activity.FollowListActivityV2;
import com.rennevio.ui.follow.view.activity.FollowReadCreateActivity;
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
        AppNavigator.start(context, FollowReadMaterialActivity.class, bundle);
    }

    public static void openLogin(Context context, Bundle bundle) {
        AppNavigator.start(context, LoginActivity.class, bundle);
    }

    public static void openPractice(Context context, Bundle bundle) {
        AppNavigator.start(context, FollowReadCreateActivity.class, bundle);
    }

    public static void openReadAloud(Context context, Bundle bundle) {
        AppNavigator.start(context, FollowMainActivity.class, bundle);
    }

    public static void openTopicPage(Context context, Bundle bundle) {
        AppNavigator.start(context, FollowListActivityV2.class, bundle);
    }

    public static void openVip(Context context) {
        AppNavigator.start(context, VipListActivityV2.class, null);
    }

    public static void openWeb(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }

    public static void openWebPage(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }

    public static void startFollowDIDetailActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, FollowDIDetailActivity.class, bundle);
    }

    public static void startPracticeActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, MachineDetailActivityV2.class, bundle);
    }

    public static void startShadowingActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, FollowReadMaterialActivity.class, bundle);
    }

    public static void startVipActivity(Context context) {
        AppNavigator.start(context, VipListActivityV2.class, null);
    }

    public static void toAnswerDetailActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, AIScoringDetailActivity.class, bundle);
    }

    public static void toBindCountry(Context context, Bundle bundle, ActivityResultLauncher<Intent> launcher) {
        AppNavigator.launch(context, BindPortalCountryActivity.class, bundle, launcher);
    }

    public static void toCompleteQuestionActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void toLogin(Context context, Bundle bundle) {
        AppNavigator.start(context, LoginActivity.class, bundle);
    }

    public static void toLoginActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, LoginActivity.class, bundle);
    }

    public static void toQuestionActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, QuestionDetailActivity_.class, bundle);
    }

    public static void toReplyActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, CommunityCreatActivity.class, bundle);
    }

    public static void toReportActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, ReportActivity.class, bundle);
    }

    public static void toStudyGroupActivity(Context context, Bundle bundle) {
        AppNavigator.start(context, TeamChartActivity.class, bundle);
    }

    public static void toVipActivity(Context context) {
        AppNavigator.start(context, VipListActivityV2.class, null);
    }

    public static void toWebActivity(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }

    public static void toWebView(Context context, Bundle bundle) {
        AppNavigator.routeWeb(context, bundle);
    }
}
