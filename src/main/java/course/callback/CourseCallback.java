/*
 * Callback interface with one method that receives a CourseGroup and one that receives a
 * CourseInfo.
 */
package course.callback;

import com.rennevio.ui.course.entity.CourseGroup;
import com.rennevio.ui.course.entity.CourseInfo;

public interface CourseCallback {

    void showCourseGroup(CourseGroup courseGroup);
    void showCourseInfo(CourseInfo courseInfo);
}
