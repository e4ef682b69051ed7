/*
 * Loads question tags and paged question lists for a practice screen and delivers them to a
 * PracticeListView. Short entry points fill in defaults, such as no page_source, "updated_at"
 * order and no filters. They then delegate to fetchQuestionTags or fetchQuestionList, which build
 * the request and call the PracticeController. Before reaching the view, tag results may be
 * reordered, depending on the app locale, the configured exam type and apeuniInfo. Requests share
 * only the controller, the view and fields inherited from ApiBase such as userInfo and gson.
 */
package com.rennevio.ui.practice.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.rennevio.ui.practice.PracticeController;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.QuestionTagV2;
import com.rennevio.utils.language.AppLanguageUtils;
import com.rennevio.utils.param.ParamUtils;
import com.branelix.api.ApiBase;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.api.rxjava.SubscriberOnErrorListener;
import com.branelix.api.rxjava.SubscriberOnNextListener;
import com.branelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import views.PracticeListView;

public class QuestionListPresenter extends ApiBase {
    private PracticeListView view;
    private PracticeController controller;

    public QuestionListPresenter(Context context, PracticeListView view) {
        super(context);
        this.view = view;
        controller = new PracticeController();
    }

    public void loadQuestionList(String currentModelID, String practiceType, String category, String searchString, int currentPage, int numberPerPage) {
        // Order defaults to "updated_at" and filterParams to null, which the filtered path turns
        // into an empty filter string.
        loadQuestionListFiltered(currentModelID, practiceType, category, "updated_at", null, searchString, currentPage, numberPerPage);
    }

    public void loadQuestionTags(String currentModelID, String practiceType) {
        fetchQuestionTags(currentModelID, practiceType, null);
    }

