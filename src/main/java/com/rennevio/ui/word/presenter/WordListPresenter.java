/*
 * Requests one page of words for a WordListCallback and passes the parsed WordListInfo, including
 * its paging info, to onWordList.
 */
package com.rennevio.ui.word.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.word.entity.WordListInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.Map;

import ui.word.callback.WordListCallback;
import datasource.WordDataSource;

public class WordListPresenter extends ApiBase {

    private WordListCallback view;
    private WordDataSource model;

    public WordListPresenter(Context mContext, WordListCallback view) {
        super(mContext);
        this.view = view;
        model = new WordDataSource();
    }

    /**
     * 加載单词列表
     */
    public void loadWordList(String category, String filter, int pageIndex,
                             int pageSize, int wordSetId, String wordModel) {
        Map<String, Object> params = new ArrayMap<>();
        // Sort goes out as category and filter as tag; page is the caller's pageIndex as given,
        // with no conversion here, and the set and model go as word_set_id and mode.
        params.put("category", category);
        params.put("tag", filter);
        params.put("page", pageIndex);
        params.put("page_size", pageSize);
        params.put("word_set_id", wordSetId);
        params.put("mode", wordModel);
        BaseSubscriber<BaseEntity<WordListInfo>> sub = new BaseSubscriber<>(context,
                new SubscriberOnNextListener<BaseEntity<WordListInfo>>() {
                    @Override
                    public void onNext(BaseEntity<WordListInfo> entity) {
                        // A response whose data is null is dropped, so the view gets no call for
                        // that page and must not wait on one.
                        if (entity != null && entity.getData() != null) {
                            view.onWordList(entity.getData());
                        }
                    }
                });
        model.getWordList(sub, ParamUtils.convertParam(params));
    }

}
