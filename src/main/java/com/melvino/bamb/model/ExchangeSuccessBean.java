/*
 * Names the goods just exchanged and how many were taken; goods_num is a String here, unlike the
 * int in ExchangeBean.
 */
package com.melvino.bamb.model;

public class ExchangeSuccessBean {
    private String goods_name;
    private String goods_num;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }
}
