/*
 * Subclasses MachineDetailActivityV2 to inflate machine_detail_activity, look up its views into
 * the inherited fields, attach click and touch listeners, and then call the base class's init.
 * onCreate makes this instance's own OnViewChangedNotifier the current one and registers itself on
 * it. It then runs the base onCreate, puts the earlier notifier back, and finally sets the content
 * view. Each setContentView overload fires that notifier, so onViewChanged runs only once a layout
 * is attached. The nested builder makes an Intent that targets this subclass and starts it from a
 * Context or a Fragment, and a per-instance map backs the BeanHolder methods.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennevio.R;
import com.rennevio.weight.MySlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MachineDetailActivityV2_ extends MachineDetailActivityV2 implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * setContentView fires this notifier, and it reaches this activity's onViewChanged only
     * because onCreate registers the instance while this notifier is the current one.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class. A second putBean for the same class replaces the first value, and
     * getBean returns null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * The Intent targets this subclass rather than the base MachineDetailActivityV2, so the view
     * binding below runs when the activity starts.
     */
    public static MachineDetailActivityV2Builder intentFor(Context context) {
        return new MachineDetailActivityV2Builder(context);
    }

    /**
     * The builder keeps the fragment so that startForResult can start the activity through the
     * fragment instead of its host activity.
     */
    public static MachineDetailActivityV2Builder intentFor(Fragment fragment) {
        return new MachineDetailActivityV2Builder(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current so it can be restored after the
        // base onCreate. Until then, registrations go to this activity's notifier instead of the
        // one other components use.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the earlier notifier is restored and after the base onCreate has finished.
        // Through the override below, this call binds the views and runs init.
        setContentView(R.layout.machine_detail_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super has attached the layout matters. If it notified first, every
        // internalFindViewById in onViewChanged would return null.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Same order as the resource-id overload: attach first, then notify.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        n = (TextView) hasViews.internalFindViewById(R.id.tv_left);
        o = (TextView) hasViews.internalFindViewById(R.id.tv_title);
        p = (TextView) hasViews.internalFindViewById(R.id.tv_action);
        q = (TextView) hasViews.internalFindViewById(R.id.tv_read);
        r = (FrameLayout) hasViews.internalFindViewById(R.id.fl_topic_detail);
        s = (RecyclerView) hasViews.internalFindViewById(R.id.rv_answer);
        t = (RecyclerView) hasViews.internalFindViewById(R.id.rv_labe);
        u = (CoordinatorLayout) hasViews.internalFindViewById(R.id.cod_layout);
        v = (SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content);
        w = (AppBarLayout) hasViews.internalFindViewById(R.id.abl_content);
        x = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
        y = (ImageView) hasViews.internalFindViewById(R.id.iv_last);
        z = (ImageView) hasViews.internalFindViewById(R.id.iv_next);
        A = (ImageView) hasViews.internalFindViewById(R.id.iv_collection);
        B = (ImageView) hasViews.internalFindViewById(R.id.iv_new_word);
        C = (LinearLayout) hasViews.internalFindViewById(R.id.ll_top);
        D = (LinearLayout) hasViews.internalFindViewById(R.id.ll_rv);
        E = (LinearLayout) hasViews.internalFindViewById(R.id.ll_delive);
        F = (LinearLayout) hasViews.internalFindViewById(R.id.rl_input);
        G = (TextView) hasViews.internalFindViewById(R.id.tv_comment_title);
        H = (TextView) hasViews.internalFindViewById(R.id.iv_collect_cancel);
        I = (TextView) hasViews.internalFindViewById(R.id.iv_collect_cancel_all);
        J = (EditText) hasViews.internalFindViewById(R.id.et_input);
        // K and L are stored as plain View, with no cast.
        K = hasViews.internalFindViewById(R.id.view_divide);
        L = hasViews.internalFindViewById(R.id.v_top);
        M = (FrameLayout) hasViews.internalFindViewById(R.id.rl_ai_score);
        N = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_word_guid);
        Q = (LinearLayout) hasViews.internalFindViewById(R.id.ll_collect);
        U = (RelativeLayout) hasViews.internalFindViewById(R.id.rl_coll);
        V = (MySlidingTabLayout) hasViews.internalFindViewById(R.id.sl_title);
        W = (FlexboxLayout) hasViews.internalFindViewById(R.id.fb_label);
        // These views are needed only to attach listeners, so they stay local instead of going
        // into fields.
        View view_ll_collection = hasViews.internalFindViewById(R.id.ll_collection);
        View view_iv_collect_yellow = hasViews.internalFindViewById(R.id.iv_collect_yellow);
        View view_iv_collect_red = hasViews.internalFindViewById(R.id.iv_collect_red);
        View view_iv_collect_green = hasViews.internalFindViewById(R.id.iv_collect_green);
        View view_iv_collect_blue = hasViews.internalFindViewById(R.id.iv_collect_blue);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_rl_last = hasViews.internalFindViewById(R.id.rl_last);
        View view_rl_next = hasViews.internalFindViewById(R.id.rl_next);
        View view_iv_send = hasViews.internalFindViewById(R.id.iv_send);

        if (B != null) {
            // V3 is called without the view, unlike the other handlers.
            B.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.V3();
                }
            });
        }
        if (view_ll_collection != null) {
            view_ll_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.R3(view);
                }
            });
        }
        // l3 handles seven sources: U, the four colour icons, H and I. The clicked view passed in
        // is the only thing that tells them apart.
        if (U != null) {
            U.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        if (view_iv_collect_yellow != null) {
            view_iv_collect_yellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        if (view_iv_collect_red != null) {
            view_iv_collect_red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        if (view_iv_collect_green != null) {
            view_iv_collect_green.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        if (view_iv_collect_blue != null) {
            view_iv_collect_blue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        if (H != null) {
            H.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        if (I != null) {
            I.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.l3(view);
                }
            });
        }
        // x3 handles six sources in pairs: rl_left and n, rl_last and y, rl_next and z. Each call
        // passes the clicked view.
        if (view_rl_left != null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.x3(view);
                }
            });
        }
        if (n != null) {
            n.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.x3(view);
                }
            });
        }
        if (view_rl_last != null) {
            view_rl_last.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.x3(view);
                }
            });
        }
        if (y != null) {
            y.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.x3(view);
                }
            });
        }
        if (view_rl_next != null) {
            view_rl_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.x3(view);
                }
            });
        }
        if (z != null) {
            z.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.x3(view);
                }
            });
        }
        if (q != null) {
            q.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.n3(view);
                }
            });
        }
        // n3 handles q and A3 handles p, each with the clicked view.
        if (p != null) {
            p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MachineDetailActivityV2_.this.A3(view);
                }
            });
        }
        if (view_iv_send != null) {
            // This is a touch listener, not a click listener, so D3 runs once for every
            // MotionEvent the view receives. A tap delivers at least a down and an up event, so it
            // calls D3 at least twice. Returning true consumes each event, so the view's own click
            // or long-click handling never runs.
            view_iv_send.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    MachineDetailActivityV2_.this.D3(view);
                    return true;
                }
            });
        }

        // Runs only after every field lookup and listener above.
        init();
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to this
        // activity's own notifier. The bundle is not used.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Every lookup in onViewChanged goes through here, and it returns null until a content
        // view containing the id is set.
        return findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClazz, T bean) {
        beans_.put(beanClazz, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClazz) {
        // The cast is unchecked. putBean's signature is what keeps each stored value of its key's
        // type.
        return (T) beans_.get(beanClazz);
    }

    public static class MachineDetailActivityV2Builder
        extends ActivityIntentBuilder<MachineDetailActivityV2Builder> {

        private Fragment fragment_;

        public MachineDetailActivityV2Builder(Context context) {
            super(context, MachineDetailActivityV2_.class);
        }

        public MachineDetailActivityV2Builder(Fragment fragment) {
            // getActivity is read here, so the fragment must already be attached to an activity.
            // Otherwise the builder's context is null.
            super(fragment.getActivity(), MachineDetailActivityV2_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // On the fragment path, context is the fragment's activity as captured at
            // construction.
            return new PostActivityStarter(context);
        }

    }

}
