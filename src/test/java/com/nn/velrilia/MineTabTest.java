/*
 * Drives the app through a shared Host helper: each test launches it, taps labelled views and
 * reads back the front activity, the screen text, toasts, sticky EventBus events or started
 * intents. setUp wipes stored preferences, marks the agreement as accepted, drops sticky events
 * and toast history, then builds a fresh Host, so every test starts from the same state. tearDown
 * clears the UserDataUtil singleton so a stub installed by one test does not leak into the next.
 * The helpers mine, view, toast and rows are how the tests get to the tab and read their results.
 */
package com.nn.velrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nn.velrilia.ui.MainActivity;
import com.nn.velrilia.ui.activity.face.FaceAnalyzeListAct;
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct;
import com.nn.velrilia.ui.activity.mine.AllReportsAct;
import com.nn.velrilia.ui.activity.mine.CostRecordsAct;
import com.nn.velrilia.ui.activity.mine.FeedBackAct;
import com.nn.velrilia.ui.activity.mine.VipCenterAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.camera.GoActionUtil;
import app.camera.LocalDataUtil;
import app.camera.PayManager;
import app.camera.UserDataUtil;
import app.divination.ui.PrivacyPolicySpan;
import app.divination.ui.UserAgreementSpan;
import app.model.ResultData;
import app.ui.adapter.SelectVipAdapter;

