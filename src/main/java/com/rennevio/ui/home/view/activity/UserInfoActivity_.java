/*
 * Binds the user_info_activity layout to UserInfoActivity's many fields and click handlers, and
 * offers builders to launch the screen. onCreate installs this instance's notifier, registers the
 * activity on it, runs the parent onCreate, restores the previous notifier and sets the layout.
 * The resulting onViewChanged call assigns twenty-five fields, keeps eight more views as locals
 * and attaches eleven click listeners, then calls init(). Seven rows share onItemClick and receive
 * the tapped view, while phone, community, back and uuid each have their own handler. getBean and
 * putBean store one object per class.
 */
package com.rennevio.ui.home.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public final class UserInfoActivity_
        extends UserInfoActivity
        implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Only this activity registers on this notifier, so its notifications reach this object's
     * onViewChanged alone.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * A plain map of beans, one entry per class key.
     */
    private final Map<Class<?> , Object> beanMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static registration that follows attaches to the current notifier, so this one is
        // swapped in first and the old one remembered.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier ends the swap once the parent onCreate returns.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // No field is bound until this call, so the parent onCreate sees every view field as null.
        setContentView(R.layout.user_info_activity);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView variants notify, so swapping content rebinds the fields, adds
        // the listeners again and reruns init().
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

    public static UserInfoActivity_.UserInfoIntentBuilder intent(Context context) {
        return new UserInfoActivity_.UserInfoIntentBuilder(context);
    }

    public static UserInfoActivity_.UserInfoIntentBuilder intent(Fragment supportFragment) {
        return new UserInfoActivity_.UserInfoIntentBuilder(supportFragment);
    }

    @Override
    public < T > T getBean(Class<T> theClass) {
        // Unchecked cast; returns null when the class has no entry.
        return((T) beanMap.get(theClass));
    }

    @Override
    public < T > void putBean(Class<T> theClass, T bean) {
        // Replaces any earlier bean for the same class.
        beanMap.put(theClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assignments carry no null checks, so a field whose id is missing from the layout stays
        // null; a cast fails with ClassCastException if the id names a different widget type.
        tvTitle = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        tvName = (TextView) hasViews.internalFindViewById(R.id.tv_name);
        tvEmail = (TextView) hasViews.internalFindViewById(R.id.tv_email);
        tvPhone = (TextView) hasViews.internalFindViewById(R.id.tv_phone);
        tvEmailState = (TextView) hasViews.internalFindViewById(R.id.tv_email_state);
        tvPhoneState = (TextView) hasViews.internalFindViewById(R.id.tv_phone_state);
        tvUuid = (TextView) hasViews.internalFindViewById(R.id.tv_uuid);
        tvEmailTitle = (TextView) hasViews.internalFindViewById(R.id.tv_email_title);
        tvTimeZone = (TextView) hasViews.internalFindViewById(R.id.tv_time_zone);
        tvEmailBind = (TextView) hasViews.internalFindViewById(R.id.tv_email_bind);
        tvEmailBindState = (TextView) hasViews.internalFindViewById(R.id.tv_email_bind_state);
        tvCommunity = (TextView) hasViews.internalFindViewById(R.id.tv_community);
        tvExamType = (TextView) hasViews.internalFindViewById(R.id.tv_exam_type);
        rlPhone = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_phone);
        rlEmailBind = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_email_bind);
        rlWechat = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_wechat);
        rlAppleid = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_appleid);
        rlCommunity = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_community);
        // The three divider-like views are plain Views and need no cast.
        viewBind = hasViews.internalFindViewById(R.id.view_bind);
        viewWechat = hasViews.internalFindViewById(R.id.view_wechat);
        viewAppleid = hasViews.internalFindViewById(R.id.view_appleid);
        ivHead = (ImageView) hasViews.internalFindViewById(R.id.iv_head);
        ivEmailMore = (ImageView) hasViews.internalFindViewById(R.id.iv_email_more);
        ivPhoneMore = (ImageView) hasViews.internalFindViewById(R.id.iv_phone_more);
        ivEmailBindMore = (ImageView) hasViews.internalFindViewById(R.id.iv_email_bind_more);
        // These eight views are used only for click handling, so they are not kept as fields.
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_rl_uuid = hasViews.internalFindViewById(R.id.rl_uuid);
        View view_rl_head = hasViews.internalFindViewById(R.id.rl_head);
        View view_rl_name = hasViews.internalFindViewById(R.id.rl_name);
        View view_rl_email = hasViews.internalFindViewById(R.id.rl_email);
        View view_rl_timezone = hasViews.internalFindViewById(R.id.rl_timezone);
        View view_rl_clear_account = hasViews.internalFindViewById(R.id.rl_clear_account);
        View view_rl_examtype = hasViews.internalFindViewById(R.id.rl_examtype);
        // Each listener is attached only when its view exists, so a layout may omit any of them;
        // the matching handler is then never called.
        if (rlPhone!= null) {
            rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onPhoneClick();
                }
            });
        }
        if (rlCommunity!= null) {
            rlCommunity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCommunityClick();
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
        // onUuidClick gets no argument, unlike the shared row handler below.
        if (view_rl_uuid!= null) {
            view_rl_uuid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onUuidClick();
                }
            });
        }
        // rl_head, rl_name, rl_email, rl_email_bind, rl_timezone, rl_clear_account and rl_examtype
        // all reach onItemClick with the tapped view, so that handler has to branch on the view to
        // know which row was tapped.
        if (view_rl_head!= null) {
            view_rl_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        if (view_rl_name!= null) {
            view_rl_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        if (view_rl_email!= null) {
            view_rl_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        // rlEmailBind is a field, yet it shares the row handler just like the local views.
        if (rlEmailBind!= null) {
            rlEmailBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        if (view_rl_timezone!= null) {
            view_rl_timezone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        if (view_rl_clear_account!= null) {
            view_rl_clear_account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        if (view_rl_examtype!= null) {
            view_rl_examtype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view);
                }
            });
        }
        // init() runs after all twenty-five fields are assigned and all eleven listeners attached,
        // so it can use any of them.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's expected type.
        return((T) findViewById(id));
    }

    public static class UserInfoIntentBuilder
            extends ActivityIntentBuilder<UserInfoActivity_.UserInfoIntentBuilder> {

        private Fragment fragment_;

        public UserInfoIntentBuilder(Context context) {
            super(context, UserInfoActivity_.class);
        }

        public UserInfoIntentBuilder(Fragment fragment) {
            // The fragment's host activity becomes the context, and the fragment is retained so a
            // result can return to it.
            super(fragment.getActivity(), UserInfoActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starting through the fragment routes the result to the fragment's onActivityResult.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    // An Activity context gets a result-capable launch that also applies
                    // lastOptions.
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot get a result, so requestCode and lastOptions
                    // are ignored.
                    context.startActivity(intent);
                }
            }
            // Lets the caller apply a transition after the launch.
            return new PostActivityStarter(context);
        }

    }

}
