/*
 * Serializable data holder for four integer counts, a rate, a start and end value stored as long,
 * and one MachineTag. It has no logic: every getter returns its field unchanged, and every setter
 * overwrites it without validation. Primitive fields read 0 until set, and tag_names reads null
 * until set. A MachineTag set here is the same object the caller holds, so later changes to that
 * tag show through getTag_names.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class MachineInfo implements Serializable {

    private int correction_count;
    private long end_date;
    private int new_count;
    private int prediction_count;
    private int repeat_rate;
    private long start_date;
    private MachineTag tag_names;

    public int getCorrection_count() {
        return correction_count;
    }

    public long getEnd_date() {
        return end_date;
    }

    public int getNew_count() {
        return new_count;
    }

    public int getPrediction_count() {
        return prediction_count;
    }

    public int getRepeat_rate() {
        return repeat_rate;
    }

    public long getStart_date() {
        return start_date;
    }

    public MachineTag getTag_names() {
        return tag_names;
    }

    public void setCorrection_count(int correction_count) {
        this.correction_count = correction_count;
    }

    public void setEnd_date(long end_date) {
        this.end_date = end_date;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public void setPrediction_count(int prediction_count) {
        this.prediction_count = prediction_count;
    }

    public void setRepeat_rate(int repeat_rate) {
        this.repeat_rate = repeat_rate;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public void setTag_names(MachineTag tag_names) {
        this.tag_names = tag_names;
    }
}
