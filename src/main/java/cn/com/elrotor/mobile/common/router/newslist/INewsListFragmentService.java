package cn.com.elrotor.mobile.common.router.newslist;

/**
 * The news list module's pages of the user's own (found through VocServiceLoader).
 */
public interface INewsListFragmentService {
    void openReadHistory();

    void openMyCollection();
}
