package course.callback;

import com.rennevio.ui.course.entity.ClassVideoInfo;
import com.rennevio.ui.course.entity.MyVideoInfo;

/**
 * Class video events: selection of either video kind, a reported behaviour, and a sent like.
 */
public interface VideoPlayCallback {
    
    void onVideoSelected(MyVideoInfo videoInfo);
    
    void onClassVideoSelected(ClassVideoInfo classVideoInfo);
    
    /**
     * success and isPaid are reported together in one call.
     */
    void onBehaviorReported(boolean success, boolean isPaid);
    
    void onLikeSent();
}
