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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ICVideoImageTest {
    private final ICVideoActivity activity = Robolectric.buildActivity(ICVideoActivity.class).setup().get();

    @Test
    public void aPickedImageIsRefusedWithoutLicence() throws Exception {
        File image = new File(activity.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        new RecognizeThread(activity, image.getPath()).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.ocr_unauthorized), ShadowToast.getTextOfLatestToast());
    }
}
