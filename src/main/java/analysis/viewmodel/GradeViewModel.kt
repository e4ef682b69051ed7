/*
 * Sends score-report requests to AnalysisService and turns each result into a LiveData value that
 * a screen can observe. Each method builds an ArrayMap of request fields and passes it through
 * ParamUtils.convertParam. It wraps the callbacks in a BaseSubscriber. Success callbacks cast the
 * response to BaseEntity and post its data or a flag. Where an error callback exists, it posts a
 * failure value such as null, false or -1. Some methods have no error callback, so their LiveData
 * does not change when a request fails.
 */
package analysis.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analysis.AnalysisService
import com.rennevio.ui.analysis.entity.CandidateName
import com.rennevio.ui.analysis.entity.GradeAccuracy
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.analysis.entity.History
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils

class GradeViewModel : ViewModel() {

    private val apiService: AnalysisService by lazy { createApiService() }

    private fun createApiService(): AnalysisService {
        return AnalysisService()
    }

    /**
     * Holds the id of a newly submitted report, or -1 when the submit request fails.
     */
    var historyId = MutableLiveData<Long>()
    /**
     * Starts at false. updateGrade sets it to true on success and back to false on failure.
     */
    var updateSuccess = MutableLiveData<Boolean>(false)
    var gradeDetail = MutableLiveData<GradeDetailEntity>()
    /**
     * Starts at false and only ever becomes true. deleteGrade has no error callback, so a failed
     * delete leaves the old value.
     */
    var deleteSuccess = MutableLiveData<Boolean>(false)
    var savedGrade = MutableLiveData<GradeDetailEntity>()
    var accuracy = MutableLiveData<GradeAccuracy>()
    var candidateName = MutableLiveData<CandidateName>()

