/*
 * Drives the DIVideoActivity handler under Robolectric to check how a camera frame and a
 * recognised result travel through it. Each test builds the activity with launch, which also runs
 * DIVideoInitRunnable, so the handler, recognizer and scan rectangle exist before any message is
 * sent. Messages are posted to the handler, and the main looper is then idled so they are handled
 * before the assertions. The stub engine from recognised stands in for the real recognizer and
 * returns a fixed result, and the tests then read the result code, the result Intent and the
 * latest toast.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ocr.engine.OcrEngine;
import app.ocr.result.OcrResult;

import com.msd.ocr.idcard.id.DIVideoActivity;
import com.nn.velrilia.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DIVideoHandlerTest {

    /**
     * run is called on the test thread, so whatever DIVideoInitRunnable sets up is in place before
     * launch returns and before any message is posted.
     */
    private static DIVideoActivity launch(Intent intent) {
        DIVideoActivity activity = Robolectric.buildActivity(DIVideoActivity.class, intent).setup().get();
        new DIVideoInitRunnable(activity).run();
        return activity;
    }

    /** An engine that has recognised a licence: its result is the engine's GBK JSON. */
    private static OcrEngine recognised(DIVideoActivity activity) throws Exception {
        // Only Name, Num and Issue are present, so the test below can check that a field the
        // engine did not return, addr, still appears in the caller's JSON.
        final byte[] json = "{\"Name\":\"张三\",\"Num\":\"440101199001011234\",\"Issue\":\"2015-03-01\"}".getBytes("GBK");
        return new OcrEngine(DIVideoActivity.getHandler(activity), 0) {
            @Override
            public OcrResult getResult(String imagePath) {
                return new OcrResult(json);
            }
        };
    }

    @Test
    public void aFrameGoesToTheRecognizerWhichRefusesWithoutLicence() {
        DIVideoActivity activity = launch(new Intent());
        Handler handler = DIVideoActivity.getHandler(activity);

        // 640 * 480 * 3 / 2 = 460800 bytes, one and a half bytes for each pixel of a 640x480
        // frame; message 200 carries it as the frame.
        handler.obtainMessage(200, new byte[640 * 480 * 3 / 2]).sendToTarget();
        // Idling runs the posted message and anything it posts in turn, so the recognizer and
        // toast exist by the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(DIVideoActivity.getRecognizer(activity));
        assertNotNull(DIVideoActivity.getScanRect(activity));
        // Without a licence, the handler is left with a message 206 pending and the unauthorized
        // toast is shown.
        assertTrue(handler.hasMessages(206));
        assertEquals(activity.getString(R.string.ocr_unauthorized), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecognisedCardIsReturnedToTheCaller() throws Exception {
        DIVideoActivity activity = launch(new Intent());
        DIVideoActivity.setRecognizer(activity, recognised(activity));

        // With the stub recognizer in place, message 201 is what turns the engine result into the
        // activity's return value.
        DIVideoActivity.getHandler(activity).sendEmptyMessage(201);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        JSONObject result = new JSONObject(data.getStringExtra("OCRResult"));
        assertEquals("张三", result.getString("name"));
        assertEquals("2015-03-01", result.getString("startTime"));
        // addr is missing from the engine JSON but comes back as an empty string, not absent, so
        // getString does not throw.
        assertEquals("", result.getString("addr"));
        assertTrue(data.getStringExtra("fullImg").endsWith("-full.jpg"));
        // The imgPath inside the JSON and the fullImg extra must name the same file.
        assertEquals(data.getStringExtra("fullImg"), result.getString("imgPath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNeedImgTheResultCarriesNoImages() throws Exception {
        // needimg is passed as the string "false", not as a boolean extra.
        DIVideoActivity activity = launch(new Intent().putExtra("needimg", "false"));
        DIVideoActivity.setRecognizer(activity, recognised(activity));

        DIVideoActivity.getHandler(activity).sendEmptyMessage(201);
        shadowOf(Looper.getMainLooper()).idle();

        Intent data = shadowOf(activity).getResultIntent();
        // With needimg false, both image extras are still present but empty.
        assertEquals("", data.getStringExtra("fullImg"));
        assertEquals("", data.getStringExtra("headImg"));
    }
}
