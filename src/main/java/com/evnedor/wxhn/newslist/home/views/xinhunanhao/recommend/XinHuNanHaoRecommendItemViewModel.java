/*
 * Holds one recommended account for the card: its id, name, avatar URL and description, set
 * through plain setters. focusState is a LiveData whose value "1" marks a followed account, and
 * the item renderer reads it for its label.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * A recommended Xinhunan account.
 */
public class XinHuNanHaoRecommendItemViewModel extends BaseViewModel {
    public String account_id;
    public String account_name;
    public String avatar;
    public String describe;
    /** "1" when the user follows the account. */
    public final MutableLiveData<String> focusState = new MutableLiveData<>();

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
