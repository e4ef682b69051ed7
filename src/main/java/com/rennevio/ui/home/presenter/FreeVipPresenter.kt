/*
 * Drives a free-VIP screen with two requests through a lazily built HomeRepository. One posts an
 * auth code to claim VIP. The other sends an empty parameter map through the repository's logout
 * call and closes the screen. BaseSubscriber callbacks translate each response into FreeVipView
 * calls.
 */
package com.rennevio.ui.home.presenter

import android.content.Context
import androidx.collection.ArrayMap
import app.view.FreeVipView
import com.rennevio.ui.home.HomeRepository
import com.rennevio.ui.home.entity.FreeVIP
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.ApiBase
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity

class FreeVipPresenter(val context: Context, val view: FreeVipView) : ApiBase(context) {

    private val serviceLazy = lazy { createService() }

    private val service: HomeRepository
        get() = serviceLazy.value

    fun loadStatus() {
        val params = ArrayMap<String, Any>()
        // On failure the view is always finished, but on success only when the response code is 0.
        service.logout(
            BaseSubscriber(
                context,
                { onStatusLoaded(it) },
                { onStatusFailed(it) }
            ), ParamUtils.convertParam(params)
        )
    }

    fun requestFreeVip(authCode: String) {
        val params = ArrayMap<String, Any>()
        params["code"] = authCode
        service.getFreeVip(
            BaseSubscriber(
                context,
                { onFreeVipLoaded(it) },
                { onFreeVipFailed(it) }
            ), ParamUtils.convertParam(params)
        )
    }

    /**
     * A response whose data is null is dropped without telling the view.
     */
    private fun onFreeVipLoaded(o: Any?) {
        val entities = (o as BaseEntity<FreeVIP>).data
        if (entities != null) {
            view.onFreeVipLoaded(entities)
        }
    }

    /**
     * When the failure carries a BaseEntity, its code is passed to onVipCountLoaded; any other
     * failure reports 0.
     */
    private fun onFreeVipFailed(e: Any?) {
        if (e is BaseEntity<*>) {
            view.onVipCountLoaded(e.code)
        } else {
            view.onVipCountLoaded(0)
        }
    }

    private fun onStatusLoaded(data: Any?) {
        if ((data as BaseEntity<*>).code == 0) {
            view.onFinished()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStatusFailed(e: Any?) {
        view.onFinished()
    }

    private fun createService(): HomeRepository {
        return HomeRepository()
    }
}
