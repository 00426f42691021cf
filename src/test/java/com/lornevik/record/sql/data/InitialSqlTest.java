/*
 * Tests InitialSql against the app's database. seedData writes one AppOne row and sample moods,
 * tasks, accounts and diaries taken from string arrays, and a second seedData adds nothing.
 * loadAllSorted hands all four lists, newest first, to its callback. setUp empties the five tables
 * through the shared DatabaseManager session so each test starts with no rows.
 */
package com.lornevik.record.sql.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import com.bill.my.fy.R;
import com.lornevik.record.sql.table.Account;
import com.lornevik.record.sql.table.AppOne;
import com.lornevik.record.sql.table.Diary;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.sql.table.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Seeding and the sorted load every record screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class InitialSqlTest {

    /**
     * The times are stored out of order, newest second and oldest last, so a list that kept
     * insertion order would fail against NEWEST_FIRST (2021, 2020, 2019).
     */
    private static final String[] TIMES = {"2020/01/01 08:00:00", "2021/06/01 08:00:00", "2019/12/31 23:59:59"};
    private static final List<String> NEWEST_FIRST = Arrays.asList(TIMES[1], TIMES[0], TIMES[2]);

    private Application app;
    private RecordDaoSession session;
    private InitialSql sql;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sql = new InitialSql(app);
        // DatabaseManager keeps its session for the whole JVM: start every test from empty tables.
        session = DatabaseManager.setDbName("app_one.db").getDaoSession();
        // AppOne is emptied along with the data tables, so the row count of 1 checked after
        // seeding comes from this test alone.
        for (Class<?> c : new Class<?>[]{AppOne.class, Mood.class, Task.class, Account.class, Diary.class}) {
            session.deleteAll(c);
        }
    }

    @Test
    public void seedWritesSampleDataOnce() {
        sql.seedData();
        Resources res = app.getResources();
        assertEquals(1, session.loadAll(AppOne.class).size());

        String[] moodStr = res.getStringArray(R.array.main_mood_str);
        List<Mood> moods = sql.loadMoods();
        assertEquals(moodStr.length, moods.size());
        for (int i = 0; i < moods.size(); i++) {
            // The first three moods store 0 and every later one stores its own index: mood 4 has
            // value 4, while mood 2 has 0.
            assertEquals(i < 3 ? 0 : i, moods.get(i).getMood());
            assertEquals(moodStr[i], moods.get(i).getText());
        }

        String[] taskStr = res.getStringArray(R.array.main_task_str);
        List<Task> tasks = sql.loadTasks();
        // Each task takes two array entries, title then text, so an array of 6 strings gives 3
        // tasks, and task 1 is built from entries 2 and 3. Accounts and diaries below are read the
        // same way.
        assertEquals(taskStr.length / 2, tasks.size());
        for (int i = 0; i < tasks.size(); i++) {
            Task t = tasks.get(i);
            // Title and text are joined with a slash so one assertion checks both and a failure
            // shows both.
            assertEquals(taskStr[2 * i] + "/" + taskStr[2 * i + 1], t.getTitle() + "/" + t.getText());
            // Tasks at even positions are seeded as completed, odd ones as open.
            assertEquals(i % 2 == 0, t.getIsAs());
            // Every seeded task gets the same stop time, the string main_task_1.
            assertEquals(res.getString(R.string.main_task_1), t.getStopTime());
        }

        String[] accountStr = res.getStringArray(R.array.main_account_str);
        List<Account> accounts = sql.loadAccounts();
        assertEquals(accountStr.length / 2, accounts.size());
        for (int i = 0; i < accounts.size(); i++) {
            Account a = accounts.get(i);
            assertEquals(accountStr[2 * i] + "/" + accountStr[2 * i + 1], a.getTitle() + "/" + a.getText());
            assertTrue(a.getBudget());
        }

        String[] diaryStr = res.getStringArray(R.array.main_diary_str);
        List<Diary> diaries = sql.loadDiaries();
        assertEquals(diaryStr.length / 2, diaries.size());
        for (int i = 0; i < diaries.size(); i++) {
            Diary d = diaries.get(i);
            assertEquals(diaryStr[2 * i] + "/" + diaryStr[2 * i + 1], d.getTitle() + "/" + d.getText());
        }

        // The next start seeds nothing.
        new InitialSql(app).seedData();
        // The counts taken after the first seed are compared again, so any row added by the second
        // seed would show here.
        assertEquals(1, session.loadAll(AppOne.class).size());
        assertEquals(moods.size(), sql.loadMoods().size());
        assertEquals(tasks.size(), sql.loadTasks().size());
        assertEquals(accounts.size(), sql.loadAccounts().size());
        assertEquals(diaries.size(), sql.loadDiaries().size());
    }

    @Test
    public void loadAllSortedGivesNewestFirst() {
        for (String time : TIMES) {
            // The time goes in the last constructor argument of each record and is read back
            // through getItem or getTime below.
            sql.saveMood(new Mood(null, 6, "m", time));
            sql.saveTask(new Task(null, "", "t", "x", time, false, time));
            sql.saveAccount(new Account(null, true, "a", -1f, "x", time));
            sql.saveDiary(new Diary(null, "d", "x", "", "", time));
        }
        // An array lets the lambda set the flag; checking it right after loadAllSorted returns
        // proves the callback ran before the return.
        boolean[] called = {false};
        sql.loadAllSorted((moods, tasks, accounts, diaries) -> {
            List<String> m = new ArrayList<>(), t = new ArrayList<>(), a = new ArrayList<>(), d = new ArrayList<>();
            for (Mood x : moods) m.add(x.getItem());
            for (Task x : tasks) t.add(x.getTime());
            for (Account x : accounts) a.add(x.getItem());
            for (Diary x : diaries) d.add(x.getTime());
            // The four orders are compared as one list, so a failure prints all of them at once.
            assertEquals(Arrays.asList(NEWEST_FIRST, NEWEST_FIRST, NEWEST_FIRST, NEWEST_FIRST), Arrays.asList(m, t, a, d));
            called[0] = true;
        });
        assertTrue(called[0]);
    }
}
