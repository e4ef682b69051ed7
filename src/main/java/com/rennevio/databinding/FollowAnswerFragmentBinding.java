/*
 * Exposes answerList, the single RecyclerView of the follow_answer_fragment layout, through a
 * final field. Static factories inflate or bind that layout through ViewDataBinding and cast the
 * result to this abstract type. Each overload without a component argument forwards with
 * DataBindingUtil.getDefaultComponent(), which returns null unless a default component was set.
 */
package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

public abstract class FollowAnswerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView answerList;

    protected FollowAnswerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView answerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerList = answerList;
    }

    @NonNull
    public static FollowAnswerFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowAnswerFragmentBinding inflateView(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the returned root is detached and its layout_ attributes
        // are not applied. inflateViewInGroup with a parent and attachToRoot false keeps those
        // attributes without attaching the view.
        return (FollowAnswerFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.follow_answer_fragment, null, false, _bindingComponent);
    }

    @NonNull
    public static FollowAnswerFragmentBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewInGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FollowAnswerFragmentBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FollowAnswerFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.follow_answer_fragment, root, attachToRoot, _bindingComponent);
    }

    public static FollowAnswerFragmentBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FollowAnswerFragmentBinding bindView(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Rebinds an existing root view of follow_answer_fragment. The cast is checked only at run
        // time, so a binding of another class would fail here with ClassCastException.
        return (FollowAnswerFragmentBinding)androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, R.layout.follow_answer_fragment);
    }
}
