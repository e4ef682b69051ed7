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
import com.branelix.base.BaseEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service of the mock exams (MockExamApi calls it): categories, tags, papers, records,
 * the answers submitted item by item, the score and the answers of a record.
 */
public interface MockExamService {
    @GET("api/v1/mock_exams/categories")
    Observable<BaseEntity<MockCategoryList>> getMockCategories(@QueryMap Map<String, Object> map);

    @GET("api/v1/mock_exams/tags")
    Observable<BaseEntity<List<MockTag>>> getMockTags(@QueryMap Map<String, Object> map);

    @GET("api/v1/mock_exams")
    Observable<BaseEntity<MockEntityList>> getMockList(@QueryMap Map<String, Object> map);

    //一套模考的全部题目
    @GET("api/v1/mock_exams/detail")
    Observable<BaseEntity<MockExam>> getMockExam(@QueryMap Map<String, Object> map);

    //开始(或重做)一套模考, 新建考试记录
    @FormUrlEncoded
    @POST("api/v1/mock_exams/records/create")
    Observable<BaseEntity<MockRecordId>> createMockRecord(@FieldMap Map<String, Object> map);

    @GET("api/v1/mock_exams/records")
    Observable<BaseEntity<MockRecord>> getMockRecords(@QueryMap Map<String, Object> map);

    @GET("api/v1/mock_exams/records/detail")
    Observable<BaseEntity<MockRecordDetail>> getMockRecordDetail(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mock_exams/records/delete")
    Observable<BaseEntity<Object>> deleteMockRecord(@FieldMap Map<String, Object> map);

    //提交考试记录并申请评分
    @FormUrlEncoded
    @POST("api/v1/mock_exams/records/complete")
    Observable<BaseEntity<Object>> completeMockRecord(@FieldMap Map<String, Object> map);

    //逐题提交答案
    @FormUrlEncoded
    @POST("api/v1/mock_exams/submissions/create")
    Observable<BaseEntity<Object>> submitMockAnswer(@FieldMap Map<String, Object> map);

    @GET("api/v1/mock_exams/records/score")
    Observable<BaseEntity<MockScoreInfo>> getMockScore(@QueryMap Map<String, Object> map);

    @GET("api/v1/mock_exams/records/score_detail")
    Observable<BaseEntity<MockScoreDetail>> getMockScoreDetail(@QueryMap Map<String, Object> map);

    @GET("api/v1/mock_exams/candidate_names")
    Observable<BaseEntity<MockUserName>> getRecentNames(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/v1/mock_exams/records/candidate_name")
    Observable<BaseEntity<Object>> updateCandidateName(@FieldMap Map<String, Object> map);

    @GET("api/v1/mock_exams/records/share_url")
    Observable<BaseEntity<ShareURL>> getShareUrl(@QueryMap Map<String, Object> map);
}
