/*
 * Drives one bottom-sheet dialog that is used both to add a new task and to edit an existing one.
 * showAddDialog or showEditDialog first builds the dialog once through createDialog, then
 * showDialog fills its fields and binds the confirm button to the matching mode. Confirming goes
 * to saveTask, which fills blank fields with defaults, writes through its own InitialSql, shows a
 * toast, closes the sheet, posts a RefreshEvent and finally calls the done callback. The time row
 * opens a TimeChooser, whose selection is written back into the time text.
 */
package com.lornevik.record.activity.task;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bill.my.fy.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.common.TimeChooser;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Task;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;

public class TaskAddDialogAdapter {
    private final Activity activity;
    private final String addTitle;
    private BottomSheetDialog dialog;
    private View dialogView;
    private final Context context;
    private TimeChooser datePicker;
    private final String editTitle;
    private TextView timeText;
    private TextView titleText;
    private TextView confirmButton;
    private EditText contentEdit;
    private EditText titleEdit;
    private LinearLayout timeRow;
    private final String completeMessage;
    private final String emptyText;
    private final InitialSql taskSql;
    /**
     * Defaults to a no-op so saveTask can call it even when no callback was set.
     */
    private DoneCallback doneCallback = () -> {
    };

    public TaskAddDialogAdapter(Context context) {
        this.context = context;
        // The context must be an Activity; any other context fails this cast with a
        // ClassCastException.
        this.activity = (Activity) context;
        context.getResources().getColor(R.color.color_8e8e8e);
        this.editTitle = context.getResources().getString(R.string.mood_mood_list_3);
        this.addTitle = context.getResources().getString(R.string.home_task);
        this.completeMessage = context.getResources().getString(R.string.mood_complete);
        this.emptyText = context.getResources().getString(R.string.mood_mood_list_2);
        this.taskSql = new InitialSql(context);
    }

    /**
     * Reads the field text at confirm time. A blank title or content becomes emptyText and a blank
     * time becomes the current time, so a task with nothing typed is saved with emptyText twice
     * and a yyyy/MM/dd HH:mm:ss stop time of now. In edit mode task must be non-null and is
     * changed in place; in add mode it is null and a new Task is built.
     */
    private void saveTask(boolean isEdit, Task task) {
        String title = titleEdit.getText().toString();
        String text = contentEdit.getText().toString();
        String stopTime = timeText.getText().toString();
        if (title.equals("")) {
            title = emptyText;
        }
        if (text.equals("")) {
            text = emptyText;
        }
        if (stopTime.equals("")) {
            stopTime = DateUtil.formatNow("yyyy/MM/dd HH:mm:ss");
        }
        if (isEdit) {
            task.setTitle(title);
            task.setText(text);
            task.setStopTime(stopTime);
            this.taskSql.updateTask(task);
        } else {
            this.taskSql.saveTask(new Task(null, "", title, text, stopTime, false, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
            onTaskSaved(stopTime, task);
        }
        ToastUtil.showToast(activity, this.completeMessage, R.drawable.toast_true_icon);
        dismissDialog();
        // The sheet is closed and the event posted before doneCallback runs, so the caller's
        // reload happens after the write.
        EventBus.getDefault().post(new RefreshEvent());
        doneCallback.onDone();
    }

    private void createDialog() {
        // The dialog and its views are created once and reused for every add and edit, so
        // showDialog must reset each field on every show.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this.context, R.style.BottomSheetEdit) {
                @Override
                public void onStart() {
                    super.onStart();
                    if (TaskAddDialogAdapter.this.dialogView == null) {
                        return;
                    }
                    // Expand the sheet to the content's measured height and pin it to the top center
                    View view = (View) TaskAddDialogAdapter.this.dialogView.getParent();
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                    // measure(0, 0) passes unspecified specs, so the measured height is the
                    // content's natural height; using it as the peek height shows the whole form
                    // at once.
                    TaskAddDialogAdapter.this.dialogView.measure(0, 0);
                    behavior.setPeekHeight(TaskAddDialogAdapter.this.dialogView.getMeasuredHeight());
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    view.setLayoutParams(layoutParams);
                }
            };
            this.dialogView = LayoutInflater.from(this.context).inflate(R.layout.task_add_data_ui, null);
            this.titleText = this.dialogView.findViewById(R.id.id_task_add_data_text_2);
            this.confirmButton = this.dialogView.findViewById(R.id.id_task_add_data_text_1);
            this.timeRow = this.dialogView.findViewById(R.id.id_task_add_data_linear_1);
            this.timeText = this.dialogView.findViewById(R.id.id_task_add_data_text_3);
            this.titleEdit = this.dialogView.findViewById(R.id.id_task_add_data_edit_1);
            this.contentEdit = this.dialogView.findViewById(R.id.id_task_add_data_edit_2);
            dialog.setContentView(this.dialogView);
            // The bottom-sheet container can only be found after setContentView; making it
            // transparent lets the inflated layout's own background show.
            this.dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void showDialog(boolean cancelable, boolean canceledOnTouch, String title, String time, String inputTitle, String inputContent, View.OnClickListener confirmListener) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouch);
        dialog.show();
        titleText.setText(title);
        timeText.setText(time);
        titleEdit.setText(inputTitle);
        contentEdit.setText(inputContent);
        // Each show replaces the confirm listener, so confirming runs only the mode of the latest
        // show call.
        confirmButton.setOnClickListener(confirmListener);
        // The picker is seeded with the time given to this show call, not with a time picked later
        // while the sheet is open.
        timeRow.setOnClickListener(view -> showDatePicker(time, view));
    }

    private void showDatePicker(String time, View view) {
        // The TimeChooser is built once and kept; its selection callback always writes into the
        // shared timeText.
        if (datePicker == null) {
            datePicker = new TimeChooser(context, (date, pickerView) -> onDateSelected(date, pickerView));
        }
        datePicker.setDate(time);
    }

    private void onDateSelected(Date date, View view) {
        timeText.setText(DateUtil.formatDate(date, "yyyy/MM/dd HH:mm:ss"));
    }

    private void onAddClick(View view) {
        saveTask(false, null);
    }

    private void onEditConfirm(Task task, View view) {
        saveTask(true, task);
    }

    /**
     * Called only on the add path, with the final stop time and the null task passed from
     * onAddClick; its body is empty.
     */
    public void onTaskSaved(String remindTime, Task task) {
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void setDoneCallback(DoneCallback doneCallback) {
        this.doneCallback = doneCallback;
    }

    public void showEditDialog(boolean cancelable, boolean canceledOnTouch, Task task) {
        createDialog();
        showDialog(cancelable, canceledOnTouch, editTitle, task.getStopTime(), task.getTitle(), task.getText(), view -> onEditConfirm(task, view));
    }

    public void showAddDialog(boolean cancelable, boolean canceledOnTouch) {
        createDialog();
        // A new task starts with an empty title and content and a default time string that
        // DateUtil.addDays builds from now with an offset of 1.
        showDialog(cancelable, canceledOnTouch, addTitle, DateUtil.addDays(new Date(), 1, "yyyy/MM/dd HH:mm:ss"), "", "", view -> onAddClick(view));
    }

    public interface DoneCallback {
        void onDone();
    }
}
