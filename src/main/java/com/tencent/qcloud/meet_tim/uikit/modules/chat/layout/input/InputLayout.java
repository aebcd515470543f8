package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
