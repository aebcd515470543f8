/*
 * Carries one post with its author and image list between screens through a Parcel. Two beans with
 * the same id count as the same post.
 */
package com.evtevex.utils.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** One moment (dynamic post) of a user. */
public class MomentsBean implements Parcelable {
    public String id;
    public String uid;
    public String nickname;
    public String head_portrait;
    public String content;
    public ArrayList<String> images;
    public String createtime;

    public MomentsBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field has to be added
     * at the same place in both.
     */
    protected MomentsBean(Parcel in) {
        id = in.readString();
        uid = in.readString();
        nickname = in.readString();
        head_portrait = in.readString();
        content = in.readString();
        images = in.createStringArrayList();
        createtime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(nickname);
        dest.writeString(head_portrait);
        dest.writeString(content);
        dest.writeStringList(images);
        dest.writeString(createtime);
    }

    /** The same moment (same id), also when it comes back parcelled from another screen. */
    @Override
    public boolean equals(Object o) {
        // A bean whose id is null equals no bean, so equals-based lookups such as indexOf or
        // remove never match it.
        return o instanceof MomentsBean && id != null && id.equals(((MomentsBean) o).id);
    }

    @Override
    public int hashCode() {
        // Uses only id, like equals, so equal beans share a hash; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable to rebuild beans, and arrays of them, from a Parcel.
     */
    public static final Creator<MomentsBean> CREATOR = new Creator<MomentsBean>() {
        @Override
        public MomentsBean createFromParcel(Parcel in) {
            return new MomentsBean(in);
        }

        @Override
        public MomentsBean[] newArray(int size) {
            return new MomentsBean[size];
        }
    };
}
