/*
 * Shows a CustomPopWindow built around a plain TextView at the centre of an activity's decor view.
 * It checks that dismissing it hides the popup and calls the dismiss listener exactly once.
 */
package app.ui.popup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomPopWindowTest {

    @Test
    public void dismissingAShownPopupTellsItsListenerOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Counts listener calls, and incrementAndGet serves directly as the listener through a
        // method reference.
        AtomicInteger dismissed = new AtomicInteger();
        CustomPopWindow popup = new CustomPopWindow.Builder(activity)
                .setView(new TextView(activity))
                .setOnDismissListener(dismissed::incrementAndGet)
                .create()
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Idling the main looper lets the show, and later the dismiss, take effect before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.getPopupWindow().isShowing());

        popup.dismissWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.getPopupWindow().isShowing());
        assertEquals(1, dismissed.get());
    }
}
