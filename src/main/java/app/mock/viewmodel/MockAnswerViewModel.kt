/*
 * Loads one mock answer, its score detail and the comments on that answer, and sends comment,
 * delete and like requests. Results go into LiveData fields that screens read through the getters.
 * Each request builds a string-keyed ArrayMap, converts it with ParamUtils.convertParam and hands
 * it to a BaseSubscriber whose callback writes the result. Posting or deleting a comment reloads
 * the comments of the same answer, while liking does not. The setters replace whole LiveData
 * instances, so they must run before observers attach to what the getters return.
 */
package app.mock.viewmodel

import app.team.TeamService

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.community.entity.CommunityMainEntity
import com.rennevio.ui.mock.entity.MockAnswerDetail
import com.rennevio.ui.mock.entity.MockScoreDetail
import com.rennevio.ui.practice.PracticeController
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

import app.community.api.CommunityApi

import api.MockExamApi

/**
 * Holds three separate streams (answer detail, comments, score detail) that share no state, and
 * each load method writes only its own stream.
 */
class MockAnswerViewModel : ViewModel() {
    private var scoreDetail = MutableLiveData<MockScoreDetail>()
    private var comments = MutableLiveData<CommunityMainEntity>()
    private var answerDetail = MutableLiveData<MockAnswerDetail>()
    private val api: MockExamApi by lazy { createApi() }

    private fun createApi(): MockExamApi = MockExamApi()

    /**
     * Swaps in a new LiveData object, so observers already registered on the instance from
     * getAnswerDetail get no later updates.
     */
    fun setAnswerDetail(answerDetail: MutableLiveData<MockAnswerDetail>) {
        this.answerDetail = answerDetail
    }

    fun setComments(comments: MutableLiveData<CommunityMainEntity>) {
        this.comments = comments
    }

    fun setScoreDetail(scoreDetail: MutableLiveData<MockScoreDetail>) {
        this.scoreDetail = scoreDetail
    }

    fun submitComment(answerId: Long, content: String, parentId: Long?) {
        val params = ArrayMap<String, Any>()
        params.put("commentable_type", "answer")
        params.put("commentable_id", answerId)
        params.put("text", content)
        // parent_id is sent only for a reply, and a top-level comment leaves it out.
        if (parentId != null) {
            params.put("parent_id", parentId)
        }
        // The success callback reloads the comments of answerId, so the list reflects the new
        // comment without a separate call.
        PracticeController().postComment(
            BaseSubscriber(Utils.context, { loadComments(answerId) }),
            ParamUtils.convertParam(params)
        )
    }

    /**
     * answerId is not sent to the server; it only names the answer whose comments are reloaded
     * once the delete succeeds.
     */
    fun deleteComment(answerId: Long, commentId: String) {
        val params = ArrayMap<String, Any>()
        params.put("comment_id", commentId)
        PracticeController().deleteComment(
            BaseSubscriber(Utils.context, { loadComments(answerId) }),
            ParamUtils.convertParam(params)
        )
    }

    fun getAnswerDetail(): MutableLiveData<MockAnswerDetail> {
        return answerDetail
    }

    /**
     * model and title are not sent; they are carried into every MockAnswerDetail posted here, so
     * the screen has them even when no answer info arrives.
     */
    fun loadAnswer(answerId: String, model: String?, title: String?) {
        val params = ArrayMap<String, Any>()
        params.put("answer_id", answerId)
        PracticeController().getAnswerInfo(
            BaseSubscriber(
                Utils.context,
                { response ->
                    val entity = response as BaseEntity<*>
                    // Empty data and the second callback both post a detail with null AnswerInfo,
                    // so an observer gets a value in each of the three branches and must handle
                    // the null.
                    if (entity.getData() != null) {
                        answerDetail.postValue(MockAnswerDetail(entity.getData() as AnswerInfo, model, title))
                    } else {
                        answerDetail.postValue(MockAnswerDetail(null as AnswerInfo?, model, title))
                    }
                },
                {
                    answerDetail.postValue(MockAnswerDetail(null as AnswerInfo?, model, title))
                }
            ),
            ParamUtils.convertParam(params)
        )
    }

    fun getComments(): MutableLiveData<CommunityMainEntity> {
        return comments
    }

    fun loadComments(answerId: Long) {
        val params = ArrayMap<String, Any>()
        params.put("commentable_type", "answer")
        params.put("commentable_id", answerId)
        // Only page 1 with up to 100 comments is fetched, and anything beyond that is not loaded.
        // Null data posts nothing and keeps the previous list.
        params.put("page", 1)
        params.put("page_size", 100)
        TeamService().getTeamCommunity(
            BaseSubscriber(Utils.context, { response ->
                val entity = response as BaseEntity<*>
                if (entity.getData() != null) {
                    comments.postValue(entity.getData() as CommunityMainEntity)
                }
            }),
            ParamUtils.convertParam(params)
        )
    }

    fun loadScoreDetail(page: Int, pageSize: Int, recordId: Long, division: String) {
        val params = ArrayMap<String, Any>()
        params.put("page", page)
        params.put("page_size", pageSize)
        params.put("mock_exam_record_id", recordId)
        params.put("division", division)
        api.getMockScoreDetail(
            BaseSubscriber<BaseEntity<MockScoreDetail>>(Utils.context, { response ->
                val entity = response as BaseEntity<*>
                if (entity.getData() != null) {
                    // setValue delivers synchronously to active observers, and LiveData allows it
                    // only on the main thread, unlike the postValue calls in the other loaders
                    // here.
                    scoreDetail.setValue(entity.getData() as MockScoreDetail)
                }
            }),
            ParamUtils.convertParam(params)
        )
    }

    fun getScoreDetail(): MutableLiveData<MockScoreDetail> {
        return scoreDetail
    }

    fun likeComment(commentId: Long, model: String?, liked: Boolean) {
        val params = ArrayMap<String, Any>()
        params.put("likable_id", commentId)
        params.put("likable_type", "comment")
        // true sends "like" and false sends "cancel", so likeComment(42, null, false) asks to
        // cancel the like on comment 42.
        params.put("action", if (liked) "like" else "cancel")
        BaseSubscriber.closeCurrentLoadingDialog()
        // The success callback is empty, so comments are not reloaded and the shown like state has
        // to be updated by the caller.
        CommunityApi().sendLike(
            BaseSubscriber(
                Utils.context,
                { }
            ),
            ParamUtils.convertParam(params)
        )
    }
}
