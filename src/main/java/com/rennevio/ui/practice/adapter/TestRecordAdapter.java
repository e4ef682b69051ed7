/*
 * Lists exam records in a RecyclerView, where the first row also serves as a header showing the
 * test count. Each ExamData row shows its text and its creation time inside an exam block, unless
 * isShow() is true, which hides that block. Tapping a row's delete icon passes the record's id to
 * OnRecordClickListener. The header count comes from testTimes, which setTestTimes changes without
 * redrawing.
 */
package com.rennevio.ui.practice.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.practice.entity.ExamRecord;
import com.branelix.util.date.DateUtils;

import java.util.List;

public class TestRecordAdapter extends BaseRecyclerAdapter<ExamRecord.ExamData> {
    /**
     * May be null, in which case delete taps are ignored.
     */
    private OnRecordClickListener listener;
    /**
     * The count shown in row 0's header; it is read only when row 0 binds.
     */
    private int testTimes;
    public TestRecordAdapter(Context context, List<ExamRecord.ExamData> list, int testTimes, OnRecordClickListener listener) {
        super(context, list);
        this.listener = listener;
        this.testTimes = testTimes;
    }

    public int getTestTimes() {
        return testTimes;
    }

    /**
     * Does not notify the adapter, so row 0 keeps the old count until it is rebound.
     */
    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }

    /**
     * All rows use the test_record_item layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder == null || !(holder instanceof TestRecordViewHolder)){
            return;
        }

        // A null record leaves the reused row untouched.
        ExamRecord.ExamData data = list.get(position);
        if(data == null){
            return;
        }
        // The block shows when isShow() is false. The stored creation time is multiplied by 1000L
        // before DateUtils formats it with FORMAT_SHORT, and the long multiplier keeps a value
        // such as 1700000000 from overflowing int once scaled.
        if(!data.isShow()){
            ((TestRecordViewHolder)holder).examLayout.setVisibility(View.VISIBLE);
            ((TestRecordViewHolder)holder).detailView.setText(data.getText());
            ((TestRecordViewHolder)holder).timeView.setText(String.format(context.getString(R.string.tv_exam_record_time), DateUtils.timeStampToDateStr(data.getCreated_at_time() * 1000L, DateUtils.FORMAT_SHORT)));
            ((TestRecordViewHolder)holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes data.getId() of the record bound at the moment this
                    // listener was set.
                    if(listener != null){
                        listener.onRecordClick(data.getId());
                    }
                }
            });
        }else{
            ((TestRecordViewHolder)holder).examLayout.setVisibility(View.GONE);
        }

        // Only position 0 shows the header lines, so a record at position 0 with isShow() true
        // shows only the header. The formatted tv_test_times string goes through Html.fromHtml, so
        // HTML tags in it are drawn as styling.
        if(position == 0){
            ((TestRecordViewHolder)holder).testTimesView.setVisibility(View.VISIBLE);
            ((TestRecordViewHolder)holder).recordView.setVisibility(View.VISIBLE);
            ((TestRecordViewHolder)holder).testTimesView.setText(Html.fromHtml(String.format(context.getString(R.string.tv_test_times),testTimes)));
        }else{
            ((TestRecordViewHolder)holder).testTimesView.setVisibility(View.GONE);
            ((TestRecordViewHolder)holder).recordView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; RecyclerView adds the row itself.
        return new TestRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.test_record_item,parent,false));
    }

    /**
     * Holds the header views and the exam block views of one test_record_item row.
     */
    class TestRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView testTimesView;
        private TextView recordView;
        private TextView detailView;
        private TextView timeView;
        private ImageView deleteIcon;
        private LinearLayout examLayout;
        public TestRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            testTimesView = itemView.findViewById(R.id.tv_test_times);
            recordView = itemView.findViewById(R.id.tv_test_record);
            detailView = itemView.findViewById(R.id.tv_exam_detail);
            timeView = itemView.findViewById(R.id.tv_time);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            examLayout = itemView.findViewById(R.id.ll_exam);
        }
    }

    /**
     * Called with the id of the record whose delete icon was tapped.
     */
    public interface OnRecordClickListener {
        void onRecordClick(int pid);
    }
}
