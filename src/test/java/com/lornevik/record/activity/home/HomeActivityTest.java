/*
 * Exercises the home screen under Robolectric: stored data on its cards, the floating add menu,
 * size conversion in custom views on a 3x screen, and the side drawer with its login and VIP rows.
 * It also covers task card actions, trial expiry, the sign-in status fetch, and the account and
 * mood summaries. Every test opens screens through open(), which records each controller so
 * close() can tear all of them down. Before each test, seed() resets the server property, fills
 * LabelRegistry once and seeds the database. Two local SignInStandIn servers live for the whole
 * class, and only fetchAuthInfoStoresOpenStatus points at them.
 */
package com.lornevik.record.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.activity.account.AccountActivity;
import com.lornevik.record.activity.diary.DiaryActivity;
import com.lornevik.record.activity.home.adapter.AccountAdapter;
import com.lornevik.record.activity.home.adapter.MoodAdapter;
import com.lornevik.record.activity.mood.MoodActivity;
import com.lornevik.record.activity.setting.SettingActivity;
import com.lornevik.record.activity.task.TaskActivity;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Account;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.sql.table.Task;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.view.add.AddButtonLayout;
import com.lornevik.record.view.add.AddButtonView;
import com.lornevik.record.view.statistics.CircleGroupView;
import com.lornevik.record.view.top.TopView;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ui.LoginActivity;
import com.vv.login.ui.VipCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubs.signin.SignInStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Timestamp pattern used for stored rows and for the dates built in the account and mood
     * tests.
     */
    private static final String P = "yyyy/MM/dd HH:mm:ss";
    // 无人监听的端口：启动时的 fetchAuthInfo 失败，不写 is_open
    private static final String NOBODY = "http://127.0.0.1:1";
    /**
     * Started once per class: one answers "1", the other "0", and the fetch test expects is_open
     * true and false from them. Their ports are read back with port().
     */
    private static SignInStandIn openServer, closedServer;
    /**
     * Every controller built by open(), so close() can pause, stop and destroy each screen,
     * including a second one opened in the same test.
     */
    private final List<ActivityController<HomeActivity>> controllers = new ArrayList<>();
    private Application app;

    @BeforeClass
    public static void startServers() throws Exception {
        openServer = SignInStandIn.start(0, "1");
        closedServer = SignInStandIn.start(0, "0");
    }

    @AfterClass
    public static void stopServers() {
        openServer.stop();
        closedServer.stop();
        // Cleared so later test classes do not inherit the last address set here.
        System.clearProperty("record.server");
    }

    @Before
    public void seed() {
        System.setProperty("record.server", NOBODY);
        app = RuntimeEnvironment.getApplication();
        // LabelRegistry.entries is static and outlives a single test, so it is filled only when
        // empty. Entry i pairs mood_str[i] with mood_color[i], and the mood tests look labels up
        // by mood number with entries.get(n).
        if (LabelRegistry.entries.isEmpty()) {
            String[] names = app.getResources().getStringArray(R.array.mood_str);
            int[] colors = app.getResources().getIntArray(R.array.mood_color);
            for (int i = 0; i < names.length; i++) {
                LabelRegistry.entries.add(new LabelRegistry.LabelEntry(names[i], colors[i]));
            }
        }
        // Seeded for each test; the first test asserts at least one task and one diary exist.
        new InitialSql(app).seedData();
    }

    @After
    public void close() {
        for (ActivityController<HomeActivity> c : controllers) c.pause().stop().destroy();
    }

    private HomeActivity open() {
        // setup() runs the lifecycle through resume. Idling afterwards lets start-up work posted
        // to the main looper finish before the test reads any view.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    private static void idle() {
        // Advances the paused main looper by one second and runs everything posted or due within
        // it, long enough for the menu animations the tests wait on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // 抽屉动画靠绘制推进，Robolectric 不绘制：推进时钟并手动推进动画
    private static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms give the drawer one second of clock, with a scroll step after each.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity a, Class<?> target) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Pops the next started intent, so each call consumes one launch; the simple name labels
        // the failure when nothing was started.
        assertNotNull(target.getSimpleName(), next);
        assertEquals(target.getName(), next.getComponent().getClassName());
    }

    private void awaitIsOpen(boolean expected) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, because the stored value may arrive
        // after fetchAuthInfo returns. The default !expected makes a missing key count as not yet.
        for (int i = 0; i < 100 && (Boolean) SharedPrefsUtil.getPreference(app, "is_open", !expected) != expected; i++) {
            Thread.sleep(50);
        }
        // A final read with the same default, so a timeout fails showing the last value seen.
        assertEquals(expected, SharedPrefsUtil.getPreference(app, "is_open", !expected));
    }

    @Test
    public void homeShowsStoredDataAndRefreshesOnDataChangedEvent() {
        HomeActivity a = open();
        InitialSql sql = new InitialSql(a);
        int tasks = sql.loadTasks().size(), diaries = sql.loadDiaries().size();
        assertTrue(tasks > 0 && diaries > 0);
        RecyclerView taskList = a.findViewById(R.id.id_home_main_scroll_recyclerView_1);
        RecyclerView diaryList = a.findViewById(R.id.id_home_main_scroll_recyclerView_3);
        // The home lists show at most four items, so a seeded store holding more still gives 4.
        assertEquals(Math.min(4, tasks), taskList.getAdapter().getItemCount());
        assertEquals(Math.min(4, diaries), diaryList.getAdapter().getItemCount());
        assertNotNull(taskList.findViewHolderForAdapterPosition(0));
        assertFalse(text(a, R.id.id_home_main_scroll_textView_1).isEmpty());

        float income = Float.parseFloat(text(a, R.id.id_home_main_list_account_textView_1));
        // An account whose second argument is false adds to the figure in account textView_1. The
        // card changes only after RefreshEvent is posted and the looper idles.
        sql.saveAccount(new Account(null, false, "t", 12.5f, "", DateUtil.formatNow(P)));
        EventBus.getDefault().post(new RefreshEvent());
        idle();
        assertEquals(income + 12.5f, Float.parseFloat(text(a, R.id.id_home_main_list_account_textView_1)), 0.001);
    }

    // AddButtonLayout opening/closing
    @Test
    public void addMenuOpensClosesAndOpensTheFourSheets() {
        HomeActivity a = open();
        AddButtonLayout menu = a.findViewById(R.id.id_home_main_AddButtonLayout);
        View main = menu.getChildAt(0);
        // Child 0 is the main button and children 1 to 4 are the fan items, which stay invisible
        // until the menu opens.
        assertEquals(5, menu.getChildCount());
        for (int i = 1; i < 5; i++) assertEquals(View.INVISIBLE, menu.getChildAt(i).getVisibility());

        main.performClick();
        idle();
        for (int i = 1; i < 5; i++) assertEquals(View.VISIBLE, menu.getChildAt(i).getVisibility());
        // The open state turns the main button by 45 degrees; closing returns it to 0.
        assertEquals(45f, main.getRotation(), 0.01);

        // a second tap while the items still move is let go
        main.performClick();
        // If this tap were counted, the menu would end up open again and the INVISIBLE checks
        // below would fail.
        main.performClick();
        idle();
        for (int i = 1; i < 5; i++) assertEquals(View.INVISIBLE, menu.getChildAt(i).getVisibility());
        assertEquals(0f, main.getRotation(), 0.01);

        main.performClick();
        idle();
        // A fresh layout pass after opening must not hide the items before they are tapped.
        menu.requestLayout();
        idle();
        // Items 1 to 4 open the mood, task, diary and account sheets in that order, each
        // recognised by one of its edit fields.
        int[] sheets = {R.id.id_mood_add_data_edit_1, R.id.id_task_add_data_edit_1,
                R.id.id_diary_add_data_edit_1, R.id.id_account_add_data_edit_1};
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, menu.getChildAt(i + 1).getVisibility());
            menu.getChildAt(i + 1).performClick();
            idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            assertNotNull(sheet.findViewById(sheets[i]));
            // Dismissed so the next item's sheet becomes the latest dialog.
            sheet.dismiss();
        }

        // show opens the fan once; a later layout pass leaves it as the user left it
        main.performClick();
        idle();
        // The menu is already open from the tap above, so setShow(true) and a layout pass must
        // keep it open rather than toggle it.
        menu.setShow(true);
        menu.requestLayout();
        idle();
        assertEquals(View.VISIBLE, menu.getChildAt(4).getVisibility());
        assertEquals(45f, main.getRotation(), 0.01);
        main.performClick();
        idle();
        // After the user closes the menu, a layout pass must not reopen it even though show is
        // still true.
        menu.requestLayout();
        idle();
        assertEquals(View.INVISIBLE, menu.getChildAt(4).getVisibility());
        assertEquals(0f, main.getRotation(), 0.01);
    }

    // The chart, bar and add buttons on a 3x screen: sizes are converted once, setters keep the rest
    @Test
    @Config(qualifiers = "xxhdpi")
    public void homeViewsConvertSizesOnceAndKeepLayout() throws Exception {
        HomeActivity a = open();
        CircleGroupView chart = a.findViewById(R.id.id_home_main_circleGroupView_1);
        // Sizes are given in dp at density 3, so bottom margin 20 becomes 60 and statistics size
        // 60 becomes width 180. The left and top margins of 30 are 10 at that scale, and a second
        // conversion would make the width 540.
        chart.setBottomMargin(20);
        chart.setStatisticsSize(60);
        ViewGroup.MarginLayoutParams c = (ViewGroup.MarginLayoutParams) chart.getCircleView().getLayoutParams();
        assertEquals(Arrays.asList(30, 30, 60, 180), Arrays.asList(c.leftMargin, c.topMargin, c.bottomMargin, c.width));

        // topTextSize 20sp comes out as 60 px at scale 3; leftImage and titleText are private,
        // hence the reflection.
        TopView bar = new TopView(a, Robolectric.buildAttributeSet().addAttribute(R.attr.topTextSize, "20sp").build());
        View left = (View) ReflectionHelpers.getField(bar, "leftImage");
        assertEquals(60f, ((TextView) ReflectionHelpers.getField(bar, "titleText")).getTextSize(), 0.01);
        assertEquals(18, left.getPaddingLeft());
        bar.setImage_Margin(5);
        bar.setTopHeight(50);
        // After the two setters the left image is 165 px wide, 55 at scale 3, and its parent stays
        // MATCH_PARENT.
        assertEquals(165, left.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ((View) left.getParent()).getLayoutParams().width);

        // The home bar's title, sized by its layout, is 54 px, which is 18 at scale 3.
        assertEquals(54f, ((TextView) ReflectionHelpers.getField(a.findViewById(R.id.id_home_main_topView_1), "titleText")).getTextSize(), 0.01);

        AddButtonView button = new AddButtonView(a, Robolectric.buildAttributeSet().addAttribute(R.attr.textSize, "12sp").build());
        // 12sp gives 36 px, while the menu's first item shows 33 px, which is 11 at scale 3.
        assertEquals(36f, label(button).getTextSize(), 0.01);
        assertEquals(33f, label(((ViewGroup) a.findViewById(R.id.id_home_main_AddButtonLayout)).getChildAt(1)).getTextSize(), 0.01);
    }

    private static TextView label(View addButton) {
        // The label is the second child of the button's first child group, following the view tree
        // AddButtonView builds.
        return (TextView) ((ViewGroup) ((ViewGroup) addButton).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void drawerOpensScreensLoginAndVipWhenOpen() throws Exception {
        HomeActivity a = open();
        DrawerLayout drawer = a.findViewById(R.id.id_home_drawerLayout_1);
        ((View) ReflectionHelpers.getField(a.findViewById(R.id.id_home_main_topView_1), "leftImage")).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        RecyclerView items = a.findViewById(R.id.id_home_drawer_recyclerView_1);
        // Row 0 only closes the drawer; rows 1 to 5 start the five screens listed below, in that
        // order.
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        List<Class<?>> targets = Arrays.asList(MoodActivity.class, TaskActivity.class,
                AccountActivity.class, DiaryActivity.class, SettingActivity.class);
        for (int i = 1; i <= 5; i++) {
            // Scrolling first makes the row bound, since findViewHolderForAdapterPosition returns
            // null for a row that is off screen.
            items.scrollToPosition(i);
            idle();
            items.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertStarted(a, targets.get(i - 1));
        }

        // 未登录：点击登录行打开登录页；会员按钮与试用行隐藏
        a.findViewById(R.id.id_home_drawer_textView_1).performClick();
        assertStarted(a, LoginActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.bt_vip).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.id_home_drawer_textView_2).getVisibility());

        // 已登录且开放：显示用户名、试用到期日和会员按钮
        SharedPrefsUtil.putPreference(app, "is_login", true);
        SharedPrefsUtil.putPreference(app, "msg", "小林");
        SharedPrefsUtil.putPreference(app, "is_open", true);
        SharedPrefsUtil.putPreference(app, "vip", "2099-12-31");
        // Opened after the preferences are written so this screen starts with the logged-in, open
        // and vip values.
        HomeActivity b = open();
        assertEquals("小林", text(b, R.id.id_home_drawer_textView_1));
        b.findViewById(R.id.id_home_drawer_textView_1).performClick();
        // While logged in, tapping the name row starts nothing.
        assertNull(shadowOf(b).getNextStartedActivity());
        assertEquals(View.VISIBLE, b.findViewById(R.id.id_home_drawer_textView_2).getVisibility());
        // The trial row ends with the stored vip date.
        assertTrue(text(b, R.id.id_home_drawer_textView_2).endsWith("2099-12-31"));
        b.findViewById(R.id.bt_vip).performClick();
        assertStarted(b, VipCenterActivity.class);
    }

    @Test
    public void taskCardCompletesAndDeletesAfterAsking() {
        InitialSql sql = new InitialSql(app);
        // Dated far ahead and not yet done; the test expects it on the first card. saveTask fills
        // its id, which find relies on.
        Task mine = new Task(null, "", "卡片任务", "内容", "2099/01/01 00:00:00", false, "2099/01/01 00:00:00");
        sql.saveTask(mine);
        HomeActivity a = open();
        RecyclerView list = a.findViewById(R.id.id_home_main_scroll_recyclerView_1);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("卡片任务", text(a, R.id.id_home_main_list_textView_1));

        card.findViewById(R.id.id_home_main_list_textView_7).performClick();
        idle();
        assertTrue(find(sql, mine.getId()).getIsAs());
        // Looked up again after the update because the row may have been rebound to a different
        // view.
        card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(a.getString(R.string.home_main_list_6),
                ((TextView) card.findViewById(R.id.id_home_main_list_textView_4)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.id_home_main_list_textView_7).getVisibility());

        card.findViewById(R.id.id_home_main_list_textView_6).performClick();
        idle();
        // textView_6 alone deletes nothing. The task stays until the confirmation dialog's
        // id_delete_text_3 is tapped, which also closes the dialog.
        assertNotNull(find(sql, mine.getId()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.id_delete_text_3).performClick();
        idle();
        assertNull(find(sql, mine.getId()));
        assertFalse(ask.isShowing());
    }

    private static Task find(InitialSql sql, Long id) {
        // Linear scan by id; a null result means the task is gone.
        for (Task t : sql.loadTasks()) if (t.getId().equals(id)) return t;
        return null;
    }

    @Test
    public void expiredTrialShowsToastAndOpensVipCentre() {
        // A vip date equal to today is not expired, so no screen starts. One day earlier shows the
        // toast and opens VipCenterActivity.
        SharedPrefsUtil.putPreference(app, "vip", DateUtil.formatNow("yyyy-MM-dd"));
        assertNull(shadowOf(open()).getNextStartedActivity());

        SharedPrefsUtil.putPreference(app, "vip", DateUtil.addDays(new Date(), -1, "yyyy-MM-dd"));
        HomeActivity a = open();
        assertEquals("VIP已到期", ShadowToast.getTextOfLatestToast());
        assertStarted(a, VipCenterActivity.class);
    }

    @Test
    public void fetchAuthInfoStoresOpenStatus() throws Exception {
        HomeActivity a = open();
        // Switched after open(), so the start-up fetch has already failed against the unreachable
        // address and cannot overwrite these results. The closed answer comes first and the open
        // one second, so each wait sees a change.
        System.setProperty("record.server", "http://127.0.0.1:" + closedServer.port());
        a.fetchAuthInfo();
        awaitIsOpen(false);
        System.setProperty("record.server", "http://127.0.0.1:" + openServer.port());
        a.fetchAuthInfo();
        awaitIsOpen(true);
    }

    // AccountAdapter: today / this month / this year, income and expense apart
    @Test
    public void accountSumsSplitTodayMonthAndYear() {
        HomeActivity a = open();
        AccountAdapter adapter = new AccountAdapter(a);
        LocalDate d = LocalDate.now();
        // Entries dated the first of the month or the first of January also fall on today when
        // today is that day, so these flags fold them into the expected sums.
        boolean first = d.getDayOfMonth() == 1, jan = d.getMonthValue() == 1;
        String today = DateUtil.formatNow("yyyy/MM/dd") + " 00:00:00";
        String month = DateUtil.firstDayOfMonth("yyyy/MM/dd") + " 00:00:00";
        String year = d.getYear() + "/01/01 00:00:00";
        // Amounts are powers of two, so each sum shows exactly which entries were counted.
        // True-flagged entries are stored negative and shown without the sign in textView_3, _6
        // and _9. Last year's 64 and tomorrow's 128 never count.
        List<Account> list = Arrays.asList(
                new Account(null, false, "", 1f, "", today), new Account(null, true, "", -2f, "", today),
                new Account(null, false, "", 4f, "", month), new Account(null, true, "", -8f, "", month),
                new Account(null, false, "", 16f, "", year), new Account(null, true, "", -32f, "", year),
                new Account(null, false, "", 64f, "", (d.getYear() - 1) + "/12/31 23:59:59"),
                new Account(null, false, "", 128f, "", DateUtil.addDays(new Date(), 1, P)));
        adapter.updateAccounts(list);

        // #00.00 keeps at least two integer digits, so 1 prints as 01.00 and an empty sum as
        // 00.00.
        DecimalFormat f = new DecimalFormat("#00.00");
        int inMonth = jan ? 1 : 0, todayMonth = first ? 1 : 0, todayYear = first && jan ? 1 : 0;
        // Worked example for 15 March: today shows income 01.00 and expense 02.00, the month 05.00
        // and 10.00, the year 21.00 and 42.00, with two entries today.
        assertEquals(f.format(1 + 4 * todayMonth + 16 * todayYear), text(a, R.id.id_home_main_list_account_textView_1));
        assertEquals(f.format(2 + 8 * todayMonth + 32 * todayYear), text(a, R.id.id_home_main_list_account_textView_3));
        assertEquals(f.format(5 + 16 * inMonth), text(a, R.id.id_home_main_list_account_textView_4));
        assertEquals(f.format(10 + 32 * inMonth), text(a, R.id.id_home_main_list_account_textView_6));
        assertEquals("21.00", text(a, R.id.id_home_main_list_account_textView_7));
        assertEquals("42.00", text(a, R.id.id_home_main_list_account_textView_9));
        // Counts today's entries of both kinds, shown between home_main_account_7 and
        // home_main_account_8.
        int count = 2 + 2 * todayMonth + 2 * todayYear;
        assertEquals(a.getString(R.string.home_main_account_7) + count + a.getString(R.string.home_main_account_8),
                text(a, R.id.id_home_main_list_account_textView_2));
        String pattern = a.getString(R.string.home_main_account_9);
        // The month range runs from day 1 to the month's last day, both formatted with
        // home_main_account_9.
        assertEquals(DateUtil.formatDate(java.sql.Date.valueOf(d.withDayOfMonth(1)), pattern) + "  -  "
                        + DateUtil.formatDate(java.sql.Date.valueOf(d.withDayOfMonth(d.lengthOfMonth())), pattern),
                text(a, R.id.id_home_main_list_account_textView_5));
        assertEquals(d.getYear() + a.getString(R.string.home_main_account_10), text(a, R.id.id_home_main_list_account_textView_8));

        // With no accounts every sum reads 00.00 and the count line falls back to
        // home_main_account_5.
        adapter.updateAccounts(new ArrayList<>());
        assertEquals("00.00", text(a, R.id.id_home_main_list_account_textView_1));
        assertEquals("00.00", text(a, R.id.id_home_main_list_account_textView_9));
        assertEquals(a.getString(R.string.home_main_account_5), text(a, R.id.id_home_main_list_account_textView_2));
    }

    // MoodAdapter: most frequent recent mood and positive/negative split
    @Test
    public void moodStatisticsCountTopMoodAndSplit() {
        HomeActivity a = open();
        MoodAdapter adapter = new MoodAdapter(a);
        String now = DateUtil.formatNow(P), old = DateUtil.addDays(new Date(), -40, P);
        String times = a.getString(R.string.home_main_mood_1_2);
        // Mood 3 appears three times, 7 twice and 13 once, so 3 is the top mood with count 3. The
        // split of 4 and 2 shows 3 and 13 counted on one side and 7 on the other.
        adapter.setMoods(Arrays.asList(new Mood(null, 3, "", now), new Mood(null, 7, "", now),
                new Mood(null, 3, "", now), new Mood(null, 13, "", now), new Mood(null, 7, "", now),
                new Mood(null, 3, "", now)));
        assertEquals(LabelRegistry.entries.get(3).label, text(a, R.id.id_home_main_scroll_textView_1));
        assertEquals("3", text(a, R.id.id_home_main_scroll_textView_11));
        assertEquals("4" + times, text(a, R.id.id_home_main_scroll_textView_4));
        assertEquals("2" + times, text(a, R.id.id_home_main_scroll_textView_6));

        // moods older than 30 days are left out of the top count
        adapter.setMoods(Arrays.asList(new Mood(null, 7, "", old), new Mood(null, 7, "", old),
                new Mood(null, 17, "", now)));
        assertEquals(LabelRegistry.entries.get(17).label, text(a, R.id.id_home_main_scroll_textView_1));
        assertEquals("1", text(a, R.id.id_home_main_scroll_textView_11));
        assertEquals("1" + times, text(a, R.id.id_home_main_scroll_textView_4));
        assertEquals(a.getString(R.string.home_main_mood_5), text(a, R.id.id_home_main_scroll_textView_6));

        // An empty list shows entry 0's label, a count of 0, and home_main_mood_5 on both sides.
        adapter.setMoods(new ArrayList<>());
        assertEquals(LabelRegistry.entries.get(0).label, text(a, R.id.id_home_main_scroll_textView_1));
        assertEquals("0", text(a, R.id.id_home_main_scroll_textView_11));
        assertEquals(a.getString(R.string.home_main_mood_5), text(a, R.id.id_home_main_scroll_textView_4));
        assertEquals(a.getString(R.string.home_main_mood_5), text(a, R.id.id_home_main_scroll_textView_6));
    }
}
