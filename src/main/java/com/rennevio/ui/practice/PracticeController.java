/*
 * Wraps the practice-mode HTTP service. Each public method builds an Observable from a
 * PracticeService proxy and passes it, with the caller's subscriber, to apiHelper.toSubscribe. The
 * question list, the three question-detail variants and the MP3 info call use a proxy given a
 * ResponseProcessor, which rewrites the raw JSON before typed parsing. When partial_e is "e1",
 * string fields are run through ApiEndpoints.charMap and Base64-decoded; otherwise the loosely
 * parsed field is re-read as its concrete class. The rewritten envelope is serialized back to a
 * string for the normal converter.
 */
package com.rennevio.ui.practice;

import android.text.TextUtils;
import android.util.Base64;

import com.branelix.api.ApiEndpoints;
import com.rennevio.ui.looper.entity.StreamNum;
import com.rennevio.ui.looper.entity.StreamQuesList;
import com.rennevio.ui.practice.entity.AISuggestion;
import com.rennevio.ui.practice.entity.AiExplans;
import com.rennevio.ui.practice.entity.AnswerInfo;
import com.rennevio.ui.practice.entity.AnswerListEntity;
import com.rennevio.ui.practice.entity.AnswerScoreEntity;
import com.rennevio.ui.practice.entity.BookMark;
import com.rennevio.ui.practice.entity.CollectionInfo;
import com.rennevio.ui.practice.entity.CommentOut;
import com.rennevio.ui.practice.entity.CommentSucc;
import com.rennevio.ui.practice.entity.ExamRecord;
import com.rennevio.ui.practice.entity.FrameWorkAll;
import com.rennevio.ui.practice.entity.FrameWorkUserEntity;
import com.rennevio.ui.practice.entity.LoopAnswer;
import com.rennevio.ui.practice.entity.MachineDownLoadEntity;
import com.rennevio.ui.practice.entity.Mp3Info;
import com.rennevio.ui.practice.entity.Mp3PassWordInfo;
import com.rennevio.ui.practice.entity.Mp3Topic;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionDetailItem;
import com.rennevio.ui.practice.entity.QuestionItem;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionOutItem;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.TopicBean;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.ui.practice.entity.TopicTag;
import com.rennevio.ui.practice.entity.WordAnswer;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.entity.WordScore;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.converter.ResponseProcessor;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import api.PracticeService;
import okhttp3.RequestBody;

import rx.Observable;

