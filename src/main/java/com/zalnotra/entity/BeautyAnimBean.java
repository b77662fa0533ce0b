/*
 * Holds one beauty option in one of two shapes, chosen by the constructor used: local image
 * resources with a name, or a remote image url and zip url with a downloaded flag. Fields are
 * public and also reachable through plain getters and setters.
 */
package com.zalnotra.entity;

public class BeautyAnimBean {

    public String beautyName;
    public int imgResDefault;
    public int imgResSelect;
    public String imgUrl;
    public boolean isDownload;
    public String zipUrl;


    /**
     * Local shape: the url fields stay null and isDownload stays false, so callers tell the shapes
     * apart by which fields are set.
     */
    public BeautyAnimBean(String beautyName,int imgResDefault,int imgResSelect){
        this.beautyName = beautyName;
        this.imgResDefault = imgResDefault;
        this.imgResSelect = imgResSelect;
    }


    /**
     * Remote shape: beautyName stays null and both resource ids stay 0.
     */
    public BeautyAnimBean(String imgUrl, boolean isDownload, String zipUrl){
        this.imgUrl = imgUrl;
        this.isDownload = isDownload;
        this.zipUrl = zipUrl;
    }


    public String getBeautyName() {
        return beautyName;
    }

    public int getImgResDefault() {
        return imgResDefault;
    }

    public int getImgResSelect() {
        return imgResSelect;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setBeautyName(String beautyName) {
        this.beautyName = beautyName;
    }

    public void setImgResDefault(int imgResDefault) {
        this.imgResDefault = imgResDefault;
    }

    public void setImgResSelect(int imgResSelect) {
        this.imgResSelect = imgResSelect;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }
}
