/*
 * Concrete binding of list_item_video. The id table maps each of the thirteen views to a slot,
 * mapBindings fills an array of 14 with slot 0 for the root, and the constructor hands slots 1 to
 * 13 to the base class. The view model is the only variable: setting it raises dirty bit 1 and
 * asks for a rebind, and executeBindings later copies four of its texts into the views. The dirty
 * flags are read and written only under this object's lock.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnedor.wxhn.newslist.BR;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

/**
 * Binds a video item to its VideoViewModel: title, channel, like and comment counts.
 */
public class ListItemVideoBindingImpl extends ListItemVideoBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the constructor, from slot 1 for video_title up to slot
        // 13 for not_interest.
        sViewsWithIds.put(R.id.video_title, 1);
        sViewsWithIds.put(R.id.player_container, 2);
        sViewsWithIds.put(R.id.prepare_view, 3);
        sViewsWithIds.put(R.id.channel_ll, 4);
        sViewsWithIds.put(R.id.channel_name, 5);
        sViewsWithIds.put(R.id.channel_arrow, 6);
        sViewsWithIds.put(R.id.zan_ll, 7);
        sViewsWithIds.put(R.id.iv_zan, 8);
        sViewsWithIds.put(R.id.zan_count, 9);
        sViewsWithIds.put(R.id.comment_ll, 10);
        sViewsWithIds.put(R.id.comment_count, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.not_interest, 13);
    }
    /**
     * All bits start set; the constructor's invalidateAll then narrows them to the single bit this
     * binding uses.
     */
    private long mDirtyFlags = -1;

    public ListItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are needed: the root plus the thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ListItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (cn.com.elrotor.mobile.video.view.PrepareView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts dirty, so the next executeBindings binds the view model if one has been set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel is 2. Any other id, such as commonBottomViewModel, is refused with false,
        // which tells the caller this layout lacks that variable.
        if (BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged tells observers of this binding about the new model. requestRebind
        // schedules executeBindings instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched (the local field count is 0), so no field change ever
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setViewModel that arrives
            // during binding marks the binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel viewModel = mViewModel;
        // With a null view model nothing is written, so the views keep their previous texts; with
        // a model set, all four texts are rebound together.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // TextViewBindingAdapter.setText leaves the TextView alone when the new text equals
            // the one already shown.
            TextViewBindingAdapter.setText(this.videoTitle, viewModel.title);
            TextViewBindingAdapter.setText(this.channelName, viewModel.channel_name);
            TextViewBindingAdapter.setText(this.zanCount, viewModel.support);
            TextViewBindingAdapter.setText(this.commentCount, viewModel.replynumber);
        }
    }
}
