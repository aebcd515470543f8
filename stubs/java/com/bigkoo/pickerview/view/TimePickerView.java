// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not served here).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/** A bottom panel over the decor view: cancel / title / submit, then year, month and day wheels as setType asks. */
public class TimePickerView {
    private final TimePickerBuilder b;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
    }

    public void show() {
        Context c = b.context;
        Calendar date = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        FrameLayout overlay = new FrameLayout(c);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(c);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = text(c, "取消", b.cancelColor), title = text(c, b.titleText, 0xFF000000), submit = text(c, "确定", b.submitColor);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(c);
        int fromYear = b.startDate != null ? b.startDate.get(Calendar.YEAR) : 1900;
        int toYear = b.endDate != null ? b.endDate.get(Calendar.YEAR) : 2100;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        // The day wheel always offers 1 to 31, where the library's follows the month's length;
        // submit clamps instead, so 31 in a 30-day month gives the 30th.
        int[][] ranges = {{fromYear, toYear}, {1, 12}, {1, 31}};
        WheelView[] wvs = new WheelView[3];
        for (int i = 0; i < 3; i++) {
            // Only year, month and day wheels exist: type entries for hours, minutes and seconds
            // are never read, though the library shows wheels for them.
            if (b.type != null && !b.type[i]) continue;
            wvs[i] = new WheelView(c);
            wvs[i].setAdapter(new Range(ranges[i][0], ranges[i][1]));
            wvs[i].setCurrentItem(date.get(fields[i]) + (i == 1 ? 1 : 0) - ranges[i][0]);
            wheels.addView(wvs[i], new LinearLayout.LayoutParams(0, (int) (150 * c.getResources().getDisplayMetrics().density), 1));
        }
        panel.addView(wheels);
        overlay.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        cancel.setOnClickListener(v -> b.decorView.removeView(overlay));
        submit.setOnClickListener(v -> {
            Calendar picked = (Calendar) date.clone();
            picked.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 2; i++) {
                if (wvs[i] != null) picked.set(fields[i], wvs[i].getCurrentItem() + ranges[i][0] - (i == 1 ? 1 : 0));
            }
            int day = wvs[2] != null ? wvs[2].getCurrentItem() + 1 : date.get(Calendar.DAY_OF_MONTH);
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (b.startDate != null && picked.before(b.startDate)) picked = (Calendar) b.startDate.clone();
            if (b.endDate != null && picked.after(b.endDate)) picked = (Calendar) b.endDate.clone();
            b.decorView.removeView(overlay);
            if (b.listener != null) b.listener.onTimeSelect(picked.getTime(), v);
        });
        // A null decorView throws here, where the library falls back to the activity's own decor
        // view.
        b.decorView.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
    }

    private static TextView text(Context c, String s, int color) {
        TextView tv = new TextView(c);
        tv.setText(s);
        tv.setTextColor(color);
        int p = (int) (12 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private static final class Range implements WheelAdapter<Integer> {
        private final int first, last;

        Range(int first, int last) {
            this.first = first;
            this.last = last;
        }

        @Override
        public int getItemsCount() {
            return last - first + 1;
        }

        @Override
        public Integer getItem(int index) {
            return first + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - first;
        }
    }
}
