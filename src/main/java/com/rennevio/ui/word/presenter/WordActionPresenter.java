/*
 * Runs per-word actions for a WordDetailCallback: fetching a word's detail, recording a review,
 * deleting a saved word and looking up the ids linking a word to its set. Each method fills a
 * parameter map, attaches listeners through BaseSubscriber and calls WordDataSource; the view
 * hears back only from those listeners. Only loadWordSetIds registers an error listener.
 */
package com.rennevio.ui.word.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.word.entity.WordDetailInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import ui.word.callback.WordDetailCallback;
import datasource.WordDataSource;

public class WordActionPresenter extends ApiBase {


    private WordDetailCallback view;
    private WordDataSource model;

    public WordActionPresenter(Context mContext, WordDetailCallback view) {
        super(mContext);
        this.view = view;
        model = new WordDataSource();
    }

    /**
     * 加载单词详情
     */
    public void loadWordDetail(int wordId, String filter, String sort, String wordModel, int wordSetId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("word_id", wordId);
        // The filter and sort arguments travel as the tag and category keys, the same mapping
        // WordListPresenter uses.
        params.put("tag", filter);
        params.put("category", sort);
        params.put("word_set_id", wordSetId);
        params.put("mode", wordModel);
        BaseSubscriber<BaseEntity<WordDetailInfo>> sub = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<WordDetailInfo>>() {
            @Override
            public void onNext(BaseEntity<WordDetailInfo> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onWordDetail(entity.getData());
                }
            }
        });
        model.getWordDetail(sub, ParamUtils.convertParam(params));
    }

    /**
     * 复习单词
     */
    public void reviewWord(int wordId, String reviewAction, int wordSetId, String wordModel) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("review_action", reviewAction);
        params.put("word_id", wordId);
        params.put("word_set_id", wordSetId);
        params.put("mode", wordModel);
        BaseSubscriber<BaseEntity> observer = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {

                // Echoes the caller's own wordId and reviewAction back to the view; the response
                // content is not inspected.
                view.onWordReviewed(wordId, reviewAction);
            }
        });
        model.reviewWord(observer, ParamUtils.convertParam(params));
    }

    /**
     * 删除单词
     */
    public void deleteWord(long newWordId) {
        Map<String, Object> params = new ArrayMap<>();
        // Deletion is keyed by the long new_word_id, not by word_id.
        params.put("new_word_id", newWordId);
        BaseSubscriber<BaseEntity> baseSubscriber = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                view.onWordDeleted();
            }
        });
        model.deleteWord(baseSubscriber, ParamUtils.convertParam(params));
    }


    /**
     * 获取单词的生词ID和词库ID，失败时回调 -1
     */
    public void loadWordSetIds(int word_id, String questionModel) {
        // A negative id returns at once, and the view receives no callback at all, not even the -1
        // fallback.
        if (word_id < 0) {
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("word_id", word_id);
        // Uses question_model as the key, whereas the other requests here send the model under
        // mode.
        params.put("question_model", questionModel);
        BaseSubscriber<BaseEntity<WordDetailInfo>> wordSetIds = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<WordDetailInfo>>() {
            @Override
            public void onNext(BaseEntity<WordDetailInfo> entity) {
                if (entity == null || entity.getData() == null) {
                    // A missing payload also ends without a callback, unlike the error path below.
                    return;
                }
                view.onWordSetIdsLoaded(entity.getData().getNew_word_id(), entity.getData().getWord_set_id());
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                // On any request error the view gets -1L and -1; e.g. a failed request for word 12
                // yields onWordSetIdsLoaded(-1L, -1).
                view.onWordSetIdsLoaded(-1L, -1);
            }
        });
        model.getWordSetIds(wordSetIds, ParamUtils.convertParam(params));
    }

}
