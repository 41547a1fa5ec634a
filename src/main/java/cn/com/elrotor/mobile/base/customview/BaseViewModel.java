package cn.com.elrotor.mobile.base.customview;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

/**
 * An item of a news list: where it leads (router), the JSON of the news it was built from and the
 * video collection it belongs to.
 */
public class BaseViewModel extends BaseComposableModel {
    public BaseRouter router;
    public String newsListString;
    public String collection_id;
    public String collection_title;
    public String collection_url;

    @Override
    public String getBaseRouterId() {
        return router == null || router.newsId == null ? "" : router.newsId;
    }

    @Override
    public String getBaseRouterClassId() {
        return router == null ? null : router.classId;
    }
}
