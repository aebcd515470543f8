/*
 * Binds the input item layout, a ConstraintLayout root holding an ImageFilterView and a TextView,
 * to typed final fields. inflate builds R.layout.item_im_input_second_line and passes the root to
 * bind, which finds both children by id and throws, naming the first one missing.
 */
package com.tencent.qcloud.meet_tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.meet_tim.uikit.R;

/**
 * 聊天按钮
 */
public final class ItemImInputSecondLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView imageFilterView;

    @NonNull
    public final TextView tvAction;

    private ItemImInputSecondLineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView imageFilterView, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.imageFilterView = imageFilterView;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up imageFilterView, then tv_action, under rootView. The cast of rootView to
     * ConstraintLayout throws ClassCastException if the layout's root has another type.
     */
    @NonNull
    public static ItemImInputSecondLineBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id still held in "id".
        int id;
        missingId: {
            id = R.id.imageFilterView;
            ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
            if (imageFilterView == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            return new ItemImInputSecondLineBinding((ConstraintLayout) rootView, imageFilterView, tvAction);
        }
        // id is the id of the failed lookup, turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemImInputSecondLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImInputSecondLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attachment happens through addView when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_im_input_second_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
