package com.rennevio.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.rennevio.ui.community.CommunityScreenTest;
import com.rennevio.ui.community.view.activity.CommunityDetailActivity;
import com.rennevio.ui.receiver.MyReceiver;
import com.rennevio.ui.service.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * Push: a message delivered the way FCM and JPush hand it to the app shows a notification (or
 * opens the screen) of its target and marks the message read; new push ids reach the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends CommunityScreenTest {

    private Map<String, Object> unreadMessage() {
        Map<String, Object> note = new LinkedHashMap<>();
        note.put("user_uuid", me.get("uuid"));
        note.put("category", "comment");
        note.put("content", "Ann replied to you");
        note.put("notifiable_id", "42");
        note.put("unread", true);
        return server.seed("notifications", note);
    }

    @Test
    public void firebaseMessageShowsANotificationThatOpensTheDiscussion() {
        signIn("me@example.com");
        Map<String, Object> note = unreadMessage();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New reply");
        message.putString("gcm.n.body", "Ann replied to you");
        message.putString("msg_type", "comment");
        message.putString("id", "42");
        message.putString("notification_id", String.valueOf(note.get("id")));
        service.onMessageReceived(new RemoteMessage(message));

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals("New reply", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent target = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(CommunityDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(42L, target.getSerializableExtra("DETAIL_ID"));
        await(() -> Boolean.FALSE.equals(note.get("unread")));

        service.onNewToken("fcm-token-1");
        await(() -> server.find("push_registrations", "registration_id", "google_fcm-token-1") != null);
        assertEquals(me.get("uuid"), server.find("push_registrations", "registration_id", "google_fcm-token-1").get("user_uuid"));
    }

    @Test
    public void dataOnlyFirebaseMessageShowsANotificationUnderTheAppName() {
        signIn("me@example.com");
        Map<String, Object> note = unreadMessage();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle message = new Bundle();
        message.putString("msg_type", "comment");
        message.putString("id", "42");
        message.putString("notification_id", String.valueOf(note.get("id")));
        service.onMessageReceived(new RemoteMessage(message));

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(CommunityDetailActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void jpushBroadcastOpensTheDiscussionAndReportsTheRegistration() {
        signIn("me@example.com");
        Map<String, Object> note = unreadMessage();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"comment\",\"data\":{\"id\":42,\"notification_id\":" + note.get("id") + "}}");
        new MyReceiver().onReceive(app, opened);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommunityDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getSerializableExtra("DETAIL_ID"));
        await(() -> Boolean.FALSE.equals(note.get("unread")));

        new MyReceiver().onReceive(app, new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", JPushInterface.getRegistrationID(app)));
        await(() -> server.find("push_registrations", "registration_id", JPushInterface.getRegistrationID(app)) != null);
        assertNotNull(server.find("push_registrations", "registration_id", JPushInterface.getRegistrationID(app)).get("user_uuid"));
    }
}
