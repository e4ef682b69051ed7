/*
 * Sends collection changes and question loads through PracticeController and publishes the
 * outcomes in MutableLiveData holders. updateCollection either adds or removes a collection, and
 * both paths feed the same collectionInfo holder: the added entry on insert, null on removal.
 * clearCollections reports into collectResult, and loadQuestion fills questionDetail. Every
 * subscriber here has only a success callback, so a failed request leaves its holder unchanged.
 */
package com.rennevio.ui.looper.viewmodel

import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rennevio.ui.practice.PracticeController
import com.rennevio.ui.practice.entity.CollectionInfo
import com.rennevio.ui.practice.entity.QuestionChoice
import com.rennevio.ui.practice.entity.QuestionDetail
import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

class LoopCollectionViewModel : ViewModel() {
    private val controller: PracticeController by lazy { PracticeController() }

    private var questionDetail = MutableLiveData<QuestionDetail<QuestionChoice>>()

    private var collectionInfo = MutableLiveData<CollectionInfo>()

    //contain the status of update collection
    private var collectResult = MutableLiveData<Boolean>()

    /**
     * collectResult only ever receives true here, because no failure callback is given.
     */
    fun clearCollections(collectableType: String) {
        val map = ArrayMap<String, Any>()
        map["collectable_type"] = collectableType
        controller.clearCollections(
            BaseSubscriber(
                Utils.context,
                { onCollectSucceeded(it) }),
            ParamUtils.convertParam(map)
        )
    }

    private fun onCollectSucceeded(res: Any) {
        collectResult.setValue(true)

    }

    /**
     * The insert path sends type, collectId as collectable_id and an optional tag to
     * addCollection. The remove path sends collectId as collection_id to removeCollection. After
     * removal collectionInfo becomes null, and after an add it holds the returned entry.
     */
    fun updateCollection(isNeedInsert: Boolean, type: String, collectId: Long, tag: String?= null) {
        val map = ArrayMap<String, Any>()
        if (isNeedInsert) {
            map["collectable_type"] = type
            map["collectable_id"] = collectId
            // isEmpty is true for null, so the tag is sent only when it is non-empty and the !!
            // never meets null.
            if (!TextUtils.isEmpty(tag)) map["tag"] = tag!!
            controller.addCollection(
                BaseSubscriber(
                    Utils.context,
                    { onCollectionInfoLoaded(it) }),
                ParamUtils.convertParam(map)
            )
        } else {
            map["collection_id"] = collectId
            controller.removeCollection(
                BaseSubscriber(
                    Utils.context,
                    { clearCollectionInfo(it) }),
                ParamUtils.convertParam(map)
            )
        }
    }

    private fun onCollectionInfoLoaded(res: Any) {
        val entity = res as BaseEntity<CollectionInfo>
        collectionInfo.setValue(entity.data)

    }

    private fun clearCollectionInfo(res: Any) {
        collectionInfo.setValue(null)

    }

    fun getCollectionInfo(): MutableLiveData<CollectionInfo> {
        return collectionInfo
    }

    fun getCollectResult(): MutableLiveData<Boolean> {
        return collectResult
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
        // TextUtils.isEmpty makes empty strings fall back too. For example, tag="" is sent as
        // "all" here, whereas LoopAnswerViewModel would send "".
        val map = ArrayMap<String, Any>()
        map["mode"] = mode
        map["model"] = model
        map["num"] = num
        map["tag"] = if (TextUtils.isEmpty(tag)) "all" else tag!!
        map["order_method"] = if (TextUtils.isEmpty(order)) "updated_at" else order!!
        map["filter"] = if (TextUtils.isEmpty(status)) "" else status!!
        map["search_text"] = if (TextUtils.isEmpty(search_text)) "" else search_text!!
        map["page_source"] = "mp3"
        // The conditions key is added only when order_asc is true.
        if (order_asc) map["conditions"] = "complete"
        controller.getQuestionDetailChoice(
            BaseSubscriber(
                Utils.context,
                { onQuestionLoaded(it) }),
            ParamUtils.convertParam(map)
        )
    }

    private fun onQuestionLoaded(res: Any) {
        // Data is published even when it is null.
        val entity = res as BaseEntity<QuestionDetail<QuestionChoice>?>
        questionDetail.setValue(entity.data)
    }

    /**
     * Replaces the holder object, so observers of the old holder get no further values; the next
     * two setters behave the same way.
     */
    fun setCollectionInfo(collectionInfo: MutableLiveData<CollectionInfo>) {
        this.collectionInfo = collectionInfo
    }

    fun setCollectResult(collectResult: MutableLiveData<Boolean>) {
        this.collectResult = collectResult
    }

    fun setQuestionDetail(questionDetail: MutableLiveData<QuestionDetail<QuestionChoice>>) {
        this.questionDetail = questionDetail
    }

}
