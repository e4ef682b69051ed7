package com.rennevio.ui.analysis.view.activity

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import analysis.viewmodel.GradeViewModel
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.weight.MySeekBar
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.rennevio.weight.pupwindow.OneLinePopupWindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.branelix.util.ted.TedPermissionUtils
import com.gun0912.tedpermission.PermissionListener

class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {
  private var gradeParams: GradeParams? = null

  private var gradeId: Long = 0

  private var pageType: String? = null
  private var canOpenAnalysis = false
  private var scoreSelectPopup: ScoreSelectPupWindow? = null
  private var sharePopup: GradeSharePopupWindow? = null
  private lateinit var dialogV2: ToastDialogV2
  private var oneLinePopup: OneLinePopupWindow? = null

  private lateinit var dataBinding: LearnGradeActivityBinding
  private lateinit var viewModel: GradeViewModel
  private var sendPicPopup: CircleSendPicPopwindow? = null

  private val rightText by lazy { findViewById<TextView>(R.id.tv_right) }
  private val rootView by lazy { findViewById<View>(R.id.rl_container) }
  private val headerLayout by lazy { findViewById<RelativeLayout>(R.id.lay_header) }
  private val footerLayout by lazy { findViewById<RelativeLayout>(R.id.lay_footer) }

  /** 提交*/
  private fun submitGrade() {
    try {
      // Only TYPE_CREAT and TYPE_EDIT submit. Any other page type does nothing here.
      if ("TYPE_CREAT" == pageType) {
        // A URL starting with "https" counts as already uploaded, so the record is saved directly.
        // Any other value goes through onPickerResult first.
        if (gradeParams!!.score_report_url.startsWith("https")) {
          //不用上传
          viewModel.saveHistory(gradeParams!!)
        } else {
          sendPicPopup!!.showPupWindow(rightText)
          object : Thread() {
            override fun run() {
              super.run()
              // onPickerResult runs on a new thread, not the main thread. The send popup is shown
              // on the main thread before that thread starts.
              onPickerResult(gradeParams!!.score_report_url)
            }
          }.start()
        }
      } else if ("TYPE_EDIT" == pageType) {
        if (gradeParams!!.score_report_url.startsWith("https")) {
          //不用上传
          viewModel.updateGrade(gradeParams!!)
        } else {
          sendPicPopup!!.showPupWindow(rightText)
          object : Thread() {
            override fun run() {
              super.run()
              onPickerResult(gradeParams!!.score_report_url)
            }
          }.start()
        }
      }
    } catch (e: Exception) {
      // Exceptions raised here, including a null gradeParams or sendPicPopup, are printed and go
      // no further.
      e.printStackTrace()
    }
  }

  /** 显示VIP */
  private fun showVipPopup() {
    // The popup is created on first use and reused after that.
    if (oneLinePopup == null) {
      oneLinePopup = OneLinePopupWindow(context,
        context.getString(R.string.tv_inform_null),
        context.getString(R.string.tv_grade_share_vip_msg),
        context.getString(R.string.tv_open_vip_follow),
        object : OneLinePopupWindow.OnButtonClickListener {
          override fun mainBtnClick() {
            EventTracker.click(context, "vip.enter", "not_vip", "ai_score_report_analysis")
            AppNavigator.openVip(context)
          }
        })
    }
    oneLinePopup?.showPopup(rightText)
  }

