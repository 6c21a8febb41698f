/*
 * Checks how CachedImageView loads images from a MockWebServer serving small PNGs. A downloaded
 * bitmap is shown, and a second view with the same URL gets it from a cache shared between views.
 * A late answer for an earlier URL does not replace the image that a view was rebound to. A view
 * with no size keeps the full bitmap even with crop scaling on. waitFor polls hasLoadedImage while
 * advancing the main looper, because the download finishes off the main thread.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CachedImageViewTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** An 8 x 6 PNG of one colour. */
    private static MockResponse png(int color) {
        // 8 x 6 keeps width and height distinct, so a rescaled or rotated bitmap would fail the
        // size checks.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
    }

    private static void waitFor(CachedImageView view) throws InterruptedException {
        // Up to 500 rounds, each a 10 ms sleep plus 300 ms of looper time, so delayed posts also
        // run.
        for (int i = 0; i < 500 && !view.hasLoadedImage; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue(view.hasLoadedImage);
    }

    @Test
    public void showsTheDownloadedBitmapThenTheCachedOne() throws Exception {
        server.enqueue(png(Color.RED));
        server.start();
        String url = server.url("/face.png").toString();

        CachedImageView first = new CachedImageView(RuntimeEnvironment.getApplication());
        first.load(url, 0, 0);
        waitFor(first);
        Bitmap shown = ((BitmapDrawable) first.getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        assertEquals(Color.RED, shown.getPixel(3, 3));

        CachedImageView second = new CachedImageView(RuntimeEnvironment.getApplication());
        second.load(url, 0, 0);
        // No wait is needed here, because a cached URL is applied inside load itself.
        assertTrue(second.hasLoadedImage);
        // Both views show the same Bitmap object, not an equal copy.
        assertSame(first.result, ((BitmapDrawable) second.getDrawable()).getBitmap());
        // A single request reached the server, so the second view did not download.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aLateResultForTheEarlierUrlLeavesTheNewImage() throws Exception {
        server.enqueue(png(Color.RED));
        // The delayed blue response serves earlier.png, since shown.png is fetched first and takes
        // the red one.
        server.enqueue(png(Color.BLUE).setBodyDelay(300, TimeUnit.MILLISECONDS));
        server.start();
        String shown = server.url("/shown.png").toString();
        CachedImageView other = new CachedImageView(RuntimeEnvironment.getApplication());
        other.load(shown, 0, 0);
        waitFor(other);

        // a recycled row: its old picture is still loading when the row is bound to a cached one
        CachedImageView row = new CachedImageView(RuntimeEnvironment.getApplication());
        row.load(server.url("/earlier.png").toString(), 0, 0);
        // Rebinding to the cached URL sets the red image at once, while the earlier download is
        // still in flight.
        row.load(shown, 0, 0);
        // About a second of wall time lets the delayed blue answer arrive and be handled before
        // the check.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        // Both downloads happened, yet the row still shows red, so the late blue result was
        // dropped.
        assertEquals(2, server.getRequestCount());
        assertEquals(Color.RED, ((BitmapDrawable) row.getDrawable()).getBitmap().getPixel(3, 3));
    }

    @Test
    public void aViewNotLaidOutYetKeepsTheWholeBitmap() throws Exception {
        server.enqueue(png(Color.RED));
        server.start();
        CachedImageView view = new CachedImageView(RuntimeEnvironment.getApplication());
        // No layout pass runs, so the view still has zero width and height when the bitmap
        // arrives.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setScaleToCropCenter(true);
        view.load(server.url("/crop.png").toString(), 0, 0);
        waitFor(view);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The full 8 x 6 bitmap is shown, so no crop is applied while the view has no size.
        assertEquals(8, shown.getWidth());
        assertEquals(6, shown.getHeight());
    }
}
