package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when a comment or a reply was added to the witness item.
 */
class WitnessAddCommentEvent(val witnessId: String)
