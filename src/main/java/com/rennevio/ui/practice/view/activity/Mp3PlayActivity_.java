/*
 * Extends Mp3PlayActivity so that its player screen is bound to fields and its controls call back
 * into the superclass, using the AndroidAnnotations runtime. onCreate wraps super.onCreate in a
 * private notifier, then sets mp3_play_activity; each setContentView overload fires that notifier,
 * whose callback onViewChanged looks up text, image, seek bar, scroll, layout and list views.
 * Playback and display controls route to onViewClick and collection-related views route to
 * onCollectClick, each receiving the tapped view, after which init() runs. PlayIntentBuilder_
 * builds and launches the intent for this class.
 */
package com.rennevio.ui.practice.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class Mp3PlayActivity_
    extends Mp3PlayActivity
    implements BeanHolder, HasViews, OnViewChangedListener
{

    // Owned by this instance; it is the current notifier only during onCreate and is fired by
    // every setContentView overload.
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    // Type-keyed store behind getBean and putBean; it starts empty, so getBean returns null until
    // something is put.
    private final Map<Class<?> , Object> initializerBeanHolder_ = new HashMap<Class<?> , Object> ();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        // The unchecked cast relies on the value stored under a key being of that key's type.
        return ((T) initializerBeanHolder_.get(type));
    }

    @Override
    public <T> void putBean(Class<T> type, T data) {
        // A second put for the same class replaces the first.
        initializerBeanHolder_.put(type, data);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById, which returns null when the id is absent from the current layout;
        // the cast to T is unchecked.
        return ((T) findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // the notifier stays installed while the superclass creates itself
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration must come before super.onCreate so that a layout set by the superclass
        // already reaches onViewChanged.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so registrations made after this point do not attach to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is always set here, after the superclass's creation; if the superclass had
        // set one too, onViewChanged and init() run once for each.
        setContentView(R.layout.mp3_play_activity);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the super call so the views of the new layout exist when they are
        // looked up.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and the null checks below then skip
        // that field's listener.
        tvTitle = ((TextView) hasViews.internalFindViewById(R.id.tv_title));
        tvLeft = ((TextView) hasViews.internalFindViewById(R.id.tv_left));
        tvContent = ((TextView) hasViews.internalFindViewById(R.id.tv_content));
        tvTopic = ((TextView) hasViews.internalFindViewById(R.id.tv_topic));
        tvName = ((TextView) hasViews.internalFindViewById(R.id.tv_name));
        tvVoice = ((TextView) hasViews.internalFindViewById(R.id.tv_voice));
        tvSpeed = ((TextView) hasViews.internalFindViewById(R.id.tv_speed));
        tvCurrentTime = ((TextView) hasViews.internalFindViewById(R.id.tv_current_time));
        tvTotalTime = ((TextView) hasViews.internalFindViewById(R.id.tv_total_time));
        tvTitleSeekBar = ((TextView) hasViews.internalFindViewById(R.id.tv_sb));
        // tvCollect and tvCollectAll are cast to TextView, so a layout that gives these ids
        // another view type fails right here with a ClassCastException.
        tvCollect = ((TextView) hasViews.internalFindViewById(R.id.iv_collect_cancel));
        tvCollectAll = ((TextView) hasViews.internalFindViewById(R.id.iv_collect_cancel_all));
        tvSubtitle = ((TextView) hasViews.internalFindViewById(R.id.tv_subtitle));
        tvTran = ((TextView) hasViews.internalFindViewById(R.id.tv_tran));
        ivPlay = ((ImageView) hasViews.internalFindViewById(R.id.iv_play));
        ivPre = ((ImageView) hasViews.internalFindViewById(R.id.iv_last));
        ivNext = ((ImageView) hasViews.internalFindViewById(R.id.iv_next));
        ivPlayMode = ((ImageView) hasViews.internalFindViewById(R.id.iv_play_mode));
        seekBar = ((SeekBar) hasViews.internalFindViewById(R.id.sb_content));
        scrollViewContent = ((ScrollView) hasViews.internalFindViewById(R.id.sv_content));
        rlVideoCollection = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_coll));
        ivImage = ((ImageView) hasViews.internalFindViewById(R.id.iv_collection));
        llCollectWordsCount = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_collect));
        rvCollectWordsContent = ((RecyclerView) hasViews.internalFindViewById(R.id.rv_content));
        // These seven views only need click listeners, so they stay in locals instead of fields;
        // view_ivImage reads R.id.ll_collection, a different view from the ivImage field.
        View view_rlLeft = hasViews.internalFindViewById(R.id.rl_left);
        View view_ivImage = hasViews.internalFindViewById(R.id.ll_collection);
        View view_tvContentWords = hasViews.internalFindViewById(R.id.iv_word);
        View view_ivCollectYellow = hasViews.internalFindViewById(R.id.iv_collect_yellow);
        View view_ivCollectRed = hasViews.internalFindViewById(R.id.iv_collect_red);
        View view_ivCollectGreen = hasViews.internalFindViewById(R.id.iv_collect_green);
        View view_ivCollectBlue = hasViews.internalFindViewById(R.id.iv_collect_blue);
        // From here through tvTran, every listener calls onViewClick with the tapped view, so that
        // method must dispatch on the view or its id.
        if (view_rlLeft!= null) {
            view_rlLeft.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_ivImage!= null) {
            view_ivImage.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // ivPlay, ivPre, ivNext, tvSpeed and the other fields wired below are the same objects the
        // superclass sees, so changes it makes to them show on the listened views.
        if (ivPlay!= null) {
            ivPlay.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (tvSpeed!= null) {
            tvSpeed.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (ivPre!= null) {
            ivPre.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (ivNext!= null) {
            ivNext.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (tvVoice!= null) {
            tvVoice.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (view_tvContentWords!= null) {
            view_tvContentWords.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (ivPlayMode!= null) {
            ivPlayMode.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (tvSubtitle!= null) {
            tvSubtitle.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        if (tvTran!= null) {
            tvTran.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onViewClick(view);
                }

            }
            );
        }
        // From here on, the collection layout, the four colour views and the two collect text
        // views call onCollectClick instead.
        if (rlVideoCollection!= null) {
            rlVideoCollection.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        if (view_ivCollectYellow!= null) {
            view_ivCollectYellow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        if (view_ivCollectRed!= null) {
            view_ivCollectRed.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        if (view_ivCollectGreen!= null) {
            view_ivCollectGreen.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        if (view_ivCollectBlue!= null) {
            view_ivCollectBlue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        if (tvCollect!= null) {
            tvCollect.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        if (tvCollectAll!= null) {
            tvCollectAll.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Mp3PlayActivity_.this.onCollectClick(view);
                }

            }
            );
        }
        // init() comes after all lookups and listeners, so it may use any field; a later
        // setContentView repeats the whole binding and calls it again.
        init();
    }

    // Entry point for launching from a context; add extras or options on the returned builder
    // before starting.
    public static Mp3PlayActivity_ .PlayIntentBuilder_ createIntentBuilder(Context context) {
        return new Mp3PlayActivity_ .PlayIntentBuilder_(context);
    }

    public static Mp3PlayActivity_ .PlayIntentBuilder_ createIntentBuilder(Fragment fragment) {
        return new Mp3PlayActivity_ .PlayIntentBuilder_(fragment);
    }

    public static class PlayIntentBuilder_
        extends ActivityIntentBuilder<Mp3PlayActivity_ .PlayIntentBuilder_>
    {

        private Fragment fragment_;

        public PlayIntentBuilder_(Context context) {
            super(context, Mp3PlayActivity_.class);
        }

        public PlayIntentBuilder_(Fragment fragment) {
            // Keeps the fragment so startForResult can route through it, while the builder's
            // context is the fragment's activity as of this call.
            super(fragment.getActivity(), Mp3PlayActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment launch returns the result to the fragment; an activity context uses
            // ActivityCompat with lastOptions; any other context cannot receive a result, so it
            // uses startActivity and leaves out requestCode.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Returned on every path; it wraps the launching context for follow-up calls after the
            // launch.
            return new PostActivityStarter(context);
        }

    }

}
