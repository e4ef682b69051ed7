package app.view.pay;

import com.rennevio.ui.pay.entity.BlogInfo;

/**
 * Single callback that hands loaded BlogInfo to the view.
 */
public interface BlogView {
    void onBlogInfoLoaded(BlogInfo blogInfo);
}
