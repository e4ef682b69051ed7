package com.rennevio.ui.analysis.view.activity

import analytics.EventTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.analysis.entity.GradeDeleteEvent
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.branelix.api.ApiEndpoints
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.glide.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.yalantis.ucrop.UCrop
import rx.Subscription
import analysis.viewmodel.GradeViewModel

class LearningGradeNewActivity : BaseActivity(),
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {

    private var scoreSelectPopup: ScoreSelectPupWindow? = null
    private val lazyDelegate: Lazy<*>
    private var softKeyBoardListener: SoftKeyBoardListener? = null
    private var subscription3: Subscription? = null
    private lateinit var viewModel: GradeViewModel
    private var gradeId: Long? = null
    private var aliyuOssUtils: AliyuOssUtils? = null
    private var picUrl: String? = null
    private var gradeParams: GradeParams? = null
    private var sendPicPopup: CircleSendPicPopwindow? = null
    private var gradeDetail: GradeDetailEntity? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var toastDialog: ToastDialogV3? = null
    private var gradeSharePopup: GradeSharePopupWindow? = null
    /**
     * Guards sharing until the grade detail has been received.
     */
    private var dataLoaded = false
    private lateinit var dataBinding: LearnGradeActivityBinding
    /**
     * One of TYPE_DETAIL, TYPE_EDIT or TYPE_CREAT, and it decides what back and the footer do.
     */
    private var pageType: String? = null
    private var allowFullScore = false
    /**
     * STEP_FIRST or STEP_SECOND within the edit and create flows.
     */
    private var step: String
    /**
     * Gates opening the grade list from the grade area.
     */
    private var canOpenAnalysis = false

    private fun openImagePicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCropEngine { fragment, sourceUri, destinationUri, dataSource, requestCode ->
                startCrop(
                    fragment,
                    sourceUri,
                    destinationUri,
                    dataSource,
                    requestCode
                )
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {}
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // At most one image can be chosen, so only the first result is used. An empty
                    // list leaves the view unchanged.
                    if (result.size > 0) {
                        val media = result[0]
                        // The cropped file is preferred so the preview and report url use the
                        // cropped image.
                        shareUrl = if (media.isCut) media.cutPath else media.path
                        dataBinding.imageIcon.visibility = View.VISIBLE
                        dataBinding.cardSecond.visibility = View.GONE
                        // Without params only the preview changes and the picture is not recorded
                        // for submission.
                        if (gradeParams != null) {
                            gradeParams!!.setScore_report_url(shareUrl)
                        }
                        ImageManager.loadImageDetail(
                            context,
                            shareUrl,
                            dataBinding.imageIcon,
                            R.mipmap.user_default
                        )
                    }
                }
            })
    }

    private fun startCrop(
        fragment: Fragment?,
        sourceUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val uCrop =
            UCrop.of(sourceUri, destinationUri, dataSource)
        uCrop.setImageEngine(CropImageEngine())
        uCrop.withOptions(UCrop.Options())
        // The crop result goes back to the selector's fragment under its own request code, so the
        // selector can collect the cropped file.
        uCrop.start(context, fragment, requestCode)
    }

    /**
     * The handles are kept so both bus subscriptions can be released with the activity.
     */
    private fun subscribeEvents() {
        subscription = RxBus.getDefault().toObservable(AccEvent::class.java)
            .subscribe { event -> this@LearningGradeNewActivity.onAccEvent(event) }
        subscription3 = RxBus.getDefault().toObservable(GradeDeleteEvent::class.java)
            .subscribe { event -> this@LearningGradeNewActivity.onGradeDeleted(event) }
    }

    private fun onAccEvent(report: AccEvent?) {
        // The detail reloads only on the detail page with a known id, so edit and create screens
        // keep their unsaved input.
        if (report != null && gradeId != null && "TYPE_DETAIL" == pageType) {
            viewModel.loadGradeDetail(gradeId!!)
        }
    }

    private fun onGradeDeleted(report: GradeDeleteEvent?) {
        if (report != null) {
            val deletedId = report.gradeId
            // Only the screen showing the deleted grade closes; with no id it never closes.
            if (gradeId != null && deletedId == gradeId) {
                appManager?.finishActivity(this)
            }
        }
    }

    private fun bindClickListeners() {
        applyTopInsetListener(getRootView(), true)
        applyBottomInset(dataBinding.layoutFooter)
        headerLayout.setOnClickListener { v: View -> this@LearningGradeNewActivity.onBackClicked(v) }
        footerLayout.setOnClickListener { v: View -> this@LearningGradeNewActivity.onShareClicked(v) }
        dataBinding.textLabel7.setOnClickListener { v: View -> this@LearningGradeNewActivity.onEditClicked(v) }
        dataBinding.textLabel28.setOnClickListener { v: View -> this@LearningGradeNewActivity.onAnalysisClicked(v) }
        dataBinding.rootLayout.setOnClickListener { v: View -> this@LearningGradeNewActivity.onGradeClicked(v) }
        dataBinding.cardSecond.setOnClickListener { v: View -> this@LearningGradeNewActivity.onScoreSelectClicked(v) }
        dataBinding.textLabel30.setOnClickListener { v: View -> this@LearningGradeNewActivity.onSkillProfileClicked(v) }
        dataBinding.imageIcon.setOnClickListener { v: View -> this@LearningGradeNewActivity.onPicClicked(v) }
        dataBinding.cardThird.setOnClickListener { v: View -> this@LearningGradeNewActivity.onPicEditClicked(v) }
        dataBinding.textLabel4.setOnClickListener { v: View -> this@LearningGradeNewActivity.onExamDateClick(v) }
        dataBinding.layoutRow7.setOnClickListener { v: View -> this@LearningGradeNewActivity.onClickLeft(v) }
        dataBinding.layoutRow4.setOnClickListener { v: View -> this@LearningGradeNewActivity.onClickRight(v) }
        dataBinding.layoutRow5.setOnClickListener { v: View -> this@LearningGradeNewActivity.onClickTitle(v) }
        dataBinding.layoutRow6.setOnClickListener { v: View -> this@LearningGradeNewActivity.onClickTip(v) }
        dataBinding.layoutRow8.setOnClickListener { v: View -> this@LearningGradeNewActivity.onClickHelp(v) }
        dataBinding.submitButton.setOnClickListener { v: View -> this@LearningGradeNewActivity.onSubmitClick(v) }
        dataBinding.cardFirst.setOnClickListener { v: View -> this@LearningGradeNewActivity.onScoreLinkClick(v) }
    }

    private fun onBackClicked(view: View) {
        // Back walks the two-step flow. The second step returns to the first, editing on the first
        // step returns to the detail view, and creating on the first step closes the screen.
        if ("TYPE_EDIT" == pageType) {
            if ("STEP_SECOND" == step) {
                step = "STEP_FIRST"
                pageType = "TYPE_EDIT"
                applyStateForType("TYPE_EDIT", gradeId!!)
            } else {
                pageType = "TYPE_DETAIL"
                applyStateForType("TYPE_DETAIL", gradeId!!)
            }
        } else if ("TYPE_CREAT" == pageType) {
            if ("STEP_SECOND" == step) {
                step = "STEP_FIRST"
                pageType = "TYPE_CREAT"
                applyStateForType("TYPE_CREAT", gradeId!!)
            } else {
                // Leaving the create flow from its first step discards the entry instead of
                // showing a detail view.
                appManager.finishActivity(this)
            }
        } else {
            appManager.finishActivity(this)
        }
    }

    private fun onShareClicked(view: View) {
        if ("TYPE_DETAIL" == pageType) {
            // Taps before the detail has loaded do nothing, so no event is tracked and no check
            // runs against a missing grade.
            if (dataLoaded) {
                // Separate tracking events are sent for English and other languages.
                if (isEnglish) {
                    EventTracker.trackEvent(
                        context,
                        "1002250"
                    )
                } else {
                    EventTracker.trackEvent(
                        context,
                        "1002249"
                    )
                }
                if (gradeDetail != null) {
                    // Only a completed grade with a score report picture can be shared
                    if (!gradeDetail!!.getScore_report()
                            .isNeed_complete && !TextUtils.isEmpty(
                            gradeDetail!!.getScore_report().getScore_report_url()
                        )
                    ) {
                        // A null user falls into this branch but then neither shares nor sees the
                        // VIP prompt; only a non-null VIP user reaches the share popup.
                        if (userInfo == null || userInfo.vip_info != null && userInfo.vip_info.isIs_vip) {
                            if (userInfo != null) {
                                // The language code is appended directly to the base address, so
                                // any separator must already end the base. With uuid "u1", id 42
                                // and English, the tail reads
                                // "en/practice/transcript_share?uuid=u1&id=42".
                                val shareUrl = String.format(
                                    "%1\$s%2\$s/practice/transcript_share?uuid=%3\$s&id=%4\$s",
                                    ApiEndpoints.getWwwUrl(isEnglish),
                                    if (isEnglish) "en" else "zh-CN",
                                    userInfo.uuid,
                                    gradeId
                                )
                                showSharePopup(shareUrl)
                            }
                        } else {
                            showVipPopup()
                        }
                        // Returning here keeps the "finish the grade" toast for reports that are
                        // incomplete or have no picture.
                        return
                    }
                    toastUtils.shortToast(
                        context.getString(R.string.tv_plz_finish_grade_to_share)
                    )
                }
            }
        } else if ("TYPE_EDIT" == pageType) {
            // In edit mode the footer acts as delete instead of share.
            showDeleteDialog(gradeId!!)
        }
    }

    private fun onEditClicked(view: View) {
        if ("TYPE_DETAIL" == pageType) {
            // savedBundle is a shared field replaced on each navigation, so earlier extras never
            // leak into the next screen.
            savedBundle = Bundle()
            savedBundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
            savedBundle.putSerializable("GRADE_ID", gradeId)
            AppNavigator.openGradeEdit(context, savedBundle)
        }
    }

    private fun onAnalysisClicked(view: View) {
        EventTracker.trackEvent(
            context,
            "1002373"
        )
        savedBundle = Bundle()
        savedBundle.putSerializable(
            "WEB_INFO", LearnItem(
                "https://www.exam-guide.example/blog/mobile/score_analysis_service_app",
                "blog", -1
            )
        )
        AppNavigator.openWebInfo(context, savedBundle)
    }

    private fun onGradeClicked(view: View) {
        // The grade list opens only after this flag is set.
        if (!canOpenAnalysis) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("PAGE_TYPE", "TYPE_GRADE")
        bundle.putSerializable("GRADE_ID", gradeId)
        AppNavigator.openGradeList(context, bundle)
    }

    private fun onScoreSelectClicked(view: View) {
        checkCameraPermission()
    }

    private fun onSkillProfileClicked(view: View) {
        // Any locale other than English gets the Chinese page
        val isChinese =
            TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) || AppLanguageUtils
                .getLocale(Utils.context) != "en"
        savedBundle = Bundle()
        // allowFullScore selects the percentage pages, otherwise the score pages, each in the
        // language picked above.
        savedBundle.putString(
            "web_url",
            if (allowFullScore) if (isChinese) "https://www.study-hub.example/blog/mobile/skill_profile_percent_cn" else "https://www.study-hub.example/blog/mobile/skill_profile_percent_en" else if (isChinese) "https://www.study-hub.example/blog/mobile/skill_profile_score_cn" else "https://www.study-hub.example/blog/mobile/skill_profile_score_en"
        )
        AppNavigator.openWebUrl(context, savedBundle)
    }

    /**
     * The picture preview and its edit card both open the editor jumping straight to the picture
     * with the current url.
     */
    private fun onPicClicked(view: View) {
        savedBundle = Bundle()
        savedBundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        savedBundle.putSerializable("GRADE_ID", gradeId)
        savedBundle.putSerializable("NEED_TO_PIC", true)
        savedBundle.putSerializable("PIC_URL", picUrl)
        AppNavigator.openGradeEdit(context, savedBundle)
    }

    private fun onPicEditClicked(view: View) {
        savedBundle = Bundle()
        savedBundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        savedBundle.putSerializable("GRADE_ID", gradeId)
        savedBundle.putSerializable("NEED_TO_PIC", true)
        savedBundle.putSerializable("PIC_URL", picUrl)
        AppNavigator.openGradeEdit(context, savedBundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 102 returns the edited picture. It replaces picUrl, updates the report params
        // when present, and swaps the upload card for the preview.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102 && data != null) {
                picUrl = data.getStringExtra("PIC_URL")
                if (gradeParams != null) {
                    gradeParams!!.setScore_report_url(picUrl)
                }
                ImageManager.loadImageDetail(
                    context, picUrl,
                    dataBinding.imageIcon, R.mipmap.user_default
                )
                dataBinding.imageIcon.visibility = View.VISIBLE
                dataBinding.cardThird.visibility = View.GONE
            }
        }
    }
}
