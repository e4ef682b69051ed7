/*
 * Loads the user's goal and goal topic from AnalysisService and publishes them through LiveData,
 * and sends goal changes back. Each request wraps its callbacks in a BaseSubscriber. On success
 * the callback casts the response to BaseEntity and posts its data. On failure it posts null, so
 * observers must handle a null value. updateScore sends either the exam date alone or the five
 * scores. After a successful update it reloads both the goal and the topic, and posts a GradeEvent
 * on RxBus.
 */
package analysis.viewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analysis.AnalysisService
import com.rennevio.ui.analysis.entity.GoalAndScore
import com.rennevio.ui.analysis.entity.GoalAndScoreMainEntity
import com.rennevio.ui.analysis.entity.GoalTopic
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils

class GoalViewModel : ViewModel() {

    /**
     * The service is created on first use, by whichever load or update call comes first.
     */
    private val apiService: AnalysisService by lazy { createApiService() }

    private fun createApiService(): AnalysisService {
        return AnalysisService()
    }

    var goal = MutableLiveData<GoalAndScore>()
    var goalTopic = MutableLiveData<GoalTopic>()
    fun loadGoalTopic() {
        apiService.getGoalTopic(
            BaseSubscriber(
                Utils.context,
                {
                    // A successful response with null data posts nothing, so observers keep the
                    // previous value; only the error callback below clears it to null.
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        // postValue can be called from any thread, and observers see the value
                        // later on the main thread.
                        goalTopic.postValue(entity.data as GoalTopic?)
                    }
                },
                {
                    goalTopic.postValue(null)
                }
            ), ParamUtils.convertParam(null)
        )
    }

    fun loadGoal() {
        val param = ArrayMap<String, Any>()
        // Asks the server to return only the goal part. The callback then reads just the goal
        // field of GoalAndScoreMainEntity.
        param["returning"] = "[\"goal\"]"
        apiService.getGoalAndScore(
            BaseSubscriber(
                Utils.context,
                {
                    val entity = it as BaseEntity<*>
                    if (entity.data != null) {
                        goal.postValue((entity.data as GoalAndScoreMainEntity).goal)
                    }
                },
                {
                    goal.postValue(null)
                }
            ),
            ParamUtils.convertParam(param)
        )
    }

    /**
     * A null score returns at once without a request. examDateOnly picks which fields are sent, so
     * one call never updates the date and the scores together.
     */
    fun updateScore(score: GoalAndScore?, examDateOnly: Boolean) {
        if (score == null) {
            return
        }
        val param = ArrayMap<String, Any>()
        if (examDateOnly) {
            // A null or empty exam_date is sent as "", so the key is always present in a date-only
            // update.
            param["exam_date"] = if (TextUtils.isEmpty(score.exam_date)) "" else score.exam_date
        } else {
            param["total_score"] = score.total_score
            param["speaking_score"] = score.speaking_score
            param["writing_score"] = score.writing_score
            param["reading_score"] = score.reading_score
            param["listening_score"] = score.listening_score
        }
        apiService.upsertGoal(
            BaseSubscriber(
                Utils.context,
                {
                    // Refreshes both LiveData fields only after the server accepts the update; on
                    // failure no callback is given, so nothing is reloaded or posted.
                    loadGoal()
                    loadGoalTopic()
                    RxBus.getDefault().post(GradeEvent())
                }
            ),
            ParamUtils.convertParam(param)
        )
    }
}
