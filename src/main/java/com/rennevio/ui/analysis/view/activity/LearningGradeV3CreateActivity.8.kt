package com.rennevio.ui.analysis.view.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import analysis.viewmodel.GradeViewModel
import app.view.RefreshView
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.utils.DensityUtils

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {


    private var presenter: ProfileUpdatePresenter? = null
    private var binding: LearningGradeV3CreateAcBinding? = null
    private var presenter2: GradeViewModel? = null
    private var pageType = "TYPE_CREAT"
    private var gradeId: Long? = null
    private var formalExamType: String? = null
    private var examType: String? = null
    private var step = "STEP_FIRST"
    private var hasSubmitted: Boolean = false
    private var picUrl: String? = null
    private var allowFullScore = true;
    private var gradeParams: GradeParams? = null


    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        // Generic text colour first. The rb_grade and rb_present branches below override it with
        // blue, so this must run before them.
        if (checked) {
            compoundButton?.setTextColor(resources.getColor(R.color.color_white_nodark))
        } else {
            compoundButton?.setTextColor(resources.getColor(R.color.color_gray))
        }

        when (compoundButton?.id) {
            R.id.rb_ptea -> {
                if (checked) {
                    // Both the field and gradeParams are updated. Calls through gradeParams are
                    // skipped while it is null.
                    gradeParams?.exam_type = "formal"
                    formalExamType = "pte_a"
                    gradeParams?.formal_exam_type = "pte_a"
                }
            }
            R.id.rb_ptec -> {
                if (checked) {
                    gradeParams?.exam_type = "formal"
                    formalExamType = "pte_core"
                    gradeParams?.formal_exam_type = "pte_core"
                }
            }
            R.id.rb_real -> {
                if (checked) {
                    binding?.realExamLabel?.visibility = View.VISIBLE
                    binding?.realExamGroup?.visibility = View.VISIBLE
                    binding?.groupRowNine?.visibility = View.GONE
                    // The real-exam top card shows only on the first step.
                    if (step == "STEP_FIRST") {
                        binding?.cardTop?.visibility = View.VISIBLE
                    } else {
                        binding?.cardTop?.visibility = View.GONE
                    }
                    binding?.confirmButton?.setBackgroundResource(R.drawable.tv_bg_blue_50)
                    gradeParams?.exam_type = "formal"
                }
            }
            R.id.rb_mock -> {
                if (checked) {
                    binding?.realExamLabel?.visibility = View.GONE
                    binding?.realExamGroup?.visibility = View.GONE
                    binding?.groupRowNine?.visibility = View.VISIBLE
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    // Restores the mock version picked last. This stays null if no version or mock
                    // button has been checked yet.
                    gradeParams?.exam_type = examType
                }
            }
            R.id.rb_grade -> {
                if (checked) {
                    // Lifts the chosen option card by 2dp. px2dp of 0 is 0, which flattens the
                    // other card.
                    binding?.optionOne?.translationZ = DensityUtils.dp2px(context, 2f)
                    binding?.optionEight?.translationZ = DensityUtils.px2dp(context, 0f)
                    // The grade option disallows full score and present allows it. Each sets the
                    // flag before refreshing the grade views.
                    allowFullScore = false
                    refreshGradeViews(allowFullScore)
                    compoundButton?.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    compoundButton?.setTextColor(resources.getColor(R.color.color_gray))
                }
            }
            R.id.rb_present -> {
                if (checked) {
                    // Detail pages keep valueTwo hidden even when present is chosen.
                    if ("TYPE_DETAIL" != pageType) {
                        binding?.valueTwo?.visibility = View.VISIBLE
                    }
                    binding?.optionEight?.translationZ = DensityUtils.dp2px(context, 2f)
                    binding?.optionOne?.translationZ = DensityUtils.px2dp(context, 0f)
                    allowFullScore = true
                    refreshGradeViews(allowFullScore)
                    compoundButton?.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    binding?.valueTwo?.visibility = View.GONE
                    compoundButton?.setTextColor(resources.getColor(R.color.color_gray))
                }
            }
            R.id.rb_version1 -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "version_1"
                    examType = "version_1"
                }
                // Runs whether checked or not. It clears the two other option groups so only one
                // version or mock button stays checked across groups two, three and five.
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupTwo?.clearCheck()
            }
            R.id.rb_version2 -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "version_2"
                    examType = "version_2"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupTwo?.clearCheck()
            }
            R.id.rb_version3 -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "version_3"
                    examType = "version_3"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupTwo?.clearCheck()
            }
            R.id.rb_mock_a -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_a"
                    examType = "mock_a"
                }
                // Mock A to C sit apart from the version buttons and from mock D and E, so groups
                // three and five are cleared here.
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_b -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_b"
                    examType = "mock_b"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_c -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_c"
                    examType = "mock_c"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_d -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_d"
                    examType = "mock_d"
                }
                // Mock D and E clear groups two and five.
                binding?.optionGroupTwo?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_e -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_e"
                    examType = "mock_e"
                }
                binding?.optionGroupTwo?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearningGradeV3CreateAcBinding.inflate(layoutInflater)
        // Scoped to this activity, so the view model outlives configuration changes.
        presenter2 = ViewModelProvider(this)[GradeViewModel::class.java]
        presenter = ProfileUpdatePresenter(context, this)
        setContentView(binding!!.root)
        pageType = intent.getStringExtra("PAGE_TYPE") ?: "TYPE_CREAT"
        step = intent.getStringExtra("EDIT_CURRENT_STEP") ?: "STEP_FIRST"
        // getLongExtra returns a primitive, so gradeId is never null here; when the extra is
        // missing it holds -1.
        gradeId = intent.getLongExtra("GRADE_ID", -1)
        hasSubmitted = intent.getBooleanExtra("NEED_TO_PIC", false)
        picUrl = intent.getStringExtra("PIC_URL");
        formalExamType = userInfo?.config?.exam_type
        setupListeners()
        bindClickListeners()
        // Copied to a local val so the null check below smart-casts; the mutable property cannot
        // be smart-cast.
        val gradeId1 = gradeId;
        // Only the edit page loads an existing grade. Create and detail pages build their UI
        // straight from pageType.
        if ("TYPE_EDIT" == pageType && gradeId1 != null) {
            // Falls back to PTE Academic when the user's config has no exam type, so the edit form
            // always has a formal type.
            if (formalExamType == null) {
                formalExamType = "pte_a"
            }
            presenter2?.loadGradeDetail(gradeId1)
            // The NEED_TO_PIC extra lands in hasSubmitted. When set, the header screen opens on
            // top, with request code 102, while the detail still loads.
            if (hasSubmitted) {
                // 跳转头部
                bundle = Bundle().also {
                    it.putSerializable("COME_FROM", 51)
                    it.putSerializable("PAGE_TYPE", "TYPE_HEAD")
                    it.putSerializable("PIC_URL", picUrl)
                }
                AppNavigator.headerActivity(
                    context,
                    bundle,
                    102
                )
            }
        } else {
            // Edit pages set up their UI only after the grade detail loads.
            setUiForType(pageType)
        }
        setupSoftKeyBoardListener()
    }
}
