package cn.com.elrotor.mobile.common.router.unityar;

import android.content.Context;

/**
 * The AR module (found through VocServiceLoader).
 */
public interface IUnityArService {
    void startArPage(Context context);
}
