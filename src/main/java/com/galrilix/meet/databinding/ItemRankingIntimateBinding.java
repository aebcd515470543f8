/*
 * Exposes the twenty child views of the item_ranking_intimate layout, rooted in a FrameLayout, as
 * typed fields. The views come in three numbered slots. Each slot has a head image, a to-head
 * image, a row LinearLayout, and name, to-name and intimate texts. There are also the single texts
 * tv_no and tv_order_num. bind resolves all twenty by id, one after another, before the private
 * constructor stores them; inflate only creates the tree and calls bind. Fields are final and set
 * once.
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

public final class ItemRankingIntimateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The digit in each field name matches the one in its view id, so ivHead2 is the view with id
     * iv_head2. Fields with the same digit are found independently, and nothing here ties them
     * together.
     */
    @NonNull
    public final ImageView ivHead1;

    @NonNull
    public final ImageView ivHead2;

    @NonNull
    public final ImageView ivHead3;

    @NonNull
    public final ImageView ivToHead1;

    @NonNull
    public final ImageView ivToHead2;

    @NonNull
    public final ImageView ivToHead3;

    @NonNull
    public final LinearLayout rlNo1;

    @NonNull
    public final LinearLayout rlNo2;

    @NonNull
    public final LinearLayout rlNo3;

    @NonNull
    public final TextView tvIntimate1;

    @NonNull
    public final TextView tvIntimate2;

    @NonNull
    public final TextView tvIntimate3;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvName3;

    /**
     * tvNo and tvOrderNum are single views with no numbered counterparts.
     */
    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvToName1;

    @NonNull
    public final TextView tvToName2;

    @NonNull
    public final TextView tvToName3;

    /**
     * Arguments are positional and many share a type: six are ImageViews and eleven are TextViews.
     * Reordering these parameters without matching the call in bind would swap views with no
     * compile error.
     */
    private ItemRankingIntimateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2, @NonNull ImageView ivHead3, @NonNull ImageView ivToHead1, @NonNull ImageView ivToHead2, @NonNull ImageView ivToHead3, @NonNull LinearLayout rlNo1, @NonNull LinearLayout rlNo2, @NonNull LinearLayout rlNo3, @NonNull TextView tvIntimate1, @NonNull TextView tvIntimate2, @NonNull TextView tvIntimate3, @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvNo, @NonNull TextView tvOrderNum, @NonNull TextView tvToName1, @NonNull TextView tvToName2, @NonNull TextView tvToName3) {
        this.rootView = rootView;
        this.ivHead1 = ivHead1;
        this.ivHead2 = ivHead2;
        this.ivHead3 = ivHead3;
        this.ivToHead1 = ivToHead1;
        this.ivToHead2 = ivToHead2;
        this.ivToHead3 = ivToHead3;
        this.rlNo1 = rlNo1;
        this.rlNo2 = rlNo2;
        this.rlNo3 = rlNo3;
        this.tvIntimate1 = tvIntimate1;
        this.tvIntimate2 = tvIntimate2;
        this.tvIntimate3 = tvIntimate3;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvName3 = tvName3;
        this.tvNo = tvNo;
        this.tvOrderNum = tvOrderNum;
        this.tvToName1 = tvToName1;
        this.tvToName2 = tvToName2;
        this.tvToName3 = tvToName3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankingIntimateBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup breaks straight to the throw below, so views later in the list
        // are not searched at all.
        missingId: {
            id = R.id.iv_head1;
            // Each findChildViewById call walks rootView's descendants again, so the tree is
            // searched twenty times during bind. The fields are read directly afterwards.
            ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead1 == null) {
                break missingId;
            }

            id = R.id.iv_head2;
            ImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead2 == null) {
                break missingId;
            }

            id = R.id.iv_head3;
            ImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead3 == null) {
                break missingId;
            }

            id = R.id.iv_to_head1;
            ImageView ivToHead1 = ViewBindings.findChildViewById(rootView, id);
            if (ivToHead1 == null) {
                break missingId;
            }

            id = R.id.iv_to_head2;
            ImageView ivToHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivToHead2 == null) {
                break missingId;
            }

            id = R.id.iv_to_head3;
            ImageView ivToHead3 = ViewBindings.findChildViewById(rootView, id);
            if (ivToHead3 == null) {
                break missingId;
            }

            // The result of findChildViewById is cast to LinearLayout on assignment, so a view of
            // another type carrying rl_no1 throws ClassCastException here rather than breaking to
            // the missing-id path.
            id = R.id.rl_no1;
            LinearLayout rlNo1 = ViewBindings.findChildViewById(rootView, id);
            if (rlNo1 == null) {
                break missingId;
            }

            id = R.id.rl_no2;
            LinearLayout rlNo2 = ViewBindings.findChildViewById(rootView, id);
            if (rlNo2 == null) {
                break missingId;
            }

            id = R.id.rl_no3;
            LinearLayout rlNo3 = ViewBindings.findChildViewById(rootView, id);
            if (rlNo3 == null) {
                break missingId;
            }

            id = R.id.tv_intimate1;
            TextView tvIntimate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimate1 == null) {
                break missingId;
            }

            id = R.id.tv_intimate2;
            TextView tvIntimate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimate2 == null) {
                break missingId;
            }

            id = R.id.tv_intimate3;
            TextView tvIntimate3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntimate3 == null) {
                break missingId;
            }

            id = R.id.tv_name1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_name3;
            TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvName3 == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_to_name1;
            TextView tvToName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvToName1 == null) {
                break missingId;
            }

            id = R.id.tv_to_name2;
            TextView tvToName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvToName2 == null) {
                break missingId;
            }

            id = R.id.tv_to_name3;
            TextView tvToName3 = ViewBindings.findChildViewById(rootView, id);
            if (tvToName3 == null) {
                break missingId;
            }

            // All twenty children were found. The FrameLayout cast is the last check, and the
            // argument order here must follow the constructor's.
            return new ItemRankingIntimateBinding((FrameLayout) rootView, ivHead1, ivHead2, ivHead3, ivToHead1, ivToHead2, ivToHead3, rlNo1, rlNo2, rlNo3, tvIntimate1, tvIntimate2, tvIntimate3, tvName1, tvName2, tvName3, tvNo, tvOrderNum, tvToName1, tvToName2, tvToName3);
        }
        // For example, if iv_to_head2 is the first absent id, id still holds R.id.iv_to_head2 and
        // the message ends with :id/iv_to_head2.
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown even though no null is dereferenced, so code that handles bind failures
        // must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemRankingIntimateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is a detached tree that must be added to a container
        // before it shows.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankingIntimateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater make LayoutParams of parent's
        // type for the root while still returning the root itself.
        View root = inflater.inflate(R.layout.item_ranking_intimate, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        // Fails right after inflating if the layout lacks any of the twenty ids.
        return bind(root);
    }
}
