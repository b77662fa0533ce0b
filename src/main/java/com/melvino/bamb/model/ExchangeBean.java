/*
 * Holds the coin balance, a count and a list of entries. One ListBean type serves both the goods
 * list and the exchange records, so each entry leaves the other list's fields at Java defaults: 0
 * for ints and null for Strings.
 */
package com.melvino.bamb.model;

import java.util.List;

public class ExchangeBean {
    private int mycoin;
    private int count;
    private List<ListBean> list;

    public int getMycoin() {
        return mycoin;
    }

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The goods list fills id, name, coin and stock; the record list
     * fills goods_name, goods_num, create_time and status (0 = to receive).
     */
    public static class ListBean {
        private int id;
        private String name;
        private String cover_img;
        /**
         * coin is a String while mycoin is an int, so a price has to be parsed before it can be
         * compared with the balance.
         */
        private String coin;
        private int stock;
        private String goods_name;
        private int goods_num;
        private String create_time;
        private int status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getCoin() {
            return coin;
        }

        public int getStock() {
            return stock;
        }

        /**
         * stock is the only field with a setter, so it can be changed locally after the object is
         * built without reloading the list.
         */
        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
