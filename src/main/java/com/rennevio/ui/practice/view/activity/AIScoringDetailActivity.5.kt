package com.rennevio.ui.practice.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.practice.adapter.ComponentAdapter
import com.rennevio.ui.practice.adapter.DimensionAdapter
import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.entity.Components
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.ui.practice.view.fragment.AiScoreDetailFragment
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.branelix.api.ApiEndpoints
import com.branelix.util.NumberUtilsV2
import app.topic.TopicType
import views.AnswerDetailView
import views.AnswerInfoView

// This file shows part of the AIScoringDetailActivity class. This part binds the answer
// attributes to the screen: score totals, component and dimension lists, annotation tabs,
// homework buttons and the text colours. Members used here and declared elsewhere:
//   private fun getFragments(): ArrayList<Fragment>
//   private fun renderScoreDetails(attributes: AnswerInfo.Attributes)
//   private fun setupAudioPlayer(url: String)
//   private fun showRichTextAnswer(info: AnserScoreInfo)
//   private fun showScoreDetails(info: AnserScoreInfo)
//   private fun openAlgoBlogLink(attributes: AnswerInfo.Attributes, activity: AIScoringDetailActivity, view: View)
//   private fun openBannerBlogLink(attributes: AnswerInfo.Attributes, activity: AIScoringDetailActivity, view: View)
//   private fun openTagBlogLink(attributes: AnswerInfo.Attributes, activity: AIScoringDetailActivity, view: View)
//   private fun showRecommendedLessons()
class AIScoringDetailActivity : BaseFragmentActivity(), AnswerDetailView,
    AnswerInfoView {

    private lateinit var binding: AiScoringDetailActivityBinding
    private var active = false
    private var answerId: Long = 0
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var isCancelled = false
    private var audioUrl: String? = null
    private var questionType: String? = null
    private var isHomeworkAdded = false
    private var isGuest = false
    private var isHomeworkRequired = false
    private var homeworkExist: HomeworkExist? = null
    private var answerPresenter: PracticeWordPresenter? = null
    private var courseworkBundle: HomeworkExist? = null
    private var sharePopup: ShareUIPupwindow? = null
    private var cachedIndex: Int? = null
    private var answerContent: String? = null
    private var answerScore: String? = null
    private var adviceText: String? = null
    private var isRecordingPermitted = false
    private var answerAudioPath: String? = null
    private var pendingText: String? = null
    private var extraText: String? = null
    private var isPlaying = false
    private var isLoaded = false
    private var currentPosition = 0
    private var selectedIndex = 0
    private var startTime: Long = 0


    @SuppressLint("SetTextI18n")
    private fun bindAttributes(attributes: AnswerInfo.Attributes) {
        val userInfo = userInfo
        // The two layouts show only when the signed-in user owns this answer and the model class
        // is not "wfds". A missing user or a null uuid hides them.
        if ("wfds" == attributes.model_class || userInfo == null || userInfo.uuid == null
            || userInfo.uuid != attributes.score_details.user_details.uuid
        ) {
            binding.linearLayout1.visibility = View.GONE
            binding.linearLayout2.visibility = View.GONE
        } else {
            binding.linearLayout1.visibility = View.VISIBLE
            binding.linearLayout2.visibility = View.VISIBLE
        }
        answerId = attributes.id
        audioUrl = attributes.audio_url
        questionType = attributes.model_class
        // Any exception from setupAudioPlayer is printed and binding continues. relativeLayout has
        // already been made visible by then.
        if (audioUrl != null) {
            try {
                binding.relativeLayout.visibility = View.VISIBLE
                setupAudioPlayer(audioUrl!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // answerContent is filled from the string template with the locale's site URL, the answer
        // id, the model class and the details version.
        answerContent = String.format(
            activityContext.getString(R.string.tv_audio_url_new),
            ApiEndpoints.getWwwUrl(isEnglishLocale), answerId.toString() + "", questionType,
            attributes.score_details?.details_version
        )
        // With a version tag, both titles carry the tag name and the three tag views open
        // different blog links. Without one, the titles fall back to the short topic title. The
        // tag views become INVISIBLE rather than GONE, so they keep their layout space.
        if (attributes.algo_version_tag != null) {
            binding.textItem15.text = String.format(
                getString(R.string.tv_ai_ra_score_title),
                attributes.algo_version_tag.tag_name
            )
            binding.textItem16.text = String.format(
                getString(R.string.tv_ai_ra_score_title),
                attributes.algo_version_tag.tag_name
            )
            adviceText = attributes.algo_version_tag.tag_name
            binding.textItem18.text = attributes.algo_version_tag.tag_name
            binding.textItem19.text = attributes.algo_version_tag.tag_name
            binding.textItem17.text = attributes.algo_version_tag.tag_name
            binding.textItem18.setOnClickListener { v -> openAlgoBlogLink(attributes, this, v) }
            binding.textItem19.setOnClickListener { v -> openBannerBlogLink(attributes, this, v) }
            binding.textItem17.setOnClickListener { v -> openTagBlogLink(attributes, this, v) }
        } else {
            binding.textItem15.text = TopicType.getShortTopicTitle(attributes.model_class)
            binding.textItem18.visibility = View.INVISIBLE
            binding.textItem17.visibility = View.INVISIBLE
            binding.textItem16.text = TopicType.getShortTopicTitle(attributes.model_class) + " " +
                    activityContext.getString(R.string.tv_answer_d_score)
            binding.textItem19.visibility = View.INVISIBLE
        }
        // textItem24 and textItem26 get identical text. Dark mode picks the "_black" template.
        // Speaking scores use pattern "#" (whole number); all other topics use "#.##" (up to two
        // decimals).
        binding.textItem24.text = Html.fromHtml(
            String.format(
                activityContext.getString(
                    if (isDarkMode()) R.string.tv_ai_ra_total_score_black
                    else R.string.tv_ai_ra_total_score
                ),
                NumberUtilsV2.formatDoubleVal(
                    if ("TOP_SPEAKING" == answerAudioPath) "#" else "#.##",
                    attributes.total_score
                ),
                NumberUtilsV2.formatDoubleVal("#", attributes.plain_max_score)
            )
        )
        binding.textItem26.text = Html.fromHtml(
            String.format(
                activityContext.getString(
                    if (isDarkMode()) R.string.tv_ai_ra_total_score_black
                    else R.string.tv_ai_ra_total_score
                ),
                NumberUtilsV2.formatDoubleVal(
                    if ("TOP_SPEAKING" == answerAudioPath) "#" else "#.##",
                    attributes.total_score
                ),
                NumberUtilsV2.formatDoubleVal("#", attributes.plain_max_score)
            )
        )
        // This line always uses "#" for both values, so it reads as a whole-number "total/max".
        binding.textItem25.text = String.format(
            activityContext.getString(R.string.tv_total_ra),
            NumberUtilsV2.formatDoubleVal("#", attributes.total_score) + "/" +
                    NumberUtilsV2.formatDoubleVal("#", attributes.plain_max_score)
        )
        // Stores the raw Double text, unformatted, e.g. "7.5".
        answerScore = attributes.total_score.toString()

        // toInt truncates, so a total of 7.9 fills the circle to 7 while the text above can show
        // 7.9.
        binding.progressCircle1.progress = attributes.total_score.toInt()
        binding.progressCircle1.maxProgress = attributes.plain_max_score.toInt()

        binding.progressCircle2.progress = attributes.total_score.toInt()
        binding.progressCircle2.maxProgress = attributes.plain_max_score.toInt()

        // Both lists get their own adapter over the same components list, with the same click
        // behaviour. Each is set up only when the list is non-empty.
        if (attributes.scores != null && attributes.scores.componentsList != null
            && attributes.scores.componentsList.isNotEmpty()
        ) {
            binding.recycleList3.layoutManager = LinearLayoutManager(activityContext)
            binding.recycleList3.adapter = ComponentAdapter(
                activityContext, attributes.scores.componentsList, object :
                    ComponentAdapter.OnComponentClickListener {
                    override fun show(components: Components) {
                        // With no blog_url, a new popup anchored at textItem11 replaces the stored
                        // one. Otherwise the URL opens as a web page under the "web_url" key.
                        if (TextUtils.isEmpty(components.blog_url)) {
                            answerDetailPopup = AnswerDetailPupWindow()
                            if (answerDetailPopup != null)
                                answerDetailPopup!!.showPupWindow(
                                    activityContext,
                                    binding.textItem11, components
                                )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("web_url", components.blog_url)
                            AppNavigator.openWebPage(activityContext, bundle)
                        }
                    }
                })
            binding.recycleList4.layoutManager = LinearLayoutManager(activityContext)
            binding.recycleList4.adapter = ComponentAdapter(
                activityContext, attributes.scores.componentsList, object :
                    ComponentAdapter.OnComponentClickListener {
                    override fun show(components: Components) {
                        if (TextUtils.isEmpty(components.blog_url)) {
                            answerDetailPopup = AnswerDetailPupWindow()
                            if (answerDetailPopup != null)
                                answerDetailPopup!!.showPupWindow(
                                    activityContext,
                                    binding.textItem11, components
                                )
                        } else {
                            val bundle = Bundle()
                            bundle.putString("web_url", components.blog_url)
                            AppNavigator.openWebPage(activityContext, bundle)
                        }
                    }
                })
        }
        // Only read_alouds answers with details version 2 use the tabbed pager layout. Every other
        // answer uses the scroll view.
        if ("read_alouds" == attributes.model_class && attributes.score_details.details_version == 2) {
            binding.coordinatorLayout.visibility = View.VISIBLE
            binding.scrollerView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            if (attributes.score_details != null && attributes.score_details.dimensions != null && attributes.score_details.dimensions.size > 0) {
                binding.recycleList2.layoutManager = LinearLayoutManager(activityContext)
                binding.recycleList2.adapter =
                    DimensionAdapter(activityContext, attributes.score_details.dimensions)
            }
            if (attributes.score_details != null && attributes.score_details.annotations != null && attributes.score_details.annotations.size > 0
            ) {
                val urls = ArrayList<String?>()
                attributes.score_details.annotations.forEach { annotation ->
                    if ("details" == annotation.key && annotation.details == null) {
                        annotation.details = attributes.score_details.details
                    }
                    // Annotations with neither details nor contents get no tab
                    if (annotation.details.isNullOrEmpty() && annotation.contents.isNullOrEmpty()) {
                        return@forEach
                    }
                    // Each kept annotation adds its label and its fragment in the same step, so
                    // tab titles and pages stay aligned by index.
                    urls.add(annotation.label)
                    getFragments().add(
                        AiScoreDetailFragment.create(
                            audioUrl!!, annotation,
                            attributes.score_details.colors,
                            attributes.score_details.word_version
                        )
                    )
                }
                // Copies the collected labels into the array form that setViewPager takes. Skipped
                // annotations leave no gaps.
                val mTitles = arrayOfNulls<String>(urls.size)
                var index = 0
                for (value in urls) {
                    mTitles[index] = value
                    index++
                }
                binding.slidingTabLayout.setViewPager(binding.viewPager, mTitles, this, getFragments())
            }
        } else {
            binding.coordinatorLayout.visibility = View.GONE
            binding.scrollerView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            // answerAudioPath selects the topic group. Speaking shows audio_text when present and
            // otherwise calls renderScoreDetails. Writing and WFDS hide the audio area and relabel
            // the content header.
            if ("TOP_SPEAKING" == answerAudioPath) {
                if (attributes.score_details == null || TextUtils.isEmpty(attributes.score_details.audio_text)) {
                    renderScoreDetails(attributes)
                } else {
                    binding.textItem14.text = attributes.score_details.audio_text
                }
            } else if ("TOP_WRITING" == answerAudioPath) {
                binding.relativeLayout.visibility = View.GONE
                binding.textItem20.text = activityContext.getString(R.string.tv_answer_content_t)
                showScoreDetails(AnserScoreInfo.answerToScore(attributes))
            } else if ("TOP_WFDS" == answerAudioPath) {
                binding.relativeLayout.visibility = View.GONE
                binding.textItem20.text = activityContext.getString(R.string.tv_answer_content_t)
                showRichTextAnswer(AnserScoreInfo.answerToScore(attributes))
            }
            showRecommendedLessons()
        }
        // The first branch covers a student bound to an institution who is viewing their own
        // answer. The score cards and textItem11 are hidden, and isHomeworkRequired becomes true.
        val sassInfo = ApeApplication.sassInfo
        if (sassInfo != null && sassInfo.identity_options != null
            && (sassInfo.identity_options.student != null && sassInfo.identity_options.student.has_binding == true)
            && userInfo.uuid == attributes.score_details.user_details.uuid
        ) {
            binding.cardView5.visibility = View.GONE
            binding.cardView6.visibility = View.GONE
            binding.textItem11.visibility = View.GONE
            // For WFDS this branch shows only the ask-teacher action and leaves isHomeworkRequired
            // unchanged.
            if ("TOP_WFDS" == answerAudioPath) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.textItem6.text = activityContext.getString(R.string.tv_ask_teacher)
            } else {
                if ("TOP_WRITING" == answerAudioPath) {
                    binding.linearLayout5.visibility = View.VISIBLE
                    binding.relativeLayout.visibility = View.GONE
                    binding.textItem12.visibility = View.GONE
                    binding.textItem5.visibility = View.GONE
                } else if ("TOP_SPEAKING" == answerAudioPath) {
                    binding.textItem12.visibility = View.VISIBLE
                    binding.textItem5.visibility = View.VISIBLE
                }
                // The labels read "add" until homeworkExist is set, then "view".
                if (homeworkExist == null) {
                    binding.textItem5.text = activityContext.getString(R.string.tv_home_work_add)
                    binding.textItem6.text = activityContext.getString(R.string.tv_home_work_add)
                } else {
                    binding.textItem5.text = getString(R.string.tv_home_work_view)
                    binding.textItem6.text = getString(R.string.tv_home_work_view)
                }
                isHomeworkRequired = true
            }
        } else if ("TOP_WFDS" != answerAudioPath &&
            isHomeworkAdded && !isEnglishLocale && userInfo != null && userInfo.student_profile != null
            && userInfo.isHomework_available && userInfo.uuid == attributes.score_details.user_details.uuid
        ) {
            if ("TOP_WRITING" == answerAudioPath) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.relativeLayout.visibility = View.GONE
                binding.textItem12.visibility = View.GONE
                binding.textItem5.visibility = View.GONE
            } else if ("TOP_SPEAKING" == answerAudioPath) {
                binding.textItem12.visibility = View.VISIBLE
                binding.textItem5.visibility = View.VISIBLE
            }
            if (courseworkBundle == null) {
                binding.textItem5.text = activityContext.getString(R.string.tv_home_work_add)
                binding.textItem6.text = activityContext.getString(R.string.tv_home_work_add)
            } else {
                binding.textItem5.text = getString(R.string.tv_home_work_view)
                binding.textItem6.text = getString(R.string.tv_home_work_view)
            }
            isHomeworkRequired = false
        } else {
            // Otherwise the homework controls are hidden, but WFDS still shows the ask-teacher
            // action in linearLayout5.
            binding.linearLayout5.visibility = View.GONE
            binding.textItem12.visibility = View.GONE
            binding.textItem5.visibility = View.GONE
            if ("TOP_WFDS" == answerAudioPath) {
                binding.linearLayout5.visibility = View.VISIBLE
                binding.textItem6.text = activityContext.getString(R.string.tv_ask_teacher)
            }
        }
        // textItem5 always gets the gradient. textItem6 gets a flat green for WFDS, where it
        // carries the ask-teacher text, and the gradient for every other topic.
        TextViewUtils.setTextColorGradient(binding.textItem5, R.color.color_E1A4, R.color.color_C67F)
        if ("TOP_WFDS" == answerAudioPath) {
            binding.textItem6.setTextColor(activityContext.getColor(R.color.color_green_nodark))
        } else {
            TextViewUtils.setTextColorGradient(
                binding.textItem6,
                R.color.color_E1A4, R.color.color_C67F
            )
        }
    }

}
