package com.rennevio.ui;

import com.rennevio.ui.team.view.activity.TeamChartActivity;
import com.rennevio.ui.team.view.activity.TeamMainActivity;
import com.rennevio.ui.word.view.activity.WordCheckActivity;
import com.rennevio.ui.team.view.activity.TeamCreatActivity;
import com.rennevio.ui.community.view.activity.ReportActivity;
import com.rennevio.ui.team.view.activity.TeamInfoActivity;
import com.rennevio.ui.follow.view.activity.FollowReadCreateActivity;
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
        AppNavigator.start(context, FollowReadCreateActivity.class, bundle);
    }

    public static void startTopicNote(Context context, Bundle bundle) {
        AppNavigator.start(context, WordCheckActivity.class, bundle);
    }

    public static void toReport(Context context, Bundle bundle) {
        AppNavigator.start(context, ReportActivity.class, bundle);
    }

    public static void toTeamChat(Context context, Bundle bundle) {
        AppNavigator.start(context, TeamChartActivity.class, bundle);
    }

    public static void toTeamHome(Context context, Bundle bundle) {
        AppNavigator.start(context, TeamMainActivity.class, bundle);
    }

    public static void toTeamIntroduction(Context context, Bundle bundle) {
        AppNavigator.start(context, TeamCreatActivity.class, bundle);
    }

    public static void toTeamSettings(Context context, Bundle bundle) {
        AppNavigator.start(context, TeamInfoActivity.class, bundle);
    }
}
