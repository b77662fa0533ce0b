/*
 * Holds one peer's downstream network sample: bitrate, lost and total packet counts, and current
 * delay, all as longs, keyed by peer id. Values are only stored and returned; no figure is derived
 * here.
 */
package com.zalnotra.entity;

public class DownNetWorkBean {
    public long bitsPerSecond;
    /**
     * Together with totalPackets this gives a loss ratio, but both are longs, so integer division
     * truncates: 5 / 200 yields 0, not 0.025.
     */
    public long packetsLost;
    public long totalPackets;
    public long currentDelay;

    public String peerId;

    /**
     * The argument order is peerId, bitsPerSecond, packetsLost, totalPackets, currentDelay. Since
     * the four numbers share one type, swapped arguments still compile.
     */
    public DownNetWorkBean(String peerId, long bitsPerSecond, long packetsLost, long totalPackets, long currentDelay) {
        this.peerId = peerId;
        this.bitsPerSecond = bitsPerSecond;
        this.packetsLost = packetsLost;
        this.totalPackets = totalPackets;
        this.currentDelay = currentDelay;
    }

    public long getBitsPerSecond() {
        return bitsPerSecond;
    }

    public long getCurrentDelay() {
        return currentDelay;
    }

    public long getPacketsLost() {
        return packetsLost;
    }

    public String getPeerId() {
        return peerId;
    }

    public long getTotalPackets() {
        return totalPackets;
    }

    public void setBitsPerSecond(long bitsPerSecond) {
        this.bitsPerSecond = bitsPerSecond;
    }

    public void setCurrentDelay(long currentDelay) {
        this.currentDelay = currentDelay;
    }

    public void setPacketsLost(long packetsLost) {
        this.packetsLost = packetsLost;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setTotalPackets(long totalPackets) {
        this.totalPackets = totalPackets;
    }


    /**
     * Lists every field, so a logged sample can be read back in full.
     */
    @Override
    public String toString() {
        return "DownNetWorkBean{" +
                "peerId='" + peerId + '\'' +
                ", bitsPerSecond=" + bitsPerSecond +
                ", packetsLost=" + packetsLost +
                ", totalPackets=" + totalPackets +
                ", currentDelay=" + currentDelay +
                '}';
    }
}
