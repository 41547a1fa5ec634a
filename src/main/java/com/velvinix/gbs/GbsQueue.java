package com.velvinix.gbs;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The captured exchanges, newest last; only the latest {@link #CAPACITY} are kept.
 */
public class GbsQueue {
    static final int CAPACITY = 100;
    static final ConcurrentLinkedDeque<GbsParam> QUEUE = new ConcurrentLinkedDeque<>();

    public static void add(GbsParam param) {
        QUEUE.addLast(param);
        while (QUEUE.size() > CAPACITY) QUEUE.pollFirst();
    }
}
