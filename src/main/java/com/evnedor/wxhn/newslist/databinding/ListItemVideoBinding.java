/*
 * Abstract data binding of the video list item. It holds the thirteen views of the item, from the
 * title and player container to the like, comment, share and not-interested controls, plus the
 * VideoViewModel that fills them. ListItemVideoBindingImpl creates it, passing each view from its
 * slot in mapBindings, and implements setViewModel, which stores the model and triggers a rebind
 * of the texts.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.video.view.PrepareView;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

/**
 * The binding of {@code res/layout/list_item_video.xml}: a video news of a list.
 */
public abstract class ListItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView videoTitle;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final PrepareView prepareView;
    @NonNull
    public final LinearLayout channelLl;
    @NonNull
    public final TextView channelName;
    @NonNull
    public final ImageView channelArrow;
    @NonNull
    public final LinearLayout zanLl;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final TextView zanCount;
    @NonNull
    public final LinearLayout commentLl;
    @NonNull
    public final TextView commentCount;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView notInterest;

    /**
     * Set only through setViewModel; the Impl reads it when it binds the title, channel name and
     * counts.
     */
    @Nullable
    protected VideoViewModel mViewModel;

    /**
     * The view parameters follow the order of slots 1 to 13 that the Impl passes in.
     */
    protected ListItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView videoTitle, FrameLayout playerContainer, PrepareView prepareView, LinearLayout channelLl,
            TextView channelName, ImageView channelArrow, LinearLayout zanLl, ImageView ivZan, TextView zanCount,
            LinearLayout commentLl, TextView commentCount, ImageView ivShare, ImageView notInterest) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoTitle = videoTitle;
        this.playerContainer = playerContainer;
        this.prepareView = prepareView;
        this.channelLl = channelLl;
        this.channelName = channelName;
        this.channelArrow = channelArrow;
        this.zanLl = zanLl;
        this.ivZan = ivZan;
        this.zanCount = zanCount;
        this.commentLl = commentLl;
        this.commentCount = commentCount;
        this.ivShare = ivShare;
        this.notInterest = notInterest;
    }

    /**
     * Implemented by ListItemVideoBindingImpl; setVariable with BR.viewModel also ends up here.
     */
    public abstract void setViewModel(@Nullable VideoViewModel viewModel);
}
