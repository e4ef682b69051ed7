package api;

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
import com.rennevio.ui.practice.entity.Mp3PassWordInfo;
import com.rennevio.ui.practice.entity.Mp3Topic;
import com.rennevio.ui.practice.entity.PracticeEntity;
import com.rennevio.ui.practice.entity.QuestionChoice;
import com.rennevio.ui.practice.entity.QuestionDetail;
import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionTagMain;
import com.rennevio.ui.practice.entity.TopicBean;
import com.rennevio.ui.practice.entity.TopicEntity;
import com.rennevio.ui.practice.entity.TopicTag;
import com.rennevio.ui.practice.entity.WordAnswer;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.entity.WordScore;
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The practice endpoints behind PracticeController: questions and their details, answers and
 * scores, words, comments and exam reports, collections, frameworks, AI explanations and
 * suggestions, downloads, MP3 and stream lists. Paths are relative to the base URL; every call
 * returns an rx Observable.
 */
public interface PracticeService {

    // ---- questions ----

    @GET("api/v1/questions/overview")
    Observable<BaseEntity<PracticeEntity>> getPracticeEntity(@QueryMap Map<String, Object> map);

    @GET("api/v1/questions/tags")
    Observable<BaseEntity<QuestionTagMain>> getQuestionTagMain(@QueryMap Map<String, Object> map);

    @GET("api/v1/questions")
    Observable<BaseEntity<QuestionListV2>> getQuestionList(@QueryMap Map<String, Object> map);

    @GET("api/v1/questions/detail")
    Observable<BaseEntity<QuestionDetail<String>>> getQuestionDetailString(@QueryMap Map<String, Object> map);

    @GET("api/v1/questions/detail")
    Observable<BaseEntity<QuestionDetail<List<String>>>> getQuestionDetailList(@QueryMap Map<String, Object> map);

    @GET("api/v1/questions/detail")
    Observable<BaseEntity<QuestionDetail<QuestionChoice>>> getQuestionDetailChoice(@QueryMap Map<String, Object> map);

    @GET("api/v1/topics")
    Observable<BaseEntity<TopicEntity>> getTopic(@QueryMap Map<String, Object> map);

    @GET("api/v1/topics")
    Observable<BaseEntity<TopicEntity<TopicBean.Choice>>> getTopicChoice(@QueryMap Map<String, Object> map);

    @GET("api/v1/topics")
    Observable<BaseEntity<TopicEntity<List<String>>>> getTopicList(@QueryMap Map<String, Object> map);

    @GET("api/v1/topics")
    Observable<BaseEntity<TopicEntity<String>>> getTopicEntity(@QueryMap Map<String, Object> map);

