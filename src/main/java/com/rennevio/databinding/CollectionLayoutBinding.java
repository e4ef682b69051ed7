package com.rennevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rennevio.R;

/**
 * Abstract binding for R.layout.collection_layout, with six TextViews and two containers assigned
 * once in the constructor.
 */
public abstract class CollectionLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;


    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvFour;


    @NonNull
    public final TextView tvFive;


    @NonNull
    public final TextView tvSix;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout rlContainer;

    /**
     * The constructor's textViewOne to textViewSix go to tvOne to tvSix in the same order.
     * Subclasses cast into these positions, so swapping two TextView parameters compiles but wires
     * the wrong views.
     */
    protected CollectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textViewOne, TextView textViewTwo, TextView
        textViewThree, TextView textViewFour, TextView textViewFive,
                                      TextView textViewSix, LinearLayout
                                      llContainer, RelativeLayout rlContainer) {
        // _localFieldCount tells the superclass how many observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOne = textViewOne;
        this.tvTwo = textViewTwo;
        this.tvThree = textViewThree;
        this.tvFour = textViewFour;
        this.tvFive = textViewFive;
        this.tvSix = textViewSix;
        this.llContainer = llContainer;
        this.rlContainer = rlContainer;
    }


    @NonNull
    public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root gets no parent layout params. The cast narrows inflateInternal's
        // general return type.
        return (CollectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_layout, null, false, component);
    }

    @NonNull
    public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
     * @return The instance of the CollectionLayoutBinding.
     */
    @Deprecated
    @NonNull
    public static CollectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot only takes effect when root is non-null.
        return (CollectionLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.collection_layout, root, attachToRoot,
            component);
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view The view to be bound.
     * @return The bound ViewDataBinding.
     */
    public static CollectionLayoutBinding bind(@NonNull View view) {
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
    public static CollectionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a collection_layout layout for the cast to hold.
        return (CollectionLayoutBinding) ViewDataBinding.bind(component, view, R.layout.collection_layout);
    }
}
