/*
 * Plays the practice audio items held in Mp3InfoHolder.mp3Infos with a single MediaPlayer in a
 * bound foreground service, controlled through the PlayerBinder that onBind returns. Each play
 * call rereads the Mp3SaveInfo settings, stored as JSON in the other_file preferences under the
 * current type. It picks an item index and an audio URL (by accent, or the item's answer audio),
 * then either loads it at once or waits on a 500 ms Timer whose ticks are handled by timerHandler.
 * Loading goes through stopPlayback, which resets the player on a single-thread executor and posts
 * prepareMedia back to the handler, and the prepared listener starts playback unless paused. The
 * completion listener either schedules a replay of the same audio or sets loading for the client,
 * and a screen receiver shows a lock-screen activity while the screen is off.
 */
package com.rennevio.ui.practice.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.rennevio.R;
import com.rennevio.ui.practice.Mp3InfoHolder;
import com.rennevio.ui.practice.entity.Mp3Info;
import com.rennevio.ui.practice.entity.Mp3SaveInfo;
import com.rennevio.ui.practice.view.activity.Mp3LockActivity;
import com.rennevio.ui.practice.view.activity.Mp3PlayActivity;
import com.branelix.base.AppManager;
import com.branelix.util.Utils;
import com.branelix.util.sp.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import player.PlayerController;

/**
 * All playback state lives in the service's fields, so every binder returned by onBind reads and
 * changes the same player, index and flags.
 */
public class MusicService extends Service {

    public final String tag = getClass().getSimpleName();

    /**
     * Used for startForeground and notify; release cancels the literal 1, which is this same id.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final int REQUEST_CODE_SERVICE = 1022;
    private static final int REQUEST_CODE_ACTIVITY = 1023;

    private RemoteViews remoteViews;
    /**
     * Last title and content passed to updateNotification; launchLockScreen forwards them to the
     * lock-screen activity.
     */
    private String title, content;
    private NotificationManager notificationManager;
    private Notification notification;
    private Notification.Builder notificationBuilder;
    //定时器
    private Timer timer;
    /**
     * True while the running timer sends MSG_TIMER_REPEAT, false for MSG_TIMER_PLAY;
     * resumePlayback rolls the index back to savedIndex only in the second case.
     */
    private boolean fromTimer;
    /**
     * Milliseconds counted in 500 ms steps since startTimer reset it to 0, compared against the
     * interval from saveInfo.
     */
    private int elapsed;
    private static final int MSG_TIMER_PLAY = 0X66;
    private static final int MSG_TIMER_REPEAT = 0X67;
    /**
     * Position in milliseconds that prepareMedia and resumePlayback seek to; pausePlayback records
     * it and track changes reset it to 0.
     */
    private int seekPosition = 0;
    /**
     * Key for reading and writing the settings in the other_file preferences; the value
     * answer_questions also lowers the refill threshold in stopPlayback.
     */
    private String type;
    /**
     * First answer audio URL of the current item, or null when it has none; set by selectAudioUrl.
     */
    private String answerUrl;
    /**
     * True while a delayed start waits on a timer; exposed through isResumePending.
     */
    private boolean resumePending;
    /**
     * Set when the player finishes preparing and cleared by stopPlayback and release, so start
     * calls are skipped while a new source is loading.
     */
    private boolean started;
    /**
     * Plays left in the repeat modes; refilled by stopPlayback once it drops below its threshold
     * and counted down by the timer handler.
     */
    private int remainingRepeats;
    /**
     * Set through setPaused; blocks the automatic starts in onPrepared, the timer handler and the
     * completion listener.
     */
    private boolean paused;
    /**
     * Index into Mp3InfoHolder.mp3Infos of the selected item; -1 until something is chosen and
     * again after release.
     */
    private int currentIndex = -1;
    /**
     * Receives the timer ticks on the looper of the thread that created the service, so
     * MediaPlayer calls do not run on the Timer thread. MSG_TIMER_PLAY waits out the gap before
     * loading the selected audio; MSG_TIMER_REPEAT waits before replaying the finished audio from
     * its start.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIMER_PLAY) {
                fromTimer = false;
                int seconds;
                // A one-second gap is used before an answer, because playTrack clears
                // isAccentFixed when it switches to the answer URL. Otherwise the saved interval
                // in seconds becomes milliseconds, e.g. 3 becomes 3000, reached on the seventh
                // tick.
                if (!isAccentFixed && !TextUtils.isEmpty(answerUrl)) {
                    seconds = 1000;
                } else if (saveInfo != null) {
                    seconds = saveInfo.getIntervalTime() * 1000;
                } else {
                    seconds = 0;
                }
                if (elapsed >= seconds) {
                    if (saveInfo != null) {
                        if ("PLAY_MODE_ONE".equals(saveInfo.getPlayMode())
                                || "PLAY_MODE_THREE_TIMES".equals(saveInfo.getTimesMode())
                                || "PLAY_MODE_FIVE_TIMES".equals(saveInfo.getTimesMode())
                                || "PLAY_MODE_TEN_TIMES".equals(saveInfo.getTimesMode())) {
                            // With an answer, the count drops once per question-and-answer pair,
                            // on the tick that leads into the answer; without one it drops for
                            // every play.
                            if (!TextUtils.isEmpty(answerUrl)) {
                                if (!isAccentFixed) {
                                    remainingRepeats--;
                                }

                            } else {
                                remainingRepeats--;
                            }
                        }
                    }
                    // When paused, nothing is loaded and the timer keeps running until
                    // resumePlayback, seekTo, playNext or playPrevious cancels it.
                    if (mediaPlayer != null && !paused) {
                        // stopPlayback loads currentUrl, which playTrack already chose; the timer
                        // is then stopped so the load happens once.
                        stopPlayback();
                        resumePending = false;
                        elapsed = 0;
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }
                }
                elapsed = elapsed + 500;
            } else if (msg.what == MSG_TIMER_REPEAT) {
                fromTimer = true;
                int seconds = 0;
                if (saveInfo != null) {
                    seconds = saveInfo.getIntervalTime() * 1000;
                }
                // E.g. with an interval of 2, ticks arrive at elapsed 0, 500, 1000, 1500 and 2000,
                // so the replay comes on the fifth tick. It needs a prepared player that has
                // stopped playing and no pause.
                if (elapsed >= seconds) {
                    remainingRepeats = remainingRepeats - 1;
                    if (mediaPlayer != null && started && !mediaPlayer.isPlaying() && !paused) {
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();
                        resumePending = false;
                        elapsed = 0;
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }
                }
                elapsed = elapsed + 500;
            }
        }
    };
    /**
     * Accent label of the chosen URL, or the tv_radom string when the accent setting is random.
     */
    private String accentName;
    /**
     * Settings reread from preferences at the start of most binder calls; null while nothing is
     * saved under type.
     */
    private Mp3SaveInfo saveInfo;
    /**
     * Source handed to the player by prepareMedia: the chosen audio or, on alternate calls, the
     * item's answer audio.
     */
    private String currentUrl;
    /**
     * All audio URLs of the last item handled by selectAudioUrl, returned as is by getAudioUrls.
     */
    private List<Mp3Info.Mp3Url> audioUrls;
    /**
     * num field of the current item, used to find the item again in the list by value.
     */
    private int currentNum;
    private MediaPlayer mediaPlayer;
    /**
     * Only the first stopPlayback call in the service's life sees true.
     */
    private boolean firstLoad = true;
    /**
     * Runs MediaPlayer.reset off the handler thread; shut down in onDestroy, after which
     * stopPlayback no longer reloads.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Alternates in playTrack: set after the main audio of an item is chosen, so the next
     * playTrack on an item with an answer plays that answer and clears it.
     */
    private boolean isAccentFixed;


