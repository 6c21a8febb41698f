/*
 * Exercises the app's shared helpers, dialogs and screens under Robolectric and checks what the
 * user would see. Validation helpers report each failure as a toast, which toast() reads back.
 * Dialogs are taken from ShadowDialog and tapped through click(), which idles the main looper so
 * that posted work has run before the asserts. The activity tests build their own activities and
 * follow the started intents and results through Robolectric shadows.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nn.velrilia.R;
import com.nn.baselib.base.LogDataShow;
import com.nn.velrilia.ui.activity.mine.CostRecordsAct;
import com.nn.baselib.weight.load.FrameLayout4Loading;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.Date;

import app.bean.CostRecordBean;
import app.constant.BufferHolder;
import app.ui.LogDataClickListener;
import app.bean.UnLockBean;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.UnlockDialog;
import app.ui3.ImagePicker;

/**
 * The shared layer's own rules, on a plain Application so that only these classes run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedLayerTest {
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh resumed activity is built before each test to host dialogs and receive started
        // intents.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The main looper is idled after the click so that listeners which post work, such as a
     * dismiss or a toast, have run before the caller asserts; the view is returned for further
     * checks.
     */
    private static View click(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** blankj's ToastUtils shows its text in a TextView of the toast's own view. */
    private static String toast() {
        // The looper is idled first because the toast may be posted rather than shown at once.
        ShadowLooper.idleMainLooper();
        View view = ShadowToast.getLatestToast().getView();
        // This covers both shapes of the toast: its view may be the TextView itself, or a
        // container that holds android.R.id.message.
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void phoneNumberIsCheckedForEmptyAndForm() {
        // Each failure leaves its own toast, so the message shows which rule failed. The ten-digit
        // '2380000000' gets the second message, and the eleven-digit '13800000000' passes.
        assertFalse(CommonUtils.Companion.checkPhoneNumber(""));
        assertEquals("请输入电话号码", toast());
        assertFalse(CommonUtils.Companion.checkPhoneNumber("2380000000"));
        assertEquals("请输入正确的电话号码", toast());
        assertTrue(CommonUtils.Companion.checkPhoneNumber("13800000000"));
    }

    @Test
    public void passwordCheckTellsFailureFromPass() {
        // Two equal six-character entries still fail on length, so six is below the limit. Two
        // different seven-character entries fail on the match instead.
        assertFalse(CommonUtils.Companion.checkPassword("123456", "123456"));
        assertEquals("密码需要大于6位数", toast());
        assertFalse(CommonUtils.Companion.checkPassword("1234567", "7654321"));
        assertEquals("两次输入的密码不一致", toast());
        assertTrue(CommonUtils.Companion.checkPassword("1234567", "1234567"));
    }

    @Test
    public void lightTurnsOnOffAndAuto() {
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        ((ShadowCamera.ShadowParameters) Shadow.extract(parameters)).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF,
                Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH);
        // The shadow parameters list all four flash modes as supported, and the camera starts with
        // its flash off.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        CameraUtils utils = CameraUtils.Companion.getInstance();
        utils.turnLightOn(camera);
        // Turning the light on is expected to set torch mode, not plain on.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        utils.turnLightOff(camera);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        utils.turnLightAuto(camera);
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, camera.getParameters().getFlashMode());
        camera.release();
    }

    @Test
    public void confirmDialogRunsTheTappedChoiceAndHides() {
        int[] calls = new int[2];
        ConfirmDialog dialog = new ConfirmDialog(activity, "是否删除这份报告");
        // The first lambda belongs to the sure button and the second to cancel. Since each count
        // ends at one, each tap ran only its own callback.
        dialog.showWithCallbacks(() -> { calls[0]++; return null; }, () -> { calls[1]++; return null; });
        Dialog shown = ShadowDialog.getLatestDialog();
        click(shown, R.id.tvSure);
        // Sure runs its callback and also hides the dialog.
        assertFalse(shown.isShowing());
        // Showing again reuses the same Dialog object, which is why shown is still valid for the
        // cancel tap.
        dialog.showWithCallbacks(() -> { calls[0]++; return null; }, () -> { calls[1]++; return null; });
        click(shown, R.id.tvCancel);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void datePickerReturnsTheShownDayAfterSwitchingToLunar() {
        Date[] picked = new Date[1];
        CommonUtils.Companion.createDatePicker(activity, false, date -> { picked[0] = date; return null; }).show();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Switching to the lunar calendar must not shift the selection: finishing right away still
        // yields today, and the picker closes.
        click(shown, R.id.tvLunar);
        click(shown, R.id.tv_finish);
        // Only the year and the day of year are compared, so the time of day in the picked Date
        // does not matter.
        Calendar now = Calendar.getInstance();
        Calendar got = Calendar.getInstance();
        got.setTime(picked[0]);
        assertEquals(now.get(Calendar.YEAR), got.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
        assertFalse(shown.isShowing());
    }

    @Test
    public void unlockDialogTotalsTheTappedItemsAndOnlyAsksToPay() {
        ArrayList<UnLockBean> items = new ArrayList<>();
        // The constructor order is title, price, old price, isSelected, so both rows start
        // unselected.
        items.add(new UnLockBean("事业运", "9", "19", false));
        items.add(new UnLockBean("财运", "10", "20", false));
        new UnlockDialog(activity, "解锁测算内容").refreshItems(items);
        Dialog shown = ShadowDialog.getLatestDialog();
        // With nothing selected, the pay button only shows the prompt to select content.
        click(shown, R.id.tvGoPay);
        assertEquals(activity.getString(R.string.select_un_lock_content), toast());
        RecyclerView rows = shown.findViewById(R.id.rvContent);
        // The dialog never gets a real layout pass, so the list is measured and laid out by hand
        // to create its row views.
        rows.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        // Selecting only the second row, priced '10', makes the button read ¥10; its old price of
        // '20' is not counted.
        rows.getChildAt(1).findViewById(R.id.rlSelect).performClick();
        assertEquals("去支付 ¥10", ((TextView) shown.findViewById(R.id.tvGoPay)).getText().toString());
        click(shown, R.id.tvGoPay);
        // Once a row is selected, the same button reaches the payment step, which here only shows
        // a toast.
        assertEquals("调用支付宝支付", toast());
    }

    @Test
    public void listLoadsAPageCountsItAndShowsEmptyForAnEmptyRefresh() {
        CostRecordsAct act = Robolectric.buildActivity(CostRecordsAct.class).setup().get();
        // Idling the looper for one second lets the posted or delayed first load finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Two rows arrive, and the page counter has moved past the first page to 2.
        assertEquals(2, act.getAdapter().getItemCount());
        assertEquals(2, act.getCurrentPage());
        // One page in all (the loader says 1), so nothing more loads.
        assertFalse(act.isHasMoreDatas());
        // A refresh that brings an empty list, with a total of 1, clears the adapter and has to
        // switch to the empty state.
        act.loadDataSuc(new ArrayList<CostRecordBean>(), 1);
        assertEquals(0, act.getAdapter().getItemCount());
        FrameLayout4Loading state = act.getStateView();
        assertEquals(View.GONE, act.getRefreshView().getVisibility());
        boolean emptyShown = false;
        // The state views are private, so the loop finds the empty view by its text among the
        // visible TextView children.
        for (int i = 0; i < state.getChildCount(); i++) {
            View child = state.getChildAt(i);
            emptyShown |= child instanceof TextView && child.getVisibility() == View.VISIBLE
                    && "暂无数据".contentEquals(((TextView) child).getText());
        }
        assertTrue(emptyShown);
    }

    @Test
    public void grantedCameraAndStorageOpenTheCamera() {
        // With storage mounted and all three permissions granted, takePhotoFromActivity can go
        // straight to the camera intent with no permission prompt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoSourceChooser.Companion.takePhotoFromActivity(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** A fragment that keeps the request code of the result it is handed. */
    public static class ResultFragment extends Fragment {
        /**
         * Stays -1 until a result is delivered, so the assert below proves that the result reached
         * this fragment.
         */
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    @Test
    public void galleryPickFromAFragmentReturnsToThatFragment() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // an earlier pick from another screen
        ImagePicker.getInstance().takePhotoFromActivity(ImagePicker.REQUEST_CAMERA,
                Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The earlier pick leaves its state in the ImagePicker singleton, yet this fragment's pick
        // must still route back here and not to that other activity.
        ResultFragment fragment = new ResultFragment();
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "pick").commitNow();
        ImagePicker.getInstance().takePhotoFromFragment(ImagePicker.TYPE_GALLERY, fragment);
        // A fragment starts activities for result through its host, so the pick intent is read
        // from the host activity's shadow.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result is delivered to the activity, which passes it on to the fragment that made
        // the request.
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        // The fragment sees its own request code, TYPE_GALLERY, unchanged.
        assertEquals(ImagePicker.TYPE_GALLERY, fragment.requestCode);
    }

    @Test
    public void logViewerOpensByItsActionAndClearsTheLog() {
        CostRecordsAct host = Robolectric.buildActivity(CostRecordsAct.class).setup().get();
        new LogDataClickListener(host).onClick(null);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        // The started intent is resolved through the package manager, so an intent that names only
        // an action still has to land on LogDataShow.
        assertEquals(LogDataShow.class.getName(),
                host.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // The viewer shows the shared BufferHolder buffer, so the buffer is filled before the
        // viewer activity is built.
        BufferHolder.INSTANCE.setBuffer(new StringBuilder("进入:MainActivity"));
        LogDataShow viewer = Robolectric.buildActivity(LogDataShow.class, opened).setup().get();
        TextView content = viewer.findViewById(R.id.tvContent);
        assertEquals("进入:MainActivity", content.getText().toString());
        // Clear empties both the text view and the shared buffer itself, as the two asserts check.
        viewer.findViewById(R.id.btnClear).performClick();
        assertEquals("", content.getText().toString());
        assertEquals(0, BufferHolder.INSTANCE.getBuffer().length());
    }
}
