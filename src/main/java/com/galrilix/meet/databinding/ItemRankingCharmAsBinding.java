/*
 * Binds one ranking row from item_ranking_charm_as: a LinearLayout root holding a head image and
 * three text views for the index mark, nickname and order number. bind resolves the ids in that
 * order and stops at the first missing one, throwing a NullPointerException that carries its
 * resource name. Passing a parent with attachToParent false gives the row layout params from that
 * parent without attaching it, as a RecyclerView requires of the views it adds itself.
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

public final class ItemRankingCharmAsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvIndexMark;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvOrderNum;

    private ItemRankingCharmAsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull TextView tvIndexMark, @NonNull TextView tvNickname, @NonNull TextView tvOrderNum) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvIndexMark = tvIndexMark;
        this.tvNickname = tvNickname;
        this.tvOrderNum = tvOrderNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingCharmAsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the throw can name exactly the view that failed, for
        // example tv_nickname when the first two were found.
        int id;
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_index_mark;
            TextView tvIndexMark = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexMark == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed.
            return new ItemRankingCharmAsBinding((LinearLayout) rootView, ivHead, tvIndexMark, tvNickname, tvOrderNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRankingCharmAsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingCharmAsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ranking_charm_as, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }
}
