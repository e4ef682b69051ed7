/*
 * Loads the mock exams that can be linked to a score report, and binds one of them, both through
 * AnalysisService. Results reach the UI only through LiveData. availableMocks carries the fetched
 * list, or null on failure. bindSuccess carries true or false for each bind request.
 */
package analysis.viewmodel

import app.analysis.AnalysisService
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.analysis.entity.AvailableMock
import com.rennevio.ui.analysis.entity.LinkExam
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class AvailableMockViewModel : ViewModel() {
    private val api by lazy { createApi() }
    
    var availableMocks: MutableLiveData<List<AvailableMock>?> = MutableLiveData()
    var bindSuccess: MutableLiveData<Boolean> = MutableLiveData() // 绑定结果状态

    fun bindMockRecord(scoreReportId: Long, mockExamRecordId: Long) {
        val params = ArrayMap<String, Any>()
        params["score_report_id"] = scoreReportId
        params["mock_exam_record_id"] = mockExamRecordId

        // Both callbacks use postValue, so the result can arrive from a background thread. If two
        // binds finish before the main thread runs, observers may see only the last value.
        api.bindMockExam(BaseSubscriber(
            Utils.context,
            { 
                bindSuccess.postValue(true)
            },
            { 
                bindSuccess.postValue(false)
            }
        ), ParamUtils.convertParam(params))
    }

    fun fetchAvailableMocks(scoreReportId: Long) {
        val params = ArrayMap<String, Any>()
        params["score_report_id"] = scoreReportId

        api.getLinkExam(BaseSubscriber(
            Utils.context, 
            { this.onAvailableMocksResponse(it) },
            { this.onAvailableMocksError(it) }
        ), ParamUtils.convertParam(params))
    }

    private fun onAvailableMocksResponse(result: Any?) {
        // A response with null data posts nothing, so observers keep the previous list. Only a
        // failed request clears it to null.
        val entity = result as BaseEntity<LinkExam>
        if (entity.data != null) {
            availableMocks.postValue(entity.data.available_mocks)
        }
    }

    private fun onAvailableMocksError(error: Any?) {
        availableMocks.postValue(null)
    }

    private fun createApi() = AnalysisService()
}
