/*
 * A FrameLayout with only the inflation constructor; it adds no children or behaviour of its own.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChatFloatHandlerView extends FrameLayout {
    public ChatFloatHandlerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
