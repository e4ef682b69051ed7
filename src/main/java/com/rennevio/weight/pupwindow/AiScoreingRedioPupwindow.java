/*
 * Shows a full-screen popup while scoring runs, with an optional audio clip played by ExoPlayer, a
 * seek bar and time label, a random tip from the saved app info, and a checkbox that saves whether
 * audio should start on its own. showPup must run first: it reads the saved info, binds the views,
 * creates the handler and, for a non-empty URL, the player, then wires the listeners and shows the
 * window. While the window is alive, a background SeekBarThread reads the player position every
 * 100 ms on the UI thread and passes it through ReadHandler, which moves the seek bar and the
 * label. Closing through the button or dismiss() clears isThisWindowAlive to end that loop, drops
 * queued handler messages, and stops and releases the player.
 */
package com.rennevio.weight.pupwindow;

import android.app.Activity;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennevio.R;
import com.branelix.base.ApeuniInfo;
import com.branelix.util.ToastUtils;
import com.branelix.util.Utils;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import analytics.EventTracker;

public class AiScoreingRedioPupwindow {
    private SimpleExoPlayer player;
    /**
     * Set through onpause/setPause; while true, reaching READY does not start playback on its own.
     */
    private boolean isPause = false;
    private ReadHandler readHandler;
    /**
     * Loop condition of every SeekBarThread; set true in showPup and false by the close button or
     * dismiss().
     */
    private boolean isThisWindowAlive = true;
    private ApeuniInfo apeuniInfo;
    /**
     * Starts from the saved setting and follows the checkbox; while true, READY does not start
     * playback on its own.
     */
    private boolean stopAutoPlay = false;
    /**
     * Becomes true the first time the player reaches STATE_READY; until then taps on the play icon
     * do nothing.
     */
    private boolean isPrepare;
    private TextView tv_time;
    private TextView tv_notice;
    private SeekBar sb_content;
    private Button btn_close;
    private Context context;
    private ImageView iv_bf;
    private ImageView gif_ai;
    private RelativeLayout rl_check;
    private RelativeLayout rl_notice;
    private RelativeLayout rl_video;
    private CheckBox cv_check;
    private PopupWindow popupWindow;


    public AiScoreingRedioPupwindow(Context context) {
        this.context = context;
    }

