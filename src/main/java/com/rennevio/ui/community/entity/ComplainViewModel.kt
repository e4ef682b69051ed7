/*
 * Sends a complaint built from an id, category, text and type to the community API. It reports the
 * outcome through the success LiveData, which starts as false.
 */
package com.rennevio.ui.community.entity

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

import app.community.api.CommunityApi

class ComplainViewModel : ViewModel() {
    private val communityApi by lazy { CommunityApi() }

    var success = MutableLiveData<Boolean>(false)

    fun complainComment(id: Long?, category: String?, content: String, id_s: String?, complainable_type: String?) {
        val param = ArrayMap<String, Any?>()
        // A null id or one of 0 or below leaves out complainable_id. id_s is added on its own, so
        // the map may carry both keys or neither.
        if (id != null && id > 0) {
            param.put("complainable_id", id)
        }
        if (id_s != null) {
            param.put("complainable_id_s", id_s)
        }
        param.put("category", category)
        param.put("text", content)
        param.put("complainable_type",complainable_type)
        communityApi.submitComplaint(

                BaseSubscriber<BaseEntity<Any>>(Utils.context, { success.setValue(true) }, { success.setValue(false) }),
                ParamUtils.convertParam(param))
    }
}
