/*
 * Walks the face tab under Robolectric through Host, which starts the activities the app asks for
 * and runs the main looper in 50 ms steps on each settle. Each test starts from cleared
 * preferences with agreement set, no sticky events and mounted external storage. It then either
 * taps through the UI or opens a screen directly with GoActionUtil, and checks the front activity,
 * the screen text, the PATH extra handed on and view state. Photos are real 300 x 200 JPEGs, so
 * the crop step has pixels to decode. Tests that leave the analysis screen running finish it
 * before they end.
 */
package com.nn.velrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nn.velrilia.ui.MainActivity;
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct;
import com.nn.velrilia.ui.activity.face.FaceAnalyzeListAct;
import com.nn.velrilia.ui.activity.face.FaceAnalyzePhotoAct;
import com.nn.velrilia.ui.activity.face.FaceAnalyzeResultAct;
import com.nn.velrilia.ui.activity.mine.AllReportsAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.bean.FaceAnalyzeBean;
import app.camera.GoActionUtil;
import app.camera.LocalDataUtil;

/** The face tab as a new user walks it: example, photo, crop, photo check, analysis, result, report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTabTest {
    /**
     * A fresh Host per test, built in setUp; every tap, wait and screen read goes through it, and
     * its front() is the activity under test.
     */
    private Host host;

    @Before
    public void setUp() {
        // Called only for its side effect, since the result is dropped, and before the static
        // prefs is touched on the next line.
        LocalDataUtil.getInstance();
        LocalDataUtil.prefs.clear(true);
        // Set after the clear, so the wipe cannot undo it.
        LocalDataUtil.getInstance().setAgreed();
        // EventBus.getDefault is shared across the whole test JVM, so a sticky event left by an
        // earlier test would otherwise reach this one.
        EventBus.getDefault().removeAllStickyEvents();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1500 ms is 30 settle steps of 50 ms each, which lets the launcher activity finish its
        // first layout and loads.
        host = new Host().launch().settle(1500);
    }

    /** A 300 x 200 JPEG, as a camera or the gallery would hold it. */
    private static File photo(File file) throws IOException {
        // A camera's EXTRA_OUTPUT path may point into a directory that does not exist yet; mkdirs
        // creates it and does nothing if it is already there.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is blank; only its 300 x 200 size matters, because assertCroppedSquare
            // checks the cropped size against it.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private String openedPath() {
        // Every face screen in these tests receives its image path as the PATH extra, so this
        // reads what the front screen was opened with.
        return host.front().getIntent().getStringExtra("PATH");
    }

    /**
     * Requires the photo check screen in front and its file decoding to 200 x 200, which is what a
     * 300 x 200 source is expected to become after the crop.
     */
    private void assertCroppedSquare() {
        assertTrue(host.screen(), host.front() instanceof FaceAnalyzePhotoAct);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With this flag set, decodeFile allocates no pixels and returns null, but it still fills
        // outWidth and outHeight from the file header.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(openedPath(), bounds);
        assertEquals(200, bounds.outWidth);
        assertEquals(200, bounds.outHeight);
    }

    @Test
    public void exampleCountsDownAndClosesItself() {
        // The short settle keeps the countdown at its first value, so the text for three seconds
        // is still shown.
        host.tap("tvSimple").settle(100);
        assertTrue(host.screen(), host.screen().contains("3秒后自动关闭"));
        // 5000 ms is 100 steps, comfortably past a three-second countdown, so the example must
        // have closed itself by then.
        host.settle(5000);
        assertFalse(host.screen(), host.screen().contains("秒后自动关闭"));
    }

    @Test
    public void takingAPhotoAsksPermissionsThenCropsItForThePhotoCheck() throws IOException {
        host.tap("imgSelectFile").settle(200).tap("拍照").settle(200);
        // Host is not in user mode here, so the test answers the permission prompt itself by
        // reading the front activity's last request.
        ShadowActivity.PermissionsRequest asked = shadowOf(host.front()).getLastRequestedPermission();
        shadowOf(host.app).grantPermissions(asked.requestedPermissions);
        // A fresh int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission comes back granted.
        host.front().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        // Peeked rather than taken, so the intent stays in the queue; the next settle drains it.
        Intent camera = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app is played by writing the JPEG to the EXTRA_OUTPUT path; getPath only
        // works because this URI is read as a file path.
        photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // A camera that was given EXTRA_OUTPUT returns no data intent, so null is passed and the
        // app must read the file it named.
        host.settle(200).answer(camera, Activity.RESULT_OK, null).settle(500);
        assertCroppedSquare();
    }

    @Test
    public void pickingAPhotoCropsItForThePhotoCheck() throws IOException {
        // Granting storage up front means choosing the gallery opens the picker directly, with no
        // permission prompt to answer.
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        host.tap("imgSelectFile").settle(200).tap("从相册选择");
        Intent picker = shadowOf(host.app).peekNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker result is a file URI to a real JPEG in the cache directory.
        Uri picked = Uri.fromFile(photo(new File(host.app.getCacheDir(), "picked.jpg")));
        host.answer(picker, Activity.RESULT_OK, new Intent().setData(picked)).settle(500);
        assertCroppedSquare();
    }

    @Test
    public void aFailedCropIsReported() {
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        host.tap("imgSelectFile").settle(200).tap("从相册选择");
        Intent picker = shadowOf(host.app).peekNextStartedActivity();
        // This file is never written, so cropping it has nothing to read.
        Uri missing = Uri.fromFile(new File(host.app.getCacheDir(), "missing.jpg"));
        host.answer(picker, Activity.RESULT_OK, new Intent().setData(missing)).settle(500);
        // On failure the app stays on MainActivity instead of opening the photo check screen.
        assertTrue(host.screen(), host.front() instanceof MainActivity);
        // blankj's ToastUtils shows its text in a TextView of the toast's own view
        View toast = ShadowToast.getLatestToast().getView();
        // The toast's view is either the TextView itself or a layout holding one under
        // android.R.id.message; both cases are cast to reach its text.
        assertEquals("裁剪图片出错啦", ((TextView) (toast instanceof TextView ? toast : toast.findViewById(android.R.id.message))).getText().toString());
    }

    @Test
    public void photoCheckShowsThePhotoAndRetakesOrSubmits() throws IOException {
        String path = photo(new File(host.app.getCacheDir(), "face.jpg")).getAbsolutePath();
        // Opens the photo check screen directly, skipping the picker and crop.
        GoActionUtil.Companion.openFaceAnalyzePhoto(host.front(), path);
        host.settle(1000);
        String screen = host.screen();
        assertTrue(screen, screen.contains("头部姿势") && screen.contains("左眼状态") && screen.contains("右眼状态"));
        // A non-null drawable shows the photo was actually loaded into the face image.
        assertNotNull(((ImageView) host.front().findViewById(R.id.imgFace)).getDrawable());
        // Retaking finishes the check screen, and the next settle pops it back to MainActivity.
        host.tap("tvRePost").settle(200);
        assertTrue(host.screen(), host.front() instanceof MainActivity);
        // Opened again because the retake finished the previous instance.
        GoActionUtil.Companion.openFaceAnalyzePhoto(host.front(), path);
        host.settle(300).tap("rvPost").settle(300);
        assertTrue(host.screen(), host.front() instanceof FaceAnalyzeAct);
        // Submitting carries the same path on to the analysis screen.
        assertEquals(path, openedPath());
        // closing stops the analysis timer, which would otherwise open its result in the next test
        host.front().finish();
        host.settle(100);
    }

    @Test
    public void analysisTicksItsStepsGrowsTheBarThenOpensTheResult() {
        // No file is ever written at this path; for this flow a path string alone is enough.
        GoActionUtil.Companion.openFaceAnalyze(host.front(), "/face.jpg");
        host.settle(100);
        FaceAnalyzeAct analyze = (FaceAnalyzeAct) host.front();
        View bar = analyze.findViewById(R.id.rlContent);
        List<Integer> widths = new ArrayList<>();
        // The loop is capped at 300 steps of 100 ms, about 30 s, and stops as soon as another
        // activity is in front.
        for (int i = 0; i < 300 && host.front() == analyze; i++) {
            // The width is sampled before each settle, so the list records the bar's growth over
            // time.
            widths.add(bar.getLayoutParams().width);
            host.settle(100);
        }
        assertTrue(host.screen(), host.front() instanceof FaceAnalyzeResultAct);
        // Analysis must finish itself when it opens the result, not merely sit underneath it.
        assertTrue(analyze.isFinishing());
        assertEquals("/face.jpg", openedPath());
        // The activity's getWidth is treated as the bar's full width.
        int full = analyze.getWidth();
        assertEquals(full, bar.getLayoutParams().width);
        // Needs at least two different in-between widths: samples of 0, 120, 240 and full give 120
        // and 240, a count of 2. A bar that jumped straight from 0 to full would give 0 and fail.
        assertTrue(widths.toString(), widths.stream().filter(w -> w > 0 && w < full).distinct().count() > 1);
        // The three step lists are joined so a single loop checks that every step ended up marked
        // complete.
        List<FaceAnalyzeBean> steps = new ArrayList<>(analyze.getListData2());
        steps.addAll(analyze.getListData3());
        steps.addAll(analyze.getListData4());
        for (FaceAnalyzeBean step : steps) assertTrue(step.getTitle(), step.isCompete());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void analysisPadsItsTopByTheDesignWidthOnADenseScreen() {
        GoActionUtil.Companion.openFaceAnalyze(host.front(), "/face.jpg");
        host.settle(100);
        int width = host.app.getResources().getDisplayMetrics().widthPixels;
        // A 750-wide design scaled to the screen: at 720 px, 49 * 720 / 750 = 35280 / 750, which
        // is 47 after integer division.
        assertEquals(49 * width / 750, host.front().findViewById(R.id.llTop).getPaddingTop());
        // closing stops the analysis timer, which would otherwise finish into the next test
        host.front().finish();
        host.settle(100);
    }

    /**
     * row is a child index, not an adapter position, so it only reaches rows that are currently
     * laid out.
     */
    private int percentColor(int list, int row) {
        RecyclerView rv = host.front().findViewById(list);
        return ((TextView) rv.getChildAt(row).findViewById(R.id.tvPercent)).getCurrentTextColor();
    }

    @Test
    public void resultShowsTheRowsHighlightsTheHighestAndLeadsToTheReport() throws IOException {
        String path = photo(new File(host.app.getCacheDir(), "face.jpg")).getAbsolutePath();
        GoActionUtil.Companion.openFaceAnalyzeResult(host.front(), path);
        host.settle(1000);
        String screen = host.screen();
        // These texts are fixed result content, so the screen must show them regardless of which
        // photo was used.
        assertTrue(screen, screen.contains("姓司马") && screen.contains("29岁") && screen.contains("相似度70%"));
        assertNotNull(((ImageView) host.front().findViewById(R.id.imgFace)).getDrawable());
        int highlight = host.app.getColor(R.color.mainColor2);
        // Only some rows take the highlight color: row 1 of the first list and row 2 of the
        // second, while row 0 of the first list keeps another color.
        assertEquals(highlight, percentColor(R.id.rv1, 1));
        assertTrue(highlight != percentColor(R.id.rv1, 0));
        assertEquals(highlight, percentColor(R.id.rv2, 2));
        // Tapping by text reaches the clickable ancestor that opens the detailed report.
        host.tap("查看详细报告").settle(500);
        assertTrue(host.screen(), host.front() instanceof FaceAnalyzeListAct);
        assertEquals(path, openedPath());
    }

    @Test
    public void reportShowsRowsUnlockDialogLockBarAndTabButtons() {
        // Kept so its tab bar can be checked once the report closes back to it.
        MainActivity main = (MainActivity) host.front();
        GoActionUtil.Companion.openFaceAnalyzeList(main, "/face.jpg");
        host.settle(1000);
        assertTrue(host.screen(), host.screen().contains("姓氏: 王") && host.screen().contains("生肖: 狗"));
        Activity report = host.front();
        host.tap("已有8人解锁").settle(500);
        // Tapping the unlock count opens a new report instance, not the same one.
        assertTrue(host.front() != report && host.front() instanceof FaceAnalyzeListAct);
        assertEquals("/face.jpg", openedPath());
        RecyclerView rows = host.front().findViewById(R.id.recyclerView);
        // Row 2 must be laid out before Host.tap can find its unlock button, hence the scroll
        // followed by a settle.
        rows.scrollToPosition(2);
        host.settle(200).tap("解锁查看").settle(200);
        // After unlocking, the row's hidden content appears on screen.
        assertTrue(host.screen(), host.screen().contains("事业运势2"));
        rows.scrollToPosition(7);
        host.settle(200).tap("测命理").settle(500);
        assertTrue(host.screen(), host.front() instanceof MainActivity);
        // Index 1 means the second tab of MainActivity was selected on the way back.
        assertEquals(1, ((TabLayout) main.findViewById(R.id.layoutTab)).getSelectedTabPosition());
    }

    @Test
    public void aPricedReportRowClearsTheDescriptionOfTheRowItsViewCameFrom() {
        GoActionUtil.Companion.openFaceAnalyzeList(host.front(), "/face.jpg");
        host.settle(1000);
        RecyclerView rows = host.front().findViewById(R.id.recyclerView);
        rows.scrollToPosition(2);
        host.settle(200);
        // The holder is looked up by adapter position 2, the row whose description is shown.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(2);
        TextView desc = holder.itemView.findViewById(R.id.tvDesc);
        assertTrue(desc.getText().toString().startsWith("——你是否天生富贵相？"));
        // the list reuses the row's view for the next row, which has a price and no hidden description
        rows.getAdapter().bindViewHolder(holder, 3);
        assertEquals("1元解锁", ((TextView) holder.itemView.findViewById(R.id.tvUnLock)).getText().toString());
        // Binding a priced row must blank the description, or row 2's text would stay visible
        // under row 3's price.
        assertEquals("", desc.getText().toString());
    }

    @Test
    public void titleRightTextOpensAllReports() {
        // The title's right-hand text is found by its label and opens the all-reports screen.
        host.tap("全部报告").settle(300);
        assertTrue(host.screen(), host.front() instanceof AllReportsAct);
    }
}
