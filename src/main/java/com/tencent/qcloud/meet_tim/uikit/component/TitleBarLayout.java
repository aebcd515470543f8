/*
 * A FrameLayout that builds a single centered TextView, sized to its text, and shows in it
 * whatever setTitle receives; its only constructor takes the Context and AttributeSet that XML
 * inflation passes.
 */
package com.tencent.qcloud.meet_tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBarLayout extends FrameLayout {
    private final TextView title;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
