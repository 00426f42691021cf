/*
 * Walks the mood screen under Robolectric through adding two moods, editing one and deleting one.
 * After each step it checks the list rows, the rows read back through InitialSql and the event
 * counter from Screens.start. The same add sheet object serves every step, so later Screens.add
 * calls and row taps refill it rather than produce a new dialog.
 */
package com.lornevik.record.activity.mood;

import static com.lornevik.record.activity.Screens.row;
import static com.lornevik.record.activity.Screens.text;
import static com.lornevik.record.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.activity.Screens;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.util.LabelRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Moods — add, list newest first, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class MoodActivityTest {
    /**
     * Expected at 2 after the two adds, 3 after the edit and 4 after the delete.
     */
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
    public void addEditDelete() {
        MoodActivity a = Robolectric.setupActivity(MoodActivity.class);
        RecyclerView list = a.findViewById(R.id.id_mood_recycler_1);
        assertEquals(0, list.getAdapter().getItemCount());

        Dialog sheet = Screens.add(a.findViewById(R.id.id_mood_topView_1));
        assertEquals(a.getString(R.string.home_mood), text(sheet.getWindow().getDecorView(), R.id.id_mood_add_data_text_2));
        // Row 2 of the sheet's mood picker selects mood 2, whose label is
        // LabelRegistry.entries.get(2).
        row(sheet.findViewById(R.id.id_mood_add_data_recyclerView_1), 2).performClick();
        type(sheet, R.id.id_mood_add_data_edit_1, "first");
        sheet.findViewById(R.id.id_mood_add_data_text_1).performClick();
        assertFalse(sheet.isShowing());
        // The return value is ignored: the sheet from the first call opens again with its mood
        // choice reset to 0.
        Screens.add(a.findViewById(R.id.id_mood_topView_1));
        type(sheet, R.id.id_mood_add_data_edit_1, "second");
        sheet.findViewById(R.id.id_mood_add_data_text_1).performClick();

        // newest first; the first keeps the chosen mood, the second the reset one (0)
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("second", text(row(list, 0), R.id.id_mood_item_text_3));
        assertEquals("first", text(row(list, 1), R.id.id_mood_item_text_3));
        assertEquals(LabelRegistry.entries.get(2).label, text(row(list, 1), R.id.id_mood_item_text_1));
        assertEquals(LabelRegistry.entries.get(0).label, text(row(list, 0), R.id.id_mood_item_text_1));
        assertEquals(2, events.count);

        // edit: the sheet opens with the mood's text; an emptied text is saved as the default note
        row(list, 1).performClick();
        // In edit mode the sheet title switches from home_mood to mood_mood_list_3.
        assertEquals(a.getString(R.string.mood_mood_list_3), text(sheet.getWindow().getDecorView(), R.id.id_mood_add_data_text_2));
        assertEquals("first", text(sheet.getWindow().getDecorView(), R.id.id_mood_add_data_edit_1));
        type(sheet, R.id.id_mood_add_data_edit_1, "");
        sheet.findViewById(R.id.id_mood_add_data_text_1).performClick();
        // loadMoods returns the oldest first, so index 0 is the edited first mood, shown on list
        // row 1; its mood 2 survives the edit.
        List<Mood> moods = new InitialSql(a).loadMoods();
        assertEquals(2, moods.size());
        assertEquals(a.getString(R.string.mood_mood_list_2), moods.get(0).getText());
        assertEquals(2, moods.get(0).getMood());
        assertEquals(a.getString(R.string.mood_mood_list_2), text(row(list, 1), R.id.id_mood_item_text_3));
        assertEquals(3, events.count);

        // Row 0 is the newest mood, second; confirming the delete leaves one row and one stored
        // mood.
        row(list, 0).performLongClick();
        Screens.confirmDelete();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, new InitialSql(a).loadMoods().size());
        assertEquals(4, events.count);
    }
}
