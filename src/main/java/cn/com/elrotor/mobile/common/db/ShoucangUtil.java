/*
 * Keeps each user's favourites on the device as a JSON array in shared preferences, keyed by
 * "shoucang_" plus the token. Both public methods read the whole list, change it in memory, write
 * the whole array back, then answer through the Messenger. Entries are told apart only by newsID.
 */
package cn.com.elrotor.mobile.common.db;

import android.content.Context;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;

/**
 * The favourites of the builds without the Xinhunan back-end, kept on the device per user token;
 * the result goes to the messenger: arg1 1 done, -1 refused, with the message in obj.
 */
public class ShoucangUtil {
    /**
     * Joined to the token, so each token has its own list; the same token always finds the same
     * list.
     */
    private static final String KEY = "shoucang_";

    public static void addShoucang(Context context, String token, Shoucang shoucang, Messenger messenger) {
        List<Shoucang> list = read(token);
        for (Shoucang kept : list) {
            // TextUtils.equals also treats two null newsIDs as equal, so a second null-id
            // favourite is refused.
            if (TextUtils.equals(kept.newsID, shoucang.newsID)) {
                // Refusal writes nothing and answers arg1 -1.
                reply(messenger, -1, "已收藏");
                return;
            }
        }
        // New entries go at the end, so the stored order is the order of adding.
        list.add(shoucang);
        SharedPreferencesTools.setCommonDataString(KEY + token, GsonUtils.toJson(list));
        reply(messenger, 1, "收藏成功");
    }

    /**
     * Drops every entry with this newsID, not just the first.
     */
    public static void cancelShoucang(Context context, String token, String newsID, String classID, String zt, Messenger messenger) {
        List<Shoucang> list = read(token);
        List<Shoucang> rest = new ArrayList<>();
        for (Shoucang kept : list) {
            if (!TextUtils.equals(kept.newsID, newsID)) rest.add(kept);
        }
        // The whole remaining list is written back, even when nothing was removed.
        SharedPreferencesTools.setCommonDataString(KEY + token, GsonUtils.toJson(rest));
        // The answer is arg1 1 whether or not an entry matched.
        reply(messenger, 1, "已取消收藏");
    }

    private static List<Shoucang> read(String token) {
        // A missing key reads as "[]" and gives an empty list; a null parse result also gives an
        // empty list.
        Shoucang[] kept = GsonUtils.fromLocalJson(SharedPreferencesTools.getCommonDataString(KEY + token, "[]"), Shoucang[].class);
        // Copying into an ArrayList makes the list growable, since Arrays.asList alone would throw
        // on add.
        return kept == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(kept));
    }

    private static void reply(Messenger messenger, int result, String message) {
        // Message.obtain takes a message from the platform's pool rather than allocating one.
        Message msg = Message.obtain();
        msg.arg1 = result;
        msg.obj = message;
        try {
            // A RemoteException is only printed, so the caller receives no answer for that call.
            messenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
