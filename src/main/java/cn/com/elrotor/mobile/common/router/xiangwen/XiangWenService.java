package cn.com.elrotor.mobile.common.router.xiangwen;

/**
 * The complaints module (found through VocServiceLoader).
 */
public interface XiangWenService {
    void startComplaint(String type);

    void startMyComplaints(String type, String status);
}
