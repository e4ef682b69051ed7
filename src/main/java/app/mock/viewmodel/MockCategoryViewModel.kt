/*
 * Reads exam_type from the stored user's config and requests mock categories, then publishes the
 * returned category list through categories. The api client is created lazily, on the first
 * loadCategories call.
 */
package app.mock.viewmodel

import android.text.TextUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.mock.entity.MockCategory
import com.rennevio.ui.mock.entity.MockCategoryList
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.base.UserInfo
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils

import api.MockExamApi

class MockCategoryViewModel : ViewModel() {
    private val api: MockExamApi by lazy { createApi() }

    var categories = MutableLiveData<List<MockCategory>>()

    private fun createApi(): MockExamApi {
        return MockExamApi()
    }

    fun loadCategories() {
        val param = ArrayMap<String, Any?>()
        val userInfo: UserInfo? = SPUtils.getUserInfo(Utils.context)
        // exam_type falls back to "pte_a" when there is no stored user, when its config is null,
        // or when config.exam_type is null or empty as judged by TextUtils.isEmpty.
        val examType: String? = if (userInfo != null && userInfo.config != null
            && !TextUtils.isEmpty(userInfo.config.exam_type)
        ) {
            userInfo.config.exam_type
        } else {
            "pte_a"
        }
        param["exam_type"] = examType

        api.getMockCategories(BaseSubscriber<BaseEntity<MockCategoryList>>(Utils.context) { result ->
            val entity = result as BaseEntity<*>
            // If the response has no data, categories is left as it was, so observers keep the
            // previous list; setValue must run on the main thread.
            if (entity.data != null) {
                categories.setValue((entity.data as MockCategoryList).categories)
            }
        }, ParamUtils.convertParam(param))
    }
}
