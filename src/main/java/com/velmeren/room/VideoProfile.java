/*
 * Holds a video width, height and frame-rate cap, and prints all three through toString.
 */
package com.velmeren.room;

/**
 * 分辨率大小
 */
public class VideoProfile {
    public int width;
    public int height;
    public int maxfps;

    @Override
    public String toString() {
        return "VideoProfile{" +
                "width=" + width +
                ", height=" + height +
                ", maxfps=" + maxfps +
                '}';
    }
}
