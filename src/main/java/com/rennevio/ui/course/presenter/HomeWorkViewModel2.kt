/*
 * Wraps the course-homework calls of CourseApi for the UI. Each public method builds its
 * parameters, calls one api method with a BaseSubscriber that takes a success callback and a
 * failure callback, and reports the outcome by posting to one of the MutableLiveData fields. Read
 * calls pass the map from ParamUtils.convertParam directly, while write calls serialize that
 * converted map with Gson into a JSON request body. Several writes also post refresh events on
 * RxBus so that other listeners reload. The methods share no request state and can be called in
 * any order, but results arrive only after each request completes.
 */
package com.rennevio.ui.course.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.course.entity.Addable
import com.rennevio.ui.course.entity.HWFeedBack
import com.rennevio.ui.course.entity.HWIssues
import com.rennevio.ui.course.entity.HWSubmission
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeIssuesRefresh
import com.rennevio.ui.course.entity.HomeListRefresh
import com.rennevio.ui.course.entity.HomeWorkAdd
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.HomeWorkCheck
import com.rennevio.ui.course.entity.HomeWorkDetail
import com.rennevio.ui.course.entity.HomeWorkDetailRefresh
import com.rennevio.ui.course.entity.HomeWorkError
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.entity.HomeWorkItem
import com.rennevio.ui.course.entity.HomeWorkQues
import com.rennevio.ui.course.entity.HomeworkBundle
import com.rennevio.ui.course.entity.ReWork
import com.rennevio.ui.course.entity.ReWorkItem
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.google.gson.Gson

import app.course.api.CourseApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps no per-call state besides the LiveData fields, which are public vars: if one is
 * reassigned, observers attached to the old instance stop receiving posts.
 */
class HomeWorkViewModel2 : ViewModel() {
  /**
   * Built on first use through createApi, so creating the ViewModel makes no CourseApi until a
   * request is issued.
   */
  private val api by lazy {
    createApi()
  }

  /**
   * One lazily built Gson serializes every request body and parses every error payload.
   */
  private val gson by lazy {
    Gson()
  }

  private fun createApi(): CourseApi {
    return CourseApi()
  }

  /**
   * Every field is written with postValue, which is allowed off the main thread; if several values
   * are posted before the main thread runs, observers see only the last one.
   */
  var homeWork: MutableLiveData<HomeWorkItem?> = MutableLiveData()

  var homeWorkCheck: MutableLiveData<HomeWorkCheck?> = MutableLiveData()

  var homeWorkError: MutableLiveData<HomeWorkError?> = MutableLiveData()

  var homeWorkAdd: MutableLiveData<HomeWorkAdd?> = MutableLiveData()

  var homeWorkBundle: MutableLiveData<HomeworkBundle?> = MutableLiveData()

  var reworkItems: MutableLiveData<List<ReWorkItem>?> = MutableLiveData()

  /**
   * Both loadHomeWorkSubmissions and loadBundleSubmissions write this field, so whichever response
   * arrives last wins.
   */
  var submissions: MutableLiveData<List<HWSubmission>?> = MutableLiveData()

  var addable: MutableLiveData<Addable?> = MutableLiveData()

  var feedbackSuccess: MutableLiveData<Boolean?> = MutableLiveData()

  var loading: MutableLiveData<Boolean?> = MutableLiveData()

  var allowSubmit: MutableLiveData<Boolean?> = MutableLiveData()

  var submitSuccess: MutableLiveData<Boolean?> = MutableLiveData()

  var cancelSuccess: MutableLiveData<Boolean?> = MutableLiveData()

  var voiceSuccess: MutableLiveData<Boolean?> = MutableLiveData()

  var modifySuccess: MutableLiveData<Boolean?> = MutableLiveData()

  /**
   * These two fields carry the id that was deleted, or null on failure, rather than a Boolean.
   */
  var deleteQuestionResult: MutableLiveData<Int?> = MutableLiveData()

  var deleteAnswerResult: MutableLiveData<Int?> = MutableLiveData()

  var issueSuccess: MutableLiveData<Boolean?> = MutableLiveData()

  /**
   * The paging values are sent as given, and user_uuid is added only when non-null, so the key is
   * left out rather than sent as null. Example: loadHomeWork(1, 20) sends only page=1 and
   * page_size=20.
   */
  fun loadHomeWork(page: Int, pageSize: Int, userUuid: String? = null) {

    val params = ArrayMap<String, Any?>()

    params.put("page", page)
    params.put("page_size", pageSize)
    userUuid?.let {
      params.put("user_uuid", userUuid)
    }

    // A success whose data is null posts nothing, so observers keep the previous value; only
    // failure posts null.
    api.getHomeWorkItems(BaseSubscriber(
        Utils.context, { result ->
      (result as BaseEntity<*>).data?.let { homeWork.postValue(it as HomeWorkItem) }
    }, {
      homeWork.postValue(null)
    }), ParamUtils.convertParam(params))
  }

