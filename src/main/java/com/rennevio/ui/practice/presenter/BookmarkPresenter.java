package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;

import java.util.Map;

/**
 * Bookmarks a comment or removes its bookmark. The list shows the new state at once, so the
 * result needs no callback.
 */
public class BookmarkPresenter extends ApiBase {

    private PracticeController controller;

    public BookmarkPresenter(Context context) {
        super(context);
        controller = new PracticeController();
    }

    public void setBookmark(long commentId, boolean bookmarked) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("comment_id", commentId);
        param.put("bookmarked", bookmarked);
        controller.updateBookmark(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
            }
        }), ParamUtils.convertParam(param));
    }
}
