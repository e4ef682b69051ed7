/*
 * Fetches one page of detail records for a model through AnalysisService and exposes the result
 * through accDetail. On success the parsed AccDetail is posted, and on failure null is posted, so
 * observers can tell a failed request apart from a pending one.
 */
package analysis.viewmodel

import app.analysis.AnalysisService
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.analysis.entity.AccDetail
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class AccDetailViewModel : ViewModel() {
    private val api by lazy { createApi() }
    
    var accDetail: MutableLiveData<AccDetail?> = MutableLiveData()

    fun fetchAccDetail(model: String?, page: Int, pageSize: Int) {
        // A null model skips the request entirely, so accDetail receives no new value.
        model?.let { modelNonNull ->
            val params = ArrayMap<String, Any>()
            params["model"] = modelNonNull
            params["page"] = page
            params["page_size"] = pageSize

            api?.getAccDetail(
                BaseSubscriber(Utils.context,
                    { this.onAccDetailResponse(it) },
                    { this.onAccDetailError(it) }
                ),
                ParamUtils.convertParam(params)
            )
        }
    }

    private fun onAccDetailResponse(result: Any?) {
        // The response must be a BaseEntity, or this cast throws ClassCastException. Null data
        // posts nothing, so accDetail keeps its previous value.
        val entity = result as BaseEntity<*>
        if (entity.data != null) {
            accDetail.postValue(entity.data as AccDetail)
        }
    }

    private fun onAccDetailError(error: Any?) {
        accDetail.postValue(null)
    }

    private fun createApi() = AnalysisService()
}
