/*
 * Gives typed access to the views of dialog_chat_select_single_rv. inflate builds the layout and
 * hands it to bind, which looks up each required child once and fails at once if any is missing.
 * Every public field is therefore non-null for the binding's lifetime.
 */
package com.evtevex.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

public final class DialogChatSelectSingleRvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentPrice;

    @NonNull
    public final RelativeLayout rlAudioPrice;

    @NonNull
    public final RelativeLayout rlMsgPrice;

    @NonNull
    public final RelativeLayout rlVoicePrice;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    private DialogChatSelectSingleRvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentPrice, @NonNull RelativeLayout rlAudioPrice, @NonNull RelativeLayout rlMsgPrice, @NonNull RelativeLayout rlVoicePrice, @NonNull RecyclerView rv, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.contentPrice = contentPrice;
        this.rlAudioPrice = rlAudioPrice;
        this.rlMsgPrice = rlMsgPrice;
        this.rlVoicePrice = rlVoicePrice;
        this.rv = rv;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the children in declaration order and stops at the first absent one. For example, if
     * the layout lacks content_price, the error names that id and the later lookups never run.
     */
    @NonNull
    public static DialogChatSelectSingleRvBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight past the constructor call to the
        // error code with a single break.
        missingId: {
            id = R.id.content_price;
            LinearLayout contentPrice = ViewBindings.findChildViewById(rootView, id);
            if (contentPrice == null) {
                break missingId;
            }

            id = R.id.rl_audio_price;
            RelativeLayout rlAudioPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlAudioPrice == null) {
                break missingId;
            }

            id = R.id.rl_msg_price;
            RelativeLayout rlMsgPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlMsgPrice == null) {
                break missingId;
            }

            id = R.id.rl_voice_price;
            RelativeLayout rlVoicePrice = ViewBindings.findChildViewById(rootView, id);
            if (rlVoicePrice == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so binding a view whose root is of another type
            // throws ClassCastException.
            return new DialogChatSelectSingleRvBinding((LinearLayout) rootView, contentPrice, rlAudioPrice, rlMsgPrice, rlVoicePrice, rv, tvCancel);
        }
        // getResourceName gives the full package:type/name form, so the message names the exact
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChatSelectSingleRvBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatSelectSingleRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is still passed so fitting LayoutParams are built. Attaching is done by hand
        // below, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.dialog_chat_select_single_rv, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
