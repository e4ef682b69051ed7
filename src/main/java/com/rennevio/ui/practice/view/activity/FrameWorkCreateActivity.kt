/*
 * Builds a writing framework from one randomly chosen section per framework, lets the user swap
 * sections, and then opens a preview. onCreate reads the intent extras, wires the views and
 * observes the presenter before asking it to load frameworks for the question type.
 * bindFrameworkData fills the framework list and up to two example texts built from the selected
 * sections' sample essays. A framework tap opens a chooser through resultLauncher; the chosen
 * section comes back in onFrameworkSelected, which rebuilds the example bodies. Submit joins each
 * selected section's content into a FrameWorkUser for the preview.
 */
package com.rennevio.ui.practice.view.activity

import analytics.EventTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.FrameworkAdapter
import com.rennevio.ui.practice.adapter.FrameworkExampleAdapter
import com.rennevio.ui.practice.entity.FrameWorkAll
import com.rennevio.ui.practice.entity.FrameWorkExample
import com.rennevio.ui.practice.entity.FrameWorkUser
import com.rennevio.ui.practice.entity.Framework
import com.rennevio.ui.practice.entity.Section
import com.rennevio.ui.practice.presenter.FrameworkPresenter
import com.rennevio.databinding.FrameworkCreateBinding
import kotlin.random.Random

class FrameWorkCreateActivity : BaseActivity() {
    private var binding: FrameworkCreateBinding? = null
    private var frameWorkAdapter: FrameworkAdapter? = null
    private var exampleAdapter: FrameworkExampleAdapter? = null
    private var viewModel: FrameworkPresenter? = null
    /**
     * Count of frameworks the user already has; it is used to number the new one, so a count of 2
     * names it with suffix 3.
     */
    private var frameworkCount: Int = 0
    private var hasFramework = false
    /**
     * Example cards filled once data arrives and sent as sample_essay on submit.
     */
    private val examples = ArrayList<FrameWorkExample>()
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Key of the framework last tapped, matched against the returned section's owner in
     * onFrameworkSelected.
     */
    private var selectedKey: String? = null
    private var questionType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameworkCreateBinding.inflateView(layoutInflater)
        viewModel = ViewModelProvider(this).get(FrameworkPresenter::class.java)
        questionType = this.intent?.getStringExtra("FRAMEWORK_QUESTION_TYPE")
        frameworkCount = this.intent?.getIntExtra("FRAMEWORK_COUNT", 0) ?: 0
        hasFramework = this.intent?.getBooleanExtra("FRAMEWORK_HAVE", false) ?: false
        setContentView(binding!!.getRoot())

        // 初始化组件
        initViews()
        // 观察ViewModel数据
        observeViewModel()

        // Without a question type nothing is loaded, so both lists stay empty.
        if (questionType == null) return

