/*
 * Subclass of RegisterActivity that binds the registration form. onCreate registers the activity
 * with its own notifier and then sets the register_activity layout. That fires onViewChanged,
 * which stores the title, agreement text, account, email and password fields, the button and the
 * checkbox in inherited fields. It then sends taps on four views to onViewClicked and finally
 * calls init. The bean map answers BeanHolder lookups, and the nested builder launches this class
 * from an activity, a fragment or another Context.
 */
package com.rennevio.ui.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public final class RegisterActivity_
    extends RegisterActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * One bean per class key; storing again under the same class replaces the previous bean, and a
     * lookup for an unknown class yields null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) this.beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes this instance's notifier the static one, so the registration on the next
        // line attaches to it; the restore afterwards reinstates the previous notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Works after the restore because setContentView notifies the instance field directly;
        // this is the call that leads to onViewChanged and init.
        setContentView(R.layout.register_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void registerViewChangedListener(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null for an id the layout lacks; the field is then null and the
        // matching click wiring below is skipped.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        this.tvRight = ((TextView) hasViews.internalFindViewById(R.id.tv_right));
        tvAgree = ((TextView) hasViews.internalFindViewById(R.id.tv_agree));
        etAccount = ((EditText) hasViews.internalFindViewById(R.id.et_account));
        etEmail = ((EditText) hasViews.internalFindViewById(R.id.et_email));
        etPws = ((EditText) hasViews.internalFindViewById(R.id.et_pws));
        this.btnLogin = ((Button) hasViews.internalFindViewById(R.id.btn_login));
        cvCheck = ((CheckBox) hasViews.internalFindViewById(R.id.cv_check));
        // rl_left and iv_head get clicks but no field, so their references live only for the
        // wiring below.
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_iv_head = hasViews.internalFindViewById(R.id.iv_head);
        // Back area, login button, head image and right text all funnel into onViewClicked, which
        // receives the tapped view and has to branch on it.
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (this.btnLogin!= null) {
            this.btnLogin.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (view_iv_head!= null) {
            view_iv_head.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (this.tvRight!= null) {
            this.tvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        // Called last so init finds every field set and every click handler attached.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return ((T) findViewById(id));
    }

    public static RegisterIntentBuilder newIntentBuilder(Context context) {
        return new RegisterIntentBuilder(context);
    }

    public static RegisterIntentBuilder newIntentBuilderForFragment(Fragment fragment) {
        return new RegisterIntentBuilder(fragment);
    }

    public static class RegisterIntentBuilder
        extends ActivityIntentBuilder<RegisterIntentBuilder>
    {

        private Fragment fragment_;

        public RegisterIntentBuilder(Context context) {
            super(context, RegisterActivity_.class);
        }

        public RegisterIntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as context and keeps the fragment so the result comes
            // back to it.
            super(fragment.getActivity(), RegisterActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Fragment first, then an Activity context via ActivityCompat with lastOptions; a
            // non-Activity context falls back to a plain start, so no result is delivered and
            // requestCode is unused.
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
