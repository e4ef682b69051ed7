package com.rennevio.ui.analysis.view.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.branelix.util.ted.TedPermissionUtils

class LearningGradeNewActivity : BaseActivity(),
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {

    private var softKeyBoardListener: SoftKeyBoardListener? = null
    /**
     * Starts at the first step and moves to STEP_SECOND only when a formal exam is confirmed
     * without submitting.
     */
    private var step: String = "STEP_FIRST"
    private var pageType: String? = ""
    private lateinit var permissionDialog: ToastDialogV2
    private var gradeParams: GradeParams? = null
    private var gradeId: Long? = -1
    private var gradeId2: Long = 0L
    private var gradeDetail: GradeDetailEntity? = null
    private var grades: GradeDetailEntity.Grades? = null
    private var sharePopup: GradeSharePopupWindow? = null
    private val handler: GradeActivityHandler = GradeActivityHandler(this)
    private var sendPicPopup: CircleSendPicPopwindow? = null
    private var toastDialog: ToastDialogV3? = null

    // Focus tracking
    private var focusedViewId: Int = View.NO_ID

    private var isDataLoaded = false
    private var lastClickTime: Long = 0

    // Gives focus back to the edited field when the keyboard opens and clears it when the keyboard closes.
    private fun setupSoftKeyBoardListener() {
        softKeyBoardListener = SoftKeyBoardListener(this)
        softKeyBoardListener?.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // Focus goes back to the field last recorded in focusedViewId, with the caret at
                // the end of its text; an unmatched id does nothing.
                when (focusedViewId) {
                    R.id.et_fir -> {
                        dataBinding.editParentName.requestFocus()
                        dataBinding.editParentName.setSelection(dataBinding.editParentName.text.toString().length)
                    }

                    R.id.et_sec -> {
                        dataBinding.editAddress.requestFocus()
                        dataBinding.editAddress.setSelection(dataBinding.editAddress.text.toString().length)
                    }

                    R.id.et_thr -> {
                        dataBinding.editNote.requestFocus()
                        dataBinding.editNote.setSelection(dataBinding.editNote.text.toString().length)
                    }

                    R.id.et_fou -> {
                        dataBinding.editEmail.requestFocus()
                        dataBinding.editEmail.setSelection(dataBinding.editEmail.text.toString().length)
                    }

                    R.id.et_fiv -> {
                        dataBinding.editPhone.requestFocus()
                        dataBinding.editPhone.setSelection(dataBinding.editPhone.text.toString().length)
                    }

                    R.id.et_six -> {
                        dataBinding.editTarget.requestFocus()
                        dataBinding.editTarget.setSelection(dataBinding.editTarget.text.toString().length)
                    }

                    R.id.et_sev -> {
                        dataBinding.editRemark.requestFocus()
                        dataBinding.editRemark.setSelection(dataBinding.editRemark.text.toString().length)
                    }

                    R.id.et_eig -> {
                        dataBinding.editStudentName.requestFocus()
                        dataBinding.editStudentName.setSelection(dataBinding.editStudentName.text.toString().length)
                    }
                }
            }

            // Clears focus from the same field, so a closed keyboard leaves no field focused.
            override fun keyBoardHide(height: Int) {
                when (focusedViewId) {
                    R.id.et_fir -> dataBinding.editParentName.clearFocus()
                    R.id.et_sec -> dataBinding.editAddress.clearFocus()
                    R.id.et_thr -> dataBinding.editNote.clearFocus()
                    R.id.et_fou -> dataBinding.editEmail.clearFocus()
                    R.id.et_fiv -> dataBinding.editPhone.clearFocus()
                    R.id.et_six -> dataBinding.editTarget.clearFocus()
                    R.id.et_sev -> dataBinding.editRemark.clearFocus()
                    R.id.et_eig -> dataBinding.editStudentName.clearFocus()
                }
            }
        })
    }

    /**
     * The popup is built only on the first call, so later calls reuse it and ignore any new
     * shareUrl.
     */
    private fun showSharePopup(shareUrl: String) {
        if (sharePopup == null) {
            sharePopup =
                GradeSharePopupWindow(context, 1, shareUrl)
        }
        sharePopup?.showPopup(getRightText())
    }

    private fun checkCameraPermission() {
        // On Android 13 and later, READ_MEDIA_IMAGES takes the place of the external storage
        // permissions, so a different set is checked on each side of that level.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            !TedPermissionUtils.lacksPermissions(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            !TedPermissionUtils.lacksPermissions(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        // The picker opens only when every listed permission is granted; if any one is missing,
        // the dialog is shown instead.
        if (hasPermission) {
            openImagePicker()
            return
        }

        // A new dialog is built on each denied check, replacing the previous instance.
        permissionDialog = ToastDialogV2.Builder()
            .setContext(this@LearningGradeNewActivity)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_permission_of_camera_title))
            .setMessage(getString(R.string.tv_permission_of_camera_msg))
            .setMainBtnText(getString(R.string.tv_allow))
            .setSecondaryBtnText(getString(R.string.tv_deny))
            .setMainClickListener { onAlbumPermissionClick(this@LearningGradeNewActivity, it) }
            .setSecondaryClickListener { dismissPermissionDialog(this@LearningGradeNewActivity, it) }
            .create()

        // Showing a dialog on a finishing activity can throw a window token error, so it is
        // skipped then.
        if (!isFinishing && !permissionDialog.isShowing) {
            permissionDialog.show()
        }
    }

    companion object {
        private fun openGradeDetail(
            isSentSharePopup: Boolean, gradeDetail: GradeDetailEntity?,
            activity: LearningGradeNewActivity,
            it: View
        ) {
            // With the share popup sent, or with no score report, navigation is skipped, but the
            // dialog below is still dismissed.
            if (!isSentSharePopup && gradeDetail != null && gradeDetail.score_report != null) {
                // Version 2 reports open in their own report page
                if ("v2" == gradeDetail.score_report!!.report_version) {
                    // Both report pages take the same keys, with the report id passed as a Long.
                    val bundle = Bundle()
                    bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                    bundle.putSerializable(
                        "GRADE_ID",
                        gradeDetail.score_report!!.id.toLong()
                    )
                    AppNavigator.openScoreReportV2(activity.context, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                    bundle.putSerializable(
                        "GRADE_ID",
                        gradeDetail.score_report!!.id.toLong()
                    )
                    AppNavigator.openScoreReport(activity.context, bundle)
                }
            }
            // The reference is always cleared, so the next dialog is built fresh.
            if (activity.toastDialog != null) {
                activity.toastDialog!!.dismiss()
            }
            activity.toastDialog = null
        }

        private fun handleDialogConfirm(
            isSubmit: Boolean,
            activity: LearningGradeNewActivity,
            it: View
        ) {
            // isDataLoaded is set before submitGrade runs.
            if (isSubmit) {
                activity.isDataLoaded = true
                activity.submitGrade()
            } else {
                // Formal exams go on to the second step instead of submitting
                if (activity.gradeParams!!.exam_type == "formal") {
                    activity.step = "STEP_SECOND"
                    // gradeId starts at -1, so that value is passed if no id was set earlier.
                    activity.applyStateForType(activity.pageType!!, activity.gradeId!!)
                } else {
                    activity.submitGrade()
                }
            }
            if (activity.toastDialog != null) {
                activity.toastDialog!!.dismiss()
            }
            activity.toastDialog = null
        }
    }


}
