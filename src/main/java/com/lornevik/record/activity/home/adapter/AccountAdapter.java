/*
 * Turns a list of Account records into day, month and year totals for the home screen, and opens
 * AccountActivity when any of its three panels is tapped. The constructor finds the views through
 * the hosting activity and resolves the label strings. updateAccounts then fills six amount slots
 * from computeTotals and three caption slots from buildSummaryStrings. The context must be the
 * Activity whose layout already holds every listed id, since it is cast and searched directly.
 */
package com.lornevik.record.activity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.activity.account.AccountActivity;
import com.lornevik.record.sql.table.Account;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 账单统计与数据加载
 */

public class AccountAdapter {

    /**
     * Order matters: bindViews treats the first three ids as LinearLayouts and the other nine as
     * TextViews, so textViews[k] is the view for viewIds[k + 3].
     */
    private int[] viewIds = {
            R.id.id_home_main_list_account_linear_1,
            R.id.id_home_main_list_account_linear_2,
            R.id.id_home_main_list_account_linear_3,
            R.id.id_home_main_list_account_textView_1,
            R.id.id_home_main_list_account_textView_2,
            R.id.id_home_main_list_account_textView_3,
            R.id.id_home_main_list_account_textView_4,
            R.id.id_home_main_list_account_textView_5,
            R.id.id_home_main_list_account_textView_6,
            R.id.id_home_main_list_account_textView_7,
            R.id.id_home_main_list_account_textView_8,
            R.id.id_home_main_list_account_textView_9
    };

    private final Context context;
    private final Activity activity;

    private final LinearLayout[] linearLayouts = new LinearLayout[3];
    private final TextView[] textViews = new TextView[9];

    /**
     * labels[i] holds the text of labelIds[i], and buildSummaryStrings reads them by index, so
     * this order decides which caption uses which string.
     */
    private final int[] labelIds = {
            R.string.home_main_account_7,
            R.string.home_main_account_8,
            R.string.home_main_account_5,
            R.string.home_main_account_9,
            R.string.home_main_account_10
    };
    private String[] labels = new String[5];

    public AccountAdapter(Context context) {
        this.context = context;
        this.activity = (Activity) context;
        bindViews();
    }

    private void bindViews() {
        for (int i = 0; i < viewIds.length; i++) {
            View v = activity.findViewById(viewIds[i]);
            if (i < 3) {
                // A view of another type fails this cast or the TextView cast below. A missing id
                // gives null, and the click-listener loop then throws NullPointerException.
                linearLayouts[i] = (LinearLayout) v;
            } else {
                textViews[i - 3] = (TextView) v;
            }
        }

        for (int i = 0; i < labelIds.length; i++) {
            labels[i] = context.getResources().getString(labelIds[i]);
        }

        for (LinearLayout ll : linearLayouts) {
            ll.setOnClickListener(this::openAccountPage);
        }
    }

    private void openAccountPage(View v) {
        activity.startActivity(new Intent(context, AccountActivity.class));
    }

    /**
     * Builds the day, month-range and year captions. An account counts for the day caption when
     * its item string compares -1 or 0 against the start-of-today string and also -1 or 0 against
     * now, the same test computeTotals uses for daily sums. Three matches give labels[0] + "3" +
     * labels[1]; none gives labels[2].
     */
    private String[] buildSummaryStrings(List<Account> accounts) {
        String[] result = new String[3];
        String now = DateUtil.formatNow("yyyy/MM/dd HH:mm:ss");
        String todayStart = DateUtil.formatNow("yyyy/MM/dd") + " 00:00:00";

        int todayCount = 0;
        for (Account a : accounts) {
            String item = a.getItem();
            int afterStart = DateUtil.compareDates(todayStart, item, "yyyy/MM/dd HH:mm:ss");
            int beforeNow = DateUtil.compareDates(item, now, "yyyy/MM/dd HH:mm:ss");
            if ((afterStart == -1 || afterStart == 0) &&
                    (beforeNow == -1 || beforeNow == 0)) {
                todayCount++;
            }
        }

        if (todayCount > 0) {
            result[0] = labels[0] + todayCount + labels[1];
        } else {
            result[0] = labels[2];
        }

        // labels[3] goes into the argument slot that computeTotals fills with a date pattern, and
        // both month bounds use it, joined by a spaced dash.
        result[1] = DateUtil.firstDayOfMonth(labels[3]) + "  -  " +
                DateUtil.lastDayOfMonth(labels[3]);
        result[2] = DateUtil.currentYear() + labels[4];
        return result;
    }

