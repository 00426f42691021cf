/*
 * Renders Task records from task_list_item_ui as rows with creation and reminder times, title,
 * text and three action areas. Each bind stores the row position in the action listeners, which
 * fetch the task again at click time and pass on the clicked action view, the position and the
 * task. The listener and the list can both be swapped; the list is kept by reference and shared
 * with the caller.
 */
package com.lornevik.record.activity.task;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.sql.table.Task;

import java.util.List;

/**
 * Shows tasks in a list and reports complete, edit and delete clicks to the listener.
 */
public class TaskListAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the LayoutInflater for new rows.
     */
    private final Context context;
    /**
     * Shared with whoever passed it in; getItemCount and the click handlers read it live.
     */
    private List<Task> tasks;
    /**
     * No-op default, so clicks before setListener is called do nothing instead of failing.
     */
    public OnTaskItemListener listener = new OnTaskItemListener() {
        @Override
        public void onDelete(View view, int position, Task task) {
        }

        @Override
        public void onEdit(View view, int position, Task task) {
        }

        @Override
        public void onComplete(View view, int position, Task task) {
        }
    };

    /**
     * The view passed to each method is the action layout that was clicked, not the whole row.
     */
    public interface OnTaskItemListener {
        void onComplete(View view, int position, Task task);

        void onDelete(View view, int position, Task task);

        void onEdit(View view, int position, Task task);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public TaskListAdapter(Context context, List<Task> list) {
        this.context = context;
        Activity activity = (Activity) context;
        this.tasks = list;
    }

    /**
     * The position was captured at bind time, so the list must not change without a notify;
     * otherwise this reads a different task.
     */
    private void notifyComplete(int position, View view) {
        this.listener.onComplete(view, position, this.tasks.get(position));
    }

    private void notifyEdit(int position, View view) {
        // Same bound-position lookup as notifyComplete, for the edit area.
        this.listener.onEdit(view, position, this.tasks.get(position));
    }

    private void notifyDelete(int position, View view) {
        this.listener.onDelete(view, position, this.tasks.get(position));
    }

    @Override
    public int getItemCount() {
        // Read live from the held list; an empty list gives zero rows.
        return this.tasks.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The class extends the raw Adapter type, so the holder arrives as the base type; the cast
        // holds because onCreateViewHolder only creates TaskViewHolder.
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        // Fetched once and reused for every field of this row.
        Task task = this.tasks.get(position);
        // Creation time comes from getTime and reminder time from getStopTime, both passed to
        // DateUtil.friendlyTime with the yyyy/MM/dd HH:mm:ss pattern after a fixed Chinese label.
        taskViewHolder.createTimeText.setText("创建时间 " + DateUtil.friendlyTime(task.getTime(), "yyyy/MM/dd HH:mm:ss"));
        taskViewHolder.remindTimeText.setText("提醒时间 " + DateUtil.friendlyTime(task.getStopTime(), "yyyy/MM/dd HH:mm:ss"));
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        taskViewHolder.titleText.setText("" + task.getTitle());
        taskViewHolder.contentText.setText("" + task.getText());
        // Completed tasks lose their complete button.
        taskViewHolder.completeLayout.setVisibility(task.getIsAs() ? View.GONE : View.VISIBLE);
        // Listeners are set again on every bind because holders are recycled across positions.
        taskViewHolder.completeLayout.setOnClickListener(view -> notifyComplete(position, view));
        taskViewHolder.editLayout.setOnClickListener(view -> notifyEdit(position, view));
        taskViewHolder.deleteLayout.setOnClickListener(view -> notifyDelete(position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new TaskViewHolder(LayoutInflater.from(this.context).inflate(R.layout.task_list_item_ui, viewGroup, false));
    }

    public void setListener(OnTaskItemListener onTaskItemListener) {
        // Null replaces the no-op default and makes the next action click throw
        // NullPointerException.
        this.listener = onTaskItemListener;
    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged afterwards.
     */
    public void setTasks(List<Task> list) {
        this.tasks = list;
    }

    /**
     * Caches the row views from task_list_item_ui so binding skips findViewById.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout completeLayout;
        public TextView contentText;
        public TextView createTimeText;
        public LinearLayout deleteLayout;
        public LinearLayout editLayout;
        public TextView remindTimeText;
        public TextView titleText;

        public TaskViewHolder(View view) {
            super(view);
            LinearLayout linearLayout = view.findViewById(R.id.id_task_item_linear_1);
            // The action areas are linear_2 to linear_4 and the texts text_1 to text_4; a missing
            // id leaves its field null, and binding then throws NullPointerException.
            this.completeLayout = view.findViewById(R.id.id_task_item_linear_2);
            this.editLayout = view.findViewById(R.id.id_task_item_linear_3);
            this.deleteLayout = view.findViewById(R.id.id_task_item_linear_4);
            this.createTimeText = view.findViewById(R.id.id_task_item_text_1);
            this.remindTimeText = view.findViewById(R.id.id_task_item_text_2);
            this.titleText = view.findViewById(R.id.id_task_item_text_3);
            this.contentText = view.findViewById(R.id.id_task_item_text_4);
            TextView textView = view.findViewById(R.id.id_task_item_text_5);
            TextView textView2 = view.findViewById(R.id.id_task_item_text_6);
            TextView textView3 = view.findViewById(R.id.id_task_item_text_7);
        }
    }
}
