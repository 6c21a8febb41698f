/*
 * Each test launches the app through Host with storage permissions granted, agrees to the consent
 * popup when it shows, opens the fortune tab and taps the card's share icon. The dialog is taken
 * as the newest window, and its pictures are read from its ImageViews. A share is detected as the
 * next activity the app starts, whose stream extra names the file sent. The tests check the saved
 * card file, the intents for both share targets, the toast, and that closing the dialog by cancel
 * or the back key deletes the shared picture.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nn.velrilia.Host;
import com.nn.velrilia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.constant.Constants;

/** A fortune card's share icon: the card saved as a picture, the share dialog, WeChat and Moments, cancel, dismiss. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogTest {
    /**
     * Created afresh for each test in openFortuneTab.
     */
    private Host host;

    @Before
    public void openFortuneTab() {
        host = new Host();
        // Granted so the card can be saved to shared storage.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.launch().settle(1500);
        // The consent popup shows until it is agreed to once in the process.
        if (host.screen().contains("不同意")) host.tap("tvAgree").settle(1500);
        // Switches to the tab whose card carries the share icon.
        host.tap("命理").settle(1500);
    }

    /** Taps the card's share icon and returns the share dialog's window. */
    private View shareCard() {
        host.tap("imgShare").settle(1500);
        List<View> windows = host.windows();
        // The dialog is taken to be the last window opened; finding llWx in it confirms it is the
        // share dialog.
        View dialog = windows.get(windows.size() - 1);
        assertNotNull(dialog.findViewById(R.id.llWx));
        return dialog;
    }

    private static Bitmap picture(View dialog, int id) {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast.
        return ((BitmapDrawable) ((ImageView) dialog.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Lets the main looper and the share SDK's worker run until the share leaves for WeChat. */
    private Intent awaitShare() throws InterruptedException {
        // Up to 100 rounds, each sleeping 50 ms for the worker thread and advancing the looper by
        // the same 50 ms.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(host.app).getNextStartedActivity();
            if (next != null) {
                // Once the share has started, a further pause and idle let follow-up work such as
                // the toast and the file cleanup finish before the caller asserts.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
        }
        throw new AssertionError("nothing shared\n" + host.screen());
    }

    private static File sharedFile(Intent share) {
        // The stream extra is a Uri; only its path is used to locate the file.
        return new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    @Test
    public void savesTheCardShowsItAndSharesToEachPlatform() throws Exception {
        View dialog = shareCard();
        // Opening the dialog saves exactly one PNG into the picture directory.
        File[] cards = new File(Constants.PIC_DIR).listFiles();
        assertEquals(1, cards.length);
        assertTrue(cards[0].getName().endsWith(".png"));
        // The code image must come out 400 px wide.
        assertEquals(400, picture(dialog, R.id.imgCode).getWidth());
        assertTrue(picture(dialog, R.id.imgSharePic).getWidth() > 0);

        host.tap("微信");
        Intent wechat = awaitShare();
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", wechat.getComponent().getClassName());
        assertEquals("标题", wechat.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("我是分享文本", wechat.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("sharePic.png", sharedFile(wechat).getName());
        assertTrue(sharedFile(wechat).length() > 0);
        // After sharing, the saved card file is gone while the shared sharePic.png exists.
        assertFalse(cards[0].exists());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("分享成功", toast.getText().toString());

        host.tap("朋友圈");
        Intent moments = awaitShare();
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", moments.getComponent().getClassName());
        // Both targets receive the same file.
        assertEquals(sharedFile(wechat), sharedFile(moments));
    }

    @Test
    public void cancelHidesTheDialogAndDeletesItsPicture() throws Exception {
        shareCard();
        host.tap("微信");
        File shared = sharedFile(awaitShare());
        // The short settle is enough for the dialog to close, so its text leaves the screen.
        host.tap("取消").settle(200);
        assertFalse(host.screen().contains("朋友圈"));
        assertFalse(shared.exists());
    }

    /** Dismissed with the back key and shown again for the card, the dialog shows and shares the new pictures. */
    @Test
    public void dismissedDialogSharesTheNewCardNextTime() throws Exception {
        View dialog = shareCard();
        Bitmap first = picture(dialog, R.id.imgSharePic);
        host.tap("微信");
        File shared = sharedFile(awaitShare());
        // Down then up, as in a real back press, dispatched to the dialog's window view.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        host.settle(200);
        assertFalse(host.screen().contains("朋友圈"));
        assertFalse(shared.exists());

        dialog = shareCard();
        // A different bitmap object shows the card was drawn again rather than reused.
        assertNotSame(first, picture(dialog, R.id.imgSharePic));
        host.tap("微信");
        // The new share's file exists, so the earlier deletion did not touch it.
        assertTrue(sharedFile(awaitShare()).exists());
    }
}
