/*
 * Loads word books for a mode and parent id and publishes them through the wordBooks LiveData.
 * getMyWordBook packs both values into a map converted by ParamUtils and hands it to
 * WordDataSource with a subscriber. On success the subscriber posts the entity's data cast to
 * List<WordType>; on error it posts null.
 */
package com.rennevio.ui.word.entity

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.rennevio.utils.param.ParamUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.BaseEntity
import com.branelix.util.Utils

import datasource.WordDataSource

class MyWordViewModel: ViewModel() {

    public var wordBooks: MutableLiveData<List<WordType>> = MutableLiveData()

    private val wordController: WordDataSource by lazy {
        WordDataSource()
    }

    public fun getMyWordBook(mode: String, parentId: Int) {
        val map = ArrayMap<String, Any>()
        map["mode"] = mode
        map["parent_id"] = parentId

        wordController.fetchMyWordBooks(BaseSubscriber<BaseEntity<*>>(Utils.context, {
            val entity = it as BaseEntity<*>
            // When data is null, nothing is posted, so observers keep the previous list.
            if (entity.data != null) {
                wordBooks.setValue(entity.data as List<WordType>)
            }
        }, {
            wordBooks.setValue(null)
        }), ParamUtils.convertParam(map))
    }
}
