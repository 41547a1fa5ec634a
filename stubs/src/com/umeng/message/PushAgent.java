// Stand-in for the Umeng push SDK's PushAgent (com.umeng.umsdk:push): calls are accepted and recorded, no network.
// register() reports a device token made from a UUID kept in the app's own prefs.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private UPushRegisterCallback registerCallback;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new PushAgent(app != null ? app : context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setDisplayNotificationNumber(int number) {
        // Only stored here, and no count of shown notifications is limited by it.
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        // Only stored here, and nothing in this stub ever hands a message to it.
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void register(UPushRegisterCallback callback) {
        registerCallback = callback;
        SharedPreferences prefs = context.getSharedPreferences("upush_stand_in", Context.MODE_PRIVATE);
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        // This call comes at once on the caller's thread, and onFailure never does, whereas U-Push
        // answers asynchronously and can fail.
        callback.onSuccess(token);
    }
}
