/*
 * Sends translation-related requests and reports results to a TranslateCallback: the language
 * list, a generated article, a translation, and the user's translation language. Each method
 * builds a parameter map, wraps an anonymous success listener in a BaseSubscriber, and hands both
 * to WordDataSource, or, for the language setting, to a fresh HomeRepository. Results reach the
 * view only through those listeners, after the request returns.
 */
package com.rennevio.ui.word.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.home.HomeRepository;
import com.rennevio.ui.word.entity.ArticleInfo;
import com.rennevio.ui.word.entity.TranslateInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import ui.word.callback.TranslateCallback;
import datasource.WordDataSource;

public class TranslatePresenter extends ApiBase {

    private TranslateCallback view;

    private WordDataSource model;

    public TranslatePresenter(Context mContext, TranslateCallback view) {
        super(mContext);
        this.view = view;
        model = new WordDataSource();
    }

    /**
     * 加载词库列表
     */
    public void loadLanguages() {
        // No parameters are built for this request; the map stays null when passed to
        // convertParam.
        Map<String, Object> params = null;
        BaseSubscriber subscriber = new BaseSubscriber<BaseEntity<List>>(context, new SubscriberOnNextListener<BaseEntity<List>>() {
            @Override
            public void onNext(BaseEntity<List> entity) {
                // The view is called only when both the envelope and its data are present;
                // otherwise the result is dropped without notice.
                if (entity != null && entity.getData() != null) {
                    view.onLanguagesLoaded(entity.getData());
                }
            }
        });
        model.getLanguageList(subscriber, ParamUtils.convertParam(params));
    }

    /**
     * 生成文章
     */
    public void loadArticle(String mode, int num) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", mode);
        params.put("num", num);
        BaseSubscriber subscriber = new BaseSubscriber<BaseEntity<ArticleInfo>>(context, new SubscriberOnNextListener<BaseEntity<ArticleInfo>>() {
            @Override
            public void onNext(BaseEntity<ArticleInfo> entity) {
                if (entity != null && entity.getData() != null) {
                    // Only the article's full text is forwarded, not the whole ArticleInfo.
                    view.onArticleLoaded(entity.getData().getFull_text());
                }
            }
        });

        model.getArticle(subscriber, ParamUtils.convertParam(params));
    }

        /**
     * 获取释义
     */
    public void loadTranslation(String mode, int num) {
        // Same model and num keys as loadArticle; only the data-source call and the result type
        // differ.
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", mode);
        params.put("num", num);

        BaseSubscriber subscriber = new BaseSubscriber<BaseEntity<TranslateInfo>>(context, new SubscriberOnNextListener<BaseEntity<TranslateInfo>>() {
            @Override
            public void onNext(BaseEntity<TranslateInfo> entity) {
                if (entity != null && entity.getData() != null) {
                    view.onTranslateResult(entity.getData());
                }
            }
        });


        model.getTranslation(subscriber, ParamUtils.convertParam(params));
    }

    public void setTransLang(String transLang) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("trans_lang", transLang);
        BaseSubscriber<BaseEntity> sub = new BaseSubscriber<>(context, new SubscriberOnNextListener<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                // The response body is ignored; the view is told the language that was requested,
                // not a value read back from the response.
                view.onTextReady(transLang);
            }
        });

        // The language is saved through HomeRepository's user-info update rather than through
        // WordDataSource.
        HomeRepository homeRepository = new HomeRepository();
        homeRepository.updateUserInfo(sub, ParamUtils.convertParam(params));
    }

}
