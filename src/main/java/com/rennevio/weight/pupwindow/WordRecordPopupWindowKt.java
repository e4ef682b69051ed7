/*
 * Holds the message codes for recording-popup handler messages, from duration ticks through
 * recording and uploading.
 */
package com.rennevio.weight.pupwindow;

public final class WordRecordPopupWindowKt {
    // 录音时长增加，跟新UI msg_what
    public static final int RECORD_ADD = 0x09;

    // 录音结束度
    public static final int RECORD_FINISH = 0x10;

    // 正在录音
    public static final int RECORDING = 0x11;

    // 正在上传
    public static final int UPLOADING = 0x12;

    // 上传失败
    public static final int UPLOAD_FAILED = 0x13;

}
