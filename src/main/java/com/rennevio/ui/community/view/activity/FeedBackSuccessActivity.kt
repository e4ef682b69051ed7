/*
 * Shows the feedback-success screen: after inflating the layout it plays a GIF and makes the
 * finish button close this activity through appManager. Views are looked up lazily, so they must
 * not be used before setContentView.
 */
package com.rennevio.ui.community.view.activity

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.rennevio.R
import com.rennevio.ui.base.BaseActivity
import com.cunoraz.gifview.library.GifView

class FeedBackSuccessActivity : BaseActivity() {
    private val btnFinish by lazy { findViewById<Button>(R.id.btn_finish) }
    private val gifImageView by lazy { findViewById<GifView>(R.id.gifImageView) }


    private fun fbFinish(v: View) {
        appManager.finishActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_success_activity)
        gifImageView.setGifResource(R.drawable.feedback_gif)
        btnFinish?.setOnClickListener({ v -> fbFinish(v) })

    }
}
