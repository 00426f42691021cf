/*
 * Runs the launch screen twice under Robolectric, first logged out and then logged in, checking
 * where each run goes after one second and that seed data is written only on the first.
 */
package com.lornevik.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lornevik.record.activity.home.HomeActivity;
import com.bill.my.fy.R;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.util.LabelRegistry;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start seeds the data once and routes by the login state after 1 s. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Nothing is started until the main looper has advanced 1000 ms, after which the activity
     * finishes and its started intent is returned.
     */
    private Intent start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startSeedsOnceAndRoutesByLoginState() {
        Application app = RuntimeEnvironment.getApplication();
        // With is_first set, the first run seeds moods, tasks, accounts and diaries; their counts
        // are kept to compare after the second run.
        SharedPrefsUtil.putPreference(app, "is_first", true);

        Intent next = start();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        InitialSql sql = new InitialSql(app);
        int moods = sql.loadMoods().size();
        int tasks = sql.loadTasks().size();
        assertTrue(moods > 0 && tasks > 0 && sql.loadAccounts().size() > 0 && sql.loadDiaries().size() > 0);

        SharedPrefsUtil.putPreference(app, "is_login", true);
        next = start();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Equal counts after the second run show the seed step did not run again.
        assertEquals(moods, sql.loadMoods().size());
        assertEquals(tasks, sql.loadTasks().size());
        assertEquals(app.getResources().getStringArray(R.array.mood_str).length, LabelRegistry.entries.size());
    }
}
