/*
 * View binding of item_leader_editor, holding its root LinearLayout, the editorTitle text and the
 * editorList container. inflate creates the view and hands it to bind, which finds the two
 * children by id; getRoot returns the root so callers can add it to a parent.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.elrotor.mobile.xhnnews.R;

/**
 * The binding of layout item_leader_editor (in the style of the generated view bindings).
 */
public final class ItemLeaderEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView editorTitle;
    @NonNull
    public final LinearLayout editorList;

    private ItemLeaderEditorBinding(@NonNull LinearLayout rootView, @NonNull TextView editorTitle, @NonNull LinearLayout editorList) {
        this.rootView = rootView;
        this.editorTitle = editorTitle;
        this.editorList = editorList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeaderEditorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is set, so the parent's
        // layout params still apply and the view is added exactly once, on the next line.
        View root = inflater.inflate(R.layout.item_leader_editor, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemLeaderEditorBinding bind(@NonNull View rootView) {
        // The root view must be this layout's LinearLayout, or the cast throws.
        return new ItemLeaderEditorBinding((LinearLayout) rootView, rootView.findViewById(R.id.editor_title), rootView.findViewById(R.id.editor_list));
    }
}
