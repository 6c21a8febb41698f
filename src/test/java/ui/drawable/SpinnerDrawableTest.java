package ui.drawable;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinnerDrawableTest {

    @Test
    public void theLastSpokeIsTheBrightest() {
        SpinnerDrawable spinner = new SpinnerDrawable();
        // The bounds match the bitmap, so drawable coordinates are pixel coordinates.
        spinner.setBounds(0, 0, 44, 44);
        Bitmap bitmap = Bitmap.createBitmap(44, 44, Bitmap.Config.ARGB_8888);
        spinner.draw(new Canvas(bitmap));
        // the twelfth spoke turns a full circle, back onto the right edge; the eleventh stops 30
        // degrees short of it, its middle near (36, 14)
        assertEquals(255, Color.alpha(bitmap.getPixel(38, 22)));
        assertEquals(238, Color.alpha(bitmap.getPixel(36, 14)));
    }
}
