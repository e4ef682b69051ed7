/*
 * Holds direct references to the views of the answer_home_work_mark_item layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding's bind or inflateInternal with the layout id fixed here, so
 * callers never pass it. The shorter overloads fill in DataBindingUtil's default component before
 * delegating to the deprecated ones that take a component.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

public abstract class AnswerHomeWorkMarkItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView markIcon;

    @NonNull
    public final RecycleViewScroll markList;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView commentText;

    @NonNull
    public final View divider;

    /**
     * Only a subclass can call this. It receives the views already found in the inflated tree and
     * stores each in its final field once, so no field changes for the life of the binding. The
     * local field count goes straight to ViewDataBinding.
     */
    protected AnswerHomeWorkMarkItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout rootLayout, ImageView markIcon,
        RecycleViewScroll markList, TextView nameText, TextView scoreText, TextView dateText,
        TextView commentText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.markIcon = markIcon;
        this.markList = markList;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.commentText = commentText;
        this.divider = divider;
    }

    /**
     * Use this when the layout was inflated elsewhere and only the typed view references are
     * needed; no new view tree is built.
     */
    public static AnswerHomeWorkMarkItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AnswerHomeWorkMarkItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (AnswerHomeWorkMarkItemBinding)bind(component, view, R.layout.answer_home_work_mark_item);
    }

    @NonNull
    public static AnswerHomeWorkMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AnswerHomeWorkMarkItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root. With false, root only lends
        // layout parameters, which suits containers such as a RecyclerView that add the view
        // themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AnswerHomeWorkMarkItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AnswerHomeWorkMarkItemBinding)inflateInternal(inflater, R.layout.answer_home_work_mark_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AnswerHomeWorkMarkItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (AnswerHomeWorkMarkItemBinding)inflateInternal(inflater, R.layout.answer_home_work_mark_item, null, false, component);
    }
}
