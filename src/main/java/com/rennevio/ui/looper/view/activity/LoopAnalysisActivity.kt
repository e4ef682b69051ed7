/*
 * Shows the result of a loop practice step and sends the learner onward. onCreate reads the step
 * list, audio list and question parameter from the intent extras. setupViews then lists every
 * entry in a LoopAnaAdapter. It uses the first entry's step and gotNum, plus the count of step-1
 * entries, to pick texts, a tracking event and which panels show. The left panel reopens step one,
 * and the right panel opens step two or the next start screen. Back and the header's left button
 * go through a confirm dialog.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.LoopAnalysisBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.adapter.LoopAnaAdapter
import com.rennevio.ui.looper.entity.LoopAnaInfo
import com.rennevio.ui.practice.entity.Mp3Info
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.utils.TextViewUtils
import com.rennevio.weight.ToastDialogV2

class LoopAnalysisActivity : BaseActivity() {
    private lateinit var binding: LoopAnalysisBinding
    /**
     * Entries from the LOOPANA_LIST extra. The first one decides the layout, and the whole list is
     * forwarded when moving to step one or step two.
     */
    private var loopAnaList: java.util.ArrayList<LoopAnaInfo>? = null
    /**
     * First entry of loopAnaList, set in setupViews. While it is null, onNextClick does nothing.
     */
    private var firstInfo: LoopAnaInfo? = null

    /**
     * Audio list from the AUDIO_NUMS extra, passed through unchanged to the step screens.
     */
    private var audioNums: java.util.ArrayList<Mp3Info>? = null
    private var intentParam: QuestionIntentParam? = null

    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val leftLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }
    /**
     * Replaced by a new dialog on each showExitDialog call, so the dismiss helpers act on the most
     * recent one.
     */
    private var exitDialog: ToastDialogV2? = null

    private fun showExitDialog() {
        // The main button is labelled cancel and only dismisses. The secondary button is labelled
        // sure and leads to confirmExit.
        exitDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_loop_sure_exit))
            .setMainBtnText(getString(R.string.tv_cancel_null))
            .setSecondColor(resources.getColor(R.color.color_gray_11))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_sure_null))
            .setMainClickListener { view -> dismissExitDialog(view) }
            .setSecondaryClickListener { view -> confirmExit(view) }
            .create()
        exitDialog?.show()
    }

    private fun dismissExitDialog(view: View) {
        // Dismisses only while the latest dialog is showing. A null or already hidden dialog is
        // left alone.
        if (exitDialog != null && exitDialog!!.isShowing) {
            exitDialog?.dismiss()
        }
    }

    private fun confirmExit(view: View) {
        if (exitDialog != null && exitDialog!!.isShowing) {
            exitDialog?.dismiss()
        }
        // The mp3Infos list on the application object is emptied before this screen finishes, so
        // leaving through the dialog drops whatever entries it held.
        ApeApplication.mp3Infos.clear()
        appManager.finishActivity(this)
    }

    /**
     * Sets the header title and click handlers unconditionally. Every other text and visibility
     * change needs a non-empty loopAnaList, so with a null or empty list the panels keep their
     * layout defaults.
     */
    private fun setupViews() {
        titleView.text = context.getString(R.string.tv_loop_title)
        leftLayout.setOnClickListener(this::onExitClick)
        binding.leftPanel?.setOnClickListener(this::onStepOneClick)
        binding.rightPanel?.setOnClickListener(this::onNextClick)



        loopAnaList?.let {
            if (it.isNotEmpty()) {

                firstInfo = it.firstOrNull()
                // length counts the entries whose step is 1. It acts as a second threshold below,
                // where some panel choices need at least two such entries.
                var subAllInfo = it.filter { item ->
                    item.step == 1
                }
                var length = subAllInfo.size

                // The adapter gets its own shallow copy, so it does not share the list object that
                // loopAnaList keeps and forwards.
                val tempList = ArrayList<LoopAnaInfo>()
                tempList.addAll(it)

                binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                binding?.recyclerView?.adapter = LoopAnaAdapter(context, tempList)

                // Only steps 1 and 2 are handled. Any other step leaves just the list and the
                // header set up.
                firstInfo?.let { it ->
                    if (1 == it.step) {
                        // isEnglish picks which of two tracking event ids is sent for the same
                        // screen state.
                        if (isEnglish) {
                            EventTracker.track(context, "1002215")
                        } else {
                            EventTracker.track(context, "1002214")
                        }
                        binding?.actionText?.text = context.getString(R.string.tv_loop_step_one_title)
                        binding?.timeText?.text = context.getString(R.string.tv_loop_to_step_two)

                        // Hint text by gotNum: up to 6 shows the less_6 text, exactly 7 shows the
                        // less_7 text, and 8 or more hides the hint.
                        if (it.gotNum <= 6) {
                            binding?.titleText?.visibility = View.VISIBLE
                            TextViewUtils.setParagraphSpacing(
                                context,
                                binding?.titleText,
                                context.getString(R.string.tv_ana_step_one_less_6),
                                16,
                                4
                            )
                        } else if (it.gotNum <= 7) {
                            binding?.titleText?.visibility = View.VISIBLE
                            TextViewUtils.setParagraphSpacing(
                                context,
                                binding?.titleText,
                                context.getString(R.string.tv_ana_step_one_less_7),
                                16,
                                4
                            )
                        } else if (it.gotNum > 7) {
                            binding?.titleText?.visibility = View.GONE
                        }
                        // Traced panel choice: gotNum 8 with length 1 shows only the left panel,
                        // and gotNum 8 with length 2 shows both. gotNum 9 with length 1 fails the
                        // first two tests and shows both through the == 9 branch. gotNum 10 shows
                        // only the right panel. Above 10 no branch matches, so the panels keep
                        // their current visibility.
                        if ((it.gotNum < 9 && length < 2) || it.gotNum <= 6) {
                            binding?.leftPanel?.visibility = View.VISIBLE
                            binding?.rightPanel?.visibility = View.GONE
                        } else if (it.gotNum > 6 && (7 <= it.gotNum && it.gotNum < 10 && length >= 2)) {
                            binding?.leftPanel?.visibility = View.VISIBLE
                            binding?.rightPanel?.visibility = View.VISIBLE
                        } else if (it.gotNum == 9) {
                            binding?.leftPanel?.visibility = View.VISIBLE
                            binding?.rightPanel?.visibility = View.VISIBLE
                        } else if (it.gotNum == 10) {
                            binding?.leftPanel?.visibility = View.GONE
                            binding?.rightPanel?.visibility = View.VISIBLE
                        }
                    } else if (2 == it.step) {
                        if (isEnglish) {
                            EventTracker.track(context, "1002217")
                        } else {
                            EventTracker.track(context, "1002216")
                        }

                        binding?.actionText?.text = context.getString(R.string.tv_loop_step_two_title)
                        binding?.timeText?.text = context.getString(R.string.tv_loop_to_next_group)

                        // Step two hint: 9 or more shows the more_9 text, and anything lower
                        // reuses the step one less_7 text.
                        if (it.gotNum >= 9) {
                            binding?.titleText?.visibility = View.VISIBLE
                            TextViewUtils.setParagraphSpacing(
                                context,
                                binding?.titleText,
                                context.getString(R.string.tv_ana_step_two_more_9),
                                16,
                                4
                            )
                        } else if (it.gotNum < 9) {
                            binding?.titleText?.visibility = View.VISIBLE
                            TextViewUtils.setParagraphSpacing(
                                context,
                                binding?.titleText,
                                context.getString(R.string.tv_ana_step_one_less_7),
                                16,
                                4
                            )
                        }
                        // Both panels need gotNum of at least 9, or above 6 with at least two
                        // step-1 entries. For example, gotNum 7 with length 1 shows only the left
                        // panel, and with length 2 it shows both.
                        if ((it.gotNum > 6 && length >= 2) || it.gotNum >= 9) {
                            binding?.leftPanel?.visibility = View.VISIBLE
                            binding?.rightPanel?.visibility = View.VISIBLE
                        } else {
                            binding?.leftPanel?.visibility = View.VISIBLE
                            binding?.rightPanel?.visibility = View.GONE
                        }

                    }
                }

            }
        }


    }

    private fun onExitClick(view: View) {
        showExitDialog()
    }

    /**
     * Restarts step one with CURRENT_STEP 1 and the same audio list, step list and parameter. It
     * then finishes this screen so it is not left beneath the new one.
     */
    private fun onStepOneClick(view: View) {
        savedBundle = Bundle()
        savedBundle?.putSerializable("AUDIO_NUMS", audioNums)
        savedBundle?.putSerializable("CURRENT_STEP", 1)
        savedBundle?.putSerializable("LOOPANA_LIST", loopAnaList)
        savedBundle?.putSerializable("INTENT_PARAM", intentParam)
        AppNavigator.openLoopStepOne(context, savedBundle)
        appManager.finishActivity(this)
    }

    /**
     * Chooses by the first entry's step. After step two it opens the next start screen with only
     * the parameter and IS_NEXT_START true. Otherwise it opens step two with CURRENT_STEP 2 and
     * the full extras. Unlike onStepOneClick, it does not finish this screen.
     */
    private fun onNextClick(view: View) {
        firstInfo?.let {
            if (2 == it.step) {
                savedBundle = Bundle()
                savedBundle?.putSerializable("INTENT_PARAM", intentParam)
                savedBundle?.putSerializable("IS_NEXT_START", true)
                AppNavigator.openNextStart(context, savedBundle)
            } else {
                savedBundle = Bundle()
                savedBundle?.putSerializable("AUDIO_NUMS", audioNums)
                savedBundle?.putSerializable("CURRENT_STEP", 2)
                savedBundle?.putSerializable("LOOPANA_LIST", loopAnaList)
                savedBundle?.putSerializable("INTENT_PARAM", intentParam)
                AppNavigator.openStepTwo(context, savedBundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read before setupViews, which depends on loopAnaList. A missing extra reads
        // as null, and setupViews treats a null list as nothing to show.
        loopAnaList =
            intent.getSerializableExtra("LOOPANA_LIST") as java.util.ArrayList<LoopAnaInfo>?
        audioNums =
            intent.getSerializableExtra("AUDIO_NUMS") as java.util.ArrayList<Mp3Info>?

        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?

        binding = LoopAnalysisBinding.inflateView(layoutInflater)
        // setupViews must run after setContentView, because the lazy titleView and leftLayout
        // resolve their views from the content set here on first use.
        setContentView(binding.getRoot())
        applyTopInsetListener(binding?.headerBar?.headerLayout, true)
        applyBottomInset(binding?.root)
        setupViews()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows the exit dialog and returns false without calling super, so the
            // superclass back handling is not run from here. Leaving goes through confirmExit.
            showExitDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