    /**
     * Returns six sums in pairs: 0/1 for today, 2/3 for this month and 4/5 for this year. The odd
     * index takes accounts whose getBudget() is true and the even index takes the rest. Each
     * window runs from its start string to now with the same -1-or-0 compareDates test, so one
     * account can be added to all three pairs.
     */
    private float[] computeTotals(List<Account> accounts) {
        float[] sums = new float[6];
        String now = DateUtil.formatNow("yyyy/MM/dd HH:mm:ss");
        String todayStart = DateUtil.formatNow("yyyy/MM/dd") + " 00:00:00";
        String monthStart = DateUtil.firstDayOfMonth("yyyy/MM/dd") + " 00:00:00";
        String yearStart = DateUtil.formatNow("yyyy") + "/01/01 00:00:00";

        for (Account a : accounts) {
            String item = a.getItem();

            int afterToday = DateUtil.compareDates(todayStart, item, "yyyy/MM/dd HH:mm:ss");
            int beforeNow = DateUtil.compareDates(item, now, "yyyy/MM/dd HH:mm:ss");
            if ((afterToday == -1 || afterToday == 0) && (beforeNow == -1 || beforeNow == 0)) {
                if (a.getBudget()) sums[1] += a.getHowMuch();
                else sums[0] += a.getHowMuch();
            }

            int afterMonth = DateUtil.compareDates(monthStart, item, "yyyy/MM/dd HH:mm:ss");
            beforeNow = DateUtil.compareDates(item, now, "yyyy/MM/dd HH:mm:ss");
            if ((afterMonth == -1 || afterMonth == 0) && (beforeNow == -1 || beforeNow == 0)) {
                if (a.getBudget()) sums[3] += a.getHowMuch();
                else sums[2] += a.getHowMuch();
            }

            int afterYear = DateUtil.compareDates(yearStart, item, "yyyy/MM/dd HH:mm:ss");
            beforeNow = DateUtil.compareDates(item, now, "yyyy/MM/dd HH:mm:ss");
            if ((afterYear == -1 || afterYear == 0) && (beforeNow == -1 || beforeNow == 0)) {
                if (a.getBudget()) sums[5] += a.getHowMuch();
                else sums[4] += a.getHowMuch();
            }
        }
        return sums;
    }

    public void updateAccounts(List<Account> accounts) {
        float[] sums = computeTotals(accounts);
        // "#00.00" forces at least two integer digits and exactly two decimals, so 5.5 shows as
        // "05.50" and 1234.567 as "1234.57".
        DecimalFormat df = new DecimalFormat("#00.00");

        textViews[0].setText(df.format(sums[0]));
        // Budget sums pass through Math.abs, so a sum of -12.5 shows as "12.50".
        textViews[2].setText(df.format(Math.abs(sums[1])));

        textViews[3].setText(df.format(sums[2]));
        textViews[5].setText(df.format(Math.abs(sums[3])));

        textViews[6].setText(df.format(sums[4]));
        textViews[8].setText(df.format(Math.abs(sums[5])));

        String[] summary = buildSummaryStrings(accounts);
        textViews[1].setText(summary[0]);
        textViews[4].setText(summary[1]);
        textViews[7].setText(summary[2]);
    }
}
