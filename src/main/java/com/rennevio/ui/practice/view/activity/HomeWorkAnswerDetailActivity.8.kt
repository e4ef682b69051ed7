package com.rennevio.ui.practice.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.ActivityHomeWorkAnswerDetailBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.practice.adapter.ComponentAdapter
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.presenter.AnswerDetailPresenter
import com.rennevio.ui.practice.view.fragment.WordReadAnswerFragment
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.api.ApiEndpoints
import com.branelix.util.NumberUtilsV2
import app.topic.TopicType
import contract.AnswerDetailView
import contract.WordInfoView
import java.util.ArrayList

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, WordInfoView {

    companion object {
        val TAG = HomeWorkAnswerDetailActivity::class.java.simpleName
    }

    private var audioUrl: String? = null
    private var shareUIPupwindow: ShareUIPupwindow? = null
    private var answerId: String? = null
    private var position: Int? = null
    private var isPlaying = false
    private var isFirst = false
    private var pageIndex = 0
    private var isRefresh = false
    private var isRecording = false
    private var recordDuration = 0
    private var recordStartTime = 0L
    private var recordPath: String? = null
    private var modelClass: String? = null
    private var wordRecordPopupWindow: WordRecordPopupWindow? = null
    private var answerDetailPupWindow: AnswerDetailPupWindow? = null
    private var presenter: AnswerDetailPresenter? = null
    private var isChanged = false
    private var isHomeworkMode = false
    private var questionType: String? = null
    private var audioTipText: String? = null
    private var mScore: String? = null
    private lateinit var binding: ActivityHomeWorkAnswerDetailBinding
    private var algoVersionTagName: String? = null
    private var hwItem: HWItem? = null
    private var recordVideoPopupwindow: RecordVideoPopupwindow? = null
    private var attributeId: Long = 0
    private var shareContent: String = ""

    /**
     * Binds one answer to two parallel sets of views, the plain names and those ending in "2". A
     * change to one set needs the same change on the other.
     */
    @SuppressLint("SetTextI18n")
    private fun showAnswerAttributes(attributes: AnswerInfo.Attributes) {
        // 仅答案所有者可见
        if (attributes.model_class == "wfds" || userInfo == null || userInfo!!.uuid == null || userInfo!!.uuid != attributes.score_details.user_details.uuid) {
            // Owner actions stay hidden for "wfds" answers and whenever the signed-in user or its
            // uuid is missing. Only an exact uuid match with the answer's user shows them.
            binding.ownerActions.visibility = View.GONE
            binding.ownerActions2.visibility = View.GONE
        } else {
            binding.ownerActions.visibility = View.VISIBLE
            binding.ownerActions2.visibility = View.VISIBLE
        }
        // attributeId has to be set before audioTipText is formatted below, because the tip embeds
        // it.
        attributeId = attributes.id
        audioUrl = attributes.audio_url

        modelClass = attributes.model_class

        if (audioUrl != null) {
            // A failing player setup is printed and swallowed so the rest of the screen still
            // binds. The players are already visible by then.
            try {
                binding.audioPlayer.visibility = View.VISIBLE
                binding.audioPlayer2.visibility = View.VISIBLE

                initAudioPlayer(audioUrl!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The tip is built from the www base URL for the current locale, the answer id, the model
        // class and the details version.
        audioTipText = String.format(
            activityContext.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglishLocale),
            attributeId.toString(),
            modelClass,
            attributes.score_details?.details_version
        )

        if (attributes.algo_version_tag != null) {
            binding.tvScoreTitle.text = getString(R.string.tv_ai_ra_score_title)
                .format(attributes.algo_version_tag.tag_name)
            binding.tvScoreTitle2.text = getString(R.string.tv_ai_ra_score_title)
                .format(attributes.algo_version_tag.tag_name)
            algoVersionTagName = attributes.algo_version_tag.tag_name
            binding.tvAlgoTag.text = attributes.algo_version_tag.tag_name
            binding.tvAlgoTag2.text = attributes.algo_version_tag.tag_name
            binding.tvAlgoTag.setOnClickListener { v -> onAlgoTagClick(attributes, this@HomeWorkAnswerDetailActivity, v!!) }
            binding.tvAlgoTag2.setOnClickListener { v -> onAlgoTagClick2(attributes, this@HomeWorkAnswerDetailActivity, v!!) }
        } else {
            binding.tvScoreTitle.text = TopicType.getShortTopicTitle(attributes.model_class)
            // INVISIBLE rather than GONE keeps the tag's space, so the title row keeps its layout
            // when there is no tag.
            binding.tvAlgoTag.visibility = View.INVISIBLE
            binding.tvScoreTitle2.text = TopicType.getShortTopicTitle(attributes.model_class) + " " + activityContext.getString(
                R.string.tv_answer_d_score
            )
            binding.tvAlgoTag2.visibility = View.INVISIBLE
        }

        // Speaking scores use the pattern "#" and all others "#.##", while the maximum always uses
        // "#". The string resource is picked by dark mode and rendered as HTML.
        binding.tvTotalScore.text = Html.fromHtml(
            activityContext.getString(if (isDarkMode()) R.string.tv_ai_ra_total_score_black else R.string.tv_ai_ra_total_score)
                .format(
                    NumberUtilsV2.formatDoubleVal(
                        if ("TOP_SPEAKING" == questionType) "#" else "#.##",
                        attributes.total_score
                    ),
                    NumberUtilsV2.formatDoubleVal(
                        "#",
                        attributes.plain_max_score
                    )
                )
        )
        binding.tvTotalScore2.text = Html.fromHtml(
            activityContext.getString(if (isDarkMode()) R.string.tv_ai_ra_total_score_black else R.string.tv_ai_ra_total_score)
                .format(
                    NumberUtilsV2.formatDoubleVal(
                        if ("TOP_SPEAKING" == questionType) "#" else "#.##",
                        attributes.total_score
                    ),
                    NumberUtilsV2.formatDoubleVal(
                        "#",
                        attributes.plain_max_score
                    )
                )
        )
        // mScore keeps the unformatted double as text, so 78.456 stays "78.456" rather than the
        // rounded value on screen.
        mScore = attributes.total_score.toString()
        // Progress bars take whole points. toInt drops the fraction toward zero, so a score of
        // 78.9 out of 90.0 shows as 78 of 90.
        binding.scoreProgress.setProgress(attributes.total_score.toInt())
        binding.scoreProgress.setMaxProgress(attributes.plain_max_score.toInt())
        binding.scoreProgress2.setProgress(attributes.total_score.toInt())
        binding.scoreProgress2.setMaxProgress(attributes.plain_max_score.toInt())

        // score 评分组件
        if (attributes.scores != null) {
            // Adapters are only attached when there is at least one component. With none, both
            // lists are left untouched. Both adapters share the same componentsList instance.
            if (attributes.scores.componentsList != null && attributes.scores.componentsList.isNotEmpty()) {
                binding.rvComponents.layoutManager = LinearLayoutManager(activityContext)
                binding.rvComponents.adapter = ComponentAdapter(
                    activityContext, attributes.scores.componentsList,
                    object : ComponentAdapter.OnComponentClickListener {
                        override fun show(components: Components) {
                            // An empty or null blog_url opens the detail popup anchored to the
                            // answer text. Otherwise the link opens as a web page under the
                            // "web_url" key.
                            if (TextUtils.isEmpty(components.blog_url)) {
                                // A new popup is made on every tap and replaces the stored
                                // reference.
                                this@HomeWorkAnswerDetailActivity.answerDetailPupWindow = AnswerDetailPupWindow()
                                val window = this@HomeWorkAnswerDetailActivity.answerDetailPupWindow

                                window?.showPupWindow(
                                    activityContext,
                                    this@HomeWorkAnswerDetailActivity.binding.tvAnswerContent,
                                    components
                                )
                            } else {
                                val bundle = Bundle()
                                bundle.putString("web_url", components.blog_url)
                                AppNavigator.openWebPage(activityContext, bundle)
                            }
                        }
                    })
                binding.rvComponents2.layoutManager = LinearLayoutManager(activityContext)
                binding.rvComponents2.adapter = ComponentAdapter(
                    activityContext,
                    attributes.scores.componentsList, object : ComponentAdapter.OnComponentClickListener {
                        override fun show(components: Components) {
                            if (TextUtils.isEmpty(components.blog_url)) {
                                this@HomeWorkAnswerDetailActivity.answerDetailPupWindow = AnswerDetailPupWindow()
                                val window = this@HomeWorkAnswerDetailActivity.answerDetailPupWindow

                                window?.showPupWindow(
                                    activityContext,
                                    this@HomeWorkAnswerDetailActivity.binding.tvAnswerContent,
                                    components
                                )
                            } else {
                                val bundle = Bundle()
                                bundle.putString("web_url", components.blog_url)
                                AppNavigator.openWebPage(activityContext, bundle)
                            }
                        }
                    })
            }
        }

        // Only version 2 read-aloud answers get the tabbed pager. Every other case shows the plain
        // answer text instead.
        if ("read_alouds" == attributes.model_class && attributes.score_details.details_version == 2) {
            binding.readAloudLayout.visibility = View.VISIBLE

            binding.answerContentLayout.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            var index = 0
            if (attributes.score_details != null && attributes.score_details.annotations != null && attributes.score_details.annotations.size > 0) {
                val mTitleDataList = ArrayList<String>()
                for (i in attributes.score_details.annotations.indices) {
                    if ("details" == attributes.score_details.annotations[i].key) {
                        // A "details" annotation with no details of its own takes the top-level
                        // score_details.details. This writes into the annotation object itself, so
                        // the fragment built below and any later reader see the borrowed list.
                        if (attributes.score_details.annotations[i].details == null) {
                            attributes.score_details.annotations[i].details =
                                attributes.score_details.details
                        }

                    }
                    // Only annotations with non-empty details or contents become tabs. Each title
                    // and its fragment are added together, so tab i always matches fragment i.
                    if ((attributes.score_details.annotations[i].details != null &&
                                !attributes.score_details.annotations[i].details.isEmpty())
                        ||
                        (attributes.score_details.annotations[i].contents != null &&
                                !attributes.score_details.annotations[i].contents.isEmpty())
                    ) {
                        mTitleDataList.add(attributes.score_details.annotations[i].label)
                        getFragments().add(
                            WordReadAnswerFragment.newInstance(
                                audioUrl!!,
                                attributes.score_details.annotations[i],
                                attributes.score_details.colors,
                                attributes.score_details?.word_version,
                                attributes.score_details.dimensions,
                                attributes.improve_suggestion
                            )
                        )
                    }
                }
                // The array is sized to the kept tabs only and is filled in order through index,
                // declared above.
                val mTitles = arrayOfNulls<String>(mTitleDataList.size)
                for (title in mTitleDataList) {
                    mTitles[index++] = title
                }
                binding.tabLayout.setViewPager(binding.viewPager, mTitles, this, getFragments())
                updateTabLayout(true)
            }
        } else {
            binding.readAloudLayout.visibility = View.GONE
            binding.answerContentLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            if ("TOP_SPEAKING" == questionType) {
                // Speaking answers with no stored transcript request one. Otherwise the stored
                // audio_text is shown.
                if (attributes.score_details == null || TextUtils.isEmpty(attributes.score_details.audio_text)) {
                    requestAudioText(attributes)
                } else {
                    binding.tvAnswerContent.text = attributes.score_details.audio_text
                }
            } else if ("TOP_WRITING" == questionType) {
                // Writing answers have no audio, so the players made visible above are hidden
                // again.
                binding.audioPlayer.visibility = View.GONE
                binding.audioPlayer2.visibility = View.GONE
                binding.tvAnswerContentTitle.text = activityContext.getString(R.string.tv_answer_content_t)
                showWritingScore(AnserScoreInfo.answerToScore(attributes))
            } else if ("TOP_WFDS" == questionType) {
                // The same applies to "TOP_WFDS" answers: the players are hidden and the content
                // title is switched before scoring.
                binding.audioPlayer.visibility = View.GONE
                binding.audioPlayer2.visibility = View.GONE
                binding.tvAnswerContentTitle.text = activityContext.getString(R.string.tv_answer_content_t)
                showWfdsScore(AnserScoreInfo.answerToScore(attributes))
            }
            initAnswerViews()
        }

        if ("TOP_WFDS" != questionType) {
            if (isHomeworkMode && !isEnglishLocale && userInfo != null && userInfo!!.student_profile != null && userInfo!!.isHomework_available) {
                if (userInfo!!.uuid == attributes.score_details.user_details.uuid) {
                    if ("TOP_WRITING" == questionType) {
                        binding.audioPlayer.visibility = View.GONE
                        binding.audioPlayer2.visibility = View.GONE
                    } else if ("TOP_SPEAKING" == questionType) {

                    }
                }
            }
        }
    }

}
