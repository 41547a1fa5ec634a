package cn.com.elrotor.mobile.common.router.loginutil;

/**
 * Posted when the stored user info has changed (updated true), so screens showing it refresh.
 */
public class UpdateInfoEvent {
    private final boolean updated;

    public UpdateInfoEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean isUpdated() {
        return updated;
    }
}
