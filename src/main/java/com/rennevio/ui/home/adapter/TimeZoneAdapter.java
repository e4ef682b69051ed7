/*
 * Lists time-zone names and reports taps to an optional listener. Each row's TextView shows
 * TimeZone.getName. Its click handler calls onTimeZoneClick with the row's position and TimeZone
 * when a listener was passed to the constructor.
 */
package com.rennevio.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.home.entity.TimeZone;

import java.util.List;

public class TimeZoneAdapter extends BaseRecyclerAdapter<TimeZone> {

    class TimeZoneViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        public TimeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_area);
        }
    }

    @Override
    public int getItemViewType(int viewType) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.time_area_item, parent, false);
        return new TimeZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof  TimeZoneViewHolder)) return;

        TimeZone timeZone = list.get(position);
        // A null entry gets no text or listener, leaving whatever the recycled view held.
        if (timeZone == null) return;

        ((TimeZoneViewHolder)holder).nameView.setText(timeZone.getName());
        ((TimeZoneViewHolder)holder).nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures position and timeZone at bind time and reports those
                // values; with a null listener, taps do nothing.
                if (listener != null)
                    listener.onTimeZoneClick(position, timeZone);
            }
        });
    }

    private OnTimeZoneClickListener listener;

    public TimeZoneAdapter(
        Context context,
        List<TimeZone> list,
        OnTimeZoneClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Callback for row taps; index is the adapter position captured when the row was bound.
     */
    public interface OnTimeZoneClickListener {
        public void onTimeZoneClick(int index, TimeZone data);
    }
}
