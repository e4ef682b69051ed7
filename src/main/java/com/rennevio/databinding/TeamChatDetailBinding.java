package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.team_chat_detail_activity. teamChatHeader is the binding of an
 * included layout, not a view. Fields are set once in the constructor.
 */
public abstract class TeamChatDetailBinding extends ViewDataBinding {

    @NonNull
    public final BaseHeaderWhiteBinding teamChatHeader;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvMessages;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEmpty;

    /**
     * A concrete subclass passes views in exactly this order, cast from its bindings array.
     * Reordering the parameters breaks that mapping.
     */
    protected TeamChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseHeaderWhiteBinding teamChatHeader, LinearLayout llContent, RecyclerView rvMessages, SmartRefreshLayout refreshLayout,
        TextView tvEmpty) {
        // _localFieldCount tells the superclass how many observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.teamChatHeader = teamChatHeader;
        this.llContent = llContent;
        this.rvMessages = rvMessages;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static TeamChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the root gets no parent layout params.
        return (TeamChatDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_chat_detail_activity, null, false, component);
    }

    @NonNull
    public static TeamChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the variant above, but it passes the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the inflated view will be attached (optional).
     * @param attachToRoot Whether to attach the inflated view to the root view.
     * @param component  The component used for data binding.
     * @return The instance of the TeamChatDetailBinding.
     */
    @Deprecated
    @NonNull
    public static TeamChatDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot only matters when root is non-null.
        return (TeamChatDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.team_chat_detail_activity, root, attachToRoot,
            component);
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view The view to be bound.
     * @return The bound ViewDataBinding.
     */
    public static TeamChatDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view    The view to be bound.
     * @param component The component used for data binding.
     * @return The bound ViewDataBinding.
     */
    @Deprecated
    public static TeamChatDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a team_chat_detail_activity layout for the cast to hold.
        return (TeamChatDetailBinding) ViewDataBinding.bind(component, view, R.layout.team_chat_detail_activity);
    }
}