  /** 显示打分 */
  private fun showScorePopup() {
    // In TYPE_DETAIL mode the score popup never opens.
    if ("TYPE_DETAIL" != pageType) {
      if (scoreSelectPopup == null) {
        // A shown score below 10 starts the picker at 50. For example, "0" opens at 50 and "65"
        // opens at 65.
        val total = if (dataBinding.textLabel31.text.toString().toInt() < 10) 50 else dataBinding.textLabel31.text.toString().toInt()
        val listening = if (dataBinding.textLabel13.text.toString().toInt() < 10) 50 else dataBinding.textLabel13.text.toString().toInt()
        val reading = if (dataBinding.textLabel23.text.toString().toInt() < 10) 50 else dataBinding.textLabel23.text.toString().toInt()
        val oral = if (dataBinding.textLabel27.text.toString().toInt() < 10) 50 else dataBinding.textLabel27.text.toString().toInt()
        val writing = if (dataBinding.textLabel32.text.toString().toInt() < 10) 50 else dataBinding.textLabel32.text.toString().toInt()
        // The popup is built only once, so these starting values come from the labels at the first
        // open. Later opens reuse it.
        scoreSelectPopup = ScoreSelectPupWindow(context, 88 + 48, SelectScore(total, listening, reading, oral, writing, 0)) { selectScore ->
          dataBinding.textLabel31.text = selectScore.firstScore.toString()
          dataBinding.textLabel27.text = selectScore.fourthScore.toString()
          dataBinding.textLabel32.text = selectScore.fifthScore.toString()
          dataBinding.textLabel23.text = selectScore.thirdScore.toString()
          dataBinding.textLabel13.text = selectScore.secondScore.toString()
          // gradeParams is updated null-safely, so the labels still change when it is null.
          gradeParams?.total_score = selectScore.firstScore
          gradeParams?.speaking_score = selectScore.fourthScore
          gradeParams?.writing_score = selectScore.fifthScore
          gradeParams?.reading_score = selectScore.thirdScore
          gradeParams?.listening_score = selectScore.secondScore
        }
      }
      scoreSelectPopup?.showPupWindow(rightText)
    }
  }

  /** 显示删除弹窗*/
  private fun showDeleteDialog(gradeIdx: Long) {
    // A new dialog is built on every call. The main button cancels and the secondary button
    // confirms.
    dialogV2 = ToastDialogV2.Builder()
      .setContext(context)
      .setBtnStatus(274)
      .setContainsTitle(275)
      .setTitle(context.getString(R.string.tv_inform))
      .setMessage(context.getString(R.string.tv_delete_grade))
      .setMainBtnText(context.getString(R.string.tv_cancel))
      .setSecondaryBtnText(context.getString(R.string.tv_sure))
      .setMainClickListener {
        // The isShowing check keeps dismiss from running on a dialog that is not shown.
        if (dialogV2.isShowing) {
          dialogV2.dismiss()
        }
      }
      .setSecondaryClickListener {
        if (dialogV2.isShowing) {
          dialogV2.dismiss()
        }
        // Deletion runs only from the confirm button, after the dialog is dismissed.
        viewModel.deleteGrade(gradeIdx)
      }.create()
    dialogV2.show()
  }

  private fun showRadioButton(radioButton: RadioButton) {
    radioButton.isClickable = true
    radioButton.visibility = View.VISIBLE
  }

  private fun hideRadioButton(radioButton: RadioButton) {
    // Hiding also turns off clicks, and GONE gives up the button's layout space.
    radioButton.isClickable = false
    radioButton.visibility = View.GONE
  }


  private fun enableSeekBarDrag(seekBar: MySeekBar) {
    seekBar.setCanDrag(true)
  }

  private fun disableSeekBarDrag(seekBar: MySeekBar) {
    seekBar.setCanDrag(false)
  }

  private fun enableEditText(editText: EditText) {
    // Both flags must be set for the field to take focus from touch as well as from other input.
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
  }

  private fun disableEditText(editText: EditText) {
    editText.isFocusable = false
    editText.isFocusableInTouchMode = false
  }

  private lateinit var permissionDialog: ToastDialogV2


  /** 显示权限弹窗 */
  private fun showPermissionDialog() {
    permissionDialog = ToastDialogV2.Builder()
      .setContext(context)
      .setBtnStatus(274)
      .setContainsTitle(275)
      .setTitle(context.getString(R.string.inform_null))
      .setMessage(context.getString(R.string.permission_album2_content))
      .setMainBtnText(context.getString(R.string.tv_cancel))
      .setSecondaryBtnText(context.getString(R.string.tv_sure))
      .setMainClickListener {
        if (permissionDialog.isShowing) {
          permissionDialog.dismiss()
        }
      }
      .setSecondaryClickListener {
        if (permissionDialog.isShowing) {
          permissionDialog.dismiss()
        }
        // Both permission callbacks are empty, so granting or denying triggers nothing more here.
        TedPermissionUtils.checkAlbums(context, object : PermissionListener {
          override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {}
          override fun onPermissionGranted() {}
        })
      }.create()

    permissionDialog.show()
  }
}
