/*
 * Shows a list of SubTag items as single-choice tags in a RecyclerView. Each row is inflated
 * through data binding, and its label colour and background reflect the item's selected flag; the
 * background drawable is picked by the item's tag code. selectedPosition holds the index of the
 * chosen item. It is seeded from the list's flags when the adapter is built, then moved by the row
 * click handler. The click handler changes the selected field on the list's own SubTag objects,
 * asks RecyclerView to rebind the rows it touched, and then reports the new choice to the
 * listener.
 */
package app.mock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MockTagItemBinding
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.mock.entity.SubTag

class SubTagAdapter(
    context: Context,
    list: List<SubTag>,
    val listener: OnTagSelectedListener
) :
    BaseRecyclerAdapter<SubTag>(context, list) {

    /**
     * A value of -1 means no item is selected; any other value is an index into list.
     */
    var selectedPosition = -1
    init {
        // 初始化 selectedPosition 以反映初始选中状态
        for (i in list.indices) {
            // The loop does not stop at the first match, so if several items arrive flagged, the
            // last one wins. For example, flags at indices 1 and 3 leave selectedPosition at 3.
            if (list[i].selected) {
                selectedPosition = i
            }
        }
    }
    /**
     * Every row uses the same layout, so a single view type covers the whole list.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        return TagViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.mock_tag_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagViewHolder) {
            val tagModel = list[position]
            // Rows whose element is null get no text, styling or click handler.
            if (tagModel != null) {

                holder.binding.tagText.text = tagModel.label
                // Selected tags use the full white colour and unselected ones the 30 variant. The
                // colour is resolved with the theme-less getColor(int) overload.
                holder.binding.tagText.setTextColor(context.resources.getColor(if (tagModel.selected) R.color.color_white_nodark else R.color.color_white_nodark30))
                // Tag codes with no branch below get no setBackgroundResource call. A recycled
                // view then keeps the background from its previous binding.
                when (tagModel.tag) {
                    "hiws" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_hiw_machine_selected else R.drawable.tv_hiw_machine)
                    }

                    "ssts" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_sst_machine_selected else R.drawable.tv_sst_machine)
                    }


                    "swts" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_swt_machine_selected else R.drawable.tv_swt_machine)
                    }

                    "wfds" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_wfd_machine_selected else R.drawable.tv_wfd_machine)
                    }

                    "fib_rd" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_fibr_machine_selected else R.drawable.tv_fibr_machine)
                    }

                    "fib_wr" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_fibwr_machine_selected else R.drawable.tv_fibwr_machine)
                    }

                    "ptea_respond_situations" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_rtsa_machine_selected else R.drawable.tv_rtsa_machine)
                    }

                    "respond_situations" -> {
                        // respond_situations and retell_lectures share the same rl drawables.
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_rl_machine_selected else R.drawable.tv_rl_machine)

                    }
                    "retell_lectures" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_rl_machine_selected else R.drawable.tv_rl_machine)
                    }

                    "summarize_group_discussions" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_sgd_machine_selected else R.drawable.tv_sgd_machine)
                    }
                    "answer_questions" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_asq_machine_selected else R.drawable.tv_asq_machine)
                    }

                    "write_emails" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_we_machine_selected else R.drawable.tv_we_machine)
                    }

                    "ro" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_ro_machine_selected else R.drawable.tv_ro_machine)
                    }

                    "read_alouds" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_ra_machine_selected else R.drawable.tv_ra_machine)
                    }

                    "repeat_sentences" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_rs_machine_selected else R.drawable.tv_rs_machine)
                    }

                    "describe_images" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_di_machine_selected else R.drawable.tv_di_machine)
                    }

                    "l_fib" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_fibl_machine_selected else R.drawable.tv_fibl_machine)
                    }

                    "l_hcs" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_hcs_machine_selected else R.drawable.tv_hcs_machine)
                    }

                    "l_mcm" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_mcml_machine_selected else R.drawable.tv_mcml_machine)
                    }

                    "l_mcs" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_mcsl_machine_selected else R.drawable.tv_mcsl_machine)
                    }

                    "l_smw" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_smw_machine_selected else R.drawable.tv_smw_machine)
                    }

                    "r_mcm" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_mcmr_machine_selected else R.drawable.tv_mcmr_machine)
                    }

                    "r_mcs" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_mcsr_machine_selected else R.drawable.tv_mcsr_machine)
                    }

                    "essays" -> {
                        // essays reuses the write_emails drawables. Likewise, core_ssts and
                        // core_swts reuse the ssts and swts ones below.
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_we_machine_selected else R.drawable.tv_we_machine)
                    }

                    "core_ssts" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_sst_machine_selected else R.drawable.tv_sst_machine)
                    }

                    "core_swts" -> {
                        holder.binding.tagText.setBackgroundResource(if (tagModel.selected) R.drawable.tv_swt_machine_selected else R.drawable.tv_swt_machine)
                    }
                }

                // The lambda captures position from this bind. Example: with selectedPosition 2,
                // tapping row 5 clears the flag on item 2 and rebinds it, then flags item 5 and
                // rebinds it, then calls the listener. Tapping row 5 again returns early with no
                // callback.
                holder.itemView.setOnClickListener { v ->
                    if (selectedPosition == -1) {
                        // On the first choice there is no previous row to clear, so only the new
                        // row is rebound.
                        selectedPosition = position
                        list[selectedPosition].selected = true
                        notifyItemChanged(selectedPosition)
                    } else if (selectedPosition != position) {
                        list[selectedPosition].selected = false
                        notifyItemChanged(selectedPosition)
                        selectedPosition = position
                        list[selectedPosition].selected = true
                        notifyItemChanged(selectedPosition)
                    } else if (selectedPosition == position) {
                        return@setOnClickListener
                    }
                    if (listener != null) {
                        // Passes the same SubTag object whose selected flag was just set to true.
                        listener.onTagSelected(tagModel)
                    }
                }
            }
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach tagText without a findViewById
     * lookup.
     */
    class TagViewHolder(val binding: MockTagItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
    interface OnTagSelectedListener {
        /**
         * The parameter type allows null, but this adapter only ever passes the non-null item of
         * the tapped row.
         */
        fun onTagSelected(tag: SubTag?)
    }
}
