/*
 * Subclass of PhoneVerificaActivity that binds the phone verification screen. onCreate registers
 * the activity with its own OnViewChangedNotifier and then sets the phone_verifica_activity
 * layout, which fires onViewChanged. onViewChanged stores the text fields, buttons and header
 * views in the inherited fields. It sends taps on six views to onViewClicked and edits of the
 * phone and code fields to phoneTextChanged and codeTextChanged, then calls init. The nested
 * builder launches this class for a result through a fragment, an activity or a plain Context.
 */
package com.rennevio.ui.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class PhoneVerificaActivity_
    extends PhoneVerificaActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; the setContentView overloads fire this field directly, so it keeps
     * working after onCreate has put the previous static notifier back.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class with no stored bean; the cast is unchecked and only fails where
        // the caller uses the value.
        return ((T) this.beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration adds this activity to whatever notifier is currently installed, so it has
        // to come after this swap and before the restore on the following lines.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Runs after the static notifier is restored, which still works because the overloads
        // below notify onViewChangedNotifier_ itself; this call is what triggers onViewChanged and
        // so init.
        setContentView(R.layout.phone_verifica_activity);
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
        // Views are looked up on every setContentView call; a view missing from the layout leaves
        // its field null, and its listener below is skipped.
        tvRight = ((TextView) hasViews.internalFindViewById(R.id.tv_right));
        this.tvBefore = ((TextView) hasViews.internalFindViewById(R.id.tv_before));
        this.tvSend = ((TextView) hasViews.internalFindViewById(R.id.tv_send));
        etPhone = ((EditText) hasViews.internalFindViewById(R.id.et_phone));
        etCode = ((EditText) hasViews.internalFindViewById(R.id.et_code));
        this.btnVerifi = ((Button) hasViews.internalFindViewById(R.id.btn_verifi));
        this.ivDelete = ((ImageView) hasViews.internalFindViewById(R.id.iv_delete));
        vTop = hasViews.internalFindViewById(R.id.v_top);
        llHeader = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_header));
        // rl_right and rl_left are needed only to attach clicks, so they stay local instead of
        // being stored in fields.
        View view_rl_right = hasViews.internalFindViewById(R.id.rl_right);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        // All six clickable views forward to the one onViewClicked, which gets the tapped view as
        // target and must tell them apart from it.
        if (view_rl_right!= null) {
            view_rl_right.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (this.ivDelete!= null) {
            this.ivDelete.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (this.tvSend!= null) {
            this.tvSend.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (this.tvBefore!= null) {
            this.tvBefore.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        if (this.btnVerifi!= null) {
            this.btnVerifi.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View target) {
                    onViewClicked(target);
                }
            });
        }
        {
            // et_phone is looked up again as a TextView, where addTextChangedListener is declared;
            // the same id gives the same view already stored in etPhone.
            TextView view_et_phone = ((TextView) hasViews.internalFindViewById(R.id.et_phone));
            if (view_et_phone!= null) {
                view_et_phone.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only afterTextChanged forwards, so phoneTextChanged runs once per edit
                        // with the whole Editable after the change has been applied.
                        phoneTextChanged(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                });
            }
        }
        {
            TextView view_et_code = ((TextView) hasViews.internalFindViewById(R.id.et_code));
            if (view_et_code!= null) {
                view_et_code.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable s) {
                        // codeTextChanged likewise receives the finished text of the code field
                        // after each edit.
                        codeTextChanged(s);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                });
            }
        }
        // init comes after every listener is attached, so any text it sets on etPhone or etCode
        // already reaches phoneTextChanged or codeTextChanged.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a caller that assigns the result to the wrong view type gets a
        // ClassCastException at that assignment, not here.
        return ((T) findViewById(id));
    }

    public static PhoneVerificaIntentBuilder newIntentBuilder(Context context) {
        return new PhoneVerificaIntentBuilder(context);
    }

    public static PhoneVerificaIntentBuilder newIntentBuilderForFragment(Fragment fragment) {
        return new PhoneVerificaIntentBuilder(fragment);
    }

    public static class PhoneVerificaIntentBuilder
        extends ActivityIntentBuilder<PhoneVerificaIntentBuilder>
    {

        private Fragment fragment_;

        public PhoneVerificaIntentBuilder(Context context) {
            super(context, PhoneVerificaActivity_.class);
        }

        public PhoneVerificaIntentBuilder(Fragment fragment) {
            // The fragment's activity serves as the context, and the stored fragment makes
            // startForResult deliver the result to the fragment.
            super(fragment.getActivity(), PhoneVerificaActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result goes back to that fragment; an Activity context uses
            // ActivityCompat with lastOptions; any other Context can only start the activity, so
            // requestCode and options are not used.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter holds the same context so the caller can chain further calls
            // after the launch.
            return new PostActivityStarter(context);
        }

    }

}
