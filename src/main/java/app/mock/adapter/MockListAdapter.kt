/*
 * Builds a mock list whose rows are MockEntity items, optionally topped by a two-option radio
 * header that switches a good-mock flag on or off. When showHeader is set, a MockType carrying
 * that flag is inserted at index 0, getItemViewType reports 100 for that position, and
 * onCreateViewHolder picks the header layout for it. Checking an option in the header updates the
 * shared MockType and reports the choice through MockListListener.onGoodMockChanged. Tapping an
 * entry row calls onMockClicked. resetList clears the rows but puts back the same header object,
 * so the filter choice survives a reset.
 */
package app.mock.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MockListHeaderItemBinding
import com.rennevio.databinding.MockListItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.mock.entity.MockEntity
import com.rennevio.ui.mock.entity.MockType

/**
 * The list holds Any because the header, when present, sits next to the entry rows; every
 * non-header row must be a MockEntity or null.
 */
class MockListAdapter(
    context: Context,
    mocks: ArrayList<Any>,
    val listener: MockListListener,
    val showHeader: Boolean = false,
    val defaultGoodMock: Boolean
) : BaseRecyclerAdapter<Any?>(context, mocks) {

    interface MockListListener {
        fun onMockClicked(mockEntity: MockEntity)
        fun onGoodMockChanged(goodMock: Boolean)
    }

    class MockEntryViewHolder(val binding: MockListItemBinding) : RecyclerView.ViewHolder(binding.root)
    class RadioHeaderViewHolder(val binding: MockListHeaderItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Kept so that resetList can put back the same MockType instance, with its current goodMock
     * value, after clearing the list; stays null when showHeader is false.
     */
    private var headerType: MockType? = null

    init {
        if (showHeader) {
            headerType = MockType(defaultGoodMock)
            // Inserting at 0 shifts every supplied entry down by one index, so the first mock
            // moves from index 0 to index 1, under the header row at position 0.
            list.add(0, headerType)
        }
    }

    /**
     * Leaves the list holding only the header, or empty when showHeader is false; no change
     * notification is sent here, so the caller must refresh the view after refilling the list.
     */
    fun resetList() {
        list?.clear()
        if (showHeader) {
            list?.add(0, headerType)
        }
    }

    // View type 100 is the filter header shown at position 0.
    override fun getItemViewType(position: Int): Int {
        // Without showHeader every position, including 0, is an entry row of type 0.
        return if (showHeader && position == 0) 100 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (100 == viewType) {
            val binding = MockListHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false)
            RadioHeaderViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<MockListItemBinding>(
                LayoutInflater.from(context),
                R.layout.mock_list_item,
                parent,
                false
            )
            MockEntryViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RadioHeaderViewHolder) {
            val type = list[position] as MockType
            // The header is redrawn from the stored flag. When it is true, the right option is
            // checked, white and bold, and headerText is visible. When it is false, the left
            // option is checked, white and bold, and headerText is gone. The unchosen option turns
            // gray with normal style.
            if (type.goodMock) {
                holder.binding.rightOption.isChecked = true
                holder.binding.leftOption.isChecked = false
                holder.binding.rightOption.setTextColor(context.getColor(R.color.color_white_nodark))
                holder.binding.leftOption.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                holder.binding.headerText.visibility = View.VISIBLE
                val styledText = SpannableStringBuilder(holder.binding.rightOption.text)
                // The styling wraps the option's current text in a new SpannableStringBuilder and
                // spans its whole length, from 0 to text.length.
                styledText.setSpan(StyleSpan(Typeface.BOLD), 0, holder.binding.rightOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.rightOption.text = styledText
                val styledText2 = SpannableStringBuilder(holder.binding.leftOption.text)
                styledText2.setSpan(StyleSpan(Typeface.NORMAL), 0, holder.binding.leftOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.leftOption.text = styledText2
            } else {
                holder.binding.rightOption.isChecked = false
                holder.binding.leftOption.isChecked = true
                holder.binding.rightOption.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                holder.binding.leftOption.setTextColor(context.getColor(R.color.color_white_nodark))
                holder.binding.headerText.visibility = View.GONE
                val styledText2 = SpannableStringBuilder(holder.binding.leftOption.text)
                styledText2.setSpan(StyleSpan(Typeface.BOLD), 0, holder.binding.leftOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.leftOption.text = styledText2
                val styledText = SpannableStringBuilder(holder.binding.rightOption.text)
                styledText.setSpan(StyleSpan(Typeface.NORMAL), 0, holder.binding.rightOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.rightOption.text = styledText
            }
            // The listener repeats the bind-time styling and also writes the choice back into the
            // MockType, so a later rebind of the header, for example after scrolling, restores the
            // same option.
            holder.binding.optionGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rb_good) {
                    holder.binding.rightOption.setTextColor(context.getColor(R.color.color_white_nodark))
                    holder.binding.leftOption.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                    holder.binding.headerText.visibility = View.VISIBLE
                    val styledText = SpannableStringBuilder(holder.binding.rightOption.text)
                    styledText.setSpan(StyleSpan(Typeface.BOLD), 0, holder.binding.rightOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.rightOption.text = styledText
                    // Calling toString() here drops any spans on the old text before the NORMAL
                    // span is applied.
                    val styledText2 = SpannableStringBuilder(holder.binding.leftOption.text.toString())
                    styledText2.setSpan(StyleSpan(Typeface.NORMAL), 0, holder.binding.leftOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.leftOption.text = styledText2
                    // The flag is stored on type before the listener is told, so the adapter's
                    // header state already matches when onGoodMockChanged runs.
                    type.goodMock = true
                    listener.onGoodMockChanged(true)
                } else if (checkedId == R.id.rb_all) {
                    holder.binding.rightOption.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                    holder.binding.leftOption.setTextColor(context.getColor(R.color.color_white_nodark))
                    holder.binding.headerText.visibility = View.GONE
                    val styledText2 = SpannableStringBuilder(holder.binding.leftOption.text)
                    styledText2.setSpan(StyleSpan(Typeface.BOLD), 0, holder.binding.leftOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.leftOption.text = styledText2
                    val styledText = SpannableStringBuilder(holder.binding.rightOption.text.toString())
                    styledText.setSpan(StyleSpan(Typeface.NORMAL), 0, holder.binding.rightOption.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.rightOption.text = styledText
                    type.goodMock = false
                    listener.onGoodMockChanged(false)
                }
            }
        } else if (holder is MockEntryViewHolder && list[position] != null) {
            // Every non-null row here must be a MockEntity; any other type would throw
            // ClassCastException at this cast.
            val item = list[position] as MockEntity
            holder.binding.mockEntity = item
            holder.binding.root.setOnClickListener {
                listener.onMockClicked(item)
            }
            holder.binding.title.text = item.mock_exam_title
            holder.binding.executePendingBindings()
        }
    }
}
