/*
 * Fetches VIP class groups and exposes the items of the first group whose type is paid_class as a
 * nullable list. fetchVipClass sends the request with category vip_class through a CourseApi built
 * on first use. The callbacks turn failures and most missing pieces into a posted null.
 */
package com.rennevio.ui.course.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.course.api.CourseApi

import com.rennevio.ui.course.entity.Group
import com.rennevio.ui.course.entity.VipClass
import com.rennevio.ui.course.entity.VipClassInfo
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class VipClassViewModel : ViewModel() {

    private val api = lazy { createApi() }
    internal var vipClassInfos: MutableLiveData<List<VipClassInfo>?> = MutableLiveData()

    private fun createApi() = CourseApi()

    private val apis get() = api.value

    /**
     * If data is null, nothing is posted. If groups is null or empty, or there is no paid_class
     * group, or that group's items are null, null is posted. Otherwise the items are posted. For
     * example, with groups typed vip and then paid_class, only the second group's items are
     * posted.
     */
    private fun onVipClassLoaded(t: Any) {
        if ((t as BaseEntity<VipClass>).data != null) {
            if ((t.data as VipClass).groups != null && (t.data as VipClass).groups!!.isNotEmpty()) {
                // 这里需要把 type 是 paid_class 的 取出来
                val group2s = (t.data as VipClass).groups!!
                val group: Group? =
                    group2s.firstOrNull { it.type == "paid_class" }
                if (group?.items != null) {
                    vipClassInfos.postValue(group.items)
                } else {
                    vipClassInfos.postValue(null)
                }
            } else {
                vipClassInfos.postValue(null)
            }
        }
    }

    /**
     * A failed request also posts null, so null alone does not tell a failure apart from an empty
     * result.
     */
    private fun onVipClassFailed(t: Any) {
        vipClassInfos.postValue(null)
    }

    fun fetchVipClass() {
        val map: ArrayMap<String, Any?> = ArrayMap()
        map.put("category", "vip_class")
        apis.getVipClasses(
            BaseSubscriber(Utils.context, { onVipClassLoaded(it) }, { onVipClassFailed(it) }),
            ParamUtils.convertParam(map)
        )
    }

    fun getVipClassInfos(): MutableLiveData<List<VipClassInfo>?> {
        return vipClassInfos
    }

    fun setVipClassInfos(vipClassInfos: MutableLiveData<List<VipClassInfo>?>) {
        this.vipClassInfos = vipClassInfos
    }
}
