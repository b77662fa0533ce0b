package com.melvino.bamb.module.pageview;

/**
 * One hot area of a page in view pixels (left, top, right, bottom), with the side its icon is shown on.
 */
public class TouchAreaBean {
    private int l;
    private int t;
    private int r;
    private int b;
    private String show;

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
