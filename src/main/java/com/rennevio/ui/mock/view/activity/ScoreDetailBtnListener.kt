/*
 * Every callback implemented here has an empty body. When this listener is attached to the popup,
 * clicks on cancel, confirm, finish record, speed and detail do nothing.
 */
package com.rennevio.ui.mock.view.activity

import com.rennevio.ui.practice.entity.Components
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow

class ScoreDetailBtnListener internal constructor() : RecordVideoPopupwindow.BtnClickListener{
    override fun cancel() {
    }

    override fun confim(id: Int, url: String?, duration: Long) {
    }

    override fun finishRecord(i: Boolean) {
    }

    override fun shoiceSpeed() {
    }

    override fun showDetail(components: Components) {
    }

}
