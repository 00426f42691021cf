/*
 * Helpers the record-screen tests share: a per-test reset and event counter, main-looper draining,
 * and steps that open a top-bar sheet, lay out a list row, read or type text and confirm a delete.
 */
package com.lornevik.record.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.sql.data.DatabaseManager;
import com.lornevik.record.view.top.TopView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Shared steps of the record screens' tests. */
public final class Screens {

    /** Counts the data-changed events the home screen refreshes on. */
    public static class Events {
        public int count;

        @Subscribe
        public void on(RefreshEvent event) {
            count++;
        }
    }

    /** Each test gets its own database (DatabaseManager keeps its session in statics) and event counter. */
    public static Events start() {
        // Both static fields are cleared together so nothing from an earlier test's session
        // carries over.
        ReflectionHelpers.setStaticField(DatabaseManager.class, "daoMaster", null);
        ReflectionHelpers.setStaticField(DatabaseManager.class, "daoSession", null);
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    public static void stop(Events events) {
        // Must pair with start, usually in an After method, or the counter stays subscribed and
        // keeps counting later tests' events.
        EventBus.getDefault().unregister(events);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the add image on the right of a screen's top bar and returns the sheet it opens. */
    public static Dialog add(View topView) {
        ((View) ReflectionHelpers.getField((TopView) topView, "rightImage")).performClick();
        // Idling lets the click's posted work show the sheet before the latest dialog is read.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The row at position i, after laying the list out. */
    public static View row(RecyclerView list, int i) {
        // Exact 1080 by 4000 pixel specs force a layout pass; a row beyond that height gets no
        // view holder, and the null then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Setting the text runs any text watchers on the field, which is how the amount field's input
     * rules show up in tests.
     */
    public static void type(Dialog sheet, int id, String text) {
        ((TextView) sheet.findViewById(id)).setText(text);
    }

    /** Answers the delete sheet (PDialog) with its positive button. */
    public static void confirmDelete() {
        ShadowDialog.getLatestDialog().findViewById(R.id.id_delete_text_3).performClick();
        idle();
    }
}
