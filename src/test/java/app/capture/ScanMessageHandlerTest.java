/*
 * Feeds fixed engine JSON through ICVideoActivity's scan handler and checks the flattened card
 * JSON that the activity returns to its caller. scan builds a fresh activity and swaps in a
 * FrameDecoder whose getResult returns the given text as GBK bytes. It then sends message 201 and
 * idles the main looper, so the handler finishes the activity with RESULT_OK before the result is
 * read. Front-side input, with each field wrapped in an object holding value, comes back as type 1
 * with plain values and a head image path. Back-side input with only Issue and Valid comes back as
 * type 0.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.msd.ocr.idcard.id.ICVideoActivity;

import ocr.engine.FrameDecoder;
import ocr.result.DecodeResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanMessageHandlerTest {

    private static JSONObject scan(String engineJson) throws Exception {
        ICVideoActivity activity = Robolectric.buildActivity(ICVideoActivity.class).setup().get();
        // The handler receives GBK-encoded bytes, so the Chinese values must survive decoding for
        // the assertions to pass.
        final byte[] data = engineJson.getBytes("GBK");
        ICVideoActivity.setFrameDecoder(activity, new FrameDecoder(ICVideoActivity.getScanHandler(activity), activity) {
            @Override
            public DecodeResult getResult(String imagePath, String headImagePath) {
                return new DecodeResult(data);
            }
        });

        ICVideoActivity.getScanHandler(activity).sendEmptyMessage(201);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Every scan ends the activity, whether it is the front or the back side.
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        return new JSONObject(result.getStringExtra("OCRResult"));
    }

    @Test
    public void theFrontSideIsFlattenedToTypeOneWithTheHeadImage() throws Exception {
        // Issue and Valid are present with empty values on this front side, and the result is
        // still type 1.
        JSONObject card = scan("{\"Name\":{\"value\":\"张三\"},\r\n\"Sex\":{\"value\":\"男\"},\r\n"
                + "\"Num\":{\"value\":\"440101199001011234\"},\r\n\"Issue\":{\"value\":\"\"},\r\n\"Valid\":{\"value\":\"\"}}");

        assertEquals("1", card.getString("type"));
        assertEquals("张三", card.getString("name"));
        assertEquals("440101199001011234", card.getString("num"));
        // The head image path ends in -head.jpg and is checked only for the front side.
        assertTrue(card.getString("headPath").endsWith("-head.jpg"));
    }

    @Test
    public void theBackSideIsTypeZero() throws Exception {
        // With no Name or Num field, the result is type 0 and issue and valid are copied through
        // unwrapped.
        JSONObject card = scan("{\"Issue\":{\"value\":\"广州市公安局\"},\r\n\"Valid\":{\"value\":\"2015.03.01-2035.03.01\"}}");

        assertEquals("0", card.getString("type"));
        assertEquals("广州市公安局", card.getString("issue"));
        assertEquals("2015.03.01-2035.03.01", card.getString("valid"));
    }
}
