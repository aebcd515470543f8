/*
 * Binds the view_charge_chat_card layout, a LinearLayout root with three TextViews and one
 * ImageView. inflate builds the tree and always hands it to bind, which finds each child by id in
 * a fixed order and throws on the first one missing. A binding that comes back therefore has every
 * field non-null and fixed to that one tree.
 */
package com.evtevex.utils.databinding;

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

import com.evtevex.utils.R;

public final class ViewChargeChatCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView containerContent;

    @NonNull
    public final ImageView ivClose;

    /**
     * llGift and llHangup are TextViews, as bind looks them up, not layouts.
     */
    @NonNull
    public final TextView llGift;

    @NonNull
    public final TextView llHangup;

    private ViewChargeChatCardBinding(@NonNull LinearLayout rootView, @NonNull TextView containerContent, @NonNull ImageView ivClose, @NonNull TextView llGift, @NonNull TextView llHangup) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.ivClose = ivClose;
        this.llGift = llGift;
        this.llHangup = llHangup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChargeChatCardBinding bind(@NonNull View rootView) {
        // After a break this still holds the id whose lookup returned null.
        int id;
        // The four lookups run in field order; the first null breaks out, so later ids are never
        // looked up.
        missingId: {
            id = R.id.container_content;
            TextView containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_gift;
            TextView llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.ll_hangup;
            TextView llHangup = ViewBindings.findChildViewById(rootView, id);
            if (llHangup == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must be a LinearLayout for
            // this cast.
            return new ViewChargeChatCardBinding((LinearLayout) rootView, containerContent, ivClose, llGift, llHangup);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewChargeChatCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChargeChatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; when attachToParent is set the root is added to parent
        // afterwards, and the result still goes through bind.
        View root = inflater.inflate(R.layout.view_charge_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
