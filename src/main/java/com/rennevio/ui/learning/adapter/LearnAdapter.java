/*
 * Lists learning entries as tappable titles and opens the matching screen for each one according
 * to its item_type. A question tap needs a stored user and opens the topic screen with the model
 * key, a display title and an icon resource from titleFor and iconResFor, plus the learnType given
 * to the constructor. Lessons and blogs both open the web info page with the whole item.
 */
package com.rennevio.ui.learning.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.learning.entity.LearnItem;
import com.branelix.base.UserInfo;
import com.branelix.util.sp.SPUtils;

import java.util.List;

/**
 * Adapter for Learn items; clicking a question opens its topic with the topic data,
 * lessons and blogs open their info page.
 */
public class LearnAdapter extends BaseRecyclerAdapter<LearnItem> {
    /**
     * Passed unchanged into every topic bundle under LEARN_TYPE; this adapter does not read it
     * otherwise.
     */
    private String learnType;

    /**
     * canLoadMore goes to the base adapter; learnType may be null and is forwarded as is.
     */
    public LearnAdapter(Context context, List<LearnItem> list, boolean canLoadMore, String learnType) {
        super(context, list, canLoadMore);
        this.learnType = learnType;
    }

    @Override
    public int getItemViewType(int position) {
        // One layout, learn_info, serves all rows.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LearnViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof LearnViewHolder)) {
            return;
        }
        // list comes from BaseRecyclerAdapter; a null entry leaves the recycled row as it was.
        LearnItem item = list.get(position);
        if (item == null) {
            return;
        }
        LearnViewHolder viewHolder = (LearnViewHolder) holder;
        viewHolder.getTitleView().setText(item.getTitle());
        // item_type must be non-null, because switching on a null String throws
        // NullPointerException. A type other than the three shown changes neither the row's end
        // drawable nor its click listener.
        switch (item.getItem_type()) {
            case "question":
                viewHolder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.learn_pen, 0);
                viewHolder.getTitleView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login is checked at tap time rather than bind time, so a user who signs
                        // in after the list is drawn can open topics without a rebind.
                        UserInfo user = SPUtils.getUserInfo(context);
                        if (user == null) {
                            AppNavigator.openLogin(context, null);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TOPIC_TYPE", item.getModel());
                        // Title and icon both come from the same model key; for "fib_rd" the topic
                        // gets "Fill in the Blanks (Drag and Drop)" and ic_fib_r_svg.
                        bundle.putSerializable("TOPIC_TITLE", titleFor(item.getModel()));
                        bundle.putSerializable("LEARN_TYPE", learnType);
                        bundle.putSerializable("IMGE_TYPE", iconResFor(item.getModel()));
                        AppNavigator.openTopic(context, bundle);
                    }
                });
                break;
            case "lesson":
                viewHolder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.learn_bf, 0);
                // The lambdas capture item, so each tap acts on the entry bound at that time.
                viewHolder.getTitleView().setOnClickListener(v -> onLessonClick(item, v));
                break;
            case "blog":
                // Blogs clear the end drawable so a recycled row does not keep a question or
                // lesson icon.
                viewHolder.getTitleView().setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.getTitleView().setOnClickListener(v -> onBlogClick(item, v));
                break;
        }
    }

    /** Icon mapping */
    private int iconResFor(String model) {
        // Maps each known model key to its drawable. Core variants such as "core_swts" get their
        // own icon even though they share a title with "swts". Any other key falls back to
        // ic_ra_svg, the same icon as "read_alouds", and a null key throws NullPointerException at
        // the switch.
        switch (model) {
            case "swts":
                return R.drawable.ic_swt_svg;
            case "ssts":
                return R.drawable.ic_sst_svg;
            case "repeat_sentences":
                return R.drawable.ic_rs_svg;
            case "read_alouds":
                return R.drawable.ic_ra_svg;
            case "describe_images":
                return R.drawable.ic_di_svg;
            case "retell_lectures":
                return R.drawable.ic_rl_svg;
            case "write_emails":
                return R.drawable.ic_we_core_svg;
            case "answer_questions":
                return R.drawable.ic_asq_svg;
            case "summarize_group_discussions":
                return R.drawable.ic_sgd_svg;
            case "essays":
                return R.drawable.ic_we_svg;
            case "ptea_respond_situations":
                return R.drawable.ic_rts_svg;
            case "core_swts":
                return R.drawable.ic_swt_core_svg;
            case "core_ssts":
                return R.drawable.ic_sst_core_svg;
            case "respond_situations":
                return R.drawable.ic_rts_core_svg;
            case "fib_rd":
                return R.drawable.ic_fib_r_svg;
            case "fib_wr":
                return R.drawable.ic_fib_svg;
            case "wfds":
                return R.drawable.ic_wfd_svg;
            case "r_mcm":
                return R.drawable.ic_mcm_svg;
            case "r_mcs":
                return R.drawable.ic_mcs_svg;
            case "ro":
                return R.drawable.ic_ro_svg;
            case "hiws":
                return R.drawable.ic_hiw_svg;
            case "l_fib":
                return R.drawable.ic_fib_l_svg;
            case "l_hcs":
                return R.drawable.ic_hcs_svg;
            case "l_mcm":
                return R.drawable.ic_mcm_l_svg;
            case "l_mcs":
                return R.drawable.ic_mcs_l_svg;
            case "l_smw":
                return R.drawable.ic_smw_svg;
        }
        return R.drawable.ic_ra_svg;
    }

    /** Title mapping */
    private String titleFor(String model) {
        // Gives the display title for each model key, using the same keys as iconResFor. An
        // unknown key returns null, so the topic bundle then carries a null TOPIC_TITLE while
        // still getting the fallback icon.
        switch (model) {
            case "swts":
                return "Summarize Written Text";
            case "ssts":
                return "Summarize Spoken Text";
            case "repeat_sentences":
                return "Repeat Sentence";
            case "read_alouds":
                return "Read Aloud";
            case "describe_images":
                return "Describe Image";
            case "retell_lectures":
                return "Retell Lecture";
            case "write_emails":
                return "Write Email";
            case "answer_questions":
                return "Answer Short Question";
            case "summarize_group_discussions":
                return "Summarize Group Discussion";
            case "essays":
                return "Write Essay";
            case "ptea_respond_situations":
                return "Respond to a Situation";
            case "core_swts":
                return "Summarize Written Text";
            case "core_ssts":
                return "Summarize Spoken Text";
            case "respond_situations":
                return "Respond to a situation (Core)";
            case "fib_rd":
                return "Fill in the Blanks (Drag and Drop)";
            case "fib_wr":
                return "Fill in the Blanks (Dropdown)";
            case "wfds":
                return "Write From Dictation";
            case "r_mcm":
                return "MC Multiple Answers (Reading)";
            case "r_mcs":
                return "MC Single Answer (Reading)";
            case "ro":
                return "Re-order Paragraphs";
            case "hiws":
                return "Highlight Incorrect Words";
            case "l_fib":
                return "Fill in Blanks (Listening)";
            case "l_hcs":
                return "Highlight Correct Summary";
            case "l_mcm":
                return "MC Multiple Answers (Listening)";
            case "l_mcs":
                return "MC Single Answer (Listening)";
            case "l_smw":
                return "Select Missing Word";
        }
        return null;
    }

    /** Helpers for actions */
    private void onBlogClick(LearnItem item, View v) {
        // Blogs and lessons reach the same info page through openInfoPage.
        openInfoPage(item);
    }

    private void onLessonClick(LearnItem item, View v) {
        openInfoPage(item);
    }

    private void openInfoPage(LearnItem item) {
        Bundle bundle = new Bundle();
        // The whole LearnItem goes into the bundle, which the putSerializable signature allows
        // only because LearnItem is Serializable.
        bundle.putSerializable("WEB_INFO", item);
        AppNavigator.openWebInfo(context, bundle);
    }

    class LearnViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public LearnViewHolder(@NonNull View itemView) {
            super(itemView);
            // The title view comes from tv_text in learn_info and carries both the text and the
            // click handler.
            titleView = itemView.findViewById(R.id.tv_text);
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
