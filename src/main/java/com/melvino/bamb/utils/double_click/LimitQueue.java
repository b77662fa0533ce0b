package com.melvino.bamb.utils.double_click;

import java.util.ArrayList;

/**
 * Keeps at most limit elements. Offering one more drops the oldest, so AntiShake remembers only
 * the last limit click keys.
 */
public class LimitQueue<E> {

    private int limit;
    private ArrayList<E> queue = new ArrayList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (queue.size() >= limit) {
            queue.remove(0);
        }
        queue.add(e);
    }

    /**
     * The live list, oldest first.
     */
    public ArrayList<E> getArrayList() {
        return queue;
    }
}
