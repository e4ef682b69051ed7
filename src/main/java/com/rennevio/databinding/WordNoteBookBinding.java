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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.CustomCircleProgressBar;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract binding for R.layout.word_note_book_activity. Each field is assigned once in the
 * constructor and is never null by contract.
 */
public abstract class WordNoteBookBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A CustomCircleProgressBar from this app's weight package, not a platform ProgressBar.
     */
    @NonNull
    public final CustomCircleProgressBar progressBar;

    /**
     * titleBar is the binding of an included header layout. Its views are reached through it.
     */
    @NonNull
    public final BaseHeaderBinding titleBar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final LinearLayout llContent;


    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RelativeLayout rlOne;

    @NonNull
    public final RelativeLayout rlTwo;

    @NonNull
    public final RelativeLayout rlThree;

    @NonNull
    public final MySlidingTabLayout tabLayout;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvFour;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from field declaration order only in name. coordinatorLayout comes
     * after llContent here and in the field list alike. Subclasses cast into these exact
     * positions, so three RelativeLayouts or four TextViews swapped by mistake still compile.
     */
    protected WordNoteBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, CustomCircleProgressBar progressBar, BaseHeaderBinding
        titleBar, ImageView ivCover, LinearLayout llContent,
                                  CoordinatorLayout coordinatorLayout, RelativeLayout rlOne, RelativeLayout rlTwo, RelativeLayout rlThree,
                                  MySlidingTabLayout tabLayout, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour,
                                  ViewPager viewPager) {
        // _localFieldCount is the number of observable local fields the superclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.ivCover = ivCover;
        this.llContent = llContent;
        this.coordinatorLayout = coordinatorLayout;
        this.rlOne = rlOne;
        this.rlTwo = rlTwo;
        this.rlThree = rlThree;
        this.tabLayout = tabLayout;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.viewPager = viewPager;
    }

    @NonNull
    public static WordNoteBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WordNoteBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and no attachment.
        return (WordNoteBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.word_note_book_activity, null, false, component);
    }

    @NonNull
    public static WordNoteBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains an instance of the binding.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the inflated view will be attached (optional).
     * @param attachToRoot Whether to attach the inflated view to the root view.
     * @param component  The component used for data binding.
     * @return The instance of the WordNoteBookBinding.
     */
    @Deprecated
    @NonNull
    public static WordNoteBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root only supplies layout params.
        return (WordNoteBookBinding) ViewDataBinding.inflateInternal(inflater, R.layout.word_note_book_activity, root, attachToRoot,
            component);
    }

    /**
     * Binds the view to the corresponding ViewDataBinding.
     *
     * @param view The view to be bound.
     * @return The bound ViewDataBinding.
     */
    public static WordNoteBookBinding bind(@NonNull View view) {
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
    public static WordNoteBookBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a word_note_book_activity layout for the cast to hold.
        return (WordNoteBookBinding) ViewDataBinding.bind(component, view, R.layout.word_note_book_activity);
    }
}
