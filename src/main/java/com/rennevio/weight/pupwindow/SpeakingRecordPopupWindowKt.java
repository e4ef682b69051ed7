package com.rennevio.weight.pupwindow;

/**
 * 口语回答录制弹窗常量
 */

public final class SpeakingRecordPopupWindowKt {
    /**
     * 录音中
     */
    public static final int POP_STATUS_RECORDING = 128;
    /**
     * 录音完成
     */
    public static final int POP_STATUS_RECORD_FINISHED = 129;
    /**
     * 提交中
     */
    public static final int POP_STATUS_SUBMITTING = 130;
    /**
     * 提交失败
     */
    public static final int POP_STATUS_SUBMIT_FAILED = 131;
    /**
     * 提交成功
     */
    public static final int POP_STATUS_SUBMIT_SUCCESS = 132;
    /**
     * 评分中
     */
    public static final int POP_STATUS_SCORING = 133;
    /**
     * 评分失败
     */
    public static final int POP_STATUS_SCORE_FAILED = 134;

    /**
     * 录音中时间累加
     */
    public static final int TIME_ADD = 16;
    /**
     * 录音限制时间到达
     */
    public static final int TIME_FINISH_RECORD = 17;
}
