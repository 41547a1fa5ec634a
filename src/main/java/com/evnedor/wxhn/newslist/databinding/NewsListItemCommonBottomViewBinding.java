/*
 * Abstract data binding of the shared bottom bar of a news item. It exposes twelve views, among
 * them the class name, the comment and read counts, the tag, the publish time, a close icon and
 * the avatar and icon of the xhnHao block, plus the CommonBottomViewModel that drives them.
 * Instances come from inflate or bind, which ask the data binding library for the binding
 * registered for news_list_item_common_bottom_view; that concrete class implements setViewModel.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

/**
 * The binding of {@code res/layout/news_list_item_common_bottom_view.xml}: the bottom bar of a
 * news item.
 */
public abstract class NewsListItemCommonBottomViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView xhnHaoIcon;
    @NonNull
    public final VocTextView classNameText;
    @NonNull
    public final VocTextView commentNumberText;
    @NonNull
    public final VocTextView readNumberText;
    @NonNull
    public final ImageView readNumberIcon;
    @NonNull
    public final VocTextView newsTagText;
    @NonNull
    public final VocTextView publishTimeText;
    @NonNull
    public final LinearLayout witnessLayout;
    @NonNull
    public final ImageView closeIcon;
    /**
     * Typed as a plain View, unlike the other fields, so code using it can rely only on View
     * methods.
     */
    @NonNull
    public final View viewPicLeft;
    @NonNull
    public final LinearLayout xhnHaoLayout;
    @NonNull
    public final ImageView xhnHaoAvatar;

    /**
     * Holds the model last passed to setViewModel, for the concrete binding to read when it binds.
     */
    @Nullable
    protected CommonBottomViewModel mViewModel;

    /**
     * The view parameters come in the order in which the concrete binding passes the views it
     * found.
     */
    protected NewsListItemCommonBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView xhnHaoIcon, VocTextView classNameText, VocTextView commentNumberText,
            VocTextView readNumberText, ImageView readNumberIcon, VocTextView newsTagText,
            VocTextView publishTimeText, LinearLayout witnessLayout, ImageView closeIcon, View viewPicLeft,
            LinearLayout xhnHaoLayout, ImageView xhnHaoAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.xhnHaoIcon = xhnHaoIcon;
        this.classNameText = classNameText;
        this.commentNumberText = commentNumberText;
        this.readNumberText = readNumberText;
        this.readNumberIcon = readNumberIcon;
        this.newsTagText = newsTagText;
        this.publishTimeText = publishTimeText;
        this.witnessLayout = witnessLayout;
        this.closeIcon = closeIcon;
        this.viewPicLeft = viewPicLeft;
        this.xhnHaoLayout = xhnHaoLayout;
        this.xhnHaoAvatar = xhnHaoAvatar;
    }

    public abstract void setViewModel(@Nullable CommonBottomViewModel viewModel);

    @NonNull
    public static NewsListItemCommonBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null binding component the library uses its default; root and attachToRoot work
        // as in LayoutInflater.inflate.
        return ViewDataBinding.<NewsListItemCommonBottomViewBinding>inflateInternal(inflater, R.layout.news_list_item_common_bottom_view, root, attachToRoot, null);
    }

    @NonNull
    public static NewsListItemCommonBottomViewBinding bind(@NonNull View view) {
        // The cast holds only if the view was inflated from news_list_item_common_bottom_view.
        return (NewsListItemCommonBottomViewBinding) ViewDataBinding.bind(null, view, R.layout.news_list_item_common_bottom_view);
    }
}
