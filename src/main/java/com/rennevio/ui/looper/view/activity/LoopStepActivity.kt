/*
 * Shows the instructions for one step of loop practice and then hands off to the analysis screen.
 * The step number, question slice, intent parameters and analysis list arrive as extras and are
 * passed on unchanged when the content area is tapped. Step 1 shows the bottom card with an intro
 * paragraph and the step-one text. Step 2 hides the card and shows the step-two text.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.rennevio.R
import com.rennevio.databinding.LoopStepActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.entity.LoopAnaInfo
import com.rennevio.ui.practice.entity.Mp3Info
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.utils.TextViewUtils

import java.util.ArrayList

class LoopStepActivity : BaseActivity() {

    private var binding: LoopStepActivityBinding? = null
    /**
     * Defaults to 1 when CURRENT_STEP is absent. Only the values 1 and 2 change the views; any
     * other value leaves the layout's own text.
     */
    private var currentStep = 1
    private var audioNums: ArrayList<Mp3Info>? = null
    private var tag : String? = null
    private var intentParam: QuestionIntentParam? = null
    private var loopAnaList: ArrayList<LoopAnaInfo>? = null

    private val titleView: TextView by lazy {
        findViewById(R.id.tv_title)
    }

    private val leftLayout: RelativeLayout by lazy {
        findViewById(R.id.rl_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentStep = intent.getIntExtra("CURRENT_STEP", 1)
        // A missing extra yields null, which is forwarded as-is when the content area is tapped.
        audioNums = intent.getSerializableExtra("AUDIO_NUMS") as ArrayList<Mp3Info>?
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        loopAnaList = intent.getSerializableExtra("LOOPANA_LIST") as ArrayList<LoopAnaInfo>?
        binding = LoopStepActivityBinding.inflateView( layoutInflater)
        setContentView(binding!!.root) // 使用 ViewBinding 设置内容视图
        applyTopInsetListener(binding?.includedItem?.headerLayout, true)
        applyBottomInset(binding?.contentLayout)
        applyBottomInset(binding?.topCard)
        initViews()
    }

    private fun initViews() {
        titleView.text = context.getString(R.string.tv_loop_title)
        leftLayout.setOnClickListener { v: View? ->
            appManager.finishActivity(this)
        }
        updateStepViews()
        // Forwards the four values to the analysis screen. It then finishes this screen along with
        // the LoopStartActivity and LoopAnalysisActivity instances that appManager holds.
        binding?.contentLayout?.setOnClickListener { v: View? ->
            savedBundle = Bundle()
            savedBundle!!.putSerializable("AUDIO_NUMS", audioNums)
            savedBundle!!.putSerializable("CURRENT_STEP", currentStep)
            savedBundle!!.putSerializable("INTENT_PARAM", intentParam)
            savedBundle!!.putSerializable("LOOPANA_LIST", loopAnaList)
            AppNavigator.openAnalysis(context, savedBundle)
            appManager.finishActivity(this)
            appManager.finishActivity(LoopStartActivity::class.java)
            appManager.finishActivity(LoopAnalysisActivity::class.java)
        }
    }

    /**
     * The !! calls rely on binding having been set in onCreate before initViews runs. statusText
     * is filled only on step 1, so step 2 keeps the layout's own text there.
     */
    private fun updateStepViews() {
        if (currentStep == 1) {
            binding?.bottomCard?.visibility = View.VISIBLE
            TextViewUtils.setParagraphSpacing(
                context,
                binding?.statusText!!,
                context.getString(R.string.tv_loop_way_top),
                16,
                4
            )
            binding?.detailText?.text = context.getString(R.string.tv_loop_step_one_title)
            TextViewUtils.setParagraphSpacing(
                context,
                binding?.subtitleText!!,
                context.getString(R.string.tv_loop_way_step_one),
                16,
                4
            )
        } else if (currentStep == 2) {
            binding?.bottomCard?.visibility = View.GONE
            binding?.detailText?.text = context.getString(R.string.tv_loop_step_two_title)
            TextViewUtils.setParagraphSpacing(
                context,
                binding?.subtitleText!!,
                context.getString(R.string.tv_loop_way_step_two),
                16,
                4
            )
        }
    }
}
