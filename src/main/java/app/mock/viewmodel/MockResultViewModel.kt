/*
 * Handles the results side of a mock exam: marking a record done for scoring, reading its score
 * and share URL, renaming the candidate, and fetching recent names. requestScoring calls loadScore
 * only inside its callback, so score is requested after the mark-done call returns.
 * updateCandidateName and loadRecentNames give BaseSubscriber a second callback that posts null,
 * so observers can tell that outcome from a real value. The other requests pass a single callback
 * and leave their LiveData untouched when data is null.
 */
package app.mock.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.mock.entity.MockScoreInfo
import com.rennevio.ui.mock.entity.MockUserName
import com.rennevio.ui.mock.entity.ShareURL
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

import api.MockExamApi

class MockResultViewModel : ViewModel() {
    private val api: MockExamApi by lazy { createApi() }

    var score = MutableLiveData<MockScoreInfo>()

    var shareUrl = MutableLiveData<String>()

    var recentNames = MutableLiveData<List<String>>()

    var candidateName = MutableLiveData<String>()

    private fun createApi(): MockExamApi {
        return MockExamApi()
    }

    /** 更新考生姓名 */
    fun updateCandidateName(recordId: Long, candidateName: String) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_record_id"] = recordId
        param["candidate_name"] = candidateName
        api.updateCandidateName(
            BaseSubscriber<BaseEntity<Any>>(Utils.context, {
                // this.candidateName is the LiveData, and the bare candidateName is the parameter,
                // so the value posted is the name that was sent.
                this.candidateName.postValue(candidateName)
            }, {
                this.candidateName.postValue(null)
            }),
            ParamUtils.convertParam(param)
        )
    }

    fun loadRecentNames() {
        BaseSubscriber.closeCurrentLoadingDialog()
        api.getRecentNames(
            BaseSubscriber<BaseEntity<MockUserName>>(Utils.context, { result ->
                val entity = result as BaseEntity<*>
                // A response with null data posts nothing, while the second callback below posts
                // null explicitly.
                if (entity.data != null) {
                    recentNames.postValue((entity.data as MockUserName).recent_names)
                }
            }, {
                recentNames.postValue(null)
            }),
            ParamUtils.convertParam(null)
        )
    }

    fun loadScore(recordId: Long) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_record_id"] = recordId
        api.getMockScore(
            BaseSubscriber<BaseEntity<MockScoreInfo>>(Utils.context) { result ->
                val entity = result as BaseEntity<*>
                if (entity.data != null) {
                    // setValue requires the main thread, whereas the name and recent-names
                    // callbacks use postValue.
                    score.setValue(entity.data as MockScoreInfo)
                }
            },
            ParamUtils.convertParam(param)
        )
    }

    fun loadShareUrl(recordId: Long) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_record_id"] = recordId
        api.getShareUrl(
            BaseSubscriber<BaseEntity<ShareURL>>(Utils.context) { result ->
                val entity = result as BaseEntity<*>
                if (entity.data != null) {
                    // Only the url string is published, not the ShareURL entity.
                    shareUrl.setValue((entity.data as ShareURL).url)
                }
            },
            ParamUtils.convertParam(param)
        )
    }

    /** 提交考试记录，成功后重新加载成绩 */
    fun requestScoring(recordId: Long) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_record_id"] = recordId
        api.markMockRecordDone(
            BaseSubscriber<BaseEntity<Any>>(Utils.context) {
                BaseSubscriber.closeCurrentLoadingDialog()
                // This sends a new score request with the same recordId, so score reflects the
                // record after it was marked done.
                loadScore(recordId)
            },
            ParamUtils.convertParam(param)
        )
    }
}
