/*
 * Binds the message_adapter_item_dynamic layout to typed fields. inflate inflates the layout
 * unattached, adds it to a parent if asked, and passes the root to bind. bind finds the four child
 * views by id and builds the binding, or throws on the first one that is absent. A binding is only
 * ever built through bind, so every field is non-null once an instance exists.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.meet_tim.uikit.R;

/**
 * 动态
 */
public final class MessageAdapterItemDynamicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clDynamicContent;

    @NonNull
    public final ImageFilterView ifvDynaImageIv;

    @NonNull
    public final ImageView leftUserIconView;

    @NonNull
    public final TextView tvDynaAlertText;

    private MessageAdapterItemDynamicBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clDynamicContent, @NonNull ImageFilterView ifvDynaImageIv,
            @NonNull ImageView leftUserIconView, @NonNull TextView tvDynaAlertText) {
        this.rootView = rootView;
        this.clDynamicContent = clDynamicContent;
        this.ifvDynaImageIv = ifvDynaImageIv;
        this.leftUserIconView = leftUserIconView;
        this.tvDynaAlertText = tvDynaAlertText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterItemDynamicBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // The labelled block lets any failed lookup jump straight to the error below; only a
        // complete set of four views reaches the return.
        missingId: {
            id = R.id.cl_dynamic_content;
            ConstraintLayout clDynamicContent = ViewBindings.findChildViewById(rootView, id);
            if (clDynamicContent == null) {
                break missingId;
            }

            id = R.id.ifv_dyna_image_iv;
            ImageFilterView ifvDynaImageIv = ViewBindings.findChildViewById(rootView, id);
            if (ifvDynaImageIv == null) {
                break missingId;
            }

            id = R.id.left_user_icon_view;
            ImageView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftUserIconView == null) {
                break missingId;
            }

            id = R.id.tv_dyna_alert_text;
            TextView tvDynaAlertText = ViewBindings.findChildViewById(rootView, id);
            if (tvDynaAlertText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new MessageAdapterItemDynamicBinding((LinearLayout) rootView, clDynamicContent, ifvDynaImageIv,
                    leftUserIconView, tvDynaAlertText);
        }
        // getResourceName turns the int id into its full resource name, so a missing
        // tv_dyna_alert_text yields a message ending in "id/tv_dyna_alert_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MessageAdapterItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, which bind needs; a given parent still supplies layout params. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.message_adapter_item_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
