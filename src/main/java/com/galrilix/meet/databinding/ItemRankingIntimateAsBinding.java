/*
 * Binds the item_ranking_intimate_as layout, a LinearLayout holding two head images and four
 * texts, to six final fields. Control runs from inflate, which creates the tree, into bind, which
 * finds each child by id and either builds the binding or throws. The private constructor only
 * stores what bind found, and getRoot returns the LinearLayout the binding was built from.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrilix.meet.R;

public final class ItemRankingIntimateAsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivToHead;

    @NonNull
    public final TextView tvIntimate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvToName;

    /**
     * Every argument comes from bind after its null check, which is what makes the NonNull
     * annotations on the fields hold.
     */
    private ItemRankingIntimateAsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull ImageView ivToHead, @NonNull TextView tvIntimate, @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvToName) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivToHead = ivToHead;
        this.tvIntimate = tvIntimate;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvToName = tvToName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingIntimateAsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step; the failure path after the block reads it.
        int id;
        missingId: {
            id = R.id.iv_head;
            // The same id names appear in other item layouts, but findChildViewById searches only
            // below this rootView. A matching id elsewhere on the screen is therefore not picked
            // up.
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_to_head;
            ImageView ivToHead = ViewBindings.findChildViewById(rootView, id);
            if (ivToHead == null) {
                break missingId;
            }

            id = R.id.tv_intimate;
            TextView tvIntimate = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_to_name;
            TextView tvToName = ViewBindings.findChildViewById(rootView, id);
            if (tvToName == null) {
                break missingId;
            }

            // Reached only when all six children exist.
            return new ItemRankingIntimateAsBinding((LinearLayout) rootView, ivHead, ivToHead, tvIntimate, tvName, tvRank, tvToName);
        }
        // Turns the numeric id back into its name, for example one ending in :id/tv_to_name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRankingIntimateAsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingIntimateAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ranking_intimate_as, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the newly inflated root, so getRoot on the result is that view whether or
        // not it was added to parent.
        return bind(root);
    }
}
