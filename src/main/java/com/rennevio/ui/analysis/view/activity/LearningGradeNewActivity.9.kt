package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import analysis.viewmodel.GradeViewModel
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import rx.Subscription

class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {

    private var sendPicPopup: CircleSendPicPopwindow? = null
    private var gradeSharePopup: GradeSharePopupWindow? = null
    private var focusedViewId: Int = 0
    private lateinit var dataBinding: LearnGradeActivityBinding
    private lateinit var viewModel: GradeViewModel
    private var gradeParams: GradeParams? = null
    private var gradeId: Long? = null
    private var pageType: String? = null
    /**
     * 原始分和百分制标识
     */
    private var allowFullScore = false
    private val handler = GradeActivityHandler(this)
    private var gradeId2 = 0L
    private var step = "STEP_SECOND"
    /**
     * Every button first gets the plain checked or unchecked text color; rb_grade and rb_present
     * then override it with blue when checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        if (checked) {
            buttonView.setTextColor(resources.getColor(R.color.color_white_nodark))
        } else {
            buttonView.setTextColor(resources.getColor(R.color.color_gray))
        }

        when (buttonView.id) {
            R.id.rb_format -> {
                // The exam-type buttons sit in two radio groups, so selecting one clears the other
                // group to keep a single exam type checked.
                dataBinding.radioGroupType.clearCheck()
                if (checked) {
                    // The first-step card is shown only when creating at STEP_FIRST; every mock
                    // type hides it.
                    if (pageType == "TYPE_CREAT" && step == "STEP_FIRST") {
                        dataBinding.cardFirst.visibility = View.VISIBLE

                    } else {
                        dataBinding.cardFirst.visibility = View.GONE
                    }
                    dataBinding.submitButton.setBackgroundResource(R.drawable.tv_bg_blue_50)
                    if ("TYPE_DETAIL" == pageType) {
                        dataBinding.layoutRow9.visibility = View.VISIBLE
                    }
                    // exam_type changes only on a checked event, so unchecking leaves the previous
                    // value in gradeParams.
                    gradeParams?.exam_type = "formal"
                }
            }

            R.id.rb_mock_a -> {
                if (checked) {
                    dataBinding.cardFirst.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.layoutRow9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_a"
                }
                dataBinding.radioGroupType.clearCheck()

            }

            R.id.rb_mock_b -> {
                if (checked) {
                    dataBinding.cardFirst.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.layoutRow9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_b"
                }
                dataBinding.radioGroupType.clearCheck()
            }

            R.id.rb_mock_c -> {
                if (checked) {
                    dataBinding.cardFirst.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.layoutRow9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_c"
                }
                dataBinding.radioGroupLevel.clearCheck()
            }

            R.id.rb_mock_d -> {
                if (checked) {
                    dataBinding.cardFirst.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.layoutRow9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_d"
                }
                dataBinding.radioGroupLevel.clearCheck()
            }

            R.id.rb_mock_e -> {
                if (checked) {
                    dataBinding.cardFirst.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.layoutRow9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_e"
                }
                dataBinding.radioGroupLevel.clearCheck()
            }

            R.id.rb_grade -> {
                if (checked) {
                    // The selected scoring option is lifted to 2dp so it draws above the other,
                    // which is reset to 0.
                    dataBinding.radioOption2.setTranslationZ(DensityUtils.dp2px(context, 2f))
                    dataBinding.radioOption8.setTranslationZ(DensityUtils.px2dp(context, 0f))
                    // rb_grade selects raw scores and rb_present selects percentages; this flag
                    // picks the clamping rules in onFocusChange.
                    allowFullScore = false
                    updateGradeViews(false)
                    buttonView.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    buttonView.setTextColor(resources.getColor(R.color.color_gray))
                }
            }

            R.id.rb_present -> {
                if (checked) {
                    if ("TYPE_DETAIL" != pageType) {
                        dataBinding.textLabel14.visibility = View.VISIBLE
                    }
                    dataBinding.radioOption8.setTranslationZ(DensityUtils.dp2px(context, 2f))
                    dataBinding.radioOption2.setTranslationZ(DensityUtils.px2dp(context, 0f))
                    allowFullScore = true
                    updateGradeViews(true)
                    buttonView.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    dataBinding.textLabel14.visibility = View.GONE
                    buttonView.setTextColor(resources.getColor(R.color.color_gray))

                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = LearnGradeActivityBinding.inflate(layoutInflater)
        // The view model comes from ViewModelProvider, so it is kept across configuration changes
        // and not rebuilt with the activity.
        viewModel = ViewModelProvider(this).get(GradeViewModel::class.java)
        setContentView(dataBinding.root)
        pageType = intent.getStringExtra("PAGE_TYPE")
        gradeId = intent.getLongExtra("GRADE_ID", -1)
        // The PAGE_TYPE extra is required: a missing one throws here. A missing GRADE_ID arrives
        // as -1, never null.
        applyStateForType(pageType!!, gradeId!!)
        initViews()
        bindClickListeners()
        subscribeEvents()
    }

    private var subscription3: Subscription? = null
    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions, queued handler messages and the popup are released here so none of them
        // outlive the activity.
        subscription3?.unsubscribe()
        if (handler != null) {
            // A null token removes every pending callback and message, not just one kind.
            handler.removeCallbacksAndMessages(null)
        }
        sendPicPopup?.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == null) {
            return
        }
        /**
         * 用户输入结束后转成整数
         */
        if (hasFocus) {
            // Remembers which field is being edited; the value is only converted when focus leaves
            // it.
            focusedViewId = view.id
        } else {
            // Focus-loss handling is debounced: a second focus loss within 500 ms of the last
            // handled one is ignored, and gradeId2 holds that last handled time. It starts at 0,
            // so the first focus loss is always handled.
            if (System.currentTimeMillis() - gradeId2 >= 500) {
                gradeId2 = System.currentTimeMillis()
                /**
                 * seekBar的初始值
                 */
                var progress = 0
                /**
                 * 百分制转原始分
                 */
                var int = 0
                // Only EditText values are parsed; any other view leaves progress and int at 0,
                // and those zeros still go to the seek bar and gradeParams below.
                if (view is EditText) {
                    // An empty field is treated as the minimum score of 10.
                    if (TextUtils.isEmpty(view.text.toString())) {
                        view.setText("10")
                        progress = 10
                        int = 10
                    } else {
                        try {
                            progress = view.text.toString().toInt()
                            // In percentage mode, values under 10 become 10 and 90 to 99 become
                            // 89. Anything from 100 up shows 100 and fills the seek bar but stores
                            // 90, so 120 displays 100 and saves 90.
                            if (allowFullScore) {
                                if (progress < 10) {
                                    view.setText("10")
                                    progress = 10
                                    int = 10
                                } else if (progress in 90..99) {
                                    view.setText("89")
                                    progress = 89
                                    int = 89
                                }  else if (progress >= 100) {
                                    try {
                                        view.setText("100")
                                        progress = 100
                                        int = 90
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        progress = 100
                                        int = 0
                                    }
                                } else {
                                    int = progress
                                }
                            } else {
                                // In raw-score mode, values under 10 become 10. From 90 up, the
                                // field shows 90 and the seek bar goes to 100, while 90 is stored;
                                // so 95 displays 90 and saves 90.
                                if (progress < 10) {
                                    view.setText("10")
                                    progress = 10
                                    int = 10
                                } else if (progress >= 90) {
                                    try {
                                        view.setText("90")
                                        progress = 100
                                        int = 90
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        progress = 100
                                        int = 0
                                    }
                                } else {
                                    int = progress

                                }
                            }
                        } catch (e: Exception) {
                            // Text that does not parse as an Int, such as "abc" or a number beyond
                            // Int range, resets both the seek bar and the stored score to 0 while
                            // leaving the text as typed.
                            e.printStackTrace()
                            progress = 0
                            int = 0
                        }

                    }

                }
                // Each input field drives a fixed seek bar and a gradeParams field; the seek bar
                // names do not follow the field order, so keep this mapping in step with the
                // layout.
                when (view.id) {
                    R.id.et_fir -> {
                        dataBinding.seekBarTwo.progress = progress
                        if (allowFullScore) {
                            gradeParams?.open_response = int
                        } else {
                            gradeParams?.open_response = int
                        }
                    }

                    R.id.et_sec -> {
                        dataBinding.seekBarFive.progress = progress
                        if (allowFullScore) {
                            gradeParams?.reproducing = int
                        } else {
                            gradeParams?.reproducing = int
                        }
                    }

                    R.id.et_thr -> {
                        dataBinding.seekBarEight.progress = progress
                        if (allowFullScore) {
                            gradeParams?.extended_w = int
                        } else {
                            gradeParams?.extended_w = int
                        }
                    }

                    R.id.et_fou -> {
                        dataBinding.seekBarFour.progress = progress
                        if (allowFullScore) {
                            gradeParams?.short_w = int
                        } else {
                            gradeParams?.short_w = int
                        }
                    }

                    R.id.et_fiv -> {
                        dataBinding.seekBarThree.progress = progress
                        gradeParams?.extended_s = int
                    }

                    R.id.et_six -> {
                        dataBinding.seekBarSeven.progress = progress
                        gradeParams?.short_s = int
                    }

                    R.id.et_sev -> {
                        dataBinding.seekBarSix.progress = progress
                        if (allowFullScore) {
                            gradeParams?.multi_compre = int
                        } else {
                            gradeParams?.multi_compre = int
                        }
                    }

                    R.id.et_eig -> {
                        dataBinding.seekBarOne.progress = progress
                        if (allowFullScore) {
                            gradeParams?.single_compre = int
                        } else {
                            gradeParams?.single_compre = int
                        }
                    }

                }
            }
        }

    }
}
