/*
 * Lists mock exam records, binding each MockExamRecord into one data-binding row and routing taps
 * to an optional RecordActionListener. Which text views appear depends on whether the record has a
 * candidate name. The action label and its background depend on whether the status equals the
 * string doing. Row taps and icon taps go through onRecordClick and onDeleteClick, which do
 * nothing when no callback was given.
 */
package app.mock.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MockRecordItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.mock.entity.MockExamRecord

class MockRecordAdapter(
    context: Context,
    list: List<MockExamRecord>,
    val callback: RecordActionListener?
) : BaseRecyclerAdapter<MockExamRecord>(context, list) {

    interface RecordActionListener {
        fun onRecordClicked(record: MockExamRecord)
        fun onDeleteClicked(record: MockExamRecord)
    }

    class RecordViewHolder(val binding: MockRecordItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<MockRecordItemBinding>(
            LayoutInflater.from(context),
            R.layout.mock_record_item,
            parent,
            false
        )
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecordViewHolder) {
            val record = list[position]
            holder.binding.mockExamRecord = record
            // TextUtils.isEmpty is true for both null and "", so a record without a candidate name
            // shows only the score, while a named record shows name and status and hides the
            // score.
            if (TextUtils.isEmpty(record.candidate_name)) {
                holder.binding.nameText.visibility = View.GONE
                holder.binding.statusText.visibility = View.GONE
                holder.binding.scoreText.visibility = View.VISIBLE
            } else {
                holder.binding.nameText.visibility = View.VISIBLE
                holder.binding.statusText.visibility = View.VISIBLE
                holder.binding.scoreText.visibility = View.GONE
            }
            // The label and its background both test for the same exact, case-sensitive match. For
            // example, status "doing" gives the continue text on blue, while any other value,
            // including null, gives the see-answer text on green.
            holder.binding.titleText.text = context.getString(
                if ("doing" == record.status) R.string.tv_mock_continue else R.string.tv_mock_see_answer
            )
            holder.binding.titleText.setBackgroundResource(
                if ("doing" == record.status) R.drawable.tv_bg_blue_circle_16 else R.drawable.tv_bg_green_circle_16
            )
            // The icon has its own listener, so tapping it calls onDeleteClicked and not
            // onRecordClicked.
            holder.binding.iconImage.setOnClickListener { onDeleteClick(record) }
            holder.binding.root.setOnClickListener { onRecordClick(record) }
            holder.binding.executePendingBindings()
        }
    }

    private fun onRecordClick(record: MockExamRecord) {
        callback?.onRecordClicked(record)
    }

    private fun onDeleteClick(record: MockExamRecord) {
        callback?.onDeleteClicked(record)
    }
}
