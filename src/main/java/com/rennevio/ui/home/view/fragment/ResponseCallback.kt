/*
 * Probes a URL with OkHttp and makes it the ApiEndpoints base URL override only when the reply
 * code is 200; failures and other codes leave the override unchanged.
 */
package com.rennevio.ui.home.view.fragment

import com.branelix.api.ApiEndpoints
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(private val url: String) : Callback {
    override fun onFailure(call: Call, e: IOException) {}

    override fun onResponse(call: Call, response: Response) {
        // keep the URL once it answers with 200
        if (response.code == 200) {
            ApiEndpoints.baseUrlOverride = url
        }
        // Closing the response releases its body and connection whatever the code was.
        response.close()
    }
}
