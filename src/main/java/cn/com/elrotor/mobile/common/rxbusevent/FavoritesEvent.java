package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * The user's favourites changed.
 */
public class FavoritesEvent {
}