    /**
     * Registered at runtime in onCreate, since screen-off broadcasts reach only receivers
     * registered that way. Screen off opens the lock-screen activity; unlocking finishes it
     * through AppManager.
     */
    private BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    //锁屏广播

                    launchLockScreen();
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    //解锁广播
                    AppManager.getAppManager().finishActivity(Mp3LockActivity.class);
                }
            }
        }
    };
    /**
     * True when playTrack could not find the requested num, or got no URL for it, and fell back to
     * the first item.
     */
    private boolean randomPicked;
    /**
     * Set by the completion listener when audio ended and no replay was scheduled. Cleared when a
     * delayed start is timed, when a source is prepared, or by resumePlayback; while set,
     * getCurrentPosition reports 1.
     */
    private boolean loading;
    /**
     * Index in effect before the last playNext, playPrevious or scheduled replay. While a timer is
     * pending it names the item whose audio the player still holds, and the pending change is
     * rolled back to it.
     */
    private int savedIndex;

    private void initialize() {

    }

    /**
     * Builds the ongoing notification, creates its channel and moves the service to the
     * foreground. Tapping opens Mp3PlayActivity and dismissing sends an intent to this service.
     * The builder and manager are kept so updateNotification can change the text later.
     */
    private void createForegroundNotification() {

        Intent intent = new Intent(this, Mp3PlayActivity.class);

        PendingIntent pendingIntentForActivity = PendingIntent.getActivity(this, REQUEST_CODE_ACTIVITY, intent,
                PendingIntent.FLAG_IMMUTABLE);
        Intent serviceIntent = new Intent(this, MusicService.class);
        PendingIntent pendingIntentForService = PendingIntent.getService(this, REQUEST_CODE_SERVICE, serviceIntent,
                PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ape_logo)
                .setOngoing(true)
                .setContentTitle(getApplicationContext().getString(R.string.tv_apeuni_mp3))
                .setContentText(getApplicationContext().getString(R.string.tv_to_next_moment))
                .setAutoCancel(false)
                .setSound(null)
                //点击通知栏启动指定activity
                .setContentIntent(pendingIntentForActivity)
                //删除通知栏启动指定service
                .setDeleteIntent(pendingIntentForService)
                .setPriority(Notification.PRIORITY_MAX);


        int sdkInt = Build.VERSION.SDK_INT;


        //设置渠道ID
        NotificationChannel mChannel =
                new NotificationChannel(getPackageName(), getApplicationContext().getString(R.string.tv_apeuni_mp3), NotificationManager.IMPORTANCE_LOW);
        // The channel id is the package name, which setChannelId below must match; it has low
        // importance, no lights or badge, and is hidden on the lock screen.
        mChannel.enableLights(false);
        mChannel.setShowBadge(false);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        NotificationManager nm =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(mChannel);

        notificationBuilder.setChannelId(getPackageName());


        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 29 the service also declares the media playback foreground type; both branches
        // build the same notification.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            notification = notificationBuilder.build();
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            notification = notificationBuilder.build();
            startForeground(NOTIFICATION_ID, notification);
        }


    }


    /**
     * Binder handed to clients; each method works directly on the enclosing service's fields.
     */
    private class PlayerBinder extends Binder implements PlayerController {

        @Override
        public void play(int index, boolean allowPartialRepeat) {
            // A plain play call never takes the savedIndex rollback in playTrack.
            playTrack(index, allowPartialRepeat, false);
        }

        @Override
        public boolean isRandomPicked() {
            return randomPicked;
        }

        /**
         * When a timer is pending, rolls currentIndex back to savedIndex and selects its URL
         * again, so the selection matches what the player still holds. The index becomes that of
         * the first item with the same num.
         */
        @Override
        public void restoreSelection() {

            String saveInfoJson = SPUtils.getDatas(getApplicationContext(), "other_file", Context.MODE_PRIVATE, type);
            if (!TextUtils.isEmpty(saveInfoJson)) {
                saveInfo = new Gson().fromJson(saveInfoJson, Mp3SaveInfo.class);
            }

            // Exceptions, such as a savedIndex outside the list, are logged and leave the
            // selection partly updated or unchanged.
            try {
                if (timer != null) {
                    currentIndex = savedIndex;

                    currentNum = Mp3InfoHolder.mp3Infos.get(currentIndex).getNum();
                    for (int i = 0; i < Mp3InfoHolder.mp3Infos.size(); i++) {
                        if (Mp3InfoHolder.mp3Infos.get(i).getNum() == currentNum) {
                            currentIndex = i;

                            currentUrl = selectAudioUrl(currentIndex);
                            break;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Cancels any pending timer, stores the current index in savedIndex and works out the next
         * index from the play mode, then plays from position 0. The index argument passes through
         * to playTrack, where a positive value selects by num instead of currentIndex.
         */
        @Override
        public void playNext(int index, boolean allowPartialRepeat, boolean violentRestart) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            String saveInfoJson = SPUtils.getDatas(getApplicationContext(), "other_file", Context.MODE_PRIVATE, type);
            if (!TextUtils.isEmpty(saveInfoJson)) {
                saveInfo = new Gson().fromJson(saveInfoJson, Mp3SaveInfo.class);
            }
            savedIndex = currentIndex;
            // With an answer still to play (isAccentFixed set) and violentRestart, the index and
            // isAccentFixed both stay, so playTrack plays this item's answer.
            if (!TextUtils.isEmpty(answerUrl) && isAccentFixed && violentRestart) {
                currentIndex = currentIndex;
            } else {
                if (saveInfo != null) {
                    if ("PLAY_MODE_RANDOM".equals(saveInfo.getPlayMode())) {
                        // nextInt(end + 1) covers 0 to size - 1 and can pick the current item
                        // again; with a single item the index stays unchanged.
                        int end = Mp3InfoHolder.mp3Infos.size() - 1;
                        Random random = new Random();
                        if (end > 0) {
                            currentIndex = random.nextInt(end + 1);
                        }
                    } else if ("PLAY_MODE_ONE".equals(saveInfo.getPlayMode())
                            || "PLAY_MODE_THREE_TIMES".equals(saveInfo.getTimesMode())
                            || "PLAY_MODE_FIVE_TIMES".equals(saveInfo.getTimesMode())
                            || "PLAY_MODE_TEN_TIMES".equals(saveInfo.getTimesMode())) {
                        // In the repeat modes an item with an answer advances once fewer than 2
                        // plays remain; with more left, a violentRestart call stays on it to
                        // repeat the pair. Items without an answer advance here, as their repeats
                        // run through the completion listener.
                        if (!TextUtils.isEmpty(answerUrl)) {
                            if (remainingRepeats < 2) {
                                currentIndex++;
                            } else {
                                if (!violentRestart) {
                                    currentIndex++;

                                }
                            }
                        } else {
                            currentIndex++;
                        }

                    } else {
                        currentIndex++;
                    }
                    // Clearing isAccentFixed makes the next playTrack start with the main audio
                    // rather than the answer.
                    isAccentFixed = false;
                } else {
                    isAccentFixed = false;
                    currentIndex++;
                }
            }


            // Wraps past the end to the first item, e.g. index 5 in a 5-item list becomes 0.
            if (currentIndex >= Mp3InfoHolder.mp3Infos.size()) {
                currentIndex = 0;
            }
            seekPosition = 0;
            play(index, allowPartialRepeat);

        }

        /**
         * Steps back one item, or to a random item in random mode, and wraps below 0 to the last
         * item. A pending timer is cancelled after rolling the index back to savedIndex, so the
         * step counts from the item still loaded.
         */
        @Override
        public void playPrevious(int index, boolean allowPartialRepeat) {
            isAccentFixed = false;
            String saveInfoJson = SPUtils.getDatas(getApplicationContext(), "other_file", Context.MODE_PRIVATE, type);
            if (!TextUtils.isEmpty(saveInfoJson)) {
                saveInfo = new Gson().fromJson(saveInfoJson, Mp3SaveInfo.class);
            }
            if (timer != null) {
                currentIndex = savedIndex;
                timer.cancel();
                timer = null;
            }
            savedIndex = currentIndex;
            if (saveInfo != null) {
                if ("PLAY_MODE_RANDOM".equals(saveInfo.getPlayMode())) {
                    int end = Mp3InfoHolder.mp3Infos.size() - 1;
                    if (end > 0) {
                        Random random = new Random();
                        currentIndex = random.nextInt(end + 1);
                    } else {
                        currentIndex = 0;
                    }
                } else {
                    currentIndex--;
                }


            } else {
                currentIndex--;
            }
            // E.g. from index 0 in a 5-item list, -1 becomes 4.
            if (currentIndex < 0) {
                currentIndex = Mp3InfoHolder.mp3Infos.size() - 1;
            }
            seekPosition = 0;
            play(index, allowPartialRepeat);

        }


        /**
         * Chooses the audio URL for the item at position and sets accentName, audioUrls and
         * answerUrl as side effects. With no saved accent the first URL is used, a named accent
         * takes the matching URL, and random picks among the URLs; a case that yields no URL falls
         * back to the first one. position must be valid, as the lookups after the choice are not
         * guarded.
         */
        private String selectAudioUrl(int position) {
            String audioUrl = null;

            if (saveInfo == null || TextUtils.isEmpty(saveInfo.getAccent_name())) {//取第一个
                try {
                    audioUrl = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(0).getUrl();
                    accentName = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(0).getAccent_name();
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                // If no URL carries the saved accent name, the loop leaves audioUrl null and the
                // fallback below takes the first URL.
                if (!"random".equals(saveInfo.getAccent_name())) {//如果开启单一口音
                    for (int i = 0; i < Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().size(); i++) {
                        if (saveInfo.getAccent_name().equals(Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(i).getAccent_name())) {
                            audioUrl = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(i).getUrl();
                            accentName=Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(i).getAccent_name();
                            break;
                        }
                    }
                } else {

                    int audioSize = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().size();
                    if (audioSize - 1 > 0) {
                        List<Mp3Info.Mp3Url> audios = new ArrayList<>();
                        audios.addAll(Mp3InfoHolder.mp3Infos.get(position).getAudio_urls());
                        boolean hasIndian = false;
                        //拿出印度口音
                        for (Mp3Info.Mp3Url url : Mp3InfoHolder.mp3Infos.get(position).getAudio_urls()) {
                            // The first URL whose accent name contains (IN) or (in) becomes the
                            // default and is removed from the copied list.
                            if (url.getAccent_name().contains("(IN)") || url.getAccent_name().contains("(in)")) {
                                hasIndian = true;
                                audioUrl = url.getUrl();
                                audios.remove(url);
                                break;
                            }
                        }
                        // m runs from 1 to 100 and values 1 to 3 keep the (IN) URL; above that, m
                        // modulo the remaining count picks another. E.g. with three URLs, one of
                        // them (IN), two remain and m = 50 gives index 0.
                        if (hasIndian) {//印度口音生成随机数,印度口音3%概率
                            Random random = new Random();
                            int m = random.nextInt(100) + 1;
                            if (m > 3) {
                                audioUrl = audios.get(m % audios.size()).getUrl();
                            }
                        } else {
                            // Without an (IN) URL each URL is equally likely.
                            Random random = new Random();
                            int index = random.nextInt(audioSize);
                            audioUrl = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(index).getUrl();
                        }
                    } else {
                        try {
                            audioUrl = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(0).getUrl();
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    // In random mode accentName is the tv_radom label, not the chosen URL's
                    // accent, unless the fallback below replaces it.
                    accentName= Utils.context.getString(R.string.tv_radom);
                }
                if (TextUtils.isEmpty(audioUrl)) {//未随机到地址取第一个
                    try {
                        audioUrl = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(0).getUrl();
                        accentName=Mp3InfoHolder.mp3Infos.get(position).getAudio_urls().get(0).getAccent_name();
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }
            }

            // answerUrl is set on every selection, so an item without answer audio clears the
            // previous item's answer.
            audioUrls = Mp3InfoHolder.mp3Infos.get(position).getAudio_urls();
            if (Mp3InfoHolder.mp3Infos.get(position).getAnswer_audio_urls() != null && Mp3InfoHolder.mp3Infos.get(position).getAnswer_audio_urls().size() > 0) {
                answerUrl = Mp3InfoHolder.mp3Infos.get(position).getAnswer_audio_urls().get(0).getUrl();

            } else {
                answerUrl = null;
            }


            return audioUrl;
        }


        /**
         * Clears pending handler messages, the timer and the player, drops the notification and
         * leaves the foreground. Most playback fields return to their initial values, while
         * savedIndex, saveInfo, type, firstLoad, randomPicked and accentName keep theirs. A later
         * playTrack creates a new MediaPlayer.
         */
        @Override
        public void release() {
            if (timerHandler != null) {
                timerHandler.removeCallbacksAndMessages(null);
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (notificationManager != null) {
                notificationManager.cancel(1);
            }
            currentUrl = null;
            answerUrl = null;
            seekPosition = 0;
            currentIndex = -1;
            currentNum = 0;
            started = false;
            loading = false;
            remainingRepeats = 0;
            elapsed = 0;
            resumePending = false;
            paused = false;
            answerUrl = null;
            isAccentFixed = false;
            stopForeground(true);
        }

        /**
         * Only a true argument has an effect; false does not leave the foreground, which release
         * does.
         */
        @Override
        public void setForeground(boolean showNotification) {
            if (showNotification) {
                createForegroundNotification();
            }
        }

        /**
         * While a timer is pending, reports the item still loaded in the player (savedIndex)
         * rather than the newly selected one, and falls back to currentNum if that lookup throws.
         */
        @Override
        public int getPlayingNum() {
            try {
                if (timer == null) {
                    return currentNum;
                } else {
                    return Mp3InfoHolder.mp3Infos.get(savedIndex).getNum();
                }
            } catch (Exception e) {
                return currentNum;
            }
        }

        @Override
        public int getCurrentNum() {
            return currentNum;
        }

        @Override
        public void setType(String type) {
            MusicService.this.type = type;
        }

        /**
         * Has no effect until createForegroundNotification has run. Rebuilds from the kept builder
         * under the same id, which replaces the shown notification, and stores the texts for the
         * lock screen.
         */
        @Override
        public void updateNotification(String title, String content) {
            if (notification != null && notificationBuilder != null && notificationManager != null) {
                Notification notification = notificationBuilder
                        .setContentTitle(title)
                        .setContentText(content)
                        .build();
                MusicService.this.notification = notification;


                notificationManager.notify(NOTIFICATION_ID, notification);
                MusicService.this.title = title;
                MusicService.this.content = content;

            }
        }

        /**
         * Resuming rereads the settings so changes made meanwhile apply to the next decisions.
         * Only the flag changes here; pausePlayback pauses the player itself.
         */
        @Override
        public void setPaused(boolean pause) {
            if (!pause) {//恢复
                String saveInfoJson = SPUtils.getDatas(getApplicationContext(), "other_file", Context.MODE_PRIVATE, type);
                if (!TextUtils.isEmpty(saveInfoJson)) {
                    saveInfo = new Gson().fromJson(saveInfoJson, Mp3SaveInfo.class);
                }
            }
            paused = pause;
        }

        @Override
        public boolean isResumePending() {
            return resumePending;
        }

        /**
         * Records the position so resumePlayback continues from it; a player that is not playing
         * is left alone and seekPosition keeps its value.
         */
        @Override
        public void pausePlayback() {
            try {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    seekPosition = mediaPlayer.getCurrentPosition();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * If a MSG_TIMER_PLAY timer is pending, the new selection rolls back to savedIndex and the
         * isAccentFixed flip is undone; since the player still holds the previous audio, it
         * restarts from 0. A pending repeat timer keeps the index and also restarts from 0.
         * Without a timer playback continues from seekPosition, starting only if prepared.
         */
        @Override
        public void resumePlayback() {
            loading = false;
            if (timer != null) {
                if (!fromTimer) {
                    try {
                        currentIndex = savedIndex;

                        currentNum = Mp3InfoHolder.mp3Infos.get(currentIndex).getNum();
                        isAccentFixed = !isAccentFixed;
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                seekPosition = 0;
                timer.cancel();
                timer = null;

            }
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(seekPosition);
                if (started) {
                    mediaPlayer.start();
                }
            }

        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public boolean isPlaying() {
            if (mediaPlayer == null) {
                return false;
            } else {
                return mediaPlayer.isPlaying();
            }
        }

        @Override
        public int getCurrentIndex() {
            return currentIndex;
        }

        @Override
        public void setCurrentIndex(int index) {
            currentIndex = index;
        }

        /**
         * Reports 1 instead of asking the player while loading is set, that is after audio ended
         * with no replay scheduled.
         */
        @Override
        public int getCurrentPosition() {
            if (loading) {
                return 1;
            }
            if (mediaPlayer == null) {
                return 0;
            } else {
                return mediaPlayer.getCurrentPosition();
            }
        }

        @Override
        public int getDuration() {
            if (mediaPlayer == null) {
                return 0;
            } else {
                return mediaPlayer.getDuration();
            }
        }

        /**
         * Pauses around the parameter change and restarts if it had been playing. The speed is
         * stored in saveInfo, which is created if absent, so prepareMedia applies it to later
         * loads.
         */
        @Override
        public void setSpeed(float speed) {
            try {
                if (mediaPlayer != null) {
                    boolean wasPlaying;
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        wasPlaying = true;
                    } else {
                        wasPlaying = false;
                    }
                    PlaybackParams playbackParams = mediaPlayer.getPlaybackParams().setSpeed(speed);
                    mediaPlayer.setPlaybackParams(playbackParams);
                    if (saveInfo == null) {
                        saveInfo = new Mp3SaveInfo();
                    }
                    saveInfo.setMp3Speed(speed);
                    // persist the chosen speed for this type
                    Map map = new HashMap<>();
                    // The speed is saved under the type key that the play methods and the player screen
                    // read back. prepareMedia then applies it to later tracks.
                    map.put(type, new Gson().toJson(saveInfo));
                    SPUtils.saveDatas(Utils.context, "other_file", Context.MODE_PRIVATE, map);
                    if (wasPlaying) {
                        mediaPlayer.start();
                        return;
                    }
                    // When nothing was playing and a timer is pending, the player is paused so it
                    // waits for the timer.
                    if (timer != null) {
                        mediaPlayer.pause();
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Jumps within the audio the player holds. When a timer is pending, restoreSelection has
         * rolled the selection back to savedIndex, and this block also undoes the isAccentFixed
         * flip and cancels the timer. The player restarts only if prepared.
         */
        @Override
        public void seekTo(int position) {
            restoreSelection();
            seekPosition = position;
            if (timer != null) {
                isAccentFixed = !isAccentFixed;
                currentIndex = savedIndex;
                currentNum = Mp3InfoHolder.mp3Infos.get(currentIndex).getNum();
                timer.cancel();
                timer = null;
            }
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(position);
                if (started) {
                    mediaPlayer.start();
                }
            }
        }

        @Override
        public boolean isStarted() {
            return started;
        }

        /**
         * Lets a client restore a saved repeat count; stopPlayback refills it when it is below its
         * threshold.
         */
        @Override
        public void setRemainingRepeats(int savedRepeatCount) {
            remainingRepeats = savedRepeatCount;
        }

        @Override
        public String getAccentName() {
            return accentName;
        }

        @Override
        public List<Mp3Info.Mp3Url> getAudioUrls() {
            return audioUrls;
        }

        /**
         * Selects an item and its audio, then either starts the delay timer or loads at once. A
         * positive index is an item num searched in the list, while 0 or less plays currentIndex
         * as set by playNext or playPrevious. Settings are reread first, so each call uses the
         * stored play mode, interval and speed.
         */
        @Override
        public void playTrack(int index, boolean allowPartialRepeat, boolean violentRestart) {
            // Returns before any state changes when the list is empty.
            if (Mp3InfoHolder.mp3Infos.size() < 1) {
                return;
            }
            String saveInfoJson = SPUtils.getDatas(MusicService.this.getApplicationContext(), "other_file", Context.MODE_PRIVATE, type);
            if (!TextUtils.isEmpty(saveInfoJson)) {
                saveInfo = new Gson().fromJson(saveInfoJson, Mp3SaveInfo.class);

            }
            resumePending = false;
            if (index > 0) {
                randomPicked = false;
                isAccentFixed = false;
                // A violentRestart while a timer is pending discards the pending choice and
                // replays the item at savedIndex, looked up by its num.
                if (violentRestart && timer != null) {
                    currentIndex = savedIndex;
                    currentNum = Mp3InfoHolder.mp3Infos.get(currentIndex).getNum();
                    index = currentNum;
                    timer.cancel();
                    timer = null;
                }

                currentUrl = null;
                for (int i = 0; i < Mp3InfoHolder.mp3Infos.size(); i++) {
                    if (Mp3InfoHolder.mp3Infos.get(i).getNum() == index) {
                        currentIndex = i;
                        currentUrl = selectAudioUrl(i);
                        break;
                    }
                }
                // If no item has that num, or its URL is empty, item 0 is used and randomPicked
                // tells the caller.
                if (TextUtils.isEmpty(currentUrl)) {
                    currentUrl = selectAudioUrl(0);
                    currentIndex = 0;
                    index = Mp3InfoHolder.mp3Infos.get(0).getNum();
                    randomPicked = true;
                }
                currentNum = index;

            } else {
                randomPicked = false;
                currentUrl = selectAudioUrl(currentIndex);
                // An empty URL returns before the player or listeners are touched.
                if (TextUtils.isEmpty(currentUrl)) {
                    return;
                }
                currentNum = Mp3InfoHolder.mp3Infos.get(currentIndex).getNum();

                //是否开启延迟播放
                if ((saveInfo != null && saveInfo.getIntervalTime() >= 0) || (isAccentFixed && !TextUtils.isEmpty(answerUrl))) {

                    // An interval of 0 or more, or an answer about to play, asks for a delay, but
                    // only callers passing allowPartialRepeat get it; others load at once. E.g.
                    // interval 2 with allowPartialRepeat waits about 2 s on the timer.
                    if (allowPartialRepeat) {
                        resumePending = true;
                    }
                }


            }
            // When isAccentFixed is set and the item has an answer, the answer URL replaces the
            // chosen one and the flag clears; otherwise the flag is set so the next call on an
            // item with an answer plays that answer.
            if (isAccentFixed && !TextUtils.isEmpty(answerUrl)) {
                currentUrl = answerUrl;
                isAccentFixed = false;
            } else {
                isAccentFixed = true;
            }

            // The player is created once and reused until release sets it to null; the partial
            // wake lock keeps the CPU running during playback with the screen off.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setWakeMode(Utils.context, PowerManager.PARTIAL_WAKE_LOCK);
                //设置声音
                AudioAttributes aa = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mediaPlayer.setAudioAttributes(aa);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            }

            try {

                // With a delay the player keeps its old source until MSG_TIMER_PLAY calls
                // stopPlayback; without one stopPlayback starts the reload now.
                if (resumePending) {
                    loading = false;
                    startTimer(MSG_TIMER_PLAY);
                } else {

                    stopPlayback();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Listeners are set again on every call, replacing the previous ones. Playback starts
            // when preparation ends unless paused; a paused player stays prepared for
            // resumePlayback to start.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    started = true;
                    loading = false;
                    if (!paused) {
                        resumePending = false;
                        mediaPlayer.start();
                    }


                }
            });
            // A position of 0 at completion, or a pause, counts as no real play and clears both
            // flags. Items with an answer set loading without replaying here, leaving the answer
            // to the next play call. Without an answer, repeat modes with more than one play left
            // store the index and start MSG_TIMER_REPEAT to replay the same audio; the remaining
            // cases set loading.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mediaPlayer.getCurrentPosition() > 0 && !paused) {
                        if (saveInfo != null) {
                            if ("PLAY_MODE_ONE".equals(saveInfo.getPlayMode())
                                    || "PLAY_MODE_THREE_TIMES".equals(saveInfo.getTimesMode())
                                    || "PLAY_MODE_FIVE_TIMES".equals(saveInfo.getTimesMode())
                                    || "PLAY_MODE_TEN_TIMES".equals(saveInfo.getTimesMode())) {
                                if (!TextUtils.isEmpty(answerUrl)) {
                                    loading = true;
                                    resumePending = false;

                                } else {

                                    if (remainingRepeats > 1 && !paused) {
                                        savedIndex = currentIndex;
                                        startTimer(MSG_TIMER_REPEAT);
                                        resumePending = true;
                                        loading = false;
                                    } else {
                                        resumePending = false;

                                        loading = true;
                                    }


                                }
                            } else {
                                resumePending = false;
                                loading = true;
                            }
                        } else {
                            resumePending = false;
                            loading = true;
                        }

                    } else {
                        resumePending = false;
                        loading = false;

                    }


                }
            });

        }

        /**
         * messageCode is the message sent on each tick, not a delay. Ticks start at once and repeat
         * every 500 ms, and elapsed restarts from 0. The TimerTask runs on the Timer thread, so
         * the work is handed to timerHandler.
         */
        private void startTimer(int messageCode) {
            timer = new Timer();
            elapsed = 0;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerHandler.sendEmptyMessage(messageCode);
                }
            }, 0, 500);
        }
    }

    /**
     * Refills remainingRepeats when it falls below a threshold, stops the player and hands the
     * reset to the executor, which posts prepareMedia back to the handler to load currentUrl. The
     * threshold is 2 for most types; for answer_questions it is 0 on the very first call and 1
     * afterwards. E.g. five-times mode with one play left refills to 5, and PLAY_MODE_ONE refills
     * to Integer.MAX_VALUE.
     */
    private void stopPlayback() {
        int playCount;
        if ("answer_questions".equals(type)) {
            if (firstLoad) {
                playCount = 0;

            } else {
                playCount = 1;

            }


        } else {
            playCount = 2;
        }
        firstLoad = false;
        if (saveInfo != null) {

            if (remainingRepeats < playCount) {
                if ("PLAY_MODE_ONE".equals(saveInfo.getPlayMode())) {
                    remainingRepeats = Integer.MAX_VALUE;
                } else if (!TextUtils.isEmpty(saveInfo.getTimesMode())) {
                    switch (saveInfo.getTimesMode()) {
                        case "PLAY_MODE_THREE_TIMES":
                            remainingRepeats = 3;
                            break;
                        case "PLAY_MODE_FIVE_TIMES":
                            remainingRepeats = 5;
                            break;
                        case "PLAY_MODE_TEN_TIMES":
                            remainingRepeats = 10;
                            break;
                    }
                }

            }
        }

        // Cleared before the reset so start calls wait for onPrepared of the new source.
        started = false;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Once onDestroy has shut the executor down, the player is stopped but not reloaded.
            if (executor != null && !executor.isShutdown()) {
                executor.execute(() -> resetPlayer());
            }
        }
    }

    /**
     * Reads the field once so a release between scheduling and running cannot make reset run on
     * null. Reset returns the player to the idle state, which setDataSource in prepareMedia
     * requires.
     */
    private void resetPlayer() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        try {
            player.reset();
            timerHandler.post(() -> prepareMedia());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            timerHandler.post(() -> {
            });
        }
    }

    /**
     * Runs on the handler's thread after reset: sets currentUrl as the source, applies a stored
     * speed above 0 and starts asynchronous preparation, whose listener from playTrack starts
     * playback. Failures such as an unusable URL are logged and leave the player unprepared.
     */
    private void prepareMedia() {
        try {
            mediaPlayer.setDataSource(currentUrl);
            if (saveInfo != null) {
                float sp = saveInfo.getMp3Speed();
                if (sp > 0) {
                    PlaybackParams playbackParams = mediaPlayer.getPlaybackParams().setSpeed(sp);
                    mediaPlayer.setPlaybackParams(playbackParams);
                }

            }
            mediaPlayer.prepareAsync();
            mediaPlayer.seekTo(seekPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new binder for each bind, all acting on this service's shared fields.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new PlayerBinder();
    }

    /**
     * The screen receiver stays registered for the service's whole life; onDestroy unregisters it.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        initialize();
        // 初始化屏幕广播接收者
        registerScreenReceiver();
    }

    /**
     * Shuts down the reset executor and unregisters the screen receiver; the player itself is
     * released only through the binder's release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (executor != null) {
            executor.shutdown();
        }
        // 注销屏幕广播接收者
        unregisterReceiver(screenReceiver);

    }

    /**
     * Starts the lock-screen activity with the notification texts and whether audio is playing.
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context; failures are
     * logged.
     */
    private void launchLockScreen() {
        try {
            Intent intent = new Intent(MusicService.this, Mp3LockActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_TITLE", title);
            bundle.putString("INTENT_CONTENT", content);
            bundle.putBoolean("INTENT_ISPLAY", mediaPlayer == null ? false : mediaPlayer.isPlaying());

            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

}
