package com.rennevio.weight.pupwindow;

/*
 * 1-4 播放状态
 * */
public final class WordReScorePopupWindowKt {
    // 播放自己的录音
    public static final int PLAY_MINE = 1;
    // 播放标准录音 UK
    public static final int PLAY_UK = 2;
    // 播放标准录音 US
    public static final int PLAY_US = 3;
    // 重新录制
    public static final int PLAY_RE = 4;


    // 开启重说录音界面
    public static final int STATUS_READ = 0;
    // 录音结束上传录音文件界面
    public static final int STATUS_RETRY = 1;
    // 上传录音文件成功，获取评分界面
    public static final int STATUS_SCORING = 2;

    // 异步发送消息what值，一定不能和常量一样
    public static final int WHAT_MSG = 25;
}
