/*
 * Gives typed, non-null access to the views of the item_ranking_charm layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up eleven children by id, in the order the fields are declared, and calls the private
 * constructor only when every one is found. Callers then read the public final fields or getRoot.
 * Nothing is reassigned, so a binding always refers to the one tree it was built from.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrilix.meet.R;

public final class ItemRankingCharmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivHeadNo1;

    @NonNull
    public final ImageView ivHeadNo3;

    @NonNull
    public final LinearLayout rlNo1;

    @NonNull
    public final LinearLayout rlNo3;

    @NonNull
    public final TextView tvIndexMarkNo1;

    @NonNull
    public final TextView tvIndexMarkNo3;

    @NonNull
    public final TextView tvNicknameNo1;

    @NonNull
    public final TextView tvNicknameNo3;

    @NonNull
    public final TextView tvOrderNo3;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final View viewBg;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private ItemRankingCharmBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeadNo1, @NonNull ImageView ivHeadNo3, @NonNull LinearLayout rlNo1, @NonNull LinearLayout rlNo3, @NonNull TextView tvIndexMarkNo1, @NonNull TextView tvIndexMarkNo3, @NonNull TextView tvNicknameNo1, @NonNull TextView tvNicknameNo3, @NonNull TextView tvOrderNo3, @NonNull TextView tvOrderNum, @NonNull View viewBg) {
        this.rootView = rootView;
        this.ivHeadNo1 = ivHeadNo1;
        this.ivHeadNo3 = ivHeadNo3;
        this.rlNo1 = rlNo1;
        this.rlNo3 = rlNo3;
        this.tvIndexMarkNo1 = tvIndexMarkNo1;
        this.tvIndexMarkNo3 = tvIndexMarkNo3;
        this.tvNicknameNo1 = tvNicknameNo1;
        this.tvNicknameNo3 = tvNicknameNo3;
        this.tvOrderNo3 = tvOrderNo3;
        this.tvOrderNum = tvOrderNum;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingCharmBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this block to the throw below. Reaching the return
        // inside the block means all eleven views were present.
        missingId: {
            id = R.id.iv_head_no1;
            // findChildViewById searches the descendants of rootView, not rootView itself. It
            // gives null if rootView is not a ViewGroup, so the very first check then fails.
            ImageView ivHeadNo1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadNo1 == null) {
                break missingId;
            }

            id = R.id.iv_head_no3;
            ImageView ivHeadNo3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadNo3 == null) {
                break missingId;
            }

            id = R.id.rl_no1;
            LinearLayout rlNo1 = ViewBindings.findChildViewById(rootView, id);
            if (rlNo1 == null) {
                break missingId;
            }

            id = R.id.rl_no3;
            LinearLayout rlNo3 = ViewBindings.findChildViewById(rootView, id);
            if (rlNo3 == null) {
                break missingId;
            }

            id = R.id.tv_index_mark_no1;
            TextView tvIndexMarkNo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexMarkNo1 == null) {
                break missingId;
            }

            id = R.id.tv_index_mark_no3;
            TextView tvIndexMarkNo3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIndexMarkNo3 == null) {
                break missingId;
            }

            id = R.id.tv_nickname_no1;
            TextView tvNicknameNo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameNo1 == null) {
                break missingId;
            }

            id = R.id.tv_nickname_no3;
            TextView tvNicknameNo3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameNo3 == null) {
                break missingId;
            }

            id = R.id.tv_order_no3;
            TextView tvOrderNo3 = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo3 == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all the lookups, so a root of another type fails
            // with ClassCastException only once every child id was found.
            return new ItemRankingCharmBinding((FrameLayout) rootView, ivHeadNo1, ivHeadNo3, rlNo1, rlNo3, tvIndexMarkNo1, tvIndexMarkNo3, tvNicknameNo1, tvNicknameNo3, tvOrderNo3, tvOrderNum, viewBg);
        }
        // getResourceName gives the package:type/entry form, so a missing view_bg yields a name
        // ending in :id/view_bg. Only the first absent id in lookup order is reported: if
        // tv_order_no3 and view_bg are both missing, tv_order_no3 is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRankingCharmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes have no parent to build
        // LayoutParams from and are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingCharmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the new root rather than the parent. A
        // non-null parent still supplies the LayoutParams for it.
        View root = inflater.inflate(R.layout.item_ranking_charm, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Because bind runs right after inflating, a layout missing any of the eleven ids fails
        // here rather than on first use of a field.
        return bind(root);
    }
}
