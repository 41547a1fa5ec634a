package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Helpers shared by the screens.
 */
public class CommonTools {
    private static final long CLICK_PAUSE_MS = 1000;

    /**
     * After a list item opened its target: the item takes no click for a moment, so a double tap
     * opens it once.
     */
    public static void onItemViewClicked(View view) {
        afterViewClick(view);
    }

    /**
     * Loads an avatar, cropped to a circle; a placeholder or error id of -1 (or 0) means none.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, int placeholder, int error) {
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeholder > 0) options = options.placeholder(placeholder);
        if (error > 0) options = options.error(error);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads a head picture as an avatar, ringed in the border colour.
     */
    public static void loadHeadImage(Context context, String url, ImageView imageView, int placeholder, int error, int borderColor) {
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(2, borderColor);
        imageView.setBackground(ring);
        imageView.setPadding(2, 2, 2, 2);
        loadAvatar(context, url, imageView, placeholder, error);
    }

    /**
     * A count as shown: from ten thousand on in 万 with one decimal, e.g. 12345 as "1.2万".
     */
    public static String formatCount(int count) {
        return count < 10000 ? String.valueOf(count) : String.format(java.util.Locale.ROOT, "%.1f万", count / 10000f);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    /**
     * Loads an image, telling the listener when it is shown or has failed.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadImage(Context context, String url, ImageView imageView, RequestListener<Object> listener) {
        Glide.with(context).load(url).listener((RequestListener) listener).into(imageView);
    }

    /**
     * Loads an icon from a url or a path; an empty one leaves the view as it is.
     */
    public static void loadIcon(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path)) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    public static byte[] readFileBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * After a tap opened something: the view takes no tap for a moment, so a double tap opens it
     * once.
     */
    public static void afterViewClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), CLICK_PAUSE_MS);
    }

    public static void onViewClick(View view) {
        afterViewClick(view);
    }
}
