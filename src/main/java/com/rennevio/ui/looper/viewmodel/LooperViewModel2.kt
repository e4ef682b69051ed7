/*
 * Fetches three kinds of practice data through a lazily created PracticeController and publishes
 * each result through its own LiveData for observers. Each load method builds a parameter map from
 * its filter arguments, converts it with ParamUtils, and passes the call a BaseSubscriber. That
 * subscriber's success and error lambdas route to the matching private handler. Success handlers
 * reorder or unwrap the response before setValue, and error handlers set null. A successful
 * response with null data returns early and leaves the previous value in place.
 */
package com.rennevio.ui.looper.viewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.looper.entity.StreamNum
import com.rennevio.ui.looper.entity.StreamQuesInfo
import com.rennevio.ui.looper.entity.StreamQuesList
import com.rennevio.ui.practice.PracticeController
import com.rennevio.ui.practice.entity.Mp3Info
import com.rennevio.ui.practice.entity.Mp3PassWordInfo
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class LooperViewModel2 : ViewModel() {
    /**
     * Built on first use, so no controller exists until one of the load methods runs.
     */
    private val controller: PracticeController by lazy { PracticeController() }

    // Mp3Info 数据流
    private var mp3Infos = MutableLiveData<List<Mp3Info>?>()

    fun getMp3Infos(): MutableLiveData<List<Mp3Info>?> {
        return mp3Infos
    }

    /**
     * Replacing the LiveData here sends later Mp3Info results to the new object, and observers
     * still attached to the old one stop receiving them.
     */
    fun setMp3Infos(mp3Infos: MutableLiveData<List<Mp3Info>?>) {
        this.mp3Infos = mp3Infos
    }

    // StreamNum 数据流
    var streamNum: MutableLiveData<StreamNum?> = MutableLiveData()

    // StreamQuesInfo 数据流
    var streamQuestions: MutableLiveData<ArrayList<StreamQuesInfo>?> = MutableLiveData()

    /**
     * 加载 Mp3Info - 使用 PracticeController
     */
    fun loadMp3Infos(
        mode: String,
        model: String,
        tag: String,
        orderBy: String,
        searchField: String?,
        searchContent: String?
    ) {
        // Null or empty search arguments are sent as empty strings, and this method always
        // requests page 1 with 50 items, so entries past the fiftieth are not fetched.
        val paramMap: MutableMap<String, Any> = ArrayMap()
        paramMap["model"] = model
        paramMap["mode"] = mode
        paramMap["tag"] = tag
        paramMap["order_method"] = orderBy
        paramMap["filter"] = if (TextUtils.isEmpty(searchField)) "" else searchField!!
        paramMap["search_text"] = if (TextUtils.isEmpty(searchContent)) "" else searchContent!!
        paramMap["page"] = 1
        paramMap["page_size"] = 50

        controller.getMp3PassWordInfo(
            BaseSubscriber(Utils.context,
                { t -> handleMp3InfoResponse(t) },
                { t -> handleMp3InfoError(t) }),
            ParamUtils.convertParam(paramMap)
        )
    }

    /**
     * 加载 StreamQuesInfo - 使用 PracticeController
     * 按照 nums 顺序排序
     */
    fun loadStreamQuestions(
        mode: String,
        model: String,
        tag: String,
        orderBy: String,
        searchField: String?,
        searchContent: String?,
        nums: String
    ) {
        val paramMap: MutableMap<String, Any> = ArrayMap()
        // nums is sent as question_nums and also captured by the success lambda, so the response
        // is sorted against the same list that was requested.
        paramMap["response_type"] = "with_audio_urls"
        paramMap["question_nums"] = nums
        paramMap["model"] = model
        paramMap["mode"] = mode
        paramMap["tag"] = tag
        paramMap["order_method"] = orderBy
        paramMap["filter"] = if (TextUtils.isEmpty(searchField)) "" else searchField!!
        paramMap["search_text"] = if (TextUtils.isEmpty(searchContent)) "" else searchContent!!

        controller.getStreamQuesList(
            BaseSubscriber(Utils.context,
                { t -> handleStreamQuestionsResponse(nums, t) },
                { t -> handleStreamQuestionsError(t) }),
            ParamUtils.convertParam(paramMap)
        )
    }

    /**
     * 加载 StreamNum - 使用 PracticeController
     */
    fun loadStreamNum(
        mode: String,
        model: String,
        tag: String,
        orderBy: String,
        searchField: String?,
        searchContent: String?
    ) {
        val paramMap: MutableMap<String, Any> = ArrayMap()
        // Uses the same filters as loadStreamQuestions but asks for only_nums, and the result
        // lands in streamNum as one object.
        paramMap["response_type"] = "only_nums"
        paramMap["model"] = model
        paramMap["mode"] = mode
        paramMap["tag"] = tag
        paramMap["order_method"] = orderBy
        paramMap["filter"] = if (TextUtils.isEmpty(searchField)) "" else searchField!!
        paramMap["search_text"] = if (TextUtils.isEmpty(searchContent)) "" else searchContent!!

        controller.getStreamNum(
            BaseSubscriber(Utils.context,
                { t -> handleStreamNumResponse(t) },
                { t -> handleStreamNumError(t) }),
            ParamUtils.convertParam(paramMap)
        )
    }

    // Mp3Info 响应处理
    private fun handleMp3InfoResponse(t: Any?) {
        // Only the BaseEntity type is checked at runtime; the generic argument is erased.
        val mp3PassWordInfoBaseEntity = t as BaseEntity<Mp3PassWordInfo?>
        if (mp3PassWordInfoBaseEntity.data == null) return

        // Indexes the response by num; if two Mp3Info share a num, the later one wins.
        val mp3Map = HashMap<Int?, Mp3Info>()
        if (mp3PassWordInfoBaseEntity.data?.mp3Infos != null && mp3PassWordInfoBaseEntity.data?.mp3Infos!!.size > 0) {
            for (mp3Info in mp3PassWordInfoBaseEntity.data?.mp3Infos!!) {
                mp3Map[mp3Info.num] = mp3Info
            }

            val orderedInfos = ArrayList<Mp3Info>()
            if (mp3PassWordInfoBaseEntity.data?.numList != null && mp3PassWordInfoBaseEntity.data?.numList!!.size > 0) {
                // Walks numList in order and skips nums with no Mp3Info. For example, infos with
                // num 3 and 1 and numList [1, 2, 3] yield [info1, info3], and a num listed twice
                // is added twice.
                for (num in mp3PassWordInfoBaseEntity.data?.numList!!) {
                    if (mp3Map[num] == null) continue
                    orderedInfos.add(mp3Map[num]!!)
                }
                mp3Infos.setValue(orderedInfos)
            } else {
                // Without a numList there is nothing to order by, so observers get null even
                // though Mp3Info entries arrived.
                mp3Infos.setValue(null)
            }
        } else {
            mp3Infos.setValue(null)
        }
    }

    private fun handleMp3InfoError(t: Any?) {
        mp3Infos.setValue(null)
    }

    // StreamQuesInfo 响应处理 - 按 numList 顺序排序
    private fun handleStreamQuestionsResponse(numList: String, t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val baseEntity = t as BaseEntity<StreamQuesList?>
        if (baseEntity.data == null) return

        // 解析 numList 创建排序映射
        val numOrderMap = LinkedHashMap<String, Int>()
        // Each piece maps to its index, and a repeated num keeps its last index. Pieces are not
        // trimmed, so they must equal num.toString() exactly to match.
        val nums = numList.split(",")
        for (i in nums.indices) {
            numOrderMap[nums[i]] = i
        }

        // 按照 numOrderMap 排序
        val sortedQuestions = ArrayList<StreamQuesInfo>()
        // The sorted result is copied into an ArrayList to fit the LiveData's element type.
        val questions = baseEntity.data!!.list
        // sortedWith is stable, so questions absent from nums keep their response order at the
        // end. For example, nums "5,2,9" and response nums 9, 7, 5 give 5, 9, 7.
        questions.sortedWith(QuestionOrderComparator(numOrderMap)).forEach { sortedQuestions.add(it) }

        streamQuestions.setValue(sortedQuestions)
    }

    private fun handleStreamQuestionsError(t: Any?) {
        streamQuestions.setValue(null)
    }

    // StreamNum 响应处理
    private fun handleStreamNumResponse(t: Any?) {
        val baseEntity = t as BaseEntity<StreamNum?>
        if (baseEntity.data == null) return
        streamNum.setValue(baseEntity.data)
    }

    private fun handleStreamNumError(t: Any?) {
        streamNum.setValue(null)
    }

    /**
     * 问题排序比较器 - 按 nums 顺序排序
     */
    class QuestionOrderComparator(private val numOrderMap: Map<String, Int>) : Comparator<StreamQuesInfo> {
        override fun compare(q1: StreamQuesInfo, q2: StreamQuesInfo): Int {
            // Nums missing from the map get Int.MAX_VALUE and sort after all listed ones;
            // compareValues avoids the overflow that subtracting the orders could cause.
            val order1 = numOrderMap[q1.num.toString()] ?: Int.MAX_VALUE
            val order2 = numOrderMap[q2.num.toString()] ?: Int.MAX_VALUE
            return compareValues(order1, order2)
        }
    }
}
