package api;

import com.rennevio.ui.mock.entity.MockCategoryList;
import com.rennevio.ui.mock.entity.MockEntityList;
import com.rennevio.ui.mock.entity.MockExam;
import com.rennevio.ui.mock.entity.MockRecord;
import com.rennevio.ui.mock.entity.MockRecordDetail;
import com.rennevio.ui.mock.entity.MockRecordId;
import com.rennevio.ui.mock.entity.MockScoreDetail;
import com.rennevio.ui.mock.entity.MockScoreInfo;
import com.rennevio.ui.mock.entity.MockTag;
import com.rennevio.ui.mock.entity.MockUserName;
import com.rennevio.ui.mock.entity.ShareURL;
import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.api.ServiceCache;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.base.BaseEntity;
import com.branelix.util.Utils;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The mock exams' requests: each method passes the map to the matching MockExamService call and
 * hands the Observable, with the subscriber, to requestHelper.toSubscribe.
 */
public class MockExamApi extends ServiceCache {

    private boolean nonChinese;

    public MockExamApi() {
        nonChinese = !"zh".equals(AppLanguageUtils.getLocale(Utils.context));
    }

    private MockExamService mockApi() {
        return getService("MOCK", MockExamService.class, nonChinese);
    }

    public void getMockCategories(BaseSubscriber<BaseEntity<MockCategoryList>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockCategoryList>> call = mockApi().getMockCategories(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockTags(BaseSubscriber<BaseEntity<List<MockTag>>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<List<MockTag>>> call = mockApi().getMockTags(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockList(BaseSubscriber<BaseEntity<MockEntityList>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockEntityList>> call = mockApi().getMockList(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockExam(BaseSubscriber<BaseEntity<MockExam>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockExam>> call = mockApi().getMockExam(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * A new record of the exam (start or redo), the same request as createMockRecord.
     */
    public void getMockRecordId(BaseSubscriber<BaseEntity<MockRecordId>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockRecordId>> call = mockApi().createMockRecord(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void createMockRecord(BaseSubscriber<BaseEntity<MockRecordId>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockRecordId>> call = mockApi().createMockRecord(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockRecords(BaseSubscriber<BaseEntity<MockRecord>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockRecord>> call = mockApi().getMockRecords(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockRecordDetail(BaseSubscriber<BaseEntity<MockRecordDetail>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockRecordDetail>> call = mockApi().getMockRecordDetail(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * Closes the record for good: MyMockListActivity deletes a record with it and drops the row
     * once it succeeds.
     */
    public void deleteMockRecord(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<Object>> call = mockApi().deleteMockRecord(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    /**
     * Hands the finished record in for scoring.
     */
    public void markMockRecordDone(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<Object>> call = mockApi().completeMockRecord(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void submitMockAnswer(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<Object>> call = mockApi().submitMockAnswer(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockScore(BaseSubscriber<BaseEntity<MockScoreInfo>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockScoreInfo>> call = mockApi().getMockScore(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getMockScoreDetail(BaseSubscriber<BaseEntity<MockScoreDetail>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockScoreDetail>> call = mockApi().getMockScoreDetail(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getRecentNames(BaseSubscriber<BaseEntity<MockUserName>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<MockUserName>> call = mockApi().getRecentNames(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void updateCandidateName(BaseSubscriber<BaseEntity<Object>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<Object>> call = mockApi().updateCandidateName(map);
        requestHelper.toSubscribe(call, subscriber);
    }

    public void getShareUrl(BaseSubscriber<BaseEntity<ShareURL>> subscriber, Map<String, Object> map) {
        Observable<BaseEntity<ShareURL>> call = mockApi().getShareUrl(map);
        requestHelper.toSubscribe(call, subscriber);
    }
}
