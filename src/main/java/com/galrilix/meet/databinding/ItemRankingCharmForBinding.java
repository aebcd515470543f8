/*
 * Typed holder for the item_ranking_charm_for layout, whose root is a LinearLayout holding two
 * images and three texts. inflate creates the tree and delegates to bind, which resolves the five
 * children by id before the private constructor stores them. Afterwards getRoot and the public
 * fields give direct access without further lookups.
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

public final class ItemRankingCharmForBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivOrderNu;

    @NonNull
    public final TextView tvIndexMark;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvOrderNu;

    private ItemRankingCharmForBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead, @NonNull ImageView ivOrderNu, @NonNull TextView tvIndexMark, @NonNull TextView tvNickname, @NonNull TextView tvOrderNu) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivOrderNu = ivOrderNu;
        this.tvIndexMark = tvIndexMark;
        this.tvNickname = tvNickname;
        this.tvOrderNu = tvOrderNu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingCharmForBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup leaves this block with id set to the absent view's id.
        // Completing the block returns the binding.
        missingId: {
            id = R.id.iv_head;
            // Lookups run in field order (iv_head, iv_order_nu, tv_index_mark, tv_nickname,
            // tv_order_nu) and stop at the first null.
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_order_nu;
            ImageView ivOrderNu = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderNu == null) {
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

            id = R.id.tv_order_nu;
            TextView tvOrderNu = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNu == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the view passed to bind
            // has some other type.
            return new ItemRankingCharmForBinding((LinearLayout) rootView, ivHead, ivOrderNu, tvIndexMark, tvNickname, tvOrderNu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as a NullPointerException with the full resource name
        // appended, never as a null result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRankingCharmForBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingCharmForBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and attached separately below, so the returned
        // root is this item's view and not the parent.
        View root = inflater.inflate(R.layout.item_ranking_charm_for, parent, false);
        if (attachToParent) {
            // With attachToParent set to true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }
}
