/*
 * Subclass of GreMainActivity that does its AndroidAnnotations wiring: it inflates
 * gre_main_activity, looks up the annotated views by id, attaches the back and search click
 * handlers, then calls setupViews. onCreate installs this activity's own notifier so init_
 * registers it as the view-changed listener, restores the previous notifier after the base
 * onCreate, and only then sets the content view. Every setContentView overload notifies that
 * listener, which is what triggers onViewChanged. Static intent methods return a builder that
 * starts the screen from a context, a platform fragment or a support fragment.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.tablayout.SegmentTabLayout;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GreMainActivity_ extends GreMainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so that the registration done in init_ attaches to
        // onViewChangedNotifier_ rather than to whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Registration is already done, so restoring the previous notifier here does not stop the
        // later setContentView from reaching this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(com.rennevio.R.layout.gre_main_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every inflation reruns onViewChanged, which rebinds all fields and calls
        // setupViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GreMainActivity_ .GreMainActivityIntentBuilder intent(Context context) {
        return new GreMainActivity_ .GreMainActivityIntentBuilder(context);
    }

    public static GreMainActivity_ .GreMainActivityIntentBuilder intent(android.app.Fragment fragment) {
        return new GreMainActivity_ .GreMainActivityIntentBuilder(fragment);
    }

    public static GreMainActivity_ .GreMainActivityIntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new GreMainActivity_ .GreMainActivityIntentBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field names differ from the layout ids: the practice bar is stl_content and the
        // machine bar is stl_content_new.
        practiceTabLayout = ((SegmentTabLayout) hasViews.internalFindViewById(com.rennevio.R.id.stl_content));
        machineTabLayout = ((SegmentTabLayout) hasViews.internalFindViewById(com.rennevio.R.id.stl_content_new));
        viewPager = ((ViewPager) hasViews.internalFindViewById(com.rennevio.R.id.vp_content));
        topLayout = ((LinearLayout) hasViews.internalFindViewById(com.rennevio.R.id.ll_top));
        topView = ((View) hasViews.internalFindViewById(com.rennevio.R.id.v_top));
        View view_find = hasViews.internalFindViewById(com.rennevio.R.id.ll_search);
        View view_find1 = hasViews.internalFindViewById(com.rennevio.R.id.rl_left);
        // Null checks let a layout without the search or back view skip that listener instead of
        // throwing.
        if (view_find!= null) {
            view_find.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GreMainActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        if (view_find1 != null) {
            view_find1.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    GreMainActivity_.this.onViewClicked(view);
                }

            }
            );
        }
        // setupViews runs last so every field above is bound before the activity code touches it.
        setupViews();
    }

    public static class GreMainActivityIntentBuilder
        extends ActivityIntentBuilder<GreMainActivity_ .GreMainActivityIntentBuilder>
    {

        /**
         * At most one of these is set, depending on which constructor was used.
         */
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public GreMainActivityIntentBuilder(Context context) {
            super(context, GreMainActivity_ .class);
        }

        public GreMainActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), GreMainActivity_ .class);
            fragmentSupport_ = fragment;
        }

        public GreMainActivityIntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), GreMainActivity_ .class);
            fragment_ = fragment;
        }

        /**
         * Starting through the fragment delivers the result back to that fragment; the support
         * fragment is checked first, then the platform fragment, then an activity context, and
         * only a non-activity context falls back to a plain startActivity in which requestCode is
         * ignored and no result returns.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
