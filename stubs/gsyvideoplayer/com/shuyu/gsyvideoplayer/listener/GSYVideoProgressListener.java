// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(long progress, long secondProgress, long currentPosition, long duration);
}
