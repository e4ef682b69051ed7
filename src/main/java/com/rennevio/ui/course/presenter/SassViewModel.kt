/*
 * Holds a student's Sass state: its info, classroom list, invitations, unread message count and
 * the outcome of accepting or rejecting coursework invitations, each in its own LiveData. Every
 * request goes through one CourseApi built on first use, and each one passes BaseSubscriber both a
 * success lambda and a failure lambda. Loaded Sass info is also written to the static
 * ApeApplication.sassInfo, which is shared beyond this ViewModel, and a failed load sets that
 * field to null. fetchSassInfo and fetchMsgCount first check the stored user info and send nothing
 * when those checks fail.
 */
package com.rennevio.ui.course.presenter

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.course.api.CourseApi

import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.course.entity.Classroom
import com.rennevio.ui.course.entity.Invitation
import com.rennevio.ui.course.entity.SassClassRoom
import com.rennevio.ui.course.entity.SassInfo
import com.rennevio.ui.course.entity.SassInvite
import com.rennevio.ui.course.entity.SassMsgCount
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SassViewModel : ViewModel() {

    private val apiLazy = lazy { createApi() }
    private val gsonHolder = lazy { createGson() }
    internal var sassInfo: MutableLiveData<SassInfo?> = MutableLiveData()
    private var invitations: MutableLiveData<List<Invitation>?> = MutableLiveData()
    internal var statusCode: MutableLiveData<Int> = MutableLiveData()
    internal var selectedId: MutableLiveData<Int> = MutableLiveData()
    private var classrooms: MutableLiveData<List<Classroom>?> = MutableLiveData()
    internal var msgCount: MutableLiveData<Int> = MutableLiveData()

    private fun createApi() = CourseApi()

    private val api get() = apiLazy.value

    private val gson: Gson get() = gsonHolder.value

    private fun createGson() = Gson()

    /**
     * A successful clear sets the count to 0 locally without refetching it. Failures are ignored,
     * so the count stays as it was.
     */
    private fun onMsgCountCleared(t: Any) {
        msgCount.postValue(0)
    }

    private fun ignoreMsgCountClearError(t: Any) {
    }

    /**
     * Posts the data even when it is null and writes the same value to the application-wide field,
     * so both hold the latest response.
     */
    private fun onSassInfoLoaded(t: Any) {
        sassInfo.postValue((t as BaseEntity<SassInfo>).data)
        ApeApplication.sassInfo = t.data
    }

    /**
     * Clears only the shared field, so the sassInfo LiveData keeps its last value after a failed
     * request.
     */
    private fun clearSassInfo(t: Any?) {
        ApeApplication.sassInfo = null
    }

    private fun onClassroomsLoaded(t: Any) {
        classrooms.postValue((t as BaseEntity<SassClassRoom>).data.classrooms)
    }

    /**
     * Posting null on failure replaces any earlier list, so observers must treat null as having no
     * classrooms. Invitations follow the same rule.
     */
    private fun onClassroomsFailed(t: Any) {
        classrooms.postValue(null)
    }

    private fun onInvitationsLoaded(t: Any) {
        invitations.postValue((t as BaseEntity<SassInvite>).data.invitations)
    }

    private fun onInvitationsFailed(t: Any) {
        invitations.postValue(null)
    }

    private fun onSelectedUpdated(selectedId: Int, t: Any) {
        this.selectedId.postValue(selectedId)
    }

    private fun ignoreSelectedError(t: Any) {
    }

    private fun onMsgCountLoaded(t: Any) {
        msgCount.postValue((t as BaseEntity<SassMsgCount>).data.count)
    }

    /**
     * A failed count request shows as 0, the same as having no messages.
     */
    private fun onMsgCountFailed(t: Any) {
        msgCount.postValue(0)
    }

    /**
     * The posted value is the status the caller passed in, not one read from the response. The
     * cast throws if the response is not a BaseEntity, and in that case nothing is posted.
     */
    private fun onStatusUpdated(status: Int, t: Any) {
        t as BaseEntity<*>
        statusCode.postValue(status)
    }

    private fun ignoreStatusError(t: Any) {
    }

    fun clearMsgCount() {
        BaseSubscriber.closeCurrentLoadingDialog()
        api.clearSassMsgCount(
            BaseSubscriber(Utils.context, { onMsgCountCleared(it) }, { ignoreMsgCountClearError(it) }),
            ParamUtils.convertParam(null)
        )
    }

    fun fetchSassInfo() {
        val userInfo = SPUtils.getUserInfo(Utils.context)
        // Both token and client must be present. Otherwise no request is sent and sassInfo is left
        // unchanged.
        if (userInfo?.token != null && userInfo.client != null) {
            val map: ArrayMap<String, Any?> = ArrayMap()
            map.put("identity", "student")
            BaseSubscriber.closeCurrentLoadingDialog()
            api.getSassInfo(
                BaseSubscriber(Utils.context, { onSassInfoLoaded(it) }, { clearSassInfo(it) }),
                ParamUtils.convertParam(map)
            )
        }
    }

    fun fetchInvitations() {
        val map: ArrayMap<String, Any?> = ArrayMap()
        api.getSassInvites(
            BaseSubscriber(Utils.context, { onInvitationsLoaded(it) }, { onInvitationsFailed(it) }),
            ParamUtils.convertParam(null)
        )
    }

    fun fetchMsgCount() {
        val userInfo = SPUtils.getUserInfo(Utils.context)
        // Signed-out users send no request, so msgCount keeps whatever value it already held.
        if (userInfo != null && userInfo.isLogin) {
            BaseSubscriber.closeCurrentLoadingDialog()
            api.getSassMsgCount(
                BaseSubscriber(Utils.context, { onMsgCountLoaded(it) }, { onMsgCountFailed(it) }),
                ParamUtils.convertParam(null)
            )
        }
    }

    fun loadClassrooms() {
        val map: ArrayMap<String, Any?> = ArrayMap()
        api.getSassClassRooms(
            BaseSubscriber(Utils.context, { onClassroomsLoaded(it) }, { onClassroomsFailed(it) }),
            ParamUtils.convertParam(null)
        )
    }

    /**
     * status goes to acceptCourseworkInvitation along with a JSON body built from
     * convertParam(null), and statusCode receives that same status on success. Errors are dropped
     * silently.
     */
    fun updateStatus(status: Int) {
        val requestBody =
            gson.toJson(ParamUtils.convertParam(null)).toRequestBody("application/json".toMediaTypeOrNull())
        api.acceptCourseworkInvitation(
            BaseSubscriber(
                Utils.context,
                { onStatusUpdated(status, it) },
                { ignoreStatusError(it) }),
            status,
            requestBody
        )
    }

    /**
     * Rejection works the same way as updateStatus: selectedId goes to rejectCourseworkInvitation
     * and is posted to selectedId on success, while errors are ignored.
     */
    fun updateSelectedStatus(selectedId: Int) {
        val requestBody =
            gson.toJson(ParamUtils.convertParam(null)).toRequestBody("application/json".toMediaTypeOrNull())
        api.rejectCourseworkInvitation(
            BaseSubscriber(
                Utils.context,
                { onSelectedUpdated(selectedId, it) },
                { ignoreSelectedError(it) }),
            selectedId,
            requestBody
        )
    }

    fun getStatusCode(): MutableLiveData<Int> = statusCode

    /**
     * Replacing this LiveData detaches existing observers from future posts, and every other
     * setter here behaves the same way.
     */
    fun setStatusCode(statusCode: MutableLiveData<Int>) {
        this.statusCode = statusCode
    }

    fun getSassInfo(): MutableLiveData<SassInfo?> = sassInfo

    fun setSassInfo(sassInfo: MutableLiveData<SassInfo?>) {
        this.sassInfo = sassInfo
    }

    fun getSelectedId(): MutableLiveData<Int> = selectedId

    fun setSelectedId(selectedId: MutableLiveData<Int>) {
        this.selectedId = selectedId
    }

    fun getClassrooms(): MutableLiveData<List<Classroom>?> = classrooms

    fun setClassrooms(classrooms: MutableLiveData<List<Classroom>?>) {
        this.classrooms = classrooms
    }

    fun getInvitations(): MutableLiveData<List<Invitation>?> = invitations

    fun setInvitations(invitations: MutableLiveData<List<Invitation>?>) {
        this.invitations = invitations
    }

    fun getMsgCount(): MutableLiveData<Int> = msgCount

    fun setMsgCount(msgCount: MutableLiveData<Int>) {
        this.msgCount = msgCount
    }
}
