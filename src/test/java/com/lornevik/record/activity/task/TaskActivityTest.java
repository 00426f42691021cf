/*
 * Takes one task through the task screen: the add sheet's default reminder is checked to lie about
 * a day ahead, then the task is saved, edited, marked complete and deleted. After each step the
 * test reads the tasks back with a fresh InitialSql, reads the first list row, and checks the
 * counter of the Screens.Events that setUp gets from Screens.start and tearDown hands back to
 * Screens.stop. The same sheet dialog serves both the add and the edit, so its views are looked up
 * once.
 */
package com.lornevik.record.activity.task;

import static com.lornevik.record.activity.Screens.row;
import static com.lornevik.record.activity.Screens.text;
import static com.lornevik.record.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.activity.Screens;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Task;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** Tasks — add (reminder defaults to tomorrow), edit, complete, delete. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {
    private Screens.Events events;

    @Before
    public void setUp() {
        events = Screens.start();
    }

    @After
    public void tearDown() {
        Screens.stop(events);
    }

    @Test
    public void addEditCompleteDelete() throws Exception {
        TaskActivity a = Robolectric.setupActivity(TaskActivity.class);
        RecyclerView list = a.findViewById(R.id.id_task_recycler_1);
        Dialog sheet = Screens.add(a.findViewById(R.id.id_task_topView_1));
        View v = sheet.getWindow().getDecorView();
        String time = text(v, R.id.id_task_add_data_text_3);
        // The sheet shows the time only to the second, and some time passes before this line, so
        // the gap is a little under a full day. For example, a sheet built at 10:00:00.900 shows
        // 10:00:00 tomorrow; checked at 10:00:01.200, that gives 86,400,000 - 1,200 = 86,398,800
        // ms. The lower bound of 86,340,000 ms leaves one minute for both effects.
        long ahead = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA).parse(time).getTime()
                - System.currentTimeMillis();
        assertTrue(ahead > 86_340_000L && ahead <= 86_400_000L);

        type(sheet, R.id.id_task_add_data_edit_1, "buy milk");
        sheet.findViewById(R.id.id_task_add_data_text_1).performClick();
        assertFalse(sheet.isShowing());
        // A new InitialSql reads what was written to the database, not what the screen holds; the
        // only task is at index 0.
        Task t = new InitialSql(a).loadTasks().get(0);
        assertEquals("buy milk", t.getTitle());
        // Only a title was typed, so the text is the string mood_mood_list_2 and the stop time is
        // the one the sheet showed.
        assertEquals(a.getString(R.string.mood_mood_list_2), t.getText());
        assertEquals(time, t.getStopTime());
        assertFalse(t.getIsAs());
        assertEquals("buy milk", text(row(list, 0), R.id.id_task_item_text_3));
        // events.count goes up by one for each change: add gives 1, edit 2, complete 3, delete 4.
        assertEquals(1, events.count);

        // Tapping linear_3 of a row reopens the same sheet filled with that task, and the sheet's
        // text_2 then reads mood_mood_list_3 instead of its add text.
        row(list, 0).findViewById(R.id.id_task_item_linear_3).performClick();
        assertEquals(a.getString(R.string.mood_mood_list_3), text(v, R.id.id_task_add_data_text_2));
        assertEquals("buy milk", text(v, R.id.id_task_add_data_edit_1));
        type(sheet, R.id.id_task_add_data_edit_1, "buy bread");
        sheet.findViewById(R.id.id_task_add_data_text_1).performClick();
        // Saving in edit mode changes the stored title of that task as well as its row.
        assertEquals("buy bread", new InitialSql(a).loadTasks().get(0).getTitle());
        assertEquals("buy bread", text(row(list, 0), R.id.id_task_item_text_3));
        assertEquals(2, events.count);

        row(list, 0).findViewById(R.id.id_task_item_linear_2).performClick();
        assertTrue(new InitialSql(a).loadTasks().get(0).getIsAs());
        // A completed row hides its linear_2 control.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.id_task_item_linear_2).getVisibility());
        assertEquals(3, events.count);

        row(list, 0).findViewById(R.id.id_task_item_linear_4).performClick();
        // Deleting waits for a confirmation, which Screens.confirmDelete gives before the table
        // and the adapter are checked.
        Screens.confirmDelete();
        List<Task> tasks = new InitialSql(a).loadTasks();
        assertEquals(0, tasks.size());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(4, events.count);
    }
}
