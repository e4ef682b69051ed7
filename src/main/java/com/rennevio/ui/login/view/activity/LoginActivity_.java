/*
 * Extends LoginActivity so that its fields and buttons come from the login_activity layout, and
 * offers an intent builder for starting it. onCreate puts this activity's notifier in place during
 * the parent's onCreate, restores the previous one and then sets the layout. Each setContentView
 * overload notifies that notifier, so onViewChanged binds the fields and routes clicks. Most
 * clicks go to one shared handler that receives the view, the history link goes to a handler
 * without arguments, and init() runs last.
 */
package com.rennevio.ui.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;

public final class LoginActivity_ extends LoginActivity implements BeanHolder, HasViews, org.androidannotations.api.view.OnViewChangedListener {


    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Beans by class; one class holds one bean, the most recent put, and a missing class gives
     * null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private void init_(Bundle savedInstanceState) {
        // Lands on this activity's notifier because onCreate made it current first.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static LoginIntentBuilder intentFor(Context context) {
        return new LoginIntentBuilder(context);
    }

    public static LoginIntentBuilder intentForFragment(Fragment fragment) {
        return new LoginIntentBuilder(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T_> T_ getBean(Class<T_> type) {
        return (T_) beans_.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T_ extends android.view.View> T_ internalFindViewById(int id) {
        return (T_) findViewById(id);
    }


    /**
     * Holds an optional fragment that, when present, takes over the launch in startForResult.
     */
    public static class LoginIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivity_.LoginIntentBuilder> {

        private Fragment fragment_;

        public LoginIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        public LoginIntentBuilder(Fragment fragment) {
            // Uses the fragment's host activity as the builder's context.
            super(fragment.getActivity(), LoginActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Fragment, then Activity context with requestCode and lastOptions; a non-Activity context
         * gets startActivity, which ignores requestCode so no result arrives.
         */
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment_ != null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved so the earlier notifier is back in place once the parent's onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Fields stay null through the parent's onCreate and are bound only by this call.
        setContentView(R.layout.login_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notify after the layout exists so that the lookups find it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * A lookup returns null when its id is missing from the layout; fields such as ivHead or
     * cvCheck are only bound, while the five local views are needed just for their clicks.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        ivHead = hasViews.internalFindViewById(R.id.iv_head);
        ivBack = hasViews.internalFindViewById(R.id.iv_back);
        etEmail = hasViews.internalFindViewById(R.id.et_email);
        etPws = hasViews.internalFindViewById(R.id.et_pws);
        btnLoginWx = hasViews.internalFindViewById(R.id.btn_login_wx);
        tvTitle = hasViews.internalFindViewById(R.id.tv_title);
        tvRight = hasViews.internalFindViewById(R.id.tv_right);
        tvAgree = hasViews.internalFindViewById(R.id.tv_agree);
        cvCheck = hasViews.internalFindViewById(R.id.cv_check);
        View view_btn_register = hasViews.internalFindViewById(R.id.btn_register);
        View view_btn_login = hasViews.internalFindViewById(R.id.btn_login);
        View view_tv_forget_pws = hasViews.internalFindViewById(R.id.tv_forget_pws);
        View view_tv_apple_id_login = hasViews.internalFindViewById(R.id.tv_apple_id_login);
        View view_tv_history = hasViews.internalFindViewById(R.id.tv_history);
        // Six sources share onViewClicked, which must branch on the view it is given.
        if (tvRight != null) {
            tvRight.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_btn_register != null) {
            view_btn_register.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_btn_login != null) {
            view_btn_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClicked(view);
                }
            });

        }
        // btnLoginWx is both stored as a field and wired here, unlike the local-only buttons.
        if (btnLoginWx != null) {
            btnLoginWx.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_tv_forget_pws != null) {
            view_tv_forget_pws.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_tv_apple_id_login != null) {
            view_tv_apple_id_login.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    LoginActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_tv_history != null) {
            view_tv_history.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Unlike the other clicks, this handler takes no view.
                    LoginActivity_.this.onHistoryClicked();
                }
            });

        }
        // Runs once the fields and listeners are all set, and again on any later setContentView.
        init();
    }

    @Override
    public <T_> void putBean(Class<T_> beanClass, T_ bean) {
        // Replaces any bean already held for the same class.
        beans_.put(beanClass, bean);
    }

}
