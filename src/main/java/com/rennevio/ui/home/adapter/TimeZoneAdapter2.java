/*
 * Shows time zones as rows of name, offset and time text, and passes a tapped row's zone to a
 * listener given at construction. Each bind sets the row's text and installs a click handler that
 * captures that row's zone. When the listener is null, taps do nothing.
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

public class TimeZoneAdapter2 extends BaseRecyclerAdapter<TimeZone.Zone> {

    /**
     * May be null; it is checked at click time rather than at construction.
     */
    private OnZoneClickListener listener;

    /**
     * One view type, so every row is a TimeZoneViewHolder inflated from time_zone_item.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null holder, a holder of another type or a null entry leaves the row as it was,
        // including any text and click handler from an earlier bind.
        if(holder==null||!(holder instanceof TimeZoneViewHolder)){
            return ;
        }
        TimeZone.Zone zone=list.get(position);
        if(zone==null){
            return;
        }
        TimeZoneViewHolder timeZoneViewHolder=(TimeZoneViewHolder)holder;
        timeZoneViewHolder.getNameView().setText(zone.getName());
        timeZoneViewHolder.getZoneView().setText(zone.getOffset());
        timeZoneViewHolder.getTimeView().setText(zone.getTime());
        // A new handler on each bind captures this zone, so a recycled row reports the zone it
        // currently shows and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onZoneSelected(zone);
                }
            }
        });
    }

    /**
     * Receives the zone of the tapped row, which the bind guard ensures is non-null.
     */
    public interface OnZoneClickListener{
        void onZoneSelected(@NonNull TimeZone.Zone zone);
    }

    /**
     * Uses the two-argument base constructor, so no language flag is passed for this list.
     */
    public TimeZoneAdapter2(@NonNull Context context, @NonNull List<TimeZone.Zone> list, OnZoneClickListener listener) {
        super(context, list);
        this.listener=listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView=LayoutInflater.from(context).inflate(R.layout.time_zone_item,parent,false);
        return new TimeZoneViewHolder(itemView);
    }

    /**
     * Looks up the three text views once per holder so binds only set text.
     */
    class TimeZoneViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView;
        private TextView timeView;
        private TextView zoneView;

        public TimeZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView=itemView.findViewById(R.id.tv_name);
            timeView=itemView.findViewById(R.id.tv_time);
            zoneView=itemView.findViewById(R.id.tv_time_zone);
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public TextView getZoneView() {
            return zoneView;
        }
    }
}
