/*
 * Banner entries grouped into the lists shouye, dongtai and xiaoxi, each entry with an id, image,
 * link and title.
 */
package com.evtevex.utils.bean;

import java.util.List;

public class BannerB {
    public List<Data> shouye;
    public List<Data> dongtai;
    public List<Data> xiaoxi;

    public static class Data {
        public String id;
        public String img;
        public String url;
        public String title;
    }
}
