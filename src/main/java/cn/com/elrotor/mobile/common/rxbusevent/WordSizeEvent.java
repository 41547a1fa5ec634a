package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * Posted when the user changed the text size (level 0 to 3).
 */
public class WordSizeEvent {
    public int wordSize;

    public WordSizeEvent(int wordSize) {
        this.wordSize = wordSize;
    }
}
