/*
 * Runs the mock exam record requests: creating a record for an exam, deleting a record, paging the
 * record list and reading a record's detail. Each request method builds an ArrayMap of parameters,
 * converts it with ParamUtils.convertParam and passes it with a BaseSubscriber. That subscriber's
 * callback writes the result into the LiveData for that method. The methods share no state except
 * the lazily created api, so none depends on another having run first.
 */
package app.mock.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.mock.entity.MockRecord
import com.rennevio.ui.mock.entity.MockRecordDetail
import com.rennevio.ui.mock.entity.MockRecordId
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

import api.MockExamApi

class MockExamViewModel : ViewModel() {
    private val api: MockExamApi by lazy { createApi() }

    // 模考记录列表数据
    val records = MutableLiveData<MockRecord>()

    // 请求成功后回传的考试记录ID
    val savedRecordId = MutableLiveData<Long>()

    // 当前模考记录的最后一个任务ID
    val latestTaskId = MutableLiveData<Int>()

    // 模考考试记录ID
    val examRecordId = MutableLiveData<Long>()

    /** 创建 API Service */
    private fun createApi(): MockExamApi {
        return MockExamApi()
    }

    /**
     * 根据模考考试ID获取考试记录ID
     * @param examId 模考考试ID
     */
    fun loadExamRecordId(examId: Int) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_id"] = examId

        api.createMockRecord(
            BaseSubscriber<BaseEntity<MockRecordId>>(Utils.context) { result ->
                val entity = result as BaseEntity<*>
                // When data is null, examRecordId is not written, and observers see no change for
                // that call; only the mock_exam_record_id field of the response is published.
                if (entity.data != null) {
                    examRecordId.setValue((entity.data as MockRecordId).mock_exam_record_id)
                }
            },
            ParamUtils.convertParam(param)
        )
    }

    /**
     * 提交考试记录ID，成功后回传该ID
     * @param recordId 考试记录ID
     */
    fun deleteRecord(recordId: Long) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_record_id"] = recordId

        // This calls deleteMockRecord, and its callback ignores the response.
        api.deleteMockRecord(
            BaseSubscriber<BaseEntity<Any>>(Utils.context) {
                // savedRecordId receives the recordId argument, not a value read from the
                // response; postValue may be called from any thread, unlike setValue in the other
                // callbacks.
                savedRecordId.postValue(recordId)
            },
            ParamUtils.convertParam(param)
        )
    }

    /**
     * 加载模考记录列表
     * @param page 页码
     * @param pageSize 每页数量
     */
    fun loadRecords(page: Int, pageSize: Int) {
        val param = ArrayMap<String, Any?>()
        param["page"] = page
        param["page_size"] = pageSize
        // exam_type is fixed to "all" here, unlike the category request, which sends the user's
        // configured type. For example, loadRecords(2, 20) sends page=2, page_size=20,
        // exam_type=all.
        param["exam_type"] = "all"

        api.getMockRecords(
            BaseSubscriber<BaseEntity<MockRecord>>(Utils.context) { result ->
                val entity = result as BaseEntity<*>
                if (entity.data != null) {
                    // The whole MockRecord is published as one value; a response without data
                    // leaves records unchanged.
                    records.setValue(entity.data as MockRecord?)
                }
            },
            ParamUtils.convertParam(param)
        )
    }

    /**
     * 加载模考记录详情
     * @param recordId 考试记录ID
     */
    fun loadDetail(recordId: Long) {
        val param = ArrayMap<String, Any?>()
        param["mock_exam_record_id"] = recordId

        api.getMockRecordDetail(
            BaseSubscriber<BaseEntity<MockRecordDetail>>(Utils.context) { result ->
                val entity = result as BaseEntity<*>
                if (entity.data != null) {
                    // Only latest_task_id is taken from the detail; other fields of
                    // MockRecordDetail are discarded.
                    latestTaskId.setValue((entity.data as MockRecordDetail).latest_task_id)
                }
            },
            ParamUtils.convertParam(param)
        )
    }
}
