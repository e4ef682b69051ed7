/*
 * Runs an email one-time-code check: sendEmailCode asks LoginApi to send a code and records the
 * outcome in sendCodeSuccess, and verifyEmail submits the typed code and publishes the server's
 * verdict in verificaSucces, both posted from request callbacks for a screen to observe.
 */
package com.rennevio.ui.login.entity

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import api.LoginApi

class ClearAccountVerificaViewModel : ViewModel() {

    private val loginController: LoginApi by lazy { LoginApi() }

    var sendCodeSuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts unset, unlike sendCodeSuccess, so observers get nothing until a verification reply or
     * failure arrives.
     */
    var verificaSucces = MutableLiveData<Boolean>()


    fun sendEmailCode() {
        val body = ParamUtils.convertParam(null)
        loginController.sendEmailCode(BaseSubscriber(Utils.context, {
            sendCodeSuccess.postValue(true)
        }, {
            sendCodeSuccess.postValue(false)
        }), body)
    }


    fun verifyEmail(code: String) {
        val params = ArrayMap<String, Any?>()
        params["otp_code"] = code

        val body = ParamUtils.convertParam(params)

        loginController.verifyEmail(BaseSubscriber(Utils.context, {
            val entity = it as BaseEntity<*>
            // A reply without data posts nothing, leaving any earlier value in place.
            if (entity.data != null) {
                verificaSucces.postValue((entity.data as VerifyEntity).result)
            }
        }, {
            verificaSucces.postValue(false)
        }), body)
    }


}
