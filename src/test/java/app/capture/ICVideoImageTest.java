/*
 * Checks two paths for a card image that is picked from storage in ICVideoActivity. Recognition of
 * a picked file is refused without a licence, and BitmapDecoder samples an oversized image down to
 * the screen. The activity is built once for each test instance, and each image is written as JPEG
 * into its cache directory.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.msd.ocr.idcard.id.ICVideoActivity;
import com.nn.velrilia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.scan.BitmapDecoder;

@RunWith(RobolectricTestRunner.class)
public class ICVideoImageTest {
    private final ICVideoActivity activity = Robolectric.buildActivity(ICVideoActivity.class).setup().get();

    @Test
    public void aPickedImageIsRefusedWithoutLicence() throws Exception {
        File image = new File(activity.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // run is called directly, so the recognition work happens on the test thread; idling the
        // main looper then delivers the toast.
        new RecognizeThread(activity, image.getPath()).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.ocr_unauthorized), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongNarrowImageIsSampledDownToTheScreen() throws Exception {
        // The longer screen side is the bound. The image is twice that wide and a quarter of it
        // high, for example 960x120 for a 480 side, and it must decode to exactly 480 wide.
        int screen = Math.max(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        File image = new File(activity.getCacheDir(), "strip.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(screen * 2, screen / 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        assertEquals(screen, BitmapDecoder.decodeSampledBitmap(activity, image.getPath()).getWidth());
    }
}
