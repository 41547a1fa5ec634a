package cn.com.elrotor.standin;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import com.google.auto.service.AutoService;

/**
 * Stand-in for the 湘问 complaints module's service: its pages open the plain stand-in page.
 */
@AutoService(XiangWenService.class)
public class XiangWenServiceStandIn implements XiangWenService {
    @Override
    public void startComplaint(String type) {
        StandInPageActivity.start(BaseApplication.INSTANCE, "我要投诉", "type=" + type);
    }

    @Override
    public void startMyComplaints(String type, String status) {
        StandInPageActivity.start(BaseApplication.INSTANCE, "我的投诉", "type=" + type + ", status=" + status);
    }
}
