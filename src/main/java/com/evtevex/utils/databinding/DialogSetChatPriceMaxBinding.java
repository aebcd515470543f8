/*
 * Binds the dialog_set_chat_price_max layout: a LinearLayout root with two TextViews. inflate
 * always ends in bind, and bind looks both children up by id, so a returned binding never holds a
 * null view. A missing child stops the lookup and throws, naming that child's id.
 */
package com.evtevex.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

public final class DialogSetChatPriceMaxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvResetDefault;

    private DialogSetChatPriceMaxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk, @NonNull TextView tvResetDefault) {
        this.rootView = rootView;
        this.tvOk = tvOk;
        this.tvResetDefault = tvResetDefault;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetChatPriceMaxBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break the message can name the child that was
        // not found.
        int id;
        missingId: {
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_reset_default;
            TextView tvResetDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvResetDefault == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a LinearLayout fails this
            // cast.
            return new DialogSetChatPriceMaxBinding((LinearLayout) rootView, tvOk, tvResetDefault);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSetChatPriceMaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetChatPriceMaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then adds the root to parent itself when asked, so bind runs on the
        // same tree either way.
        View root = inflater.inflate(R.layout.dialog_set_chat_price_max, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
