/*
 * A CountDownTimer that rewrites the TextView on each tick and puts back the text the view had
 * when the timer was built.
 */
package com.evtevex.utils.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.evtevex.utils.inter.AnyListener;

/** Counts down on a TextView ("text(5s)"), restores its text at the end and tells the listener. */
public class CodeCount extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;
    private AnyListener listener;

    public CodeCount(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured once, so text set on the view after construction is overwritten on every tick
        // and on finish.
        this.text = textView.getText();
    }

    public void setListener(AnyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding 999 rounds up: 4001 ms left shows 5s and 4000 ms shows 4s, so the label never
        // shows 0s while time remains.
        textView.setText(text + "(" + (millisUntilFinished + 999) / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        if (listener != null) listener.result("finish");
    }
}
