/*
 * Extends EmailBindActivity so that its email, password and code fields, buttons and text watchers
 * come from the email_bind_activity layout, and offers an intent builder for starting it. onCreate
 * installs this activity's notifier during the parent's onCreate, restores the previous one and
 * then sets the layout. Each setContentView overload notifies that notifier, which calls
 * onViewChanged. That callback binds the fields and routes every click to one shared handler. It
 * also routes each of the three inputs' edits to its own after-change handler and ends with
 * init().
 */
package com.rennevio.ui.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.view.HasViews;

public final class EmailBindActivity_ extends EmailBindActivity implements BeanHolder, HasViews, org.androidannotations.api.view.OnViewChangedListener {


    /**
     * This instance's notifier; every setContentView overload sends through it, so onViewChanged
     * runs once per layout change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Class-keyed bean store; a repeated putBean for one class overwrites, and getBean on an
     * unseen class returns null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Registration lands on onViewChangedNotifier_ because onCreate made it current just before
     * calling this.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public static EmailBindIntentBuilder intentFor(Context context) {
        return new EmailBindIntentBuilder(context);
    }

    public static EmailBindIntentBuilder intentForFragment(Fragment fragment) {
        return new EmailBindIntentBuilder(fragment);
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
     * Whether fragment_ is set decides which launch path startForResult takes.
     */
    public static class EmailBindIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<EmailBindActivity_.EmailBindIntentBuilder> {

        private Fragment fragment_;

        public EmailBindIntentBuilder(Context context) {
            super(context, EmailBindActivity_.class);
        }

        public EmailBindIntentBuilder(Fragment fragment) {
            // The fragment's activity is the context for the intent and for the
            // PostActivityStarter.
            super(fragment.getActivity(), EmailBindActivity_.class);
            fragment_ = fragment;
        }

        /**
         * Fragment first, then an Activity context with requestCode and lastOptions; for any other
         * context startActivity is used, requestCode is dropped and no result comes back.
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
        // Kept so the notifier that was current before this activity can be reinstated right after
        // the parent's onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Until this runs, every view field is null, including during the parent's onCreate.
        setContentView(R.layout.email_bind_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the new views exist.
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
     * Lookups return null for ids absent from the current layout, so each listener is attached
     * behind a null check. The right area, left area and not-received link are needed only for
     * their clicks and stay local.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tvRight = hasViews.internalFindViewById(R.id.tv_right);
        tvSend = hasViews.internalFindViewById(R.id.tv_send);
        etEmail = hasViews.internalFindViewById(R.id.et_email);
        etPws = hasViews.internalFindViewById(R.id.et_pws);
        etCode = hasViews.internalFindViewById(R.id.et_code);
        btnVerifi = hasViews.internalFindViewById(R.id.btn_verifi);
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llHeader = hasViews.internalFindViewById(R.id.ll_header);
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_tv_not_receive = hasViews.internalFindViewById(R.id.tv_not_receive);
        if (view_rl_right != null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // All five click sources call the same handler with the clicked view, so
                    // onViewClicked has to tell them apart by the view it receives.
                    EmailBindActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EmailBindActivity_.this.onViewClicked(view);
                }
            });

        }
        if (tvSend != null) {
            tvSend.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EmailBindActivity_.this.onViewClicked(view);
                }
            });

        }
        if (btnVerifi != null) {
            btnVerifi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EmailBindActivity_.this.onViewClicked(view);
                }
            });

        }
        if (view_tv_not_receive != null) {
            view_tv_not_receive.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    EmailBindActivity_.this.onViewClicked(view);
                }
            });

        }
        // Same view as etEmail, fetched again as a TextView to attach a watcher.
        TextView temp_et_email = hasViews.internalFindViewById(R.id.et_email);
        if (temp_et_email != null) {
            // addTextChangedListener adds rather than replaces, so passing the same view to
            // setContentView twice makes each edit call afterEmailChanged twice; the click
            // listeners above are replaced instead.
            temp_et_email.addTextChangedListener(new TextWatcher() {


                // Only afterTextChanged is used; the other two callbacks are left empty.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Gets the field's full text after each change, for example once per typed
                    // character.
                    EmailBindActivity_.this.afterEmailChanged(s);
                }
            });
        }
        TextView temp_et_pws = hasViews.internalFindViewById(R.id.et_pws);
        if (temp_et_pws != null) {
            temp_et_pws.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Password edits go to their own handler, separate from the email and code
                    // ones.
                    EmailBindActivity_.this.afterPasswordChanged(s);
                }
            });
        }
        TextView temp_et_code = hasViews.internalFindViewById(R.id.et_code);
        if (temp_et_code != null) {
            temp_et_code.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    EmailBindActivity_.this.afterCodeChanged(s);
                }
            });
        }
        // Runs after every field, click listener and watcher is attached.
        init();
    }

    @Override
    public <T_> void putBean(Class<T_> beanClass, T_ bean) {
        // A later put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

}
