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
public class TaskAdapter2 extends RecyclerView.Adapter {
    private final Context context;
    private List<Task> tasks;
    /**
     * No-op default, so clicks before setListener is called do nothing instead of failing.
     */
    public OnTaskItemListener listener = new OnTaskItemListener() {
        @Override
        public void onDelete(View view, int i, Task task) {
        }

        @Override
        public void onEdit(View view, int i, Task task) {
        }

        @Override
        public void onComplete(View view, int i, Task task) {
        }
    };

    public interface OnTaskItemListener {
        void onComplete(View view, int i, Task task);

        void onDelete(View view, int i, Task task);

        void onEdit(View view, int i, Task task);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public TaskAdapter2(Context context, List<Task> list) {
        this.context = context;
        Activity activity = (Activity) context;
        this.tasks = list;
    }

    /**
     * The position was captured at bind time, so the list must not change without a notify;
     * otherwise this reads a different task.
     */
    private void notifyComplete(int i, View view) {
        this.listener.onComplete(view, i, this.tasks.get(i));
    }

    private void notifyEdit(int i, View view) {
        this.listener.onEdit(view, i, this.tasks.get(i));
    }

    private void notifyDelete(int i, View view) {
        this.listener.onDelete(view, i, this.tasks.get(i));
    }

    @Override
    public int getItemCount() {
        return this.tasks.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        Task task = this.tasks.get(i);
        taskViewHolder.createTimeText.setText("创建时间 " + DateUtil.friendlyTime(task.getTime(), "yyyy/MM/dd HH:mm:ss"));
        taskViewHolder.remindTimeText.setText("提醒时间 " + DateUtil.friendlyTime(task.getStopTime(), "yyyy/MM/dd HH:mm:ss"));
        // Concatenating with "" turns a null title into the text "null" instead of passing null to
        // setText.
        taskViewHolder.titleText.setText("" + task.getTitle());
        taskViewHolder.contentText.setText("" + task.getText());
        // 8 is View.GONE and 0 is View.VISIBLE, so completed tasks lose their complete button.
        taskViewHolder.completeLayout.setVisibility(task.getIsAs() ? 8 : 0);
        // Listeners are set again on every bind because holders are recycled across positions.
        taskViewHolder.completeLayout.setOnClickListener(view -> notifyComplete(i, view));
        taskViewHolder.editLayout.setOnClickListener(view -> notifyEdit(i, view));
        taskViewHolder.deleteLayout.setOnClickListener(view -> notifyDelete(i, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TaskViewHolder(LayoutInflater.from(this.context).inflate(R.layout.task_list_item_ui, viewGroup, false));
    }

    public void setListener(OnTaskItemListener onTaskItemListener) {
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
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.id_task_item_linear_1);
            this.completeLayout = (LinearLayout) view.findViewById(R.id.id_task_item_linear_2);
            this.editLayout = (LinearLayout) view.findViewById(R.id.id_task_item_linear_3);
            this.deleteLayout = (LinearLayout) view.findViewById(R.id.id_task_item_linear_4);
            this.createTimeText = (TextView) view.findViewById(R.id.id_task_item_text_1);
            this.remindTimeText = (TextView) view.findViewById(R.id.id_task_item_text_2);
            this.titleText = (TextView) view.findViewById(R.id.id_task_item_text_3);
            this.contentText = (TextView) view.findViewById(R.id.id_task_item_text_4);
            TextView textView = (TextView) view.findViewById(R.id.id_task_item_text_5);
            TextView textView2 = (TextView) view.findViewById(R.id.id_task_item_text_6);
            TextView textView3 = (TextView) view.findViewById(R.id.id_task_item_text_7);
        }
    }
}
