/*
 * Runs the app from launch through Host. The checks cover the consent popup, the main activity's
 * three tabs and the fragment each shows, tab selection by a sticky event, and the double back
 * press that closes the app. setUp clears the stored preferences and sticky events so every test
 * starts as a new user, and agreedStart records consent before launching to skip the popup.
 * shownPage reports the first visible fragment of the front activity.
 */
package com.nn.velrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.nn.velrilia.ui.MainActivity;
import com.nn.velrilia.ui.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.LocalDataUtil;
import app.divination.ui.FaceFragment;
import app.divination.ui.FortuneFragment;
import app.divination.ui.MineFragment;
import app.model.ResultData;
import app.ui.EventHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Host host;

    @Before
    public void setUp() {
        // the consent flag lives in a preferences file that a cached instance may still hold from another test
        LocalDataUtil.getInstance();
        // Clearing the preferences drops the consent flag, so a launch shows the popup unless a
        // test agrees again.
        LocalDataUtil.prefs.clear(true);
        // A sticky event left by another test would otherwise be delivered to the next launch's
        // subscribers.
        EventBus.getDefault().removeAllStickyEvents();
        host = new Host();
    }

    private Host agreedStart() {
        // Stores consent before launch, as an earlier agreed start would have.
        LocalDataUtil.getInstance().setAgreed();
        return host.launch().settle(1500);
    }

    private Class<?> shownPage() {
        // Returns the class of the first visible fragment, or null when none is visible; assumes
        // the front activity is a FragmentActivity.
        for (Fragment fragment : ((FragmentActivity) host.front()).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment.getClass();
        }
        return null;
    }

    @Test
    public void newUserSeesTheConsentPopup() {
        host.launch().settle(1500);
        assertTrue(host.front() instanceof SplashActivity);
        assertTrue(host.screen(), host.screen().contains("《用户协议》"));
    }

    @Test
    public void agreeingOpensMainWithItsTabsAndTheFacePage() {
        // Tapping the agree button moves from the splash to the main activity.
        host.launch().settle(1500).tap("tvAgree").settle(1500);
        assertTrue(host.screen(), host.front() instanceof MainActivity);
        TabLayout tabs = host.front().findViewById(R.id.layoutTab);
        assertEquals(3, tabs.getTabCount());
        String screen = host.screen();
        assertTrue(screen, screen.contains("面相") && screen.contains("命理") && screen.contains("我的"));
        assertEquals(FaceFragment.class, shownPage());
        assertTrue(LocalDataUtil.getInstance().isAgreed());
    }

    @Test
    public void aSecondStartSkipsThePopup() {
        agreedStart();
        assertTrue(host.screen(), host.front() instanceof MainActivity);
        assertFalse(host.screen().contains("《用户协议》"));
    }

    @Test
    public void eachTabShowsItsPage() {
        agreedStart().tap("命理").settle(200);
        assertEquals(FortuneFragment.class, shownPage());
        host.tap("我的").settle(200);
        assertEquals(MineFragment.class, shownPage());
        host.tap("面相").settle(200);
        assertEquals(FaceFragment.class, shownPage());
    }

    @Test
    public void event4098SelectsTheTabItNames() {
        agreedStart();
        // Event code 4098 with value 2 must select tab index 2, the third tab, and show its page.
        EventHelper.postStickyEvent(new ResultData<>(4098, 2));
        host.settle(200);
        TabLayout tabs = host.front().findViewById(R.id.layoutTab);
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(MineFragment.class, shownPage());
    }

    @Test
    public void backOnceHintsAndTwiceWithinTwoSecondsCloses() {
        agreedStart();
        MainActivity main = (MainActivity) host.front();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.settle(100);
        // The first press only shows the hint toast and leaves the activity running.
        assertEquals("再按一次退出程序", host.toast());
        assertFalse(main.isFinishing());
        // A second press right away, well inside the two seconds, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
