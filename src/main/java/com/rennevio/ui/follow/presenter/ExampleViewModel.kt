/*
 * Fetches one question's example data and publishes it through the examples LiveData. loadExamples
 * puts model and num in a map, converts it with ParamUtils, and passes it with a BaseSubscriber.
 * On success, onExamplesLoaded casts the response to BaseEntity and posts its data only when that
 * data is non-null.
 */
package com.rennevio.ui.follow.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.follow.entity.ExampleEntity
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import follow.FollowService

class ExampleViewModel : ViewModel() {
    var examples = MutableLiveData<ExampleEntity>()
    private val apiService: FollowService by lazy { FollowService() }

    private fun onExamplesLoaded(entity: Any) {
        entity as BaseEntity<*>
        entity.data?.let {
            examples.value = entity.data as ExampleEntity
        }
    }

    fun loadExamples(model: String, num: Int) {
        val params = ArrayMap<String, Any>()
        params["model"] = model
        params["num"] = num
        apiService.loadExamples(
            BaseSubscriber(Utils.context, ::onExamplesLoaded), ParamUtils.convertParam(params)
        )
    }
}
