/*
 * Shows country entries as rows of country name and dialing code, and hands a tapped row's code
 * back to the hosting PhoneCountryActivity through finishWithCountryCode. The list and context
 * come from the BaseRecyclerAdapter constructor, onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills it and attaches the tap handler.
 */
package com.rennevio.ui.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.login.entity.CountryCode;
import com.rennevio.ui.login.view.activity.PhoneCountryActivity;

import java.util.List;

public class CountryCodeAdapter extends BaseRecyclerAdapter<CountryCode>{

	public CountryCodeAdapter(Context context, List<CountryCode> list) {
		super(context, list);
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same layout, so a single view type of 0 is returned and
		// onCreateViewHolder ignores viewType.
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder != null && holder instanceof CountryCodeViewHolder) {
			final CountryCode countryCode = list.get(position);
			// A null entry is skipped without binding text or a click listener.
			if (countryCode == null) {
				return;
			}
			((CountryCodeViewHolder) holder).getCountryText().setText(countryCode.getCountry());
			((CountryCodeViewHolder) holder).getPhoneText().setText(countryCode.getCode());
			// The listener captures this position's CountryCode as a final local, so a tap reports
			// the code of the entry bound to this row.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap does nothing unless the adapter was built with a PhoneCountryActivity
					// as its context.
					if (context instanceof PhoneCountryActivity) {
						((PhoneCountryActivity) context).finishWithCountryCode(countryCode.getCode());
					}
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CountryCodeViewHolder(LayoutInflater.from(context).inflate(R.layout.phone_country_item, parent, false));
	}

	class CountryCodeViewHolder extends RecyclerView.ViewHolder{
		private TextView countryText;
		private TextView phoneText;

		/**
		 * Looks up both TextViews once per inflated row, so binding only reads the cached
		 * references.
		 */
		public CountryCodeViewHolder(@NonNull View itemView) {
			super(itemView);
			countryText = itemView.findViewById(R.id.tv_country);
			phoneText = itemView.findViewById(R.id.tv_phone);
		}

		public TextView getCountryText() {
			return countryText;
		}

		public TextView getPhoneText() {
			return phoneText;
		}
	}
}
