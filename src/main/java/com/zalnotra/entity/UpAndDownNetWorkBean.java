/*
 * Holds one peer's upstream and downstream network sample together with its nickname, and looks up
 * nicknames in the room's shared playing list. Upstream figures are kept as Strings and downstream
 * figures as longs. The static helpers read RoomSession.playingList directly, so results follow
 * whatever that list holds at the moment of the call.
 */
package com.zalnotra.entity;

import com.zalnotra.room.RoomSession;
import com.velmeren.room.RoomUser;

import java.util.List;

public class UpAndDownNetWorkBean {

    /**
     * Upstream values are Strings, so comparing or summing them needs parsing first. Downstream
     * values can be used as numbers directly.
     */
    public String upBitsPerSecond;
    public String  upPacketsLost;
    public String  upTotalPackets;
    public String upTurrentDelay;

    public long  downBitsPerSecond;
    public long  downPacketsLost;
    public long  downTotalPackets;
    public long  downCurrentDelay;

    public String peerId;
    public String nickName;
    /**
     * Among the downstream arguments delay comes first, then bits, lost and total. The body
     * assigns each by name, so only callers must mind this order.
     */
    public UpAndDownNetWorkBean(String peerid,String nickName,String upBitsPerSecond,String  upPacketsLost,String  upTotalPackets,
                                String  upTurrentDelay,long  downCurrentDelay,long  downBitsPerSecond,long  downPacketsLost,
                                long  downTotalPackets){
        this.peerId = peerid;
        this.nickName = nickName;
        this.upBitsPerSecond = upBitsPerSecond;
        this.upPacketsLost = upPacketsLost;
        this.upTotalPackets = upTotalPackets;
        this.upTurrentDelay = upTurrentDelay;
        this.downBitsPerSecond = downBitsPerSecond;
        this.downPacketsLost = downPacketsLost;
        this.downTotalPackets = downTotalPackets;
        this.downCurrentDelay = downCurrentDelay;
    }

    public long getDownBitsPerSecond() {
        return downBitsPerSecond;
    }

    public long getDownCurrentDelay() {
        return downCurrentDelay;
    }

    public long getDownPacketsLost() {
        return downPacketsLost;
    }

    public long getDownTotalPackets() {
        return downTotalPackets;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getUpBitsPerSecond() {
        return upBitsPerSecond;
    }

    public String getUpPacketsLost() {
        return upPacketsLost;
    }

    public String getUpTotalPackets() {
        return upTotalPackets;
    }

    public String getUpTurrentDelay() {
        return upTurrentDelay;
    }

    public void setDownBitsPerSecond(long downBitsPerSecond) {
        this.downBitsPerSecond = downBitsPerSecond;
    }

    public void setDownCurrentDelay(long downCurrentDelay) {
        this.downCurrentDelay = downCurrentDelay;
    }

    public void setDownPacketsLost(long downPacketsLost) {
        this.downPacketsLost = downPacketsLost;
    }

    public void setDownTotalPackets(long downTotalPackets) {
        this.downTotalPackets = downTotalPackets;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setUpBitsPerSecond(String upBitsPerSecond) {
        this.upBitsPerSecond = upBitsPerSecond;
    }

    public void setUpPacketsLost(String upPacketsLost) {
        this.upPacketsLost = upPacketsLost;
    }

    public void setUpTotalPackets(String upTotalPackets) {
        this.upTotalPackets = upTotalPackets;
    }

    public void setUpTurrentDelay(String upTurrentDelay) {
        this.upTurrentDelay = upTurrentDelay;
    }



    /**
     * Prints just peerId and nickName. The network figures are left out of logs.
     */
    @Override
    public String toString() {
        return "UpAndDownNetWorkBean{" +
                "peerId='" + peerId + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }


    /**
     * Returns the RoomSession field itself, not a copy, so changes made through it affect the
     * session list.
     */
    public static  List<RoomUser> getPlayingList() {
        return RoomSession.playingList;
    }

    /**
     * Scans the whole list without stopping, so the last match wins: for peer ids a, b, a with
     * nicknames X, Y, Z, asking for a returns Z. If nothing matches, or the list is empty, it
     * returns an empty string. A null peerId throws NullPointerException as soon as the list has
     * an entry.
     */
    public static String getNickNameToPeerId(String peerId) {
        String nickName = "";
        for (int  i= 0;i<UpAndDownNetWorkBean.getPlayingList().size();i++) {
            if (peerId.equals(UpAndDownNetWorkBean.getPlayingList().get(i).peerId)) {
                nickName = UpAndDownNetWorkBean.getPlayingList().get(i).nickName;
            }
        }
        return nickName;
    }
}
