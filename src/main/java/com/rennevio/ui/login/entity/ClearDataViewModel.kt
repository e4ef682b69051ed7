/*
 * Backs the account-deletion screen: getMsg loads a notice text stored under a meta key into
 * deleteMsg, and deleteAccount asks LoginApi to delete the account and, on success, sets
 * deleteSuccess, writes null over the saved user key and broadcasts three events over RxBus so
 * other parts of the app can react to the logout.
 */
package com.rennevio.ui.login.entity

import android.content.Context
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.home.entity.EmailVertifyEvent
import com.rennevio.ui.home.entity.HomeBanners
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import api.LoginApi

class ClearDataViewModel : ViewModel() {

    private val loginController: LoginApi by lazy { LoginApi() }

    var deleteSuccess: MutableLiveData<Boolean> = MutableLiveData(false)

    var deleteMsg: MutableLiveData<String> = MutableLiveData("")


    fun deleteAccount() {
        val body = ParamUtils.convertParam(null)
        loginController.deleteAccount(BaseSubscriber(Utils.context, {
            // setValue notifies active observers before the cleanup below runs, and it must be
            // called on the main thread, unlike postValue.
            deleteSuccess.setValue(true)
            SPUtils.saveDatas(
                Utils.context,
                "user_file",
                Context.MODE_PRIVATE,
                mapOf(
                    "user_key" to null
                )
            )
            RxBus.getDefault().post(CommunityEvent())
            RxBus.getDefault().post(EmailVertifyEvent(136))
            RxBus.getDefault().post(UserInfoEvent(true,"user_logout"))
        }, {
        }), body)
    }


    fun getMsg() {
        val params = ArrayMap<String, Any?>()
        params["meta_key"] =  "deregistraion_notice"

        val body = ParamUtils.convertParam(params)

        loginController.getMetaValue(BaseSubscriber(Utils.context, {
            val entity = it as BaseEntity<*>
            // With no data the message keeps its initial empty string.
            if (entity.data != null){
                // The payload is cast to HomeBanners and its meta_value to String, so a reply of
                // another shape throws here.
                deleteMsg.setValue((entity.data as HomeBanners<*>).meta_value as String)
            }
        }, {
        }), body)
    }


}
