/*
 * Checks manifest routing and three flows reached from an already launched app: the locked week
 * page, the almanac's day stepping and photo analysis through to its result. setUp marks the
 * agreement as accepted before launching, so every test starts from the main screen.
 */
package com.nn.velrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.nn.baselib.base.LogDataShow;
import com.nn.velrilia.ui.activity.face.FaceAnalyzeAct;
import com.nn.velrilia.ui.activity.face.FaceAnalyzeResultAct;
import com.nn.velrilia.ui.activity.push.GetMessageAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.CommonUtils;
import app.camera.GoActionUtil;
import app.camera.LocalDataUtil;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Host host;

    @Before
    public void setUp() {
        LocalDataUtil.getInstance().setAgreed();
        host = new Host().launch().settle(1500);
    }

    @Test
    public void theManifestRoutesTheLogActionAndThePushUri() {
        // Resolution goes through the manifest's intent filters, so this checks the declared
        // action and the push URI scheme and path.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent log = new Intent("com.nn.baselib.base.LogDataShow");
        assertEquals(LogDataShow.class.getName(), pm.resolveActivity(log, 0).activityInfo.name);
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("velrilia://com.nn.velrilia/push?type=2"));
        assertEquals(GetMessageAct.class.getName(), pm.resolveActivity(push, 0).activityInfo.name);
    }

    @Test
    public void theWeekPageIsLockedBehindItsUnlockBar() {
        host.tap("命理").settle(1500).tap("本周").settle(1500);
        String screen = host.screen();
        assertTrue(screen, screen.contains("解锁本周运势") && screen.contains("已有8人解锁"));
    }

    @Test
    public void theAlmanacStepsOneDayEachWay() {
        // Opens the almanac from the front activity.
        GoActionUtil.Companion.openDoAndDoNotDetail(host.front());
        host.settle(300);
        // Expected dates come from the same CommonUtils helpers at offsets 0, +1 and -1; one step
        // right and then two steps left lands one day before the start.
        assertTrue(host.screen().contains(CommonUtils.Companion.formatDate(CommonUtils.Companion.addDays(null, 0))));
        host.tap("imgRight").settle(100);
        assertTrue(host.screen().contains(CommonUtils.Companion.formatDate(CommonUtils.Companion.addDays(null, 1))));
        host.tap("imgLeft").settle(100).tap("imgLeft").settle(100);
        assertTrue(host.screen().contains(CommonUtils.Companion.formatDate(CommonUtils.Companion.addDays(null, -1))));
    }

    @Test
    public void aSubmittedPhotoIsAnalysedThenItsResultShows() {
        GoActionUtil.Companion.openFaceAnalyzePhoto(host.front(), "/tmp/face.png");
        // Submitting the photo must lead to the analysing screen first.
        host.settle(300).tap("rvPost").settle(300);
        assertTrue(host.front() instanceof FaceAnalyzeAct);
        // The long settle gives the analysis time to move on to the result screen by itself.
        host.settle(10000);
        assertTrue(host.screen(), host.front() instanceof FaceAnalyzeResultAct);
    }
}
