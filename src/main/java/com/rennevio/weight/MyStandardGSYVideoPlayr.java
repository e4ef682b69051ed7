/*
 * Video player with a label that cycles playback speed on each tap and shows it as a number
 * followed by X. initSpeed binds the label, so it runs after the base constructor. Leaving
 * fullscreen reloads the label from the base speed, and entering it passes the current speed to
 * the new player.
 */
package com.rennevio.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.rennevio.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class MyStandardGSYVideoPlayr extends StandardGSYVideoPlayer implements View.OnClickListener {
    private TextView tv_speed;
    private float speed=1f;



    public MyStandardGSYVideoPlayr(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initSpeed(1f);
    }

    public MyStandardGSYVideoPlayr(Context context) {
        super(context);
        initSpeed(1f);
    }

    public MyStandardGSYVideoPlayr(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSpeed(1f);
    }

    /**
     * Steps through 0.5, 0.8, 1, 1.2, 1.5, 2 and back to 0.5. Exact float equality works for these
     * literals, and any other value stays as it is but is still applied again.
     */
    private void resolveTypeUI() {
        if (speed==0.5f){
            speed = 0.8f;
        }else if (speed==0.8f){
            speed=1f;
        }else if (speed==1f){
            speed=1.2f;
        }else if (speed==1.2f){
            speed=1.5f;
        }else if (speed==1.5f){
            speed=2f;
        }else if (speed==2f){
            speed=0.5f;
        }
        tv_speed.setText(speed+"X");
        setSpeedPlaying(speed, true);
    }
    @Override
    protected void backToNormal() {
        super.backToNormal();
        // Reads the speed back from the base player so the label matches after returning from
        // fullscreen.
        speed = getSpeed();
        tv_speed.setText(speed+"X");
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_view;
    }

public void initSpeed(float speed){
    // Finds the label only once, so repeated calls keep the same view.
    if (tv_speed ==null){
        tv_speed= findViewById(R.id.tv_speed  );
    }
    tv_speed.setOnClickListener(this);
    this.speed = speed;
    tv_speed.setText(speed+"X");
}


    @Override
    public void onClick(View v) {
        // The base handler runs first so its own controls still react to clicks.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_speed) {
            resolveTypeUI();
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer fullPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (fullPlayer!=null){
            // The cast expects the fullscreen player to be this class, so its label can start at
            // the current speed.
            MyStandardGSYVideoPlayr fplayer = (MyStandardGSYVideoPlayr) fullPlayer;
            fplayer.initSpeed(speed);
        }
        return fullPlayer;
    }
}