    public void fetchQuestionTags(String currentModelID, String practiceType, String pageSource) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("model", currentModelID);
        // A null or empty practiceType falls back to "practice", while currentModelID is sent as
        // given.
        params.put("mode", TextUtils.isEmpty(practiceType) ? "practice" : practiceType);
        if (!TextUtils.isEmpty(pageSource)) {
            params.put("page_source", pageSource);
        }
        // exam_type falls back to "pte_a" when userInfo, its config or its exam type is missing or
        // empty, so the request always carries one.
        String examType = (userInfo != null && userInfo.getConfig() != null && !TextUtils.isEmpty(userInfo.getConfig().getExam_type()))
                ? userInfo.getConfig().getExam_type()
                : "pte_a";
        params.put("exam_type", examType);
        BaseSubscriber questionTagSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null) {
                    try {
                        // The reorder runs only when three things hold: the locale is "zh", the
                        // configured exam type is "pte_core", and apeuniInfo exists with isPcc
                        // true. Otherwise the tags keep the order the server sent.
                        if ("zh".equals(AppLanguageUtils.getLocale(context)))
                            if ("pte_core".equals(userInfo.getConfig().getExam_type())) {
                                if (apeuniInfo != null && apeuniInfo.isPcc()) {
                                    List<QuestionTagV2> titlelist = ((QuestionTagMain) baseEntity.getData()).getTag();
                                    boolean isSwitch = false;

                                    // Move "predict_core" to the front, then "exam_core" right after it
                                    if (titlelist != null && !titlelist.isEmpty()) {
                                        for (int j = 0; j < titlelist.size(); j++) {
                                            QuestionTagV2 item_tag = titlelist.get(j);
                                            if ("predict_core".equals(item_tag.getTag())) {
                                                // remove(j) returns the element that add(0, …)
                                                // reinserts, and the loop breaks at once because
                                                // every index shifts. For example, [a, exam_core,
                                                // predict_core] becomes [predict_core, a,
                                                // exam_core].
                                                titlelist.add(0, titlelist.remove(j));
                                                isSwitch = true;
                                                break;
                                            }
                                        }

                                        for (int k = 0; k < titlelist.size(); k++) {
                                            QuestionTagV2 item_tag = titlelist.get(k);
                                            if ("exam_core".equals(item_tag.getTag())) {
                                                // Continuing the example, exam_core moves from index
                                                // 2 to 1, giving [predict_core, exam_core, a].
                                                // Without a predict_core tag, exam_core lands at
                                                // index 0 instead.
                                                int switchPos = isSwitch ? 1 : 0;
                                                titlelist.add(switchPos, titlelist.remove(k));
                                                break;
                                            }
                                        }

                                        // The reordered list is stored on the same QuestionTagMain
                                        // object that the view receives below.
                                        QuestionTagMain tagMain = (QuestionTagMain) baseEntity.getData();
                                        tagMain.setTag(titlelist);
                                    }
                                }
                            }
                    } catch (Exception exception) {
                        // Any exception thrown while reordering is printed and swallowed, so the
                        // view is still called with the tag data as it stands.
                        exception.printStackTrace();
                    }
                    // The view is called for any non-null entity, even one with null data, unlike
                    // the question list path, which requires data.
                    view.onTagMainLoaded((QuestionTagMain) baseEntity.getData());
                }
            }
        });
        controller.getQuestionTagMain(questionTagSubscriber, ParamUtils.convertParam(params));
    }


    public void loadQuestionListFiltered(String currentModelID, String practiceType, String category, String orderMethod, List<String> filterParams, String searchString, int currentPage, int numberPerPage) {
        fetchQuestionList(currentModelID, practiceType, category, orderMethod, filterParams, searchString, currentPage, numberPerPage, null);
    }


    public void fetchQuestionList(String currentModelID, String practiceType, String category, String orderMethod, List<String> filterParams, String searchString, int currentPage, int numberPerPage, String pageSource) {
        Map<String, Object> params = new ArrayMap<>();
        // Working on a copy means the caller's filterParams list is never changed by the removals
        // below.
        List<String> removeFilterParams = new ArrayList<>();
        if (filterParams != null) {
            removeFilterParams.addAll(filterParams);
            // Drops the filter family that does not apply to the category. "for_beginner" strips
            // level_1 to level_3, and every other category strips fbphase_1 to fbphase_4. For
            // example, ["level_1","fbphase_2","x"] becomes ["fbphase_2","x"] under "for_beginner"
            // and ["level_1","x"] otherwise.
            if ("for_beginner".equals(category)) {
                removeFilterParams.removeIf(filterParam -> filterParam.equals("level_1") || filterParam.equals("level_2") || filterParam.equals("level_3"));
            } else {
                removeFilterParams.removeIf(filterParam -> filterParam.equals("fbphase_1") || filterParam.equals("fbphase_2") || filterParam.equals("fbphase_3") || filterParam.equals("fbphase_4"));
            }
        }
        params.put("model", currentModelID);
        params.put("mode", practiceType);
        params.put("tag", category);
        params.put("order_method", orderMethod);
        // A remaining list is sent as a JSON array string. An empty one, including the
        // null-filterParams case, becomes "" rather than "[]".
        params.put("filter", removeFilterParams.isEmpty() ? "" : gson.toJson(removeFilterParams));
        params.put("search_text", TextUtils.isEmpty(searchString) ? "" : searchString);
        params.put("page", currentPage);
        params.put("page_size", numberPerPage);
        if (!TextUtils.isEmpty(pageSource)) {
            params.put("page_source", pageSource);
        }

        BaseSubscriber questionListSubscriber = new BaseSubscriber(context, new SubscriberOnNextListener() {
            @Override
            public void onNext(Object data) {
                BaseEntity baseEntity = (BaseEntity) data;
                if (baseEntity != null && baseEntity.getData() != null) {
                    view.onQuestionListLoaded((QuestionListV2) baseEntity.getData());
                }
            }
        }, new SubscriberOnErrorListener() {
            // This error listener is empty, so errors passed to it produce no view callback.
            @Override
            public void onError(Object data) {
            }
        });
        controller.getQuestionList(questionListSubscriber, ParamUtils.convertParam(params));
    }


}
