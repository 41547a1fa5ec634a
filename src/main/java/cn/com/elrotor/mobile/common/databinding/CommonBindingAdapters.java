/*
 * Static helpers that set a view's text, visibility or image from plain values. Each text helper
 * passes its result to setTextOrGone, which hides the view with GONE when the text is null or
 * empty. So an absent value removes the view from layout instead of leaving blank space.
 * setPublishTime turns a Unix time in seconds into a relative label.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The binding adapters the app's layouts share.
 */
public class CommonBindingAdapters {

    /**
     * INVISIBLE keeps the view's space in layout; setVisibleOrGone below gives it up.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setCommentNumber(TextView view, String commentNumber) {
        // A count of "12" shows as "12评"; null or empty hides the view.
        setTextOrGone(view, TextUtils.isEmpty(commentNumber) ? null : commentNumber + "评");
    }

    public static void setReadNumber(TextView view, String readNumber) {
        // "0", null or empty hide the view; any other string, such as "1200", is shown unchanged.
        setTextOrGone(view, TextUtils.isEmpty(readNumber) || "0".equals(readNumber) ? null : readNumber);
    }

    public static void setShowReadNumber(View view, boolean show) {
        setVisibleOrGone(view, show);
    }

    public static void setNewsTag(TextView view, String tag) {
        setTextOrGone(view, tag);
    }

    /**
     * The publish time as a list shows it: publishTimeStr when given, else the time in seconds as
     * "刚刚", "5分钟前", "3小时前", then the date ("05-12").
     */
    public static void setPublishTime(TextView view, long publishTime, String publishTimeStr) {
        // A ready-made string wins over the numeric time, whatever that time is.
        if (!TextUtils.isEmpty(publishTimeStr)) {
            setTextOrGone(view, publishTimeStr);
            return;
        }
        if (publishTime <= 0) {
            setTextOrGone(view, null);
            return;
        }
        // Elapsed seconds, with publishTime read as Unix seconds. For example, with 7300 seconds
        // elapsed, 7300 is not under 3600 but is under 86400, so 7300 / 3600 = 2 gives "2小时前". A
        // future time makes elapsed negative and shows "刚刚".
        long elapsed = System.currentTimeMillis() / 1000 - publishTime;
        String text;
        if (elapsed < 60) {
            text = "刚刚";
        } else if (elapsed < 3600) {
            text = elapsed / 60 + "分钟前";
        } else if (elapsed < 86400) {
            text = elapsed / 3600 + "小时前";
        } else {
            // Times 1000 converts seconds back to milliseconds for Date; the format uses the
            // device's default time zone.
            text = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(publishTime * 1000));
        }
        setTextOrGone(view, text);
    }

    public static void loadImage(ImageView view, String url) {
        // A null or empty url leaves the view showing whatever image it had.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    /**
     * Sets the text before the visibility, so a hidden view also holds the empty or null text.
     */
    private static void setTextOrGone(TextView view, String text) {
        view.setText(text);
        setVisibleOrGone(view, !TextUtils.isEmpty(text));
    }
}
