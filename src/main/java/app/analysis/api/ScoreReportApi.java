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

import rx.g_2;

public interface ScoreReportApi {
  @GET("api/v1/studies/score_reports/accuracy")
  g_2<BaseEntity<GradeAccuracy>> fetchScoreAccuracy(@QueryMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/mock_accuracy/all")
  g_2<BaseEntity<GoalTopic>> fetchMockAccuracyList(@QueryMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/precheck")
  g_2<BaseEntity<GradeDetailEntity>> precheckScoreReport(@FieldMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/records/detail")
  g_2<BaseEntity<HistoryEntity>> fetchRecordDetail(@QueryMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/goal_and_scores")
  g_2<BaseEntity<GoalAndScoreMainEntity>> fetchGoalAndScores(@QueryMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/score_reports/single")
  g_2<BaseEntity<GradeDetailEntity>> fetchSingleScoreReport(@QueryMap Map<String, Object> paramMap);
  
  /**
   * A separate endpoint from submitScoreReport; both return History.
   */
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports_v2")
  g_2<BaseEntity<History>> submitScoreReportV2(@FieldMap Map<String, Object> paramMap);
  
  /**
   * Uses raw BaseEntity because no typed payload is read from the response.
   */
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/bind_mock_exam")
  g_2<BaseEntity> bindMockExam(@FieldMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports")
  g_2<BaseEntity<History>> submitScoreReport(@FieldMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/records/list")
  g_2<BaseEntity<RecordList>> fetchRecordList(@QueryMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/submit_candidate_name")
  g_2<BaseEntity<CandidateName>> submitCandidateName(@FieldMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports/update")
  g_2<BaseEntity> updateScoreReport(@FieldMap Map<String, Object> paramMap);
  
  /**
   * Shares its path with fetchAiAdvice; changing the path here does not change that method.
   */
  @GET("api/v1/studies/suggestions")
  g_2<BaseEntity<AnalysisScoreMainEntity>> fetchAnalysisScoreSuggestions(@QueryMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_reports_v2/update")
  g_2<BaseEntity> updateScoreReportV2(@FieldMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/goal/upsert")
  g_2<BaseEntity> upsertGoal(@FieldMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/mock_accuracy/detail")
  g_2<BaseEntity<AccDetail>> fetchMockAccuracyDetail(@QueryMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/score_reports/available_mock_exams")
  g_2<BaseEntity<LinkExam>> fetchAvailableMockExams(@QueryMap Map<String, Object> paramMap);
  
  /**
   * Same path as fetchAnalysisScoreSuggestions; only the declared entity type differs, so the same
   * response body is parsed into AIadvice here.
   */
  @GET("api/v1/studies/suggestions")
  g_2<BaseEntity<AIadvice>> fetchAiAdvice(@QueryMap Map<String, Object> paramMap);
  
  @GET("api/v1/studies/records/detail_summary")
  g_2<BaseEntity<HistoryDetail>> fetchRecordDetailSummary(@QueryMap Map<String, Object> paramMap);
  
  @GET("api/v1/lookup/exam_addresses")
  g_2<BaseEntity<AddressMain>> fetchExamAddresses(@QueryMap Map<String, Object> paramMap);
  
  @FormUrlEncoded
  @POST("api/v1/studies/score_report/delete")
  g_2<BaseEntity> deleteScoreReport(@FieldMap Map<String, Object> paramMap);
}
