/*
 * Shows a dialog with two choices. The first toggles the page's favourite state through the popup
 * interface; the second sends a plain-text share intent through the system chooser. The first
 * label follows the current state read from the popup's LiveData.
 */
package com.voc.xhn.social_sdk_library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * The share popup: keep the page as a favourite (or drop it), or send its title and link to
 * another app.
 */
public class CustomShare {
    public static final String FAVORITE = "收藏";
    public static final String UNFAVORITE = "取消收藏";
    public static final String SEND = "分享给朋友";

    public static void share(Context context, String title, String content, String url, String pic, SharePopupViewInterface popup) {
        // A null or false value counts as not favourite, so the first item then reads FAVORITE.
        boolean favorite = Boolean.TRUE.equals(popup.getShoucangStatusLiveData().getValue());
        String[] items = {favorite ? UNFAVORITE : FAVORITE, SEND};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    // which is the tapped index: 0 is the favourite item and 1 is SEND.
                    if (which == 0) {
                        popup.onShoucangClick();
                    } else {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        send.putExtra(Intent.EXTRA_SUBJECT, title);
                        // With title A, empty content and url u, the text is "A u"; with content C
                        // it becomes "C u".
                        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content) ? title + " " + url : content + " " + url);
                        context.startActivity(Intent.createChooser(send, SEND));
                    }
                })
                .show();
    }
}
