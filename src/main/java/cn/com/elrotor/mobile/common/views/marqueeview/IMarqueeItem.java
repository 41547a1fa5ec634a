package cn.com.elrotor.mobile.common.views.marqueeview;

/**
 * An item a marquee shows by its text.
 */
public interface IMarqueeItem {
    CharSequence getMarqueeText();
}
