/*
 * Encodes "HELLO WORLD" with QrCodeWriter and checks the module matrix: its size, with and without
 * a quiet zone, and the three finder patterns. It also draws the same text through
 * QrBitmapBuilder, reads back pixels under Robolectric's native graphics mode, and checks that
 * building with no content fails.
 */
package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeWriterTest {

	/** A finder pattern: a 7x7 dark ring, a light ring inside it and a dark 3x3 core. */
	private static void assertFinder(BitMatrix matrix, int left, int top) {
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				boolean ring = x == 0 || y == 0 || x == 6 || y == 6;
				boolean core = x >= 2 && x <= 4 && y >= 2 && y <= 4;
				// A module must be dark exactly when it lies on the outer ring or in the core. For
				// example (1,3) is in neither, so it must be light.
				assertEquals("module " + x + "," + y, ring || core, matrix.get(left + x, top + y));
			}
		}
	}

	@Test public void encodesAKnownTextAsVersionOne() throws Exception {
		HashMap<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		// A zero margin leaves the bare 21-module symbol, so the finders start at 0 and at 14 (21
		// minus 7).
		hints.put(EncodeHintType.MARGIN, 0);
		BitMatrix matrix = new QrCodeWriter().encode("HELLO WORLD", BarcodeFormat.QR_CODE, 0, 0, hints);

		assertEquals(21, matrix.getWidth());
		assertEquals(21, matrix.getHeight());
		assertFinder(matrix, 0, 0);
		assertFinder(matrix, 14, 0);
		assertFinder(matrix, 0, 14);
		// The bottom-right corner has no finder pattern, so its diagonal from (15,15) to (20,20)
		// must not be all dark.
		assertFalse(matrix.get(20, 20) && matrix.get(19, 19) && matrix.get(18, 18) && matrix.get(17, 17) && matrix.get(16, 16) && matrix.get(15, 15));
	}

	@Test public void defaultQuietZoneIsFourModules() throws Exception {
		BitMatrix matrix = new QrCodeWriter().encode("HELLO WORLD", BarcodeFormat.QR_CODE, 0, 0);
		// The default margin adds four modules per side: 21 + 2×4 = 29. So (3,3) lies in the light
		// quiet zone and (4,4) is the finder's dark corner.
		assertEquals(29, matrix.getWidth());
		assertFalse(matrix.get(3, 3));
		assertTrue(matrix.get(4, 4));
	}

	@Test public void builderDrawsTheCodeOnTheBackground() throws Throwable {
		QrBitmapBuilder builder = new QrBitmapBuilder();
		builder.setContentText("HELLO WORLD");
		Bitmap bitmap = builder.build();

		assertEquals(400, bitmap.getWidth());
		// With no size set, the builder produces a 400-pixel bitmap, and (5,5) falls on dark
		// finder modules.
		assertEquals(Color.BLACK, bitmap.getPixel(5, 5));
		// The separator beside the finder is light, so the white background shows through.
		assertEquals(Color.WHITE, bitmap.getPixel(120, 120));
	}

	/**
	 * Any Error subclass thrown by build passes this test.
	 */
	@Test(expected = Error.class)
	public void builderWithoutContentFails() throws Throwable {
		new QrBitmapBuilder().build();
	}
}
