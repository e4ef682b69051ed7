/*
 * Wraps the analysis and score-report endpoints of ScoreReportApi as calls that return nothing.
 * The caller learns the outcome only through the BaseSubscriber it supplies. The API object comes
 * from the inherited ServiceCache under the key "ANALYSIS", together with a language flag fixed
 * when the service is built. The request map is passed through as given, so which keys each
 * endpoint needs is decided by the caller. Several public names differ from the endpoint they
 * reach, so trace a request by its endpoint name.
 */
package app.analysis;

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
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.Map;

import app.analysis.api.ScoreReportApi;
import rx.Observable;

/**
 * Each method passes the map unchanged to the matching ScoreReportApi endpoint and hands the
 * resulting Observable, with the subscriber, to apiExecutor.toSubscribe.
 */
public class AnalysisService extends ServiceCache {

    /**
     * True unless AppLanguageUtils reports exactly "zh"; any other value, including "zh-CN" or
     * null, counts as non-Chinese.
     */
    private boolean nonChinese;

    /**
     * The locale is read only here, so a language switch after construction is seen only by a
     * newly constructed service.
     */
    public AnalysisService() {
        nonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    /**
     * Asks ServiceCache for the API on every call, always with the same key, interface class and
     * flag, so every method here shares one lookup.
     */
    private ScoreReportApi analysisApi() {
        return getService("ANALYSIS",
                ScoreReportApi.class, nonChinese);
    }

    /**
     * The result is an untyped BaseEntity with no parsed payload.
     */
    public void bindMockExam(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = analysisApi().bindMockExam(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * The public name says record, but the endpoint is deleteScoreReport; like bindMockExam, no
     * typed data comes back.
     */
    public void deleteRecord(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = analysisApi().deleteScoreReport(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * Mock-exam accuracy detail; getGoalTopic uses the matching list endpoint.
     */
    public void getAccDetail(BaseSubscriber<BaseEntity<AccDetail>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<AccDetail>> call = analysisApi().fetchMockAccuracyDetail(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * 获取目标和主题
     */
    public void getGoalTopic(BaseSubscriber<BaseEntity<GoalTopic>> subscriber, Map<String, Object> map) {
        // Despite the method name, this calls fetchMockAccuracyList, the list companion of the
        // endpoint behind getAccDetail.
        Observable<BaseEntity<GoalTopic>> call = analysisApi().fetchMockAccuracyList(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * 获取正确率和打分
     */
    public void getGradeAccuracy(BaseSubscriber<BaseEntity<GradeAccuracy>> subscriber, Map<String, Object> map) {
        // This calls fetchScoreAccuracy, which is separate from the mock-exam accuracy endpoints
        // used by getAccDetail and getGoalTopic.
        Observable<BaseEntity<GradeAccuracy>> call = analysisApi().fetchScoreAccuracy(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * 获取评分详情
     */
    public void getAnalysisScore(BaseSubscriber<BaseEntity<AnalysisScoreMainEntity>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<AnalysisScoreMainEntity>> call = analysisApi().fetchAnalysisScoreSuggestions(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * 获取AI解析
     */
    public void getAiAdvice(BaseSubscriber<BaseEntity<AIadvice>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<AIadvice>> call = analysisApi().fetchAiAdvice(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    /**
     * Mock exams come from fetchAvailableMockExams, a separate endpoint from bindMockExam.
     */
    public void getLinkExam(BaseSubscriber<BaseEntity<LinkExam>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<LinkExam>> call = analysisApi().fetchAvailableMockExams(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    public void getAddressMain(BaseSubscriber<BaseEntity<AddressMain>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<AddressMain>> call = analysisApi().fetchExamAddresses(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    public void getGoalAndScore(BaseSubscriber<BaseEntity<GoalAndScoreMainEntity>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<GoalAndScoreMainEntity>> call = analysisApi().fetchGoalAndScores(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    /**
     * getGradeDetail and precheckScoreReport both yield GradeDetailEntity, so one entity type
     * carries both responses.
     */
    public void getGradeDetail(BaseSubscriber<BaseEntity<GradeDetailEntity>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<GradeDetailEntity>> call = analysisApi().fetchSingleScoreReport(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    /**
     * The names cross over: getHistoryDetail calls fetchRecordDetailSummary, while getHistory
     * calls fetchRecordDetail.
     */
    public void getHistoryDetail(BaseSubscriber<BaseEntity<HistoryDetail>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<HistoryDetail>> call = analysisApi().fetchRecordDetailSummary(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * This yields HistoryEntity, not History; History is the type the submit calls return.
     */
    public void getHistory(BaseSubscriber<BaseEntity<HistoryEntity>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<HistoryEntity>> call = analysisApi().fetchRecordDetail(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    public void getRecordList(BaseSubscriber<BaseEntity<RecordList>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<RecordList>> call = analysisApi().fetchRecordList(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    public void precheckScoreReport(BaseSubscriber<BaseEntity<GradeDetailEntity>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<GradeDetailEntity>> call = analysisApi().precheckScoreReport(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    /**
     * A typed CandidateName comes back, unlike the untyped write calls such as upsertGoal.
     */
    public void submitCandidateName(BaseSubscriber<BaseEntity<CandidateName>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<CandidateName>> call = analysisApi().submitCandidateName(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * Like updateScoreReport and updateScoreReportV2, this returns an untyped BaseEntity with no parsed
     * data.
     */
    public void upsertGoal(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = analysisApi().upsertGoal(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    public void submitScoreReport(BaseSubscriber<BaseEntity<History>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<History>> call = analysisApi().submitScoreReport(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * Uses the same History type as submitScoreReport; only the endpoint differs.
     */
    public void submitScoreReportV2(BaseSubscriber<BaseEntity<History>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<History>> call = analysisApi().submitScoreReportV2(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    /**
     * Both update variants return an untyped BaseEntity, and which one to use is left to the
     * caller.
     */
    public void updateScoreReport(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = analysisApi().updateScoreReport(map);
        apiExecutor.toSubscribe(call, subscriber);
    }
    public void updateScoreReportV2(BaseSubscriber<BaseEntity> subscriber, Map<String, Object> map) {
        Observable<BaseEntity> call = analysisApi().updateScoreReportV2(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

    /**
     * StudyData comes from the home package and is written out in full because it is not imported;
     * the call still goes through the ANALYSIS API.
     */
    public void getStudyData(BaseSubscriber<BaseEntity<com.rennevio.ui.home.entity.StudyData>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<com.rennevio.ui.home.entity.StudyData>> call = analysisApi().getStudyData(map);
        apiExecutor.toSubscribe(call, subscriber);
    }

}
