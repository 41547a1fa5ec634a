package cn.com.elrotor.standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the pages of modules that are not in this code (the 湘问 complaints module, the
 * Unity AR page): one plain page that names the page asked for and shows the arguments it was
 * given. No form, list, network or AR behind it.
 */
public class StandInPageActivity extends Activity {
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_ARGUMENTS = "arguments";

    static void start(Context context, String page, String arguments) {
        Intent intent = new Intent(context, StandInPageActivity.class)
                .putExtra(EXTRA_PAGE, page)
                .putExtra(EXTRA_ARGUMENTS, arguments);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText(getIntent().getStringExtra(EXTRA_PAGE) + "\n" + getIntent().getStringExtra(EXTRA_ARGUMENTS)
                + "\n(替身页面：该模块不在此代码中)");
        setContentView(text);
    }
}
