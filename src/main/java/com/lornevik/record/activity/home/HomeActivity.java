/*
 * Drives the home screen: a drawer with profile, login and VIP status, a swipe-to-refresh area
 * bound to the mood, task, account and diary adapters, and an add button that opens one add dialog
 * per record kind. onCreate fires an asynchronous auth request, inflates the layout, then runs
 * bindViews, initAdapters and initDrawer in that order, because each step reads fields the
 * previous one filled. Every list reload goes through refreshData, which asks InitialSql for all
 * four sorted lists and hands them to updateLists. Swipes, task deletes and completions, and
 * RefreshEvent posts all trigger it. Login and VIP display depend on the shared preference keys
 * is_open, vip, is_login and msg.
 */
package com.lornevik.record.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bill.my.fy.R;
import com.google.gson.Gson;
import com.lornevik.record.common.ImagePickerActivity;
import com.lornevik.record.common.RefreshEvent;
import com.lornevik.record.utils.BlurUtil;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.util.LabelRegistry;
import com.lornevik.record.util.StatusBarUtils;
import com.lornevik.record.util.ToastUtil;
import com.lornevik.record.activity.account.AccountActivity;
import com.lornevik.record.activity.account.AccountAddDialogAdapter;
import com.lornevik.record.activity.dialog.PDialog;
import com.lornevik.record.activity.diary.DiaryActivity;
import com.lornevik.record.activity.diary.DiaryAddDialogAdapter;
import com.lornevik.record.activity.home.adapter.AccountAdapter;
import com.lornevik.record.activity.home.adapter.DiaryAdapter;
import com.lornevik.record.activity.home.adapter.DrawerAdapter;
import com.lornevik.record.activity.home.adapter.MoodAdapter;
import com.lornevik.record.activity.home.adapter.TaskAdapter;
import com.lornevik.record.activity.mood.MoodActivity;
import com.lornevik.record.activity.mood.MoodAddSheet;
import com.lornevik.record.activity.setting.SettingActivity;
import com.lornevik.record.activity.task.TaskActivity;
import com.lornevik.record.activity.task.TaskAddDialogAdapter;
import com.lornevik.record.bean.AuthBean;
import com.lornevik.record.sql.data.InitialSql;
import com.lornevik.record.sql.table.Task;
import com.lornevik.record.view.add.AddButtonLayout;
import com.lornevik.record.view.top.TopView;
import com.vv.login.SharedPrefsUtil;
import com.vv.login.ServerConfig;
import com.vv.login.ui.LoginActivity;
import com.vv.login.ui.VipCenterActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends ImagePickerActivity implements TaskAdapter.TaskClickListener {
    /**
     * Static handle to the most recently created home screen, set in onCreate and cleared in
     * onDestroy only while it still points at this instance.
     */
    public static HomeActivity instance;
    private DrawerLayout drawerLayout;
    private TopView topView;

    private ImageView avatarImage;

    private TextView loginText;
    private TextView tvVipExpire;

    private AddButtonLayout addButtonLayout;
    private RecyclerView drawerRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private InitialSql initialSql;
    private TaskAdapter taskAdapter;
    private MoodAdapter moodAdapter;
    private AccountAdapter accountAdapter;
    private DiaryAdapter diaryAdapter;
    /**
     * Drawer titles read from string resources in bindViews; initDrawer builds its items from
     * them, so they must be loaded before it runs.
     */
    private String myTitle, moodTitle, taskTitle, diaryTitle, accountTitle, settingTitle;
    /**
     * Drawer background drawable; loadBlurredAvatar casts it to BitmapDrawable, so the resource it
     * is loaded from has to be a bitmap.
     */
    private Drawable myBackground;
    private DrawerAdapter drawerAdapter;
    // 心情添加弹窗
    private MoodAddSheet moodAddDialogAdapter;
    // 账单添加弹窗
    private AccountAddDialogAdapter accountAddDialogAdapter;
    // diary
    private DiaryAddDialogAdapter diaryAddDialogAdapter;
    // 任务添加弹窗
    private TaskAddDialogAdapter taskAddDialogAdapter;

    // 刷新
    private void onRefresh() {
        // 刷新数据
        refreshData();
        // 通知刷新完成
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Asks for confirmation before removing a task; only the positive button reaches deleteTask,
     * and the cancel button gets no listener of its own.
     */
    @Override
    public void onDelete(View view, int position, Task task) {
        PDialog dialog = PDialog.create(this);
        dialog.setMessage("是否删除此条数据");
        dialog.setPositiveButton("删除", (v, dialog1) -> {
            // 删除数据
            deleteTask(task, v, dialog1);
        });

        dialog.setNegativeButton("取消", null);
        dialog.display();
    }

    /**
     * Marks the task as done, writes it back through InitialSql and reloads every list instead of
     * updating just the row at position, so the ordering from loadAllSorted is applied again.
     */
    @Override
    public void onComplete(View view, int position, Task task) {
        task.setIsAs(true);
        initialSql.updateTask(task);
        refreshData();
    }

    // 删除任务
    private void deleteTask(Task task, View view, PDialog dialog) {
        // Deletes from the database first, then closes the dialog and reloads, so the reloaded
        // list already reflects the deletion.
        initialSql.deleteTask(task);
        dialog.dismiss();
        // 刷新列表
        refreshData();
    }

    // 加载头像
    private void loadBlurredAvatar() {
        // 加载模糊虚化头像
        Bitmap blur = BlurUtil.blur(((BitmapDrawable) myBackground).getBitmap(), 50);
        // This runs on the thread started in initDrawer. The blur is computed off the main thread,
        // with 50 passed as BlurUtil's second argument, and only the view update is posted back to
        // the UI thread through avatarImage.post.
        avatarImage.post(() -> {
            // 设置头像
            setAvatar(blur);
        });
    }

    // 抽屉点击事件
    private void onDrawerItemClick(int position, DrawerAdapter.DrawerItem item) {


        // Positions follow the order items are added in initDrawer. 0 is the profile entry and
        // only closes the drawer, while 1 to 5 open the mood, task, account, diary and setting
        // screens. Any other position does nothing. For example, tapping the fourth row (position
        // 3) opens AccountActivity.
        if (position == 0) {
            // 关闭抽屉
            drawerLayout.closeDrawers();
        } else {

            Intent intent;

            if (position == 1) {
                intent = new Intent(HomeActivity.this, MoodActivity.class);
            } else if (position == 2) {
                intent = new Intent(HomeActivity.this, TaskActivity.class);
            } else if (position == 3) {
                intent = new Intent(HomeActivity.this, AccountActivity.class);
            } else if (position == 4) {
                intent = new Intent(HomeActivity.this, DiaryActivity.class);

            } else if (position == 5) {
                intent = new Intent(HomeActivity.this, SettingActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        }

    }

    // 左边图标点击事件
    private void onLeftImageClick(View view) {
        // 打开抽屉
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    // 添加按钮点击事件
    private void onAddButtonItemClick(View v, int i) {
        // Indices from AddButtonLayout map 0 to mood, 1 to task, 2 to diary and 3 to account, so
        // diary and account are swapped relative to the drawer order; other indices are ignored.
        if (i == 0) {
            // 心情
            moodAddDialogAdapter.showForAdd(true, true);
        } else if (i == 1) {
            // 任务
            taskAddDialogAdapter.showAddDialog(true, true);
        } else if (i == 2) {
            // 日记
            diaryAddDialogAdapter.showForAdd(true, true);
        } else if (i == 3) {
            // 账本
            accountAddDialogAdapter.showAdd(true, true);
        }
    }

    // 绑定控件
    @SuppressLint("UseCompatLoadingForDrawables")
    private void bindViews() {
        // All views are looked up here, before any listener or adapter is attached; initAdapters
        // and initDrawer use these fields directly, so this method must run first.
        drawerLayout = findViewById(R.id.id_home_drawerLayout_1);
        topView = findViewById(R.id.id_home_main_topView_1);

        avatarImage = findViewById(R.id.id_home_drawer_imageView_1);
        ImageView imageView = findViewById(R.id.id_home_drawer_imageView_2);
        loginText = findViewById(R.id.id_home_drawer_textView_1);

        tvVipExpire = findViewById(R.id.id_home_drawer_textView_2);
        drawerRecyclerView = findViewById(R.id.id_home_drawer_recyclerView_1);
        swipeRefreshLayout = findViewById(R.id.id_home_main_swipe_1);
        addButtonLayout = findViewById(R.id.id_home_main_AddButtonLayout);
        findViewById(R.id.bt_vip).setOnClickListener(v -> {
            startActivity(new Intent(this, VipCenterActivity.class));
        });
        // On the first launch no is_open value is stored, so the expiry text and VIP button are
        // hidden. The flag is then stored as true, and the next bindViews shows them unless
        // fetchAuthInfo's reply has written false in between. That reply arrives asynchronously,
        // so it is not guaranteed to be stored before this read.
        Boolean isOpen=(Boolean) SharedPrefsUtil.getPreference(this, "is_open", false);
        if(!isOpen){
            tvVipExpire.setVisibility(View.GONE);
            findViewById(R.id.bt_vip).setVisibility(View.GONE);
        }
        SharedPrefsUtil.putPreference(this, "is_open", true);
        // Shows the stored vip date string after a fixed label; onResume compares the same value
        // against today's date.
        String vip=(String)SharedPrefsUtil.getPreference(this, "vip", "");
        tvVipExpire.setText("试用到期时间："+vip);
        // When is_login is true, the stored msg text is shown, falling back to the login prompt if
        // msg was never saved.
        if((Boolean)SharedPrefsUtil.getPreference(this, "is_login", false)){
            String msg =(String)SharedPrefsUtil.getPreference(this, "msg", "点击登录");
            loginText.setText(msg+"");
        }else{
            loginText.setText("点击登录");
        }

        // Re-reads is_login at click time, so a login completed after this screen was built is
        // respected; once logged in, tapping the text does nothing.
        loginText.setOnClickListener(v -> {
            Boolean islogin=(Boolean) SharedPrefsUtil.getPreference(this, "is_login", false);
            if(!islogin){
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });

        // drawable
        myBackground = getResources().getDrawable(R.drawable.home_drawer_my_bg);
        getResources().getString(R.string.long_text_test);


        myTitle = getResources().getString(R.string.home_drawer_my);
        moodTitle = getResources().getString(R.string.home_drawer_mood);
        taskTitle = getResources().getString(R.string.home_drawer_task);
        diaryTitle = getResources().getString(R.string.home_drawer_diary);
        accountTitle = getResources().getString(R.string.home_drawer_account);
        settingTitle = getResources().getString(R.string.home_drawer_set);
    }

    // 初始化Adapter
    private void initAdapters() {
        // 注册
        EventBus.getDefault().register(this);
        // 心情添加弹窗
        moodAddDialogAdapter = new MoodAddSheet(this, LabelRegistry.entries);
        // 日记添加弹窗
        diaryAddDialogAdapter = new DiaryAddDialogAdapter(this);
        // 账单添加弹窗
        accountAddDialogAdapter = new AccountAddDialogAdapter(this);
        // 任务添加弹窗
        taskAddDialogAdapter = new TaskAddDialogAdapter(this);

        // 左边图标
        topView.setLeftImageOnClick(this::onLeftImageClick);
        // 设置添加图标点击事件
        addButtonLayout.setOnItemClick(this::onAddButtonItemClick);

        // 数据库操作
        initialSql = new InitialSql(this);
        // 心情adapter
        moodAdapter = new MoodAdapter(this);
        // 任务adapter
        taskAdapter = new TaskAdapter(this);
        // 账单adapter
        accountAdapter = new AccountAdapter(this);
        // 日记adapter
        diaryAdapter = new DiaryAdapter(this);

        // 刷新监听
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // 任务条目点击接口
        taskAdapter.setTaskClickListener(this);

        // 刷新数据
        refreshData();
    }

    /**
     * Receives the four lists from InitialSql.loadAllSorted in the order moods, tasks, accounts,
     * diaries and pushes each into its adapter; the raw List types are passed through without
     * element checks.
     */
    private void updateLists(List moods, List tasks, List accounts, List diaries) {
        // 心情数据
        moodAdapter.setMoods(moods);
        // 任务
        taskAdapter.setTasks(tasks);
        // 账单
        accountAdapter.updateAccounts(accounts);
        // 日记items
        diaryAdapter.setDiaries(diaries);
    }

    // 查询所有并刷新
    private void refreshData() {
        // Single reload path for the whole screen. initialSql and all four adapters must already
        // exist, which initAdapters ensures by creating them before its own refreshData call.
        // onRefresh clears the swipe spinner as soon as this call returns, without waiting for
        // updateLists.
        initialSql.loadAllSorted(this::updateLists);
    }

    // 设置头像
    private void setAvatar(Bitmap bitmap) {
        // Called from loadBlurredAvatar through avatarImage.post, so the bitmap is set on the UI
        // thread.
        avatarImage.setImageBitmap(bitmap);
    }

    // 图片更新
    @Override
    public void onImagePicked(String imagePath) {
        // Every picked image path is routed to the diary add dialog; no other dialog on this
        // screen receives it.
        diaryAddDialogAdapter.setImage(imagePath);
    }

    public void fetchAuthInfo() {

        // Posts a JSON body holding the app id and copies the reply's open status into is_open.
        // The call is enqueued, so onCreate continues without waiting for it.
        JSONObject jsonParams = new JSONObject();
        try {
            Gson gson = new Gson();
            jsonParams.put("app", "YOUR_APP_ID");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();
            Request request = new Request.Builder().url(ServerConfig.url("http://api.example/ka/re/re/getPs.do")).addHeader("Client-AppId", "YOUR_APP_ID").addHeader("Client-Debug", "1").post(body).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    HomeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Runs on an OkHttp worker thread. Only a reply whose code is "0" changes
                    // is_open: an open status of "1" stores true, and any other value stores
                    // false. Other codes leave the preference as it was, and a failure reading the
                    // body is caught and printed. bindViews reads the stored flag, so the result
                    // affects the drawer the next time bindViews runs.
                    try {
                        String string = response.body().string();
                        AuthBean bean = gson.fromJson(string, AuthBean.class);
                        if ("0".equals(bean.getCode())) {
                             if(bean.getData().getOpenStatus().equals("1")){
                                 SharedPrefsUtil.putPreference(HomeActivity.this, "is_open", true);
                             }else{
                                 SharedPrefsUtil.putPreference(HomeActivity.this, "is_open", false);
                             }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            // Reached only if building the JSON body fails, in which case no request is sent.
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bindViews must fill the views, titles and myBackground before
        // initAdapters attaches listeners and loads data, and before initDrawer builds the drawer
        // and starts the blur thread.
        super.onCreate(savedInstanceState);
        fetchAuthInfo();
        instance=this;
        StatusBarUtils.setFullScreenFlags(this, true, false);
        setContentView(R.layout.home_activity);


        // Applied after setContentView because it looks up id_home_view_1 in the inflated layout.
        StatusBarUtils.applyStatusBarPadding(this, 0, R.id.id_home_view_1);

        // 绑定控件
        bindViews();
        // 初始化 Adapter
        initAdapters();
        // 初始化侧边栏
        initDrawer();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so refreshData is started there
     * whichever thread posted the RefreshEvent; the subscription is registered in initAdapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshEvent event) {
        // 当接收到数据变更事件（RefreshEvent）时，执行刷新操作
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscription made in initAdapters, so EventBus stops delivering
        // RefreshEvent to a destroyed screen.
        super.onDestroy();
        // 解注册
        EventBus.getDefault().unregister(this);
        // A newer home screen may already have taken the slot, e.g. after a rotation.
        if (instance == this) instance = null;

    }


    /**
     * Starts the avatar blur on a new thread, then builds six drawer items whose order defines the
     * positions onDrawerItemClick switches on; reordering items here means changing that method as
     * well.
     */
    private void initDrawer() {
        // 加载头像虚化效果
        new Thread(this::loadBlurredAvatar).start();

        // 抽屉列表
        drawerItems = new ArrayList<>();
        drawerItems.add(new DrawerAdapter.DrawerItem(R.drawable.home_drawer_item_my_icon, myTitle));
        drawerItems.add(new DrawerAdapter.DrawerItem(R.drawable.home_drawer_item_mood_icon, moodTitle));
        drawerItems.add(new DrawerAdapter.DrawerItem(R.drawable.home_drawer_item_task_icon, taskTitle));
        drawerItems.add(new DrawerAdapter.DrawerItem(R.drawable.home_drawer_item_account_icon, accountTitle));
        drawerItems.add(new DrawerAdapter.DrawerItem(R.drawable.home_drawer_item_diary_icon, diaryTitle));
        drawerItems.add(new DrawerAdapter.DrawerItem(R.drawable.home_drawer_item_set_icon, settingTitle));

        drawerAdapter = new DrawerAdapter(this, drawerItems);
        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        drawerRecyclerView.setAdapter(drawerAdapter);

        drawerAdapter.setOnItemClickListener(this::onDrawerItemClick);
    }

    /**
     * Backing list for DrawerAdapter, filled once in initDrawer.
     */
    private ArrayList<DrawerAdapter.DrawerItem> drawerItems;

    // 恢复：VIP 到期则跳转会员中心
    @Override
    protected void onResume() {
        super.onResume();
        String vip = (String) SharedPrefsUtil.getPreference(this, "vip", "");

        // 比较当前日期与 VIP 日期
        int comparison = DateUtil.compareDates(vip, DateUtil.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd");

        // Only a result of exactly -1 from DateUtil.compareDates shows the expiry toast and opens
        // the VIP center; the stored vip date is passed first and today's date second, both in
        // yyyy-MM-dd form. The check repeats on every resume, including the return from
        // VipCenterActivity.
        if (comparison == -1) {
            ToastUtil.showToast(this,"VIP已到期",R.drawable.toast_true_icon);
            startActivity(new Intent(this, VipCenterActivity.class));
        }
    }
}
