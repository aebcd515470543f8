/*
 * Reserves height px under each row in getItemOffsets and paints that gap in onDraw. Both consult
 * hasLine, so the reserved space and the painted line always agree.
 */
package com.evtevex.utils.widget.bitmaptransformation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A height-px line of one colour under each row; with hideLast the last row has none. */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final boolean hideLast;
    private final Paint paint = new Paint();

    public MyDividerItemDecoration(int height, @ColorInt int color, boolean hideLast) {
        this.height = height;
        this.hideLast = hideLast;
        paint.setColor(color);
    }

    private boolean hasLine(View child, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(child);
        // With 5 items and hideLast set, position 4 gets no line and positions 0 to 3 do; without
        // an adapter, every row gets one.
        return !(hideLast && parent.getAdapter() != null && pos == parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent)) {
                // The line spans the width inside the parent's horizontal padding and starts at
                // the child's bottom edge, which does not include any translation.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
