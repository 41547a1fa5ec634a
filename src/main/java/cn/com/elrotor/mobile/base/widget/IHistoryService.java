package cn.com.elrotor.mobile.base.widget;

/**
 * Keeps the reading history (a plug-in registered with @AutoService).
 */
public interface IHistoryService {
    void takeHistoryAction(String newsId, String newsListJson);
}