    /**
     * The interceptor reads focusability on an outside touch but returns false for every event, so
     * no touch is consumed here and the window is neither focusable nor closed by outside touches.
     */
    private static void initDismiss(final PopupWindow mPopupWindow) {
        mPopupWindow.setFocusable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    boolean b = mPopupWindow.isFocusable();
                }
                return false;
            }
        });
    }

    /**
     * The view fields stay null until this runs, so it must come before startSound, showNotice or
     * any listener setup.
     */
    private void initShowView(View view) {
        rl_video = view.findViewById(R.id.rl_video);
        iv_bf = view.findViewById(R.id.iv_bf);
        sb_content = view.findViewById(R.id.sb_content);
        tv_time = view.findViewById(R.id.tv_time);
        btn_close = view.findViewById(R.id.btn_close);
        gif_ai = view.findViewById(R.id.gif_ai);
        rl_check = view.findViewById(R.id.rl_check);
        cv_check = view.findViewById(R.id.cv_check);
        rl_notice = view.findViewById(R.id.rl_notice);
        tv_notice = view.findViewById(R.id.tv_notice);


    }

    /**
     * Re-reads the saved info and picks a tip index in [0, size): with 3 tips, nextInt(3) yields
     * 0, 1 or 2. With no info or an empty tip list the notice row keeps the visibility the layout
     * gave it.
     */
    private void showNotice() {
        apeuniInfo = SPUtils.getApeInfo(context);
        if (apeuniInfo != null && apeuniInfo.getQuestionTip() != null && apeuniInfo.getQuestionTip().getTips() != null && apeuniInfo.getQuestionTip().getTips().size() > 0) {
            Random r = new Random();
            int index = r.nextInt(apeuniInfo.getQuestionTip().getTips().size());
            rl_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(apeuniInfo.getQuestionTip().getTips().get(index));
        }
    }

    /**
     * Ends the poll loop first, then nulls the released player so later null checks skip it,
     * clears queued progress messages and closes the window; any exception is printed, not thrown.
     */
    public void dismiss() {
        try {
            isThisWindowAlive = false;
            if (player != null) {
                try {
                    // A failing stop is caught on its own so release still runs.
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                player.release();
                player = null;
            }
            if (readHandler != null) {
                readHandler.removeCallbacksAndMessages(null);
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShow() {
        if (popupWindow == null) {
            return false;
        } else {
            return popupWindow.isShowing();
        }
    }

    /**
     * isPause is set even without a player, so a later READY event will not start playback by
     * itself.
     */
    public void onpause() {
        try {
            setPause(true);
            if (player != null && iv_bf != null) {
                {
                    player.pause();
                    iv_bf.setImageResource(R.drawable.ic_redio_start);
                }
            }
        } catch (IllegalStateException e) {

        }
    }


    public void setPause(boolean pause) {
        isPause = pause;
    }

    private void startSound(String url) {

        if (player == null || TextUtils.isEmpty(url)) {
            return;
        }
        rl_video.setVisibility(View.VISIBLE);
        new Thread(new SeekBarThread()).start();
        MediaItem mediaItem = MediaItem.fromUri(url.replace("http:", "https:"));
        player.setMediaItem(mediaItem);
        player.prepare();
        iv_bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: pause when playing, otherwise play once prepared.
                if (player != null && player.isPlaying()) {
                    player.pause();
                    iv_bf.setImageResource(R.drawable.ic_redio_start);
                } else {
                    // Play only takes effect once READY has been reached; only then does the icon
                    // switch to "stop".
                    if (isPrepare) {
                        if (player != null) {
                            player.play();
                            iv_bf.setImageResource(R.drawable.ic_redio_stop);
                        }
                    }


                }
            }
        });

        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {

                    case Player.STATE_READY: {//3
                        isPrepare = true;

                        // A duration under 1 ms, including ExoPlayer's negative unset value, is
                        // treated as a bad file and an error toast is shown instead.
                        if (player != null && player.getDuration() >= 1) {

                            // Seek bar range is the duration in milliseconds, the same unit the
                            // poller and seekTo use.
                            sb_content.setMax((int) player.getDuration());
                            if (!isPause && !stopAutoPlay) {
                                player.play();
                                iv_bf.setImageResource(R.drawable.ic_redio_stop);
                            }
                            tv_time.setText(DateUtils.timeStampToDateStr(player.getDuration(), DateUtils.FORMAT_MM_SS, true));
                        } else {
                            ToastUtils.getInstance(context).shortToast("音频文件有误，请换一个试试");
                        }


                        break;
                    }
                    // isPrepare stays true after ENDED, so the next tap on the icon calls play
                    // again.
                    case Player.STATE_ENDED: {//4
                        iv_bf.setImageResource(R.drawable.ic_redio_start);
                        break;
                    }
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // Any playback error only shows the same toast; the player is not released here.
                ToastUtils.getInstance(context).shortToast("音频文件有误，请换一个试试");
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
                // Only for discontinuity reason 1 is playback resumed and the icon switched to
                // stop.
                if (1 == reason) {
                    player.play();
                    iv_bf.setImageResource(R.drawable.ic_redio_stop);
                }
            }
        });
        // onProgressChanged fires for both user drags and handler-driven setProgress calls, so the
        // label tracks either source.
        sb_content.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                tv_time.setText(DateUtils.timeStampToDateStr(progress, DateUtils.FORMAT_MM_SS, true));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is paused for the drag; releasing seeks to the chosen position in
                // milliseconds.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (player != null) {
                    player.seekTo(seekBar.getProgress());
                }
            }
        });
    }


    public void showPup(View rootview, String url, Btnclicklistener btnclicklistener) throws Exception {

        apeuniInfo = SPUtils.getApeInfo(context);
        if (apeuniInfo != null) {
            // Without saved info, stopAutoPlay keeps its current value (false on a new instance).
            stopAutoPlay = apeuniInfo.isStopAutoPlay();
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ai_scoring_radio_pupwindow, null);
        // Reset so the poll loop also runs when this instance is shown again after a close.
        isThisWindowAlive = true;
        initShowView(view);
        //设置View动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        gif_ai.startAnimation(animation);

        //初始化ReadHandler,用于接收更新seekbar进度
        readHandler = new ReadHandler(this);
        // With an empty URL no player is built and startSound is skipped, so no poll thread
        // starts.
        if (!TextUtils.isEmpty(url)) {
            player = new SimpleExoPlayer.Builder(context).build();
            startSound(url);
        }
        showNotice();
        // Checked state is set before the listener is attached, so the initial value is not
        // written back.
        cv_check.setChecked(stopAutoPlay);
        cv_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag changes in memory always; it is saved only when info exists, as the
                // whole object in JSON under "user_key" in the "app_info" preferences.
                stopAutoPlay = isChecked;
                if (apeuniInfo != null) {
                    apeuniInfo.setStopAutoPlay(stopAutoPlay);
                    Map<String, String> params = new HashMap<String, String>();
                    String s = new Gson().toJson(apeuniInfo);
                    params.put("user_key", s);
                    SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, params);
                }
                //替换ApeuniInfo信息
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(context, "closePageID1000", "智能评分等待页面关闭事件");
                // Same teardown as dismiss(), plus the caller's close callback before the window
                // closes.
                isThisWindowAlive = false;
                if (readHandler != null) {
                    readHandler.removeCallbacksAndMessages(null);
                }

                if (player != null) {
                    try {
                        player.stop();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    player.release();
                    player = null;

                }
                if (btnclicklistener != null) {
                    btnclicklistener.close();
                }
                // popupWindow is assigned further down, but this click can only happen after the
                // window is shown, so it is set by then.
                popupWindow.dismiss();

            }
        });
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        popupWindow = new PopupWindow(view, width, height);

        //设置popWindow是否可以点击
        initDismiss(popupWindow);

        //显示popWindow
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);


    }

    public interface Btnclicklistener {
        void close();
    }

    /**
     * Holds the popup weakly; msg.what carries the playback position in milliseconds, e.g. what =
     * 65000 gives progress 65000 and the label "01:05". It is built in showPup, so messages go to
     * that thread's looper.
     */
    static class ReadHandler extends Handler {

        private WeakReference reference;

        public ReadHandler(AiScoreingRedioPupwindow activity) {
            reference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //从线程中获取传递的数据
            AiScoreingRedioPupwindow aiScoreingRedioPupwindow = (AiScoreingRedioPupwindow) reference.get();
            aiScoreingRedioPupwindow.sb_content.setProgress(msg.what);
            aiScoreingRedioPupwindow.tv_time.setText(DateUtils.timeStampToDateStr(msg.what, DateUtils.FORMAT_MM_SS, true));
        }
    }

    /**
     * Every 100 ms it asks the UI thread to read the position, cast to int, and send it as a
     * message; if context is not an Activity nothing is sent but the loop keeps sleeping.
     * Exceptions, including interruption, are printed and the loop goes on.
     */
    class SeekBarThread implements Runnable {
        @Override
        public void run() {
            while (isThisWindowAlive) {
                try {
                    //将SeekBar位置设置到当前播放位置
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (player != null) {
                                    // 通过handler发送信息
                                    readHandler.sendEmptyMessage((int) player.getCurrentPosition());
                                }
                            }
                        });
                    }
                    //每100毫秒更新一次位置
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
