package com.rennevio.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * Screen starts used by the shadowing detail and study-group detail screens; the shared start logic
 * is in {@link AppNavigator}.
 */
public final class ActivityRouter {

    private ActivityRouter() {
    }

    public static void startFollowEdit(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.follow.view.activity.FollowReadCreateActivity"), bundle);
    }

    public static void startTopicNote(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.word.view.activity.WordCheckActivity"), bundle);
    }

    public static void toReport(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.community.view.activity.ReportActivity"), bundle);
    }

    public static void toTeamChat(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.team.view.activity.TeamChartActivity"), bundle);
    }

    public static void toTeamHome(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.team.view.activity.TeamMainActivity"), bundle);
    }

    public static void toTeamIntroduction(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.team.view.activity.TeamCreatActivity"), bundle);
    }

    public static void toTeamSettings(Context context, Bundle bundle) {
        AppNavigator.start(context, AppNavigator.screen("com.rennevio.ui.team.view.activity.TeamInfoActivity"), bundle);
    }
}
