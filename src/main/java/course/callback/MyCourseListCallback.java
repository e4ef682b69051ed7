/*
 * Callback interface with two methods, one taking a MyCourse and one taking a MyVideoListEntity.
 */
package course.callback;

import com.rennevio.ui.course.entity.MyCourse;
import com.rennevio.ui.course.entity.MyVideoListEntity;

public interface MyCourseListCallback {

    void onCourseLoaded(MyCourse myCourse);
    void onVideoListLoaded(MyVideoListEntity videoListEntity);
}
