package cn.com.elrotor.mobile.wxhn.push;

import android.content.Context;
import android.content.Intent;

import cn.com.elrotor.mobile.wxhn.splash.SplashActivity;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * A tap on a push notification opens the app at its splash page, with the push's extras (type,
 * param, ...) as intent extras.
 */
public class XhnUmengNotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public void launchApp(Context context, UMessage msg) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }
}
