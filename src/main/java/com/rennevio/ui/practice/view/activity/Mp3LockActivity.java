/*
 * A lock-screen media panel that shows over the keyguard with a title, a text and a clock that
 * refreshes every 300 ms. Its buttons only post Mp3PlayEvent commands on RxBus. Incoming Mp3Event
 * updates overwrite the text and the play icon, Mp3ScrollEvent scrolls the content to the top, and
 * a swipe finishes the screen.
 */
package com.rennevio.ui.practice.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.rennevio.R;
import com.rennevio.databinding.Mp3LockActivityBinding;
import com.rennevio.ui.base.BaseActivity;
import com.rennevio.ui.practice.entity.Mp3Event;
import com.rennevio.ui.practice.entity.Mp3PlayEvent;
import com.rennevio.ui.practice.entity.Mp3ScrollEvent;
import com.rennevio.utils.HandlerUtil;
import com.rennevio.weight.SildingFinishLayout;
import com.branelix.rxbus.RxBus;
import com.branelix.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

/*
 * mp3锁屏页面
 */

public class Mp3LockActivity extends BaseActivity {
  /**
   * Extras read in initViews; when EXTRA_IS_PLAY is missing the screen assumes playback is
   * running.
   */
  public static final String EXTRA_TITLE = "INTENT_TITLE";
  public static final String EXTRA_CONTENT = "INTENT_CONTENT";
  public static final String EXTRA_IS_PLAY = "INTENT_ISPLAY";
  private Mp3LockActivityBinding binding;
  /**
   * A local copy of the play state that flips at once on tap and is overwritten by every Mp3Event.
   */
  private boolean playing;
  private Handler handler;

  private void bindClicks() {
    // imagePlay posts "PLAY_PRE" and imageBack posts "PLAY_NEXT"; the cover image handles play and
    // stop.
    binding.imagePlay.setOnClickListener(v -> {
      RxBus.getDefault().post(new Mp3PlayEvent("PLAY_PRE"));
    });
    binding.imageCover.setOnClickListener(this::onPlayToggle);
    binding.imageBack.setOnClickListener(v -> {
      RxBus.getDefault().post(new Mp3PlayEvent("PLAY_NEXT"));
    });
  }

  private Subscription scrollSubscription;

  private void subscribeEvents() {
    subscription = RxBus.getDefault().toObservable(Mp3Event.class)
      .subscribe(new Action1<Mp3Event>() {
        @Override
        public void call(Mp3Event event) {
          if (event != null) {
            binding.textProgress.setText(event.getTitle());
            binding.textDuration.setText(event.getMessage());
            playing = event.isPlaying();
            binding.imageCover.setImageResource(playing ? R.drawable.ic_mp3_stop : R.drawable.ic_mp3_start);
          }
        }
      });
    scrollSubscription = RxBus.getDefault().toObservable(Mp3ScrollEvent.class)
      .subscribe(new Action1<Mp3ScrollEvent>() {
        @Override
        public void call(Mp3ScrollEvent event) {
          if (event != null) {
            binding.scrollContent.scrollTo(0, 0);
          }
        }
      });
  }

  /**
   * Always posts "PLAY_STOP" and flips the icon without waiting for a reply; the next Mp3Event
   * sets the real state.
   */
  private void onPlayToggle(View view) {
    RxBus.getDefault().post(new Mp3PlayEvent("PLAY_STOP"));
    playing = !playing;
    binding.imageCover.setImageResource(playing ? R.drawable.ic_mp3_stop : R.drawable.ic_mp3_start);
  }

  private void initViews() {
    binding.textProgress.setText(getIntent().getStringExtra(EXTRA_TITLE));
    binding.textDuration.setText(getIntent().getStringExtra(EXTRA_CONTENT));
    playing = getIntent().getBooleanExtra(EXTRA_IS_PLAY, true);
    binding.imageCover.setImageResource(playing ? R.drawable.ic_mp3_stop : R.drawable.ic_mp3_start);
    binding.layoutSwipe.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
      @Override
      public void onSildingFinish() {
        finish();
      }
    });
    // Using the decor view as the touch view lets a swipe start anywhere on the screen.
    binding.layoutSwipe.setTouchView(getWindow().getDecorView());
    handler = HandlerUtil.getInstance(this);
    handler.post(timeUpdater);
    subscribeEvents();
  }

  /**
   * Formats the current time, splits it on "-" and fills the two labels from the first two parts,
   * so the DateUtils format must yield at least two such parts. It reposts itself every 300 ms
   * until onDestroy removes it.
   */
  Runnable timeUpdater = new Runnable() {
    @Override
    public void run() {
      String times = new SimpleDateFormat(DateUtils.FORMAT_SHORT_MM__DD_E_HH_MM, Locale.ENGLISH)
        .format(new Date());
      String[] time = times.split("-");
      binding.textHint.setText(time[0]);
      binding.textTitle.setText(time[1]);
      handler.postDelayed(timeUpdater, 300);
    }
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the screen on and shows this window above the lock screen.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
      WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    View decorView = this.getWindow().getDecorView();
    // Immersive fullscreen that lays content under the system bars and hides the navigation bar.
    int systemUIFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
      | View.SYSTEM_UI_FLAG_IMMERSIVE;
    decorView.setSystemUiVisibility(systemUIFlags);
    binding = Mp3LockActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initViews();
    bindClicks();
  }

  @Override
  protected void onDestroy() {
    // Removing the callback stops the timer from rescheduling itself after destruction.
    super.onDestroy();
    if (scrollSubscription != null) {
      scrollSubscription.unsubscribe();
    }
    if (handler != null) {
      handler.removeCallbacks(timeUpdater);
    }
  }
}
