/*
 * Shows one flat list that may hold country, city or exam entries, drawing each in the same row
 * layout and reporting taps through AddressSelectListener. A country tap hands back that country's
 * city children and a city tap its exam children, passing the next level's entries to the
 * listener. An exam tap returns the exam object itself. Entries of any other type leave the row
 * unbound.
 */
package com.rennevio.ui.analysis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.analysis.entity.AddressCity;
import com.rennevio.ui.analysis.entity.AddressContry;
import com.rennevio.ui.analysis.entity.AddressExam;
import com.rennevio.ui.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * Extends BaseRecyclerAdapter without a type argument so the list can mix AddressContry,
 * AddressCity and AddressExam objects; onBindViewHolder tells them apart with instanceof.
 */
public class AddressListAdapter extends BaseRecyclerAdapter{

    /**
     * May be null; every click handler checks it before calling back.
     */
    private AddressSelectListener listener;

    public AddressListAdapter(Context context, List list, AddressSelectListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(LayoutInflater.from(context).inflate(R.layout.learn_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null || !(holder instanceof AddressViewHolder)){
            return;
        }
        // Country and city rows hide historyView because a recycled holder may still show it from
        // an exam row bound earlier; only exam rows set it from isHistory().
        if (list.get(position) instanceof AddressContry){
            AddressViewHolder viewHolder = (AddressViewHolder) holder;
            viewHolder.historyView.setVisibility(View.GONE);
            AddressContry contry = (AddressContry) list.get(position);
            if (contry != null){
                viewHolder.contentView.setText(contry.getName());
                // The listener captures this entry and is set anew on each bind with a non-null
                // entry, so a recycled row reports its current entry rather than the one it held
                // before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onCountrySelected(contry.getName(), contry.getChildren());
                        }
                    }
                });
            }
        } else if (list.get(position) instanceof AddressCity){
            AddressViewHolder viewHolder = (AddressViewHolder) holder;
            viewHolder.historyView.setVisibility(View.GONE);
            AddressCity city = (AddressCity) list.get(position);
            if (city != null){
                viewHolder.contentView.setText(city.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onCitySelected(city.getName(), city.getChildren());
                        }
                    }
                });
            }
        } else if (list.get(position) instanceof AddressExam){
            AddressExam exam = (AddressExam) list.get(position);
            if (exam != null){
                AddressViewHolder viewHolder = (AddressViewHolder) holder;
                viewHolder.contentView.setText(exam.getName());
                viewHolder.historyView.setVisibility(exam.isHistory() ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onExamSelected(exam);
                        }
                    }
                });
            }
        }
    }

    class AddressViewHolder extends RecyclerView.ViewHolder{

        private TextView contentView;
        private TextView historyView;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            historyView = itemView.findViewById(R.id.tv_history);
        }
    }

    /**
     * One callback per entry kind; cityList and examList are the tapped entry's getChildren()
     * result, passed on as returned.
     */
    public interface AddressSelectListener{
        void onCountrySelected(String countryName, List<AddressCity> cityList);
        void onCitySelected(String cityName, List<AddressExam> examList);
        void onExamSelected(AddressExam addressExam);
    }
}