    @GET("api/v1/topics/tags")
    Observable<BaseEntity<List<TopicTag>>> getTopicTags(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/practice_records/clear")
    Observable<BaseEntity> clearPracticeRecords(@FieldMap Map<String, Object> map);

    // ---- answers and scores ----

    @FormUrlEncoded
    @POST("api/v1/users/answers/create")
    Observable<BaseEntity<AnswerScoreEntity>> submitAnswer(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/answers/score")
    Observable<BaseEntity<AnswerScoreEntity>> getAnswerScore(@FieldMap Map<String, Object> map);

    @GET("api/v1/users/answers/info")
    Observable<BaseEntity<AnswerInfo>> getAnswerInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/answers/delete")
    Observable<BaseEntity> deleteAnswer(@FieldMap Map<String, Object> map);

    @GET("api/v1/answers")
    Observable<BaseEntity<AnswerListEntity>> getAnswerList(@QueryMap Map<String, Object> map);

    @GET("api/v1/users/answers/batch")
    Observable<BaseEntity<LoopAnswer>> getLoopAnswer(@QueryMap Map<String, Object> map);

    @POST("api/v1/users/answers/records")
    Observable<BaseEntity> uploadRecords(@Body RequestBody body);

    @GET("api/v1/users/answers/suggestion")
    Observable<BaseEntity<AISuggestion>> getAiSuggestion(@QueryMap Map<String, Object> map);

    // ---- words of an answer ----

    @GET("api/v1/words/info")
    Observable<BaseEntity<WordInfo>> getWordInfo(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/answers/words/create")
    Observable<BaseEntity<WordAnswer>> getWordAnswer(@FieldMap Map<String, Object> map);

    @GET("api/v1/users/answers/words/score")
    Observable<BaseEntity<WordScore>> getWordScore(@QueryMap Map<String, Object> map);

    // ---- comments, exam reports and bookmarks ----

    @FormUrlEncoded
    @POST("api/v1/comments/create")
    Observable<BaseEntity<CommentSucc>> postComment(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/comments/delete")
    Observable<BaseEntity> deleteComment(@FieldMap Map<String, Object> map);

    @GET("api/v1/comments")
    Observable<BaseEntity<CommentOut>> getCommentOut(@QueryMap Map<String, Object> map);

    @GET("api/v1/comments/top")
    Observable<BaseEntity<CommentOut>> getTopComments(@QueryMap Map<String, Object> map);

    @GET("api/v1/comments/exams")
    Observable<BaseEntity<ExamRecord>> getExamRecord(@QueryMap Map<String, Object> map);

    @GET("api/v1/comments/bookmarks")
    Observable<BaseEntity<BookMark>> getBookMark(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/comments/bookmarks/update")
    Observable<BaseEntity> updateBookmark(@FieldMap Map<String, Object> map);

    // ---- collections (colour tags) ----

    @FormUrlEncoded
    @POST("api/v1/users/collections/create")
    Observable<BaseEntity<CollectionInfo>> addCollection(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/collections/delete")
    Observable<BaseEntity> removeCollection(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/users/collections/clear")
    Observable<BaseEntity> clearCollections(@FieldMap Map<String, Object> map);

    @POST("api/v1/users/collections/batch")
    Observable<BaseEntity> updateCollections(@Body RequestBody body);

    // ---- answer frameworks (templates) ----

    @GET("api/v1/frameworks/mine")
    Observable<BaseEntity<FrameWorkUserEntity>> getFrameWorkUser(@QueryMap Map<String, Object> map);

    @GET("api/v1/frameworks")
    Observable<BaseEntity<FrameWorkAll>> getFrameWorkAll(@QueryMap Map<String, Object> map);

    @GET("api/v1/frameworks/by_user")
    Observable<BaseEntity<FrameWorkAll>> getFrameWorkAllByUser(@QueryMap Map<String, Object> map);

    @POST("api/v1/frameworks/create")
    Observable<BaseEntity> createFramework(@Body RequestBody body);

    @POST("api/v1/frameworks/update")
    Observable<BaseEntity> updateFramework(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/v1/frameworks/delete")
    Observable<BaseEntity> deleteFramework(@FieldMap Map<String, Object> map);

    // ---- AI explanations ----

    @FormUrlEncoded
    @POST("api/v1/ai_explans/create")
    Observable<BaseEntity<AiExplans>> getAiExplans(@FieldMap Map<String, Object> map);

    @GET("api/v1/ai_explans/detail")
    Observable<BaseEntity<AiExplans>> getAiExplansDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/ai_explans/votes")
    Observable<BaseEntity> voteExplanation(@FieldMap Map<String, Object> map);

    // ---- downloads, MP3 and streams ----

    @GET("api/v1/downloads")
    Observable<BaseEntity<List<MachineDownLoadEntity>>> getMachineDownloads(@QueryMap Map<String, Object> map);

    @GET("api/v1/mp3/topics")
    Observable<BaseEntity<List<Mp3Topic>>> getMp3Topics(@QueryMap Map<String, Object> map);

    @GET("api/v1/mp3/questions")
    Observable<BaseEntity<Mp3PassWordInfo>> getMp3PassWordInfo(@QueryMap Map<String, Object> map);

    @GET("api/v1/streams/nums")
    Observable<BaseEntity<StreamNum>> getStreamNum(@QueryMap Map<String, Object> map);

    @GET("api/v1/streams/questions")
    Observable<BaseEntity<StreamQuesList>> getStreamQuesList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/process_logs")
    Observable<BaseEntity> postProcessLog(@FieldMap Map<String, Object> map);
}
