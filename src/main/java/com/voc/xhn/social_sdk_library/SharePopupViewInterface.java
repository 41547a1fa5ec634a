package com.voc.xhn.social_sdk_library;

import androidx.lifecycle.MutableLiveData;

/**
 * What the share popup asks of the page it shares: the favourite state and its toggle.
 */
public interface SharePopupViewInterface {
    MutableLiveData<Boolean> getShoucangStatusLiveData();

    void onShoucangClick();
}
