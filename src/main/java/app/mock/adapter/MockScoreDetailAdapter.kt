/*
 * Binds each Type entry to a mock score detail row. It picks one of two layouts from displayMode
 * and one of three target states from goalState. onCreateViewHolder inflates the row and wraps it
 * in DetailViewHolder, which saves the default text colours and backgrounds of textFirst and
 * textSecond. onBindViewHolder positions the columns through adjustMarginStart, fills in the
 * accuracy and target text, and restores those saved defaults when a row has no achievement flag.
 * In the no-goal and not-VIP states the target column becomes a green link that opens either the
 * type selector or, after tracking an event, the VIP page.
 */
package app.mock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.device.findImage
import com.rennevio.R
import com.rennevio.databinding.MockScoreDetailItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.mock.entity.Type
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.language.AppLanguageUtils
import com.branelix.util.NumberUtilsV2
import analytics.EventTracker

class MockScoreDetailAdapter(val context: Context, list: List<Type>, val goalState: String?, val displayMode: String?) : BaseRecyclerAdapter<Type>(context, list) {
    // Column offsets differ between the Chinese layout and other locales
    private fun adjustMarginStart(viewHolder: DetailViewHolder) {
        // Both branches set the same seven margins, so a recycled row never keeps offsets from an
        // earlier bind. For example, textFirst starts 125dp in for non-"zh" locales and 112dp for
        // "zh", each converted to pixels by DensityUtils.dp2px.
        if ("zh" != AppLanguageUtils.getLocale(context)) {
            // Each view's params are cast to RelativeLayout.LayoutParams, which throws
            // ClassCastException if the item layout puts these views in another parent type.
            // Assigning the params back makes the view request a new layout.
            var layoutParams: RelativeLayout.LayoutParams = viewHolder.binding.textSeventh.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 48f)
            viewHolder.binding.textSeventh.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textFirst.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 125f)
            viewHolder.binding.textFirst.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textFifth.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 268f)
            viewHolder.binding.textFifth.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textThird.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 374f)
            viewHolder.binding.textThird.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textSecond.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 48f)
            viewHolder.binding.textSecond.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textSixth.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 154f)
            viewHolder.binding.textSixth.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textFourth.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 207f)
            viewHolder.binding.textFourth.layoutParams = layoutParams
        } else {
            // textSeventh and textSecond keep 48dp in both locales; only the other five columns
            // shift.
            var layoutParams: RelativeLayout.LayoutParams = viewHolder.binding.textSeventh.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 48f)
            viewHolder.binding.textSeventh.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textFirst.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 112f)
            viewHolder.binding.textFirst.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textFifth.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 217f)
            viewHolder.binding.textFifth.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textThird.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 293f)
            viewHolder.binding.textThird.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textSecond.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 48f)
            viewHolder.binding.textSecond.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textSixth.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 124f)
            viewHolder.binding.textSixth.layoutParams = layoutParams
            layoutParams = viewHolder.binding.textFourth.layoutParams as RelativeLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dp2px(context, 200f)
            viewHolder.binding.textFourth.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because getItemViewType always returns 0. attachToParent is false
        // because RecyclerView adds the row itself.
        val binding: MockScoreDetailItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mock_score_detail_item, viewGroup, false)
        return DetailViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is DetailViewHolder) {
            val value: Type = list[position]
            // Only the exact string "question_mock" selects the second layout; null or any other
            // displayMode falls to the first layout with its weight column.
            if ("question_mock" == displayMode) {
                viewHolder.binding.layoutFirst.visibility = View.GONE
                viewHolder.binding.layoutSecond.visibility = View.VISIBLE
                // Margins are applied on every bind, not once at creation, and they cover the text
                // views of both layouts.
                adjustMarginStart(viewHolder)
                // findImage maps the model to a drawable id; the !! throws NullPointerException
                // when it returns null for that model.
                viewHolder.binding.imageSecond.setImageResource(findImage(value.model)!!)
                val sb = StringBuilder()
                // Accuracy is formatted with the pattern "#", which shows no decimal places, then
                // "%" is appended, so the text reads as a whole percentage.
                sb.append(NumberUtilsV2.formatDoubleVal("#", value.accuracy))
                sb.append("%")
                viewHolder.binding.textSecond.text = sb.toString()
                // "no_goal" and "not_vip" turn the target column into a green call to action with
                // a trailing arrow and hide the achievement badge. Any other goalState, including
                // null, shows the real target instead.
                if ("no_goal" == goalState) {
                    viewHolder.binding.textSixth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_green, 0)
                    viewHolder.binding.textSixth.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                    viewHolder.binding.textSixth.text = context.getString(R.string.tv_input_to_see_score)
                    viewHolder.binding.textFourth.visibility = View.GONE
                    // The listener is replaced on every bind so a recycled row never keeps the
                    // handler of a different state.
                    viewHolder.binding.textSixth.setOnClickListener { v: View? -> onQuestionNoGoalClick(v) }
                } else if ("not_vip" == goalState) {
                    viewHolder.binding.textSixth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_green, 0)
                    viewHolder.binding.textSixth.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                    viewHolder.binding.textSixth.text = context.getString(R.string.tv_buy_vip_to_see_score)
                    viewHolder.binding.textFourth.visibility = View.GONE
                    viewHolder.binding.textSixth.setOnClickListener { v: View? -> onQuestionVipClick(v) }
                } else {
                    // Clearing the compound drawable and resetting the grey colour undoes the link
                    // styling a recycled holder may carry from a no-goal or not-VIP bind.
                    viewHolder.binding.textSixth.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewHolder.binding.textSixth.setTextColor(context.resources.getColor(R.color.color_gray_4))
                    // With no target accuracy, a placeholder string is shown instead of a
                    // percentage.
                    if (value.target_accuracy == null) {
                        viewHolder.binding.textSixth.text = context.getString(R.string.tv_not_inprotent)
                    } else {
                        val sb2 = StringBuilder()
                        sb2.append(NumberUtilsV2.formatDoubleVal("#", value.target_accuracy.toDouble()))
                        sb2.append("%")
                        viewHolder.binding.textSixth.text = sb2.toString()
                    }
                    // The explicit cast selects the OnClickListener overload; passing null removes
                    // any link handler left from an earlier bind.
                    viewHolder.binding.textSixth.setOnClickListener(null as View.OnClickListener?)
                    // A non-null is_achieved shows the badge and paints the accuracy as white text
                    // on a red background (false) or a green one (true). Null hides the badge and
                    // restores the holder's saved defaults.
                    if (value.is_achieved != null) {
                        viewHolder.binding.textFourth.visibility = View.VISIBLE
                        viewHolder.binding.textSecond.setTextColor(context.resources.getColor(R.color.color_white_nodark))
                        if (!value.is_achieved) {
                            viewHolder.binding.textFourth.text = context.getString(R.string.tv_accuract_have_not_got)
                            viewHolder.binding.textFourth.setBackgroundResource(R.drawable.tv_bg_bigred_circle_4)
                            viewHolder.binding.textSecond.setBackgroundResource(R.drawable.tv_bg_bigred_circle_4)
                        } else {
                            viewHolder.binding.textFourth.text = context.getString(R.string.tv_mock_accuract_have_got)
                            viewHolder.binding.textFourth.setBackgroundResource(R.drawable.tv_bg_green_circle_4)
                            viewHolder.binding.textSecond.setBackgroundResource(R.drawable.tv_bg_green_circle_4)
                        }
                    } else {
                        viewHolder.binding.textFourth.visibility = View.GONE
                        // Restoring the colours and background captured when the holder was
                        // created undoes the white-on-colour styling a reused view may carry from
                        // another row.
                        viewHolder.binding.textSecond.setTextColor(viewHolder.textSecondColors)
                        viewHolder.binding.textSecond.background = viewHolder.textSecondBackground
                    }
                }
            } else {
                // The first layout mirrors the question branch with different views: textFirst
                // holds accuracy, textFifth the target, textThird the badge, and textSeventh shows
                // weight_percentage as given.
                viewHolder.binding.layoutFirst.visibility = View.VISIBLE
                viewHolder.binding.layoutSecond.visibility = View.GONE
                adjustMarginStart(viewHolder)
                viewHolder.binding.imageFirst.setImageResource(findImage(value.model)!!)
                viewHolder.binding.textSeventh.text = value.weight_percentage
                val sb3 = StringBuilder()
                sb3.append(NumberUtilsV2.formatDoubleVal("#", value.accuracy))
                sb3.append("%")
                viewHolder.binding.textFirst.text = sb3.toString()
                if ("no_goal" == goalState) {
                    viewHolder.binding.textFifth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_green, 0)
                    viewHolder.binding.textFifth.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                    viewHolder.binding.textFifth.text = context.getString(R.string.tv_input_to_see_score)
                    viewHolder.binding.textThird.visibility = View.GONE
                    viewHolder.binding.textFifth.setOnClickListener { v: View? -> onDetailNoGoalClick(v) }
                } else if ("not_vip" == goalState) {
                    viewHolder.binding.textFifth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_green, 0)
                    viewHolder.binding.textFifth.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                    viewHolder.binding.textFifth.text = context.getString(R.string.tv_buy_vip_to_see_score)
                    viewHolder.binding.textThird.visibility = View.GONE
                    viewHolder.binding.textFifth.setOnClickListener { v: View? -> onDetailVipClick(v) }
                } else {
                    viewHolder.binding.textFifth.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewHolder.binding.textFifth.setTextColor(context.resources.getColor(R.color.color_gray_4))
                    if (value.target_accuracy == null) {
                        viewHolder.binding.textFifth.text = context.getString(R.string.tv_not_inprotent)
                    } else {
                        val sb4 = StringBuilder()
                        sb4.append(NumberUtilsV2.formatDoubleVal("#", value.target_accuracy.toDouble()))
                        sb4.append("%")
                        viewHolder.binding.textFifth.text = sb4.toString()
                    }
                    viewHolder.binding.textFifth.setOnClickListener(null as View.OnClickListener?)
                    if (value.is_achieved != null) {
                        viewHolder.binding.textThird.visibility = View.VISIBLE
                        viewHolder.binding.textFirst.setTextColor(context.resources.getColor(R.color.color_white_nodark))
                        if (!value.is_achieved) {
                            viewHolder.binding.textThird.text = context.getString(R.string.tv_accuract_have_not_got)
                            viewHolder.binding.textThird.setBackgroundResource(R.drawable.tv_bg_bigred_circle_4)
                            viewHolder.binding.textFirst.setBackgroundResource(R.drawable.tv_bg_bigred_circle_4)
                        } else {
                            viewHolder.binding.textThird.text = context.getString(R.string.tv_mock_accuract_have_got)
                            viewHolder.binding.textThird.setBackgroundResource(R.drawable.tv_bg_green_circle_4)
                            viewHolder.binding.textFirst.setBackgroundResource(R.drawable.tv_bg_green_circle_4)
                        }
                    } else {
                        viewHolder.binding.textThird.visibility = View.GONE
                        viewHolder.binding.textFirst.setTextColor(viewHolder.textFirstColors)
                        viewHolder.binding.textFirst.background = viewHolder.textFirstBackground
                    }
                }
            }
        }
    }

    /**
     * Sends a Bundle with TYPE_SHOW_SELECT set to true to AppNavigator.openTypeSelect; the clicked
     * view is not read.
     */
    private fun onQuestionNoGoalClick(view: View?) {
        val bundle = Bundle()
        bundle.putSerializable("TYPE_SHOW_SELECT", java.lang.Boolean.TRUE)
        AppNavigator.openTypeSelect(context, bundle)
    }

    /**
     * Records the vip.enter event with the values not_vip and mock_test first, then opens the VIP
     * page; the view argument is unused.
     */
    private fun onQuestionVipClick(view: View?) {
        EventTracker.trackEvent(
            context,
            "vip.enter",
            "not_vip",
            "mock_test"
        )
        AppNavigator.openVipPage(context)
    }

    /**
     * Behaves exactly like onQuestionNoGoalClick, but is wired to the first layout's target
     * column.
     */
    private fun onDetailNoGoalClick(view: View?) {
        val bundle = Bundle()
        bundle.putSerializable("TYPE_SHOW_SELECT", java.lang.Boolean.TRUE)
        AppNavigator.openTypeSelect(context, bundle)
    }

    /**
     * Behaves exactly like onQuestionVipClick, but is wired to the first layout's target column.
     */
    private fun onDetailVipClick(view: View?) {
        EventTracker.trackEvent(
            context,
            "vip.enter",
            "not_vip",
            "mock_test"
        )
        AppNavigator.openVipPage(context)
    }

    /**
     * There is a single view type, so every row is inflated from mock_score_detail_item.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Captures the layout's default text colours and backgrounds of textFirst and textSecond at
     * creation, before any bind changes them. onBindViewHolder uses these saved values to reset
     * rows whose is_achieved is null.
     */
    class DetailViewHolder(binding: MockScoreDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: MockScoreDetailItemBinding
        init {
            this.binding = binding
        }
        val textSecondColors: ColorStateList = binding.textSecond.textColors
        val textSecondBackground: Drawable? = binding.textSecond.background
        val textFirstColors: ColorStateList = binding.textFirst.textColors
        val textFirstBackground: Drawable? = binding.textFirst.background
    }
}
