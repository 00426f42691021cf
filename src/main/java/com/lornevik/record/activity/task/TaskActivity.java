/*
 * Shows the stored task list in reverse order in a RecyclerView and handles add, edit, delete and
 * complete actions from its rows. Every change goes through an InitialSql instance, and then
 * loadTasks re-reads the whole list, reverses it and hands it to the adapter. Delete and complete
 * also post a RefreshEvent on the default EventBus. Adding and editing are delegated to a
 * TaskAddDialogAdapter, whose done callback calls loadTasks after it saves. Pull-to-refresh
 * reloads the same way and then stops the spinner.
 */
package com.lornevik.record.activity.task;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bill.my.fy.R;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.activity.dialog.PDialog;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Task;
import com.lornevik.record.view.top.TopView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class TaskActivity extends AppCompatActivity implements TaskListAdapter.OnTaskItemListener {
    private TaskListAdapter adapter;
    private TaskAddDialogAdapter addDialogAdapter;
    private String pageTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private List<Task> tasks;
    private InitialSql taskSql;
    private TopView topView;

    /**
     * Creates the database helper on first use, and later uses of taskSql elsewhere rely on this
     * having run once from setupViews. The list is reversed in place, so if taskSql returns A, B,
     * C, the screen shows C, B, A.
     */
    private void loadTasks() {
        if (this.taskSql == null) {
            this.taskSql = new InitialSql(this);
        }
        this.tasks = this.taskSql.loadTasks();
        Collections.reverse(this.tasks);
        // On the first call from setupViews the adapter does not exist yet, so the loaded list is
        // passed to its constructor instead.
        if (this.adapter != null) {
            this.adapter.setTasks(this.tasks);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void bindViews() {
        this.recyclerView = findViewById(R.id.id_task_recycler_1);
        this.topView = findViewById(R.id.id_task_topView_1);
        this.refreshLayout = findViewById(R.id.id_task_swipeRefresh_1);
        this.pageTitle = getResources().getString(R.string.task_activity_1);
    }

    private void setupViews() {
        this.topView.setText(this.pageTitle);
        loadTasks();
        this.adapter = new TaskListAdapter(this, this.tasks);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter.setListener(this);
        this.refreshLayout.setOnRefreshListener(() -> refreshTasks());
        this.addDialogAdapter = new TaskAddDialogAdapter(this);
        this.addDialogAdapter.setDoneCallback(() -> loadTasks());
        this.topView.setRightImageOnClick(view -> onAddClick(view));
    }

    private void deleteTask(Task task, View view, PDialog pDialog) {
        this.taskSql.deleteTask(task);
        pDialog.dismiss();
        loadTasks();
        // The list here was already reloaded; the event is for other subscribers on the default
        // EventBus.
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void refreshTasks() {
        loadTasks();
        // The spinner is stopped only after the synchronous reload returns.
        this.refreshLayout.setRefreshing(false);
    }

    private void onAddClick(View view) {
        this.addDialogAdapter.showAddDialog(true, true);
    }

    @Override
    public void onDelete(View view, int position, Task task) {
        PDialog dialog = PDialog.create(this);
        dialog.setMessage("是否删除此条任务数据？");
        // Nothing is deleted until the positive button is pressed; its callback receives the
        // dialog, which deleteTask dismisses.
        dialog.setPositiveButton("确定删除", (view2, pDialog) -> deleteTask(task, view2, pDialog));
        dialog.setNegativeButton("取消删除", null);
        dialog.display();
    }

    @Override
    public void onEdit(View view, int position, Task task) {
        this.addDialogAdapter.showEditDialog(true, true, task);
    }

    @Override
    public void onComplete(View view, int position, Task task) {
        // Completing only sets the flag on the task and writes it back; the reload then shows
        // whatever taskSql returns for it.
        task.setIsAs(true);
        this.taskSql.updateTask(task);
        loadTasks();
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setFullScreenFlags(this, true, false);
        setContentView(R.layout.task_activity);
        bindViews();
        setupViews();
    }
}
