package com.rennevio.weight.seekbar;

/**
 * What a seek bar reports while it moves.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;
    public String tickText;

    SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser, String tickText) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
        this.tickText = tickText;
    }
}
