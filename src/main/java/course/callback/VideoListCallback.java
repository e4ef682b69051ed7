/*
 * Single-method callback interface that passes a MyVideoListEntity to onVideoListUpdated.
 */
package course.callback;

import com.rennevio.ui.course.entity.MyVideoListEntity;

public interface VideoListCallback {
    
    void onVideoListUpdated(MyVideoListEntity videoListEntity);
}
