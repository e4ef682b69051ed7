/*
 * Wraps a MediaPlayer in a compound view whose inflated layout holds a play icon, a seek bar, a
 * time label and a speed label. initMidaPlayer builds the player from a path, applies any positive
 * speed stored in the user info, and prepares it asynchronously. Once the player is prepared, the
 * time label shows the total duration and the seek bar's maximum becomes that duration in
 * milliseconds. SeekBarListener ties the bar to the player: dragging pauses playback, releasing
 * seeks to the bar's position, and the seek-complete callback restarts playback and switches the
 * icon.
 */
package com.rennevio.weight;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennevio.R;
import com.branelix.base.UserInfo;
import com.branelix.util.date.DateUtils;
import com.branelix.util.sp.SPUtils;

import java.io.IOException;

public class RedioPlayView extends RelativeLayout {
    private Context context;
    /**
     * Null until initMidaPlayer runs, which is why the seek bar callbacks check it before use.
     */
    private MediaPlayer mediaPlayer;
    private ImageView iv_play;
    private SeekBar sb_content;
    private TextView tv_time;
    private TextView tv_speed;
    private String redioPath;
    private LayoutInflater inflater;
    private View view;
    public RedioPlayView(Context context) {
        this(context,null);
    }

    public RedioPlayView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public RedioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();

    }

    private void initView() {
        inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's children to this view, so the lookups
        // below search its own children.
        view = inflater.inflate(R.layout.redio_play_view, this);
        iv_play = view.findViewById(R.id.iv_play);
        sb_content = view.findViewById(R.id.sb_content);
        tv_time = view.findViewById(R.id.tv_time);
        tv_speed = view.findViewById(R.id.tv_speed);


    }


    private void initMidaPlayer(String redioPath) throws IOException {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(redioPath);

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        UserInfo userInfo = SPUtils.getUserInfo(context);
        // With no user info or a stored speed of zero or less, the speed label and playback rate
        // stay at their defaults.
        if (userInfo!=null&&userInfo.getRedioSpeed()>0) {

            tv_speed.setText(userInfo.getRedioSpeed() + "X");
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(userInfo.getRedioSpeed());
            mediaPlayer.setPlaybackParams(playbackParams);
        }

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // Fires once preparation finishes. getDuration is in milliseconds, which is the
                // unit formatted here and the unit the seek bar uses for its maximum, so bar
                // progress can go straight to seekTo.
                tv_time.setText(DateUtils.timeStampToDateStr(mediaPlayer.getDuration(), DateUtils.FORMAT_MM_SS, true));
                iv_play.setImageResource(R.drawable.ic_redio_start);

                //设置最大进度
                sb_content.setMax(mediaPlayer.getDuration());
            }
        });
        mediaPlayer.prepareAsync();

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // Reset returns the player to its idle state, so it needs a new data source and
                // preparation before it can play again. Returning false lets MediaPlayer go on to
                // call the completion listener, which restores the start icon.
                mediaPlayer.reset();

                return false;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                iv_play.setImageResource(R.drawable.ic_redio_start);

            }
        });


        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                // Every completed seek starts playback, so releasing the bar resumes audio even if
                // it was paused before the drag.
                mp.start();
                iv_play.setImageResource(R.drawable.ic_redio_stop);

            }
        });


    }

    class OnSpeedSelectListener implements OnClickListener{

        public OnSpeedSelectListener() {
        }

        @Override
        public void onClick(View v) {

        }
    }

    class OnPlayClickListener implements OnClickListener{


        @Override
        public void onClick(View v) {

        }
    }

    class SeekBarListener implements SeekBar.OnSeekBarChangeListener{

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is not checked, so the label shows the position for any progress change and
            // replaces the total duration shown after preparation.
            tv_time.setText(DateUtils.timeStampToDateStr(progress,DateUtils.FORMAT_MM_SS, true));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null&&mediaPlayer.isPlaying()){
                    mediaPlayer.pause();
                }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mediaPlayer!=null){


                mediaPlayer.seekTo(seekBar.getProgress());



            }
        }
    }



}
