/*
 * Loads one course's detail for a given class id and exposes it through a LiveData that screens
 * observe. fetchCourseDetail sends the request through a CourseApi that is built on first use, and
 * onCourseDetailLoaded posts the response data.
 */
package com.rennevio.ui.course.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.course.api.CourseApi

import com.rennevio.ui.home.entity.CourseDetail
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class CourseDetailViewModel : ViewModel() {

    private var courseDetail: MutableLiveData<CourseDetail> = MutableLiveData()
    private val api = lazy { createApi() }

    private fun createApi() = CourseApi()

    private val apis get() = api.value

    /**
     * Posts only when the response carries data, so a null payload leaves the last posted detail
     * in place. postValue can be called from whatever thread the callback runs on.
     */
    private fun onCourseDetailLoaded(t: Any) {
        if ((t as BaseEntity<*>).data != null) {
            courseDetail.postValue(t.data as CourseDetail)
        }
    }

    fun getCourseDetail(): MutableLiveData<CourseDetail> = courseDetail

    fun fetchCourseDetail(classId: Int) {
        val map: ArrayMap<String, Any?> = ArrayMap()
        map.put("paid_class_id", classId)
        apis.getCourseDetail(BaseSubscriber(Utils.context, { onCourseDetailLoaded(it) }), ParamUtils.convertParam(map))
    }

    fun setCourseDetail(courseDetail: MutableLiveData<CourseDetail>) {
        this.courseDetail = courseDetail
    }
}
