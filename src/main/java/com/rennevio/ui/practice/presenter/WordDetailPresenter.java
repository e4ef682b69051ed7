/*
 * Loads word details, marks new words as learned and fetches word meanings, reporting each result
 * to an AnswerSubmitCallback. loadWordDetail and markNewWordLearned go through a WordDataSource
 * held for the presenter's lifetime. loadWordMean creates a new PracticeController on every call
 * and first sets BaseSubscriber's static needToast flag to false. loadWordDetail reports failure
 * as (-1, -1), and loadWordMean reports failure as null.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.word.entity.WordDetailInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import datasource.WordDataSource;

import java.util.Map;

import contract.AnswerSubmitCallback;

/**
 * 单词详情 Presenter
 * 处理单词详情和释义加载
 */
public class WordDetailPresenter extends ApiBase {

    /**
     * Every callback in this presenter goes to this one object.
     */
    private AnswerSubmitCallback view;
    private WordDataSource wordDataSource;

    public WordDetailPresenter(Context context, AnswerSubmitCallback view) {
        super(context);
        this.view = view;
        wordDataSource = new WordDataSource();
    }

    /**
     * 加载单词详细信息
     * 用于获取 newWordId 和 wordSetId；失败时回调 -1
     */
    public void loadWordDetail(int wordId, String FROM_MODULE_KEY) {
        // A negative wordId returns silently, and no onWordAdded call follows.
        if (wordId < 0) {
            return;
        }

        Map<String, Object> param = new ArrayMap<>();
        param.put("word_id", wordId);
        param.put("question_model", FROM_MODULE_KEY);

        wordDataSource.getWordDetail(new BaseSubscriber<>(context,
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<WordDetailInfo> baseRespest = (BaseEntity<WordDetailInfo>) data;
                        if (null != baseRespest && null != baseRespest.getData()) {
                            // As in the error case, onWordAdded receives two ids; here they come
                            // from the response's new_word_id and word_set_id.
                            view.onWordAdded(baseRespest.getData().getNew_word_id(), baseRespest.getData().getWord_set_id());
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object e) {
                        // -1 for both ids signals failure to the view.
                        view.onWordAdded(-1, -1);
                    }
                }), ParamUtils.convertParam(param));
    }

    /**
     * 按 new_word_id 提交生词
     */
    public void markNewWordLearned(long newWordId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("new_word_id", newWordId);

        // No error listener is passed, so a failed request produces no onWordRemoved call.
        wordDataSource.learnNewWord(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                view.onWordRemoved();
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * 加载单词释义
     */
    public void loadWordMean(String word, String wordMeaning) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("word", word);
        // focus=mean and question_model are always sent, even when wordMeaning is null or empty.
        param.put("focus", "mean");
        param.put("question_model", wordMeaning);

        // needToast is static, so this assignment applies to every BaseSubscriber in the process,
        // not just the request below. Nothing in this method sets it back.
        BaseSubscriber.needToast = false;
        // A fresh controller is created for each call, because this presenter keeps no
        // PracticeController field.
        PracticeController mPracticeController = new PracticeController();
        mPracticeController.getWordInfo(new BaseSubscriber<BaseEntity<WordInfo>>(context,
                new SubscriberOnNextListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<WordInfo> entity = (BaseEntity<WordInfo>) data;
                        if (entity != null) {
                            // Null data from a success is forwarded, so the view sees the same
                            // null it gets on error.
                            view.onWordInfo(entity.getData());
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object e) {
                        view.onWordInfo(null);
                    }
                }), ParamUtils.convertParam(param));
    }
}
