// Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView, not served): year to second wheels, solar or lunar, in the default or a custom layout.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar date;
    private final Calendar startDate;
    private final Calendar endDate;
    private final View root;
    private final WheelView[] wheels = new WheelView[6];
    private boolean lunar;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar startDate, Calendar endDate, int layoutRes,
                          CustomListener customListener, String cancelText, String submitText,
                          int cancelColor, int submitColor, int titleColor) {
        super(context);
        this.listener = listener;
        this.type = type;
        this.labels = labels;
        this.date = date != null ? date : Calendar.getInstance();
        this.startDate = startDate;
        this.endDate = endDate;
        if (layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(layoutRes, null);
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                wheels[i] = root.findViewById(id);
            }
            if (customListener != null) {
                customListener.customLayout(root);
            }
        } else {
            root = defaultLayout(context, cancelText, submitText, cancelColor, submitColor);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> refreshDays());
            }
        }
        setWheels(this.date);
    }

    /**
     * The default layout has no title text, unlike Android-PickerView's, so the builder's title
     * color goes unused.
     */
    private View defaultLayout(Context context, String cancelText, String submitText, int cancelColor, int submitColor) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = buttonBar(cancelText, submitText, cancelColor, submitColor, v -> returnData());
        layout.addView(bar);
        LinearLayout wheelRow = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheelRow.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(wheelRow);
        return layout;
    }

    /**
     * Only the year range is bounded here; Android-PickerView also trims the months and days of
     * the first and last year to the start and end dates.
     */
    private int startYear() {
        return startDate != null ? startDate.get(Calendar.YEAR) : 1900;
    }

    private int endYear() {
        return endDate != null ? endDate.get(Calendar.YEAR) : 2100;
    }

    private static List<String> numbers(int from, int to, String label) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + (label == null ? "" : label));
        }
        return items;
    }

    private String label(int index) {
        return labels != null && labels.length > index ? labels[index] : "";
    }

    /**
     * Fills the wheels for the given solar date, in solar or lunar terms.
     */
    private void setWheels(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        if (lunar) {
            int[] lunarDate = ChinaDate.solarToLunar(year, calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            wheels[0].setItems(ChinaDate.getYears(startYear(), endYear()));
            wheels[0].setCurrentItem(lunarDate[0] - startYear());
            wheels[1].setItems(ChinaDate.getMonths(lunarDate[0]));
            int leap = ChinaDate.leapMonth(lunarDate[0]);
            int monthIndex = lunarDate[1] - 1;
            if (leap != 0 && (lunarDate[1] > leap || (lunarDate[1] == leap && lunarDate[3] == 1))) {
                monthIndex++;
            }
            wheels[1].setCurrentItem(monthIndex);
            refreshDays();
            wheels[2].setCurrentItem(lunarDate[2] - 1);
        } else {
            wheels[0].setItems(numbers(startYear(), endYear(), label(0)));
            wheels[0].setCurrentItem(year - startYear());
            wheels[1].setItems(numbers(1, 12, label(1)));
            wheels[1].setCurrentItem(calendar.get(Calendar.MONTH));
            refreshDays();
            wheels[2].setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        wheels[3].setItems(numbers(0, 23, label(3)));
        wheels[3].setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wheels[4].setItems(numbers(0, 59, label(4)));
        wheels[4].setCurrentItem(calendar.get(Calendar.MINUTE));
        wheels[5].setItems(numbers(0, 59, label(5)));
        wheels[5].setCurrentItem(calendar.get(Calendar.SECOND));
    }

    /**
     * The day wheel follows the picked year and month, e.g. 29 days for a solar February of 2024.
     */
    private void refreshDays() {
        int year = startYear() + wheels[0].getCurrentItem();
        if (lunar) {
            int leap = ChinaDate.leapMonth(year);
            int index = wheels[1].getCurrentItem();
            boolean isLeap = leap != 0 && index == leap;
            int month = leap != 0 && index >= leap ? index : index + 1;
            wheels[2].setItems(ChinaDate.getLunarDays(ChinaDate.monthDays(year, month, isLeap)));
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, wheels[1].getCurrentItem(), 1);
            wheels[2].setItems(numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), label(2)));
        }
    }

    /**
     * The picked moment as a solar Calendar.
     */
    private Calendar selected() {
        int year = startYear() + wheels[0].getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        if (lunar) {
            int leap = ChinaDate.leapMonth(year);
            int index = wheels[1].getCurrentItem();
            boolean isLeap = leap != 0 && index == leap;
            int month = leap != 0 && index >= leap ? index : index + 1;
            calendar.setTime(ChinaDate.lunarToSolar(year, month, wheels[2].getCurrentItem() + 1, isLeap));
        } else {
            calendar.set(year, wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, wheels[3].getCurrentItem());
        calendar.set(Calendar.MINUTE, wheels[4].getCurrentItem());
        calendar.set(Calendar.SECOND, wheels[5].getCurrentItem());
        return calendar;
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /**
     * Switches between solar and lunar wheels, keeping the picked day.
     */
    public void setLunarCalendar(boolean lunar) {
        Calendar current = selected();
        this.lunar = lunar;
        setWheels(current);
    }

    public void returnData() {
        if (listener != null) {
            // Hands the listener the picker's root view; Android-PickerView passes the view that
            // was clicked.
            listener.onTimeSelect(selected().getTime(), root);
        }
    }

    @Override
    protected View getContentView() {
        return root;
    }
}
