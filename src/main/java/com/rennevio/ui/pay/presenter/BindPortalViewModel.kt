package com.rennevio.ui.pay.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.pay.entity.BindPortalInfo
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import payapi.PayApi

/**
 * The user's exam-account binding: loads it, submits or corrects the details, unbinds and claims
 * the reward. bindInfo holds the binding as the server last answered it (null: none yet); finish
 * turns true once the binding is removed.
 */
class BindPortalViewModel : ViewModel() {

    private val api = lazy { PayApi() }
    private val bindInfo: MutableLiveData<BindPortalInfo?> = MutableLiveData()
    private val finish: MutableLiveData<Boolean> = MutableLiveData()

    fun bindInfoLiveData(): MutableLiveData<BindPortalInfo?> = bindInfo

    fun finishLiveData(): MutableLiveData<Boolean> = finish

    private fun onBindInfo(t: Any) {
        bindInfo.postValue((t as BaseEntity<*>).data as BindPortalInfo?)
    }

    fun loadBindInfo() {
        api.value.getBindInfo(BaseSubscriber(Utils.context, { onBindInfo(it) }), ParamUtils.convertParam(ArrayMap()))
    }

    fun refreshBindInfo(id: Int) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["id"] = id
        api.value.getBindInfo(BaseSubscriber(Utils.context, { onBindInfo(it) }), ParamUtils.convertParam(map))
    }

    fun submitBind(pteId: String, country: String, birthDate: String) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["pte_id"] = pteId
        map["living_country"] = country
        map["birth_date"] = birthDate
        api.value.submitBind(BaseSubscriber(Utils.context, { onBindInfo(it) }), ParamUtils.convertParam(map))
    }

    /** Corrects the details of a binding the server found wrong (status info_error). */
    fun resubmitInfo(id: Int, pteId: String, country: String, birthDate: String) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["id"] = id
        map["pte_id"] = pteId
        map["living_country"] = country
        map["birth_date"] = birthDate
        api.value.resubmitBind(BaseSubscriber(Utils.context, { onBindInfo(it) }), ParamUtils.convertParam(map))
    }

    fun unbind(id: Int) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["id"] = id
        api.value.unbind(BaseSubscriber(Utils.context, { finish.postValue(true) }), ParamUtils.convertParam(map))
    }

    /** Asks for the VIP days of an accepted binding; the answer is the binding with its VIP period. */
    fun claimReward(id: Int) {
        val map: ArrayMap<String, Any> = ArrayMap()
        map["id"] = id
        api.value.claimReward(BaseSubscriber(Utils.context, { onBindInfo(it) }), ParamUtils.convertParam(map))
    }
}
