/*
 * Shows stored diaries newest first in a two-column staggered grid and routes list clicks to the
 * add, edit and delete flows. loadDiaries reads all rows through InitialSql, reverses them and
 * hands the list to the adapter. It runs on create, on pull-to-refresh and through the add/edit
 * sheet's save callback. Taps open DiaryAddDialogAdapter for editing, and long presses open a
 * PDialog that confirms deletion. Images picked through ImagePickerActivity go to the sheet.
 */
package com.lornevik.record.activity.diary;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bill.my.fy.R;
import com.lornevik.record.common.ImagePickerActivity;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.FileUtils;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.activity.dialog.PDialog;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Diary;
import com.lornevik.record.view.top.TopView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class DiaryActivity extends ImagePickerActivity
        implements DiaryListAdapter.DiaryItemListener {
    private RecyclerView recyclerView;

    private InitialSql database;

    private String title;
    private TopView topView;

    private List<Diary> diaries;
    private DiaryListAdapter adapter;
    private DiaryAddDialogAdapter dialogAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenFlags(this, true, false);
        setContentView(R.layout.diary_activity);
        bindViews();
        setupContent();
    }

    private void bindViews () {
        topView = findViewById(R.id.id_diary_topView_1);
        recyclerView = findViewById(R.id.id_diary_recycler_1);
        swipeRefreshLayout = findViewById(R.id.id_diary_swipeRefresh_1);

        title = getResources().getString(R.string.diary_activity_1);
    }

    /**
     * The helper is created on the first load; deleteDiary uses it without a check, so a load must
     * run first, as onCreate ensures.
     */
    private void loadDiaries () {
        if (database == null)
            database = new InitialSql(this);

        diaries = database.loadDiaries();
        // The list is reversed as returned, so rows loaded A, B, C display as C, B, A.
        Collections.reverse(diaries);

        // On the first call from setupContent the adapter does not exist yet; it is built with
        // this list right after.
        if (adapter != null) {
            adapter.setDiaries(diaries);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupContent () {
        topView.setText(title);

        loadDiaries();
        adapter = new DiaryListAdapter(this, diaries);
        recyclerView.setAdapter(adapter);
        // Two vertical columns whose cards keep their own heights, which DiaryListAdapter varies
        // by whether a cover exists.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        adapter.setListener(this);
        swipeRefreshLayout.setOnRefreshListener(this::refreshDiaries);
        dialogAdapter = new DiaryAddDialogAdapter(this);
        // After any save the sheet triggers a reload, so new or edited entries appear without a
        // pull.
        dialogAdapter.setSaveCallback(this::loadDiaries);
        topView.setRightImageOnClick(this::onAddClick);
    }

    private void refreshDiaries () {
        loadDiaries();
        // Stops the pull-to-refresh spinner; the reload above is synchronous.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onAddClick (View v) {
        dialogAdapter.showForAdd(true, true);
    }

    /**
     * Removes the row and reloads the list before deleting the image file. Only the app's own copy
     * under image/ is deleted, and only once no remaining diary shows it. The RefreshEvent
     * lets other subscribers update.
     */
    private void deleteDiary (Diary diaryForDelete, View v, PDialog dialog) {
        database.deleteDiary(diaryForDelete);
        dialog.dismiss();
        // The reload must come before the sharing check so the deleted row is no longer in
        // diaries.
        loadDiaries();
        String imagePath = diaryForDelete.getImagePath();
        boolean shared = false;
        // Any match leaves shared true; e.g. two diaries using one copied cover keep the file
        // until both are deleted.
        for (Diary diary : diaries)
            shared |= imagePath.equals(diary.getImagePath());
        if (!shared && imagePath.startsWith(DiaryAddDialogAdapter.imageFolder(this)))
            FileUtils.deleteFile(imagePath);
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void onItemClick(View v, int position, Diary diaryForEdit) {
        dialogAdapter.showForEdit(true, true, diaryForEdit);
    }

    @Override
    public boolean onItemLongClick(View v, int position, Diary diaryForDelete) {
        PDialog dialog = PDialog.create(this);
        dialog.setMessage("是否删除此条笔记？");
        // The lambda receives the PDialog, and deleteDiary dismisses it because this listener
        // replaces the dismissing default.
        dialog.setPositiveButton("确定删除", (View v1, PDialog dialog1) -> deleteDiary(diaryForDelete, v1, dialog1));
        // A null listener keeps PDialog's default, which only dismisses.
        dialog.setNegativeButton("取消删除", null);
        dialog.display();
        // Returning true consumes the long press, so no tap is also delivered.
        return true;
    }

    @Override
    public void onImagePicked(String path) {
        // The sheet copies the picked file and updates its cover preview.
        dialogAdapter.setImage(path);
    }
}
