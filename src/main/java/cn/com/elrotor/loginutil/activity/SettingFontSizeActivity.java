/*
 * Lets the user pick one of four text-size levels, 0 to 3, by tapping a label or dragging a seek
 * bar, and previews the choice on a sample title and body. selectedSize is the working choice and
 * originalSize is the stored level when the screen opened. Each change is saved at once, and
 * finish posts a WordSizeEvent over RxBus only if the level changed.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

@Route(path = "/user/font_size")
public class SettingFontSizeActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * Set from storage in onCreate before initViews, so the seek bar starts at the saved position.
     */
    private int selectedSize = 0;
    /**
     * Compared with selectedSize in finish to decide whether other screens are told about the
     * change.
     */
    private int originalSize = 0;

    private TextSizeListener sizeListener;
    private IndicatorSeekBar seekBar;
    private TextView minSizeView, normalSizeView, maxSizeView, supMaxSizeView;
    private TextView titleView, contentView;

    public interface TextSizeListener {
        void onSizeChanged(int size);
    }

    /**
     * titleView and contentView are looked up before the last applyTextSize call, which needs
     * them.
     */
    private void initViews() {
        minSizeView = findViewById(R.id.min_size);
        minSizeView.setOnClickListener(this);
        normalSizeView = findViewById(R.id.normal_size);
        normalSizeView.setOnClickListener(this);
        maxSizeView = findViewById(R.id.max_size);
        maxSizeView.setOnClickListener(this);
        supMaxSizeView = findViewById(R.id.supmax_size);
        supMaxSizeView.setOnClickListener(this);
        initCommonTitleBar(getResources().getString(R.string.text_size_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.common_left) {
                    finish();
                }
            }
        });
        seekBar = findViewById(R.id.indicator_seekbar);
        seekBar.setProgress(selectedSize);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Only the release position is applied and intermediate seeking is ignored, so the
                // preview changes when the finger lifts.
                selectedSize = seekBar.getProgress();
                applyTextSize(selectedSize);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onSeeking(SeekParams seekParams) {

            }
        });
        titleView = findViewById(R.id.title_tv);
        contentView = findViewById(R.id.content_tv);
        applyTextSize(originalSize);
    }

    /**
     * 发送RxBus消息
     */
    private void postWordSizeEvent(int level) {
        // Levels 0 to 3 are posted as they are; any other value is sent as 1. Example: level 5
        // posts WordSizeEvent(1).
        switch (level) {
            case 0:
                RxBus.getInstance().post(new WordSizeEvent(0));
                break;
            case 1:
                RxBus.getInstance().post(new WordSizeEvent(1));
                break;
            case 2:
                RxBus.getInstance().post(new WordSizeEvent(2));
                break;
            case 3:
                RxBus.getInstance().post(new WordSizeEvent(3));
                break;
            default:
                RxBus.getInstance().post(new WordSizeEvent(1));
                break;
        }
    }

    /**
     * Sizes are set in pixels from dimension resources, with the title one step above the content
     * (level 2 uses x19 and x18). Unknown levels fall back to the level-0 pair. Every call also
     * saves and logs an event, including the initial preview.
     */
    public void applyTextSize(int level) {
        switch (level) {
            case 0:
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x13));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x12));
                break;
            case 1:
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x16));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x15));
                break;
            case 2:
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x19));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                break;
            case 3:
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x22));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x21));
                break;
            default:
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x13));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x12));
                break;
        }
        // Saves selectedSize, not level. Each caller sets selectedSize first, and at startup the
        // two are equal.
        SharedPreferencesTools.setTextSize(mContext, selectedSize);
        Monitor.getInstance().trackEvent("personal_center_wordsize", Monitor.buildParams(
                new Pair<>("font_size", "" + level)));
    }

    @Override
    public void finish() {
        // Posts only when the level changed. Example: opening at 1 and leaving at 1 posts nothing,
        // even if 3 was tried in between.
        super.finish();
        if (originalSize != selectedSize)
            postWordSizeEvent(selectedSize);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.min_size) {
            selectedSize = 0;
            applyTextSize(selectedSize);
        } else if (v.getId() == R.id.normal_size) {
            selectedSize = 1;
            applyTextSize(selectedSize);
        } else if (v.getId() == R.id.max_size) {
            selectedSize = 2;
            applyTextSize(selectedSize);
        } else if (v.getId() == R.id.supmax_size) {
            selectedSize = 3;
            applyTextSize(selectedSize);
        }
        // Keeps the seek bar in step with a tapped label and skips setProgress when it already
        // matches.
        if (selectedSize != seekBar.getProgress())
            seekBar.setProgress(selectedSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_font_size_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.main_layout));

        originalSize = SharedPreferencesTools.getTextSize(mContext);
        selectedSize = originalSize;
        initViews();
    }
}
