package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import analysis.viewmodel.GradeViewModel
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.branelix.api.rxjava.BaseSubscriber
import java.lang.ref.WeakReference

class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {

    companion object {
        private const val TYPE_CREAT = "TYPE_CREAT"
        private const val TYPE_EDIT = "TYPE_EDIT"
        private const val TYPE_DETAIL = "TYPE_DETAIL"

        private const val STEP_FIRST = "STEP_FIRST"
        private const val STEP_SECOND = "STEP_SECOND"
    }

    private var gradeParams: GradeParams? = null
    private var gradeId: Long? = null

    private var gradeId2: Long = 0
    private var sharePopup: GradeSharePopupWindow? = null

    private lateinit var dataBinding: LearnGradeActivityBinding
    private lateinit var viewModel: GradeViewModel
    private var pageType: String? = ""
    private var allowFullScore: Boolean = false
    private var step: String = ""
    private var canOpenAnalysis: Boolean = false

    /**
     * Back is handled here for every page type and super is not called for it. Edit and create
     * pages go from step two back to step one; edit step one goes to the detail page. Those paths
     * need gradeId to be set, or the !! throws.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (pageType) {
                TYPE_EDIT -> {
                    if (STEP_SECOND == step) {
                        step = STEP_FIRST
                        pageType = TYPE_EDIT
                        switchPage(TYPE_EDIT, gradeId!!)
                    } else {
                        pageType = TYPE_DETAIL
                        switchPage(TYPE_DETAIL, gradeId!!)
                    }
                }

                TYPE_CREAT -> {
                    if (STEP_SECOND == step) {
                        step = STEP_FIRST
                        pageType = TYPE_CREAT
                        switchPage(TYPE_CREAT, gradeId!!)
                    } else {
                        activityCloser.finishActivity(this)
                    }
                }

                else -> {
                    activityCloser.finishActivity(this)
                }
            }

            // Returns without calling super, so the default back handling does not run for this
            // key.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // At 0 the blue thumb is shown and the field is left empty; any positive value hides the
        // thumb.
        if (null != seekBar) {
            var tmpProgress = progress
            if (progress > 0) {
                seekBar.thumb = null
            } else {
                seekBar.thumb = resources.getDrawable(R.drawable.thum_blue)
            }
            // Snap the shown score: 1..10 -> 10, 90..99 -> 89, 100 -> 90 unless a full score is allowed
            if (!allowFullScore && tmpProgress == 100) {
                tmpProgress = 90
            } else if (1 <= tmpProgress && tmpProgress < 11) {
                tmpProgress = 10
            } else if (90 <= tmpProgress && tmpProgress < 100) {
                tmpProgress = 89
            }
            // Only the text fields change while dragging; gradeParams is written in
            // onStopTrackingTouch.
            when (seekBar.id) {
                R.id.sb_fir -> {
                    dataBinding.editParentName.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_sec -> {
                    dataBinding.editAddress.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_thr -> {
                    dataBinding.editNote.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_fou -> {
                    dataBinding.editEmail.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_fiv -> {
                    dataBinding.editPhone.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_six -> {
                    dataBinding.editTarget.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_sev -> {
                    dataBinding.editRemark.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_eig -> {
                    dataBinding.editStudentName.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * On release the bar is snapped: below 10 it is set to 10, and 90..99 is set to 89. For
     * example, releasing at 95 moves the bar to 89 and shows and stores 89.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (null != seekBar) {
            var progress = 10
            var progress2 = 10
            if (seekBar.progress < 10) {
                seekBar.progress = 10
                progress = 10
                progress2 = 10
            } else if (90 <= seekBar.progress && seekBar.progress < 100) {
                progress = 89
                progress2 = 89
                seekBar.progress = 89
            } else if (seekBar.progress >= 100) {
                progress = if (allowFullScore) seekBar.progress else 90
                progress2 = 90
            } else {
                progress = seekBar.progress
                progress2 = seekBar.progress
            }
            when (seekBar.id) {
                R.id.sb_fir -> {
                    dataBinding.editParentName.setText(progress.toString())
                    if (allowFullScore) gradeParams?.open_response =
                        progress2 else gradeParams?.open_response = progress2
                }

                R.id.sb_sec -> {
                    dataBinding.editAddress.setText(progress.toString())
                    if (allowFullScore) gradeParams?.reproducing =
                        progress2 else gradeParams?.reproducing = progress2
                }

                R.id.sb_thr -> {
                    dataBinding.editNote.setText(progress.toString())
                    if (allowFullScore) gradeParams?.extended_w =
                        progress2 else gradeParams?.extended_w = progress2
                }

                R.id.sb_fou -> {
                    dataBinding.editEmail.setText(progress.toString())
                    if (allowFullScore) gradeParams?.short_w =
                        progress2 else gradeParams?.short_w = progress2
                }

                // Written the same way whatever allowFullScore is.
                R.id.sb_fiv -> {
                    dataBinding.editPhone.setText(progress.toString())
                    gradeParams?.extended_s = progress2
                }

                R.id.sb_six -> {
                    dataBinding.editTarget.setText(progress.toString())
                    gradeParams?.short_s = progress2
                }

                R.id.sb_sev -> {
                    dataBinding.editRemark.setText(progress.toString())
                    if (allowFullScore) gradeParams?.multi_compre =
                        progress2 else gradeParams?.multi_compre = progress2
                }

                R.id.sb_eig -> {
                    dataBinding.editStudentName.setText(progress.toString())
                    if (allowFullScore) gradeParams?.single_compre =
                        progress2 else gradeParams?.single_compre = progress2
                }
            }
        }
    }

    /**
     * Holds the activity weakly so pending messages do not keep it alive. If it has been
     * collected, the message is dropped. The no-argument Handler binds to the looper of the thread
     * that creates it.
     */
    class GradeActivityHandler(mActivity: Context?) : Handler() {
        private val activityRef: WeakReference<Any?>

        init {
            activityRef = WeakReference(mActivity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Assumes the handler was created with a LearningGradeNewActivity (or null); any other
            // Context throws ClassCastException here.
            val activity = activityRef.get() as LearningGradeNewActivity?
            activity?.apply {
                when (msg.what) {
                    // 151: ready to submit the grade, 152: failure
                    151 -> {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        // Only create and edit pages submit; on any other page 151 just closes the
                        // loading dialog. gradeParams must be non-null at this point.
                        val isCreate = TYPE_CREAT == pageType
                        if (isCreate) {
                            viewModel.saveHistory(gradeParams!!)
                        } else {
                            if (TYPE_EDIT == pageType) {
                                viewModel.updateGrade(gradeParams!!)
                            }
                        }
                    }

                    152 -> {
                        circleSendPicPopup?.dismiss()
                        toastUtils.shortToast(activityContext.getString(R.string.tv_failed))
                    }
                }
            }
        }
    }
}
