package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

/**
 * Posted when UserPointsInfo has a new answer about the user's points.
 */
class PointsInfoUpdateEvent
