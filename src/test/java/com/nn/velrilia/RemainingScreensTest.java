/*
 * Covers screens outside the main tabs: both ID card scan screens driven through Robolectric's
 * shadow camera, the fate book's face flow and its timers, loading dialog cleanup, the log viewer,
 * the push link page, a test page and the refresh demo. Tests read private state through field,
 * which uses reflection on a declared field of the object's own class. createSurface plays the
 * device's part by calling every callback registered on the SurfaceView's fake holder. Timed work
 * is run by advancing the main looper explicitly with idleFor or idle.
 */
package com.nn.velrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nn.baselib.base.BaseActivity;
import com.nn.baselib.base.LogDataShow;
import com.nn.velrilia.ui.RefreshTest;
import com.nn.velrilia.ui.activity.TestAct;
import com.nn.velrilia.ui.activity.card.ScanIdCardAct;
import com.nn.velrilia.ui.activity.card.ScanIdCardAct2;
import com.nn.velrilia.ui.activity.push.GetMessageAct;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.camera.GoActionUtil;
import app.camera.LocalDataUtil;
import app.camera.ScanIdCardAction;
import app.constant.BufferHolder;
import app.ui.LogDataClickListener;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class, not its superclasses, so a field
        // declared in a parent throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The device creates the preview surface, as a phone does once the SurfaceView is laid out. */
    private static void createSurface(Activity act) {
        SurfaceView view = act.findViewById(R.id.mSurfaceView);
        SurfaceHolder holder = view.getHolder();
        // Each callback gets surfaceCreated and then surfaceChanged with the view's size, the
        // order a real surface reports them in.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, view.getWidth(), view.getHeight());
        }
    }

    @Test
    public void scanScreenTwoSizesItsFrameAndHandsFocusedFramesToTheDecoder() throws Exception {
        // onGranted takes the path that follows a granted permission, which the cast below expects
        // to land on ScanIdCardAct2.
        new ScanIdCardAction(host.app).onGranted();
        host.settle(100);
        ScanIdCardAct2 act = (ScanIdCardAct2) host.front();
        ViewGroup.LayoutParams frame = act.findViewById(R.id.view3).getLayoutParams();
        // The frame is two-thirds of the screen width with integer division, and the height is
        // that width times 1.58 truncated; for 1080 px that is 720 by 1137.
        assertEquals(act.getResources().getDisplayMetrics().widthPixels * 2 / 3, frame.width);
        assertEquals((int) (frame.width * 1.58), frame.height);

        createSurface(act);
        Camera camera = (Camera) field(act, "mCamera");
        // An NV21 frame holds width × height luma bytes plus half as many chroma bytes: 640 × 480
        // = 307200, times 3 / 2 = 460800.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(nv21);
        // Polls up to 100 times at 20 ms, about 2 s, for the screen to request autofocus, stopping
        // early once it has.
        for (int i = 0; i < 100 && !shadowOf(camera).hasRequestedAutoFocus(); i++) Thread.sleep(20);
        // Reports a successful focus, after which the scan rect must match the camera's preview
        // size.
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        Camera.Size size = camera.getParameters().getPreviewSize();
        assertEquals(size.width, act.getRect().width());
        assertEquals(size.height, act.getRect().height());
        // the licensed recognition engine is not here, so no card comes back and the result dialog stays shut
        host.settle(100);
        assertFalse(act.isSuc());
        assertFalse(host.screen(), host.screen().contains("身份证信息"));
        // Finishing here ends the camera work started by this test.
        act.finish();
    }

    @Test
    public void scanScreenTwoGivesTheCameraBackAndFocusesAgainWhenItsSurfaceReturns() throws Exception {
        new ScanIdCardAction(host.app).onGranted();
        host.settle(100);
        ScanIdCardAct2 act = (ScanIdCardAct2) host.front();
        createSurface(act);
        Camera first = (Camera) field(act, "mCamera");
        // the user leaves the app, so the preview surface goes, then comes back
        SurfaceView view = act.findViewById(R.id.mSurfaceView);
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            // Destroying the surface for every callback stands for the user leaving; the first
            // camera must be released at that point.
            callback.surfaceDestroyed(view.getHolder());
        }
        assertTrue(shadowOf(first).isReleased());
        createSurface(act);
        // After the surface returns the field holds a new camera, which must request focus again.
        Camera second = (Camera) field(act, "mCamera");
        for (int i = 0; i < 100 && !shadowOf(second).hasRequestedAutoFocus(); i++) Thread.sleep(20);
        assertTrue(shadowOf(second).hasRequestedAutoFocus());
        act.finish();
    }

    /** A camera that another app still holds: opening it fails, as Camera.open does on a phone. */
    @Implements(Camera.class)
    public static class HeldCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = HeldCamera.class)
    public void scanScreenTwoStaysUpWhenTheCameraIsHeld() {
        new ScanIdCardAction(host.app).onGranted();
        host.settle(100);
        ScanIdCardAct2 act = (ScanIdCardAct2) host.front();
        createSurface(act);
        // createSurface returning and the screen not finishing show that the failed open is
        // absorbed by the activity.
        assertFalse(act.isFinishing());
        act.finish();
    }

    @Test
    public void scanScreenOneKeepsEachPreviewFrame() throws Exception {
        host.app.startActivity(new Intent(host.app, ScanIdCardAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(100);
        ScanIdCardAct act = (ScanIdCardAct) host.front();
        createSurface(act);
        // This screen keeps its camera inside a cameraManager object, hence the two-step lookup.
        Camera camera = (Camera) field(field(act, "cameraManager"), "camera");
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        shadowOf(camera).invokePreviewCallback(nv21);
        // assertSame checks that the activity keeps the very array it was handed, not a copy.
        assertSame(nv21, field(act, "data"));
    }

    /** Opens the fate book and gives it a face from the gallery, cropped. */
    private void recogniseAFaceInTheFateBook() {
        GoActionUtil.Companion.openGuide(host.app);
        host.settle(100);
        // Storage permissions are granted before the taps so the gallery option goes on to request
        // a pick.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.tap("imgOpenBook").tap("录入面相").tap("从相册选择");
        ShadowActivity book = shadowOf(host.front());
        // The gallery pick is answered with a content Uri, which should make the book start a crop
        // request next.
        ShadowActivity.IntentForResult pick = book.getNextStartedActivityForResult();
        book.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        ShadowActivity.IntentForResult crop = book.getNextStartedActivityForResult();
        File face = new File(host.app.getCacheDir(), "face.jpg");
        // The crop result is handed back through UCrop's output-uri extra, pointing at a file in
        // the cache directory.
        book.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(face)));
        assertTrue(host.screen(), host.screen().contains("识别成功"));
    }

    @Test
    public void fateBookTakesTheCroppedFaceBackAndTurnsTheBagua() {
        recogniseAFaceInTheFateBook();
        // Runs every main-looper task due within the next 8 seconds, long enough for the success
        // text to go and the rotation to finish.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        assertFalse(host.screen(), host.screen().contains("识别成功"));
        // Six full turns: 360 × 6 = 2160 degrees, within 0.1.
        assertEquals(360f * 6, host.front().findViewById(R.id.imgBaGua2).getRotation(), 0.1f);
    }

    @Test
    public void fateBookLeftRightAfterAFaceStopsEverythingItRuns() {
        recogniseAFaceInTheFateBook();
        host.front().finish();
        host.settle(100);
        // A null front activity confirms the book has closed before time is advanced.
        assertNull(host.front());
        // neither the frame loops nor the diagram step, due a second after the face, reach the closed screen
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        // A zero next-task time means nothing is left queued on the main looper after those 8
        // seconds.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aScreenClosedWhileLoadingTakesItsLoadingDialogAlong() {
        GoActionUtil.Companion.openTest(host.app);
        host.settle(100);
        BaseActivity screen = (BaseActivity) host.front();
        screen.showLoading();
        // The dialog's decor view is captured before finish so it can still be checked once the
        // screen is gone.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        screen.finish();
        host.settle(100);
        assertFalse(dialog.isAttachedToWindow());
    }

    @Test
    public void logViewerShowsTheInMemoryLogAndClearsIt() {
        // Agreement is set before launch, as the other test classes do.
        LocalDataUtil.getInstance().setAgreed();
        host.launch().settle(1500);
        // Writes straight into the shared in-memory buffer that the viewer displays.
        BufferHolder.INSTANCE.getBuffer().append("scan started");
        // The listener is invoked with a null view.
        new LogDataClickListener((BaseActivity) host.front()).onClick(null);
        host.settle(100);
        assertTrue(host.front() instanceof LogDataShow);
        TextView content = host.front().findViewById(R.id.tvContent);
        assertEquals("scan started", content.getText().toString());
        host.tap("btnClear");
        assertEquals("", content.getText().toString());
        // Clearing empties both the shown text and the shared buffer itself.
        assertEquals(0, BufferHolder.INSTANCE.getBuffer().length());
    }

    @Test
    public void pushMessagePageLogsTheTypeOfItsLink() {
        // The link's type query value is order, which the page must log under the tag MyLogUtil.
        host.app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("velrilia://com.nn.velrilia/push?type=order"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(100);
        assertTrue(host.front() instanceof GetMessageAct);
        boolean logged = false;
        // Scans every item for that tag rather than only the latest one.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyLogUtil")) logged |= item.msg.equals("order");
        assertTrue(logged);
    }

    @Test
    public void testPageToastsOnTap() {
        GoActionUtil.Companion.openTest(host.app);
        host.settle(100);
        assertTrue(host.front() instanceof TestAct);
        host.tap("tvTest1");
        // Runs pending main-looper work so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // blankj's ToastUtils shows its text in a TextView of the toast's own view
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("0", text.getText().toString());
    }

    @Test
    public void refreshPageFinishesThePullAndLeavesLoadMoreRunning() {
        host.app.startActivity(new Intent(host.app, RefreshTest.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        host.settle(100);
        SmartRefreshLayout layout = host.front().findViewById(R.id.refreshLayout);
        List<RefreshState> states = new ArrayList<>();
        // Records every state change so the assertions can show the whole sequence on failure.
        layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                states.add(newState);
            }
        });
        // Starts a refresh with no delay, a 1 ms animation and drag rate 1, with animationOnly
        // false so the page's own refresh listener runs.
        layout.autoRefresh(0, 1, 1f, false);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(states.toString(), states.contains(RefreshState.Refreshing));
        // Passing through Refreshing and then settling at None shows that the page finished the
        // pull within the 3 seconds.
        assertEquals(states.toString(), RefreshState.None, layout.getState());
        layout.autoLoadMore(0, 1, 1f, false);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        // its load-more listener does nothing, so nothing finishes the load
        assertEquals(states.toString(), RefreshState.Loading, layout.getState());
    }
}