/** The mine tab as a user meets it: each row and action of the tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private Host host;

    @Before
    public void setUp() {
        // getInstance runs before the static prefs field is touched, so the store exists before it
        // is cleared.
        LocalDataUtil.getInstance();
        LocalDataUtil.prefs.clear(true);
        // Agreement is set after the clear; ruleRowsAndConsentLinks clears prefs again when it
        // needs the consent popup at launch.
        LocalDataUtil.getInstance().setAgreed();
        // The default bus keeps sticky events between tests, so without this vipCentre's check of
        // code 4097 could read a stale event.
        EventBus.getDefault().removeAllStickyEvents();
        ShadowToast.reset();
        host = new Host();
    }

    @After
    public void tearDown() {
        // loginFormChecksBothFields swaps in a logged-out stub here; nulling it restores the
        // normal instance for later tests.
        UserDataUtil.instance = null;
    }

    private Host mine() {
        // Launches, then taps the tab whose label is 我的, leaving the mine tab in front for the
        // caller to chain more taps.
        return host.launch().settle(1500).tap("我的").settle(300);
    }

    private <T extends View> T view(int id) {
        // Looks up the id in whichever activity is in front at call time, so the same id can
        // resolve in a different screen after navigation.
        return host.front().findViewById(id);
    }

    /** blankj's ToastUtils shows its text in a TextView of the toast's own view, which is never attached here. */
    private static String toast() {
        // Gives null when no toast has been shown since the last ShadowToast.reset, which the
        // feedback test relies on with assertNull.
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        // The toast's view may be the TextView itself or a layout holding one with
        // android.R.id.message, so both shapes are handled.
        return (view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    private int rows() {
        // Counts adapter items rather than laid-out children, so rows scrolled out of view still
        // count.
        return ((RecyclerView) view(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void headerAndMenuRowsShow() {
        String screen = mine().screen();
        // The last entry is the header's membership validity line, checked alongside the menu row
        // labels.
        for (String row : new String[]{"全部报告", "消费记录", "隐私政策", "用户协议", "意见反馈", "当前版本", "开通会员", "退出登录", "会员有效期：11至222"}) {
            assertTrue(row + "\n" + screen, screen.contains(row));
        }
    }

    @Test
    public void allReportsLoadAndDeleteAsksFirst() {
        mine().tap("全部报告").settle(1500);
        assertTrue(host.front() instanceof AllReportsAct);
        assertEquals(2, rows());
        host.tap("tvDelete").settle(100);
        // The confirmation text is checked before tapping, so the toast below is known to come
        // from the dialog's confirm button.
        assertTrue(host.screen(), host.screen().contains("是否删除这份报告"));
        host.tap("tvSure").settle(100);
        // The toast that follows the confirm button carries the text 确定.
        assertEquals("确定", toast());
    }

    @Test
    public void costRecordsLoad() {
        mine().tap("消费记录").settle(1500);
        assertTrue(host.front() instanceof CostRecordsAct);
        assertEquals(2, rows());
    }

    @Test
    public void ruleRowsAndConsentLinksOpenOnlyWhatTheirEmptyTargetsOpen() {
        // Undoes the setAgreed from setUp, so this launch shows the consent popup.
        LocalDataUtil.prefs.clear(true);
        host.launch().settle(1500);
        // The newest window is taken as the popup.
        View popup = host.windows().get(host.windows().size() - 1);
        TextView consent = popup.findViewById(R.id.tvContent);
        // Each clickable span in the consent text is clicked directly, because tapping the
        // TextView would not pick a particular span.
        for (ClickableSpan link : ((Spanned) consent.getText()).getSpans(0, consent.length(), ClickableSpan.class)) {
            link.onClick(consent);
        }
        host.settle(300).tap("tvAgree").settle(1500).tap("我的").settle(300).tap("隐私政策").settle(300).tap("用户协议").settle(300);
        assertTrue(host.front() instanceof MainActivity);
        // Null here means neither the consent links nor the two rule rows started any activity.
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void feedbackRefusesEmptyTextWithItsHint() {
        mine().tap("意见反馈").settle(300);
        assertTrue(host.front() instanceof FeedBackAct);
        host.tap("tvPost").settle(100);
        // Posting with an empty box toasts the hint text.
        assertEquals("意见反馈", toast());
        // Clearing toast history makes the assertNull below depend only on the second post.
        ShadowToast.reset();
        ((EditText) view(R.id.edtContent)).setText("很好");
        host.tap("tvPost").settle(100);
        // With text entered, no toast appears and the screen stays on feedback.
        assertNull(toast());
        assertTrue(host.front() instanceof FeedBackAct);
    }

    @Test
    public void versionRowShowsTheVersionName() {
        mine();
        // The version row is an included layout; its value sits in that row's own tvRight.
        assertEquals("1.0.0", ((TextView) view(R.id.menuVersion).findViewById(R.id.tvRight)).getText().toString());
    }

    @Test
    public void vipCentreSelectsOnePlanAndOpenPostsEvent4097() {
        mine().tap("开通会员").settle(300);
        assertTrue(host.front() instanceof VipCenterAct);
        RecyclerView plans = view(R.id.rvTop);
        // getChildCount counts laid-out plan cards, so all three must be on screen.
        assertEquals(3, plans.getChildCount());
        assertEquals(9, ((RecyclerView) view(R.id.rvPrivilege)).getAdapter().getItemCount());
        // Clicking the third card (index 2) must make it the adapter's selected index.
        plans.getChildAt(2).performClick();
        assertEquals(2, ((SelectVipAdapter) plans.getAdapter()).getIndex());
        host.tap("tvOpen").settle(100);
        // The event is sticky, so it can still be read after the tap has posted it.
        assertEquals(4097, EventBus.getDefault().getStickyEvent(ResultData.class).getCode());
    }

    @Test
    public void logoutAsksThenSaysDone() {
        mine().tap("退出登录").settle(100);
        assertTrue(host.screen(), host.screen().contains("是否退出"));
        host.tap("tvSure").settle(100);
        assertEquals("退出成功", toast());
    }

    @Test
    public void loginFormChecksBothFieldsCountsDownAndLinksTheRules() {
        // The anonymous subclass reports logged out, so the mine tab shows the login form;
        // tearDown removes it.
        UserDataUtil.instance = new UserDataUtil() {
            @Override
            public boolean isLoggedIn() {
                return false;
            }
        };
        // With both fields empty the phone number is checked first.
        mine().tap("tvLogin").settle(100);
        assertEquals("请输入电话号码", toast());
        ((EditText) view(R.id.edtTel)).setText("13800000000");
        host.tap("tvLogin").settle(100);
        assertEquals("请输入验证码", toast());
        // Tapping get-code disables the button and switches its text to a countdown ending in 秒.
        host.tap("tvGetCode").settle(1100);
        TextView getCode = view(R.id.tvGetCode);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("秒"));
        Spanned rules = (Spanned) ((TextView) view(R.id.tvLoginRuler)).getText();
        String text = rules.toString();
        // Each bracketed title is 6 characters long, brackets included, so index to index + 6
        // covers exactly that title; getSpans(...)[0] throws if the title carries no span.
        int user = text.indexOf("《用户协议》"), privacy = text.indexOf("《隐私政策》");
        assertTrue(rules.getSpans(user, user + 6, ClickableSpan.class)[0] instanceof UserAgreementSpan);
        assertTrue(rules.getSpans(privacy, privacy + 6, ClickableSpan.class)[0] instanceof PrivacyPolicySpan);
    }

    @Test
    public void faceReportUnlockTotalsAndPayUnlocksNothing() {
        host.launch().settle(1500);
        // Opens the face analysis list straight from the app context rather than through the tab.
        GoActionUtil.Companion.openFaceAnalyzeList(host.app, "");
        host.settle(1500);
        assertTrue(host.front() instanceof FaceAnalyzeListAct);
        ((RecyclerView) view(R.id.recyclerView)).scrollToPosition(3);
        host.settle(200).tap("解锁查看").settle(200).tap("rlSelect").settle(100);
        // With one report selected the pay button shows a total of ¥1.
        assertTrue(host.screen(), host.screen().contains("去支付 ¥1"));
        host.tap("tvGoPay").settle(100);
        assertEquals("调用支付宝支付", toast());
        // Paying only toasts, so the item still shows its unlock button afterwards.
        assertTrue(host.screen().contains("解锁查看"));
    }

    @Test
    public void wealthAnalysisUnlockOffersItsItems() {
        host.launch().settle(1500);
        GoActionUtil.Companion.openMoneyAnalyze(host.app);
        host.settle(500);
        assertTrue(host.front() instanceof MoneyAnalyzeAct);
        host.tap("imgCalc").settle(200);
        assertTrue(host.screen(), host.screen().contains("事业运势2"));
        host.tap("tvGoPay").settle(100);
        // The expected toast is read from the string resource.
        assertEquals(host.app.getString(R.string.select_un_lock_content), toast());
    }

    @Test
    public void weChatPayWithoutWeChatSendsNothing() {
        // The arguments are placeholders; the test expects the call to start no activity.
        PayManager.Companion.getInstance(host.app).payWechat("app", "partner", "prepay", "nonce", "1", "sign", "Sign=WXPay");
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void alipayAnswersUnpaid() throws InterruptedException {
        // The callback may arrive off the test thread, so a latch with a 5 second limit waits for
        // it; the one-slot array carries the status out of the lambda.
        CountDownLatch done = new CountDownLatch(1);
        String[] status = new String[1];
        PayManager.Companion.getInstance(host.app).payAlipay(null, "order", (Map<String, String> result) -> {
            status[0] = result.get("resultStatus");
            done.countDown();
            // The callback type has a return value, so the lambda must return null.
            return null;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The answer must carry resultStatus 6001.
        assertEquals("6001", status[0]);
    }
}
