/*
 * Walks the fortune tab under Robolectric: each test resets preferences and sticky events, sets
 * agreement, launches the app and taps the fortune tab. It then works on a ViewPager whose pages
 * are FortuneTypeFragment instances taken from its TabPagerAdapter. Lists are scrolled so cards
 * are laid out before Host.tap looks for them. Paging states are driven by calling the fragment's
 * load methods directly. Dates shown by the tools are checked against ChinaDate values computed
 * from the current time.
 */
package com.nn.velrilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.flyco.tablayout.CommonTabLayout;
import com.nn.velrilia.ui.activity.fortune.DoAndDoNotDetailAct;
import com.nn.velrilia.ui.activity.fortune.DreamAnalyzeDetailAct;
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeAct;
import com.nn.velrilia.ui.activity.fortune.MoneyAnalyzeResultAct;
import com.nn.velrilia.ui.activity.fortune.ToolEightResultAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import app.camera.CommonUtils;
import app.camera.GoActionUtil;
import app.camera.LocalDataUtil;
import app.mine.fortune.FortuneTypeFragment;
import app.model.ResultData;
import d.t.a.tabs.TabPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class FortuneTabTest {
    /**
     * A fresh Host per test; after setUp its front activity holds the fortune tab.
     */
    private Host host;

    @Before
    public void setUp() {
        LocalDataUtil.getInstance();
        // Clears state a previous test saved, so each test starts as a first launch.
        LocalDataUtil.prefs.clear(true);
        // Cleared before the tests read sticky events, so cardLockPostsTheUnlockEvent sees only
        // its own event.
        EventBus.getDefault().removeAllStickyEvents();
        LocalDataUtil.getInstance().setAgreed();
        // The second settle lets the first page load its rows before any test reads them.
        host = new Host().launch().settle(1500).tap("命理").settle(1500);
    }

    private ViewPager pager() {
        // Looked up on the front activity, so this only works while the tab's activity is in
        // front.
        return host.front().findViewById(R.id.vp);
    }

    private FortuneTypeFragment page(int index) {
        // getItem returns the adapter's fragment for that index; index 0 is the first tab's page,
        // whose rows the paging tests use.
        return (FortuneTypeFragment) ((TabPagerAdapter) pager().getAdapter()).getItem(index);
    }

    /** Scrolls the shown page's list to the card at the position, so it is laid out. */
    private Host showCard(int position) {
        // requireView throws if the page's view has not been created yet.
        RecyclerView list = page(pager().getCurrentItem()).requireView().findViewById(R.id.recyclerView);
        // scrollToPosition only takes effect on the next layout pass, which is why the settle
        // follows.
        list.scrollToPosition(position);
        return host.settle(200);
    }

    private String text(int id) {
        // Reads a TextView by id from whatever activity is in front, including tool screens opened
        // later.
        return ((TextView) host.front().findViewById(id)).getText().toString();
    }

    @Test
    public void tabsTurnPagesAndSwipesMoveTabs() {
        CommonTabLayout tabs = host.front().findViewById(R.id.tl);
        assertEquals(4, tabs.getTabCount());
        // Tapping the third tab must turn the pager to index 2.
        host.tap("本周").settle(200);
        assertEquals(2, pager().getCurrentItem());
        // The reverse direction: moving the pager must move the tab selection.
        pager().setCurrentItem(3);
        host.settle(200);
        assertEquals(3, tabs.getCurrentTab());
    }

    @Test
    public void accountRowPicksAnAccount() {
        // Opens the account list, then picks an entry by its text.
        host.tap("llUser").settle(200).tap("用户2").settle(200);
        assertEquals("用户2", text(R.id.tvName));
        // Once a choice is made the list closes, so other entries are no longer shown.
        assertTrue(host.screen(), !host.screen().contains("用户3"));
    }

    @Test
    public void todayPageShowsItsCards() {
        String screen = host.screen();
        assertTrue(screen, screen.contains("今日运势") && screen.contains("超过40.0%的用户") && screen.contains("学业运 99%")
                && screen.contains("生活运 99%") && screen.contains("事业运 99%") && screen.contains("领取开运锦囊"));
        // Card 7 sits below the first screen and is only laid out after scrolling.
        screen = showCard(7).screen();
        assertTrue(screen, screen.contains("今日开运") && screen.contains("八字合婚") && screen.contains("周公解梦") && screen.contains("财运分析"));
    }

    @Test
    public void weekPageShowsTheLockBar() {
        String screen = host.tap("本周").settle(1500).screen();
        assertTrue(screen, screen.contains("解锁本周运势") && screen.contains("已有8人解锁") && screen.contains("本周运势"));
        // The first page's own unlock view stays hidden while the week page is shown.
        assertFalse(page(0).requireView().findViewById(R.id.tvUnLock1).isShown());
    }

    @Test
    public void cardLockPostsTheUnlockEvent() {
        // findViewById returns the first matching lock under the list; it is clicked directly, so
        // it skips Host.tap's shown-view search.
        page(0).requireView().findViewById(R.id.recyclerView).findViewById(R.id.llLock).performClick();
        // The event is read back as sticky, so it can be checked after the click without a
        // subscriber.
        ResultData<?> event = EventBus.getDefault().getStickyEvent(ResultData.class);
        assertEquals(4098, event.code);
        assertEquals(1, event.data);
    }

    @Test
    public void getBookShowsTheOpenLuckTips() {
        String screen = host.tap("tvGetBook").settle(200).screen();
        assertTrue(screen, screen.contains("开运攻略") && screen.contains("4、") && screen.contains("今日打牌身上穿"));
    }

    @Test
    public void loadMoreAppendsAndRefreshStartsOver() {
        FortuneTypeFragment today = page(0);
        // The size after the first load is the batch size that the later counts are measured
        // against.
        int rows = today.getList().size();
        // Load more appends one more batch of the same size: 8 rows become 16.
        today.onLoadMore(today.getRefreshView());
        host.settle(1500);
        assertEquals(2 * rows, today.getList().size());
        // Refresh replaces the list with a single batch, so 16 rows go back to 8.
        today.onRefresh(today.getRefreshView());
        host.settle(1500);
        assertEquals(rows, today.getList().size());
    }

    @Test
    public void anErrorShowsRetryWhichLoadsAgain() {
        FortuneTypeFragment today = page(0);
        // Forcing the error state, then clearing the list, means the count after retry comes only
        // from the new load.
        today.loadDataError("offline");
        today.getList().clear();
        host.settle(100).tap("加载失败，点击重试").settle(1500);
        // A retry brings back one full batch of 8 rows.
        assertEquals(8, today.getList().size());
        assertTrue(host.screen(), host.screen().contains("今日运势"));
    }

    @Test
    public void anEmptyPageShowsItsStateAndRetries() {
        FortuneTypeFragment today = page(0);
        // An empty success shows the empty state, whose text is tapped to load again.
        today.loadDataSuc(new java.util.ArrayList<>());
        host.settle(100).tap("暂无数据").settle(1500);
        assertEquals(8, today.getList().size());
    }

    @Test
    public void aLoadMoreThatComesBackEmptyOrFailsKeepsTheRows() {
        FortuneTypeFragment today = page(0);
        int rows = today.getList().size();
        // With the load type set to load more, an empty result or an error must leave the existing
        // rows shown and unchanged.
        today.setLoadType("LOAD_MORE");
        today.loadDataSuc(new java.util.ArrayList<>());
        host.settle(100);
        assertTrue(host.screen(), today.getRecyclerView().isShown());
        today.loadDataError("offline");
        host.settle(100);
        assertTrue(host.screen(), today.getRecyclerView().isShown());
        assertEquals(rows, today.getList().size());
    }

    @Test
    public void eightCharactersToolPairsTwoBirthTimes() {
        showCard(7).tap("rl1").settle(500);
        // Each picker is confirmed with its default time; the second is switched to its lunar view
        // before confirming.
        host.tap("imgTime").settle(200).tap("tv_finish").settle(200);
        host.tap("imgTime2").settle(200).tap("tvLunar").settle(200).tap("tv_finish").settle(200);
        // The formatted date is split on dashes; the first three fields give the day for
        // ChinaDate.oneDay and the fourth indexes ChinaDate.Time.
        String[] now = CommonUtils.Companion.formatDateTime(new Date()).split("-");
        String lunar = ChinaDate.oneDay(Integer.parseInt(now[0]), Integer.parseInt(now[1]), Integer.parseInt(now[2]))
                + ChinaDate.Time[Integer.parseInt(now[3])];
        // Both birth time fields must show the same lunar text built from the current moment.
        assertEquals(lunar, text(R.id.tvTime));
        assertEquals(lunar, text(R.id.tvTime2));
        host.tap("imgCalc").settle(500);
        assertTrue(host.front() instanceof ToolEightResultAct);
        assertTrue(host.screen(), host.screen().contains("八字测算财运"));
    }

    @Test
    public void dreamEntryOpensItsDetail() {
        showCard(7).tap("rl2").settle(500);
        // A category is chosen first, then an entry inside it, which opens the detail titled with
        // that entry.
        host.tap("动物").settle(200).tap("呵呵哒").settle(500);
        assertTrue(host.screen(), host.front() instanceof DreamAnalyzeDetailAct);
        assertEquals("呵呵哒", text(R.id.tvTitle));
    }

    @Test
    public void moneyToolTakesItsFormAndAsksToUnlock() {
        showCard(7).tap("rl3").settle(500);
        MoneyAnalyzeAct money = (MoneyAnalyzeAct) host.front();
        // Taps both checks with no settle between; afterwards the second check stays selected and
        // the agreement stays off.
        host.tap("imgCheck2").tap("imgCheck3").settle(100);
        assertEquals(R.id.imgCheck2, money.getSexSelectId());
        assertFalse(money.isAllowRuler());
        host.tap("imgTime").settle(200).tap("tv_finish").settle(200);
        // The picked time must end with the hour character.
        assertTrue(text(R.id.tvTime).endsWith("时"));
        assertTrue(text(R.id.tvRuler).contains("《用户协议》") && text(R.id.tvRuler).contains("《隐私政策》"));
        // Calculating with the agreement off brings up the unlock dialog instead of a result.
        String screen = host.tap("imgCalc").settle(200).screen();
        assertTrue(screen, screen.contains("解锁测算内容") && screen.contains("开通会员全部解锁"));
        // The result screen is opened directly, past the unlock step.
        GoActionUtil.Companion.openMoneyAnalyzeResult(money);
        screen = host.settle(500).screen();
        assertTrue(screen, host.front() instanceof MoneyAnalyzeResultAct && screen.contains("八字求财特征"));
    }

    @Test
    public void doAndDoNotDetailTurnsDaysAndPicksADate() {
        showCard(3).tap("llMore").settle(500);
        assertTrue(host.screen(), host.front() instanceof DoAndDoNotDetailAct);
        // One day is 24 * 3600 * 1000 = 86,400,000 ms; the long literal keeps the product from
        // overflowing int.
        long day = 24 * 3600 * 1000L;
        String today = CommonUtils.Companion.formatDate(new Date());
        assertTrue(host.screen(), host.screen().contains(today));
        // The right arrow moves the shown day forward by one.
        host.tap("imgRight").settle(200);
        String tomorrow = CommonUtils.Companion.formatDate(new Date(System.currentTimeMillis() + day));
        String[] date = tomorrow.split("-");
        // tvNowTime must show tomorrow's lunar day.
        assertEquals(ChinaDate.oneDay(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2])), text(R.id.tvNowTime));
        // After tomorrow's date is tapped and the picker confirmed, today's date is on screen
        // again.
        host.tap(tomorrow).settle(200).tap("tv_finish").settle(200);
        String screen = host.screen();
        assertTrue(screen, screen.contains(today) && screen.contains("亥时") && screen.contains("凶"));
        // The first and last index of this label match only when it appears exactly once on
        // screen.
        assertEquals(screen.indexOf("五行"), screen.lastIndexOf("五行"));
        host.tap("imgLeft").settle(200);
        // From today, the left arrow must show yesterday's date.
        assertTrue(host.screen().contains(CommonUtils.Companion.formatDate(new Date(System.currentTimeMillis() - day))));
    }
}
