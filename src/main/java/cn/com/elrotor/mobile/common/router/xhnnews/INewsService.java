package cn.com.elrotor.mobile.common.router.xhnnews;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;

/**
 * The news module's favourites (a plug-in registered with @AutoService).
 */
public interface INewsService {
    void queryFavorite(String newsId, String url, String title, MvvmNetworkObserver<BaseBean> observer);

    void addFavorite(String newsId, String url, String title, MvvmNetworkObserver<BaseBean> observer);

    void cancelFavorite(String newsId, String url, String title, MvvmNetworkObserver<BaseBean> observer);
}
