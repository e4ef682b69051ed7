/*
 * Shows the score breakdown for one division of a mock result, with one fragment per position in a
 * pager-like host. newInstance packs the position, division, status and category into arguments,
 * and onCreate reads them back into fields. onCreateView inflates the binding and hands its root
 * to MockScoreActivity for that position. onViewCreated then fills either the question-list card
 * or the totals scroll view, shifts the column margins for the current language and sets the main
 * list. The two info buttons open a closable dialog explaining either the division score or the
 * total score.
 */
package com.rennevio.ui.mock.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.rennevio.R
import com.rennevio.databinding.MockScoreDetailBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.mock.entity.Division
import com.rennevio.ui.mock.view.activity.MockScoreActivity
import com.rennevio.utils.CheckUtils
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.weight.ToastDialogV2
import com.branelix.util.NumberUtilsV2
import app.mock.adapter.MockScoreDetailAdapter

class MockScoreDetailFragment : BaseFragment() {
    /**
     * Page index from the arguments; onCreateView passes it to the host so the host can map this
     * page's root view to its position.
     */
    private var fragmentNum = 0
    private var binding: MockScoreDetailBinding? = null
    private var dialog: ToastDialogV2? = null
    /**
     * Copied from the division in onViewCreated and inserted into the score dialog message, so it
     * stays null until a division is shown.
     */
    private var label: String? = null
    private var division: Division? = null
    private var accStatus: String? = null
    private var mockCategory: String? = null

    // Column offsets differ between the Chinese layout and the other languages
    private fun adjustLayoutMargins() {
        // Any locale value other than "zh" takes the first branch, which pushes columns further
        // right; for example textView5 starts at 125dp there versus 112dp for "zh".
        val locale = AppLanguageUtils.getLocale(context)
        // Converts a dp value to pixels for the current screen density before it is written into
        // marginStart.
        val density = { dp: Float -> DensityUtils.dp2px(context, dp) }

        if (locale != "zh") {
            (binding?.textView1?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(48f) }.let { binding?.textView1?.layoutParams = it }
            (binding?.textView5?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(125f) }.let { binding?.textView5?.layoutParams = it }
            (binding?.textView10?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(268f) }.let { binding?.textView10?.layoutParams = it }
            (binding?.textView8?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(374f) }.let { binding?.textView8?.layoutParams = it }
            (binding?.textView13?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(48f) }.let { binding?.textView13?.layoutParams = it }
            (binding?.textView2?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(125f) }.let { binding?.textView2?.layoutParams = it }
            (binding?.textView6?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(48f) }.let { binding?.textView6?.layoutParams = it }
            (binding?.textView11?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(154f) }.let { binding?.textView11?.layoutParams = it }
            (binding?.textView9?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(207f) }.let { binding?.textView9?.layoutParams = it }
        } else {
            (binding?.textView1?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(48f) }.let { binding?.textView1?.layoutParams = it }
            (binding?.textView5?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(112f) }.let { binding?.textView5?.layoutParams = it }
            (binding?.textView10?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(217f) }.let { binding?.textView10?.layoutParams = it }
            (binding?.textView8?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(293f) }.let { binding?.textView8?.layoutParams = it }
            (binding?.textView13?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(48f) }.let { binding?.textView13?.layoutParams = it }
            (binding?.textView2?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(112f) }.let { binding?.textView2?.layoutParams = it }
            (binding?.textView6?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(48f) }.let { binding?.textView6?.layoutParams = it }
            (binding?.textView11?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(124f) }.let { binding?.textView11?.layoutParams = it }
            (binding?.textView9?.layoutParams as RelativeLayout.LayoutParams).apply { marginStart = density(200f) }.let { binding?.textView9?.layoutParams = it }
        }
    }

    /**
     * The total-score button opens the total explanation; the score button opens the division
     * explanation that includes the label.
     */
    private fun bindClickListeners() {
        binding?.btnTotalScoreInfo?.setOnClickListener {
            showIntroDialog(false)
        }
        binding?.btnScoreInfo?.setOnClickListener {
            showIntroDialog(true)
        }
    }

