/*
 * Checks that RoundTransform cuts a solid red 100 px square with its own corner radius, and that
 * the radius takes part in equals, hashCode and the disk cache key, so transforms differing only
 * in radius get separate cache entries. Native graphics mode makes pixel reads reflect real
 * drawing.
 */
package app.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundTransformTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fully opaque everywhere, so any transparent pixel after rounding was removed by a corner.
     */
    private static Bitmap square() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    /**
     * Feeds the transform's key bytes into a fresh SHA-256 digest, so two transforms can be
     * compared by their digests.
     */
    private static byte[] diskKey(RoundTransform transform) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void eachTransformRoundsWithItsOwnRadius() {
        RoundTransform small = new RoundTransform(context, 2);
        RoundTransform large = new RoundTransform(context, 16);
        // pixel (3, 3) lies inside a 2 dp corner and outside a 16 dp one
        assertEquals(255, Color.alpha(small.roundCorners(new BitmapPoolAdapter(), square()).getPixel(3, 3)));
        assertEquals(0, Color.alpha(large.roundCorners(new BitmapPoolAdapter(), square()).getPixel(3, 3)));
    }

    @Test
    public void theRadiusIsPartOfTheCacheKeys() throws Exception {
        RoundTransform small = new RoundTransform(context, 2);
        RoundTransform large = new RoundTransform(context, 16);
        assertNotEquals(small, large);
        assertFalse(Arrays.equals(diskKey(small), diskKey(large)));
        RoundTransform again = new RoundTransform(context, 2);
        // Equal radii must give equal transforms with equal hashes and identical disk keys.
        assertEquals(small, again);
        assertEquals(small.hashCode(), again.hashCode());
        assertEquals(Arrays.toString(diskKey(small)), Arrays.toString(diskKey(again)));
    }
}
