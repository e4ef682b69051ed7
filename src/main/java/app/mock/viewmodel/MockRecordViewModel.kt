/*
 * Fetches data for a mock exam list and its records: a page of exams for a category, the record id
 * for one exam, and the latest task id within a record. Each result goes into its own LiveData.
 * Every request converts a string-keyed ArrayMap with ParamUtils.convertParam and writes the
 * response with setValue in a BaseSubscriber callback. Only entityList can be replaced through a
 * setter. latestTaskId and recordId are fixed instances, so their observers never end up on a
 * stale object.
 */
package app.mock.viewmodel

import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.mock.entity.MockEntityList
import com.rennevio.ui.mock.entity.MockRecordDetail
import com.rennevio.ui.mock.entity.MockRecordId
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils

import api.MockExamApi

class MockRecordViewModel : ViewModel() {
    private var entityList = MutableLiveData<MockEntityList>()
    private val api: MockExamApi by lazy { createApi() }
    private val latestTaskId = MutableLiveData<Int>()
    private val recordId = MutableLiveData<Long>()

    private fun createApi(): MockExamApi = MockExamApi()

    fun getLatestTaskId(): MutableLiveData<Int> {
        return latestTaskId
    }

    fun loadRecordId(mockExamId: Int) {
        val params = ArrayMap<String, Any>()
        params.put("mock_exam_id", mockExamId)
        api.getMockRecordId(
            BaseSubscriber<BaseEntity<MockRecordId>>(Utils.context, { response ->
                val entity = response as BaseEntity<*>
                // Null data leaves recordId unchanged, so observers get nothing instead of a null
                // id.
                if (entity.getData() != null) {
                    recordId.setValue((entity.getData() as MockRecordId).mock_exam_record_id)
                }
            }),
            ParamUtils.convertParam(params)
        )
    }

    fun getRecordId(): MutableLiveData<Long> {
        return recordId
    }

    /**
     * selected defaults to false, and then its key is left out, just as filter is when null.
     */
    fun loadEntityList(
        category: String,
        pageSize: Int,
        page: Int,
        filter: String?,
        selected: Boolean = false
    ) {
        val params = ArrayMap<String, Any>()
        val userInfo = SPUtils.getUserInfo(Utils.context)
        params.put("category", category)
        params.put("page", page)
        params.put("page_size", pageSize)
        // exam_type comes from the saved user config. It falls back to "pte_a" when the user info,
        // its config or its exam_type is missing or empty.
        params.put(
            "exam_type",
            if (userInfo != null && userInfo.getConfig() != null &&
                !TextUtils.isEmpty(userInfo.getConfig()!!.exam_type)
            ) userInfo.getConfig()!!.exam_type else "pte_a"
        )
        if (filter != null) {
            params.put("filter", filter)
        }
        // When requested, the key and the value are both the literal "selected".
        if (selected) {
            params.put("selected", "selected")
        }
        api.getMockList(
            BaseSubscriber<BaseEntity<MockEntityList>>(Utils.context, { response ->
                val entity = response as BaseEntity<*>
                entityList.setValue(entity.getData() as MockEntityList)
            }),
            ParamUtils.convertParam(params)
        )
    }

    fun getEntityList(): MutableLiveData<MockEntityList> {
        return entityList
    }

    fun loadRecordDetail(mockExamRecordId: Long) {
        val params = ArrayMap<String, Any>()
        params.put("mock_exam_record_id", mockExamRecordId)
        api.getMockRecordDetail(
            BaseSubscriber<BaseEntity<MockRecordDetail>>(Utils.context, { response ->
                val entity = response as BaseEntity<*>
                if (entity.getData() != null) {
                    // Only latest_task_id is kept from the record detail, and null data leaves the
                    // previous value in place.
                    latestTaskId.setValue((entity.getData() as MockRecordDetail).latest_task_id)
                }
            }),
            ParamUtils.convertParam(params)
        )
    }

    /**
     * Replaces the LiveData instance, so call it before observers attach through getEntityList.
     */
    fun setEntityList(entityList: MutableLiveData<MockEntityList>) {
        this.entityList = entityList
    }
}
