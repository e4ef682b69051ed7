/*
 * Single-method callback interface that passes a MyCourse to onCourseChanged.
 */
package course.callback;

import com.rennevio.ui.course.entity.MyCourse;

public interface MyCourseCallback {

    void onCourseChanged(MyCourse myCourse);
}
