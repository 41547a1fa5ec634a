package cn.com.elrotor.standin;

import android.content.Context;

import cn.com.elrotor.mobile.common.router.unityar.IUnityArService;
import com.google.auto.service.AutoService;

/**
 * Stand-in for the Unity AR module's service: the AR page is the plain stand-in page.
 */
@AutoService(IUnityArService.class)
public class UnityArServiceStandIn implements IUnityArService {
    @Override
    public void startArPage(Context context) {
        StandInPageActivity.start(context, "AR", "");
    }
}
