/*
 * Built in code: the edit box, then the send button, both exposed as fields for callers to wire
 * up; with no orientation set, LinearLayout's horizontal default puts them side by side.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.meet_tim.uikit.R;

/** The text box and its send button. */
public class InputLayout extends LinearLayout {
    public final EditText input;
    public final Button send;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        // Width 0 with weight 1 gives the box all the space the wrapped button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText(R.string.send);
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
