/*
 * Binds each Detail to a record row showing the question's serial number, short name and name,
 * plus an optional algorithm tag, score and time taken. onCreateViewHolder inflates the row and
 * onBindViewHolder fills it, hiding each optional field when its answer data is missing. Tapping a
 * row passes the question's serial number to the OnSerialNumberSelectedListener given to the
 * constructor, which getItemListener also returns.
 */
package app.mock.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MockScoreRecordItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.mock.entity.Detail
import com.branelix.util.NumberUtilsV2
import com.branelix.util.date.DateUtils

class MockScoreRecordAdapter(context: Context, list: List<Detail>?, private val itemListener: OnSerialNumberSelectedListener) : BaseRecyclerAdapter<Detail>(context, list) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: MockScoreRecordItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mock_score_record_item, viewGroup, false)
        return RecordViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is RecordViewHolder) {
            val detail: Detail = list[position]
            val sb = StringBuilder()
            // question must be non-null, since each !! throws NullPointerException otherwise.
            // Serial 3 produces "3." followed by a tab, the short name, another tab and the name.
            sb.append(detail.question!!.serial_number)
            sb.append(".\t")
            sb.append(detail.question!!.pte_short_name)
            sb.append("\t")
            sb.append(detail.question!!.name)
            viewHolder.binding.textSecond.text = sb.toString()
            // The tag shows only when both answer and its algo_version_tag exist; otherwise GONE
            // removes the view from the layout.
            if (detail.answer?.algo_version_tag != null) {
                viewHolder.binding.textFifth.visibility = View.VISIBLE
                viewHolder.binding.textFifth.text = detail.answer.algo_version_tag.tag_name
            } else {
                viewHolder.binding.textFifth.visibility = View.GONE
            }
            // A score appears only when score_status is exactly "ai_completed" and scores is
            // non-null. total_score keeps one optional decimal via "#.#", while plain_max_score
            // uses "#", and both go into the tv_mock_get_score format.
            if ("ai_completed" == detail.answer?.score_status && detail.answer?.scores != null) {
                viewHolder.binding.textThird.visibility = View.VISIBLE
                viewHolder.binding.textThird.text = String.format(
                        context.getString(R.string.tv_mock_get_score),
                        NumberUtilsV2.formatDoubleVal("#.#", detail.answer.total_score),
                        NumberUtilsV2.formatDoubleVal("#", detail.answer.plain_max_score)
                )
            } else {
                viewHolder.binding.textThird.visibility = View.GONE
            }
            // total_timetaken is treated as seconds and multiplied by 1000 into milliseconds
            // before formatting as minutes and seconds, so 125 becomes 125000.
            if (detail.answer?.total_timetaken != null) {
                viewHolder.binding.textFourth.visibility = View.VISIBLE
                viewHolder.binding.textFourth.text = String.format(
                        context.getString(R.string.tv_totale_time_used),
                        DateUtils.timeStampToDateStr(
                                detail.answer.total_timetaken.toLong() * 1000,
                                DateUtils.FORMAT_MM_SS,
                                true
                        ))
            } else {
                // INVISIBLE, unlike the GONE used for the other fields, keeps the time view's
                // space so the row layout does not shift.
                viewHolder.binding.textFourth.visibility = View.INVISIBLE
            }
            // The lambda captures this row's detail, so a click reports the item bound at this
            // position.
            viewHolder.binding.root.setOnClickListener { v: View? -> onRecordClick(detail, v) }
        }
    }

    /**
     * Only the question's serial number is passed on; the view argument is unused.
     */
    private fun onRecordClick(detail: Detail, view: View?) {
        itemListener.onSerialNumberSelected(detail.question!!.serial_number)
    }

    fun getItemListener(): OnSerialNumberSelectedListener {
        return itemListener
    }

    class RecordViewHolder(binding: MockScoreRecordItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: MockScoreRecordItemBinding
        init {
            this.binding = binding
        }
    }

    /**
     * There is a single view type, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    interface OnSerialNumberSelectedListener {
        fun onSerialNumberSelected(serialNumber: Int)
    }
}
