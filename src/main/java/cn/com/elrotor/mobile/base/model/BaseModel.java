package cn.com.elrotor.mobile.base.model;

import android.content.Context;

/**
 * A model that sends requests for a screen: it keeps the screen's context.
 */
public class BaseModel {
    protected Context context;
}
