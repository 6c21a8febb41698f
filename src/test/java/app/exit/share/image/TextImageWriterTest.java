/*
 * Checks TextImageWriter.writeImage, which draws up to three lines of text into a JPEG of
 * ImageSize's dimensions and reports success as a boolean. Native graphics mode is needed so the
 * bitmap is really encoded and its bounds can be read back from the file.
 */
package app.exit.share.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextImageWriterTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();

	@Test public void writesTheLinesAsJpeg() throws Exception {
		File file = new File(folder.getRoot(), "mark.jpg");
		assertTrue(TextImageWriter.writeImage(file.getPath(), new String[] {"Velrilia", "share"}));

		byte[] jpeg = Files.readAllBytes(file.toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker, so this checks the file's content rather
		// than its name.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decoding bounds only reads the header, giving width and height without building a
		// bitmap.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
		assertEquals(ImageSize.width, options.outWidth);
		assertEquals(ImageSize.height, options.outHeight);
		assertTrue(options.outWidth > 0 && options.outHeight > 0);
	}

	@Test public void moreThanThreeLinesFail() {
		File file = new File(folder.getRoot(), "four.jpg");
		// Four lines is one more than allowed, so writeImage returns false rather than throwing.
		assertFalse(TextImageWriter.writeImage(file.getPath(), new String[] {"a", "b", "c", "d"}));
	}
}
