/*
 * Declares the network calls for score reports, study records, mock-exam accuracy, goals,
 * suggestions and exam addresses as a Retrofit service interface. Each method returns an RxJava
 * Observable of BaseEntity, which wraps the decoded payload type. Read calls are GETs whose map
 * entries become URL query parameters, and write calls are form-encoded POSTs whose map entries
 * become body fields. The interface keeps no state, so callers choose the keys and may make the
 * calls in any order.
 */
package app.analysis.api;

import com.rennevio.ui.analysis.entity.AIadvice;
import com.rennevio.ui.analysis.entity.AccDetail;
import com.rennevio.ui.analysis.entity.AddressMain;
import com.rennevio.ui.analysis.entity.AnalysisScoreMainEntity;
import com.rennevio.ui.analysis.entity.CandidateName;
import com.rennevio.ui.analysis.entity.GoalAndScoreMainEntity;
import com.rennevio.ui.analysis.entity.GoalTopic;
import com.rennevio.ui.analysis.entity.GradeAccuracy;
import com.rennevio.ui.analysis.entity.GradeDetailEntity;
import com.rennevio.ui.analysis.entity.History;
import com.rennevio.ui.analysis.entity.HistoryDetail;
import com.rennevio.ui.analysis.entity.HistoryEntity;
import com.rennevio.ui.analysis.entity.LinkExam;
import com.rennevio.ui.analysis.entity.RecordList;
import com.branelix.base.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations, and because the paths have no leading
 * slash they are appended to the base URL's path.
 */
public interface ScoreReportApi {
  @GET("api/v1/studies/score_reports/accuracy")
  Observable<BaseEntity<GradeAccuracy>> fetchScoreAccuracy(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/studies/mock_accuracy/all")
  Observable<BaseEntity<GoalTopic>> fetchMockAccuracyList(@QueryMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/precheck")
  Observable<BaseEntity<GradeDetailEntity>> precheckScoreReport(@FieldMap Map<String, Object> map);
  
  @GET("api/v1/studies/records/detail")
  Observable<BaseEntity<HistoryEntity>> fetchRecordDetail(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/studies/goal_and_scores")
  Observable<BaseEntity<GoalAndScoreMainEntity>> fetchGoalAndScores(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/studies/score_reports/single")
  Observable<BaseEntity<GradeDetailEntity>> fetchSingleScoreReport(@QueryMap Map<String, Object> map);
  
  /**
   * Posts to a separate v2 path but, like submitScoreReport, decodes the reply as History.
   */
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports_v2")
  Observable<BaseEntity<History>> submitScoreReportV2(@FieldMap Map<String, Object> map);
  
  /**
   * The raw BaseEntity leaves the payload type unspecified, so only the wrapper's own fields are
   * typed.
   */
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/bind_mock_exam")
  Observable<BaseEntity> bindMockExam(@FieldMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports")
  Observable<BaseEntity<History>> submitScoreReport(@FieldMap Map<String, Object> map);
  
  @GET("api/v1/studies/records/list")
  Observable<BaseEntity<RecordList>> fetchRecordList(@QueryMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/submit_candidate_name")
  Observable<BaseEntity<CandidateName>> submitCandidateName(@FieldMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/update")
  Observable<BaseEntity> updateScoreReport(@FieldMap Map<String, Object> map);
  
  /**
   * Shares its path with fetchAiAdvice; the two differ only in the type the reply is decoded into,
   * AnalysisScoreMainEntity here and AIadvice there.
   */
  @GET("api/v1/studies/suggestions")
  Observable<BaseEntity<AnalysisScoreMainEntity>> fetchAnalysisScoreSuggestions(@QueryMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports_v2/update")
  Observable<BaseEntity> updateScoreReportV2(@FieldMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/goal/upsert")
  Observable<BaseEntity> upsertGoal(@FieldMap Map<String, Object> map);
  
  @GET("api/v1/studies/mock_accuracy/detail")
  Observable<BaseEntity<AccDetail>> fetchMockAccuracyDetail(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/studies/score_reports/available_mock_exams")
  Observable<BaseEntity<LinkExam>> fetchAvailableMockExams(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/studies/suggestions")
  Observable<BaseEntity<AIadvice>> fetchAiAdvice(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/studies/records/detail_summary")
  Observable<BaseEntity<HistoryDetail>> fetchRecordDetailSummary(@QueryMap Map<String, Object> map);
  
  @GET("api/v1/lookup/exam_addresses")
  Observable<BaseEntity<AddressMain>> fetchExamAddresses(@QueryMap Map<String, Object> map);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/delete")
  Observable<BaseEntity> deleteScoreReport(@FieldMap Map<String, Object> map);

    /** The home card's study summary, which the learning centre's history page shows too. */
    @GET(com.branelix.api.ApiEndpoints.studySummary)
    Observable<BaseEntity<com.rennevio.ui.home.entity.StudyData>> getStudyData(@QueryMap Map<String, Object> map);
}
