/*
 * Stand-in for the live-classroom SDK, which can't be had:
 * the network-status popup's two formatters that its list rows use.
 */
package com.zalnotra.toolcase;

import java.util.Locale;

public class NetworkStatusPopupWindow {
    /** Bits per second, as the room reports them, to "12.5kbps". */
    public static CharSequence bit2kbps(String bitsPerSecond) {
        double bits = Double.parseDouble(bitsPerSecond);
        return String.format(Locale.US, "%.1fkbps", bits / 1000);
    }

    /** Lost packets as a share of all packets, e.g. 5 of 200 gives "2.5%". */
    public static CharSequence packetsLost(long totalPackets, long packetsLost) {
        double percent = totalPackets > 0 ? packetsLost * 100.0 / totalPackets : 0;
        return String.format(Locale.US, "%.1f%%", percent);
    }
}
