/*
 * Shows a row of selectable question-type tags, each a single text cell with a type-specific
 * background and an optional count, and reports the user's choice through a listener. Selection
 * state is kept in two places that the code keeps in step. One is the selected flag on each
 * QuesInfo, which onBindViewHolder reads to pick colors and drawables. The other is selectedIndex,
 * which the click handler uses to find the previously selected row. A click flips the flags, asks
 * RecyclerView to rebind the old and new rows, then calls MachineSelectListener with the clicked
 * item, while a click on the row already selected does nothing.
 */
package com.rennevio.ui.practice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.MachineTag.QuesInfo;

import java.util.List;

/**
 * Reads its items from the list and context fields inherited from BaseRecyclerAdapter, which the
 * constructor fills through super.
 */
public class MachineTagAdapter extends BaseRecyclerAdapter<QuesInfo> {

    /**
     * Receives the clicked item after a selection change; when null, clicks still move the
     * highlight but nothing is reported.
     */
    private MachineSelectListener selectListener;
    /**
     * Position of the item whose selected flag is true, or -1 when none is; the click handler
     * trusts it to locate the row to unflag, so anyone writing it directly must keep it in
     * agreement with the flags.
     */
    public int selectedIndex = -1;

    public MachineTagAdapter(Context context, List<QuesInfo> list, boolean needHeader, MachineSelectListener listener) {
        super(context, list, needHeader);
        // Scans every item so selectedIndex starts at the flagged one; if several are flagged the
        // last one wins, e.g. flags at 1 and 3 give 3, and no flag leaves -1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                selectedIndex = i;
            }
        }
        this.selectListener = listener;
    }

    /**
     * Changes only the index; no item flag is touched and no rebind is requested, so the visible
     * highlight stays as it was until rows are rebound.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Callback fired once per actual change of selection, with the newly selected item.
     */
    public interface MachineSelectListener {
        void onMachineSelected(QuesInfo selectedTag);
    }


    @Override
    public int getItemViewType(int position) {

        // Every row uses the single machine_item layout, so one view type covers the whole list.
        return 0;
    }

    /**
     * Only MachineViewHolder instances are bound, and a null item is skipped, leaving that row's
     * previous content in place.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder != null) {
            if (holder instanceof MachineViewHolder) {
                // position indexes the list directly, with no header offset applied here.
                final QuesInfo quesInfo = list.get(position);
                // The selected flag chooses between the two white color resources for the text;
                // the label is the short name plus, when the count is zero or more, the count on a
                // second line, e.g. "RA" with 12 gives "RA\n12", while a count of -1 shows "RA"
                // alone.
                if (quesInfo != null) {
                    ((MachineViewHolder) holder).machineText.setTextColor(context.getResources().getColor(quesInfo.isSelected() ? R.color.color_white_nodark : R.color.color_white_nodark30));
                    ((MachineViewHolder) holder).machineText.setText(quesInfo.getShort_name() + (quesInfo.getCount() >= 0 ? ("\n" + quesInfo.getCount()) : ""));
                    // Each type string maps to a pair of drawables, using the _selected one when
                    // the item is flagged; a type not listed gets no setBackgroundResource call,
                    // so the cell keeps whatever background it already had.
                    switch (quesInfo.getType()) {
                        case "read_alouds":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_ra_machine_selected : R.drawable.tv_ra_machine);
                            break;
                        case "repeat_sentences":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_rs_machine_selected : R.drawable.tv_rs_machine);
                            break;
                        case "describe_images":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_di_machine_selected : R.drawable.tv_di_machine);
                            break;
                        case "retell_lectures":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_rl_machine_selected : R.drawable.tv_rl_machine);
                            break;
                        case "answer_questions":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_asq_machine_selected : R.drawable.tv_asq_machine);
                            break;
                        case "summarize_group_discussions":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_sgd_machine_selected : R.drawable.tv_sgd_machine);
                            break;
                        // Uses the same tv_rl pair as retell_lectures.
                        case "respond_situations":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_rl_machine_selected : R.drawable.tv_rl_machine);
                            break;
                        case "essays":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_we_machine_selected : R.drawable.tv_we_machine);
                            break;
                        // Shares the tv_we pair with essays.
                        case "write_emails":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_we_machine_selected : R.drawable.tv_we_machine);
                            break;
                        case "hiws":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_hiw_machine_selected : R.drawable.tv_hiw_machine);
                            break;
                        case "wfds":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_wfd_machine_selected : R.drawable.tv_wfd_machine);
                            break;
                        case "fib_wr":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_fibwr_machine_selected : R.drawable.tv_fibwr_machine);
                            break;
                        case "fib_rd":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_fibr_machine_selected : R.drawable.tv_fibr_machine);
                            break;
                        case "ro":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_ro_machine_selected : R.drawable.tv_ro_machine);
                            break;
                        case "ptea_respond_situations":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_rtsa_machine_selected : R.drawable.tv_rtsa_machine);
                            break;
                        case "l_smw":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_smw_machine_selected : R.drawable.tv_smw_machine);
                            break;
                        case "l_fib":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_fibl_machine_selected : R.drawable.tv_fibl_machine);
                            break;
                        case "l_hcs":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_hcs_machine_selected : R.drawable.tv_hcs_machine);
                            break;
                        case "l_mcs":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_mcsl_machine_selected : R.drawable.tv_mcsl_machine);
                            break;
                        case "l_mcm":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_mcml_machine_selected : R.drawable.tv_mcml_machine);
                            break;
                        case "r_mcm":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_mcmr_machine_selected : R.drawable.tv_mcmr_machine);
                            break;
                        case "r_mcs":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_mcsr_machine_selected : R.drawable.tv_mcsr_machine);
                            break;
                        case "ssts":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_sst_machine_selected : R.drawable.tv_sst_machine);
                            break;
                        case "swts":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_swt_machine_selected : R.drawable.tv_swt_machine);
                            break;
                        // core_swts and core_ssts reuse the swts and ssts drawable pairs.
                        case "core_swts":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_swt_machine_selected : R.drawable.tv_swt_machine);
                            break;
                        case "core_ssts":
                            ((MachineViewHolder) holder).machineText.setBackgroundResource(quesInfo.isSelected() ? R.drawable.tv_sst_machine_selected : R.drawable.tv_sst_machine);
                            break;
                    }
                    // The listener is reattached on every bind and captures this bind's position
                    // and item.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // First selection: only the new row needs flagging and rebinding
                            // before the callback.
                            if (selectedIndex == -1) {
                                selectedIndex = position;
                                list.get(selectedIndex).setSelected(true);
                                notifyItemChanged(selectedIndex);
                            } else if (selectedIndex != position) {
                                list.get(selectedIndex).setSelected(false);
                                notifyItemChanged(selectedIndex);
                                selectedIndex = position;
                                list.get(selectedIndex).setSelected(true);
                                notifyItemChanged(selectedIndex);
                            } else if (selectedIndex == position) {
                                return;
                            }
                            // Reached only after the selection has actually changed.
                            if (selectListener != null) {
                                selectListener.onMachineSelected(quesInfo);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView attaches it
        // itself.
        return new MachineViewHolder(LayoutInflater.from(context).inflate(R.layout.machine_item, parent, false));
    }

    /**
     * Holds the one TextView from machine_item that carries the label, text color and background.
     */
    class MachineViewHolder extends RecyclerView.ViewHolder {
        private TextView machineText;

        public MachineViewHolder(@NonNull View itemView) {
            super(itemView);
            machineText = itemView.findViewById(R.id.tv_machine);
        }
    }
}
