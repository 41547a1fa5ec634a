package cn.com.elrotor.mobile.common.beans;

import com.squareup.moshi.Json;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * The answer of a favourite check: whether the user keeps the news (1) or not (0).
 */
public class XhnFavBaseBean extends BaseBean {
    @Json(name = "is_store")
    public int isStore;
}
