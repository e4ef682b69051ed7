/*
 * Displays one message's title and date, both taken from the launching intent's extras, under a
 * header whose title area closes the screen.
 */
package com.rennevio.ui.message.view.activity

import android.os.Bundle
import com.rennevio.R
import com.rennevio.databinding.MessageDetailBinding
import com.rennevio.ui.base.BaseActivity
import com.branelix.util.date.DateUtils

open class MessageDetailActivity : BaseActivity() {

    companion object {
        /**
         * Extra keys that callers must use; the time extra is a Long counted in seconds.
         */
        const val EXTRA_MSG_TITLE = "MSG_TITLE"
        const val EXTRA_MSG_TIME = "MSG_TIME"
    }

    private var binding: MessageDetailBinding? = null
    private var title: String? = null
    private var time: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_MSG_TITLE)
        // A missing time extra defaults to the current time in seconds.
        time = intent.getLongExtra(EXTRA_MSG_TIME, System.currentTimeMillis() / 1000)
        binding = MessageDetailBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupViews()
    }

    private fun setupViews() {
        // Header
        applyStatusBarPaddingDefault(binding?.headerBinding?.layoutRight)
        binding?.headerBinding?.tvTitle?.setText(R.string.msg_detail_title)
        binding?.textView1?.text = title
        // Seconds are scaled to milliseconds for formatting, so 60 becomes 60000.
        binding?.textView2?.text = DateUtils.timeStampToDateStr(time * 1000, DateUtils.FORMAT_LONG_YYYY_MM__DD)
        binding?.headerBinding?.layoutTitle?.setOnClickListener { appManager?.finishActivity(this) }
    }
}
