/*
 * Loads the mock exam tags for the user's exam type and publishes them through tags.
 */
package app.mock.viewmodel

import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.mock.entity.MockTag
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils

import api.MockExamApi

class MockTagViewModel : ViewModel() {
    private var tags = MutableLiveData<List<MockTag>>()
    private val api: MockExamApi by lazy { createApi() }

    private fun createApi(): MockExamApi = MockExamApi()

    fun getTags(): MutableLiveData<List<MockTag>> {
        return tags
    }

    fun loadTags() {
        val params = ArrayMap<String, Any>()
        val userInfo = SPUtils.getUserInfo(Utils.context)
        // exam_type is the saved config value, or "pte_a" when the user info, its config or its
        // exam_type is missing or empty.
        params.put(
            "exam_type",
            if (userInfo != null && userInfo.getConfig() != null &&
                !TextUtils.isEmpty(userInfo.getConfig()!!.exam_type)
            ) userInfo.getConfig()!!.exam_type else "pte_a"
        )
        api.getMockTags(
            BaseSubscriber<BaseEntity<List<MockTag>>>(Utils.context, { response ->
                val entity = response as BaseEntity<*>
                // A null payload leaves the previous tag list in place, and observers get nothing.
                if (entity.getData() != null) {
                    tags.setValue(entity.getData() as List<MockTag>)
                }
            }),
            ParamUtils.convertParam(params)
        )
    }

    /**
     * Swaps the LiveData instance, so observers attached through getTags beforehand stop getting
     * updates.
     */
    fun setTags(tags: MutableLiveData<List<MockTag>>) {
        this.tags = tags
    }
}
