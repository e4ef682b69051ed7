/*
 * Shows the detail page for one learning category, chosen by a string extra under LEARN_TYPE_KEY.
 * onCreate inflates and sets the layout, and it finishes at once when the extra is null or empty.
 * Otherwise applyNavIcon sets the header image and question type, and only then is
 * LearnInfoPresenter asked to load. This order means questType is already set when the presenter
 * calls back onLearnInfoLoaded to fill the description and list. The category keys in the
 * companion also tag the tabs built by LearnMainV2Activity.
 */
package com.rennevio.ui.learning.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.LearningMainBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.learning.adapter.LearnDetailAdapter
import com.rennevio.ui.learning.entity.LearnInfo
import com.rennevio.ui.learning.presenter.LearnInfoPresenter
import contract.LearnInfoView

/**
 * PTE Tutorial Page
 *
 */
open class LearningMainActivity : BaseActivity(), LearnInfoView {
    private var binding: LearningMainBinding? = null
    private var presenter: LearnInfoPresenter? = null
    private var learnType: String? = null
    private var questType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        learnType = intent.getStringExtra(LEARN_TYPE_KEY)
        binding = LearningMainBinding.inflate(layoutInflater)

        presenter = LearnInfoPresenter(context, this)

        setContentView(binding!!.root)
        setupViews()

        // TextUtils.isEmpty treats null and empty alike. Returning here skips both the image
        // choice and the load, although the layout is already shown.
        if (TextUtils.isEmpty(learnType)) {
            appManager.finishActivity(this)
            return
        }
        applyNavIcon()
        presenter?.loadLearnInfo(learnType)
    }

    private fun setupViews() {
        binding?.includedHeader?.layoutRight?.setBackgroundColor(
            resources.getColor(R.color.color_gray_14)
        )
        applyStatusBarPadding(binding?.includedHeader?.layoutRight, true)
        applyBottomInset(binding?.scrollList)
        binding?.includedHeader?.imageLeft?.setImageResource(R.drawable.ic_back_black_new)
        binding?.includedHeader?.layoutTitle?.setOnClickListener { onBackClick(this, it) }

        binding?.scrollList?.layoutManager = LinearLayoutManager(context)
    }

    private fun onBackClick(activity: LearningMainActivity, view: View) {
        activity.appManager?.finishActivity(activity)
    }

    private fun applyNavIcon() {
        // Picks the localized image variant and the question type passed to the list adapter. For
        // SPEAKING_NAV with isEnglish true, the image is learn_speak_en and questType becomes
        // type_voice. PTE_NAV and unknown keys leave questType null, unknown keys also set no
        // image, and loading still runs in both cases.
        when (learnType) {
            PTE_NAV -> binding?.imageView?.setBackgroundResource(if (isEnglish) R.mipmap.learn_pte_en else R.mipmap.learn_pte)
            SPEAKING_NAV -> {
                binding?.imageView?.setBackgroundResource(if (isEnglish) R.mipmap.learn_speak_en else R.mipmap.learn_speak)
                questType = "type_voice"
            }

            WRITING_NAV -> {
                binding?.imageView?.setBackgroundResource(if (isEnglish) R.mipmap.learn_write_en else R.mipmap.learn_write)
                questType = "type_write"
            }

            READING_NAV -> {
                binding?.imageView?.setBackgroundResource(if (isEnglish) R.mipmap.learn_read_en else R.mipmap.learn_read)
                questType = "type_read"
            }

            LISTENING_NAV -> {
                binding?.imageView?.setBackgroundResource(if (isEnglish) R.mipmap.learn_listen_en else R.mipmap.learn_listen)
                questType = "type_listen"
            }

            else -> {}
        }
    }

    /**
     * A null info changes nothing. A non-null info always sets the description, but the list gets
     * an adapter only when groups has at least one entry.
     */
    override fun onLearnInfoLoaded(info: LearnInfo?) {
        if (null != info) {
            binding?.textView?.text = info.desc
            val groups = info.groups
            if (null != groups && groups.size > 0) {
                binding?.scrollList?.adapter =
                    LearnDetailAdapter(context, groups, false, questType)
            }
        }
    }

    companion object{
            const val LEARN_TYPE_KEY = "LEARN_TYPE"
        const val PTE_NAV = "ios_pte_nav"
        const val WRITING_NAV = "ios_writing_nav"
        const val SPEAKING_NAV = "ios_speaking_nav"
        const val READING_NAV = "ios_reading_nav"
        const val LISTENING_NAV = "ios_listening_nav"
    }
}