  fun submitHomeWork(uuid: String) {

    // The body is the converted null parameter set written as JSON; the bundle is named only by
    // the uuid argument passed alongside it.
    val body = gson.toJson(
        ParamUtils.convertParam(
            null)).toString().toRequestBody("application/json".toMediaTypeOrNull())

    api.submitHomeWorkBundle(
        BaseSubscriber(Utils.context, {
          // The detail refresh is posted with the flag true, then success is reported;
          // cancelHomeWork uses the same order and flag.
          RxBus.getDefault().post(HomeWorkDetailRefresh(true))
          submitSuccess.postValue(true)
        }, {
          submitSuccess.postValue(false)
        }), uuid, body)
  }

  fun submitRework(
      feedbackId: Int,
      content: String? = null,
      attachments: List<HomeWorkAttachMent>? = null
  ) {

    val params = ArrayMap<String, Any?>()

    // A null content or attachment list becomes an empty string or empty list, so the body always
    // holds both keys. Example: submitRework(7) sends content "" and attachments [] for feedback
    // 7.
    params.put("content", content ?: "")
    params.put("attachments", attachments ?: arrayListOf<HomeWorkAttachMent>())

    val body = gson.toJson(ParamUtils.convertParam(params)).toString()
        .toRequestBody("application/json".toMediaTypeOrNull())

    api.updateHomeWorkFeedback(
        BaseSubscriber(Utils.context, {
          // Here loading carries the outcome: true on success and false on failure.
          loading.postValue(true)
        }, {
          loading.postValue(false)
        }), feedbackId, body)
  }

  fun uploadVoiceRecord(
      voiceUrl: String,
      duration: Long,
      uuid: String? = null) {

    val params = ArrayMap<String, Any?>()

    // The duration goes out under timetaken unchanged, and bundle_uuid is added only when a uuid
    // is given.
    params.put("voiceprint_url", voiceUrl)
    params.put("timetaken", duration)
    uuid?.let {
      params.put("bundle_uuid", it)
    }
    // Called before the new BaseSubscriber is created.
    BaseSubscriber.closeCurrentLoadingDialog()
    api.enrollVoiceprint(
        BaseSubscriber(Utils.context, {
          // Unlike submitHomeWork and cancelHomeWork, this refresh event is built with a second
          // true flag.
          RxBus.getDefault().post(HomeWorkDetailRefresh(true, true))
          voiceSuccess.postValue(true)
        }, {
          voiceSuccess.postValue(false)
        }), ParamUtils.convertParam(params))
  }

