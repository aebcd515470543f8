/*
 * Binds the tip layout, a FrameLayout root with an ImageView and a TextView, to typed final
 * fields. inflate builds R.layout.layout_im_1v1_custom_tip and hands the root to bind. bind
 * requires both children and otherwise throws NullPointerException with the resource name of the
 * first missing id.
 */
package com.tencent.qcloud.meet_tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.meet_tim.uikit.R;

public final class LayoutIm1v1CustomTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvTip;

    private LayoutIm1v1CustomTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks iv before tv_tip, so if both are absent the message names iv. A root that is not a
     * FrameLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static LayoutIm1v1CustomTipBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id still held in "id".
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new LayoutIm1v1CustomTipBinding((FrameLayout) rootView, iv, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutIm1v1CustomTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIm1v1CustomTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added to parent only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_im_1v1_custom_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