    /**
     * Each call builds a new dialog and replaces the field, so dismissDialog only ever acts on the
     * most recent one. With isTypeStt true, both the title and the message use the division texts,
     * and the message is formatted with label.
     */
    private fun showIntroDialog(isTypeStt: Boolean) {
        dialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(273)
            .setContainsTitle(275)
            .setGravity(GravityCompat.START)
            .setTitle(getString(if (isTypeStt) R.string.tv_score_introduce else R.string.tv_total_score_introduce))
            .setMessage(
                if (isTypeStt) getString(R.string.tv_score_msg).format(label)
                else getString(R.string.tv_total_score_msg)
            )
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setMainClickListener { _: View? -> dismissDialog() }
            .create()
        dialog?.show()
    }

    /**
     * Called from the dialog's close button; the isShowing check means a dialog that is already
     * closed is left alone.
     */
    private fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expects the arguments set by newInstance; if the position is missing, the cast to
        // non-null Int throws.
        fragmentNum = arguments?.getSerializable("FRAGMENT_NUM") as Int
        division = arguments?.getSerializable("MOCK_SCORE_INFO") as Division?
        accStatus = arguments?.getString("ACC_STATUS")
        mockCategory = arguments?.getString("MOCK_CATEGORY")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.mock_score_detail_fragment, container, false)
        // Only a MockScoreActivity host is told about this page's root view; other hosts get the
        // view without registration.
        if (context is MockScoreActivity) {
            (context as MockScoreActivity).setViewForPosition(fragmentNum, binding?.root)
        }
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no division, nothing is filled in and the layout keeps its defaults.
        division?.let {
            label = it.label
            adjustLayoutMargins()

            // The "question_mock" category shows the per-question card and its list; every other
            // category shows the totals scroll view instead.
            if (mockCategory == "question_mock") {
                binding?.scrollView?.visibility = View.GONE
                binding?.cardView2?.visibility = View.VISIBLE
                binding?.recycleView2?.layoutManager = LinearLayoutManager(context)
                binding?.recycleView2?.adapter = MockScoreDetailAdapter(context, it.types, accStatus, mockCategory)
            } else {
                binding?.scrollView?.visibility = View.VISIBLE
                binding?.cardView2?.visibility = View.GONE
                // Outside "question_mock" the division must carry a total; a null total makes the
                // !! throw.
                val total = it.total!!
                binding?.textView13?.text = total.weight_percentage
                // Shows the score against its maximum, for example score 45 and weight_score 60
                // give "45/60".
                binding?.textView14?.text = "${total.score}/${total.weight_score}"
                // Accuracy is formatted with the "#" pattern and a percent sign is appended.
                binding?.textView2?.text = NumberUtilsV2.formatDoubleVal("#", total.accuracy) + "%"
            }

            // On tablets textView7 is hidden; the rest of the layout is unchanged.
            if (CheckUtils.isTablet(context)) {
                binding?.textView7?.visibility = View.GONE
            }
            binding?.recycleView1?.layoutManager = LinearLayoutManager(context)
            // Set in both branches from the same types list, so in the "question_mock" case both
            // recycleView1 and recycleView2 get their own adapter over that list.
            binding?.recycleView1?.adapter = MockScoreDetailAdapter(context, it.types, accStatus, mockCategory)
        }
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads; position must not be null,
         * because onCreate casts it to a non-null Int.
         */
        fun newInstance(
            position: Int,
            division: Division?,
            status: String,
            mockType: String
        ): MockScoreDetailFragment = MockScoreDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("FRAGMENT_NUM", position)
                putSerializable("ACC_STATUS", status)
                putSerializable("MOCK_SCORE_INFO", division)
                putSerializable("MOCK_CATEGORY", mockType)
            }
        }
    }
}
