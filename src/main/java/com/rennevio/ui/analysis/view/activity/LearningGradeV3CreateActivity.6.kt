package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import analysis.viewmodel.GradeViewModel
import app.view.RefreshView
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity

/**
 * Screen for creating, editing or presenting a learning grade. It listens to check boxes, seek
 * bars and focus changes. The eight grade values are shown as text fields paired with seek bars.
 */
class LearningGradeV3CreateActivity : BaseActivity(),
    RefreshView,
    CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {
    /**
     * When this is null, refreshGradeViews still sets the tip, the visibility and the labels, but
     * skips every value, progress, thumb and thumb offset.
     */
    private var gradeParams: GradeParams? = null

    /**
     * Every view update goes through a safe call, so while this is null all of them do nothing.
     */
    private var binding: LearningGradeV3CreateAcBinding? = null

    private var presenter2: GradeViewModel? = null

    /**
     * refreshGradeViews fills labels and values only for the exact strings "TYPE_CREAT" and
     * "TYPE_EDIT". Any other value changes only the tip text and the visibility.
     */
    private var pageType: String = "TYPE_CREAT"

    /**
     * Shows or hides the present state and, when creating or editing, fills each grade
     * text, progress bar and thumb from the grade parameters. A stored 90 is shown as 100.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun refreshGradeViews(isPresent: Boolean) {
        //是否是展示状态
        if (isPresent) {
            binding?.tipText?.setText(context.getString(R.string.tv_grade_tip_present))
        } else {
            binding?.tipText?.setText(context.getString(R.string.tv_grade_tip))
        }
        // INVISIBLE rather than GONE keeps the space of these rows, so the layout does not shift
        // when the present state is switched.
        binding?.inflate?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.inflate4?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.rowThree?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.inflate3?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.inflate2?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.rowFive?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.rowSix?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.bind2?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        // This `when` has no else branch, so an unmatched pageType leaves the labels and values
        // unchanged.
        when(pageType) {
            "TYPE_CREAT", "TYPE_EDIT" -> {
                binding?.labelFive?.text = context.getString(R.string.tv_grade_opsaw)
                binding?.labelTwo?.text = context.getString(R.string.tv_grade_rsawl)
                binding?.labelFour?.text = context.getString(R.string.tv_grade_ew)
                binding?.labelSeven?.text = context.getString(R.string.tv_grade_sw)
                binding?.labelSix?.text = context.getString(R.string.tv_grade_es)
                binding?.labelEight?.text = context.getString(R.string.tv_grade_ss)
                binding?.labelNine?.text = context.getString(R.string.tv_grade_msc)
                binding?.labelThree?.text = context.getString(R.string.tv_grade_ssc)
                // The labels above are set even when there are no grade parameters. Everything
                // inside this block needs them.
                gradeParams?.let { gradeParams ->
                    if (isPresent) {
                        // In the present state, a value under 10 shows as blank text and a stored
                        // 90 shows as "100". For example, 5 shows "", 90 shows "100" and 75 shows
                        // "75".
                        binding?.nameEdit?.text = if (gradeParams.getOpen_response() < 10) {
                            ""
                        } else if (gradeParams.getOpen_response() == 90) {
                            "100"
                        } else {
                            gradeParams.getOpen_response().toString()
                        }
                        binding?.remarkEdit?.text = if (gradeParams.getReproducing() < 10) {
                            ""
                        } else if (gradeParams.getReproducing() == 90) {
                            "100"
                        } else {
                            gradeParams.getReproducing().toString()
                        }
                        binding?.extraEdit?.text = if (gradeParams.getExtended_w() < 10) {
                            ""
                        } else if (gradeParams.getExtended_w() == 90) {
                            "100"
                        } else {
                            gradeParams.getExtended_w().toString()
                        }
                        binding?.scoreEdit?.text = if (gradeParams.getShort_w() < 10) {
                            ""
                        } else if (gradeParams.getShort_w() == 90) {
                            "100"
                        } else {
                            gradeParams.getShort_w().toString()
                        }
                        binding?.gradeEdit?.text = if (gradeParams.getExtended_s() < 10) {
                            ""
                        } else if (gradeParams.getExtended_s() == 90) {
                            "100"
                        } else {
                            gradeParams.getExtended_s().toString()
                        }
                        binding?.countEdit?.text = if (gradeParams.getShort_s() < 10) {
                            ""
                        } else if (gradeParams.getShort_s() == 90) {
                            "100"
                        } else {
                            gradeParams.getShort_s().toString()
                        }
                        binding?.timeEdit?.text = if (gradeParams.getMulti_compre() < 10) {
                            ""
                        } else if (gradeParams.getMulti_compre() == 90) {
                            "100"
                        } else {
                            gradeParams.getMulti_compre().toString()
                        }
                        binding?.titleEdit?.text = if (gradeParams.getSingle_compre() < 10) {
                            ""
                        } else if (gradeParams.getSingle_compre() == 90) {
                            "100"
                        } else {
                            gradeParams.getSingle_compre().toString()
                        }
                        // The bar maps 90 to 100 in both states, while values under 10 go on the
                        // bar unchanged. For example, 5 leaves a blank text field and sets the
                        // progress to 5. SeekBar clamps a value outside its range.
                        binding?.seekBarTwo?.progress = if (gradeParams.getOpen_response() == 90) 100 else gradeParams.getOpen_response()
                        binding?.seekBarFive?.progress = if (gradeParams.getReproducing() == 90) 100 else gradeParams.getReproducing()
                        binding?.seekBarEight?.progress = if (gradeParams.getExtended_w() == 90) 100 else gradeParams.getExtended_w()
                        binding?.seekBarFour?.progress = if (gradeParams.getShort_w() == 90) 100 else gradeParams.getShort_w()
                        binding?.seekBarThree?.progress = if (gradeParams.getExtended_s() == 90) 100 else gradeParams.getExtended_s()
                        binding?.seekBarSeven?.progress = if (gradeParams.getShort_s() == 90) 100 else gradeParams.getShort_s()
                        binding?.seekBarSix?.progress = if (gradeParams.getMulti_compre() == 90) 100 else gradeParams.getMulti_compre()
                        binding?.seekBarOne?.progress = if (gradeParams.getSingle_compre() == 90) 100 else gradeParams.getSingle_compre()

                        // The blue thumb appears only when the value is exactly 0. Any other value
                        // sets the thumb to null, so that bar has no thumb. A value from 1 to 9
                        // therefore shows a short bar with no text and no thumb.
                        binding?.seekBarTwo?.thumb = if (gradeParams.getOpen_response() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFive?.thumb = if (gradeParams.getReproducing() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarEight?.thumb = if (gradeParams.getExtended_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFour?.thumb = if (gradeParams.getShort_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarThree?.thumb = if (gradeParams.getExtended_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSeven?.thumb = if (gradeParams.getShort_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSix?.thumb = if (gradeParams.getMulti_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarOne?.thumb = if (gradeParams.getSingle_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                    } else {
                        // Outside the present state there is no 90 to 100 mapping for the text, so
                        // a stored 90 shows "90" while its bar below still shows 100. Values under
                        // 10 still show blank.
                        binding?.nameEdit?.text = if (gradeParams.getOpen_response() < 10) {
                            ""
                        } else {
                            gradeParams.getOpen_response().toString()
                        }
                        binding?.remarkEdit?.text = if (gradeParams.getReproducing() < 10) {
                            ""
                        } else {
                            gradeParams.getReproducing().toString()
                        }
                        binding?.extraEdit?.text = if (gradeParams.getExtended_w() < 10) {
                            ""
                        } else {
                            gradeParams.getExtended_w().toString()
                        }
                        binding?.scoreEdit?.text = if (gradeParams.getShort_w() < 10) {
                            ""
                        } else {
                            gradeParams.getShort_w().toString()
                        }
                        binding?.gradeEdit?.text = if (gradeParams.getExtended_s() < 10) {
                            ""
                        } else {
                            gradeParams.getExtended_s().toString()
                        }
                        binding?.countEdit?.text = if (gradeParams.getShort_s() < 10) {
                            ""
                        } else {
                            gradeParams.getShort_s().toString()
                        }
                        binding?.timeEdit?.text = if (gradeParams.getMulti_compre() < 10) {
                            ""
                        } else {
                            gradeParams.getMulti_compre().toString()
                        }
                        binding?.titleEdit?.text = if (gradeParams.getSingle_compre() < 10) {
                            ""
                        } else {
                            gradeParams.getSingle_compre().toString()
                        }
                        // These bar and thumb rules are the same as in the present state. Only the
                        // text rules differ between the two branches.
                        binding?.seekBarTwo?.progress = if (gradeParams.getOpen_response() == 90) 100 else gradeParams.getOpen_response()
                        binding?.seekBarFive?.progress = if (gradeParams.getReproducing() == 90) 100 else gradeParams.getReproducing()
                        binding?.seekBarEight?.progress = if (gradeParams.getExtended_w() == 90) 100 else gradeParams.getExtended_w()
                        binding?.seekBarFour?.progress = if (gradeParams.getShort_w() == 90) 100 else gradeParams.getShort_w()
                        binding?.seekBarThree?.progress = if (gradeParams.getExtended_s() == 90) 100 else gradeParams.getExtended_s()
                        binding?.seekBarSeven?.progress = if (gradeParams.getShort_s() == 90) 100 else gradeParams.getShort_s()
                        binding?.seekBarSix?.progress = if (gradeParams.getMulti_compre() == 90) 100 else gradeParams.getMulti_compre()
                        binding?.seekBarOne?.progress = if (gradeParams.getSingle_compre() == 90) 100 else gradeParams.getSingle_compre()

                        binding?.seekBarTwo?.thumb = if (gradeParams.getOpen_response() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFive?.thumb = if (gradeParams.getReproducing() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarEight?.thumb = if (gradeParams.getExtended_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFour?.thumb = if (gradeParams.getShort_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarThree?.thumb = if (gradeParams.getExtended_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSeven?.thumb = if (gradeParams.getShort_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSix?.thumb = if (gradeParams.getMulti_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarOne?.thumb = if (gradeParams.getSingle_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                    }
                    // Assigning a thumb resets the SeekBar thumb offset to half the thumb's width,
                    // so these calls must come after the thumb assignments. Moving them earlier
                    // would let the thumb assignments overwrite the zero offset.
                    binding?.seekBarTwo?.setThumbOffset(0)
                    binding?.seekBarFive?.setThumbOffset(0)
                    binding?.seekBarEight?.setThumbOffset(0)
                    binding?.seekBarFour?.setThumbOffset(0)
                    binding?.seekBarThree?.setThumbOffset(0)
                    binding?.seekBarSeven?.setThumbOffset(0)
                    binding?.seekBarSix?.setThumbOffset(0)
                    binding?.seekBarOne?.setThumbOffset(0)
                }
            }
        }
    }

}
