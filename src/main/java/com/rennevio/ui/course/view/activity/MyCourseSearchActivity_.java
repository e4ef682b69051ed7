/*
 * Subclass of MyCourseSearchActivity that binds the search screen's views and input handlers and
 * supplies builders for launching it. onCreate makes this instance's notifier current while the
 * parent's onCreate runs, restores the previous one, then sets the layout. Setting the layout
 * triggers onViewChanged. It fills the fields, including recyclerView as a RecycleViewScroll and
 * the divider view. It also wires the back container and search icon, forwards each completed edit
 * of et_search to onSearchTextChanged, and calls init last. The static intent methods return a
 * builder whose startForResult picks between a fragment, an Activity context and a plain start.
 */
package com.rennevio.ui.course.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.rennevio.R;
import com.rennevio.weight.RecycleViewScroll;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCourseSearchActivity_
    extends MyCourseSearchActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Owned by this instance; it is current only while the parent's onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans keyed by class; getBean returns null for a class never stored.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replacing the notifier before init_ makes registerOnViewChangedListener attach this
        // activity to its own notifier; restoring it afterwards leaves the current notifier as it
        // was for other screens.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, and the override below then fires onViewChanged.
        setContentView(R.layout.my_course_search_activity);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so each new content view binds all fields again and reruns
        // init.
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
     * Entry points for launching the search screen; the intent targets this subclass so that its
     * binding runs.
     */
    public static MyCourseSearchActivity_.MyCourseSearchIntentBuilder_ intent(Context context) {
        return new MyCourseSearchActivity_.MyCourseSearchIntentBuilder_(context);
    }

    public static MyCourseSearchActivity_.MyCourseSearchIntentBuilder_ intent(Fragment supportFragment) {
        return new MyCourseSearchActivity_.MyCourseSearchIntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are filled by id, e.g. rvs_content goes into recyclerView cast to
        // RecycleViewScroll; an id missing from the layout leaves its field null.
        recyclerView = ((RecycleViewScroll) hasViews.internalFindViewById(R.id.rvs_content));
        refreshLayout = ((SmartRefreshLayout) hasViews.internalFindViewById(R.id.srl_content));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        emptyTextView = ((TextView) hasViews.internalFindViewById(R.id.tv_null));
        searchEdit = ((EditText) hasViews.internalFindViewById(R.id.et_search));
        // The divider is kept as a plain View, so no cast is needed.
        divideView = hasViews.internalFindViewById(R.id.view_divide);
        View view_rl_left = hasViews.internalFindViewById(R.id.rl_left);
        View view_iv_search = hasViews.internalFindViewById(R.id.iv_search);
        if (view_rl_left!= null) {
            view_rl_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCourseSearchActivity_.this.onBackClick();
                }
            });
        }
        // The search icon passes the clicked view on to onSearchClick.
        if (view_iv_search!= null) {
            view_iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCourseSearchActivity_.this.onSearchClick(view);
                }
            });
        }
        // et_search is looked up again as a TextView only to attach the watcher; it is the same
        // view stored in searchEdit.
        TextView view_et_search = ((TextView) hasViews.internalFindViewById(R.id.et_search));
        if (view_et_search!= null) {
            view_et_search.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    // Only afterTextChanged forwards, once per edit, with the full Editable; the
                    // other two callbacks do nothing.
                    MyCourseSearchActivity_.this.onSearchTextChanged(s);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            }
            );
        }
        // init runs last, after every field and listener above is in place.
        init();
    }

    public static class MyCourseSearchIntentBuilder_
        extends ActivityIntentBuilder<MyCourseSearchActivity_.MyCourseSearchIntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when present, the result goes back to that
         * fragment.
         */
        private Fragment fragment_;

        public MyCourseSearchIntentBuilder_(Context context) {
            super(context, MyCourseSearchActivity_.class);
        }

        public MyCourseSearchIntentBuilder_(Fragment supportFragment) {
            // getActivity supplies the context, so the fragment must be attached.
            super(supportFragment.getActivity(), MyCourseSearchActivity_.class);
            fragment_ = supportFragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context starts the screen plainly, so requestCode is unused
                    // and no result comes back.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
