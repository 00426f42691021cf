/*
 * Drives the account screen through add, edit and delete, checking the stored Account, the row's
 * sign and colour, and one data-changed event per change, then checks how the amount field
 * rewrites input and how blanks and a comma-decimal locale are saved.
 */
package com.lornevik.record.activity.account;

import static com.lornevik.record.activity.Screens.row;
import static com.lornevik.record.activity.Screens.text;
import static com.lornevik.record.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.activity.Screens;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** Accounts — signed, coloured amounts; add, edit expense or income, delete; amount input rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {
    private Screens.Events events;
    private AccountActivity a;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Resets the database before the activity is built, so each test starts with no accounts.
        events = Screens.start();
        a = Robolectric.setupActivity(AccountActivity.class);
        list = a.findViewById(R.id.id_account_recycler_1);
    }

    @After
    public void tearDown() {
        Screens.stop(events);
    }

    private Account only() {
        // Reads through a fresh InitialSql each time; with one saved account, index 0 is that
        // account.
        return new InitialSql(a).loadAccounts().get(0);
    }

    @Test
    public void addEditDelete() {
        Dialog sheet = Screens.add(a.findViewById(R.id.id_account_topView_1));
        type(sheet, R.id.id_account_add_data_edit_1, "lunch");
        type(sheet, R.id.id_account_add_data_edit_2, "12.5");
        type(sheet, R.id.id_account_add_data_edit_3, "noodles");
        // Saving with expense chosen stores the amount negated, 12.5 becoming -12.5, with budget
        // true.
        sheet.findViewById(R.id.id_account_add_data_text_1).performClick();   // expense is preselected
        assertFalse(sheet.isShowing());
        assertEquals(-12.5f, only().getHowMuch(), 0f);
        assertEquals(true, only().getBudget());
        TextView amount = row(list, 0).findViewById(R.id.id_account_item_text_3);
        // Shown with two decimals and its sign, in the pay colour.
        assertEquals("-12.50", amount.getText().toString());
        assertEquals(a.getColor(R.color.color_pay), amount.getCurrentTextColor());
        assertEquals("lunch", text(row(list, 0), R.id.id_account_item_text_1));
        // One save, one event.
        assertEquals(1, events.count);

        // edit: the amount shows unsigned; switching to income stores and shows it positive
        row(list, 0).performClick();
        assertEquals("12.50", text(sheet.getWindow().getDecorView(), R.id.id_account_add_data_edit_2));
        sheet.findViewById(R.id.id_account_add_data_text_4).performClick();
        sheet.findViewById(R.id.id_account_add_data_text_1).performClick();
        assertEquals(12.5f, only().getHowMuch(), 0f);
        assertFalse(only().getBudget());
        amount = row(list, 0).findViewById(R.id.id_account_item_text_3);
        assertEquals("+12.50", amount.getText().toString());
        assertEquals(a.getColor(R.color.color_enter), amount.getCurrentTextColor());
        // Editing updates the same row rather than adding one, so there is still one account.
        assertEquals(1, new InitialSql(a).loadAccounts().size());
        assertEquals(2, events.count);

        row(list, 0).performLongClick();
        Screens.confirmDelete();
        // Delete empties both the list and the table and raises the third event.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, new InitialSql(a).loadAccounts().size());
        assertEquals(3, events.count);
    }

    @Test
    public void amountInputAndDefaults() {
        Dialog sheet = Screens.add(a.findViewById(R.id.id_account_topView_1));
        EditText amount = sheet.findViewById(R.id.id_account_add_data_edit_2);
        amount.setText("3.456");
        // Input is cut to two decimals: 3.456 becomes 3.45.
        assertEquals("3.45", amount.getText().toString());
        amount.setText(".");
        // A bare point gets a leading zero.
        assertEquals("0.", amount.getText().toString());
        amount.setText("05");
        // A digit after a leading zero is dropped, so 05 stays 0, while 0.5 is kept.
        assertEquals("0", amount.getText().toString());
        amount.setText("0.5");
        assertEquals("0.5", amount.getText().toString());

        // empty title, amount and remark are saved as their defaults
        amount.setText("");
        sheet.findViewById(R.id.id_account_add_data_text_1).performClick();
        assertEquals(a.getString(R.string.account_title_hint), only().getTitle());
        assertEquals(a.getString(R.string.account_remark_hint), only().getText());
        assertEquals(0f, only().getHowMuch(), 0f);

        // an amount under 10 survives reopening for edit
        row(list, 0).performClick();
        type(sheet, R.id.id_account_add_data_edit_2, "5");
        // Expense is still selected, so this stores -5.
        sheet.findViewById(R.id.id_account_add_data_text_1).performClick();
        row(list, 0).performClick();
        // Reopening shows the stored -5 unsigned with two decimals, 5.00.
        assertEquals("5.00", amount.getText().toString());

        // where the decimal separator is a comma, the amount shown for edit still saves
        Locale locale = Locale.getDefault();
        // The default locale is switched only around building and saving from a second screen, and
        // restored in finally so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            AccountActivity b = Robolectric.setupActivity(AccountActivity.class);
            row(b.findViewById(R.id.id_account_recycler_1), 0).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.id_account_add_data_text_1).performClick();
        } finally {
            Locale.setDefault(locale);
        }
        // Checked after the locale is restored; the earlier -5 stays -5, so nothing was lost or
        // re-signed in the comma round trip.
        assertEquals(-5f, only().getHowMuch(), 0f);
    }
}
