/*
 * Serves two requests through PracticeController and reports to Mp3ListView. loadMp3List fetches
 * one page of audio entries and reorders them by the server's number list before calling
 * onMp3ListLoaded. loadQuestionDetail fetches the question for one entry number, filling in
 * defaults for empty filter arguments. Neither request registers an error listener, and a response
 * whose entity or data is null produces no callback.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.Mp3Info;
import com.rennevio.ui.practice.entity.Mp3PassWordInfo;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import contract.Mp3ListView;

/**
 * MP3 Presenter
 * 处理MP3相关功能：
 * - 加载MP3信息列表
 * - 加载当前播放项的题目信息
 */
public class Mp3Presenter extends ApiBase {

    private Mp3ListView view;
    private PracticeController practiceController;

    public Mp3Presenter(Context context, Mp3ListView view) {
        super(context);
        this.view = view;
        practiceController = new PracticeController();
    }

    /**
     * 加载MP3列表
     */
    public void loadMp3List(String mCodeMode, String model, String mCodeTag, String order_method,
                            String filter, String searchText) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("model", model);
        param.put("mode", mCodeMode);
        param.put("tag", mCodeTag);
        param.put("order_method", order_method);
        // A null filter or searchText is normalised to an empty string, so both keys are always
        // present.
        param.put("filter", TextUtils.isEmpty(filter) ? "" : filter);
        param.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        // Only page 1, with a page size of 50, is requested here. This method asks for no further
        // pages.
        param.put("page", 1);
        param.put("page_size", 50);
        
        practiceController.getMp3PassWordInfo(new BaseSubscriber<BaseEntity<Mp3PassWordInfo>>(context,
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<Mp3PassWordInfo> entity = (BaseEntity<Mp3PassWordInfo>) data;
                        if (entity != null && entity.getData() != null) {
                            // 构建 MP3 列表（包含去重和排序）
                            Map<Integer, Mp3Info> dataMap = new HashMap<>();

                            if (entity.getData().getMp3Infos() != null &&
                                entity.getData().getMp3Infos().size() > 0) {
                                for (Mp3Info info : entity.getData().getMp3Infos()) {
                                    dataMap.put(info.getNum(), info);
                                }

                                List<Mp3Info> orderedInfos = new ArrayList<>();
                                if (entity.getData().getNumList() != null &&
                                    entity.getData().getNumList().size() > 0) {
                                    // The output follows numList's order. Numbers with no matching
                                    // entry are skipped, and a number listed twice adds its entry
                                    // twice. For example, entries numbered 3, 1, 3' with numList
                                    // [1, 3, 5] give [entry 1, entry 3'].
                                    for (Integer num : entity.getData().getNumList()) {
                                        if (dataMap.get(num) != null) {
                                            orderedInfos.add(dataMap.get(num));
                                        }
                                    }
                                    // This list may be empty, when no listed number matched, which
                                    // differs from the null sent below.
                                    view.onMp3ListLoaded(orderedInfos);
                                } else {
                                    // null, not an empty list, signals that the number list was
                                    // missing or empty.
                                    view.onMp3ListLoaded(null);
                                }
                            } else {
                                // Also null when the response held no entries at all.
                                view.onMp3ListLoaded(null);
                            }
                        }
                    }
                }), ParamUtils.convertParam(param));
    }

    /**
     * 加载当前播放项的题目信息
     */
    public void loadQuestionDetail(String mCodeMode, String code, int currentNum,
                                   String mCodeTag, String order_method, String filter,
                                   String searchText, boolean needComplete) {
        Map<String, Object> param = new ArrayMap<>();
        param.put("mode", mCodeMode);
        param.put("model", code);
        param.put("num", currentNum);
        // Empty arguments get server defaults: tag "all" and order_method "updated_at". filter and
        // search_text become empty strings.
        param.put("tag", TextUtils.isEmpty(mCodeTag) ? "all" : mCodeTag);
        param.put("order_method", TextUtils.isEmpty(order_method) ? "updated_at" : order_method);
        param.put("filter", TextUtils.isEmpty(filter) ? "" : filter);
        param.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        // page_source is fixed to "mp3" for every call of this method.
        param.put("page_source", "mp3");
        // conditions is sent only when needComplete is true; otherwise the key is left out.
        if (needComplete) {
            param.put("conditions", "complete");
        }

        practiceController.getQuestionDetailChoice(new BaseSubscriber<BaseEntity<QuestionDetail<QuestionChoice>>>(context,
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        BaseEntity<QuestionDetail<QuestionChoice>> entity = (BaseEntity<QuestionDetail<QuestionChoice>>) data;
                        if (entity != null && entity.getData() != null) {
                            view.onQuestionLoaded(entity.getData());
                        }
                    }
                }), ParamUtils.convertParam(param));
    }
}
