/*
 * Holds the LiveData fields and request methods for the shadowing-answer screens: answer lists, a
 * single shadowing answer, likes and deletions. Each public method fills an ArrayMap with request
 * fields, converts it with ParamUtils, and passes it with a BaseSubscriber bound to private
 * callbacks. Those callbacks write the result into one of the LiveData fields. Comment deletion
 * and shadowing-answer deletion both report into deleteSuccess, so an observer cannot tell which
 * request finished. Loads post only non-null data, except that a failed answer-list load posts
 * null.
 */
package com.rennevio.ui.follow.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.follow.entity.FollowAnswer
import com.rennevio.ui.follow.entity.ShadowingAnswer
import com.rennevio.ui.practice.PracticeController
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import app.community.api.CommunityApi
import follow.FollowService

class FollowViewModel : ViewModel() {
    var followAnswers = MutableLiveData<FollowAnswer>()
    private val apiService: FollowService by lazy { FollowService() }
    private val likeApi: CommunityApi by lazy { CommunityApi() }
    private val gson: Gson by lazy { Gson() }
    var deleteSuccess = MutableLiveData<Boolean>()

    var shadowingAnswer = MutableLiveData<ShadowingAnswer>()

    private fun onFollowAnswersLoaded(entity: Any) {
        // A response that is not a BaseEntity throws ClassCastException here.
        entity as BaseEntity<FollowAnswer>
        entity.data?.let {
            followAnswers.value = entity.data
        }
    }
    fun toggleLike(id: String, likable_type: String?, isLiked: Boolean) {
        val paramsMap = ArrayMap<String, Any>()

        paramsMap["likable_id"] = id
        // A null likable_type is sent as "comment". isLiked true sends "like" and false sends
        // "cancel".
        paramsMap["likable_type"] = likable_type?:"comment"
        paramsMap["action"] = if (isLiked) "like" else "cancel"

        // Closes any loading dialog that BaseSubscriber is currently showing before the like
        // request starts.
        BaseSubscriber.closeCurrentLoadingDialog()
        likeApi.sendLike(
            BaseSubscriber(Utils.context, ::onLikeSuccess, ::onLikeError),
            ParamUtils.convertParam(paramsMap)
        )
    }
    private fun onLikeSuccess(note: Any) {}
    private fun onLikeError(throwable: Any) {}
    fun deleteShadowingAnswer(answerId : String){
        val params = ArrayMap<String, Any>()
        params["shadowing_answer_id"] = answerId
        // Sends shadowing_answer_id, the same key that loadShadowingAnswer uses.
        apiService.deleteShadowingAnswer(BaseSubscriber(Utils.context, ::onDeleteShadowingSuccess,::onDeleteShadowingError), ParamUtils.convertParam(params))
    }
    private fun onDeleteCommentSuccess(data: Any) {
        deleteSuccess.value = true
    }

    private fun onDeleteCommentError(throwable: Any) {
        deleteSuccess.value = false
    }
    private fun onDeleteShadowingSuccess(data: Any) {
        deleteSuccess.value = true
    }

    private fun onDeleteShadowingError(throwable: Any) {
        deleteSuccess.value = false
    }
    fun deleteComment(commentId : String){
        val params = ArrayMap<String, Any>()
        params["comment_id"] = commentId
        // A new PracticeController is created on each call. Its result reaches deleteSuccess
        // through onDeleteCommentSuccess or onDeleteCommentError.
        PracticeController().deleteComment(BaseSubscriber(Utils.context, ::onDeleteCommentSuccess,::onDeleteCommentError), ParamUtils.convertParam(params))
    }
    private fun onShadowingAnswerLoaded(entity: Any) {
        entity as BaseEntity<ShadowingAnswer>
        entity.data?.let {
            shadowingAnswer.value = entity.data
        }
    }
    fun loadShadowingAnswer(answerId : String){
        // 构造请求参数
        val params = ArrayMap<String, Any>()
        params["shadowing_answer_id"] = answerId
        // No error callback is passed, so a failure leaves shadowingAnswer unchanged.
        apiService.loadShadowingAnswer(
            BaseSubscriber(Utils.context, ::onShadowingAnswerLoaded), ParamUtils.convertParam(params))
    }
    private fun onFollowAnswersError(throwable: Any) {
        // A failed list load posts null, so observers of followAnswers must accept null as the
        // failure signal.
        followAnswers.value = null
    }

    /**
     * 加载跟读示例。isUser 为 true 且已登录时按 user_uuid 加载，否则 tag 为 all
     */
    fun loadFollowAnswers(num : Int, whole: Boolean = true, page: Int, pageSize : Int, isUser : Boolean = false, answerType: String, materialId: Int? = null) {
        val userInfo = SPUtils.getUserInfo(Utils.context)
        val params = ArrayMap<String, Any>()
        params["num"] = num
        params["demo_type"] = if (whole) "whole" else "splited" // splited
        if (userInfo != null && isUser) {
            params["user_uuid"] = userInfo.uuid
        } else {
            params["tag"] = "all"
        }
        params["answer_type"] = answerType
        params["page"] = page   // 页码
        params["page_size"] = pageSize  // 每页的数据量
        // The answers of one Describe-Image material, when given
        materialId?.let { params["material_id"] = it }

        // Failures go to onFollowAnswersError, which is the only place where followAnswers
        // receives null.
        apiService.loadFollowAnswers(
            BaseSubscriber(Utils.context, ::onFollowAnswersLoaded, ::onFollowAnswersError),
            ParamUtils.convertParam(params)
        )
    }
}
