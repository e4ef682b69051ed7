/*
 * Receives JPush broadcasts and branches on the intent action. A registration closes the current
 * loading dialog and reports the registration through RegistrationReporter. A received
 * notification may post a JPushEvent on RxBus. An opened notification starts an activity chosen
 * from the notification's extra JSON. receiveMsg and openNotification both parse that extra string
 * with Gson into a JPushEntity and switch on its msg_type, so only "comment" messages lead to any
 * action. Every broadcast is first logged with its extras through printBundle.
 */
package com.rennevio.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.helper.Logger;

import com.rennevio.ui.community.view.activity.CommunityDetailActivity;
import com.rennevio.ui.home.view.activity.HomeActivity_;
import com.rennevio.ui.message.presenter.NotificationReader;
import com.rennevio.ui.message.presenter.RegistrationReporter;
import com.branelix.api.rxjava.BaseSubscriber;
import com.branelix.rxbus.RxBus;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts by comparing the action string. An exception in any branch ends
 * handling of that broadcast, and the exception is logged.
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag shared by every Logger and Log call in this class.
     */
    private static final String TAG = "RenneVio";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The bundle is null when the intent carries no extras; printBundle then throws, and
            // the catch at the end logs the failure.
            Bundle bundle = intent.getExtras();
            Logger.e(TAG,"[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // Closes the current loading dialog through BaseSubscriber before the registration
                // is reported.
                BaseSubscriber.closeCurrentLoadingDialog();
                new RegistrationReporter(context).report();
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                receiveMsg(bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 用户点击打开了通知");
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] failed to handle " + intent.getAction(), e);
        }

    }

    /**
     * Parses the extra JSON of a received notification, and only msg_type "comment" posts a
     * JPushEvent; other types do nothing. A missing or empty extra is skipped. Malformed JSON, or
     * a null msg_type reaching the string switch, throws out to onReceive's catch.
     */
    private void receiveMsg(Bundle bundle) {
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "receiveMsg: "+extraJson );
        if (!TextUtils.isEmpty(extraJson)) {
            // 转为 对象
            Gson gson = new Gson();
            JPushEntity jPushMessage = gson.fromJson(extraJson, JPushEntity.class);
            if (jPushMessage != null) {
                switch (jPushMessage.getMsg_type()) {
                    case "comment":
                         RxBus.getDefault().post(new JPushEvent());
                        break;
                }
            }
        }
    }

    //打开通知且跳转
    private void openNotification(Context context, Bundle bundle) {
        // Picks the screen for a tapped notification. With no extra, or JSON that parses to null,
        // it opens HomeActivity_. For "comment" with data, it marks the notification read and
        // opens CommunityDetailActivity with DETAIL_ID. For "comment" without data, it falls back
        // to HomeActivity_. Any other msg_type leaves mintent null, so nothing starts.
        Intent mintent = null;
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(TAG, "openNotification: "+extraJson );
        Bundle extras = new Bundle();
        if (TextUtils.isEmpty(extraJson)){
            mintent = new Intent(context, HomeActivity_.class);
        }else {
            // 转为 对象
            Gson gson = new Gson();
            JPushEntity jPushMessage = gson.fromJson(extraJson, JPushEntity.class);
            if (null == jPushMessage) {
                mintent = new Intent(context, HomeActivity_.class);
            } else {
                switch (jPushMessage.getMsg_type()) {
                    case "comment":
                        if (jPushMessage.getData() == null) {
                            mintent = new Intent(context, HomeActivity_.class);
                        } else {
                            // The notification id and the detail id both come from the same data
                            // object, and the read mark is requested before the detail screen
                            // starts.
                            new NotificationReader(context).markRead(jPushMessage.getData().getNotification_id());
                            extras.putSerializable("DETAIL_ID",jPushMessage.getData().getId());
                            mintent = new Intent(context, CommunityDetailActivity.class);
                            mintent.putExtras(extras);
                        }
                        break;
                }
            }
        }

        if (null != mintent) {
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags set earlier.
            mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mintent);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a multi-line log string with one "\nkey:..., value:..." line per extra.
        // NOTIFICATION_ID and CONNECTION_CHANGE use their typed getters, and EXTRA is expanded
        // into one line per JSON key. For example, EXTRA {"msg_type":"comment"} yields
        // "key:cn.jpush.android.EXTRA, value: [msg_type - comment]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line, only an info log, and the loop moves to the next
                // key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON fails in the JSONObject constructor, so nothing is
                    // appended for it, and the remaining keys are still printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
