/*
 * Lists moods loaded from InitialSql in reversed order. The user can add a mood from the top bar,
 * edit one by tapping it, delete one by long-pressing and confirming, or reload the list by
 * swiping. onCreate binds the views, fills the shared LabelRegistry palette if it is empty, and
 * then wires the adapter, the swipe refresh, MoodAddSheet and the top bar. Saving in the sheet and
 * deleting here both reload the list and post a RefreshEvent on EventBus.
 */
package com.lornevik.record.activity.mood;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bill.my.fy.R;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.activity.dialog.PDialog;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.view.top.TopView;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

public class MoodActivity extends AppCompatActivity implements MoodListAdapter.MoodItemListener {

    private TopView topView;
    private RecyclerView recyclerView;
    private MoodListAdapter moodAdapter;
    private List<Mood> moods;

    private MoodAddSheet addSheet;
    private InitialSql database;
    private String title;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Pairs labels[i] with colors[i], so the mood_color array must be at least as long as
     * mood_str. This runs before initView because MoodAddSheet reads this shared list.
     */
    private void loadMoodPalette(){
        List<LabelRegistry.LabelEntry> palette = LabelRegistry.entries;
        if(palette == null || palette.size() == 0){
            String[] labels = getResources().getStringArray(R.array.mood_str);
            int[] colors = getResources().getIntArray(R.array.mood_color);
            for (int i = 0; i < labels.length; i++) {
                LabelRegistry.entries.add(new LabelRegistry.LabelEntry(labels[i], colors[i]));
            }
        }
    }

    private void findViews(){
        recyclerView = findViewById(R.id.id_mood_recycler_1);
        topView = findViewById(R.id.id_mood_topView_1);
        refreshLayout = findViewById(R.id.id_mood_swipeRefresh_1);
        title = getResources().getString(R.string.mood_activity_1);
    }

    /**
     * On the first call, from initView, moodAdapter is still null, so only the moods field is
     * filled; initView then hands it to the new adapter. Later calls push the fresh list and
     * redraw.
     */
    private void reloadMoods(){
        if(database == null){
            database = new InitialSql(this);
        }
        moods = database.loadMoods();
        Collections.reverse(moods);
        if(moodAdapter != null){
            moodAdapter.setMoods(moods);
            moodAdapter.notifyDataSetChanged();
        }
    }

    private void refreshMoods() {
        reloadMoods();
        // Clears the swipe spinner once the synchronous reload has returned.
        refreshLayout.setRefreshing(false);
    }

    private void onAddClick(View v) {
        addSheet.showForAdd(true , true);
    }

    /**
     * Reloads the list after the delete, and also posts RefreshEvent so other EventBus subscribers
     * can update.
     */
    private void deleteMood(Mood mood , View v , PDialog dialog) {
        database.deleteMood(mood);
        dialog.dismiss();
        reloadMoods();
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void initView() {
        topView.setText(title);
        reloadMoods();
        moodAdapter = new MoodListAdapter(this, moods);
        recyclerView.setAdapter(moodAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moodAdapter.setItemListener(this);
        refreshLayout.setOnRefreshListener(this::refreshMoods);
        addSheet = new MoodAddSheet(this, LabelRegistry.entries);
        // Saves made in the sheet reload this list; the sheet posts the RefreshEvent itself.
        addSheet.setOnSavedListener(this::reloadMoods);
        topView.setRightImageOnClick(this::onAddClick);
    }

    @Override
    public void onItemClick(View v, int index, Mood data) {
        addSheet.showForEdit(true, true, data);
    }

    @Override
    public boolean onItemLongClick(View v, int index, Mood data) {
        PDialog dialog = PDialog.create(this);
        dialog.setMessage("是否删除此条心情数据？");
        dialog.setPositiveButton("确定删除", (v1, pDialog) -> deleteMood(data, v1, pDialog));
        dialog.setNegativeButton("取消删除", null);
        dialog.display();
        // Reports the long press as handled.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenFlags(this, true, false);
        setContentView(R.layout.mood_activity);
        findViews();
        loadMoodPalette();
        initView();
    }
}
