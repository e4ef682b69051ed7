/*
 * Builds request parameters for answer, question, scoring and collection calls, sends them through
 * PracticeController, and publishes each result into a MutableLiveData holder that callers
 * observe. Each request method fills an ArrayMap and passes it through ParamUtils.convertParam,
 * except updateCollection, which serializes the converted map to a JSON body with the shared Gson.
 * Each call gets a BaseSubscriber whose success callback casts the response to BaseEntity and
 * writes its data into the matching holder. The setters replace whole holder objects, so observers
 * attached to a replaced holder stop receiving later results.
 */
package com.rennevio.ui.looper.viewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.practice.PracticeController
import com.rennevio.ui.practice.entity.AnswerBach
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.AnswerScoreEntity
import com.rennevio.ui.practice.entity.LoopAnswer
import com.rennevio.ui.practice.entity.QuestionChoice
import com.rennevio.ui.practice.entity.QuestionDetail
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LoopAnswerViewModel : ViewModel() {

    /**
     * Created on first use and shared by every request method in this class.
     */
    private val controller: PracticeController by lazy { PracticeController() }

    private var questionDetail = MutableLiveData<QuestionDetail<QuestionChoice>>()

    private var answerId = MutableLiveData<Long>()

    private var answers = MutableLiveData<List<AnswerBach>>()

    private var answerInfo = MutableLiveData<AnswerInfo>()

    /**
     * Used only by updateCollection to serialize its request body; setGson swaps it.
     */
    private var gson = Gson()
    //contain the status of update collection

    private var updateResult = MutableLiveData<Boolean>()
    private var scoreResult = MutableLiveData<AnswerScoreEntity>()
    fun getScoreResult(): MutableLiveData<AnswerScoreEntity> {
        return scoreResult
    }
    fun getAnswers(): MutableLiveData<List<AnswerBach>> {
        return answers
    }
    /**
     * Sort keys are sent only when sortBy is true: sortBy=true with order=null sends
     * sort_by=total_score and order=asc, while sortBy=false sends neither, even if order is given.
     * A failed request sets answers to null.
     */
    fun fetchAnswers(topicType: String, answerIds: String, sortBy: Boolean = false, order: String? = null) {
        val map = ArrayMap<String, Any>()
        map["model"] = topicType
        map["answer_ids"] = answerIds
        if (sortBy) {
            map["sort_by"] = "total_score"
            map["order"] = order ?: "asc"
        }
        controller.getLoopAnswer(
            BaseSubscriber(
                Utils.context,
                { res -> onAnswersLoaded(res) },
                { clearAnswers(it) }),
            ParamUtils.convertParam(map)
        )
    }
    /**
     * When data or its answers list is null the holder keeps its previous list; only the failure
     * callback clears it.
     */
    private fun onAnswersLoaded(res: Any?) {
        val entity = res as BaseEntity<LoopAnswer>
        val answerData = entity.data
        if (answerData != null && answerData.answers != null) {
            answers.value = answerData.answers
        }
    }
    private fun clearAnswers(res: Any?) {
        answers.value = null
    }
    fun getUpdateResult(): MutableLiveData<Boolean> {
        return updateResult
    }
    fun getQuestionDetail(): MutableLiveData<QuestionDetail<QuestionChoice>> {
        return questionDetail
    }

    //question load

    fun loadQuestion(
        mode: String,
        model: String,
        num: Int,
        tag: String?,
        order: String?,
        status: String?,
        search_text: String?,
        order_asc: Boolean
    ) {
        // Only null falls back to a default here (tag to "all", order to "updated_at", status and
        // search_text to ""), so an empty string is sent as it is.
        val map = ArrayMap<String, Any>()
        map["mode"] = mode
        map["model"] = model
        map["num"] = num
        map["tag"] = tag ?: "all"
        map["order_method"] = order ?: "updated_at"
        map["filter"] = status ?: ""
        map["search_text"] = search_text ?: ""
        map["page_source"] = "mp3"

        // The conditions key is added only when order_asc is true and is absent otherwise; no sort
        // direction is sent.
        if (order_asc)
            map["conditions"] = "complete"
        // No failure callback is given, so a failed load leaves questionDetail unchanged.
        controller.getQuestionDetailChoice(
            BaseSubscriber(
                Utils.context,
                { res -> onQuestionLoaded(res) }
            ), ParamUtils.convertParam(map)
        )
    }

    private fun onQuestionLoaded(res: Any?) {
        // Data is published even when it is null, so observers must handle a null value.
        val entity = res as BaseEntity<QuestionDetail<QuestionChoice>?>
        questionDetail.value = entity.data

    }

    /**
     * Replaces the holder object itself rather than its value; the other setters below do the
     * same.
     */
    fun setAnswerId(answerId: MutableLiveData<Long>) {
        this.answerId = answerId
    }

    fun setAnswerInfo(answerInfo: MutableLiveData<AnswerInfo>) {
        this.answerInfo = answerInfo
    }

    fun setScoreResult(scoreResult: MutableLiveData<AnswerScoreEntity>) {
        this.scoreResult = scoreResult
    }

    fun setAnswers(answers: MutableLiveData<List<AnswerBach>>) {
        this.answers = answers
    }

    fun setUpdateResult(updateResult: MutableLiveData<Boolean>) {
        this.updateResult = updateResult
    }

    fun setQuestionDetail(questionDetail: MutableLiveData<QuestionDetail<QuestionChoice>>) {
        this.questionDetail = questionDetail
    }

    fun setGson(gson: Gson) {
        this.gson = gson
    }

    fun getGson(): Gson {
        return gson
    }

    /**
     * Scoring is requested with mode=async. TextUtils.isEmpty is true for null, so the !! runs
     * only on a non-empty dialect, and a null or empty dialect omits the key.
     */
    fun scoreAnswer(answerId: String, dialect: String? = null) {
        val map = ArrayMap<String, Any>()
        map["answer_id"] = answerId
        map["mode"] = "async"

        if (!TextUtils.isEmpty(dialect)) map["dialect"] = dialect!!
        controller.getAnswerScore(
            BaseSubscriber(
                Utils.context,
                { res -> onScoreReceived(res) }),
            ParamUtils.convertParam(map)
        )
    }

    /**
     * Only non-null data is published, and there is no failure callback, so scoreResult keeps its
     * last value when the request fails.
     */
    private fun onScoreReceived(res: Any?) {
        val scoreResultEntity = res as BaseEntity<AnswerScoreEntity?>?
        if (scoreResultEntity != null && scoreResultEntity.data != null) {
            scoreResult.value = scoreResultEntity.data
        }

    }
    /**
     * A null tag sends action=delete with no tag key. Any non-null tag, including an empty one,
     * sends action=add together with that tag.
     */
    fun updateCollection(topicType: String, ids: List<Long>, tag: String?) {
        val map = ArrayMap<String, Any>()
        map["collectable_type"] = topicType
        map["collectable_ids"] = ids
        map["action"] = if (tag == null) "delete" else "add"
        if (tag != null) {
            map["tag"] = tag
        }
        // Unlike the other requests, these parameters travel as a JSON request body built from the
        // converted map.
        val body = gson.toJson(ParamUtils.convertParam(map)).toRequestBody("application/json".toMediaTypeOrNull())
        // updateResult becomes true on success and false on failure, so every completed call
        // produces one value.
        controller.updateCollections(
            BaseSubscriber(
                Utils.context,
                { res -> onUpdateSucceeded(res) },
                { updateResult.value = false }),
            body
        )
    }
    private fun onUpdateSucceeded(res: Any?) {
        updateResult.value = true
    }

    /**
     * Submits an answer and publishes the id of the answer returned by the server.
     */

    fun submitScore(
        model: String,
        model_id: String,
        text: String? = null,
        timeToken: String? = null,
        score: Int = 0,
        audio_url: String? = null
    ) {
        // Null text, timeToken and audio_url are sent as "", and the time goes under the key
        // timetaken. Negative scores are clamped, so -5 is sent as 0 and 80 is sent as 80.
        val map = ArrayMap<String, Any>()
        map["model"] = model
        map["model_id"] = model_id
        map["text"] = text ?: ""
        map["timetaken"] = timeToken ?: ""
        map["score"] = if (score < 0) 0 else score
        map["audio_url"] = audio_url ?: ""
        map["source_from"]="stream"
        controller.submitAnswer(
            BaseSubscriber(
                Utils.context,
                { res -> onScoreIdLoaded(res) }, { error -> clearAnswerId(error) }),
            ParamUtils.convertParam(map)
        )
    }

    /**
     * Publishes the id of the answer returned by the server only when both data and its answer are
     * present; otherwise answerId is left untouched.
     */
    private fun onScoreIdLoaded(res: Any?) {
        val entity = res as BaseEntity<AnswerScoreEntity?>
        if (entity.data != null && entity.data!!.answer != null) {
            answerId.setValue(entity.data!!.answer!!.id)
        }
    }

    /**
     * On failure answerId is set to null, so observers can tell a failed submission from a
     * successful one.
     */
    private fun clearAnswerId(res: Any?) {
        answerId.setValue(null)

    }

    /**
     * with_question=true is sent with every request. Failures go to ignoreFailure, so answerInfo
     * keeps its previous value.
     */
    fun loadAnswerInfo(answerId: String) {
        val map = ArrayMap<String, Any>()
        map["answer_id"] = answerId
        map["with_question"] = true

        controller.getAnswerInfo(
            BaseSubscriber(
                Utils.context,
                { res -> onAnswerInfoLoaded(res) }, { error -> ignoreFailure(error) }),
            ParamUtils.convertParam(map)
        )
    }

    private fun ignoreResponse(res: Any?) {}

    private fun ignoreFailure(error: Any?) {}

    /**
     * Only non-null data replaces the current answerInfo.
     */
    private fun onAnswerInfoLoaded(res: Any?) {
        val entity = res as BaseEntity<AnswerInfo>
        if (entity.data != null) {
            answerInfo.value = entity.data
        }
    }


    fun getAnswerId(): MutableLiveData<Long> {
        return answerId
    }

    fun getAnswerInfo(): MutableLiveData<AnswerInfo> {
        return answerInfo
    }
}