    /**
     * The id is sent only when it is positive, so an id of 0 leaves the key out. The request goes
     * to precheckScoreReport, and the result lands in savedGrade.
     */
    fun saveGrade(grades: GradeParams) {
        val param = ArrayMap<String, Any>()
        if (grades.id > 0) {
            param["id"] = grades.id
        }
        param["exam_type"] = grades.exam_type
        param["exam_date"] = grades.exam_date
        param["total_score"] = grades.total_score
        param["speaking_score"] = grades.speaking_score
        param["writing_score"] = grades.writing_score
        param["reading_score"] = grades.reading_score
        param["listening_score"] = grades.listening_score
        apiService.precheckScoreReport(
            BaseSubscriber(
                Utils.context,
                {
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        savedGrade.postValue(entity.data as GradeDetailEntity?)
                    }
                }
            ),
            ParamUtils.convertParam(param)
        )
    }

    /**
     * On failure candidateName is set to null, so observers must handle a missing value.
     */
    fun updateCandidateName(id: Long, name: String) {
        val param = ArrayMap<String, Any>()
        param["score_report_id"] = id
        param["candidate_name"] = name
        apiService.submitCandidateName(
            BaseSubscriber(
                Utils.context,
                {
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        candidateName.postValue(entity.data as CandidateName)
                    }
                },
                {
                    candidateName.postValue(null)
                }
            ),
            ParamUtils.convertParam(param)
        )
    }

    fun updateGrade(grades: GradeParams) {
        val param = ArrayMap<String, Any>()
        // Unlike saveGrade, the id is always sent here, even when it is 0 or negative.
        param["id"] = grades.id
        param["exam_type"] = grades.exam_type
        param["exam_date"] = grades.exam_date
        param["total_score"] = grades.total_score
        param["speaking_score"] = grades.speaking_score
        param["writing_score"] = grades.writing_score
        param["reading_score"] = grades.reading_score
        param["listening_score"] = grades.listening_score
        param["score_report_url"] = grades.score_report_url
        // Sub-scores are added only for "formal" reports, and each one only when it is above 0.
        // For example, with short_w = 0 and short_s = 7, only short_s is sent. formal_exam_type is
        // always sent for formal reports.
        if ("formal" == grades.exam_type) {
            if (grades.multi_compre > 0) {
                param["multi_compre"] = grades.multi_compre
            }
            if (grades.open_response > 0) {
                param["open_response"] = grades.open_response
            }
            if (grades.reproducing > 0) {
                param["reproducing"] = grades.reproducing
            }
            if (grades.single_compre > 0) {
                param["single_compre"] = grades.single_compre
            }
            if (grades.extended_s > 0) {
                param["extended_s"] = grades.extended_s
            }
            if (grades.short_s > 0) {
                param["short_s"] = grades.short_s
            }
            if (grades.extended_w > 0) {
                param["extended_w"] = grades.extended_w
            }
            if (grades.short_w > 0) {
                param["short_w"] = grades.short_w
            }
            param["formal_exam_type"] = grades.formal_exam_type
        }

        apiService.updateScoreReportV2(
            BaseSubscriber(
                Utils.context,
                {
                    updateSuccess.postValue(true)
                },
                {
                    updateSuccess.postValue(false)
                }
            ),
            ParamUtils.convertParam(param)
        )
    }

    /**
     * There is no error callback, so a failed delete is not reported through deleteSuccess.
     */
    fun deleteGrade(id: Long) {
        val param = ArrayMap<String, Any>()
        param["id"] = id
        apiService.deleteRecord(
            BaseSubscriber(
                Utils.context,
                {
                    deleteSuccess.postValue(true)
                }
            ),
            ParamUtils.convertParam(param)
        )
    }

    fun loadAccuracy(reportId: Long) {
        val param = ArrayMap<String, Any>()
        // user_uuid is added only when user info is stored; otherwise the request carries
        // report_id alone.
        val userInfo = SPUtils.getUserInfo(Utils.context)
        param["report_id"] = reportId
        if (userInfo != null) {
            param["user_uuid"] = userInfo.uuid
        }
        apiService.getGradeAccuracy(
            BaseSubscriber(
                Utils.context,
                {
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        accuracy.postValue(entity.data as GradeAccuracy?)
                    }
                }
            ), ParamUtils.convertParam(param)
        )
    }

    /**
     * Null data or a failed request posts nothing, so gradeDetail keeps its previous value.
     */
    fun loadGradeDetail(id: Long) {
        val param = ArrayMap<String, Any>()
        param["id"] = id
        apiService.getGradeDetail(
            BaseSubscriber(
                Utils.context,
                {
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        gradeDetail.postValue(entity.data as GradeDetailEntity?)
                    }
                }
            ),
            ParamUtils.convertParam(param)
        )
    }

    /**
     * Builds the same fields as updateGrade but without an id, then submits them through
     * submitScoreReportV2. The formal sub-score rules are the same.
     */
    fun saveHistory(grades: GradeParams) {
        val param = ArrayMap<String, Any>()
        param["exam_type"] = grades.exam_type
        param["exam_date"] = grades.exam_date
        param["total_score"] = grades.total_score
        param["speaking_score"] = grades.speaking_score
        param["writing_score"] = grades.writing_score
        param["reading_score"] = grades.reading_score
        param["listening_score"] = grades.listening_score
        param["score_report_url"] = grades.score_report_url
        if ("formal" == grades.exam_type) {
            if (grades.multi_compre > 0) {
                param["multi_compre"] = grades.multi_compre
            }
            if (grades.open_response > 0) {
                param["open_response"] = grades.open_response
            }
            if (grades.reproducing > 0) {
                param["reproducing"] = grades.reproducing
            }
            if (grades.single_compre > 0) {
                param["single_compre"] = grades.single_compre
            }
            if (grades.extended_s > 0) {
                param["extended_s"] = grades.extended_s
            }
            if (grades.short_s > 0) {
                param["short_s"] = grades.short_s
            }
            if (grades.extended_w > 0) {
                param["extended_w"] = grades.extended_w
            }
            if (grades.short_w > 0) {
                param["short_w"] = grades.short_w
            }
            param["formal_exam_type"] = grades.formal_exam_type
        }

        apiService.submitScoreReportV2(
            BaseSubscriber(
                Utils.context,
                {
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        // Only the new History id is kept; the rest of the response object is
                        // dropped.
                        historyId.postValue((entity.data as History).id)
                    }
                },
                {
                    // -1 marks failure. Real ids are expected to be non-negative, so observers can
                    // test for it.
                    historyId.postValue(-1L)
                }
            ), ParamUtils.convertParam(param)
        )
    }
}
