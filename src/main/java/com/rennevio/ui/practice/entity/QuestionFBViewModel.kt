/*
 * Builds an exam-memory comment request from text, date, an optional address and optional images,
 * posts it through PracticeController, and reports the outcome through success.
 */
package com.rennevio.ui.practice.entity

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.practice.PracticeController
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.util.Utils
import com.google.gson.Gson

class QuestionFBViewModel : ViewModel() {
    private val mController by lazy {
        PracticeController()
    }
    private val gson by lazy {
        Gson()
    }

    /**
     * Starts at 0 and stays 0 until a callback runs; it becomes 1 from the first callback given to
     * BaseSubscriber and 2 from the second.
     */
    var success = MutableLiveData(0)

    fun creatComment(
        content: String, date: String,
        addressId: Int, imageList: List<String>?
    ) {
        val params = ArrayMap<String, Any>()
        params["text"] = content
        params["category"] = "exam_memory"
        params["exam_date"] = date
        // The address is sent only when its id is positive, so 0 or a negative id leaves the key
        // out.
        if (addressId > 0) {
            params["exam_address_id"] = addressId
        }
        // Images are sent as one JSON array string, for example ["a.png"]; a null or empty list
        // leaves the key out.
        imageList?.let {
            if (it.isNotEmpty()) {
                params["comment_image_urls"] = gson.toJson(it)
            }
        }
        mController.postComment(BaseSubscriber(
                Utils.context,
                {
                    success.setValue(1)
                },
                {
                    success.setValue(2)
                }
        ), ParamUtils.convertParam(params))
    }
}