        viewModel?.loadAllFrameworks(questionType!!)
    }

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.headerBar?.actionBar)
        applyBottomInset(binding?.titleText)
        applyBottomInset(binding?.secondList)

        // Registered during onCreate because AndroidX requires result launchers to be registered
        // before the activity is started.
        this.resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> this.onFrameworkSelected(result) }

        binding?.headerBar?.centerText?.text = context.getString(R.string.tv_frame_work_create_title)
        // The header and the title both close this screen together with FrameWorkMineActivity.
        binding?.headerBar?.headerLayout?.setOnClickListener { view: View? ->
            this.onCancelClick(view)
        }
        binding?.titleText?.setOnClickListener { view: View? ->
            this.onCloseClick(view)
        }
        // The subtitle acts as the submit button.
        binding?.subtitleText?.setOnClickListener { view: View? ->
            this.onSubmitClick(view)
        }
    }

    private fun observeViewModel() {
        if (viewModel == null) return
        viewModel!!.getAllFrameworks()?.observe(this) { allFrameWork: FrameWorkAll? ->
            this.bindFrameworkData(allFrameWork)
        }
    }

    private fun bindFrameworkData(allFrameWork: FrameWorkAll?) {
        // A null or empty framework list leaves both lists unbound.
        if (allFrameWork == null || allFrameWork.framework == null || allFrameWork.framework.isEmpty()) return
        for (framework in allFrameWork.framework) {
            if (framework.sections == null || framework.sections.isEmpty()) continue

            // The upper bound is exclusive, so three sections yield an index from 0 to 2.
            var clampIndex: Int = Random.nextInt(0, framework.sections.size)
            framework.selectSection = framework.sections[clampIndex]
        }
        // Frameworks with no selected section add an empty string, so two frameworks with first
        // samples "A" and "B" give "A\n\nB", and one missing gives a blank paragraph.
        val firstSamples = allFrameWork.framework.joinToString("\n\n") { fr: Framework -> getFirstSampleText(fr) }
        val secondSamples = allFrameWork.framework.joinToString("\n\n") { fr: Framework -> getSecondSampleText(fr) }

        // The first topic is paired with the first-sample text and the second topic with the
        // second-sample text; with only one topic there is a single example.
        val essay = allFrameWork.sample_essay_topic
        if (essay != null && !essay.isEmpty()) {
            examples.add(
                FrameWorkExample(essay[0], firstSamples)
            )

            if (essay.size > 1) {
                examples.add(
                    FrameWorkExample(essay[1], secondSamples)
                )
            }
        }

        binding?.firstList?.layoutManager = LinearLayoutManager(context)
        frameWorkAdapter = FrameworkAdapter(
            context,
            allFrameWork.framework,
            object : FrameworkAdapter.OnFrameworkClickListener {
                override fun onClick(framework: Framework) {
                    EventTracker.track(context, "1002396")
                    selectedKey = framework.key

                    val bundle = Bundle()
                    // The chooser receives this framework's sections and name, and its pick
                    // returns through resultLauncher to onFrameworkSelected.
                    bundle.putSerializable("FRAMEWORK_CHOICE", framework.sections)
                    bundle.putSerializable("FRAMEWORK_CHOICE_NAME", framework.name)
                    AppNavigator.openFrameworkChoice(
                        context,
                        bundle,
                        resultLauncher
                    )
                }
            })
        binding?.firstList?.adapter = frameWorkAdapter

        // The example list is bound only when at least one topic produced an example.
        if (!examples.isEmpty()) {
            binding?.secondList?.layoutManager = LinearLayoutManager(context)
            exampleAdapter = FrameworkExampleAdapter(context, examples)
            binding?.secondList?.adapter = exampleAdapter
        }
    }

    private fun onFrameworkSelected(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            // Cancelled results and results with no data or no section change nothing.
            val section = data.getSerializableExtra("FRAMEWORK_SELECTION") as Section?
            if (section == null) return

            if (frameWorkAdapter?.list != null) {
                // Only the first framework whose key equals selectedKey gets the new section.
                frameWorkAdapter!!.list
                    .stream()
                    .filter { framework: Framework? -> framework!!.key == selectedKey }
                    .findFirst()
                    .ifPresent { framework: Framework? ->
                        framework!!.selectSection =
                            section
                    }
            }

            frameWorkAdapter?.notifyDataSetChanged()

            // Rebuilt from every framework's current section, using the same rule as
            // getFirstSampleText.
            val firstExample = frameWorkAdapter?.list
                ?.joinToString("\n\n") { framework: Framework? -> framework!!.selectSection?.sample_essay?.get(0) ?: "" }

            val secondExample = frameWorkAdapter?.list
                ?.joinToString("\n\n") { framework: Framework? ->
                    if ((framework!!.selectSection?.sample_essay?.size ?: 0) > 1) framework.selectSection?.sample_essay?.get(1) ?: "" else ""
                }


            // With only one example card, setting index 1 throws after the first body is already
            // set, so catching it keeps that first update.
            try {
                exampleAdapter?.list?.get(0)?.body = firstExample
                exampleAdapter?.list?.get(1)?.body = secondExample
            } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
                // 捕获索引越界异常并处理
                indexOutOfBoundsException.printStackTrace()
            }


            exampleAdapter?.notifyDataSetChanged()
        }
    }

    private fun onCancelClick(view: View?) {
        appManager.finishActivity(FrameWorkMineActivity::class.java)
        appManager.finishActivity(this)
    }

    /**
     * Same behaviour as onCancelClick.
     */
    private fun onCloseClick(view: View?) {
        appManager.finishActivity(FrameWorkMineActivity::class.java)
        appManager.finishActivity(this)
    }

    private fun onSubmitClick(view: View?) {
        // Content of each selected section joined by blank lines, with an empty string where a
        // framework has no selection.
        val joinToString =
            frameWorkAdapter?.list?.joinToString("\n\n") { fr: Framework? -> fr!!.selectSection?.content ?: "" }

        val frameWorkUser = FrameWorkUser(
            name = context.getString(R.string.tv_frame_work_name) + " " + (frameworkCount + 1),
            content = joinToString,
            sample_essay = examples
        )

        // Carries the question type and the have-framework flag on to the preview alongside the
        // built framework.
        bundle = Bundle()
        bundle.putSerializable("FRAMEWORK_QUESTION_TYPE", questionType)
        bundle.putSerializable("FRAMEWORK_DETAIL", frameWorkUser)
        bundle.putSerializable("FRAMEWORK_HAVE", hasFramework)

        AppNavigator.openFrameworkPreview(context, bundle)
    }

    /**
     * First sample essay of the selected section, or an empty string when there is no section or
     * no sample list.
     */
    private fun getFirstSampleText(fr: Framework): CharSequence {
        return fr.selectSection?.sample_essay?.get(0) ?: ""
    }

    /**
     * The second sample is used only when the selected section has at least two.
     */
    private fun getSecondSampleText(fr: Framework): CharSequence {
        return if ((fr.selectSection?.sample_essay?.size ?: 0) > 1) fr.selectSection?.sample_essay?.get(1) ?: "" else ""
    }

    private fun placeholder() {
    }
}
