package com.rennevio.ui.practice.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.rennevio.ui.practice.PracticeController
import com.rennevio.ui.practice.entity.AISuggestion
import com.rennevio.utils.param.ParamUtils

/**
 * The AI improvement suggestion of an answer. Results, and null on failure, are published on
 * [suggestion]; a "pending" status is polled again by the observer.
 */
class AiSuggestionPresenter : ViewModel() {
    private val controller by lazy { PracticeController() }

    val suggestion = MutableLiveData<AISuggestion?>()

    fun loadSuggestion(answerId: Long) {
        fetch(answerId, false)
    }

    /**
     * Asks for the suggestion to be made again (after a failure, or when first opened).
     */
    fun requestSuggestion(answerId: Long) {
        fetch(answerId, true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun fetch(answerId: Long, regenerate: Boolean) {
        val map = ArrayMap<String, Any>()
        map["answer_id"] = answerId
        if (regenerate) map["regenerate"] = true
        controller.getAiSuggestion(
            BaseSubscriber(
                Utils.context,
                { suggestion.setValue((it as BaseEntity<AISuggestion>).data) },
                { suggestion.setValue(null) }),
            ParamUtils.convertParam(map)
        )
    }
}
