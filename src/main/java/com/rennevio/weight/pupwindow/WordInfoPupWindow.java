/*
 * Shows a full-screen popup with the scoring result for one word: the comment, the target word,
 * the syllables colour-coded by score, and the UK/US phonetic symbols and meanings. It also plays
 * pronunciation audio through ExoPlayer. The constructor fills the views from the ScoreDetail.
 * setWordInfo adds the dictionary rows later, and showView displays the popup. Play icons call
 * startSound, which reuses one lazily built player. For a clip segment, a Timer posts WHAT_MSG
 * every 5 ms to MyHandler, which stops playback once it passes endPoint. dismiss releases the
 * player and timer, and it runs however the popup closes.
 */
package com.rennevio.weight.pupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennevio.R;
import com.rennevio.ui.practice.entity.ScoreDetail;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.utils.ScreenUtil;
import com.rennevio.weight.scrollerview.MyScrollerView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import analytics.EventTracker;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WordInfoPupWindow {
    // 异步发送消息what值，一定不能和常量一样
    public static final int WHAT_MSG = 25;
    private PopupWindow popupWindow;
    private Context context;
    private TextView tv_comment, tv_word;
    private RelativeLayout rl_yours, rl_uk, rl_us;
    private TextView tv_yours, tv_uk, tv_us, tv_detail;
    private ImageView iv_yours, iv_uk, iv_us;
    private Button btn_close;
    private SimpleExoPlayer player;
    private ScoreDetail detail;
    private String url;
    private String questionType;
    /**
     * When true, a player reaching STATE_READY stays silent. onpause sets it, and only
     * setPause(false) clears it.
     */
    private boolean onPause = false;
    /**
     * Counts re-prepares after playback errors. It is reset by each startSound and capped at 3.
     */
    private int retry = 0;
    private Timer timer;
    /**
     * End of the current segment in milliseconds. It is 0 for a whole clip, and in that case no
     * timer polls it.
     */
    private int endPoint;
    /**
     * Created with the constructing thread's Looper, so timer ticks reach the player on that
     * thread rather than on the Timer thread.
     */
    private MyHandler handler = new MyHandler(this);
    private Player.EventListener playerListener;
    MyScrollerView my_scorll;

    /**
     * Holds the popup only weakly, so messages still queued after dismissal do not keep it
     * reachable.
     */
    static class MyHandler extends Handler {
        private WeakReference reference; // 弱引用

        public MyHandler(WordInfoPupWindow popupWindow) {
            reference = new WeakReference(popupWindow);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what; // 消息的what值
            switch (what) {
                case WHAT_MSG:
                    WordInfoPupWindow layout = (WordInfoPupWindow) reference.get();
                    if (layout != null) {
                        // 播放超过结束位置时停止
                        if (layout.player != null && layout.player.isPlaying() && layout.player.getCurrentPosition() > layout.endPoint) {
                            layout.player.stop();
                            if (layout.timer != null) {
                                layout.timer.cancel();
                                layout.timer = null;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Passing 0 and 0 plays the whole clip with no seek and no timer.
     */
    private void startSound(String url) throws Exception {
        startSound(url, 0, 0);
    }

    private void startSound(String url, int beg, int end) {
        retry = 0;
        // 取消上一次的定时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The player is built once and reused across clicks; if it is mid-clip, only playback is
        // stopped.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
        } else if (player.isPlaying()) {
            player.stop();
        }
        url= url.replace("http:","https:");
      MediaItem mediaItem = MediaItem.fromUri(url);
        player.setMediaItem(mediaItem);
        player.prepare();
        //设置起始位置
        if (beg < end) {
            player.seekTo(beg);
        }
        this.endPoint = end;
        // Drops the previous clip's listener; otherwise each click would stack another one,
        // repeating play and retry calls.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        player.addListener(playerListener = new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.EventListener.super.onPlaybackStateChanged(state);
                switch (state) {
                    case Player.STATE_READY:
                        // Playback starts automatically once buffered unless onpause ran first.
                        if (!onPause)
                            player.play();
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
                // Allows at most three re-prepares, so four attempts in all per startSound.
                if (retry < 3) {
                    player.prepare();
                    retry++;
                }
            }
        });
        //如果要播放音频，而且音频的结束点大于0
        if (end > 0) {
            //初始化定时器
            timer = new Timer();
            //将执行任务的时间设定为0秒后，每隔5毫秒执行一次。
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(WHAT_MSG); // Send message to handler
                }
            }, 0L, 5L);
        }
    }

    public WordInfoPupWindow(Context context, ScoreDetail detail, String url, String questionType) {
        this.context = context;
        this.detail = detail;
        this.url = url;
        this.questionType = questionType;
        init();
    }

    /**
     * Reached from the close button and from the dismiss listener, so a button close runs it
     * twice. The second pass finds player and timer already null.
     */
    public void dismiss() throws IllegalStateException {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * The comment text prefers origin_comment and falls back to comment; the row is hidden when
     * both are empty.
     */
    public void init() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.word_info_pupwindow, null);
        tv_comment = view.findViewById(R.id.tv_comment);
        tv_word = view.findViewById(R.id.tv_word);
        my_scorll = view.findViewById(R.id.my_scorll);
        rl_yours = view.findViewById(R.id.rl_yours);
        rl_uk = view.findViewById(R.id.rl_uk);
        rl_us = view.findViewById(R.id.rl_us);
        tv_yours = view.findViewById(R.id.tv_yours);
        tv_uk = view.findViewById(R.id.tv_uk);
        tv_us = view.findViewById(R.id.tv_us);
        tv_detail = view.findViewById(R.id.tv_detail);
        iv_yours = view.findViewById(R.id.iv_yours);
        iv_uk = view.findViewById(R.id.iv_uk);
        iv_us = view.findViewById(R.id.iv_us);
        btn_close = view.findViewById(R.id.btn_close);
        if (detail != null) {
            tv_comment.setVisibility((TextUtils.isEmpty(detail.getOrigin_comment()) && TextUtils.isEmpty(detail.getComment())) ? View.GONE : View.VISIBLE);
            tv_comment.setText(TextUtils.isEmpty(detail.getOrigin_comment()) ? detail.getComment() : detail.getOrigin_comment());
            tv_word.setText(detail.getTarget());
            setContent(detail.getSyllables());
        }

        //设置高度为屏幕的一半
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) my_scorll.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenHeight(context) / 2;
        my_scorll.setLayoutParams(layoutParams);
        btn_close.setOnClickListener(v -> dismiss());
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        initDismiss(popupWindow);
        // Ensures the player and timer are released however the popup closes, including back and
        // programmatic dismissal.
        popupWindow.setOnDismissListener(() -> dismiss());
        // The popup's own window closes it on back before this view sees the key; however it
        // closes, the dismiss listener releases the player.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Uses both the field and the parameter, which init passes as the same object. For
     * ACTION_OUTSIDE the interceptor returns false while the window is focusable, which it always
     * is here. So no event is consumed, and with outside touch off, taps outside do not close it.
     */
    private void initDismiss(PopupWindow mPopupWindow) {
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);//点击外部不消失
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (mPopupWindow.isFocusable()) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * popupWindow is created during construction, so this never sees null.
     */
    public boolean isShow() {
        return popupWindow.isShowing();
    }

    /**
     * The flag is set before pausing so that a later STATE_READY does not restart playback.
     * IllegalStateException from the player is only logged.
     */
    public void onpause() {
        try {
            setPause(true);
            if (player != null) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
    }

    public void setPause(boolean pause) {
        onPause = pause;
    }

    /**
     * Entries with dialect UK or US reveal their row and play the full clip on click. Other
     * dialects are ignored, and a repeated dialect overwrites the earlier symbol and listener.
     * Meanings are joined one per line, e.g. "n. book" and "v. reserve" give "n. book\nv.
     * reserve\n".
     */
    public void setWordInfo(WordInfo wordInfo) {
        if (wordInfo == null)
            return;
        if (wordInfo.getProns() != null && wordInfo.getProns().size() > 0) {
            for (final WordInfo.Prons pron : wordInfo.getProns()) {
                if ("UK".equals(pron.getDialect())) {
                    rl_uk.setVisibility(View.VISIBLE);
                    tv_uk.setText(pron.getSym());
                    iv_uk.setOnClickListener(view -> {
                        EventTracker.trackEvent(context, "answer.detail.word_pron.play", "UK");
                        try {
                            startSound(pron.getSound());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                } else if ("US".equals(pron.getDialect())) {
                    rl_us.setVisibility(View.VISIBLE);
                    tv_us.setText(pron.getSym());
                    iv_us.setOnClickListener(view -> {
                        EventTracker.trackEvent(context, "answer.detail.word_pron.play", "US");
                        try {
                            startSound(pron.getSound());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        }
        if (wordInfo.getMeans() != null && wordInfo.getMeans().size() > 0) {
            String mStr = "";
            for (WordInfo.Means means : wordInfo.getMeans()) {
                mStr += means.getM() + "\n";
            }
            tv_detail.setText(mStr);
        }

    }

    /**
     * Centres the popup on the window holding the given view; a null view shows nothing.
     */
    public void showView(final View view) {
        if (view != null) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Only read_alouds questions get the "yours" row. Colour follows score_level when present;
     * otherwise an empty level uses score thresholds. Score 80 is green, 60 is yellow, and 30 is
     * red. A non-empty level other than good or average is red whatever the score, e.g. "poor"
     * with 90.
     */
    private void setContent(List<ScoreDetail.Syllable> syllables) {
        if (syllables == null || syllables.size() < 1)
            return;
        if ("read_alouds".equals(questionType)) {
            rl_yours.setVisibility(View.VISIBLE);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            for (int i = 0; i < syllables.size(); i++) {
                stringBuilder.append(syllables.get(i).getContent());
            }
            int index = 0;
            for (int i = 0; i < syllables.size(); i++) {
                ForegroundColorSpan colorSpan;
                if ("good".equals(syllables.get(i).getScore_level()) || (TextUtils.isEmpty(syllables.get(i).getScore_level()) && syllables.get(i).getScore() >= 75)) {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_green_1));
                } else if ("average".equals(syllables.get(i).getScore_level()) || (TextUtils.isEmpty(syllables.get(i).getScore_level()) && syllables.get(i).getScore() >= 45)) {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_yellow_1));
                } else {
                    colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_red_1));
                }

                // index is the running start offset of each syllable; "ap" and "ple" get spans
                // [0,2) and [2,5).
                stringBuilder.setSpan(colorSpan, index, index + syllables.get(i).getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index += syllables.get(i).getContent().length();
            }
            tv_yours.setMovementMethod(LinkMovementMethod.getInstance());
            tv_yours.setText(stringBuilder);
            iv_yours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        EventTracker.trackEvent(context, "answer.detail.word_pron.play", "Yours");
                        // Positions are scaled by 10 into milliseconds. beg_pos 120 and end_pos
                        // 185 seek to 1200 ms and stop once past 1850 ms.
                        int fromT = detail.getBeg_pos() * 10;
                        int endT = detail.getEnd_pos() * 10;
                        startSound(url, fromT, endT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
