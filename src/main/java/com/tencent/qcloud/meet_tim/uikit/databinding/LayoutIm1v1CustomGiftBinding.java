/*
 * Binds the gift layout to typed fields: the ConstraintLayout root, two ImageViews, a LinearLayout
 * and a TextView. inflate builds R.layout.layout_im_1v1_custom_gift and passes the root to bind,
 * which checks each child id in turn and throws NullPointerException naming the first one absent.
 * The root is stored twice, as rootView and as clContain.
 */
package com.tencent.qcloud.meet_tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.meet_tim.uikit.R;

/**
 * 礼物的view
 */
public final class LayoutIm1v1CustomGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView and getRoot(); bind takes it from the root without a lookup.
     */
    @NonNull
    public final ConstraintLayout clContain;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftSmall;

    @NonNull
    public final LinearLayout llGiftNum;

    @NonNull
    public final TextView tvGiftNumText;

    private LayoutIm1v1CustomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContain,
            @NonNull ImageView ivGift, @NonNull ImageView ivGiftSmall, @NonNull LinearLayout llGiftNum,
            @NonNull TextView tvGiftNumText) {
        this.rootView = rootView;
        this.clContain = clContain;
        this.ivGift = ivGift;
        this.ivGiftSmall = ivGiftSmall;
        this.llGiftNum = llGiftNum;
        this.tvGiftNumText = tvGiftNumText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIm1v1CustomGiftBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id still held in "id".
        int id;
        missingId: {
            // cl_contain is the root itself, so it can never be missing. The cast throws
            // ClassCastException if the root is not a ConstraintLayout. It also comes before the
            // first assignment to id, so id is always set by the time any break can happen.
            ConstraintLayout clContain = (ConstraintLayout) rootView;

            id = R.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.iv_gift_small;
            ImageView ivGiftSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftSmall == null) {
                break missingId;
            }

            id = R.id.ll_gift_num;
            LinearLayout llGiftNum = ViewBindings.findChildViewById(rootView, id);
            if (llGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_num_text;
            TextView tvGiftNumText = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftNumText == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new LayoutIm1v1CustomGiftBinding((ConstraintLayout) rootView, clContain, ivGift, ivGiftSmall,
                    llGiftNum, tvGiftNumText);
        }
        // Converts the failed id to its resource name for the message; for example, a layout
        // lacking ll_gift_num gives a message ending in "id/ll_gift_num".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutIm1v1CustomGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIm1v1CustomGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root, and parent, if
        // given, only sets its layout params. addView below attaches it when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_im_1v1_custom_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
