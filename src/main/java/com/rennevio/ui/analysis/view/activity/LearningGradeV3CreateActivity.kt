package com.rennevio.ui.analysis.view.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import analysis.viewmodel.GradeViewModel
import app.view.RefreshView
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.date.DateUtils
import com.branelix.util.ted.TedPermissionUtils

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {
    private var pageType: String = "TYPE_CREAT"

    private var formalExamType: String? = null

    private var gradeId: Long? = null

    private var examType: String? = null

    /**
     * Starts at STEP_FIRST. The result dialog moves it to STEP_SECOND only for formal exams.
     */
    private var step = "STEP_FIRST"
    private var binding: LearningGradeV3CreateAcBinding? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var aliyunOssUtils: AliyuOssUtils? = null
    private var choiceTestTypeWindow: ChoiceTestTypePopupWindow? = null
    private var sendPicPopwindow: CircleSendPicPopwindow? = null
    private var scoreSelectWindow: ScoreSelectPupWindow? = null
    private var presenter2: GradeViewModel? = null
    private var picUrl: String? = null
    private var grades: GradeDetailEntity.Grades? = null
    private val handler = WeakActivityHandler(this)
    private lateinit var dialogV2: ToastDialogV2
    private lateinit var permissionDialog: ToastDialogV2
    private var gradeParams: GradeParams? = null

    private var allowFullScore = true
    private var toastDialog: ToastDialogV3? = null
    private var presenter: ProfileUpdatePresenter? = null
    private var examDate: String? = null
    private var gradeDetail: GradeDetailEntity? = null
    private var hasSubmitted = false
    private var isSaving = false
    private var keyBoardListener: SoftKeyBoardListener? = null
    private var focusedEditId: Int = 0

    private var lastEditTime: Long = 0
    private var lastClickTime: Long = 0

    /**
     * Builds the result dialog in one of three modes. isLater asks whether to keep entering
     * scores. A report in data compares the new grade with a matching past one. Anything else
     * gives a dialog with a notice only.
     */
    private fun showGradeResultDialog(isLater: Boolean, data: GradeDetailEntity?) {
        var isInputBtn = true
        var notice: String? = null
        val checkBtn: String?
        val cancelBtn: String?
        val exam_type: String?
        val bMessage: String?
        if (isLater) {
            checkBtn = context.getString(R.string.tv_continue_input)
            cancelBtn = context.getString(R.string.tv_input_late)
            notice = context.getString(R.string.tv_grade_input_notice)
            isInputBtn = true
            // The continue-later mode has no history comparison, so no type label or second
            // message is shown.
            exam_type = null
            bMessage = null
        } else if (data != null && data.score_report != null) {
            // Unknown exam type codes give a null label, and that null is what the history message
            // receives.
            exam_type = when (data.score_report.exam_type) {
                "version_1" -> context.getString(R.string.tv_mock_version_1)
                "version_2" -> context.getString(R.string.tv_mock_version_2)
                "version_3" -> context.getString(R.string.tv_mock_version_3)
                "mock_a" -> context.getString(R.string.tv_mock_a)
                "mock_b" -> context.getString(R.string.tv_mock_b)
                "mock_c" -> context.getString(R.string.tv_mock_c)
                "mock_d" -> context.getString(R.string.tv_mock_d)
                "mock_e" -> context.getString(R.string.tv_mock_e)
                "formal" -> context.getString(R.string.tv_format_test)
                else -> null
            }
            // has_similar offers both viewing the match and continuing. has_identical offers only
            // viewing, so there is no secondary button and the single-button status is used.
            if ("has_similar" == data.result) {
                checkBtn = context.getString(R.string.tv_show_samilar_grade)
                cancelBtn = context.getString(R.string.tv_next_step)
                notice = context.getString(R.string.tv_similar_grade)
            } else if ("has_identical" == data.result) {
                checkBtn = context.getString(R.string.tv_show_indentcal_grade)
                notice = context.getString(R.string.tv_identical_grade)
                isInputBtn = false
                cancelBtn = null
            } else {
                cancelBtn = null
                isInputBtn = true
                checkBtn = null
            }
            // The arguments are positional and must stay in the order the tv_grade_same_history
            // placeholders expect: exam date, exam type label, total, listening, reading,
            // speaking, writing, then creation date.
            bMessage = String.format(
                context.getString(R.string.tv_grade_same_history),
                *arrayOf<Any?>(
                    data.score_report.exam_date,
                    exam_type,
                    data.score_report.total_score,
                    data.score_report.listening_score,
                    data.score_report.reading_score,
                    data.score_report.speaking_score,
                    data.score_report.writing_score,
                    data.score_report.create_date
                )
            )
        } else {
            cancelBtn = null
            exam_type = null
            bMessage = null
            isInputBtn = true
            checkBtn = null
        }
        val activity = this
        toastDialog = ToastDialogV3.Builder().setContext(this)
            .setBtnStatus(if (isInputBtn) 274 else 273)
            .setContainsTitle(
                275
            )
            .setTitle(context.getString(R.string.tv_alert)).setMessage(notice)
            .setBMessage(bMessage)
            .setMainBtnText(checkBtn)
            .setSecondaryBtnText(cancelBtn)
            .setMainClickListener { view: View? -> // xem bài thi giong'
                if (!isLater && data != null && data.score_report != null) {
                    if ("v2" == data.score_report.report_version) {
                        // exam_date carries only a day, so midnight is appended to make it
                        // parseable and to compare it against the cutoff at day granularity.
                        val date =
                            DateUtils.dateStrToTimestamp(data.score_report.exam_date + " 00:00:00")
                        val applyDate = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "GRADE_ID",
                            data.score_report.id.toLong()
                        )
                        bundle.putSerializable(
                            "PAGE_TYPE",
                            "TYPE_DETAIL"
                        )
                        if ("formal" == data.score_report.exam_type) {
                            // Formal reports that are not pte_core and are dated before the fixed
                            // cutoff open the older detail screen. pte_core reports and later
                            // dates open the latest detail screen instead.
                            if ("pte_core" != data.score_report.formal_exam_type && (date < applyDate)) {
                                AppNavigator.openGradeDetailV2(
                                    activity.context,
                                    bundle
                                )
                            } else {
                                // AUTO_NAME is set only on the route to the latest detail screen.
                                bundle.putSerializable("AUTO_NAME", 1)
                                AppNavigator.openLatestGradeDetailV2(activity.context, bundle)
                            }
                        } else {
                            AppNavigator.openGradeDetailV2(activity.context, bundle)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "PAGE_TYPE",
                            "TYPE_DETAIL"
                        )
                        bundle.putSerializable("GRADE_ID", data.score_report.id.toLong())
                        AppNavigator.openGradeDetail(
                            activity.context,
                            bundle
                        )
                    }
                }
                // Both buttons dismiss the dialog and drop the reference, so a later call builds a
                // fresh one.
                if (toastDialog != null) toastDialog!!.dismiss()
                toastDialog = null
            }
            .setSecondaryClickListener { view: View? ->
                if (isLater) {
                    // isSaving is raised only on the isLater path, and before submitReport runs.
                    isSaving = true
                    this@LearningGradeV3CreateActivity.submitReport()
                } else {
                    // Formal exams move to the second step instead of submitting. Every other exam
                    // type submits straight away.
                    if ("formal" == gradeParams?.exam_type) {
                        step = "STEP_SECOND"
                        setUiForType(pageType)
                    } else {
                        this@LearningGradeV3CreateActivity.submitReport()
                    }
                }
                if (toastDialog != null) toastDialog!!.dismiss()
                toastDialog = null
            }
            .create()

        // Showing a dialog from a finishing activity fails on Android, so the dialog is only shown
        // while the activity is still alive.
        if (!isFinishing) {
            if ((toastDialog != null) && !toastDialog!!.isShowing) {
                toastDialog!!.show()
            }
        }
    }

    private fun requestCameraPermission() {
        // From Android 13, image access is granted through READ_MEDIA_IMAGES rather than the
        // external storage permissions, so each branch checks a different set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (TedPermissionUtils.lacksPermissions(
                    context, *arrayOf<String>(
                        CAMERA,
                        READ_MEDIA_IMAGES
                    )
                )
            ) {
                val activity = this
                // The listeners read the permissionDialog field, so it has to be assigned before
                // either button can be pressed. Each request replaces the previous dialog.
                permissionDialog = ToastDialogV2.Builder().setContext(this)
                    .setBtnStatus(274)
                    .setContainsTitle(
                        275
                    )
                    .setTitle(getString(R.string.tv_permission_of_camera_title))
                    .setMessage(getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener { view: View ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                        // Once permission is granted through the dialog, this opens the choice
                        // popup. When permissions are already held, the picker opens directly
                        // instead.
                        TedPermissionUtils.checkAlbums(activity.context)
                        { this@LearningGradeV3CreateActivity.showChoiceTypePopup() }
                    }
                    .setSecondaryClickListener { view: View ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                    }.create()

                if (!isFinishing) {
                    if (!permissionDialog.isShowing) {
                        permissionDialog.show()
                    }
                }
            } else {
                openImagePicker()
            }
        } else {
            if (TedPermissionUtils.lacksPermissions(
                    context, *arrayOf<String>(
                        CAMERA,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    )
                )
            ) {
                val activity = this
                permissionDialog = ToastDialogV2.Builder().setContext(this)
                    .setBtnStatus(274)
                    .setContainsTitle(
                        275
                    )
                    .setTitle(getString(R.string.tv_permission_of_camera_title))
                    .setMessage(getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener { view: View? ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                        TedPermissionUtils.checkAlbums(activity.context)
                        { this@LearningGradeV3CreateActivity.showChoiceTypePopup() }
                    }
                    .setSecondaryClickListener { view: View? ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                    }.create()

                if (!isFinishing) {
                    if (!permissionDialog.isShowing) {
                        permissionDialog.show()
                    }
                }
            } else {
                openImagePicker()
            }
        }
    }

    private fun showDeleteConfirmDialog(gradeId: Long) {
        val activity = this
        // Cancel sits on the main button and only dismisses. Deletion runs only from the secondary
        // confirm button.
        dialogV2 = ToastDialogV2.Builder().setContext(context)
            .setBtnStatus(274).setContainsTitle(
                275
            ).setTitle(context.getString(R.string.tv_inform))
            .setMessage(context.getString(R.string.tv_delete_grade))
            .setMainBtnText(context.getString(R.string.tv_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure))
            .setMainClickListener { view: View ->
                if (dialogV2.isShowing) dialogV2.dismiss()
            }
            .setSecondaryClickListener { view: View ->
                if (dialogV2.isShowing) dialogV2.dismiss()
                // When presenter2 is null, confirming dismisses the dialog without deleting
                // anything.
                presenter2?.deleteGrade(gradeId)
            }.create()
        dialogV2.show()
    }

}
