/*
 * Fetches the community list and saves the user's chosen community through a HomeRepository, then
 * reports the results to a CommunityView. The repository is created lazily on first use and reused
 * after that. Each call wraps its callbacks in a BaseSubscriber, which turns a successful response
 * into view calls.
 */
package com.rennevio.ui.home.presenter

import android.content.Context
import androidx.collection.ArrayMap
import app.view.CommunityView
import com.rennevio.ui.home.HomeRepository
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.ApiBase
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.base.Community

class CommunityPresenter(
    private val context: Context,
    private val communityView: CommunityView
) : ApiBase(context) {


    private val serviceLazy = lazy { createService() }

    private val service: HomeRepository
        get() = serviceLazy.value

    private fun createService(): HomeRepository {
        return HomeRepository()
    }

    fun loadCommunities() {
        // Error results go to onIgnoredResponse, which does nothing, so the view hears nothing
        // when loading fails.
        service.getCommunities(
            BaseSubscriber(context, { onCommunitiesLoaded(it) }, { onIgnoredResponse(it) }),
            ParamUtils.convertParam(null)
        )
    }

    fun saveCommunity(community: Community) {
        val params = ArrayMap<String, Any>()
        params["community"] = community.code
        // Only a success callback is given here. The view is told about the community that was
        // passed in, not anything read from the response.
        service.updateUserInfo(BaseSubscriber(context, {
            onCommunitySaved(community, it)
        }), ParamUtils.convertParam(params))
    }
    private fun onCommunitiesLoaded(response: Any?) {
        (response as BaseEntity<List<Community>>).data?.let {
            communityView.onCommunityListReceived(it)
        }
    }

    private fun onIgnoredResponse(response: Any?) {}

    @Suppress("UNUSED_PARAMETER")
    private fun onCommunitySaved(community: Community, response: Any?) {
        communityView.onCommunityReceived(community)
    }

}
