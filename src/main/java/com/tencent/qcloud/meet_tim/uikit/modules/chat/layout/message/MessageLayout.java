/*
 * A RecyclerView that owns its message list and an anonymous adapter reading straight from it, so
 * every change to the list must go through setMessages or addMessage, which send the matching
 * notify call. Each position maps to one of three view types: 1 for dynamic messages, 0 for system
 * tips and 2 for everything else, shown as plain text. Binding hands each holder its MessageInfo
 * through layoutViews.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.meet_tim.chat_custom_tips_system.ChatCustomTipSystemMessageInfo;
import com.tencent.qcloud.meet_tim.chat_custom_tips_system.MessageCustomTipSystemHolder;
import com.tencent.qcloud.meet_tim.chat_dynamic.ChatCustomDynamicMessageInfo;
import com.tencent.qcloud.meet_tim.chat_dynamic.MessageCustomDynamicHolder;
import com.tencent.qcloud.meet_tim.uikit.R;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/** The chat's messages, oldest at the top: texts (own ones on the right), system tips and shared moments. */
public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<MessageBaseHolder>() {
            @Override
            public int getItemViewType(int position) {
                MessageInfo msg = messages.get(position);
                // The order of checks matters: a message is tested as dynamic before tip, and any
                // other MessageInfo falls to 2 and is read as text.
                return msg instanceof ChatCustomDynamicMessageInfo ? 1 : msg instanceof ChatCustomTipSystemMessageInfo ? 0 : 2;
            }

            @NonNull
            @Override
            public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Type 2 needs no layout: a bare TextView is built in code, and TextHolder gives
                // it full width.
                if (viewType == 2) return new TextHolder(new TextView(parent.getContext()));
                // Inflated with attachToRoot false because RecyclerView attaches item views
                // itself; any type other than 1 or 2 is treated as a tip.
                return viewType == 1
                        ? new MessageCustomDynamicHolder(inflater.inflate(R.layout.message_adapter_item_dynamic, parent, false))
                        : new MessageCustomTipSystemHolder(inflater.inflate(R.layout.layout_im_1v1_custom_tip, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
                holder.layoutViews(messages.get(position), position);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /**
     * Copies the given elements into the owned list, so later changes to the caller's list are not
     * seen, then redraws every row.
     */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * With 3 messages, for example, the new one lands at index 3, that row is inserted and the
     * list scrolls to it.
     */
    public void addMessage(MessageInfo msg) {
        messages.add(msg);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    private static class TextHolder extends MessageBaseHolder {
        TextHolder(TextView view) {
            super(view);
            // Full width lets the END gravity below push own messages to the right edge; with wrap
            // content there would be no room to align.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void layoutViews(MessageInfo msg, int position) {
            TextView text = (TextView) rootView;
            text.setText(msg.getTimMessage().getTextElem().getText());
            text.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        }
    }
}
