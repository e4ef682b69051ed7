/*
 * Connects the change_info_activity layout to the fields and click handlers of ChangeInfoActivity,
 * and offers builders that launch this screen. onCreate makes this instance's notifier current,
 * registers itself on it, runs the parent onCreate, restores the earlier notifier and then sets
 * the layout. Every setContentView variant fires onViewChanged, which looks up the views, attaches
 * click listeners and calls init() last, so init always sees assigned fields. getBean and putBean
 * keep one object per class in a map.
 */
package com.rennevio.ui.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangeInfoActivity_
        extends ChangeInfoActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; this activity is the listener registered on it, so notifyViewChanged
     * reaches this object's onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beanMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration below is static and goes to whichever notifier is current, so this
        // instance's notifier must be installed first; the previous one is kept to be put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring limits the swap to the parent onCreate, while the listener stays registered on
        // viewChangedNotifier_.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, so the view fields are still null while the
        // parent onCreate runs; this call triggers onViewChanged and therefore init().
        setContentView(R.layout.change_info_activity);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after each content change rebinds every field, reattaches the listeners and
        // calls init() again, so replacing the content repeats initialization.
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChangeInfoActivity_.ChangeInfoIntentBuilder intent(Context context) {
        return new ChangeInfoActivity_.ChangeInfoIntentBuilder(context);
    }

    public static ChangeInfoActivity_.ChangeInfoIntentBuilder intent(Fragment supportFragment) {
        return new ChangeInfoActivity_.ChangeInfoIntentBuilder(supportFragment);
    }

    @Override
    public < T > T getBean(Class<T> theClass) {
        // Unchecked cast; gives null for a class that was never put.
        return((T) beanMap.get(theClass));
    }

    @Override
    public < T > void putBean(Class<T> theClass, T bean) {
        // A second put for the same class replaces the first bean.
        beanMap.put(theClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned whether or not the id exists, so a view absent from the layout
        // leaves its field null; a cast throws ClassCastException if the id names another widget
        // type.
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvRight = (TextView) hasViews.internalFindViewById(R.id.tv_right);
        tvNotice = (TextView) hasViews.internalFindViewById(R.id.tv_notice);
        tvChange = (TextView) hasViews.internalFindViewById(R.id.tv_change);
        etInput = (EditText) hasViews.internalFindViewById(R.id.et_input);
        btnConfirm = (Button) hasViews.internalFindViewById(R.id.btn_confim);
        pvHead = (PhotoView) hasViews.internalFindViewById(R.id.pv_head);
        rlInput = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_input);
        ivAdd = (ImageView) hasViews.internalFindViewById(R.id.iv_add);
        // The right and left bars are kept only as locals because they just need click listeners.
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // Absent views are skipped rather than causing a NullPointerException.
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightClick();
                }
            });
        }
        // ivAdd and tvChange both call onChangeClick with the tapped view, which lets the handler
        // tell the two apart.
        if (ivAdd!= null) {
            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChangeClick(view);
                }
            });
        }
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onLeftClick();
                }
            });
        }
        if (tvChange!= null) {
            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onChangeClick(view);
                }
            });
        }
        if (btnConfirm!= null) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onConfirmClick();
                }
            });
        }
        // Runs after all nine fields are assigned and all five listeners are attached.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong type shows up as ClassCastException at the caller's assignment.
        return((T) findViewById(id));
    }

    public static class ChangeInfoIntentBuilder
            extends ActivityIntentBuilder<ChangeInfoActivity_.ChangeInfoIntentBuilder> {

        private Fragment fragment_;

        public ChangeInfoIntentBuilder(Context context) {
            super(context, ChangeInfoActivity_.class);
        }

        public ChangeInfoIntentBuilder(Fragment fragment) {
            // The fragment's host activity from getActivity() becomes the context, and the
            // fragment is kept so a result can come back to it.
            super(fragment.getActivity(), ChangeInfoActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launching through the fragment makes the result arrive in the fragment's
            // onActivityResult rather than its activity's.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode and
                    // lastOptions are dropped and the screen is just started.
                    context.startActivity(intent);
                }
            }
            // Lets the caller chain a transition on the same context.
            return new PostActivityStarter(context);
        }

    }

}
