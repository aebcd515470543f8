// Stand-in for Android-PickerView's com.contrarywind.view.WheelView (library not served here).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

/** Shows the current item with its neighbours; a tap above the middle steps back, below it steps on. */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private String textAt(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (cyclic && count > 0) index = (index % count + count) % count;
        return index >= 0 && index < count ? String.valueOf(adapter.getItem(index)) : "";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / 3f, x = getWidth() / 2f;
        for (int i = -1; i <= 1; i++) {
            paint.setColor(i == 0 ? Color.BLACK : Color.LTGRAY);
            canvas.drawText(textAt(currentItem + i), x, row * (i + 1) + row / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished touch counts and it moves one item, while the library's wheel scrolls
        // with drags and flings.
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.getItemsCount() > 0) {
            int count = adapter.getItemsCount(), next = currentItem + (event.getY() < getHeight() / 2f ? -1 : 1);
            setCurrentItem(cyclic ? (next % count + count) % count : next);
        }
        return true;
    }
}
