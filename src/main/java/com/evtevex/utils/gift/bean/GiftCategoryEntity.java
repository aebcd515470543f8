/*
 * Plain data holders for gift categories, each with an id, a title and its gift list. A gift keeps
 * id, title, price and icon as Strings behind accessors. Its public select flag is the only field
 * meant to change after loading.
 */
package com.evtevex.utils.gift.bean;

import java.util.List;

public class GiftCategoryEntity {
    public String id;
    public String title;
    public List<GiftEntity> list;

    public static class GiftEntity {
        private String id;
        private String title;
        private String price;
        private String icon;
        /**
         * Public and mutable, unlike the other fields; it defaults to false.
         */
        public boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
