package cn.com.elrotor.mobile.common.api.beans;

/**
 * The answer to a points award: code 1 with the rule that gave the points, or an error code
 * (20004: login expired, 80001: today's limit of this action reached).
 */
public class PointsResponseData {
    public int code;
    public PointsRule data;

    public static class PointsRule {
        /** The action's name, as the toast shows it. */
        public String message;
        public int points;
    }
}
