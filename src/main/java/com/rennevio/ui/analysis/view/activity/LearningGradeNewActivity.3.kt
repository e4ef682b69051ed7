package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import analysis.viewmodel.GradeViewModel

/**
 * Screen that shows eight grade scores as text fields and seek bars, in a mode chosen by pageType.
 */
class LearningGradeNewActivity : BaseActivity(),
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {

    companion object {
        const val TYPE_CREAT = "TYPE_CREAT"
        const val TYPE_DETAIL = "TYPE_DETAIL"
        const val TYPE_EDIT = "TYPE_EDIT"
    }

    private lateinit var dataBinding: LearnGradeActivityBinding
    /**
     * Holds one of the companion constants. It selects whether scores come from gradeParams or
     * grades.
     */
    private var pageType: String? = null
    private lateinit var viewModel: GradeViewModel
    /**
     * Score source for TYPE_EDIT and TYPE_CREAT. It is read only when non-null.
     */
    private var gradeParams: GradeParams? = null
    /**
     * Score source for TYPE_DETAIL. It is read only when non-null.
     */
    private var grades: GradeDetailEntity.Grades? = null

    // Fills the tip text, column visibility, score texts, progress bars and seek-bar thumbs
    // for the current page type; a score of 90 is shown as 100.
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateGradeViews(show: Boolean) {
        if (show) {
            dataBinding.textLabel30.text = context.getString(R.string.tv_grade_tip_present)
        } else {
            dataBinding.textLabel30.text = context.getString(R.string.tv_grade_tip)
        }
        // INVISIBLE keeps each label's space in the layout, so toggling show does not shift the
        // neighbouring views.
        dataBinding.textLabel16.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel19.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel22.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel18.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel17.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel21.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel20.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textLabel15.visibility = if (show) View.VISIBLE else View.INVISIBLE
        // A null or unrecognised pageType skips this block. Only the tip text and column
        // visibility above are updated.
        when (pageType) {
            TYPE_EDIT, TYPE_CREAT -> {
                dataBinding.textLabel9.text = context.getString(R.string.tv_grade_opsaw)
                dataBinding.textLabel24.text = context.getString(R.string.tv_grade_rsawl)
                dataBinding.textLabel29.text = context.getString(R.string.tv_grade_ew)
                dataBinding.textLabel11.text = context.getString(R.string.tv_grade_sw)
                dataBinding.textLabel10.text = context.getString(R.string.tv_grade_es)
                dataBinding.textLabel26.text = context.getString(R.string.tv_grade_ss)
                dataBinding.textLabel25.text = context.getString(R.string.tv_grade_msc)
                dataBinding.textLabel8.text = context.getString(R.string.tv_grade_ssc)
                // With no gradeParams, the column labels are still set above, but no score text,
                // progress or thumb is touched.
                gradeParams?.let {
                    if (show) {
                        // Scores under 10 leave the field blank, and 90 is rewritten to "100". For
                        // example 5 gives "", 65 gives "65" and 90 gives "100".
                        dataBinding.editParentName.text = if (it.open_response < 10) "" else if (it.open_response == 90) "100" else it.open_response.toString()
                        dataBinding.editAddress.text = if (it.reproducing < 10) "" else if (it.reproducing == 90) "100" else it.reproducing.toString()
                        dataBinding.editNote.text = if (it.extended_w < 10) "" else if (it.extended_w == 90) "100" else it.extended_w.toString()
                        dataBinding.editEmail.text = if (it.short_w < 10) "" else if (it.short_w == 90) "100" else it.short_w.toString()
                        dataBinding.editPhone.text = if (it.extended_s < 10) "" else if (it.extended_s == 90) "100" else it.extended_s.toString()
                        dataBinding.editTarget.text = if (it.short_s < 10) "" else if (it.short_s == 90) "100" else it.short_s.toString()
                        dataBinding.editRemark.text = if (it.multi_compre < 10) "" else if (it.multi_compre == 90) "100" else it.multi_compre.toString()
                        dataBinding.editStudentName.text = if (it.single_compre < 10) "" else if (it.single_compre == 90) "100" else it.single_compre.toString()

                        // Progress is mapped the same way whether or not show is set. 90 gives
                        // 100, 89 gives 89, and 0 gives 0.
                        dataBinding.seekBarTwo.progress = if (it.open_response == 90) 100 else it.open_response
                        dataBinding.seekBarFive.progress = if (it.reproducing == 90) 100 else it.reproducing
                        dataBinding.seekBarEight.progress = if (it.extended_w == 90) 100 else it.extended_w
                        dataBinding.seekBarFour.progress = if (it.short_w == 90) 100 else it.short_w
                        dataBinding.seekBarThree.progress = if (it.extended_s == 90) 100 else it.extended_s
                        dataBinding.seekBarSeven.progress = if (it.short_s == 90) 100 else it.short_s
                        dataBinding.seekBarSix.progress = if (it.multi_compre == 90) 100 else it.multi_compre
                        dataBinding.seekBarOne.progress = if (it.single_compre == 90) 100 else it.single_compre

                        // Only a score of exactly 0 gets the blue thumb. Any other score clears
                        // the thumb to null, so those bars show no handle.
                        dataBinding.seekBarTwo.thumb = if (it.open_response == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarFive.thumb = if (it.reproducing == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarEight.thumb = if (it.extended_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarFour.thumb = if (it.short_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarThree.thumb = if (it.extended_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarSeven.thumb = if (it.short_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarSix.thumb = if (it.multi_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarOne.thumb = if (it.single_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null

                    } else {
                        // Without show, 90 stays "90" in the text, but the bar below still maps 90
                        // to 100. A value of 90 therefore reads "90" over a full bar.
                        dataBinding.editParentName.text = if (it.open_response < 10) "" else it.open_response.toString()
                        dataBinding.editAddress.text = if (it.reproducing < 10) "" else it.reproducing.toString()
                        dataBinding.editNote.text = if (it.extended_w < 10) "" else it.extended_w.toString()
                        dataBinding.editEmail.text = if (it.short_w < 10) "" else it.short_w.toString()
                        dataBinding.editPhone.text = if (it.extended_s < 10) "" else it.extended_s.toString()
                        dataBinding.editTarget.text = if (it.short_s < 10) "" else it.short_s.toString()
                        dataBinding.editRemark.text = if (it.multi_compre < 10) "" else it.multi_compre.toString()
                        dataBinding.editStudentName.text = if (it.single_compre < 10) "" else it.single_compre.toString()

                        dataBinding.seekBarTwo.progress = if (it.open_response == 90) 100 else it.open_response
                        dataBinding.seekBarFive.progress = if (it.reproducing == 90) 100 else it.reproducing
                        dataBinding.seekBarEight.progress = if (it.extended_w == 90) 100 else it.extended_w
                        dataBinding.seekBarFour.progress = if (it.short_w == 90) 100 else it.short_w
                        dataBinding.seekBarThree.progress = if (it.extended_s == 90) 100 else it.extended_s
                        dataBinding.seekBarSeven.progress = if (it.short_s == 90) 100 else it.short_s
                        dataBinding.seekBarSix.progress = if (it.multi_compre == 90) 100 else it.multi_compre
                        dataBinding.seekBarOne.progress = if (it.single_compre == 90) 100 else it.single_compre

                        dataBinding.seekBarTwo.thumb = if (it.open_response == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarFive.thumb = if (it.reproducing == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarEight.thumb = if (it.extended_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarFour.thumb = if (it.short_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarThree.thumb = if (it.extended_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarSeven.thumb = if (it.short_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarSix.thumb = if (it.multi_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBarOne.thumb = if (it.single_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null
                    }

                    // Keep this after the thumb assignments. Setting a thumb on a SeekBar resets
                    // its offset to half the drawable's width, so an earlier zero would be
                    // overwritten.
                    dataBinding.seekBarTwo.thumbOffset = 0
                    dataBinding.seekBarFive.thumbOffset = 0
                    dataBinding.seekBarEight.thumbOffset = 0
                    dataBinding.seekBarFour.thumbOffset = 0
                    dataBinding.seekBarThree.thumbOffset = 0
                    dataBinding.seekBarSeven.thumbOffset = 0
                    dataBinding.seekBarSix.thumbOffset = 0
                    dataBinding.seekBarOne.thumbOffset = 0
                }
            }
            TYPE_DETAIL -> {
                dataBinding.textLabel9.text = context.getString(R.string.tv_grade_opsaw)
                dataBinding.textLabel24.text = context.getString(R.string.tv_grade_rsawl)
                dataBinding.textLabel29.text = context.getString(R.string.tv_grade_ew)
                dataBinding.textLabel11.text = context.getString(R.string.tv_grade_sw)
                dataBinding.textLabel10.text = context.getString(R.string.tv_grade_es)
                dataBinding.textLabel26.text = context.getString(R.string.tv_grade_ss)
                dataBinding.textLabel25.text = context.getString(R.string.tv_grade_msc)
                dataBinding.textLabel8.text = context.getString(R.string.tv_grade_ssc)

                // With no grades, only the column labels change. Score fields keep their previous
                // contents.
                grades?.let {
                    // This branch sets progress and text only. Thumbs and thumbOffset keep
                    // whatever an earlier call left on them.
                    dataBinding.seekBarTwo.progress = if (it.open_response == 90) 100 else it.open_response
                    dataBinding.seekBarFive.progress = if (it.reproducing == 90) 100 else it.reproducing
                    dataBinding.seekBarEight.progress = if (it.extended_w == 90) 100 else it.extended_w
                    dataBinding.seekBarFour.progress = if (it.short_w == 90) 100 else it.short_w
                    dataBinding.seekBarThree.progress = if (it.extended_s == 90) 100 else it.extended_s
                    dataBinding.seekBarSeven.progress = if (it.short_s == 90) 100 else it.short_s
                    dataBinding.seekBarSix.progress = if (it.multi_compre == 90) 100 else it.multi_compre
                    dataBinding.seekBarOne.progress = if (it.single_compre == 90) 100 else it.single_compre

                    if (show) {
                        dataBinding.editParentName.text = if (it.open_response < 10) "" else if (it.open_response == 90) "100" else it.open_response.toString()
                        dataBinding.editAddress.text = if (it.reproducing < 10) "" else if (it.reproducing == 90) "100" else it.reproducing.toString()
                        dataBinding.editNote.text = if (it.extended_w < 10) "" else if (it.extended_w == 90) "100" else it.extended_w.toString()
                        dataBinding.editEmail.text = if (it.short_w < 10) "" else if (it.short_w == 90) "100" else it.short_w.toString()
                        dataBinding.editPhone.text = if (it.extended_s < 10) "" else if (it.extended_s == 90) "100" else it.extended_s.toString()
                        dataBinding.editTarget.text = if (it.short_s < 10) "" else if (it.short_s == 90) "100" else it.short_s.toString()
                        dataBinding.editRemark.text = if (it.multi_compre < 10) "" else if (it.multi_compre == 90) "100" else it.multi_compre.toString()
                        dataBinding.editStudentName.text = if (it.single_compre < 10) "" else if (it.single_compre == 90) "100" else it.single_compre.toString()
                    } else {
                        // In detail mode without show, the raw score is always written, even below
                        // 10. For example 0 shows "0" and 90 shows "90", whereas the edit/create
                        // path would blank the 0.
                        dataBinding.editParentName.text = it.open_response.toString()
                        dataBinding.editAddress.text = it.reproducing.toString()
                        dataBinding.editNote.text = it.extended_w.toString()
                        dataBinding.editEmail.text = it.short_w.toString()
                        dataBinding.editPhone.text = it.extended_s.toString()
                        dataBinding.editTarget.text = it.short_s.toString()
                        dataBinding.editRemark.text = it.multi_compre.toString()
                        dataBinding.editStudentName.text = it.single_compre.toString()
                    }
                }
            }
        }
    }
}
