/*
 * Subclasses SurePassedActivity to bind the sure_pass_activity layout's text views, comment box
 * and two radio buttons, wire their listeners and then call init(). onCreate makes this instance's
 * notifier the global one while the base onCreate runs, so that this activity registers as its
 * listener, and then restores the previous notifier. The layout is inflated only if the base
 * onCreate left the content frame empty. Every setContentView overload calls notifyViewChanged,
 * which runs onViewChanged. The nested builder creates and starts the Intent for this class.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SurePassedActivity_
        extends SurePassedActivity
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One bean per class key. A second putBean for the same class overwrites the first, and
     * getBean yields null for unknown keys.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    /**
     * savedInstanceState is not used. The listener lands on the notifier that is global at call
     * time, so this must run after the swap.
     */
    private void registerViewChangedListener_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Object> T getBean(Class<T> clazz){
        return(T)beans_.get(clazz);
    }

    @Override
    public <T extends Object> void putBean(Class<T> clazz, T bean){
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering must happen while the swapped-in notifier is global. Restoring afterwards
        // keeps registrations made after onCreate off this instance's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Binding happens here, after the swap is undone, unless super.onCreate already set the
        // content. Until content is set every field below is null.
        ViewGroup content = findViewById(android.R.id.content);
        // android.R.id.content is the frame that setContentView fills. If super.onCreate already
        // called an override below, onViewChanged and init() have already run, and inflating again
        // here would run them a second time.
        if (content == null || content.getChildCount() == 0) {
            setContentView(R.layout.sure_pass_activity);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Content is placed first and listeners are notified second, so the lookups in
        // onViewChanged see the new views; each call binds again and runs init() again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked. A missing id gives null, and a view of the wrong type throws
        // ClassCastException where onViewChanged casts it.
        return (T) findViewById(id);
    }

    public static SurePassedActivity_.SurePassedIntentBuilder intentFor(Context context) {
        return new SurePassedActivity_.SurePassedIntentBuilder(context);
    }

    public static SurePassedActivity_.SurePassedIntentBuilder intentFor(Fragment supportFragment) {
        return new SurePassedActivity_.SurePassedIntentBuilder(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up in the current content with no null check, so an id missing from
        // the layout leaves that field null.
        this.tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        this.tvDate = ((TextView) hasViews.internalFindViewById(R.id.tv_date));
        this.tvDateTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_date_title));
        this.tvTestAddressC = ((TextView) hasViews.internalFindViewById(R.id.tv_test_addres_c));
        this.tvTypeTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_type_title));
        this.etComment = ((EditText) hasViews.internalFindViewById(R.id.et_comment));
        this.rbPtea = ((RadioButton) hasViews.internalFindViewById(R.id.rb_ptea));
        this.rbPtec = ((RadioButton) hasViews.internalFindViewById(R.id.rb_ptec));
        // These four views only receive click listeners and are not stored. tvDate, by contrast,
        // is both a field and clickable.
        View view = hasViews.internalFindViewById(R.id.tv_address);
        View view1 = hasViews.internalFindViewById(R.id.btn_submit);
        View view2 = hasViews.internalFindViewById(R.id.btn_cancel);
        View view3 = hasViews.internalFindViewById(R.id.rl_left);
        // All five click listeners pass the clicked View to the same onClickView handler, so
        // tv_date, tv_address, btn_submit, btn_cancel and rl_left clicks all arrive there.
        if (tvDate!= null) {
            tvDate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view2 != null) {
            view2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onClickView(view);
                }

            }
            );
        }
        // Each radio button has its own handler. onCheckedChanged fires on both checking and
        // unchecking, and b holds the new state, so b is false when rbPtea is cleared.
        if (rbPtea!= null) {
            rbPtea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onPteaCheckedChanged(compoundButton, b);
                }

            }
            );
        }
        if (rbPtec!= null) {
            rbPtec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onPtecCheckedChanged(compoundButton, b);
                }

            }
            );
        }
        // Called only after every field and listener above is in place.
        init();
    }

    public static class SurePassedIntentBuilder
            extends ActivityIntentBuilder<SurePassedActivity_.SurePassedIntentBuilder> {

        private Fragment fragment;

        public SurePassedIntentBuilder(Context context) {
            super(context, SurePassedActivity_.class);
        }

        public SurePassedIntentBuilder(Fragment fragment) {
            // The fragment's host activity serves as context. For a fragment that is not attached,
            // getActivity() returns null.
            super(fragment.getActivity(), SurePassedActivity_.class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes to that fragment's onActivityResult. With an
            // Activity context, ActivityCompat starts it with lastOptions. Otherwise a plain
            // startActivity runs, which returns no result and ignores requestCode.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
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
