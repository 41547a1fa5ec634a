/*
 * Sets up Umeng push: it uploads the stored token on the main-thread call, configures the push
 * agent, installs message and click handlers, registers for a device token, and in the main
 * process registers the vendor push channels. Incoming notifications first go through
 * dispatchPushMessage. Only when that reports nothing was shown does the default handler display
 * the system notification. A successful registration saves the token to preferences and broadcasts
 * it on RxBus as a UPushStateEvent.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.rxbusevent.UPushStateEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent;
import cn.com.elrotor.mobile.wxhn.xhn_umeng.R;
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog;

import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class UPushConfig {
    /**
     * Created lazily without synchronization; getInstance is a plain check-then-create.
     */
    public static UPushConfig instance;

    public static UPushConfig getInstance() {
        if (instance == null) {
            instance = new UPushConfig();
        }
        return instance;
    }

    /**
     * Only the main-thread call uploads the token; agent configuration, handlers and registration
     * run on every call.
     */
    public void initPush(Context context, boolean isMainThread) {
        if (isMainThread) {
            PushDeviceTokenUtil.INSTANCE.uploadToken();
        }

        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setResourcePackageName("com.evnedor.wxhn.activity");
        // Limits how many notifications from this agent stay displayed at once to 5.
        mPushAgent.setDisplayNotificationNumber(5);

        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            // When dispatchPushMessage returns true the message was handled in-app and the system
            // notification is skipped; otherwise the superclass displays it.
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                Logcat.D("push接收", "收到通知");
                //# 1. 分发推送内容
                if (!dispatchPushMessage(msg)) {
                    //# 2. 通知栏的通知展示
                    super.dealWithNotificationMessage(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        //设置通知点击监听
        mPushAgent.setNotificationClickHandler(new XhnUmengNotificationClickHandler());

        Logcat.D("push注册", "开始注册");
        // On success the token is saved first and then posted on RxBus; a failure is only logged,
        // leaving the previously saved token in place.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Logcat.D("push注册", "push注册成功 device_token：" + deviceToken);
                SharedPreferencesTools.setPushDeviceToken(deviceToken);
                RxBus.getInstance().post(new UPushStateEvent(deviceToken));
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Logcat.D("push注册", "push注册失败：-------->  " + "s:" + errCode + ",s1:" + errDesc);
            }
        });

        // Vendor channels register only in the main process, while the agent setup above runs in
        // any process that calls initPush.
        if (UMUtils.isMainProgress(context)) {
            //华为，小米，OPPO，VIVO厂商通道
            registerOemChannels(context);
        }
    }

    /**
     * 注册华为、小米、OPPO、VIVO厂商推送通道
     */
    private void registerOemChannels(Context context) {
        // 华为的推送
        HuaWeiRegister.register((Application) context.getApplicationContext());
        // 小米的推送
        MiPushRegistar.register(context,
                context.getResources().getString(R.string.umeng_push_app_id_xiaomi),
                context.getResources().getString(R.string.umeng_push_app_key_xiaomi));
        // OPPO推送
        OppoRegister.register(context,
                context.getResources().getString(R.string.umeng_push_app_key_oppo),
                context.getResources().getString(R.string.umeng_push_app_secret_oppo));
        // VIVO推送
        VivoRegister.register(context);
    }

    /**
     * Returns true only for type "13" with message_type_id 2 (posted as PushMessageEvent) or
     * message_type_id 3 with tag_type_id 1 while an activity is in front (dialog over it). An
     * empty type or param, any other ids, or malformed JSON return false, so the notification is
     * displayed normally.
     */
    private boolean dispatchPushMessage(UMessage msg) {
        Map<String, String> extra = msg.extra;
        String type = extra.get("type");
        String param = extra.get("param");
        boolean willShow = false;
        if (!TextUtils.isEmpty(type)) {
            if ("13".equals(type)) {
                if (!TextUtils.isEmpty(param)) {
                    try {
                        JSONObject paramJsonObject = new JSONObject(param);
                        // getInt throws JSONException when the key is missing or cannot be
                        // converted to an int, which lands in the catch and returns false.
                        int messageTypeId = paramJsonObject.getInt("message_type_id");
                        // push message,服务通知
                        if (messageTypeId == 2) {
                            // The raw param string is forwarded, not the parsed JSONObject.
                            RxBus.getInstance().post(new PushMessageEvent(param));
                            willShow = true;
                        } else if (messageTypeId == 3) {
                            // tag_type_id is read only for message type 3; if the key is absent,
                            // this throws and the method returns false.
                            int tagTypeId = paramJsonObject.getInt("tag_type_id");
                            if (tagTypeId == 1) {
                                //message center dialog
                                // With no page in front to show the dialog over, the system
                                // notification shows the message instead.
                                Activity activity = ForegroundManager.getInstance().getCurrentActivity();
                                // Example: type "13" with param
                                // {"message_type_id":3,"tag_type_id":1} and no current activity
                                // returns false, so the notification bar shows the message.
                                if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(param)) {
                                    MessageNotifyDialog.Companion.show(activity, param);
                                    willShow = true;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Every JSON access happens before willShow can become true, so a parse
                        // failure always leads to a false return.
                        e.printStackTrace();
                    }
                }
            }
        }
        return willShow;
    }

}
