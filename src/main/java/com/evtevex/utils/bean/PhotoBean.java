/*
 * Describes one photo and can be passed between Android components as a Parcelable. img holds a
 * relative path that imgUrl turns into a full URL with InitBean.resourcePrefix().
 */
package com.evtevex.utils.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoBean implements Parcelable {

    public String id;
    public String uid;
    /**
     * 去读取后要加前缀
     */
    public String img;
    public String url;//后台给的
    public int currentPosition;//当前位置，点击照片所在的位置

    public PhotoBean(String img) {
        this.img = img;
    }

    public String imgUrl() {
        // Calls resourcePrefix on every use, so the result follows the currently stored config.
        return InitBean.resourcePrefix() + img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, uid, img and url in this order, and the Parcel constructor must read them in
        // the same order. currentPosition is not parcelled, so it arrives as 0 on the receiving
        // side.
        dest.writeString(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.img);
        dest.writeString(this.url);
    }

    protected PhotoBean(Parcel in) {
        this.id = in.readString();
        this.uid = in.readString();
        this.img = in.readString();
        this.url = in.readString();
    }

    public PhotoBean() {
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
