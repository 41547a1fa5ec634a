package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

/**
 * Posted when TodaySign has a new answer about today's sign-in.
 */
class TodaySignUpdateEvent
