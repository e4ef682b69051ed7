package com.rennevio.ui.pay.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.pay.entity.BindCountry
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import payapi.PayApi

/**
 * The countries an exam account can be bound in.
 */
class PortalCountryViewModel : ViewModel() {

    val countries: MutableLiveData<MutableList<BindCountry>?> = MutableLiveData()

    fun loadCountries() {
        PayApi().getBindCountries(BaseSubscriber(Utils.context, { t ->
            countries.postValue((t as BaseEntity<*>).data as MutableList<BindCountry>?)
        }), ParamUtils.convertParam(ArrayMap()))
    }
}
