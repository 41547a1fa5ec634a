/*
 * Binds a news item's bottom bar (category name, comment and read counts, tag, publish time, ad
 * tag, account name and avatar, witness layout and close icon) to a CommonBottomViewModel.
 * setViewModel or invalidateAll sets bits in mDirtyFlags and requests a rebind, and
 * executeBindings later snapshots and clears those bits, reads every model value once and pushes
 * them to the views. Bit 0x1 marks a new model and bit 0x2 a full invalidation; either one
 * refreshes all model-driven views, but only 0x2 installs the fixed click callback on
 * xhnHaoLayout. Clicks on the tag container go to the model's click method, and clicks on
 * xhnHaoLayout go through onCallbackClick to onXhnHaoClicked.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;

/**
 * Implementing the generated-callback Listener lets mCallback1 route its clicks back into
 * onCallbackClick on this instance.
 */
public class NewsListItemCommonBottomViewBindingImpl extends NewsListItemCommonBottomViewBinding implements com.evnedor.wxhn.newslist.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only view_pic_left is looked up by id, into slot 16 of the bindings array; mapBindings
        // places every other view by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pic_left, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final cn.com.elrotor.mobile.base.widget.VocTextView tagTextView;
    @NonNull
    private final cn.com.elrotor.mobile.base.widget.VocAppCompatTextView xhnHaoNameText;
    @NonNull
    private final cn.com.elrotor.mobile.base.widget.VocAppCompatTextView adTagText;
    // variables
    private OnClickListenerImpl mViewModelClickAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public NewsListItemCommonBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 17 slots, indices 0 to 16, which the private constructor then casts to the
        // concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NewsListItemCommonBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields this binding tracks, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[6]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[10]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[11]
            , (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clearing each tag after mapping frees the view's tag for other uses; mapBindings has
        // already placed the views.
        this.xhnHaoIcon.setTag(null);
        this.classNameText.setTag(null);
        this.commentNumberText.setTag(null);
        this.readNumberText.setTag(null);
        this.readNumberIcon.setTag(null);
        this.newsTagText.setTag(null);
        this.publishTimeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.tagTextView = (cn.com.elrotor.mobile.base.widget.VocTextView) bindings[14];
        this.tagTextView.setTag(null);
        this.xhnHaoNameText = (cn.com.elrotor.mobile.base.widget.VocAppCompatTextView) bindings[3];
        this.xhnHaoNameText.setTag(null);
        this.adTagText = (cn.com.elrotor.mobile.base.widget.VocAppCompatTextView) bindings[5];
        this.adTagText.setTag(null);
        this.witnessLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.xhnHaoLayout.setTag(null);
        this.xhnHaoAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evnedor.wxhn.newslist.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with bit 0x2, which is the only path that attaches mCallback1
        // to xhnHaoLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits rather than OR-ing them, which is fine because 0x2
                // alone already passes the 0x3 check that refreshes every model value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the all-ones value held before the
            // first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel ViewModel) {
        // The field is written before the bit is set, so the next bind pass reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel that arrives during binding sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelXhnHaoAccountAvatar = null;
        java.lang.String viewModelCommentNumber = null;
        java.lang.String viewModelTag = null;
        int viewModelTagType = 0;
        boolean viewModelIsShowClose = false;
        java.lang.String viewModelAdTag = null;
        java.lang.String viewModelReadNumber = null;
        boolean viewModelIsShowReadNumber = false;
        cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel ViewModel = mViewModel;
        java.lang.String viewModelTagTypeName = null;
        java.lang.String viewModelXhnHaoAccountName = null;
        java.lang.String viewModelPublishTimeStr = null;
        long viewModelPublishTime = 0;
        int viewModelXhnHaoAccountAvatarVisibility = 0;
        int viewModelXhnHaoAccountNameVisibility = 0;
        int viewModelTagTypeVisibility = 0;
        int viewModelIsShowCloseVisibility = 0;
        boolean viewModelHasAdTag = false;
        boolean viewModelIsShowXhnHao = false;
        boolean viewModelIsWitnessViewBottom = false;
        boolean viewModelIsShowClassName = false;
        java.lang.String viewModelClassName = null;
        OnClickListenerImpl viewModelClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask matches either a new model (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every local keeps its default (null strings, false flags,
                // tagType 0), so the tag container, close icon, avatar and account name all end up
                // GONE and no click listener is set.
                if (ViewModel != null) {
                    viewModelTagTypeName = ViewModel.getTagTypeName();
                    viewModelCommentNumber = ViewModel.commentNumber;
                    viewModelXhnHaoAccountAvatar = ViewModel.xhnHaoAccountAvatar;
                    viewModelTagType = ViewModel.tagType;
                    viewModelIsWitnessViewBottom = ViewModel.isWitnessViewBottom;
                    viewModelPublishTime = ViewModel.publishTime;
                    viewModelIsShowReadNumber = ViewModel.isShowReadNumber();
                    viewModelTag = ViewModel.tag;
                    viewModelIsShowClose = ViewModel.isShowClose;
                    viewModelAdTag = ViewModel.adTag;
                    viewModelIsShowClassName = ViewModel.isShowClassName();
                    viewModelPublishTimeStr = ViewModel.publishTimeStr;
                    viewModelXhnHaoAccountName = ViewModel.xhnHaoAccountName;
                    viewModelClassName = ViewModel.className;
                    viewModelIsShowXhnHao = ViewModel.isShowXhnHao();
                    viewModelReadNumber = ViewModel.readNumber;
                    // viewModel::click
                    OnClickListenerImpl clickListenerImpl = mViewModelClickAndroidViewViewOnClickListener;
                    if (clickListenerImpl == null) {
                        clickListenerImpl = new OnClickListenerImpl();
                        mViewModelClickAndroidViewViewOnClickListener = clickListenerImpl;
                    }
                    // The model is non-null here, so setValue returns the cached listener itself.
                    viewModelClickAndroidViewViewOnClickListener = clickListenerImpl.setValue(ViewModel);
                }

            // Bits from 0x4 to 0x200 are set only on the local copy, recording which side of each
            // condition was taken; mDirtyFlags is not changed.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsShowClose) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // isEmpty treats both null and "" as empty, so a missing avatar URL hides the avatar
            // view.
            boolean viewModelXhnHaoAccountAvatarIsEmpty = TextUtils.isEmpty(viewModelXhnHaoAccountAvatar);
            // For example, tagType 3 gives VISIBLE for the tag container, while 0 or any negative
            // value gives GONE.
            boolean viewModelTagTypeGreaterThanZero = (viewModelTagType > 0);
            // viewModel.isShowClose ? View.VISIBLE : View.GONE
            viewModelIsShowCloseVisibility = (viewModelIsShowClose) ? android.view.View.VISIBLE : android.view.View.GONE;
            boolean viewModelAdTagIsEmpty = TextUtils.isEmpty(viewModelAdTag);
            boolean viewModelXhnHaoAccountNameIsEmpty = TextUtils.isEmpty(viewModelXhnHaoAccountName);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelXhnHaoAccountAvatarIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelTagTypeGreaterThanZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelXhnHaoAccountNameIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // TextUtils.isEmpty(viewModel.xhnHaoAccountAvatar) ? View.GONE : View.VISIBLE
                viewModelXhnHaoAccountAvatarVisibility = (viewModelXhnHaoAccountAvatarIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                viewModelHasAdTag = !viewModelAdTagIsEmpty;
                // viewModel.tagType > 0 ? View.VISIBLE : View.GONE
                viewModelTagTypeVisibility = (viewModelTagTypeGreaterThanZero) ? android.view.View.VISIBLE : android.view.View.GONE;
                // TextUtils.isEmpty(viewModel.xhnHaoAccountName) ? View.GONE : View.VISIBLE
                viewModelXhnHaoAccountNameVisibility = (viewModelXhnHaoAccountNameIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon follows the account name's emptiness, as xhnHaoNameText does, not the
            // avatar's.
            this.xhnHaoIcon.setVisibility(viewModelXhnHaoAccountNameVisibility);
            TextViewBindingAdapter.setText(this.classNameText, viewModelClassName);
            CommonBindingAdapters.setVisibleOrGone(this.classNameText, viewModelIsShowClassName);
            CommonBindingAdapters.setCommentNumber(this.commentNumberText, viewModelCommentNumber);
            CommonBindingAdapters.setReadNumber(this.readNumberText, viewModelReadNumber);
            CommonBindingAdapters.setShowReadNumber(this.readNumberIcon, viewModelIsShowReadNumber);
            CommonBindingAdapters.setNewsTag(this.newsTagText, viewModelTag);
            // Both the raw timestamp and the preformatted string are handed to the adapter, which
            // chooses how to display them.
            CommonBindingAdapters.setPublishTime(this.publishTimeText, viewModelPublishTime, viewModelPublishTimeStr);
            this.mboundView13.setVisibility(viewModelTagTypeVisibility);
            // When the model is null, a null listener is set here, which removes any earlier click
            // handler from the container.
            this.mboundView13.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tagTextView, viewModelTagTypeName);
            TextViewBindingAdapter.setText(this.xhnHaoNameText, viewModelXhnHaoAccountName);
            this.xhnHaoNameText.setVisibility(viewModelXhnHaoAccountNameVisibility);
            TextViewBindingAdapter.setText(this.adTagText, viewModelAdTag);
            CommonBindingAdapters.setVisibleOrGone(this.adTagText, viewModelHasAdTag);
            CommonBindingAdapters.setVisible(this.witnessLayout, viewModelIsWitnessViewBottom);
            this.closeIcon.setVisibility(viewModelIsShowCloseVisibility);
            CommonBindingAdapters.setVisible(this.xhnHaoLayout, viewModelIsShowXhnHao);
            this.xhnHaoAvatar.setVisibility(viewModelXhnHaoAccountAvatarVisibility);
            CommonBindingAdapters.loadImage(this.xhnHaoAvatar, viewModelXhnHaoAccountAvatar);
        }
        // Only a full invalidation reaches this, so setViewModel alone never reattaches the
        // callback.
        if ((dirtyFlags & 0x2L) != 0) {
            this.xhnHaoLayout.setOnClickListener(mCallback1);
        }
    }

    // callback impl for mCallback1
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel
        cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel ViewModel = mViewModel;

        boolean viewModelNonNull1 = false;

        // The model is read when the click happens, so a click that arrives after the model is
        // cleared does nothing.
        viewModelNonNull1 = (ViewModel) != (null);

        if (viewModelNonNull1) {

            ViewModel.onXhnHaoClicked();

        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel value;
        /**
         * Returning null for a null model lets the caller clear the view's listener instead of
         * installing one that would dereference null.
         */
        public OnClickListenerImpl setValue(cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having been given a non-null model, which executeBindings ensures
            // before installing this listener.
            this.value.click(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
