/*
 * Binds the chat screen layout to typed references: one for each child view with an id, plus one
 * for the root, so callers reach each view without their own lookups. Callers get an instance
 * through inflate, which inflates R.layout.chat_layout and hands the new root to bind, or they
 * call bind directly on a root that is already inflated. bind looks up each child in a fixed order
 * and builds the object only when every one is found. Otherwise it throws with the resource name
 * of the first missing id. All fields are final, so a binding always refers to the views it was
 * built with.
 */
package com.tencent.qcloud.meet_tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.meet_tim.uikit.R;
import com.tencent.qcloud.meet_tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatFloatHandlerView;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * 聊天
 */
public final class ChatLayoutBinding implements ViewBinding {
    /**
     * The layout's top view, cast to RelativeLayout in bind and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final InputLayout chatInputLayout;

    @NonNull
    public final MessageLayout chatMessageLayout;

    @NonNull
    public final TitleBarLayout chatTitleBar;

    @NonNull
    public final FrameLayout flSvga;

    @NonNull
    public final ChatFloatHandlerView floatView;

    @NonNull
    public final ImageView ivDelte;

    @NonNull
    public final ImageView ivMemberChat;

    @NonNull
    public final ImageView ivVipBr;

    @NonNull
    public final ImageView recordingIcon;

    @NonNull
    public final TextView recordingTips;

    /**
     * Holds the same object as rootView, because bind takes it from the root instead of looking up
     * a child.
     */
    @NonNull
    public final RelativeLayout rlBg;

    @NonNull
    public final RelativeLayout rlChatTip;

    @NonNull
    public final TextView tvHotValue;

    @NonNull
    public final TextView tvPrivilege;

    @NonNull
    public final TextView tvQmd;

    @NonNull
    public final TextView tvQmd1;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View viewLine;

    @NonNull
    public final ConstraintLayout voiceRecordingView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before passing it here.
     */
    private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull InputLayout chatInputLayout,
            @NonNull MessageLayout chatMessageLayout, @NonNull TitleBarLayout chatTitleBar,
            @NonNull FrameLayout flSvga, @NonNull ChatFloatHandlerView floatView, @NonNull ImageView ivDelte,
            @NonNull ImageView ivMemberChat, @NonNull ImageView ivVipBr, @NonNull ImageView recordingIcon,
            @NonNull TextView recordingTips, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlChatTip,
            @NonNull TextView tvHotValue, @NonNull TextView tvPrivilege, @NonNull TextView tvQmd,
            @NonNull TextView tvQmd1, @NonNull TextView tvUserName, @NonNull View viewLine,
            @NonNull ConstraintLayout voiceRecordingView) {
        this.rootView = rootView;
        this.chatInputLayout = chatInputLayout;
        this.chatMessageLayout = chatMessageLayout;
        this.chatTitleBar = chatTitleBar;
        this.flSvga = flSvga;
        this.floatView = floatView;
        this.ivDelte = ivDelte;
        this.ivMemberChat = ivMemberChat;
        this.ivVipBr = ivVipBr;
        this.recordingIcon = recordingIcon;
        this.recordingTips = recordingTips;
        this.rlBg = rlBg;
        this.rlChatTip = rlChatTip;
        this.tvHotValue = tvHotValue;
        this.tvPrivilege = tvPrivilege;
        this.tvQmd = tvQmd;
        this.tvQmd1 = tvQmd1;
        this.tvUserName = tvUserName;
        this.viewLine = viewLine;
        this.voiceRecordingView = voiceRecordingView;
    }

    /**
     * Returns the RelativeLayout that bind received, which is also the view inflate created.
     * Callers add this view to a window or parent to show the layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves every required child of rootView by id and wraps them in a new binding. It throws
     * NullPointerException naming the first id not found. It throws ClassCastException if
     * rootView, or any view it finds, is not of the declared type.
     */
    @NonNull
    public static ChatLayoutBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with its id still held in "id".
        int id;
        // The lookups run in field order, so when several ids are absent only the first one in
        // this sequence is reported.
        missingId: {
            id = R.id.chat_input_layout;
            // Looks among the descendants of rootView, not at rootView itself, so a view with this
            // id elsewhere in the window is not found.
            InputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_layout;
            MessageLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageLayout == null) {
                break missingId;
            }

            id = R.id.chat_title_bar;
            TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleBar == null) {
                break missingId;
            }

            id = R.id.fl_svga;
            FrameLayout flSvga = ViewBindings.findChildViewById(rootView, id);
            if (flSvga == null) {
                break missingId;
            }

            id = R.id.float_view;
            ChatFloatHandlerView floatView = ViewBindings.findChildViewById(rootView, id);
            if (floatView == null) {
                break missingId;
            }

            id = R.id.iv_delte;
            ImageView ivDelte = ViewBindings.findChildViewById(rootView, id);
            if (ivDelte == null) {
                break missingId;
            }

            id = R.id.iv_member_chat;
            ImageView ivMemberChat = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberChat == null) {
                break missingId;
            }

            id = R.id.iv_vip_br;
            ImageView ivVipBr = ViewBindings.findChildViewById(rootView, id);
            if (ivVipBr == null) {
                break missingId;
            }

            id = R.id.recording_icon;
            ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordingIcon == null) {
                break missingId;
            }

            id = R.id.recording_tips;
            TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
            if (recordingTips == null) {
                break missingId;
            }

            // The root view itself stands for rl_bg, so no lookup or null check is needed. The
            // cast fails with ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlBg = (RelativeLayout) rootView;

            id = R.id.rl_chat_tip;
            RelativeLayout rlChatTip = ViewBindings.findChildViewById(rootView, id);
            if (rlChatTip == null) {
                break missingId;
            }

            id = R.id.tv_hot_value;
            TextView tvHotValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHotValue == null) {
                break missingId;
            }

            id = R.id.tv_privilege;
            TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilege == null) {
                break missingId;
            }

            id = R.id.tv_qmd;
            TextView tvQmd = ViewBindings.findChildViewById(rootView, id);
            if (tvQmd == null) {
                break missingId;
            }

            id = R.id.tv_qmd1;
            TextView tvQmd1 = ViewBindings.findChildViewById(rootView, id);
            if (tvQmd1 == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.voice_recording_view;
            ConstraintLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
            if (voiceRecordingView == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view, so no field of the binding is
            // null.
            return new ChatLayoutBinding((RelativeLayout) rootView, chatInputLayout, chatMessageLayout,
                    chatTitleBar, flSvga, floatView, ivDelte, ivMemberChat, ivVipBr, recordingIcon,
                    recordingTips, rlBg, rlChatTip, tvHotValue, tvPrivilege, tvQmd, tvQmd1, tvUserName,
                    viewLine, voiceRecordingView);
        }
        // id still holds the id whose lookup failed. getResourceName turns it into a readable
        // package:type/entry name for the message; for example, an absent float_view gives a
        // message ending in "id/float_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.chat_layout and binds it. parent may be null only when attachToParent is
     * false.
     */
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while
        // leaving attachment to the explicit addView below. As a result the returned view is
        // always the layout's own root, never parent.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws while the view is already attached
        // to parent.
        return bind(root);
    }
}
