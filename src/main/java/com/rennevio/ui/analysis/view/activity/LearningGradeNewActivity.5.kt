package com.rennevio.ui.analysis.view.activity

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import analysis.viewmodel.GradeViewModel
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.ImageManager
import com.branelix.util.date.DateUtils

class LearningGradeNewActivity: BaseActivity(),
    CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener,
  View.OnFocusChangeListener {

    private lateinit var viewModel: GradeViewModel
    private lateinit var dataBinding: LearnGradeActivityBinding

    private var grades: GradeDetailEntity.Grades? = null
    private var dataLoaded: Boolean = false
    private var picUrl: String? = null
    private var canOpenAnalysis: Boolean = false

    /**
     * Does nothing on a null entity. The suggestion and score_report parts are applied
     * independently, so a missing part leaves whatever its views already showed.
     */
    private fun showGradeDetail(dataBean: GradeDetailEntity?) {
        if (dataBean == null) return
        dataBean.suggestion?.let {
            dataBinding.textLabel12.text = it.title
            dataBinding.textLabel6.text = it.content
            // canOpenAnalysis changes only when a suggestion is present; otherwise it keeps its
            // previous value, initially false.
            canOpenAnalysis = it.isClickable
        }
        dataBean.score_report?.let {
            // Stored before the views are filled, so the later reads of grades see this report.
            grades = it
            updateGradeViews(true)
              // A null or empty report URL shows cardThird instead of the report image. A
              // non-empty one hides cardThird and loads the URL into imageIcon.
              if (TextUtils.isEmpty(grades?.score_report_url)) {
                dataBinding.cardThird.visibility = View.VISIBLE
                dataBinding.imageIcon.visibility = View.GONE
            } else {
                dataBinding.cardThird.visibility = View.GONE
                dataBinding.imageIcon.visibility = View.VISIBLE
                ImageManager.loadImageDetail(
                    context,
                    grades?.score_report_url,
                    dataBinding.imageIcon,
                    R.mipmap.ape_logo
                )
            }

            // exam_date_at is in seconds and is scaled to milliseconds, e.g. 1,700,000,000 s
            // becomes 1,700,000,000,000 ms. The 1000L makes the product a Long, so an Int seconds
            // value cannot overflow. The !! throws if exam_date_at is null.
            dataBinding.textLabel5.text = DateUtils.timeStampToDateStr(
                grades?.exam_date_at!! * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD
            )
            // Shows the same exam date as textLabel5, in the same format.
            dataBinding.textLabel4.text = DateUtils.timeStampToDateStr(
                grades?.exam_date_at!! * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD
            )

            // Kotlin's toString on a null value yields the text "null", so a missing score shows
            // as that word rather than blank.
            dataBinding.textLabel31.text = grades?.total_score.toString()
            dataBinding.textLabel13.text = grades?.listening_score.toString()
            dataBinding.textLabel23.text = grades?.reading_score.toString()
            dataBinding.textLabel27.text = grades?.speaking_score.toString()
            dataBinding.textLabel32.text = grades?.writing_score.toString()
            // picUrl is kept even when it is null or empty, matching the branch taken above.
            picUrl = grades?.score_report_url
            // Each exam type selects exactly one radio option and hides the other eight listed
            // options. radioOption2 and radioOption8 are never touched here. An exam_type outside
            // these eight strings matches no branch and leaves the options unchanged.
            when (grades!!.exam_type) {
                "formal" -> {
                    imageView.visibility = View.VISIBLE
                    dataLoaded = true
                    dataBinding.layoutRow9.visibility = View.VISIBLE
                    selectRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "mock_a" -> {
                    selectRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "mock_b" -> {
                    selectRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "mock_c" -> {
                    selectRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "mock_d" -> {
                    selectRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "mock_e" -> {
                    selectRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "version_1" -> {
                    selectRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "version_2" -> {
                    selectRadioButton(dataBinding.radioOption10)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption11)
                }

                "version_3" -> {
                    selectRadioButton(dataBinding.radioOption11)
                    hideRadioButton(dataBinding.radioOption1)
                    hideRadioButton(dataBinding.radioOption3)
                    hideRadioButton(dataBinding.radioOption4)
                    hideRadioButton(dataBinding.radioOption5)
                    hideRadioButton(dataBinding.radioOption6)
                    hideRadioButton(dataBinding.radioOption7)
                    hideRadioButton(dataBinding.radioOption9)
                    hideRadioButton(dataBinding.radioOption10)
                }
            }
        }
    }

}
