/*
 * A plain AppCompatTextView subclass offering the code and XML inflation constructors; it adds
 * nothing else.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view on AppCompat.
 */
public class VocAppCompatTextView extends AppCompatTextView {
    public VocAppCompatTextView(Context context) {
        super(context);
    }

    public VocAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
