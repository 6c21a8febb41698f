/*
 * Holds the test activity in a click listener whose onClick does nothing, so every tap is ignored.
 */
package app.idtest;

import android.view.View;

import com.msd.ocr.idcard.IDTestActivity;

public class IdTestClickListener implements View.OnClickListener {
    public final IDTestActivity activity;

    public IdTestClickListener(IDTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
