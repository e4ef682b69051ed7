/*
 * Binds the community_creat_activity layout to the fields and handlers inherited from
 * CommunityCreatActivity, and provides an Intent builder that launches this subclass. onCreate
 * registers the activity on its own OnViewChangedNotifier, runs the parent onCreate, then sets the
 * layout. Every setContentView overload notifies after installing the view, and that notification
 * drives onViewChanged. onViewChanged looks up each view, attaches click and checked-change
 * listeners that forward to the parent's methods, and calls init() last. The bean map is separate
 * state, read and written only through getBean and putBean.
 */
package com.rennevio.ui.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.weight.FixGridLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityCreatActivity_
    extends CommunityCreatActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans = new HashMap<Class<?> , Object> ();

    /**
     * The static call adds this listener to whichever notifier is current, so it lands on this
     * instance's notifier only when run between the two replaceNotifier calls in onCreate;
     * savedInstanceState is not used.
     */
    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static CommunityCreatActivity_ .CommunityCreatActivityBuilder builderFor(Context context) {
        return new CommunityCreatActivity_ .CommunityCreatActivityBuilder(context);
    }

    public static CommunityCreatActivity_ .CommunityCreatActivityBuilder builderForFragment(Fragment fragment) {
        return new CommunityCreatActivity_ .CommunityCreatActivityBuilder(fragment);
    }

    @Override
    public<T > T getBean(Class<T> clazz) {
        return ((T)(beans.get(clazz)));
    }

    @Override
    public<T > void putBean(Class<T> clazz, T bean) {
        beans.put(clazz, bean);
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        return ((T)(findViewById(id)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced; restoring that one after
        // super.onCreate leaves the static current notifier as it was before this onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the restore yet still reaches onViewChanged, because the overrides below
        // notify through the instance field rather than through the current static notifier.
        setContentView(R.layout.community_creat_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the parent has installed the view lets the lookups in onViewChanged
        // find it; each call rebinds every field and runs init() again.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // internalFindViewById yields null when the layout has no such id, and the explicit cast
        // throws ClassCastException if the view under that id is of another type.
        etContent = ((EditText) hasViews.internalFindViewById(R.id.et_content));
        rvImage = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_image));
        fglContent = ((FixGridLayout) hasViews.internalFindViewById(R.id.fgl_content));
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvNot = ((TextView) hasViews.internalFindViewById(R.id.tv_not));
        tvReply = ((TextView) hasViews.internalFindViewById(R.id.tv_reply));
        tvTypeTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_type_title));
        btnCreat = ((Button) hasViews.internalFindViewById(R.id.btn_creat));
        rbPtea = ((RadioButton) hasViews.internalFindViewById(R.id.rb_ptea));
        rbPtec = ((RadioButton) hasViews.internalFindViewById(R.id.rb_ptec));
        rgFirst = ((RadioGroup) hasViews.internalFindViewById(R.id.rg_first));
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommunityCreatActivity_ .this.rlLeftClicked();
                }

            }
            );
        }
        if (btnCreat!= null) {
            btnCreat.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    CommunityCreatActivity_ .this.btnCreatClicked();
                }

            }
            );
        }
        // A checked-change listener fires on both checking and unchecking, with flag holding the
        // new state, so rbPteaCheckedChanged is called for either transition.
        if (rbPtea!= null) {
            rbPtea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                    CommunityCreatActivity_ .this.rbPteaCheckedChanged(compoundButton, flag);
                }

            }
            );
        }
        if (rbPtec!= null) {
            rbPtec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                    CommunityCreatActivity_ .this.rbPtecCheckedChanged(compoundButton, flag);
                }

            }
            );
        }
        // Called last so that the parent's init() sees every field above assigned and every
        // listener in place.
        init();
    }

    public static class CommunityCreatActivityBuilder
        extends ActivityIntentBuilder<CommunityCreatActivity_ .CommunityCreatActivityBuilder>
    {

        private Fragment fragment;

        public CommunityCreatActivityBuilder(Context context) {
            super(context, CommunityCreatActivity_ .class);
        }

        public CommunityCreatActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), CommunityCreatActivity_ .class);
            this.fragment = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment launch sends the result to that fragment. Otherwise an Activity context
            // starts for result with the builder's lastOptions, and any other Context falls back
            // to startActivity, which ignores requestCode and returns no result.
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode,lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
