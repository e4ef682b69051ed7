/*
 * Subclass of MachineWebActivity that inflates its layout, binds views and click handlers by id,
 * and then runs init. onCreate installs this instance's notifier while super.onCreate runs so that
 * the listener registration lands on it, then restores the previous notifier before setting the
 * content view. Each setContentView overload notifies that notifier, which calls onViewChanged to
 * assign the fields, attach listeners and call init. The nested builder starts the activity from a
 * Context or from either Fragment type.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennevio.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MachineWebActivity_
    extends MachineWebActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds this activity as its OnViewChangedListener; notifyViewChanged on it drives
     * onViewChanged.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before, so it can be put back at
        // the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Registration goes to whichever notifier is current, which at this moment is this
        // instance's own.
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged and so init, meaning init runs inside onCreate, after
        // super.onCreate.
        setContentView(R.layout.machine_web_activity);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type only fails with ClassCastException where
        // the result is assigned.
        return ((T) findViewById(id));
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Every setContentView overload notifies, so calling any of them again rebinds all views and
     * runs init again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * Entry points for building a launch intent from a Context or from either kind of Fragment.
     */
    public static MachineWebActivity_ .MachineWebActivityBuilder intentBuilder(Context context) {
        return new MachineWebActivity_ .MachineWebActivityBuilder(context);
    }

    public static MachineWebActivity_ .MachineWebActivityBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new MachineWebActivity_ .MachineWebActivityBuilder(fragment);
    }

    public static MachineWebActivity_ .MachineWebActivityBuilder intentBuilder(Fragment fragment) {
        return new MachineWebActivity_ .MachineWebActivityBuilder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View ids do not match the field names; for example, webView comes from wv_content and
        // adsView from tv_btn.
        webView = ((WebView) hasViews.internalFindViewById(R.id.wv_content));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        adsView = ((TextView) hasViews.internalFindViewById(R.id.tv_btn));
        rightIconView = ((ImageView) hasViews.internalFindViewById(R.id.iv_right));
        // The two layout containers are kept as locals because they only receive click listeners.
        View view_right = hasViews.internalFindViewById(R.id.rl_right);
        View view_left = hasViews.internalFindViewById(R.id.rl_left);
        // Each listener is attached only if the layout contains that view, so a missing id leaves
        // the field null without throwing.
        if (adsView!= null) {
            adsView.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineWebActivity_ .this.onAdsClick();
                }

            }
            );
        }
        if (view_right!= null) {
            view_right.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineWebActivity_ .this.onShareClick();
                }

            }
            );
        }
        if (view_left!= null) {
            view_left.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MachineWebActivity_ .this.onBackClick(view);
                }

            }
            );
        }
        // init runs last so that every field it reads has already been assigned.
        init();
    }

    /**
     * Intent builder whose startForResult starts the activity from the Fragment it was built with,
     * if any, otherwise from its Context.
     */
    public static class MachineWebActivityBuilder
        extends ActivityIntentBuilder<MachineWebActivity_ .MachineWebActivityBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public MachineWebActivityBuilder(Context context) {
            super(context, MachineWebActivity_ .class);
        }

        /**
         * The fragment's host activity is used as the Context, so the fragment must be attached
         * when the builder is created.
         */
        public MachineWebActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), MachineWebActivity_ .class);
            this.fragment = fragment;
        }

        public MachineWebActivityBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), MachineWebActivity_ .class);
            supportFragment = fragment;
        }

        /**
         * Checks the support fragment first, then the framework fragment, then an Activity
         * context; a plain Context falls back to startActivity with no request code, so no result
         * comes back. lastOptions is not passed on the support-fragment path.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent,requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the context so the caller can chain steps after the launch.
            return new PostActivityStarter(context);
        }

    }

}
