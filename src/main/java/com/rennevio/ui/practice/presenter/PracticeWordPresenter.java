/*
 * Runs the word requests for an answer screen and reports each result to one AnswerDetailView.
 * Word details and learning a new word go through WordDataSource; word info, word answers and word
 * scores go through PracticeController. The three public loadWord* overloads all funnel into
 * loadWordInfo, passing -1 for the answer id and text position when those are not used. Most
 * requests report failure with null, or with -1 for the word ids. markNewWordLearned registers no
 * error listener, so its failures reach the view as nothing at all.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.WordAnswer;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.entity.WordScore;
import com.rennevio.ui.word.entity.WordDetailInfo;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;
import datasource.WordDataSource;

import java.util.Map;

import contract.AnswerDetailView;

/**
 * 单词相关请求的 Presenter：
 * - 单词详细信息
 * - 单词作答结果
 * - 单词信息
 * - 单词评分
 */
public class PracticeWordPresenter extends ApiBase {

    private AnswerDetailView view;
    private PracticeController practiceController;
    /**
     * Separate data source for the word-detail and learn-new-word endpoints; the other requests
     * use practiceController.
     */
    private WordDataSource wordDataSource;

    public PracticeWordPresenter(Context context, AnswerDetailView view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
        wordDataSource = new WordDataSource();
    }

    /**
     * 加载单词详细信息
     * 用于获取 newWordId 和 wordSetId；失败时回调 -1
     */
    public void loadWordDetail(int wordId, String FROM_MODULE_KEY) {
        // A negative wordId returns without any callback, so the view never gets
        // onWordAdded for it.
        if (wordId < 0) {
            return;
        }

        Map<String, Object> param = new ArrayMap<>();
        param.put("word_id", wordId);
        // FROM_MODULE_KEY is sent as question_model exactly as given, including null.
        param.put("question_model", FROM_MODULE_KEY);

        wordDataSource.getWordDetail(new BaseSubscriber<>(context,
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<WordDetailInfo> baseRespest = (BaseEntity<WordDetailInfo>) data;
                        if (null != baseRespest && null != baseRespest.getData()) {
                            // A success whose data is null produces no callback at all, unlike the
                            // error path below.
                            view.onWordAdded(baseRespest.getData().getNew_word_id(), baseRespest.getData().getWord_set_id());
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object e) {
                        // Both ids are -1 on failure, so the view can tell a failure from real
                        // ids.
                        view.onWordAdded(-1, -1);
                    }
                }), ParamUtils.convertParam(param));
    }

    /**
     * 根据答案中的单词及录音获取单词作答结果
     */
    public void submitAnswer(String word, long answerId, int textBegPos, String audioFile) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("word", word);
        param.put("answer_id", answerId);
        param.put("text_beg_pos", textBegPos);
        param.put("audio_url", audioFile);
        // Unlike loadWordInfo, every argument here is sent unconditionally, including textBegPos
        // and a possibly null audio path.
        practiceController.getWordAnswer(new BaseSubscriber<BaseEntity<WordAnswer>>(context,
                new SubscriberOnNextListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<WordAnswer> entity = (BaseEntity<WordAnswer>) data;
                        // getData() can still be null and is passed through, so the view receives
                        // null for both an empty success and a failure.
                        if (entity != null) {
                            view.onWordAnswer(entity.getData());
                        }
                    }
                },
                new SubscriberOnErrorListener() {
                    @Override
                    public void onError(Object e) {
                        view.onWordAnswer(null);
                    }
                }), ParamUtils.convertParam(param));
    }

    /**
     * 按 new_word_id 提交生词
     */
    public void markNewWordLearned(long newWordId) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("new_word_id", newWordId);

        // Any success triggers onWordRemoved, whatever the payload.
        wordDataSource.learnNewWord(new BaseSubscriber<>(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                view.onWordRemoved();
            }
        }), ParamUtils.convertParam(param));
    }

    /**
     * 加载单词信息
     */
    public void loadWord(String word) {
        // Calls loadWordInfo(word, false, null, -1, -1) through loadWordWithMeaning, so only the
        // word key is sent.
        loadWordWithMeaning(word, false, null);
    }

    /**
     * 带 answerId 和 textBegPos 参数加载单词信息
     */
    public void loadWordWithAnswer(String word, long answerId, int textBegPos) {
        // Sends no question_model and no focus. The answer id and position are included only if
        // they are 0 or more.
        loadWordInfo(word, false, null, answerId, textBegPos);
    }

    public void loadWordWithMeaning(String word, boolean isExam, String wordMeaning) {
        // The -1 values act as the "not specified" sentinel that loadWordInfo checks for.
        loadWordInfo(word, isExam, wordMeaning, -1, -1);
    }

    /**
     * 核心方法：加载单词详情
     * @param word 单词文本
     * @param isExam 为 true 时请求释义（focus=mean）
     * @param wordMeaning 题型（question_model，可为空）
     * @param answerId 答案ID（可选；-1 表示未指定）
     * @param textBegPos 单词的起始位置（可选；-1 表示未指定）
     */
    public void loadWordInfo(String word, boolean isExam, String wordMeaning, long answerId, int textBegPos) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("word", word);

        // A null or empty wordMeaning leaves the question_model key out.
        if (!TextUtils.isEmpty(wordMeaning)) {
            param.put("question_model", wordMeaning);
        }

        if (isExam) {
            param.put("focus", "mean");
        }

        // 仅在指定时添加 answerId 和 textBegPos 参数
        if (answerId > -1) {
            param.put("answer_id", answerId);
        }
        if (textBegPos > -1) {
            param.put("text_beg_pos", textBegPos);
        }

        practiceController.getWordInfo(new BaseSubscriber<BaseEntity<WordInfo>>(context,
                new SubscriberOnNextListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<WordInfo> entity = (BaseEntity<WordInfo>) data;
                        if (entity != null) {
                            // Data may be null here and is passed on as it is, the same value the
                            // error path sends.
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

    /**
     * 加载单词评分
     */
    public void loadWordScore(Long answerWordId) {
        Map<String, Object> param = new ArrayMap<>();
        // The boxed Long is put as it is; no null check is made before the request.
        param.put("answer_word_id", answerWordId);

        practiceController.getWordScore(new BaseSubscriber<BaseEntity<WordScore>>(context,
                new SubscriberOnNextListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<WordScore> entity = (BaseEntity<WordScore>) data;
                        if (entity != null) {
                            // Success with null data and a failure both reach the view as null.
                            view.onWordScore(entity.getData());
                        }
                    }
                }, new SubscriberOnErrorListener() {
            @Override
            public void onError(Object e) {
                view.onWordScore(null);
            }
        }), ParamUtils.convertParam(param));
    }
}
