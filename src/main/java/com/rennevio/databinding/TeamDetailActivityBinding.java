/*
 * Exposes the views of the team_tetail_activity layout as final fields set once at construction.
 * They are mostly TextViews, plus containers, a RecycleViewScroll and a nested header binding.
 * Static bind overloads wrap a view tree that already exists; static inflate overloads build the
 * tree from the layout and return the binding for it. Both routes end in ViewDataBinding with this
 * layout id, and the overloads that take no component pass DataBindingUtil's default component. No
 * bindable variable is declared, so content is pushed into the views through these fields.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.rennevio.weight.scrollerview.MyScrollerView;

public abstract class TeamDetailActivityBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * This is a binding for a nested header layout, so the header's views are reached through this
     * object rather than through fields here.
     */
    @NonNull
    public final BaseHeaderBinding titleBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final MyScrollerView scrollerView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final RecycleViewScroll recycleView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView memberCountText;

    @NonNull
    public final TextView actionText;

    /**
     * The implementing subclass hands over eighteen views in this exact order. Ten of them are
     * TextViews, so a shifted argument would compile but leave, for example, timeText pointing at
     * the view meant for statusText.
     */
    protected TeamDetailActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardView, BaseHeaderBinding titleBar, ImageView imageView,
        LinearLayout linearLayout, MyScrollerView scrollerView, RelativeLayout headerLayout,
        RelativeLayout footerLayout, RecycleViewScroll recycleView, TextView titleText,
        TextView subtitleText, TextView labelText, TextView valueText, TextView detailText,
        TextView infoText, TextView statusText, TextView timeText, TextView memberCountText,
        TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleBar = titleBar;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.scrollerView = scrollerView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recycleView = recycleView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.infoText = infoText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.memberCountText = memberCountText;
        this.actionText = actionText;
    }

    public static TeamDetailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from team_tetail_activity; the binding reuses that tree instead
        // of building a new one.
        return (TeamDetailActivityBinding)bind(component, view, R.layout.team_tetail_activity);
    }

    @NonNull
    public static TeamDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeamDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root's layout_ attributes be applied; attachToRoot then
        // decides whether the view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TeamDetailActivityBinding)inflateInternal(inflater, R.layout.team_tetail_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TeamDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as inflating with root null and attachToRoot false, so the caller must place the
        // returned root view.
        return (TeamDetailActivityBinding)inflateInternal(inflater, R.layout.team_tetail_activity, null, false, component);
    }
}
