package com.rennevio.ui.practice.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.google.gson.Gson
import com.rennevio.ui.practice.PracticeController
import com.rennevio.ui.practice.entity.FrameWorkAll
import com.rennevio.ui.practice.entity.FrameWorkExample
import com.rennevio.ui.practice.entity.FrameWorkUser
import com.rennevio.ui.practice.entity.FrameWorkUserEntity
import com.rennevio.utils.param.ParamUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Answer frameworks (templates) of a question type: the user's own, paged, and whether there are
 * any; the framework library; one framework by id; create, update and delete. Each result is
 * published on its own LiveData.
 */
class FrameworkPresenter : ViewModel() {
    private val controller by lazy { PracticeController() }
    private val gson by lazy { Gson() }

    val userEntity = MutableLiveData<FrameWorkUserEntity?>()
    private val hasFrameworks = MutableLiveData<Boolean>()
    private val allFrameworks = MutableLiveData<FrameWorkAll?>()
    val frameworkUser = MutableLiveData<FrameWorkUser?>()

    /** The id of a framework just deleted. */
    val frameworkId = MutableLiveData<Int?>()

    /** True once a framework is saved. */
    val loading = MutableLiveData<Boolean>()

    fun getHasFrameworks(): MutableLiveData<Boolean> = hasFrameworks

    fun getAllFrameworks(): MutableLiveData<FrameWorkAll?> = allFrameworks

    @Suppress("UNCHECKED_CAST")
    fun loadUserEntity(page: Int, pageSize: Int, model: String) {
        val map = ArrayMap<String, Any>()
        map["model"] = model
        map["page"] = page
        map["page_size"] = pageSize
        controller.getFrameWorkUser(
            BaseSubscriber(Utils.context, {
                val data = (it as BaseEntity<FrameWorkUserEntity>).data
                userEntity.setValue(data)
                hasFrameworks.setValue(!data?.frameworks.isNullOrEmpty())
            }, { userEntity.setValue(null) }),
            ParamUtils.convertParam(map)
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun loadFrameworkUser(id: Int) {
        val map = ArrayMap<String, Any>()
        map["question_framework_id"] = id
        controller.getFrameWorkUser(
            BaseSubscriber(Utils.context, {
                frameworkUser.setValue((it as BaseEntity<FrameWorkUserEntity>).data?.frameworks?.firstOrNull())
            }, { frameworkUser.setValue(null) }),
            ParamUtils.convertParam(map)
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun loadAllFrameworks(model: String) {
        val map = ArrayMap<String, Any>()
        map["model"] = model
        controller.getFrameWorkAll(
            BaseSubscriber(Utils.context, {
                allFrameworks.setValue((it as BaseEntity<FrameWorkAll>).data)
            }, { allFrameworks.setValue(null) }),
            ParamUtils.convertParam(map)
        )
    }

    /** Deletes the framework; its id is published on [frameworkId] when done. */
    fun deleteFramework(id: Int) {
        val map = ArrayMap<String, Any>()
        map["question_framework_id"] = id
        controller.deleteFramework(
            BaseSubscriber(Utils.context, { frameworkId.setValue(id) }, { }),
            ParamUtils.convertParam(map)
        )
    }

    fun createFramework(model: String, name: String, content: String, examples: MutableList<FrameWorkExample?>) {
        controller.createFramework(
            BaseSubscriber(Utils.context, { loading.setValue(true) }, { loading.setValue(false) }),
            jsonBody(null, model, name, content, examples)
        )
    }

    fun updateFramework(id: Int, model: String, name: String, content: String, examples: MutableList<FrameWorkExample?>) {
        controller.updateFramework(
            BaseSubscriber(Utils.context, { loading.setValue(true) }, { loading.setValue(false) }),
            jsonBody(id, model, name, content, examples)
        )
    }

    private fun jsonBody(id: Int?, model: String, name: String, content: String, examples: MutableList<FrameWorkExample?>): RequestBody {
        val map = ArrayMap<String, Any>()
        if (id != null) map["question_framework_id"] = id
        map["model"] = model
        map["name"] = name
        map["content"] = content
        map["sample_essay"] = examples
        return gson.toJson(ParamUtils.convertParam(map)).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
