package com.lornevik.record.activity.task;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bill.my.fy.R;
import com.lornevik.record.common.Placeholder;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.activity.dialog.PDialog;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Task;
import com.lornevik.record.view.top.TopView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * Lists tasks and handles the adapter's row actions itself.
 */
public class TaskActivity extends AppCompatActivity implements TaskAdapter2.OnTaskItemListener {
    private TaskAdapter2 adapter;
    private TaskAddDialogAdapter addDialogAdapter;
    private String pageTitle;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private List<Task> tasks;
    private InitialSql taskSql;
    private TopView topView;

    private void loadTasks() {
        // Created on first use, because the first call comes from setupViews.
        if (this.taskSql == null) {
            this.taskSql = new InitialSql(this);
        }
        List<Task> loadTasks = this.taskSql.loadTasks();
        this.tasks = loadTasks;
        // Reverses in place, and this.tasks is that same list, so the adapter shows the stored
        // order back to front.
        Collections.reverse(loadTasks);
        TaskAdapter2 taskAdapter2 = this.adapter;
        // The adapter is still null on the first call, since setupViews builds it after loading.
        if (taskAdapter2 != null) {
            taskAdapter2.setTasks(this.tasks);
            this.adapter.notifyDataSetChanged();
        }
    }

    private void bindViews() {
        this.recyclerView = (RecyclerView) findViewById(R.id.id_task_recycler_1);
        this.topView = (TopView) findViewById(R.id.id_task_topView_1);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.id_task_swipeRefresh_1);
        this.pageTitle = getResources().getString(R.string.task_activity_1);
    }

    private void setupViews() {
        this.topView.setText(this.pageTitle);
        // Load before constructing the adapter so it receives the list.
        loadTasks();
        TaskAdapter2 taskAdapter2 = new TaskAdapter2(this, this.tasks);
        this.adapter = taskAdapter2;
        this.recyclerView.setAdapter(taskAdapter2);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter.setListener(this);
        this.refreshLayout.setOnRefreshListener(() -> refreshTasks());
        TaskAddDialogAdapter taskAddDialogAdapter = new TaskAddDialogAdapter(this);
        this.addDialogAdapter = taskAddDialogAdapter;
        // After a save in the dialog, reload so the new or edited task shows.
        taskAddDialogAdapter.setDoneCallback(() -> loadTasks());
        this.topView.setRightImageOnClick(view -> onAddClick(view));
    }

    private void deleteTask(Task task, View view, PDialog pDialog) {
        this.taskSql.deleteTask(task);
        pDialog.dismiss();
        loadTasks();
        // The Placeholder event lets other EventBus subscribers reload their own task data.
        EventBus.getDefault().post(new Placeholder());
    }

    private void refreshTasks() {
        loadTasks();
        // The reload is synchronous, so the spinner can stop right away.
        this.refreshLayout.setRefreshing(false);
    }

    private void onAddClick(View view) {
        this.addDialogAdapter.showAddDialog(true, true);
    }

    @Override
    public void onDelete(View view, int i, Task task) {
        PDialog create = PDialog.create(this);
        create.setMessage("是否删除此条任务数据？");
        create.setPositiveButton("确定删除", (view2, pDialog) -> deleteTask(task, view2, pDialog));
        create.setNegativeButton("取消删除", null);
        create.display();
    }

    @Override
    public void onEdit(View view, int i, Task task) {
        this.addDialogAdapter.showEditDialog(true, true, task);
    }

    @Override
    public void onComplete(View view, int i, Task task) {
        // Updates the task and reloads, so its complete button is hidden on the next bind.
        task.setIsAs(true);
        this.taskSql.updateTask(task);
        loadTasks();
        EventBus.getDefault().post(new Placeholder());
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
