/*
 * Issues the course homework requests through CourseApi and publishes each outcome into a
 * MutableLiveData field, and for some calls also posts RxBus events. Each method builds its
 * parameters in an ArrayMap and passes them through ParamUtils.convertParam. The result is either
 * handed to the API as is, or serialized by Gson into a JSON request body. It then pairs success
 * and failure callbacks in a BaseSubscriber built with Utils.context. Several LiveData fields are
 * shared between methods: homeWorkError, sassBundle, submissions and homeWorkAdd. An observer of
 * one of these sees whichever request completed last and cannot tell which call produced it.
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
import com.rennevio.ui.course.entity.HomeWorkAddEvent
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.HomeWorkDetailRefresh
import com.rennevio.ui.course.entity.HomeWorkError
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.entity.HomeWorkQues
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.entity.ReWork
import com.rennevio.ui.course.entity.ReWorkItem
import com.rennevio.ui.course.entity.SassBundle
import com.rennevio.ui.course.entity.SassCheck
import com.rennevio.ui.course.entity.SassHomeWordItem
import com.rennevio.ui.course.entity.SassHomeWork
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.google.gson.Gson

import app.course.api.CourseApi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class HomeWorkViewModel : ViewModel() {

    /**
     * Created on first use and shared for building request bodies and for parsing error payloads
     * into HomeWorkError.
     */
    private val gson by lazy { Gson() }

    /**
     * Created on first use. Every request in this class goes through this single instance.
     */
    private val apiService by lazy { CourseApi() }

    /**
     * Written only by loadHomeWorks. It is set to the page on success with data, kept as is on
     * success without data, and set to null on failure.
     */
    var homeWork = MutableLiveData<SassHomeWork?>()
    /**
     * Shared failure sink for submitWork, submitByType, loadAddable and prepareSubmit. Each write
     * replaces the previous error, whichever call produced it.
     */
    var homeWorkError = MutableLiveData<HomeWorkError?>()
    /**
     * Filled by both submitWork and submitByType from the data of a successful add.
     */
    var homeWorkAdd = MutableLiveData<HomeWorkAdd?>()

    /**
     * Written by both loadBundle and loadBundleList, so the later response overwrites the earlier
     * one.
     */
    var sassBundle = MutableLiveData<SassBundle?>()
    var reworkItems = MutableLiveData<List<ReWorkItem>?>()
    var submissions = MutableLiveData<List<HWSubmission>?>()
    /**
     * Holds an Addable built from the answer_id given to loadAddable. The response body is not
     * used for it.
     */
    var addable = MutableLiveData<Addable?>()
    /**
     * Set to true only when postComment succeeds with data, and to false on failure. A success
     * without data leaves it unchanged.
     */
    var feedbackSubmitted = MutableLiveData<Boolean?>()
    /**
     * True or false according to whether updateFeedback succeeded.
     */
    var answerSaved = MutableLiveData<Boolean?>()

    /**
     * Only ever set to true, by prepareSubmit; its failure goes to homeWorkError instead.
     */
    var allowSubmitResult = MutableLiveData<Boolean?>()
    /**
     * Only ever set to true, by submitBundle; a failed submit leaves it unchanged.
     */
    var finishResult = MutableLiveData<Boolean?>()
    /**
     * Only ever set to true, by revokeBundle.
     */
    var updateResult = MutableLiveData<Boolean?>()
    /**
     * True or false after deleteBundle.
     */
    var changeResult = MutableLiveData<Boolean?>()
    /**
     * Holds the index passed to deleteItem on success, or null on failure. Index 0 is therefore a
     * real result, distinct from null.
     */
    var deletePosition = MutableLiveData<Int?>()
    /**
     * Same scheme as deletePosition, driven by deleteFeedback.
     */
    var removePosition = MutableLiveData<Int?>()
    /**
     * True after submitIssues succeeds with data, false on failure.
     */
    var issueSubmitted = MutableLiveData<Boolean?>()

    /**
     * Written by checkHomeWorkLimit. It takes the response's check_result on success with data and
     * false on failure.
     */
    var checkResult = MutableLiveData<Boolean?>()

    /**
     * Requests one page of homework into homeWork. Only page and page_size are always sent. For
     * example, loadHomeWorks(1, 20) sends just those two keys, while filterA = true adds states
     * and a non-null user_uuid adds user_uuid.
     */
    fun loadHomeWorks(page: Int, page_size: Int, filterA: Boolean = false, user_uuid: String? = null) {
        val map = ArrayMap<String, Any>()
        map["page"] = page
        map["page_size"] = page_size
        if (filterA) {
            // Both states travel as one comma-separated string under a single key, not as repeated
            // keys.
            val states = "pending_submission,rework_required"
            map["states"] = states
        }
        if (user_uuid != null) {
            map["user_uuid"] = user_uuid
        }

        val param = ParamUtils.convertParam(map)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<SassHomeWork>>(Utils.context, { result ->
                val entity = result as BaseEntity<*>
                // The data is cast straight to SassHomeWork.
                if (null != entity.data) {
                    homeWork.value = entity.data as SassHomeWork
                }
            }, {
                homeWork.value = null
            })
        // 执行请求
        apiService.getSassHomeWorks(subscribe, param)

    }

    /**
     * Marks a bundle as submitted. The body is the Gson JSON of convertParam(null), so no fields
     * of its own are sent. On success a HomeWorkDetailRefresh(true) event is posted and
     * finishResult becomes true. The failure callback is empty.
     */
    fun submitBundle(bundleId: String) {
        val map: ArrayMap<String, Any>? = null
        val req = gson.toJson(ParamUtils.convertParam(map))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())
        // 构建回调函数
        val refresh =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                // The bus event goes out before finishResult is set, so bus listeners run
                // first.
                RxBus.getDefault().post(HomeWorkDetailRefresh(true))
                finishResult.value = true
            }, {
            })
        apiService.submitCourseworkBundle(refresh, bundleId, body)
    }

    /**
     * Saves one answer of a bundle. The body is {"details": [one entry]}, where the entry carries
     * id = question_id plus content and attachments. index is passed to the API call separately.
     * The outcome is reported only through answerSaved.
     */
    fun updateFeedback(
        bundleId: String,
        index: Int,
        question_id: Int,
        content: String? = null,
        attachments: List<HomeWorkAttachMent>? = null
    ) {
        val info = ArrayMap<String, Any>()
        info["id"] = question_id
        // Null content and attachments are replaced by "" and an empty list, so both keys are
        // always present in the entry.
        info["content"] = content ?: ""
        info["attachments"] = attachments ?: arrayListOf<HomeWorkAttachMent>()
        val details = listOf(info)
        val map = ArrayMap<String, Any>()
        map["details"] = details
        val req = gson.toJson(ParamUtils.convertParam(map))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())

        // 构建回调函数
        val detail =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                answerSaved.value = true
            }, {
                answerSaved.value = false
            })
        // 执行请求
        apiService.updateCourseworkFeedback(detail, bundleId, index, body)

    }


    /**
     * Adds an answer to the bundle named by param.bundle_uuid. On success it posts HomeWorkEvent,
     * HomeListRefresh and then HomeWorkAddEvent, in that order, even when the response has no
     * data. The success path requires bundle_uuid to be non-null, since it is asserted with !!
     * there.
     */
    fun submitWork(param: HomeWorkParam) {
        // The map allows null values, and category, question_model and question_id are put
        // unconditionally. submitByType instead leaves out null keys.
        val map = ArrayMap<String, Any?>()
        map["category"] = param.category
        map["question_model"] = param.question_model
        map["question_id"] = param.question_id
        // answer_id is the only optional key here; it is left out entirely when null.
        if (null != param.answer_id) {
            map["answer_id"] = param.answer_id
        }
        // Content and attachments fall back to "" and an empty list, as in the other request
        // builders.
        map["content"] = param.content ?: ""
        map["attachments"] = param.attachments ?: arrayListOf<HomeWorkAttachMent>()

        val req = gson.toJson(ParamUtils.convertParam(map))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<HomeWorkAdd>>(Utils.context, { result ->
                val entity = result as BaseEntity<*>
                if (null != entity.data) {
                    homeWorkAdd.value = entity.data as HomeWorkAdd
                }
                // These events are posted whether or not the response carried data, so listeners
                // refresh even when homeWorkAdd was not updated.
                RxBus.getDefault().post(HomeWorkEvent(true))
                RxBus.getDefault().post(HomeListRefresh(true))
                RxBus.getDefault()
                    .post(
                        HomeWorkAddEvent(
                            HomeworkExist(
                                param.bundle_uuid!!
                            )
                        )
                    )

            }, { result ->
                try {
                    val entity = result as BaseEntity<*>
                    // The error payload is read by parsing `data.toString()` as JSON into
                    // HomeWorkError, and the server's top-level message then replaces
                    // `error.message`. If data is null, an empty JSON object is parsed instead.
                    // The catch swallows any cast or parse failure, so homeWorkError then keeps
                    // its old value.
                    val error = gson.fromJson(entity.data?.toString() ?: "{}", HomeWorkError::class.java)
                    error.message = entity.message
                    homeWorkError.value = error
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            })
        // 执行请求
        apiService.addHomeWorkById(subscribe, param.bundle_uuid, body)
    }

    /**
     * Shortcut to submitByType that fills only category, question_model and question_id. The
     * request therefore carries content "" and empty attachments, and passes a null bundle_uuid to
     * addHomeWorkById.
     */
    fun submitCategory(
        category: String,
        question_model: String? = null,
        question_id: Int? = null
    ) {
        submitByType(category, question_model, question_id, null, null, null, null)
    }

    /**
     * Adds an item like submitWork, but every optional key is omitted when null rather than put
     * into the map. For example, submitByType("x") sends category "x", content "" and an empty
     * attachments list. Its success events differ from submitWork: HomeWorkDetailRefresh(false),
     * HomeWorkEvent and HomeListRefresh, with no HomeWorkAddEvent.
     */
    fun submitByType(
        category: String,
        question_model: String? = null,
        question_id: Int? = null,
        answer_id: Long? = null,
        content: String? = null,
        bundle_uuid: String? = null,
        attachments: List<HomeWorkAttachMent>? = null
    ) {
        val map = ArrayMap<String, Any>()
        map["category"] = category
        if (question_model != null) {
            map["question_model"] = question_model
        }
        if (question_id != null) {
            map["question_id"] = question_id
        }
        if (answer_id != null) {
            map["answer_id"] = answer_id
        }
        map["content"] = content ?: ""
        map["attachments"] = attachments ?: arrayListOf<HomeWorkAttachMent>()

        val req = gson.toJson(ParamUtils.convertParam(map))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<HomeWorkAdd>>(Utils.context, { result ->
                val entity = result as BaseEntity<*>
                if (null != entity.data) {
                    homeWorkAdd.value = entity.data as HomeWorkAdd
                }
                // This posts HomeWorkDetailRefresh with false, while submitBundle and revokeBundle
                // post it with true.
                RxBus.getDefault().post(HomeWorkDetailRefresh(false))
                RxBus.getDefault().post(HomeWorkEvent(true))
                RxBus.getDefault().post(HomeListRefresh(true))
            }, { result ->
                try {
                    val entity = result as BaseEntity<*>
                    // Same error handling as submitWork. data is parsed as JSON into HomeWorkError
                    // and its message is replaced by the server message. Any cast or parse failure
                    // is printed and swallowed.
                    val error = gson.fromJson(entity.data?.toString() ?: "{}", HomeWorkError::class.java)
                    error.message = entity.message
                    homeWorkError.value = error
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            })
        // 执行请求
        apiService.addHomeWorkById(subscribe, bundle_uuid, body)
    }

    /**
     * Loads one bundle into sassBundle, taken from the response's bundle field. Failure sets it to
     * null.
     */
    fun loadBundle(bundle_uuid: String) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<SassHomeWordItem>>(Utils.context, { result ->
                val entity = result as BaseEntity<SassHomeWordItem>
                if (null != entity.data) {
                    // If data is present but its bundle is null, sassBundle still becomes null
                    // here.
                    sassBundle.value = entity.data?.bundle
                }
            }, {
                sassBundle.value = null
            })
        // 执行请求
        apiService.getSassHomeWorkItem(subscribe, bundle_uuid, param)
    }

    /**
     * Posts a comment on an item. The body combines category "comment", item_id and a one-entry
     * details list holding content and attachments.
     */
    fun postComment(
        bundle_uuid: String, item_id: Long, content: String? = null,
        attachments: List<HomeWorkAttachMent>? = null
    ) {
        val topLevel = ArrayMap<String, Any>()
        topLevel["category"] = "comment"
        topLevel["item_id"] = item_id

        val info = ArrayMap<String, Any>()
        info["content"] = content ?: ""
        info["attachments"] = attachments ?: arrayListOf<HomeWorkAttachMent>()
        val details = listOf(info)
        topLevel["details"] = details


        val req = gson.toJson(ParamUtils.convertParam(topLevel))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<HWFeedBack>>(Utils.context, { result ->
                val entity = result as BaseEntity<HWFeedBack>
                // Only a response with data triggers anything. It posts HomeFeedBackRefresh with
                // the returned feedback and the item_id, then sets feedbackSubmitted. A success
                // without data sets nothing.
                if (null != entity.data) {
                    RxBus.getDefault().post(
                        HomeFeedBackRefresh(
                            entity.data!!.feedback,
                            item_id
                        )
                    )
                    feedbackSubmitted.value = true
                }
            }, {
                feedbackSubmitted.value = false
            })
        // 执行请求
        apiService.submitHWFeedBackById(subscribe, bundle_uuid, body)
    }

    /**
     * Asks whether an answer may be added for this question. The required keys are always sent and
     * answer_id only when non-null. Success sets addable from the answer_id argument; failure goes
     * to the shared homeWorkError.
     */
    fun loadAddable(
        category: String,
        question_model: String,
        question_id: Int,
        answer_id: Long? = null
    ) {
        val map = ArrayMap<String, Any>()
        map["category"] = category
        map["question_model"] = question_model
        map["question_id"] = question_id
        if (null != answer_id) {
            map["answer_id"] = answer_id
        }

        val param = ParamUtils.convertParam(map)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                addable.value = Addable(answer_id)
            }, { result ->
                try {
                    val entity = result as BaseEntity<*>
                    val error = gson.fromJson(entity.data?.toString() ?: "{}", HomeWorkError::class.java)
                    error.message = entity.message
                    homeWorkError.value = error
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            })
        // 执行请求
        apiService.checkHomeWorkItemAddable(subscribe, param)
    }

    /**
     * Loads the submissions of a bundle. convertParam is called with null, and bundle_uuid reaches
     * the request only as the separate argument to getHomeWorkQuesById.
     */
    fun loadSubmissions(bundle_uuid: String) {
        val map = ArrayMap<String, Any>()
        map["bundle_uuid"] = bundle_uuid

        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<HomeWorkQues>>(Utils.context, { result ->
                val entity = result as BaseEntity<HomeWorkQues>
                if (null != entity.data) {
                    // Success without data leaves submissions unchanged, while failure clears it
                    // to null.
                    submissions.value = entity.data?.submissions
                }
            }, {
                submissions.value = null
            })
        // 执行请求
        apiService.getHomeWorkQuesById(subscribe, bundle_uuid, param)
    }

    /**
     * Closes the current loading dialog through BaseSubscriber before issuing the request. The
     * outcome lands in checkResult.
     */
    fun checkHomeWorkLimit() {
        BaseSubscriber.closeCurrentLoadingDialog()
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<SassCheck>>(Utils.context, { result ->
                val entity = result as BaseEntity<SassCheck>
                if (null != entity.data) {
                    checkResult.value = entity.data?.check_result
                }
            }, {
                checkResult.value = false
            })
        // 执行请求
        apiService.getSassCheck(subscribe, param)
    }

    /**
     * Reports an issue on an item. Unlike postComment, the body has item_id and details but no
     * category. On success with data it posts HomeListRefresh, then HomeIssuesRefresh with the
     * returned issues, then sets issueSubmitted.
     */
    fun submitIssues(
        bundle_uuid: String, item_id: Long, content: String? = null,
        attachments: List<HomeWorkAttachMent>? = null
    ) {

        val info = ArrayMap<String, Any>()
        info["content"] = content ?: ""
        info["attachments"] = attachments ?: arrayListOf<HomeWorkAttachMent>()
        val details = listOf(info)

        val map = ArrayMap<String, Any>()
        map["item_id"] = item_id
        map["details"] = details

        val req = gson.toJson(ParamUtils.convertParam(map))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<HWIssues>>(Utils.context, { result ->
                val entity = result as BaseEntity<HWIssues>
                if (null != entity.data) {
                    RxBus.getDefault().post(HomeListRefresh(true))
                    RxBus.getDefault().post(HomeIssuesRefresh(entity.data))
                    issueSubmitted.value = true
                }
            }, {
                issueSubmitted.value = false
            })
        // 执行请求
        apiService.submitHWIssuesById(subscribe, bundle_uuid, body)
    }

    /**
     * Fetches the bundle for a classroom and writes the same sassBundle field as loadBundle, with
     * the same null-on-failure rule.
     */
    fun loadBundleList(classroom_id: Int) {
        val map = ArrayMap<String, Any>()
        map["classroom_id"] = classroom_id

        val param = ParamUtils.convertParam(map)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<SassHomeWordItem>>(Utils.context, { result ->
                val entity = result as BaseEntity<SassHomeWordItem>
                if (null != entity.data) {
                    sassBundle.value = entity.data?.bundle
                }
            }, {
                sassBundle.value = null
            })
        // 执行请求
        apiService.getSassHomeWorkItemList(subscribe, param)
    }

    /**
     * Asks whether the bundle may be submitted. No body is sent; convertParam(null) supplies the
     * parameters.
     */
    fun prepareSubmit(bundle_uuid: String) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                // Only success is reported here. A failure goes to homeWorkError and leaves
                // allowSubmitResult untouched.
                allowSubmitResult.value = true
            }, { result ->
                try {
                    val entity = result as BaseEntity<*>
                    val error = gson.fromJson(entity.data?.toString() ?: "{}", HomeWorkError::class.java)
                    error.message = entity.message
                    homeWorkError.value = error
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            })
        // 执行请求
        apiService.getCourseworkPrepareSubmit(subscribe, bundle_uuid, param)
    }

    /**
     * Calls queryByIdWithMap for the bundle and reports only through changeResult, true on success
     * and false on failure.
     */
    fun deleteBundle(bundle_uuid: String) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                changeResult.value = true
            }, {
                changeResult.value = false
            })
        // 执行请求
        apiService.queryByIdWithMap(subscribe, bundle_uuid, param)
    }

    /**
     * Sends an empty-parameter JSON body to revokeCourseworkBundle. On success it mirrors
     * submitBundle, posting HomeWorkDetailRefresh(true) and then setting updateResult.
     */
    fun revokeBundle(bundle_uuid: String) {
        val map: ArrayMap<String, Any>? = null
        val req = gson.toJson(ParamUtils.convertParam(map))
        val body = req.toRequestBody("application/json".toMediaTypeOrNull())
        // 构建回调函数
        val mark =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                // As in submitBundle, failure sets nothing, and the bus event precedes the
                // LiveData update.
                RxBus.getDefault().post(HomeWorkDetailRefresh(true))
                updateResult.value = true
            }, {
            })
        apiService.revokeCourseworkBundle(mark, bundle_uuid, body)
    }

    /**
     * Calls fetchByIdIndexWithMap with the bundle and index. The caller learns the result only
     * through deletePosition.
     */
    fun deleteItem(bundle_uuid: String, index: Int) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                // On success the property gets the requested index, not a value from the response.
                this@HomeWorkViewModel.deletePosition.value = index
            }, {
                this@HomeWorkViewModel.deletePosition.value = null
            })
        // 执行请求
        apiService.fetchByIdIndexWithMap(subscribe, bundle_uuid, index, param)
    }

    /**
     * Calls getByIdIndexWithMap with the bundle and position, reporting through removePosition.
     */
    fun deleteFeedback(bundle_uuid: String, position: Int) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                // The requested index is echoed back on success.
                this@HomeWorkViewModel.removePosition.value = position
            }, {
                this@HomeWorkViewModel.removePosition.value = null
            })
        // 执行请求
        apiService.getByIdIndexWithMap(subscribe, bundle_uuid, position, param)
    }

    /**
     * Calls deleteReWorkById and reads its response as HomeWorkQues. The submissions it holds go
     * into the same field that loadSubmissions writes.
     */
    fun loadQuestions(bundle_uuid: String) {
        val map = ArrayMap<String, Any>()
        map["bundle_uuid"] = bundle_uuid

        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<HomeWorkQues>>(Utils.context, { result ->
                val entity = result as BaseEntity<HomeWorkQues>
                if (null != entity.data) {
                    submissions.value = entity.data?.submissions
                }
            }, {
                submissions.value = null
            })
        // 执行请求
        apiService.deleteReWorkById(subscribe, bundle_uuid, param)
    }

    /**
     * Calls queryByIdIndexWithMap for the bundle and question_id. On success it posts
     * HomeListRefresh and then HomeIssuesRefresh with a null payload and the question_id. No
     * LiveData is touched, and failure does nothing.
     */
    fun deleteIssue(bundle_uuid: String, question_id: Int) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<*>>(Utils.context, {
                RxBus.getDefault().post(HomeListRefresh(true))
                RxBus.getDefault().post(HomeIssuesRefresh(null, question_id))
            }, {
            })
        // 执行请求
        apiService.queryByIdIndexWithMap(subscribe, bundle_uuid, question_id, param)
    }

    /**
     * Loads the rework items of a bundle into reworkItems, taken from the items field of the
     * ReWork response.
     */
    fun loadReworkItems(bundle_uuid: String) {
        val param = ParamUtils.convertParam(null)
        // 构建回调函数
        val subscribe =
            BaseSubscriber<BaseEntity<ReWork>>(Utils.context, { result ->
                val entity = result as BaseEntity<ReWork>
                if (null != entity.data) {
                    // A successful response without data leaves reworkItems as it was. Failure
                    // clears it to null.
                    reworkItems.value = entity.data?.items
                }
            }, {
                reworkItems.value = null
            })
        // 执行请求
        apiService.getCourseworkReworkItems(subscribe, bundle_uuid, param)
    }
}