  fun loadHomeWorkBundle(uuid: String) {

    // Only the homework_bundle part of the detail response is posted; a success with null data
    // posts nothing.
    api.getHomeWorkDetail(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<HomeWorkDetail>).data?.let { homeWorkBundle.postValue(it.homework_bundle) }
        }, {
          homeWorkBundle.postValue(null)
        }), uuid, ParamUtils.convertParam(null))
  }

  fun submitQuestionAnswer(
      category: String,
      questionModel: String? = null,
      questionId: Int? = null) {

    // Delegates with no answer id, content, bundle uuid or attachments, so the request carries
    // content "" and an empty attachment list.
    sendAnswer(category, questionModel, questionId, null, null, null, null)
  }

  fun sendAnswer(
      category: String,
      questionModel: String? = null,
      questionId: Int? = null,
      answerId: Long? = null,
      content: String? = null,
      uuid: String? = null,
      attachments: List<HomeWorkAttachMent>? = null
  ) {

    val params = ArrayMap<String, Any?>()

    // The category, content and attachments keys are always present, while question_model,
    // question_id, answer_id and bundle_uuid appear only when non-null. Example: sendAnswer("c",
    // "m", 5) sends category c, question_model m, question_id 5, content "" and attachments [].
    params.put("category", category)
    questionModel?.let {
      params.put("question_model", it)
    }
    questionId?.let {
      params.put("question_id", it)
    }
    answerId?.let {
      params.put("answer_id", it)
    }
    params.put("content", content ?: "")
    uuid?.let {
      params.put("bundle_uuid", it)
    }
    params.put("attachments", attachments ?: arrayListOf<HomeWorkAttachMent>())

    val body = gson.toJson(ParamUtils.convertParam(params)).toString()
        .toRequestBody("application/json".toMediaTypeOrNull())

    // On success the three refresh events are posted even when data is null, while homeWorkAdd is
    // posted only when data is present.
    api.addHomeWork(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<*>).data?.let { homeWorkAdd.postValue(it as HomeWorkAdd) }
          RxBus.getDefault().post(HomeWorkDetailRefresh(false))
          RxBus.getDefault().post(HomeWorkEvent(true))
          RxBus.getDefault().post(HomeListRefresh(true))
        }, { error ->

          // The error payload carries the HomeWorkError details as JSON
          try {
            // If error is not a BaseEntity, the cast throws, and the catch only prints the trace,
            // so homeWorkError receives nothing. When data is null, the string "{}" is parsed,
            // which gives a HomeWorkError that holds only the server message.
            val baseEntity = error as BaseEntity<*>
            val homeWorkError = gson.fromJson(
                baseEntity.data?.toString() ?: "{}",
                HomeWorkError::class.java)

            homeWorkError.message = baseEntity.message

            this@HomeWorkViewModel2.homeWorkError.postValue(homeWorkError)
          } catch (exception: Exception) {
            exception.printStackTrace()
          }
        }), body)
  }

  fun sendComment(
      itemId: Long,
      content: String? = null,
      attachments: List<HomeWorkAttachMent>? = null
  ) {

    val params = ArrayMap<String, Any?>()

    // The category is fixed to comment, and the target is sent as item_id, unlike sendAnswer,
    // which uses question ids.
    params.put("category", "comment")
    params.put("item_id", itemId)
    params.put("content", content ?: "")
    params.put("attachments", attachments ?: arrayListOf<HomeWorkAttachMent>())

    val body = gson.toJson(ParamUtils.convertParam(params)).toString()
        .toRequestBody("application/json".toMediaTypeOrNull())

    // Both the feedback refresh and feedbackSuccess=true happen only when data is non-null; a
    // success with null data posts nothing at all.
    api.submitHWFeedBack(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<HWFeedBack>).data?.let {
            RxBus.getDefault().post(HomeFeedBackRefresh(it.feedback, itemId))
            feedbackSuccess.postValue(true)
          }
        }, {
          feedbackSuccess.postValue(false)
        }), body)
  }

  fun loadQuestionAnswer(
      category: String,
      questionModel: String,
      questionId: Int,
      answerId: Long? = null
  ) {
    val params = ArrayMap<String, Any?>()

    params.put("category", category)
    params.put("question_model", questionModel)
    params.put("question_id", questionId)
    answerId?.let {
      params.put("answer_id", it)
    }

    // Success reads no response data and posts an Addable that wraps the answerId argument, which
    // is null when none was given. Failure is parsed the same way as in sendAnswer.
    api.checkHomeWorkItemAddable(
        BaseSubscriber(Utils.context, {
          addable.postValue(Addable(answerId))
        }, { error ->

          try {
            val baseEntity = error as BaseEntity<*>
            val homeWorkError = gson.fromJson(
                baseEntity.data?.toString() ?: "{}",
                HomeWorkError::class.java)

            homeWorkError.message = baseEntity.message

            this@HomeWorkViewModel2.homeWorkError.postValue(homeWorkError)
          } catch (exception: Exception) {
            exception.printStackTrace()
          }
        }), ParamUtils.convertParam(params))
  }

  fun loadHomeWorkSubmissions(uuid: String) {

    val params = ArrayMap<String, Any?>()

    params.put("bundle_uuid", uuid)

    // The bundle uuid goes out as the bundle_uuid query key; only the submissions list of the
    // response is posted.
    api.getReWorks(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<HomeWorkQues>).data?.let { submissions.postValue(it.submissions) }
        }, {
          submissions.postValue(null)
        }), ParamUtils.convertParam(params))
  }

  fun sendIssue(
      itemId: Long,
      content: String? = null,
      attachments: List<HomeWorkAttachMent>? = null
  ) {

    val params = ArrayMap<String, Any?>()

    params.put("item_id", itemId)
    params.put("content", content ?: "")
    params.put("attachments", attachments ?: arrayListOf<HomeWorkAttachMent>())

    val body = gson.toJson(ParamUtils.convertParam(params)).toString()
        .toRequestBody("application/json".toMediaTypeOrNull())

    api.submitHWIssues(
        BaseSubscriber(Utils.context, { result ->

          (result as BaseEntity<HWIssues>).data?.let {
            // The list refresh, the issues refresh carrying the returned HWIssues, and
            // issueSuccess=true all require non-null data; failure posts false with no events.
            RxBus.getDefault().post(HomeListRefresh(true))
            RxBus.getDefault().post(HomeIssuesRefresh(it))
            issueSuccess.postValue(true)
          }
        }, {
          issueSuccess.postValue(false)
        }), body)
  }

  fun loadHomeWorkCheck(questionModel: String, questionId: Int) {

    val params = ArrayMap<String, Any?>()

    params.put("question_model", questionModel)
    params.put("question_id", questionId)

    // Null data on success leaves homeWorkCheck unchanged, while failure clears it to null.
    api.getHomeWorkCheck(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<*>).data?.let { homeWorkCheck.postValue(it as HomeWorkCheck) }
        }, {
          homeWorkCheck.postValue(null)
        }), ParamUtils.convertParam(params))
  }

  fun deleteFeedback(questionId: Int) {

    api.getByIndexWithMap(
        BaseSubscriber(Utils.context, {
          // The response is not read; deleteAnswerResult echoes the requested questionId on success and
          // is set to null on failure.
          deleteAnswerResult.postValue(questionId)
        }, {

          deleteAnswerResult.postValue(null)
        }), questionId, ParamUtils.convertParam(null))
  }

  fun checkHomeWork(uuid: String) {

    api.getHomeWorkPrepareSubmit(
        BaseSubscriber(Utils.context, {
          allowSubmit.postValue(true)
        }, { error ->

          try {
            // This failure path reports only through homeWorkError, never through allowSubmit.
            // Observers of allowSubmit only ever see true.
            val baseEntity = error as BaseEntity<*>
            val homeWorkError = gson.fromJson(
                baseEntity.data?.toString() ?: "{}",
                HomeWorkError::class.java)

            homeWorkError.message = baseEntity.message

            this@HomeWorkViewModel2.homeWorkError.postValue(homeWorkError)
          } catch (exception: Exception) {
            exception.printStackTrace()
          }
        }), uuid, ParamUtils.convertParam(null))
  }

  fun deleteHomeWork(uuid: String) {

    // Reports only through modifySuccess and posts no RxBus event, unlike cancelHomeWork.
    api.getByIdWithMap(
        BaseSubscriber(Utils.context, {
          modifySuccess.postValue(true)
        }, {
          modifySuccess.postValue(false)
        }), uuid, ParamUtils.convertParam(null))
  }

  fun cancelHomeWork(uuid: String) {

    // Builds the same JSON body as submitHomeWork from the converted null parameter set.
    val body = gson.toJson(
        ParamUtils.convertParam(
            null)).toString().toRequestBody("application/json".toMediaTypeOrNull())

    api.revokeHomeWorkBundle(
        BaseSubscriber(Utils.context, {
          RxBus.getDefault().post(HomeWorkDetailRefresh(true))
          cancelSuccess.postValue(true)
        }, {
          cancelSuccess.postValue(false)
        }), uuid, body)
  }

  fun deleteIssue(itemId: Int) {

    // The failure callback is empty and no LiveData is written, so the only sign of the outcome is
    // the pair of RxBus events on success.
    api.queryByIndexWithMap(
        BaseSubscriber(Utils.context, {
          RxBus.getDefault().post(HomeListRefresh(true))
          // Posting null with the itemId differs from sendIssue, which posts the returned
          // HWIssues.
          RxBus.getDefault().post(HomeIssuesRefresh(null, itemId))
        }, {
        }), itemId, ParamUtils.convertParam(null))
  }

  fun loadReworkItems(uuid: String) {

    // Only the items list of the ReWork response is posted; null data on success posts nothing.
    api.getHomeWorkReworkItems(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<ReWork>).data?.let { reworkItems.postValue(it.items) }
        }, {
          reworkItems.postValue(null)
        }), uuid, ParamUtils.convertParam(null))
  }

  fun deleteItem(questionId: Int) {

    api.fetchByIndexWithMap(
        BaseSubscriber(Utils.context, {
          // Echoes the requested questionId, like deleteFeedback, but into deleteQuestionResult.
          deleteQuestionResult.postValue(questionId)
        }, {

          deleteQuestionResult.postValue(null)
        }), questionId, ParamUtils.convertParam(null))
  }

  /**
   * Same parameters and handling as loadHomeWorkSubmissions but through getReWorkList; both write
   * submissions, so the later response overwrites the earlier one.
   */
  fun loadBundleSubmissions(uuid: String) {

    val params = ArrayMap<String, Any?>()

    params.put("bundle_uuid", uuid)

    api.getReWorkList(
        BaseSubscriber(
            Utils.context, { result ->
          (result as BaseEntity<HomeWorkQues>).data?.let { submissions.postValue(it.submissions) }
        }, {
          submissions.postValue(null)
        }), ParamUtils.convertParam(params))
  }

}
