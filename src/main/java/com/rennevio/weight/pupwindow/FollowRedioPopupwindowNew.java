/*
 * Shows a bottom popup for sentence follow-reading that plays the user's own recording and a
 * teacher track together, with a shared progress bar, a play/pause button and two volume controls.
 * Construction inflates the layout, creates one player per non-empty path and prepares both. Each
 * player's onPrepared bumps a shared counter, so playback starts only after both report ready. A
 * background loop polls the user's player and posts its position to a Handler, which moves the
 * progress bar and time label and pauses the teacher past the scaled end point. Confirm or dismiss
 * stops that loop, releases both players and closes the window.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennevio.R;
import com.rennevio.weight.MyStandardGSYVideoPlayr;
import com.branelix.util.NumberUtilsV2;
import com.branelix.util.ToastUtils;
import com.branelix.util.date.DateUtils;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.lang.ref.WeakReference;

public class FollowRedioPopupwindowNew {

  private PopupWindow popupWindow;
  private Context context;
  private BtnClickListener listener;

  /**
   * 显示句子跟读对话框
   */
  public FollowRedioPopupwindowNew(Context context, String teacher,
      String myPath, String teacherPath,
      float teacherSpeed, float teacherVolume, int startPoint, int endPoint,
      BtnClickListener listener) throws Exception {
    // Fields must be set before init() runs, because init reads the paths, teacher text, volume
    // and speed to build the players and the initial UI.
    this.context = context;
    this.listener = listener;
    this.teacher = teacher;
    this.myPath = myPath;
    this.teacherPath = teacherPath;
    this.teacherSpeed = teacherSpeed;
    this.teacherVolume = teacherVolume;
    this.startPoint = startPoint;
    // The end point is moved onto the user's timeline by dividing the teacher span by the playback
    // speed; e.g. start 1000, end 5000, speed 2.0 gives 1000 + 4000 / 2 = 3000. A non-positive end
    // point is kept as is and means "no end limit" elsewhere.
    this.endPoint = (endPoint > 0) ? endPoint = startPoint + (int) ((endPoint - startPoint) / teacherSpeed) : endPoint;
    init();
  }

  /**
   * Order matters: views are bound first, then players are created, then preparation starts, and
   * the PopupWindow is built last; click handlers only touch popupWindow when tapped, so creating
   * it after they are attached is enough.
   */
  public void init() throws Exception {

    LayoutInflater lay = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View v = lay.inflate(R.layout.follow_redio_popupwindow, null);

    initShowView(v);

    // A player exists only for a non-empty path; the start methods and most handlers check for
    // null and skip a missing player.
    if (!TextUtils.isEmpty(myPath)) {
      myVideoPlayer = new MyStandardGSYVideoPlayr(context);
    }
    if (!TextUtils.isEmpty(teacherPath)) {
      teacherVideoPlayer = new MyStandardGSYVideoPlayr(context);
    }

    tv_teacher.setText(teacher);
    sb_my_volume.setProgress(100);
    // Teacher volume is a 0..1 fraction shown as a percentage, e.g. 0.8 becomes progress 80; zero
    // also selects the muted icon.
    sb_my_teacher.setProgress((int) (teacherVolume * 100));
    iv_teacher_volume
        .setImageResource(teacherVolume == 0 ? R.drawable.ic_volume_null
            : R.drawable.ic_word_voice);

    startMySound(myPath);
    startTeacherSound(teacherPath);
    viewListener();
    popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    initDismiss(popupWindow);
  }

  private MyStandardGSYVideoPlayr myVideoPlayer;
  private MyStandardGSYVideoPlayr teacherVideoPlayer;

  private String myPath;
  private String teacherPath;
  private String teacher;
  private float teacherSpeed;
  private float teacherVolume;
  private TextView tv_time, tv_teacher;
  private int startPoint;
  private int endPoint;
  private ImageView iv_bf, iv_my_volume, iv_teacher_volume;
  private Button btn_back, btn_sure;
  private SeekBar sb_content, sb_my_volume, sb_my_teacher;
  /**
   * Counts onPrepared callbacks from both players; playback is started only when it equals 2. It
   * increments even when a player reports a duration under 1.
   */
  private int isPrepare;

  /**
   * Field initializers run before the constructor body, so this handler already exists when init()
   * starts the polling thread.
   */
  private ReadHandler readHandler = new ReadHandler(this);

  /**
   * Static with a weak reference so queued messages do not hold the popup strongly; the
   * no-argument Handler constructor binds it to the Looper of the constructing thread, so updates
   * from the polling thread run there.
   */
  static class ReadHandler extends Handler {

    private WeakReference reference;

    public ReadHandler(FollowRedioPopupwindowNew popupwindow) {
      reference = new WeakReference(popupwindow);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      FollowRedioPopupwindowNew popupwindow = (FollowRedioPopupwindowNew) reference
          .get();
      // msg.what carries the user player's current position in milliseconds, used directly as seek
      // bar progress and formatted as mm:ss.
      popupwindow.getSbContent().setProgress(msg.what);
      popupwindow.getTvTime()
          .setText(DateUtils
              .timeStampToDateStr((long) msg.what, DateUtils.FORMAT_MM_SS, true));
      // With start 1000 and scaled end 3000, a user position of 2001 gives 3001 > 3000, so the
      // teacher is paused; no check is made when endPoint is 0 or less.
      if (popupwindow.getEndPoint() > 0 && msg.what + popupwindow.getStartPoint() > popupwindow.getEndPoint() && null != popupwindow.getTeacherVideoPlayer()) {
        popupwindow.getTeacherVideoPlayer().getGSYVideoManager().pause();
      }
    }

  }

  /**
   * Inner class so it can read the outer isThisWindowAlive flag and readHandler while polling.
   */
  class SeekBarThread implements Runnable {

    private MyStandardGSYVideoPlayr mediaPlayer;

    public SeekBarThread(MyStandardGSYVideoPlayr mediaPlayer) {
      this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
      // Runs until confirm or dismiss clears the flag; positions are sent only while the player is
      // playing, so a paused player leaves the bar still.
      while (isThisWindowAlive) {
        try {
          if (null != mediaPlayer && mediaPlayer.getGSYVideoManager().isPlaying()) {
              readHandler
                  .sendEmptyMessage((int) mediaPlayer.getGSYVideoManager().getCurrentPosition());
          }
          // Polls roughly every 10 ms; exceptions, including interruption, are printed and the
          // loop continues.
          Thread.sleep(10);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

  }

  private void initShowView(View v) {
    tv_time = v.findViewById(R.id.tv_time);
    tv_teacher = v.findViewById(R.id.tv_teacher);
    sb_content = v.findViewById(R.id.sb_content);
    sb_my_volume = v.findViewById(R.id.sb_my_volume);
    sb_my_teacher = v.findViewById(R.id.sb_my_teacher);

    iv_bf = v.findViewById(R.id.iv_bf);
    iv_my_volume = v.findViewById(R.id.iv_my_volume);
    iv_teacher_volume = v.findViewById(R.id.iv_teacher_volume);
    btn_sure = v.findViewById(R.id.btn_sure);
  }

  private void viewListener() {
    // Toggles playback: if the user player is playing both are paused; otherwise both start, but
    // only once both are prepared. The icon switches to the playing state in that branch even if
    // nothing started.
    iv_bf.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != myVideoPlayer && myVideoPlayer.getGSYVideoManager().isPlaying()) {
          myVideoPlayer.getGSYVideoManager().pause();
          if (null != teacherVideoPlayer) {
            teacherVideoPlayer.getGSYVideoManager().pause();
          }
          iv_bf.setImageResource(R.drawable.ic_start_play);
        } else {
          // Requires both players, since both are started without null checks.
          if (isPrepare == 2) {
            myVideoPlayer.getGSYVideoManager().start();
            teacherVideoPlayer.getGSYVideoManager().start();
          }
          iv_bf.setImageResource(R.drawable.ic_stop_play);
        }
      }
    });
    // Toggles the user volume between muted and half, keeping the seek bar and icon in step.
    iv_my_volume.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (myVolume > 0) {
          myVolume = 0;
          iv_my_volume.setImageResource(R.drawable.ic_volume_null);
          sb_my_volume.setProgress(0);
        } else {
          myVolume = 0.5f;
          iv_my_volume.setImageResource(R.drawable.ic_word_voice);
          sb_my_volume.setProgress(50);
        }
      }
    });
    // Same toggle for the teacher volume; this value is the one reported to the listener.
    iv_teacher_volume.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (teacherVolume > 0) {
          teacherVolume = 0;
          iv_teacher_volume.setImageResource(R.drawable.ic_volume_null);
          sb_my_teacher.setProgress(0);
        } else {
          teacherVolume = 0.5f;
          iv_teacher_volume.setImageResource(R.drawable.ic_word_voice);
          sb_my_teacher.setProgress(50);
        }
      }
    });

    // the layout does not bind a back button
    if (null != btn_back) {
      btn_back.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (null != readHandler) {
            readHandler.removeCallbacksAndMessages(null);
          }
          release();
          if (null != listener) {
            listener.cancel(teacherVolume, teacherSpeed);
          }
          popupWindow.dismiss();
        }
      });
    }

    // Clears queued position messages before releasing so no update touches a released player,
    // then stops the polling loop, reports the teacher volume and speed, and closes the window.
    btn_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != readHandler) {
          readHandler.removeCallbacksAndMessages(null);
        }
        isThisWindowAlive = false;
        release();
        if (null != listener) {
          listener.confim(teacherVolume, teacherSpeed);
        }
        popupWindow.dismiss();
      }
    });

    sb_content.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress,
          boolean fromUser) {
        // Keeps the time label in step with the bar whether it moved by polling or by drag.
        tv_time.setText(DateUtils
            .timeStampToDateStr((long) progress, DateUtils.FORMAT_MM_SS, true));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        // Both tracks are paused while dragging so they can be repositioned together on release.
        if (null != myVideoPlayer && myVideoPlayer.getGSYVideoManager().isPlaying()) {
          myVideoPlayer.getGSYVideoManager().pause();
        }
        if (null != teacherVideoPlayer && teacherVideoPlayer.getGSYVideoManager().isPlaying()) {
          teacherVideoPlayer.getGSYVideoManager().pause();
        }
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        try {
          // The user player seeks to the raw progress; the teacher is offset by startPoint. With
          // start 1000, end 3000 and progress 1500 the teacher seeks to 2500; at progress 2500 the
          // target 3500 is not before 3000, so the teacher is paused instead.
          if (null != myVideoPlayer ) {
            myVideoPlayer.seekTo((long) seekBar.getProgress());
          }
          if(null != teacherVideoPlayer){
            if (endPoint > 0) {
              if (endPoint > startPoint + seekBar.getProgress()) {
                teacherVideoPlayer.seekTo((long) (startPoint + seekBar.getProgress()));
              } else {
                teacherVideoPlayer.getGSYVideoManager().pause();
              }
            } else {
              // Without an end point the teacher seeks to the same progress only if its duration
              // covers it, otherwise it stays paused.
              if(teacherVideoPlayer.getDuration() > seekBar.getProgress()){
                teacherVideoPlayer.seekTo((long) seekBar.getProgress());
              }else{
                teacherVideoPlayer.getGSYVideoManager().pause();
              }
            }
          }
        } catch (IllegalStateException e) {

        }
      }
    });

    sb_my_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress,
          boolean fromUser) {

      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Converts the thumb position with NumberUtilsV2.div(progress, max, 2); a zero result
        // selects the muted icon.
        myVolume = (float) NumberUtilsV2.div(seekBar.getProgress(),
            seekBar.getMax(), 2);
        iv_my_volume
            .setImageResource(
                myVolume == 0 ? R.drawable.ic_volume_null : R.drawable.ic_word_voice);
      }
    });

    sb_my_teacher
        .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

          @Override
          public void onProgressChanged(SeekBar seekBar, int progress,
              boolean fromUser) {

          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {

          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
            // Same conversion for the teacher volume, which is later passed to the listener.
            teacherVolume = (float) NumberUtilsV2.div(seekBar.getProgress(),
                seekBar.getMax(), 2);
            iv_teacher_volume
                .setImageResource(
                    teacherVolume == 0 ? R.drawable.ic_volume_null
                        : R.drawable.ic_word_voice);
          }
        });

  }

  /**
   * The window never takes focus and ignores outside touches, so taps around it reach the views
   * beneath; it closes only through the confirm button or dismiss().
   */
  private static void initDismiss(final PopupWindow dialog) {
    dialog.setFocusable(false);
    dialog.setBackgroundDrawable(new BitmapDrawable());
    dialog.setOutsideTouchable(false);

    // Returning false lets every touch continue to the normal handling.
    dialog.setTouchInterceptor(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
          if (dialog.isFocusable()) {
          }
        }
        return false;
      }
    });
  }

  /**
   * Shared with SeekBarThread; clearing it ends the polling loop.
   */
  private boolean isThisWindowAlive = true;

  /**
   * Stops polling, releases both players and closes the window if it was built; safe to call after
   * confirm since released players are null.
   */
  public void dismiss() throws IllegalStateException {
    isThisWindowAlive = false;
    release();
    if(null != popupWindow){
      popupWindow.dismiss();
    }
  }

  /**
   * Stops each player only if it is playing, releases it and nulls the field, so later null checks
   * in handlers, onpause and ReadHandler skip it.
   */
  private void release() {
    if (null != readHandler) {
      readHandler.removeCallbacksAndMessages(null);
    }
    if (null != myVideoPlayer) {
      if (myVideoPlayer.getGSYVideoManager().isPlaying()) {
        myVideoPlayer.getGSYVideoManager().stop();
      }
      myVideoPlayer.release();
      myVideoPlayer = null;
    }
    if (null != teacherVideoPlayer) {
      if (teacherVideoPlayer.getGSYVideoManager().isPlaying()) {
        teacherVideoPlayer.getGSYVideoManager().stop();
      }
      teacherVideoPlayer.release();
      teacherVideoPlayer = null;
    }
  }

  /**
   * Assumes init() completed, since popupWindow is set at its end.
   */
  public boolean isShow() {
    return popupWindow.isShowing();
  }

  /**
   * Pauses both tracks and resets the play icon; invalid-state errors from a released or
   * unprepared player are swallowed.
   */
  public void onpause() {
    try {
      if (null != myVideoPlayer && null != iv_bf) {
        myVideoPlayer.getGSYVideoManager().pause();
        iv_bf.setImageResource(R.drawable.ic_start_play);
      }
      if(null != teacherVideoPlayer){
        teacherVideoPlayer.getGSYVideoManager().pause();
      }
    } catch (IllegalStateException e) {

    }
  }

  /**
   * Starts at full volume; the toggle and seek bar only move it between 0 and the seek-bar ratio.
   */
  private float myVolume = 1.0f;

  /**
   * The polling thread starts before preparation, but it sends nothing until the player is
   * playing.
   */
  private void startMySound(String path) throws Exception {
    if (null == myVideoPlayer || TextUtils.isEmpty(path)) {
      return;
    }
    new Thread(new SeekBarThread(myVideoPlayer)).start();
    myVideoPlayer.getGSYVideoManager().setListener(new GSYMediaPlayerListener() {

      @Override
      public void onPrepared() {
        // Shared counter with the teacher listener; whichever player prepares second triggers
        // playback.
        isPrepare++;
        // A duration under 1 means nothing usable loaded, so a toast is shown and the bar is never
        // sized.
        if (myVideoPlayer.getDuration() < 1) {
          ToastUtils.getInstance(context)
              .shortToast(R.string.tv_load_failed_try_again);
          return;
        }
        if (isPrepare == 2) {
          myVideoPlayer.getGSYVideoManager().start();
          if (null != teacherVideoPlayer) {
            teacherVideoPlayer.getGSYVideoManager().start();
          }
          iv_bf.setImageResource(R.drawable.ic_stop_play);
        }
        // The bar spans the user's recording, so teacher positions are derived from it by adding
        // startPoint.
        sb_content.setMax((int) myVideoPlayer.getDuration());
        tv_time.setText(DateUtils
            .timeStampToDateStr(myVideoPlayer.getDuration(), DateUtils.FORMAT_MM_SS, true));
      }

      @Override
      public void onCompletion() {
        // On completion both tracks seek to 0, and their onSeekComplete callbacks start them
        // again, so playback loops.
        myVideoPlayer.seekTo(0);
        if (null != teacherVideoPlayer) {
          teacherVideoPlayer.seekTo(0);
        }
      }

      @Override
      public void onError(int codeId, int bufferPercentage) {
        ToastUtils.getInstance(context)
            .shortToast(R.string.tv_load_failed_try_again);
      }

      @Override
      public void onInfo(int codeId, int bufferPercentage) {

      }

      @Override
      public void onVideoPause() {

      }

      @Override
      public void onVideoResume() {

      }

      @Override
      public void onVideoResume(boolean seek) {

      }

      @Override
      public void onBufferingUpdate(int percent) {

      }

      @Override
      public void onSeekComplete() {
        // Any finished seek, including one from dragging the bar, resumes the user track and shows
        // the playing icon.
        myVideoPlayer.getGSYVideoManager().start();
        iv_bf.setImageResource(R.drawable.ic_stop_play);
      }

      @Override
      public void onAutoCompletion() {
      }

      @Override
      public void onVideoSizeChanged() {

      }

      @Override
      public void onBackFullscreen() {

      }
    });
    // The user recording always plays at speed 1.0.
    myVideoPlayer.getGSYVideoManager().prepare(path, null, true, 1.0f, false, null);
  }

  /**
   * Registers the teacher listener and prepares the teacher track. Its callbacks start the teacher
   * on prepare and after each seek.
   */
  private void startTeacherSound(String path) throws Exception {
    if (null == teacherVideoPlayer || TextUtils.isEmpty(path)) {
      return;
    }
    teacherVideoPlayer.getGSYVideoManager().setListener(new GSYMediaPlayerListener() {

      @Override
      public void onPrepared() {
        isPrepare++;
        // Unlike the user listener, this one does not size the seek bar; the counter is still
        // bumped on a failed load.
        if (teacherVideoPlayer.getDuration() < 1) {
          ToastUtils.getInstance(context)
              .shortToast(R.string.tv_load_failed_try_again);
        } else if (isPrepare == 2) {
          myVideoPlayer.getGSYVideoManager().start();
          if (null != teacherVideoPlayer) {
            teacherVideoPlayer.getGSYVideoManager().start();
          }
          iv_bf.setImageResource(R.drawable.ic_stop_play);
        }
      }

      @Override
      public void onCompletion() {

      }

      @Override
      public void onError(int codeId, int bufferPercentage) {
        ToastUtils.getInstance(context)
            .shortToast(R.string.tv_load_failed_try_again);
      }

      @Override
      public void onInfo(int codeId, int bufferPercentage) {

      }

      @Override
      public void onVideoPause() {

      }

      @Override
      public void onVideoResume() {

      }

      @Override
      public void onVideoResume(boolean seek) {

      }

      @Override
      public void onBufferingUpdate(int percent) {

      }

      @Override
      public void onSeekComplete() {
        teacherVideoPlayer.getGSYVideoManager().start();
      }

      @Override
      public void onAutoCompletion() {

      }

      @Override
      public void onVideoSizeChanged() {

      }

      @Override
      public void onBackFullscreen() {

      }
    });
    // The teacher track plays at teacherSpeed, which is why endPoint was divided by it in the
    // constructor.
    teacherVideoPlayer.getGSYVideoManager().prepare(path, null, true, teacherSpeed, false, null);
  }


  /**
   * Anchors the window to the bottom of the given view's window; a null view or a show failure
   * leaves it hidden.
   */
  public void showPup(View v) {
    if (null != v) {
      try {
        this.popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
      } catch (Exception e) {

      }
    }
  }

  /**
   * These private accessors let the static ReadHandler reach the popup's state through its weak
   * reference.
   */
  private int getEndPoint() {
    return endPoint;
  }

  private SeekBar getSbContent() {
    return sb_content;
  }

  private int getStartPoint() {
    return startPoint;
  }

  private MyStandardGSYVideoPlayr getTeacherVideoPlayer() {
    return teacherVideoPlayer;
  }

  private TextView getTvTime() {
    return tv_time;
  }

  /**
   * Receives the teacher volume and speed when the popup closes; confim is called from the confirm
   * button.
   */
  public interface BtnClickListener {

    void cancel(float volume, float speed);

    void confim(float volume, float speed);
  }
}
