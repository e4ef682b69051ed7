/*
 * Receives Firebase Cloud Messaging callbacks: a new token is uploaded to the server, and each
 * incoming message becomes a system notification. onMessageReceived picks a title and body, then
 * sendNotification reads the data map to choose which screen opens on tap, marks the server
 * notification read and broadcasts a JPushEvent on RxBus. The notification manager and builder
 * fields are rebuilt on every message, and the fixed notification id means each new notification
 * replaces the one before.
 */
package com.rennevio.ui.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rennevio.R;
import com.rennevio.ui.community.view.activity.CommunityDetailActivity;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.message.view.activity.MessageDetailActivity;
import com.rennevio.ui.receiver.JPushEvent;
import com.rennevio.ui.team.view.activity.TeamChatDetailActivity;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import com.rennevio.ui.message.presenter.NotificationReader;
import com.rennevio.ui.message.presenter.RegistrationReporter;

/**
 * 接受推送的服务
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    private NotificationManager notificationManager;
    private Notification.Builder builder;

    /**
     * @param token 新的推送令牌，上传到服务器
     */
    @Override
    public void onNewToken(String token) {
        // Called when Firebase issues a new token; the token is passed on unchanged, and the
        // prefix is added in sendRegistrationToServer.
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Reads the title and body from the notification payload, if any, and routes by the data map.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        // A message with no notification part, or one whose notification has no title, falls back
        // to the app's label; the body stays null in that case.
        if (title == null) {
            title = getApplicationInfo().loadLabel(getPackageManager()).toString();
        }
        sendNotification(title, notification != null ? notification.getBody() : null, remoteMessage.getData());
    }

    /**
     * 收到消息后，准备通过适当的数据发送到消息详情，
     *
     * @param title       通知标题
     * @param messageBody 通知内容
     * @param customData  附带的数据
     */
    @SuppressLint("WrongConstant")
    private void sendNotification(String title, String messageBody, Map<String, String> customData) {
        // Every branch below assigns goIntent, so it is non-null by the time flags are added.
        Intent goIntent = null;
        Bundle bundle = new Bundle();
        //若无数据，直接去首页
        if (customData == null) {
            goIntent = new Intent(this, HomeActivity_.class);
        } else {
            // redirect_type is checked first, so a map with both keys is routed by redirect_type;
            // a map with neither key, including an empty one, opens the home screen.
            if (customData.containsKey("redirect_type")) {//通过redirect_type区分消息归属
                //关闭加载框
                BaseSubscriber.closeCurrentLoadingDialog();
                // A missing or non-numeric notification_id throws NumberFormatException here and
                // no notification is shown; each Long.parseLong below behaves the same way.
                new NotificationReader(this).markRead(Integer.parseInt(customData.get("notification_id")));
                // JPushEvent carries no payload, so subscribers learn only that a push arrived.
                RxBus.getDefault().post(new JPushEvent());
                // Example: {redirect_type: system, notification_id: 7, content: Hi,
                // created_at_time: 12345} marks 7 read and opens MessageDetailActivity with
                // MSG_TITLE "Hi" and MSG_TIME 12345L; an unknown type opens the home screen.
                switch (customData.get("redirect_type")) {
                    //学习群
                    case "study_group": {
                        // id must be a numeric string (a long) here and in the other DETAIL_ID cases.
                        bundle.putSerializable("DETAIL_ID", Long.parseLong(customData.get("id")));
                        bundle.putSerializable("COME_FROM", true);
                        goIntent = new Intent(this, TeamChatDetailActivity.class);
                        goIntent.putExtras(bundle);
                        break;
                    }
                    //通知
                    case "system":
                        bundle.putSerializable("MSG_TITLE", customData.get("content"));
                        bundle.putSerializable("MSG_TIME", Long.parseLong(customData.get("created_at_time")));
                        goIntent = new Intent(this, MessageDetailActivity.class);
                        goIntent.putExtras(bundle);
                        break;
                    //社区
                    case "discussion":
                        bundle.putSerializable("DETAIL_ID", Long.parseLong(customData.get("id")));
                        goIntent = new Intent(this, CommunityDetailActivity.class);
                        goIntent.putExtras(bundle);
                        break;
                    default:
                        goIntent = new Intent(this, HomeActivity_.class);
                        break;
                }
            } else if (customData.containsKey("msg_type")) {
                //关闭加载框
                BaseSubscriber.closeCurrentLoadingDialog();
                // Same read-marking and broadcast as the redirect_type branch; only the case names
                // differ, with like and comment taking the place of discussion for the community
                // screen.
                new NotificationReader(this).markRead(Integer.parseInt(customData.get("notification_id")));
                RxBus.getDefault().post(new JPushEvent());
                switch (customData.get("msg_type")) {
                    //学习群
                    case "study_group": {
                        bundle.putSerializable("DETAIL_ID", Long.parseLong(customData.get("id")));
                        bundle.putSerializable("COME_FROM", true);
                        goIntent = new Intent(this, TeamChatDetailActivity.class);
                        goIntent.putExtras(bundle);
                        break;
                    }
                    //通知
                    case "system":
                        bundle.putSerializable("MSG_TITLE", customData.get("content"));
                        bundle.putSerializable("MSG_TIME", Long.parseLong(customData.get("created_at_time")));
                        goIntent = new Intent(this, MessageDetailActivity.class);
                        goIntent.putExtras(bundle);
                        break;
                    //点赞 回复
                    case "like":
                    case "comment":
                        bundle.putSerializable("DETAIL_ID", Long.parseLong(customData.get("id")));
                        goIntent = new Intent(this, CommunityDetailActivity.class);
                        goIntent.putExtras(bundle);
                        break;
                    default:
                        goIntent = new Intent(this, HomeActivity_.class);
                        break;
                }
            } else {
                goIntent = new Intent(this, HomeActivity_.class);
            }
        }
        // If the target activity is already in the task, tapping closes any activities stacked
        // above it.
        goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every notification uses request code 0 with FLAG_UPDATE_CURRENT, so they share one
        // PendingIntent whose extras are replaced by the latest message. Android 12 and later
        // require the mutability to be given.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, goIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // autoCancel removes the notification once it is tapped and the PendingIntent fires.
        builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ape_logo)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        String channelId = getPackageName();
        notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        // 判断版本，8.0及以上执行
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 创建通道
            NotificationChannel channel = new NotificationChannel(channelId, title,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);// 是否通道是否允许指示灯使用
            channel.setShowBadge(true);// 是否通道是否显示角标
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);// 设置是否可以在锁定屏幕上显示通知
            // Channels are required from Android 8.0 on; the channel takes the current title as
            // its name, and creating the same id again does not add a second channel.
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(getPackageName());
        }
        // The fixed id 0 replaces the previous notification instead of stacking, matching the
        // single shared PendingIntent.
        notificationManager.notify(0 /* ID of notification */, builder.build());
    }

    private void sendRegistrationToServer(String token) {
        try {
            //强制关闭加载框
            BaseSubscriber.closeCurrentLoadingDialog();
            // The token is prefixed before upload, so token abc is sent as google_abc.
            new RegistrationReporter(getApplicationContext()).uploadToken("google_" + token);
        } catch (RuntimeException e) {
            // Only RuntimeException is caught, so a failed upload is logged rather than crashing
            // the service, and there is no retry here.
            Log.e(TAG, "Failed to upload push token", e);
        }
    }

    private void handleNow() {
        Log.e(TAG, "Short lived task is done.");
    }

}
