package com.rennevio.ui.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

/**
    * 极光推送重写
    */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
}
