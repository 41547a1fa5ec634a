package cn.com.elrotor.mobile.base.autoservice;

/**
 * The Xinhunan-account ("新湖南号") module, found through VocServiceLoader.
 */
public interface IXinHuNanHaoService {
    /**
     * Opens the accounts' home.
     */
    void startXinHuNanHaoHome();

    /**
     * Opens the home page of an account.
     */
    void startXinHuNanHaoPersonalHome(String accountId, String accountName, String avatar);
}
