// Stand-in for Android-PickerView's OptionsPickerView (com.contrarywind:Android-PickerView, not served): a one-column option picker with cancel and submit.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final LinearLayout root;
    private final WheelView wheel;
    private int selectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String cancelText, String submitText,
                             int cancelColor, int submitColor, int dividerColor, int textSizeSp) {
        super(context);
        this.listener = listener;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = buttonBar(cancelText, submitText, cancelColor, submitColor, this::returnData);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wheel = new WheelView(context);
        root.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Applied only by the next setPicker here; Android-PickerView moves the wheel at once when
     * this comes after setPicker.
     */
    public void setSelectOptions(int selectOption) {
        this.selectOption = selectOption;
    }

    public void setPicker(List<T> options) {
        List<String> items = new ArrayList<>();
        for (T option : options) {
            items.add(String.valueOf(option));
        }
        wheel.setItems(items);
        wheel.setCurrentItem(selectOption);
    }

    public void returnData(View v) {
        if (listener != null) {
            // Only one column here, so the second and third indices are always 0.
            listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }

    @Override
    protected View getContentView() {
        return root;
    }
}
