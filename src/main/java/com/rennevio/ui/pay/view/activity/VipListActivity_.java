/*
 * Binds the annotated views and click methods of VipListActivity and builds intents that start
 * this subclass. onCreate registers this object with a notifier. setContentView then lays out
 * vip_activity and fires onViewChanged, which looks up each view by id, attaches the click
 * listeners and finally calls initViews. Each setContentView overload fires the notifier again, so
 * every call rebinds the views and reruns initViews. The nested builder starts this class from a
 * context, a platform fragment or a support fragment.
 */
package com.rennevio.ui.pay.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VipListActivity_ extends VipListActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes onViewChangedNotifier_ the shared notifier while super.onCreate runs,
    // so registerViewListener adds this object to it; the earlier notifier is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    registerViewListener(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after super.onCreate, so views are bound and initViews runs only once the
    // base activity has been created.
    setContentView(R.layout.vip_activity);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast; a wrong type surfaces as a ClassCastException at the caller's assignment.
    return (T) findViewById(id);
  }

  private void registerViewListener(Bundle bundle) {
    // The bundle is not used. Registration goes to whichever notifier is current, which onCreate
    // arranges to be this instance's.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after super means the new layout's views already exist when onViewChanged looks
    // them up.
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

  /**
   * Entry point for starting this activity from a context; the builder targets VipListActivity_,
   * not the base class.
   */
  public static VipListActivity_.VipListActivityIntentBuilder builder(Context context) {
    return new VipListActivity_.VipListActivityIntentBuilder(context);
  }

  public static VipListActivity_.VipListActivityIntentBuilder builderFromFragment(Fragment fragment) {
    return new VipListActivity_.VipListActivityIntentBuilder(fragment);
  }

  public static VipListActivity_.VipListActivityIntentBuilder builderFromFragment(android.support.v4.app.Fragment fragment) {
    return new VipListActivity_.VipListActivityIntentBuilder(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Any id missing from the layout leaves its field null; rvContent is found under
    // R.id.rvs_content.
    tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
    tvDays = ((TextView) hasViews.internalFindViewById(R.id.tv_days));
    rvContent = ((RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content));
    vTop = hasViews.internalFindViewById(R.id.v_top);
    llTop = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_top));
    ivActivity = ((ImageView) hasViews.internalFindViewById(R.id.iv_activity));
    View view_ai_speak = hasViews.internalFindViewById(R.id.tv_ai_speak);
    View view_machine = hasViews.internalFindViewById(R.id.tv_machine);
    View view_ai_write = hasViews.internalFindViewById(R.id.tv_ai_write);
    View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
    // A view missing from the layout gets no listener instead of causing a failure. All three
    // detail views route to openDetail, which tells them apart by view id.
    if (view_ai_speak != null) {
      view_ai_speak.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VipListActivity_.this.openDetail(view);
        }
      });
    }
    if (view_machine != null) {
      view_machine.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VipListActivity_.this.openDetail(view);
        }
      });
    }
    if (view_ai_write != null) {
      view_ai_write.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VipListActivity_.this.openDetail(view);
        }
      });
    }
    // Uses the field bound just above, unlike the other listeners, which use local lookups.
    if (ivActivity != null) {
      ivActivity.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VipListActivity_.this.onShareClick();
        }
      });
    }
    if (view_rl_left != null) {
      view_rl_left.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          VipListActivity_.this.onBackClick();
        }
      });
    }
    // Runs last, so initViews sees the bound fields and working click listeners.
    initViews();
  }

  public static class VipListActivityIntentBuilder extends ActivityIntentBuilder<VipListActivity_.VipListActivityIntentBuilder> {

    private android.support.v4.app.Fragment supportFragment;
    private Fragment fragment;

    public VipListActivityIntentBuilder(Context context) {
      super(context, VipListActivity_.class);
    }

    /**
     * getActivity supplies the context, and the fragment is kept so startForResult can deliver the
     * result to it.
     */
    public VipListActivityIntentBuilder(Fragment fragment) {
      super(fragment.getActivity(), VipListActivity_.class);
      this.fragment = fragment;
    }

    public VipListActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
      super(fragment.getActivity(), VipListActivity_.class);
      supportFragment = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Tries the support fragment first, then the platform fragment, then the context if it is an
      // Activity. Any other context gets a plain startActivity, so requestCode is dropped and no
      // result returns.
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent, lastOptions);
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