public class PracticeController extends ServiceCache {
    /**
     * Evaluated once when the controller is constructed, so a later change of app locale is not
     * seen by this instance; it is true for every locale other than "zh" and is passed unchanged
     * to each of the three service lookups below.
     */
    private boolean notChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));

    /**
     * Plain proxy under the "practic_mode" key with no response rewriting; every method that needs
     * no field decoding goes through it.
     */
    private PracticeService practiceApi() {
        return getService("practic_mode", PracticeService.class, notChinese);
    }

    /**
     * Proxy under its own key that is given a ResponseProcessor; each caller passes a fresh
     * processor bound to one of the decode methods below.
     */
    private PracticeService practiceDecodeApi(ResponseProcessor responseProcessor) {
        return getOrCreateService("practic_mode_decode", PracticeService.class, responseProcessor, notChinese);
    }

    /**
     * Same as practiceDecodeApi but under a separate key; only getMp3PassWordInfo uses it.
     */
    private PracticeService practiceDecodeMp3Api(ResponseProcessor responseProcessor) {
        return getOrCreateService("practic_mode_decode_mp3", PracticeService.class, responseProcessor, notChinese);
    }

    /**
     * 新的题目 接口 json 对象
     */
    private String decodeQuestionListJson(Gson gson, String json) throws Exception {
        // The envelope is parsed with its full generic type so getData yields a QuestionListV2; if
        // data is absent, the getPartial_e call throws and the calling processor falls back to the
        // original JSON.
        BaseEntity<QuestionListV2> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<QuestionListV2>>() {
        }.getType());
        QuestionListV2 questionListV2 = baseEntity.getData();
        //解析 是否是
        boolean partial = "e1".equals(questionListV2.getPartial_e());
        // Only the exact value "e1" of partial_e marks items as encoded; a null or empty question
        // list skips the loop and the envelope is re-serialized as parsed.
        if (questionListV2.getQuestions() != null && questionListV2.getQuestions().size() > 0) {
            for (QuestionOutItem questionOutItem : questionListV2.getQuestions()) {
                // Encoded path needs the item to still be a String; a question whose item already
                // arrived as an object takes the else branch even when the list is flagged.
                if (partial && questionOutItem.getItem() instanceof String) {
                    String itemBase = (String) questionOutItem.getItem();
                    char[] nums = itemBase.toCharArray();
                    StringBuffer stringBuffer = new StringBuffer();
                    // Character-by-character substitution: any character present as a key in
                    // ApiEndpoints.charMap is replaced by its mapped value, all others are copied
                    // as is, and the result is then treated as Base64 text.
                    for (int i = 0; i < nums.length; i++) {
                        if (ApiEndpoints.charMap.containsKey(nums[i])) {
                            stringBuffer.append(ApiEndpoints.charMap.get(nums[i]));
                        } else {
                            stringBuffer.append(nums[i]);
                        }
                    }
                    String questionItemJson = stringBuffer.toString();
                    // Decodes with Base64.DEFAULT and reads the bytes as UTF-8; malformed Base64
                    // throws IllegalArgumentException, which aborts the whole rewrite rather than
                    // just this question.
                    String content = new String(Base64.decode(questionItemJson.getBytes(), Base64.DEFAULT), "utf-8");
                    // The brace check guards that the decoded text looks like a JSON object; if it
                    // fails, the item stays as the encoded string and questionItem is left unset
                    // for that question.
                    if (!TextUtils.isEmpty(content) && content.contains("{") && content.contains("}")) {
                        QuestionItem questionItem = gson.fromJson(content, new TypeToken<QuestionItem>() {
                        }.getType());
                        questionOutItem.setQuestionItem(questionItem);
                        // Clearing item means the serialized output carries this question's data
                        // only in questionItem.
                        questionOutItem.setItem(null);
                    }
                } else {
                    // Plain path: the item was read as a generic Gson tree, so it is written back
                    // to JSON and parsed again to obtain a typed QuestionItem.
                    QuestionItem questionItem = gson.fromJson(gson.toJson(questionOutItem.getItem()), QuestionItem.class);
                    questionOutItem.setQuestionItem(questionItem);
                    questionOutItem.setItem(null);
                }
            }
        }
        // Returns the whole envelope as JSON again; the processor passes this string on in place
        // of the server text, so subscribers see questionItem filled and item null.
        return gson.toJson(baseEntity);
    }

    /**
     * 获取问题详情题目 json 字符串
     */
    private String decodeQuestionDetailJson(Gson gson, String json, int itemType) throws Exception {
        // Same scheme as decodeQuestionListJson but for a single item, and the target type depends
        // on itemType: 0 gives String, 1 gives List<String>, 2 gives QuestionChoice as the type
        // argument of QuestionDetailItem.
        BaseEntity<QuestionDetail> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<QuestionDetail>>() {
        }.getType());
        QuestionDetail questionDetail = baseEntity.getData();
        //解析 是否是
        boolean partial = "e1".equals(questionDetail.getPartial_e());
        // Decoding happens only when partial_e is "e1" and the item is a String; otherwise control
        // goes to the untyped round trip in the else branch.
        if (partial && questionDetail.getItem() instanceof String) {
            String itemBase = (String) questionDetail.getItem();
            char[] nums = itemBase.toCharArray();
            StringBuffer stringBuffer = new StringBuffer();
            // Same charMap substitution as in the list decoder, followed by Base64 and UTF-8
            // decoding.
            for (int i = 0; i < nums.length; i++) {
                if (ApiEndpoints.charMap.containsKey(nums[i])) {
                    stringBuffer.append(ApiEndpoints.charMap.get(nums[i]));
                } else {
                    stringBuffer.append(nums[i]);
                }
            }
            String questionItemJson = stringBuffer.toString();
            String content = new String(Base64.decode(questionItemJson.getBytes(), Base64.DEFAULT), "utf-8");
            // If the decoded text lacks braces, or itemType is anything other than 0, 1 or 2, no
            // branch runs: item keeps its encoded string and questionInfo stays unset.
            if (!TextUtils.isEmpty(content) && content.contains("{") && content.contains("}")) {
                // Example: getQuestionDetailString passes 0, so a decoded object is read as
                // QuestionDetailItem<String>.
                if (itemType == 0) {
                    QuestionDetailItem<String> detailItemOne = gson.fromJson(content, new TypeToken<QuestionDetailItem<String>>() {
                    }.getType());
                    questionDetail.setQuestionInfo(detailItemOne);
                    questionDetail.setItem(null);
                } else if (itemType == 1) {
                    QuestionDetailItem<List<String>> detailItemOne = gson.fromJson(content, new TypeToken<QuestionDetailItem<List<String>>>() {
                    }.getType());
                    questionDetail.setQuestionInfo(detailItemOne);
                    questionDetail.setItem(null);
                } else if (itemType == 2) {
                    QuestionDetailItem<QuestionChoice> detailItemOne = gson.fromJson(content, new TypeToken<QuestionDetailItem<QuestionChoice>>() {
                    }.getType());
                    questionDetail.setQuestionInfo(detailItemOne);
                    questionDetail.setItem(null);
                }
            }
        } else {
            // The raw class gives Gson no type argument, so the generic content stays in Gson's
            // default shapes (maps, lists, strings, numbers) rather than QuestionChoice; itemType
            // is not consulted on this path.
            QuestionDetailItem detailItem = gson.fromJson(gson.toJson(questionDetail.getItem()), QuestionDetailItem.class);
            questionDetail.setQuestionInfo(detailItem);
            questionDetail.setItem(null);
        }
        // Serialized back so the response converter can build the typed QuestionDetail the caller
        // asked for.
        return gson.toJson(baseEntity);
    }

    /**
     * 解密mp3的json字符串
     */
    private String decodeMp3PassWordJson(Gson gson, String json) throws Exception {
        // Parses the envelope with the Mp3PassWordInfo type; a missing data object makes
        // getPartial_e throw, and getMp3PassWordInfo then passes the original JSON on.
        BaseEntity<Mp3PassWordInfo> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<Mp3PassWordInfo>>() {
        }.getType());
        Mp3PassWordInfo mp3PassWordInfo = baseEntity.getData();
        // Encoded path requires all three conditions: flag "e1", nums a String and all_audio_list
        // a String; if either field is already structured, both fields go through the round trip
        // in the else branch.
        if ("e1".equals(mp3PassWordInfo.getPartial_e()) && mp3PassWordInfo.getNums() instanceof String && mp3PassWordInfo.getAll_audio_list() instanceof String) {
            //需要解密
            char[] nums = ((String) mp3PassWordInfo.getNums()).toCharArray();
            StringBuffer stringBuffer = new StringBuffer();
            // Same charMap substitution and Base64/UTF-8 decoding as the question decoders,
            // applied first to nums.
            for (int i = 0; i < nums.length; i++) {
                if (ApiEndpoints.charMap.containsKey(nums[i])) {
                    stringBuffer.append(ApiEndpoints.charMap.get(nums[i]));
                } else {
                    stringBuffer.append(nums[i]);
                }
            }
            String num = stringBuffer.toString();
            String nums_json = new String(Base64.decode(num.getBytes(), Base64.DEFAULT), "utf-8");

            // The char array and buffer are reused for the second field, all_audio_list; the
            // buffer is replaced rather than appended to, so the two decoded strings never mix.
            nums = ((String) mp3PassWordInfo.getAll_audio_list()).toCharArray();
            stringBuffer = new StringBuffer();
            for (int i = 0; i < nums.length; i++) {
                if (ApiEndpoints.charMap.containsKey(nums[i])) {
                    stringBuffer.append(ApiEndpoints.charMap.get(nums[i]));
                } else {
                    stringBuffer.append(nums[i]);
                }
            }
            String all_list = stringBuffer.toString();
            String all_list_json = new String(Base64.decode(all_list.getBytes(), Base64.DEFAULT), "utf-8");
            // Both decoded strings must be non-empty, nums must contain brackets and
            // all_audio_list braces; if any check fails, nums and all_audio_list keep their
            // encoded values and numList and mp3Infos stay unset.
            if (!TextUtils.isEmpty(nums_json) && !TextUtils.isEmpty(all_list_json)) {
                if (nums_json.contains("[") && nums_json.contains("]") && all_list_json.contains("{") && all_list_json.contains("}")) {
                    // nums becomes a List<Integer> and all_audio_list a List<Mp3Info>; the typed
                    // copies go into numList and mp3Infos and the encoded originals are cleared.
                    List<Integer> nums_json_list = gson.fromJson(nums_json, new TypeToken<List<Integer>>() {
                    }.getType());
                    List<Mp3Info> mp3Infos = gson.fromJson(all_list_json, new TypeToken<List<Mp3Info>>() {
                    }.getType());
                    mp3PassWordInfo.setNumList(nums_json_list);
                    mp3PassWordInfo.setMp3Infos(mp3Infos);
                    mp3PassWordInfo.setNums(null);
                    mp3PassWordInfo.setAll_audio_list(null);
                }
            }
        } else {
            // Plain path: each field is written back to JSON and re-read with its concrete list
            // type, so the outcome matches the decoded path: numList and mp3Infos set, nums and
            // all_audio_list null.
            List<Integer> nums_json_list = gson.fromJson(gson.toJson(mp3PassWordInfo.getNums()), new TypeToken<List<Integer>>() {
            }.getType());
            List<Mp3Info> mp3Infos = gson.fromJson(gson.toJson(mp3PassWordInfo.getAll_audio_list()), new TypeToken<List<Mp3Info>>() {
            }.getType());
            mp3PassWordInfo.setNumList(nums_json_list);
            mp3PassWordInfo.setMp3Infos(mp3Infos);
            mp3PassWordInfo.setNums(null);
            mp3PassWordInfo.setAll_audio_list(null);
        }
        // The returned string replaces the server text before the converter builds
        // BaseEntity<Mp3PassWordInfo>.
        return gson.toJson(baseEntity);
    }

    /**
     * Fetches the question list through the decoding proxy, so each question's item reaches the
     * subscriber as a typed QuestionItem.
     */
    public void getQuestionList(BaseSubscriber<BaseEntity<QuestionListV2>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<QuestionListV2>> observable = practiceDecodeApi(new ResponseProcessor() {
            @Override
            public String process(Gson gson, String json) {
                // Any exception in the rewrite is printed and swallowed; json then still holds the
                // unmodified response, which the converter parses as it stands.
                try {
                    json = decodeQuestionListJson(gson, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return json;
            }
        }).getQuestionList(body);
        // Every public method ends this way: the Observable and the caller's subscriber go to
        // apiHelper.toSubscribe.
        apiHelper.toSubscribe(observable, subscriber);
    }


    /**
     * Uses the raw BaseEntity type, so no concrete type is given to the data payload.
     */
    public void voteExplanation(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().voteExplanation(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * The map argument goes straight to the service; this controller adds no parameters of its
     * own.
     */
    public void getFrameWorkUser(BaseSubscriber<BaseEntity<FrameWorkUserEntity>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<FrameWorkUserEntity>> observable = practiceApi().getFrameWorkUser(map);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Raw TopicEntity here; getTopicChoice, getTopicList and getTopicEntity request the same
     * entity with a fixed type argument.
     */
    public void getTopic(BaseSubscriber<BaseEntity<TopicEntity>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<TopicEntity>> observable = practiceApi().getTopic(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 获取题目详情 的问题内容
     *
     * @param subscriber
     * @param body
     */
    public void getQuestionDetailString(BaseSubscriber<BaseEntity<QuestionDetail<String>>> subscriber, Map<String, Object> body) {
        // Passes itemType 0, so an encoded item is decoded into QuestionDetailItem<String>,
        // matching the subscriber's type argument.
        Observable<BaseEntity<QuestionDetail<String>>> observable = practiceDecodeApi(new ResponseProcessor() {
            @Override
            public String process(Gson gson, String json) {
                try {
                    json = decodeQuestionDetailJson(gson, json, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return json;
            }
        }).getQuestionDetailString(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 设置获取 选择题
     *
     * @param subscriber
     * @param body
     */
    public void getQuestionDetailChoice(BaseSubscriber<BaseEntity<QuestionDetail<QuestionChoice>>> subscriber, Map<String, Object> body) {
        // Lambda form of the same ResponseProcessor; itemType 2 yields
        // QuestionDetailItem<QuestionChoice> for an encoded item.
        Observable<BaseEntity<QuestionDetail<QuestionChoice>>> observable = practiceDecodeApi((gson, json) -> {
            try {
                json = decodeQuestionDetailJson(gson, json, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }).getQuestionDetailChoice(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 获取选择题
     *
     * @param subscriber
     * @param body
     */
    public void getTopicChoice(BaseSubscriber<BaseEntity<TopicEntity<TopicBean.Choice>>> subscriber, Map<String, Object> body) {
        // No decoding step: the payload is parsed directly as TopicEntity<TopicBean.Choice> by the
        // plain proxy.
        Observable<BaseEntity<TopicEntity<TopicBean.Choice>>> observable = practiceApi().getTopicChoice(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * 获取题目详情 的问题内容
     *
     * @param subscriber
     * @param body
     */
    public void getQuestionDetailList(BaseSubscriber<BaseEntity<QuestionDetail<List<String>>>> subscriber, Map<String, Object> body) {
        // itemType 1 selects QuestionDetailItem<List<String>> for an encoded item.
        Observable<BaseEntity<QuestionDetail<List<String>>>> observable = practiceDecodeApi(new ResponseProcessor() {
            @Override
            public String process(Gson gson, String json) {
                try {
                    json = decodeQuestionDetailJson(gson, json, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return json;
            }
        }).getQuestionDetailList(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Plain TopicEntity with List<String> content, the undecoded counterpart of
     * getQuestionDetailList.
     */
    public void getTopicList(BaseSubscriber<BaseEntity<TopicEntity<List<String>>>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<TopicEntity<List<String>>>> observable = practiceApi().getTopicList(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Plain TopicEntity with String content, the undecoded counterpart of getQuestionDetailString.
     */
    public void getTopicEntity(BaseSubscriber<BaseEntity<TopicEntity<String>>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<TopicEntity<String>>> observable = practiceApi().getTopicEntity(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getPracticeEntity(BaseSubscriber<BaseEntity<PracticeEntity>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<PracticeEntity>> observable = practiceApi().getPracticeEntity(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getQuestionTagMain(BaseSubscriber<BaseEntity<QuestionTagMain>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<QuestionTagMain>> observable = practiceApi().getQuestionTagMain(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getTopicTags(BaseSubscriber<BaseEntity<List<TopicTag>>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<List<TopicTag>>> observable = practiceApi().getTopicTags(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getAnswerInfo(BaseSubscriber<BaseEntity<AnswerInfo>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AnswerInfo>> observable = practiceApi().getAnswerInfo(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getAnswerList(BaseSubscriber<BaseEntity<AnswerListEntity>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AnswerListEntity>> observable = practiceApi().getAnswerList(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getLoopAnswer(BaseSubscriber<BaseEntity<LoopAnswer>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<LoopAnswer>> observable = practiceApi().getLoopAnswer(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getBookMark(BaseSubscriber<BaseEntity<BookMark>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<BookMark>> observable = practiceApi().getBookMark(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void clearCollections(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().clearCollections(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Takes a prebuilt okhttp RequestBody instead of a map, so the caller chooses the payload's
     * content type and encoding.
     */
    public void updateFramework(BaseSubscriber<BaseEntity> subscriber, RequestBody body) {
        Observable<BaseEntity> observable = practiceApi().updateFramework(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Takes a caller-built RequestBody, like updateFramework.
     */
    public void createFramework(BaseSubscriber<BaseEntity> subscriber, RequestBody body) {
        Observable<BaseEntity> observable = practiceApi().createFramework(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void updateBookmark(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().updateBookmark(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void removeCollection(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().removeCollection(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void deleteAnswer(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().deleteAnswer(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getWordAnswer(BaseSubscriber<BaseEntity<WordAnswer>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<WordAnswer>> observable = practiceApi().getWordAnswer(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getWordInfo(BaseSubscriber<BaseEntity<WordInfo>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<WordInfo>> observable = practiceApi().getWordInfo(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Also sends a caller-built RequestBody rather than a parameter map.
     */
    public void updateCollections(BaseSubscriber<BaseEntity> subscriber, RequestBody body) {
        Observable<BaseEntity> observable = practiceApi().updateCollections(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Records are sent as a caller-built RequestBody with an untyped BaseEntity result.
     */
    public void uploadRecords(BaseSubscriber<BaseEntity> subscriber, RequestBody body) {
        Observable<BaseEntity> observable = practiceApi().uploadRecords(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getWordScore(BaseSubscriber<BaseEntity<WordScore>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<WordScore>> observable = practiceApi().getWordScore(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void deleteFramework(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().deleteFramework(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void deleteComment(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().deleteComment(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getAnswerScore(BaseSubscriber<BaseEntity<AnswerScoreEntity>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AnswerScoreEntity>> observable = practiceApi().getAnswerScore(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void clearPracticeRecords(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().clearPracticeRecords(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Data is parsed directly as a list of MachineDownLoadEntity objects by the plain proxy.
     */
    public void getMachineDownloads(BaseSubscriber<BaseEntity<List<MachineDownLoadEntity>>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<List<MachineDownLoadEntity>>> observable = practiceApi().getMachineDownloads(body);
        apiHelper.toSubscribe(observable, subscriber);
    }


    public void getExamRecord(BaseSubscriber<BaseEntity<ExamRecord>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<ExamRecord>> observable = practiceApi().getExamRecord(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void addCollection(BaseSubscriber<BaseEntity<CollectionInfo>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<CollectionInfo>> observable = practiceApi().addCollection(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getFrameWorkAll(BaseSubscriber<BaseEntity<FrameWorkAll>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<FrameWorkAll>> observable = practiceApi().getFrameWorkAll(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Same FrameWorkAll result type as getFrameWorkAll but a separate service method; both use the
     * plain proxy.
     */
    public void getFrameWorkAllByUser(BaseSubscriber<BaseEntity<FrameWorkAll>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<FrameWorkAll>> observable = practiceApi().getFrameWorkAllByUser(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Returns the same AnswerScoreEntity type as getAnswerScore, so one subscriber type can serve
     * both calls.
     */
    public void submitAnswer(BaseSubscriber<BaseEntity<AnswerScoreEntity>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AnswerScoreEntity>> observable = practiceApi().submitAnswer(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getAiSuggestion(BaseSubscriber<BaseEntity<AISuggestion>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AISuggestion>> observable = practiceApi().getAiSuggestion(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void postComment(BaseSubscriber<BaseEntity<CommentSucc>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<CommentSucc>> observable = practiceApi().postComment(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getCommentOut(BaseSubscriber<BaseEntity<CommentOut>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<CommentOut>> observable = practiceApi().getCommentOut(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Shares the CommentOut result with getCommentOut; the two differ only in the service method
     * called.
     */
    public void getTopComments(BaseSubscriber<BaseEntity<CommentOut>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<CommentOut>> observable = practiceApi().getTopComments(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getAiExplans(BaseSubscriber<BaseEntity<AiExplans>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AiExplans>> observable = practiceApi().getAiExplans(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Shares the AiExplans result with getAiExplans; only the service method differs.
     */
    public void getAiExplansDetail(BaseSubscriber<BaseEntity<AiExplans>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<AiExplans>> observable = practiceApi().getAiExplansDetail(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * MP3 topics come through the plain proxy; only getMp3PassWordInfo uses the MP3 decoding
     * proxy.
     */
    public void getMp3Topics(BaseSubscriber<BaseEntity<List<Mp3Topic>>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<List<Mp3Topic>>> observable = practiceApi().getMp3Topics(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Goes through practiceDecodeMp3Api so nums and all_audio_list reach the subscriber as numList
     * and mp3Infos.
     */
    public void getMp3PassWordInfo(BaseSubscriber<BaseEntity<Mp3PassWordInfo>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<Mp3PassWordInfo>> observable = practiceDecodeMp3Api(new ResponseProcessor() {
            @Override
            public String process(Gson gson, String json) {
                // Failure handling matches the question decoders: the stack trace is printed and
                // the untouched JSON is returned.
                try {
                    json = decodeMp3PassWordJson(gson, json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return json;
            }
        }).getMp3PassWordInfo(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * StreamNum and StreamQuesList belong to the looper entity package but are fetched through
     * this practice service.
     */
    public void getStreamNum(BaseSubscriber<BaseEntity<StreamNum>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<StreamNum>> observable = practiceApi().getStreamNum(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    public void getStreamQuesList(BaseSubscriber<BaseEntity<StreamQuesList>> subscriber, Map<String, Object> body) {
        Observable<BaseEntity<StreamQuesList>> observable = practiceApi().getStreamQuesList(body);
        apiHelper.toSubscribe(observable, subscriber);
    }

    /**
     * Untyped BaseEntity result, as with the delete, clear and update methods.
     */
    public void postProcessLog(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> body) {
        Observable<BaseEntity> observable = practiceApi().postProcessLog(body);
        apiHelper.toSubscribe(observable, subscriber);
    }
}
