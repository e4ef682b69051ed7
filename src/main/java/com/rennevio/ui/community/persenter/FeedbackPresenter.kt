/*
 * Submits user feedback with a category to the home repository and publishes the result through
 * success, which starts with no value. The repository is created lazily on first use, and both
 * callbacks use postValue, so they may run on any thread.
 */
package com.rennevio.ui.community.persenter

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.rennevio.ui.home.HomeRepository
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class FeedbackPresenter : ViewModel() {
    val homeController by lazy { createHomeController() }
    var success = MutableLiveData<Boolean>()

    private fun createHomeController(): HomeRepository = HomeRepository()

    private fun onSubmitSucceeded(t: Any?) {
        success.postValue(true)
    }

    private fun onSubmitFailed(t: Any?) {
        success.postValue(false)
    }

    fun submitFeedback(content: String?, category: String?) {
        // A null content or category returns without a request and leaves success unchanged, so
        // observers are not notified.
        if (content == null || category == null) return
        val map = ArrayMap<String, Any>()
        map.put("content", content)
        // image_urls is always sent as an empty JSON array string.
        map.put("image_urls", "[]")
        map.put("category", category)

        // Both outcomes post to success through postValue; the payload t is ignored.
        homeController.submitFeedback(
                BaseSubscriber<BaseEntity<Any>>(
                        Utils.context, { t -> onSubmitSucceeded(t) }, { t -> onSubmitFailed(t) }),
                ParamUtils.convertParam(map))
    }
}
