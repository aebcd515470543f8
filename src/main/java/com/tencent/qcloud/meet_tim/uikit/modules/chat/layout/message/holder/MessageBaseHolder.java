/*
 * Base of the chat list holders: it keeps the item view as rootView for subclasses, whose
 * layoutViews MessageLayout's adapter calls on every bind, recycled holders included.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected View rootView;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public abstract void layoutViews(MessageInfo msg, int position);
}
