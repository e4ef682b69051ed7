/*
 * Loads word categories for a WordTypeCallback: one category by its id, or the full list for a
 * word model. Both methods send the model under the mode key through WordDataSource and forward
 * the payload from their success listener.
 */
package com.rennevio.ui.word.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.word.entity.WordType;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import ui.word.callback.WordTypeCallback;
import datasource.WordDataSource;

public class WordTypePresenter extends ApiBase {

    private WordDataSource model;
    private WordTypeCallback view;

    public WordTypePresenter(Context mContext, WordTypeCallback view) {
        super(mContext);
        this.view = view;
        model = new WordDataSource();
    }

    /**
     * 获取单条词类型信息
     */
    public void loadWordType(int wordListId, String wordModel) {
        Map<String, Object> params = new ArrayMap<>();
        // The category id is sent under the plain id key, not word_set_id.
        params.put("id", wordListId);
        params.put("mode", wordModel);
        BaseSubscriber<BaseEntity<WordType>> sub = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<WordType>>() {
            @Override
            public void onNext(BaseEntity<WordType> entity) {
                // Only the envelope is null-checked, so onWordTypeSelected can receive a null
                // WordType and must handle it.
                if (entity != null) {
                    view.onWordTypeSelected(entity.getData());
                }
            }
        });
        model.getWordType(sub, ParamUtils.convertParam(params));
    }

    /**
     * 加載单词类型列表
     */
    public void loadWordTypes(String wordModel) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("mode", wordModel);
        BaseSubscriber<BaseEntity<List<WordType>>> sub = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity<List<WordType>>>() {
            @Override
            public void onNext(BaseEntity<List<WordType>> entity) {
                // Same check as above: a null list can reach onWordTypesLoaded.
                if (entity != null) {
                    view.onWordTypesLoaded(entity.getData());
                }
            }
        });
        model.getWordTypes( sub, ParamUtils.convertParam(params));
    }

}
