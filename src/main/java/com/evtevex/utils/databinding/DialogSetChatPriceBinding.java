/*
 * Binds the views of the dialog_set_chat_price layout, a LinearLayout root with one EditText and
 * five TextViews. Callers either inflate the layout through inflate, which always ends in bind, or
 * hand an inflated root to bind directly. bind looks up every child by id and stops at the first
 * one it cannot find, so any binding it returns holds only non-null views. The fields are final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.evtevex.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

public final class DialogSetChatPriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvLabelContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvResetDefault;

    @NonNull
    public final TextView tvTitleContent;

    /**
     * Private, so every instance comes from bind, which has already found all six children.
     */
    private DialogSetChatPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull TextView tvAlert, @NonNull TextView tvLabelContent, @NonNull TextView tvOk, @NonNull TextView tvResetDefault, @NonNull TextView tvTitleContent) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvAlert = tvAlert;
        this.tvLabelContent = tvLabelContent;
        this.tvOk = tvOk;
        this.tvResetDefault = tvResetDefault;
        this.tvTitleContent = tvTitleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetChatPriceBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress; after a break it still holds the id that came
        // back null, which the error message then names.
        int id;
        // Each lookup leaves this labelled block on the first null and skips the rest; the return
        // inside it is reached only when all six views exist.
        missingId: {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tv_alert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tv_label_content;
            TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelContent == null) {
                break missingId;
            }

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

            id = R.id.tv_title_content;
            TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleContent == null) {
                break missingId;
            }

            // Only the root is cast; a root that is not a LinearLayout throws ClassCastException
            // here rather than a missing-view error.
            return new DialogSetChatPriceBinding((LinearLayout) rootView, editText, tvAlert, tvLabelContent, tvOk, tvResetDefault, tvTitleContent);
        }
        // getResourceName turns the int id into its full package:type/name form, so the message
        // names the view in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSetChatPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_* attributes on the XML root have no parent type to build
        // LayoutParams for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetChatPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach off and adds the root itself afterwards; passing parent
        // still lets the root's LayoutParams be built for that parent's type.
        View root = inflater.inflate(R.layout.dialog_set_chat_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
