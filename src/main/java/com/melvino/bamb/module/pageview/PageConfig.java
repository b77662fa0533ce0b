/*
 * Holds two mutable static fields shared process-wide: an int index and a boolean flag.
 */
package com.melvino.bamb.module.pageview;

public class PageConfig {

    public static int click_index;

    public static boolean isPlayCoordinatesMusic;
}
