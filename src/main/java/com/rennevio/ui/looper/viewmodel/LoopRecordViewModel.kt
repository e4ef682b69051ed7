package com.rennevio.ui.looper.viewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.looper.entity.StreamRecord
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.ServiceCache
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import retrofit2.http.GET
import retrofit2.http.QueryMap
import rx.Observable

/**
 * The stream practice records, one page at a time, optionally of one question type.
 */
class LoopRecordViewModel : ViewModel() {
    private val controller: RecordController by lazy { RecordController() }

    private var streamRecord = MutableLiveData<StreamRecord?>()

    fun getStreamRecord(): MutableLiveData<StreamRecord?> {
        return streamRecord
    }

    /**
     * A null or empty questionType asks for the records of every type.
     */
    fun getRecords(page: Int, questionType: String?) {
        val paramMap: MutableMap<String, Any> = ArrayMap()
        paramMap["page"] = page
        paramMap["page_size"] = 20
        if (!TextUtils.isEmpty(questionType)) paramMap["question_type"] = questionType!!
        controller.getStreamRecords(
            BaseSubscriber(Utils.context,
                { t -> handleRecordsResponse(t) },
                { t -> handleRecordsError(t) }),
            ParamUtils.convertParam(paramMap)
        )
    }

    private fun handleRecordsResponse(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val baseEntity = t as BaseEntity<StreamRecord?>
        streamRecord.setValue(baseEntity.data)
    }

    private fun handleRecordsError(t: Any?) {
        streamRecord.setValue(null)
    }

    interface RecordService {
        @GET("api/v1/streams/records")
        fun getStreamRecords(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseEntity<StreamRecord>>
    }

    class RecordController : ServiceCache() {
        fun getStreamRecords(subscriber: BaseSubscriber<BaseEntity<StreamRecord>>, map: Map<String, Any>) {
            val observable = getService("stream_record", RecordService::class.java, false).getStreamRecords(map)
            apiHelper.toSubscribe(observable, subscriber)
        }
    }
}
