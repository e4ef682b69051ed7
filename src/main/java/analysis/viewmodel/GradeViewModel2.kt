/*
 * Submits imported exam scores and pre-checks edited scores through AnalysisService. importGrades
 * builds a parameter map from GradeParams and publishes the new record's id through historyId,
 * with -1 on failure. updateGrades sends the edited scores and publishes the returned
 * GradeDetailEntity through gradeDetail. Both methods share one rule for sub-scores: a value is
 * sent only when it is greater than zero.
 */
package analysis.viewmodel

import app.analysis.AnalysisService
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.analysis.entity.History
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class GradeViewModel2 : ViewModel() {
    private val api by lazy { createApi() }

    var historyId: MutableLiveData<Long> = MutableLiveData()
    var gradeDetail: MutableLiveData<GradeDetailEntity> = MutableLiveData()

    fun importGrades(grades: GradeParams) {
        // The map accepts null values, so the unconditional fields taken from GradeParams are
        // stored even when they are null.
        val params = ArrayMap<String, Any?>()
        
        // 基础参数
        params["record_type"] = "import"
        params["candidate_name"] = grades.candidate_name
        params["test_taker_id"] = grades.test_taker_id
        params["score_report_code"] = grades.score_report_code
        params["test_centre"] = grades.test_centre
        params["test_centre_id"] = grades.test_centre_id
        params["exam_type"] = grades.exam_type
        params["exam_date"] = grades.exam_date
        params["total_score"] = grades.total_score
        params["speaking_score"] = grades.speaking_score
        params["writing_score"] = grades.writing_score
        params["reading_score"] = grades.reading_score
        params["listening_score"] = grades.listening_score
        params["score_report_url"] = "https://cdn.example/public/images/20250523_web_plugin_text_page.png"

        // 考试子项分数（按条件添加）
        if (grades.multi_compre > 0) params["multi_compre"] = grades.multi_compre
        if (grades.open_response > 0) params["open_response"] = grades.open_response
        if (grades.reproducing > 0) params["reproducing"] = grades.reproducing
        if (grades.single_compre > 0) params["single_compre"] = grades.single_compre
        if (grades.extended_s > 0) params["extended_s"] = grades.extended_s
        if (grades.short_s > 0) params["short_s"] = grades.short_s
        if (grades.extended_w > 0) params["extended_w"] = grades.extended_w
        if (grades.short_w > 0) params["short_w"] = grades.short_w

        params["formal_exam_type"] = grades.formal_exam_type
        
        // 考试系列代码
        if (!grades.examSeriesCode.isNullOrEmpty()) {
            params["examSeriesCode"] = grades.examSeriesCode
        }
        
        // 成绩报告编号
        if (!grades.scoreReportNumber.isNullOrEmpty()) {
            params["scoreReportNumber"] = grades.scoreReportNumber
        }

        api?.submitScoreReportV2(
            BaseSubscriber(
                Utils.context,
                { this.onHistoryResponse(it) },
                { this.onHistoryError(it) }
            ),
            ParamUtils.convertParam(params)
        )
    }

    private fun onHistoryResponse(result: Any?) {
        // The result must be a BaseEntity whose data is a History, or the casts throw
        // ClassCastException. Null data posts nothing.
        val entity = result as BaseEntity<*>
        if (entity.data != null) {
            historyId.postValue((entity.data as History).id)
        }
    }

    private fun onHistoryError(error: Any?) {
        // Observers receive -1 as the failure marker. A successful response posts the History id
        // instead.
        historyId.postValue(-1)
    }

    private fun createApi() = AnalysisService()

    fun updateGrades(grades: GradeParams) {
        val params = ArrayMap<String, Any?>()
        // The id is sent only when it is positive, so a GradeParams with id 0 produces a request
        // without an id key.
        if (grades.id > 0) params["id"] = grades.id
        params["exam_type"] = grades.exam_type
        params["exam_date"] = grades.exam_date
        params["total_score"] = grades.total_score
        params["speaking_score"] = grades.speaking_score
        params["writing_score"] = grades.writing_score
        params["reading_score"] = grades.reading_score
        params["listening_score"] = grades.listening_score

        if (grades.multi_compre > 0) params["multi_compre"] = grades.multi_compre
        if (grades.open_response > 0) params["open_response"] = grades.open_response
        if (grades.reproducing > 0) params["reproducing"] = grades.reproducing
        if (grades.single_compre > 0) params["single_compre"] = grades.single_compre
        if (grades.extended_s > 0) params["extended_s"] = grades.extended_s
        if (grades.short_s > 0) params["short_s"] = grades.short_s
        if (grades.extended_w > 0) params["extended_w"] = grades.extended_w
        if (grades.short_w > 0) params["short_w"] = grades.short_w

        // Only a success handler is passed here. This view model posts to gradeDetail only when a
        // response carries data, and posts nothing when the request fails.
        api?.precheckScoreReport(
            BaseSubscriber(
                Utils.context,
                { this.onGradeDetailResponse(it) }
            ),
            ParamUtils.convertParam(params)
        )
    }

    /**
     * Null data leaves gradeDetail at its previous value. Non-null data must be a
     * GradeDetailEntity, or the cast throws.
     */
    private fun onGradeDetailResponse(result: Any?) {
        val entity = result as BaseEntity<*>
        if (entity.data != null) {
            gradeDetail.postValue(entity.data as GradeDetailEntity)
        }
    }


}
