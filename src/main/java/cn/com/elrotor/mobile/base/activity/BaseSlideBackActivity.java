/*
 * Gives the app's screens a shared title bar, a tips overlay, a reusable loading dialog and a
 * read-aloud bar. initCommonTitleBar looks up the bar's views, so it needs setContentView first.
 * showEmpty, hideLoading and showError need initTips to have run, because tipsHelper is created
 * only there. showAudioFloatView builds the read-aloud bar on demand over the content frame and
 * keeps its label in step with the player's play-state observable through playStateCallback. The
 * callback is removed when the bar is closed or the activity is destroyed.
 */
package cn.com.elrotor.mobile.base.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioFloatService;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;

/**
 * Base of the app's own screens: the common title bar (ids common_left, common_title), the
 * loading / empty / error tips over the screen's content, and the read-aloud float player: a bar
 * at the bottom with the title being read and its state; a tap pauses, resumes or replays it, "×"
 * stops it and closes the bar; and a loading dialog.
 */
public class BaseSlideBackActivity extends AppCompatActivity {
    protected Context mContext;
    private DefaultTipsHelper tipsHelper;
    private ProgressDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is this activity itself, kept for subclasses that use a Context field.
        mContext = this;
    }

    /**
     * Shows the loading tips in place of content; tapping the error tips shows loading again and
     * calls refreshListener.
     */
    protected void initTips(View content, DefaultTipsHelper.RefreshListener refreshListener) {
        tipsHelper = new DefaultTipsHelper(this, content, refreshListener);
        tipsHelper.showLoading(true);
    }

    /**
     * The content view must hold common_center and common_left; otherwise findViewById returns
     * null and this call throws.
     */
    protected void initCommonTitleBar(String title, View.OnClickListener listener) {
        ((TextView) findViewById(R.id.common_center)).setText(title);
        findViewById(R.id.common_left).setOnClickListener(listener);
    }

    /**
     * tipsHelper stays null until initTips runs, so calling this or the two helpers below earlier
     * throws a NullPointerException.
     */
    protected void showEmpty() {
        tipsHelper.showEmpty();
    }

    protected void hideLoading() {
        tipsHelper.hideLoading();
    }

    protected void showError(boolean isFirstPage, String message) {
        tipsHelper.showError(isFirstPage, message);
    }

    /**
     * Looked up lazily in showAudioFloatView; it stays null when no implementation is loaded, and
     * then the bar is never shown.
     */
    private IAudioFloatService audioFloatService;
    /**
     * The bar's root, null while the bar is hidden; its first child is the label that
     * showAudioFloatState rewrites.
     */
    private LinearLayout audioFloatView;
    /**
     * Kept in a field so that the same instance can later be removed; every play-state change
     * re-renders the label.
     */
    private final Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showAudioFloatState();
        }
    };

    public void showAudioFloatView(boolean show) {
        // The service is loaded once and cached; the second null check returns quietly when no
        // implementation exists.
        if (audioFloatService == null) audioFloatService = VocServiceLoader.load(IAudioFloatService.class);
        if (audioFloatService == null) return;
        if (!show) {
            // Hiding unregisters the callback before dropping the view, so later state changes no
            // longer reach this bar.
            audioFloatService.getPlayState().removeOnPropertyChangedCallback(playStateCallback);
            if (audioFloatView != null) ((ViewGroup) audioFloatView.getParent()).removeView(audioFloatView);
            audioFloatView = null;
            return;
        }
        // The bar is built only once; repeated calls with true reuse it and only refresh its text,
        // so the callback is never added twice.
        if (audioFloatView == null) {
            // Converts 12dp to pixels, for example 36 px at density 3; the vertical padding is
            // half of that.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            audioFloatView = new LinearLayout(this);
            audioFloatView.setBackgroundColor(Color.parseColor("#CC000000"));
            audioFloatView.setPadding(padding, padding / 2, padding, padding / 2);
            TextView label = new TextView(this);
            label.setTextColor(Color.WHITE);
            // A tap on the label calls startTts in every play state; this class does not branch on
            // the state here.
            label.setOnClickListener(v -> audioFloatService.startTts());
            // Width 0 with weight 1 lets the label take all the space the close button leaves.
            audioFloatView.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView close = new TextView(this);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setPadding(padding, 0, 0, 0);
            // Stops playback and clears the service's data, then hides the bar, which also
            // unregisters the callback.
            close.setOnClickListener(v -> {
                audioFloatService.stop();
                audioFloatService.clearData();
                showAudioFloatView(false);
            });
            audioFloatView.addView(close);
            ((FrameLayout) findViewById(android.R.id.content)).addView(audioFloatView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // Registered only after the bar exists; until then showAudioFloatState returns early
            // because audioFloatView is null.
            audioFloatService.getPlayState().addOnPropertyChangedCallback(playStateCallback);
        }
        showAudioFloatState();
    }

    private void showAudioFloatState() {
        if (audioFloatView == null) return;
        String state;
        // State 1 gives the reading label, 2 the paused label, and every other value, including 0,
        // the stopped label.
        switch (audioFloatService.getPlayState().get()) {
            case 1:
                state = "朗读中";
                break;
            case 2:
                state = "已暂停";
                break;
            default:
                state = "已停止";
        }
        AudioFloatBean data = audioFloatService.getAudioData();
        // A missing bean or title gives an empty title, so the label then shows just two spaces
        // and the state.
        String title = data != null && data.getTitle() != null ? data.getTitle() : "";
        ((TextView) audioFloatView.getChildAt(0)).setText(title + "  " + state);
    }

    public void showCustomDialog(String message) {
        // The dialog is created once and cannot be cancelled by back or an outside touch, so only
        // dismissCustomDialog closes it; later calls just change its message.
        if (customDialog == null) {
            customDialog = new ProgressDialog(this);
            customDialog.setCancelable(false);
        }
        customDialog.setMessage(message);
        customDialog.show();
    }

    public void dismissCustomDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the play-state observable from calling into this destroyed activity. The dialog is
        // dismissed before super.onDestroy so it does not outlive its window.
        if (audioFloatService != null) {
            audioFloatService.getPlayState().removeOnPropertyChangedCallback(playStateCallback);
        }
        dismissCustomDialog();
        super.onDestroy();
    }
}
