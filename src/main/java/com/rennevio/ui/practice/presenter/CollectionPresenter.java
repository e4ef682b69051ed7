/*
 * Adds, removes and clears collection entries of a given collectable type through
 * PracticeController, and notifies AnswerListener. updateCollection routes on isOperated: true
 * calls addCollection, false calls removeCollection. The meaning of the long id changes with that
 * choice. None of the requests registers an error listener, so the view gets no callback when a
 * request fails.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import contract.AnswerListener;

/**
 * 收藏 Presenter
 * 处理收藏相关功能：
 * - 清空某类收藏
 * - 收藏与取消收藏
 */
public class CollectionPresenter extends ApiBase {

    private AnswerListener view;
    private PracticeController practiceController;

    public CollectionPresenter(Context context, AnswerListener view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
    }

    /**
     * 清空特定类型的收藏
     * @param collectableType 收藏类型
     */
    public void clearCollections(String collectableType) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("collectable_type", collectableType);
        // Any success response, whatever its payload, triggers onCollectionsCleared.
        practiceController.clearCollections(new BaseSubscriber<>(context,
                new SubscriberOnNextListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object data) {
                        view.onCollectionsCleared();
                    }
                }), ParamUtils.convertParam(param));
    }

    /**
     * 设置收藏状态（不带 tag）
     * @param isOperated true：收藏，false：取消收藏
     * @param collectableType 收藏类型
     * @param contentId 内容ID
     */
    public void setCollected(boolean isOperated, String collectableType, long contentId) {
        // Passing a null tag means the tag key is never sent.
        updateCollection(isOperated, collectableType, contentId, null);
    }

    /**
     * 更新收藏状态
     * @param isOperated true：收藏，false：取消收藏
     * @param collectableType 收藏类型
     * @param contentId 收藏时为内容ID，取消收藏时为收藏ID
     * @param tag 可选；仅收藏时传入
     */
    public void updateCollection(boolean isOperated, String collectableType, long contentId, String tag) {
        Map<String, Object> param = new ArrayMap<>();
        // Adding sends collectable_type and collectable_id. Removing sends only collection_id, so
        // collectableType is ignored on that path.
        if (isOperated) {
            param.put("collectable_type", collectableType);
            param.put("collectable_id", contentId);
            // A null or empty tag is left out of the request, not sent as an empty string.
            if (!TextUtils.isEmpty(tag)) {
                param.put("tag", tag);
            }
            practiceController.addCollection(new BaseSubscriber<BaseEntity<CollectionInfo>>(context,
                    new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object data) {
                            BaseEntity<CollectionInfo> entity = (BaseEntity<CollectionInfo>) data;
                            // entity.getData() may still be null here and is passed on as it is.
                            if (entity != null) {
                                view.onCollectionChanged(entity.getData());
                            }
                        }
                    }), ParamUtils.convertParam(param));
        } else {
            // On removal the same long parameter is read as a collection id. A caller must pass
            // the id of the collection record, not the content id used for adding.
            param.put("collection_id", contentId);
            practiceController.removeCollection(new BaseSubscriber<>(context,
                    new SubscriberOnNextListener() {
                        @Override
                        public void onNext(Object data) {
                            // Removal always reports null, whatever the response holds, so the
                            // view can treat null as "not collected".
                            view.onCollectionChanged(null);
                        }
                    }), ParamUtils.convertParam(param));
        }
    }
}
