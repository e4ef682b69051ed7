/*
 * Extends Mp3LockActivity with view binding and launch support built on the AndroidAnnotations
 * runtime. onCreate installs this activity's own OnViewChangedNotifier, registers the activity as
 * its listener, runs the superclass's creation, then restores the prior notifier. Every
 * setContentView overload then fires that notifier, whose callback onViewChanged looks up the
 * lock-screen text, scroll and control views into inherited fields, hooks the three control images
 * to onControlClick and finally calls init(). LockIntentBuilder_ builds the intent that starts
 * this class and picks how to launch it from a fragment, an activity or another context.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.CustomTextView;
import com.rennevio.weight.SildingFinishLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class Mp3LockActivity_
    extends Mp3LockActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    // Owned by this instance; the setContentView overloads fire it so that views are bound again
    // after each layout change.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Backs getBean and putBean with one entry per class key; a second put for the same key
    // replaces the first.
    private final Map<Class<?> , Object> initializerBeanHolder_ = new HashMap<Class<?> , Object> ();

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just made
        // onViewChangedNotifier_; called outside that window it would attach to a different
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // Returns null when nothing was stored for the type; the unchecked cast relies on the
        // stored value matching its key.
        return ((T) initializerBeanHolder_.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T data) {
        initializerBeanHolder_.put(type, data);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a type mismatch surfaces as a ClassCastException where the
        // caller assigns the result, as in onViewChanged.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the notifier stays installed while the superclass creates itself
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps registrations made after this point from
        // attaching to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set here only when super.onCreate has not already set it, so the view
        // fields and init() are reached once the superclass is created.
        if (findViewById(R.id.lock_root) == null) {
            setContentView(R.layout.mp3_lock_activity);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the layout is attached lets onViewChanged find the new views; each call
        // reruns every lookup and init().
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the current layout lacks the id, which leaves that field
        // null.
        tvLockMusicName = ((TextView) hasViews.internalFindViewById(R.id.lock_music_name));
        tvLockMusicArtsit = ((TextView) hasViews.internalFindViewById(R.id.lock_music_artsit));
        tvLockTime = ((TextView) hasViews.internalFindViewById(R.id.lock_time));
        tvLockDate = ((TextView) hasViews.internalFindViewById(R.id.lock_date));
        tvLockMusicLrc = ((TextView) hasViews.internalFindViewById(R.id.lock_music_lrc));
        ctvTip = ((CustomTextView) hasViews.internalFindViewById(R.id.lock_tip));
        slkRoot = ((SildingFinishLayout) hasViews.internalFindViewById(R.id.lock_root));
        svContent = ((ScrollView) hasViews.internalFindViewById(R.id.sv_content));
        ivPre = ((ImageView) hasViews.internalFindViewById(R.id.lock_music_pre));
        ivPlay = ((ImageView) hasViews.internalFindViewById(R.id.lock_music_play));
        ivNext = ((ImageView) hasViews.internalFindViewById(R.id.lock_music_next));
        // Listeners go only on controls the layout contains; all three route to onControlClick
        // with the tapped view so it can tell them apart.
        if (ivPre!= null) {
            ivPre.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3LockActivity_.this.onControlClick(view);
                }

            }
            );
        }
        if (ivPlay!= null) {
            ivPlay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3LockActivity_.this.onControlClick(view);
                }

            }
            );
        }
        if (ivNext!= null) {
            ivNext.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3LockActivity_.this.onControlClick(view);
                }

            }
            );
        }
        // init() runs after every field is assigned and every listener set, so it can rely on
        // them; it runs again on each later setContentView.
        init();
    }

    // Starting point for launching from a plain context; chain builder options on the result, then
    // start.
    public static Mp3LockActivity_ .LockIntentBuilder_ createIntentBuilder(Context context) {
        return new Mp3LockActivity_ .LockIntentBuilder_(context);
    }

    public static Mp3LockActivity_ .LockIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new Mp3LockActivity_ .LockIntentBuilder_(fragment);
    }

    public static class LockIntentBuilder_
        extends ActivityIntentBuilder<Mp3LockActivity_ .LockIntentBuilder_>
    {

        private Fragment fragment_;

        public LockIntentBuilder_(Context context) {
            super(context, Mp3LockActivity_.class);
        }

        public LockIntentBuilder_(Fragment fragment) {
            // The context is read from the fragment's host activity when the builder is made,
            // while the fragment itself is kept for startForResult.
            super(fragment.getActivity(), Mp3LockActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment builder starts through the fragment so the result returns there;
            // otherwise an activity context uses ActivityCompat with the stored options, and any
            // other context falls back to startActivity, where requestCode and lastOptions are not
            // passed.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
