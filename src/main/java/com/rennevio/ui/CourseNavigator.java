package com.rennevio.ui;

import com.rennevio.ui.course.view.activity.MyCourseSearchActivity;
import android.content.Context;
import android.os.Bundle;

/**
 * Screen starts of the course record list; the shared start logic is in {@link AppNavigator}.
 */
public final class CourseNavigator {

    private CourseNavigator() {
    }

    public static void openCourseSearch(Context context, Bundle bundle) {
        AppNavigator.start(context, MyCourseSearchActivity.class, bundle);
    }
}
