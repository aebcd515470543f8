/*
 * The wallet's goldcoin balance and a list of products. Each product has a price, goldcoin and
 * addcoin amounts, an icon_sign_type and a nested monthCard with its own price and coin fields.
 */
package com.evtevex.utils.bean;

import java.util.List;

public class PayProductListBean {
    public UserWallet userWallet;
    public List<ProductListBean> list;

    public static class UserWallet {
        public String goldcoin;
    }

    public static class ProductListBean {
        public String id;
        public String price;
        public String goldcoin;
        public String icon_sign_type;
        public String addcoin;
        public MonthCard monthCard;

        public static class MonthCard {
            public String id;
            public String price;
            public String day_give_coin;
            public String pay_give_coin;
        }
    }
}
