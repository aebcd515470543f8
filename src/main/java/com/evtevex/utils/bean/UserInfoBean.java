/*
 * Basic profile data that can travel in an Intent either as a Parcelable or as a Serializable,
 * since it implements both.
 */
package com.evtevex.utils.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserInfoBean implements Parcelable, Serializable {
    public String uid;
    public String nickname;
    public String sex;
    public String head_portrait;
    public String age;
    public String signature;

    public UserInfoBean() {
    }

    /**
     * The field order here must match writeToParcel exactly, or values land in the wrong fields.
     */
    protected UserInfoBean(Parcel in) {
        uid = in.readString();
        nickname = in.readString();
        sex = in.readString();
        head_portrait = in.readString();
        age = in.readString();
        signature = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickname);
        dest.writeString(sex);
        dest.writeString(head_portrait);
        dest.writeString(age);
        dest.writeString(signature);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Parcelable factory that rebuilds beans, and arrays of beans, from a Parcel.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
