/*
 * Carries a room's settings as plain public fields with getters and setters: name, type, layout,
 * appearance, help and live-introduction text, plus two nested beans for stream pull addresses and
 * share details. Nothing here validates or derives values; each accessor reads or writes exactly
 * one field. Nested objects are held by reference, so they are null until assigned and edits to
 * them show through the room bean.
 */
package com.zalnotra.entity;

import java.io.Serializable;

/**
 * Only the nested ShareBean implements Serializable, so this bean and PullurlBean can't be written
 * with Java serialization.
 */
public class CheckRoomBean {

    public String area;
    public String backgroundcolor;
    public String backgroundimg;
    public String colourid;
    public String helpaddress;
    /**
     * Kept as an int rather than a boolean, so callers test it against numbers themselves.
     */
    public int is_expired;
    public int islanguagepack;
    public String live_introduction;
    /**
     * An int count, unlike most settings here, which are Strings even when they may hold numbers
     * or colours.
     */
    public int livemaxvideo;
    /**
     * Null until set, so reading its flv, m3u8 or rtmp address needs a null check first.
     */
    public PullurlBean pullurl;
    public String roomlayout;
    public String roomname;
    public String roomtype;
    public String shadeicon;
    /**
     * Null until set, and the same care applies before reading any share field.
     */
    public ShareBean share;
    public String support_connection;

    /**
     * Held and returned unchanged by its accessor pair; no other member reads it.
     */
    public String skinId;

    public String tplId;

    public String getArea() {
        return area;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getBackgroundimg() {
        return backgroundimg;
    }

    public String getColourid() {
        return colourid;
    }

    public String getHelpaddress() {
        return helpaddress;
    }

    public int getIs_expired() {
        return is_expired;
    }

    public int getIslanguagepack() {
        return islanguagepack;
    }

    public String getLive_introduction() {
        return live_introduction;
    }

    public int getLivemaxvideo() {
        return livemaxvideo;
    }

    public PullurlBean getPullurl() {
        return pullurl;
    }

    public String getRoomlayout() {
        return roomlayout;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public String getShadeicon() {
        return shadeicon;
    }

    public ShareBean getShare() {
        return share;
    }

    public String getSupport_connection() {
        return support_connection;
    }

    public String getSkinId() {
        return skinId;
    }

    public String getTplId() {
        return tplId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBackgroundcolor(String backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

    public void setBackgroundimg(String backgroundimg) {
        this.backgroundimg = backgroundimg;
    }

    public void setColourid(String colourid) {
        this.colourid = colourid;
    }

    public void setHelpaddress(String helpaddress) {
        this.helpaddress = helpaddress;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public void setIslanguagepack(int islanguagepack) {
        this.islanguagepack = islanguagepack;
    }

    public void setLive_introduction(String live_introduction) {
        this.live_introduction = live_introduction;
    }

    public void setLivemaxvideo(int livemaxvideo) {
        this.livemaxvideo = livemaxvideo;
    }

    /**
     * Stores the reference as given, so later edits to the passed PullurlBean are seen through
     * this bean.
     */
    public void setPullurl(PullurlBean pullurl) {
        this.pullurl = pullurl;
    }

    public void setRoomlayout(String roomlayout) {
        this.roomlayout = roomlayout;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public void setShadeicon(String shadeicon) {
        this.shadeicon = shadeicon;
    }

    /**
     * Like setPullurl, this keeps the caller's ShareBean instance rather than a copy.
     */
    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setSupport_connection(String support_connection) {
        this.support_connection = support_connection;
    }

    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }


    /**
     * Four share strings held without checks; being Serializable, it can travel alone, for example
     * in an Android Intent extra.
     */
    public static class ShareBean implements Serializable {

        public String share_pic;
        public String share_title;
        public String share_description;
        public String share_link;

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_description() {
            return share_description;
        }

        public String getShare_link() {
            return share_link;
        }

        public void setShare_pic(String share_pic) {
            this.share_pic = share_pic;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_description(String share_description) {
            this.share_description = share_description;
        }

        public void setShare_link(String share_link) {
            this.share_link = share_link;
        }

        /**
         * Prints all four fields for logs, with unset ones shown as the text null.
         */
        @Override
        public String toString() {
            return "ShareBean{" +
                    "share_pic='" + share_pic + '\'' +
                    ", share_title='" + share_title + '\'' +
                    ", share_description='" + share_description + '\'' +
                    ", share_link='" + share_link + '\'' +
                    '}';
        }
    }

    /**
     * Three addresses for the same room, one per stream protocol, each null until set.
     */
    public static class PullurlBean {

        public String flv;
        public String m3u8;
        public String rtmp;

        public String getFlv() {
            return flv;
        }

        public String getM3u8() {
            return m3u8;
        }

        public String getRtmp() {
            return rtmp;
        }

        public void setFlv(String flv) {
            this.flv = flv;
        }

        public void setM3u8(String m3u8) {
            this.m3u8 = m3u8;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
