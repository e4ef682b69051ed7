/*
 * Generic RecyclerView adapter base that holds a mutable item list, a hasNext paging flag, the
 * stored user and language flags. Subclasses supply view types, holders and binding. updateList
 * appends pages, and the clear methods empty the list. Neither calls a notify method. Under a
 * GridLayoutManager, items of type TYPE_FOOTER take the full row.
 */
package com.rennevio.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.utils.language.AppLanguageUtils;
import com.branelix.base.UserInfo;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	protected static final int TYPE_FOOTER = 0x101;
	protected UserInfo mUser;
	protected Context context;
	public List<T> list;
	protected boolean hasNext;
	protected boolean isEnglish;
	protected String locale;

	public BaseRecyclerAdapter(Context context, List<T> list, boolean hasNext) {
		this.context = context;
		// A null list becomes an empty one. A given list is kept by reference, so additions and
		// clears also change the caller's list.
		this.list = list == null ? new ArrayList<>() : list;
		this.hasNext = hasNext;
		mUser = SPUtils.getUserInfo(context);
		// Unlike the activity and fragment bases, isEnglish is true only for exactly "en"; null or
		// any other value gives false and "zh-CN".
		isEnglish = "en".equals(AppLanguageUtils.getLocale(Utils.context));
		locale = isEnglish ? "en" : "zh-CN";
	}

	public BaseRecyclerAdapter(Context mContext, List<T> list) {
		this(mContext, list, false);
	}

	public void updateList(List<T> list) {
		updateList(list, false);
	}

	/**
	 * Appends and never replaces. A null or empty page leaves the items as they are but still
	 * updates hasNext.
	 */
	public void updateList(List<T> list, boolean hasNext) {
		this.hasNext = hasNext;
		if (list != null && list.size() > 0) {
			this.list.addAll(list);
		}
	}

	public void clearList() {
		if (list != null) {
			list.clear();
		}
	}

	public void colearList() {
		// Has no null check; list is non-null from the constructor unless the public field is
		// reassigned.
		list.clear();
	}

	public List<T> getList() {
		return list;
	}
	
	protected boolean isDark() {
		return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// Only grid managers are changed, and any span lookup already set on them is replaced.
		if (manager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// the footer spans the full row
					return getItemViewType(position) == TYPE_FOOTER ?
							gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

	@Override
	public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

	@Override
	public abstract int getItemViewType(int position);

	@Override
	public int getItemCount() {
		// Counts list items only; any footer row must be added by a subclass override.
		return list.size();
	}
}
