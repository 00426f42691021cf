/*
 * Opens five separate database files through DatabaseManager and keeps one DAO session per file,
 * so each record type (app flag, mood, task, account, diary) is read and written only through its
 * own session. The constructor builds all sessions, so every other method can use them right away.
 * seedData fills the mood, task, account and diary tables from string-array resources, but only
 * while the AppOne table has no rows. It also writes an AppOne row, so later calls find that table
 * non-empty and skip seeding. loadAllSorted queries four tables newest or highest first and hands
 * all four lists to one callback.
 */
package com.lornevik.record.sql.data;

import android.content.Context;
import android.util.Log;

import com.bill.my.fy.R;
import com.lornevik.record.util.DateUtil;
import com.lornevik.record.sql.table.Account;
import com.lornevik.record.sql.table.AppOne;
import com.lornevik.record.sql.table.Diary;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.sql.table.Task;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class InitialSql {
    private Context context;
    private DatabaseManager databaseManager;
    /**
     * One session per database file, all assigned in initDaos before the constructor returns.
     */
    private RecordDaoSession appOneSession, moodSession, taskSession, accountSession, diarySession;

    public InitialSql(Context context) {
        this.context = context;
        initDaos();
    }

    /**
     * Whatever session is passed, this counts AppOne rows by loading them all, so it only gives a
     * useful answer for appOneSession.
     */
    private boolean isTableEmpty(RecordDaoSession session) {
        return session.loadAll(AppOne.class).size() <=0;
    }

    /**
     * Each block sets the name, then the context, then takes the session. After this method the
     * databaseManager field refers to the "diary.db" one.
     */
    private void initDaos() {
         databaseManager = DatabaseManager.setDbName("app_one.db");
         databaseManager.setContext(context);
         appOneSession = databaseManager.getDaoSession();

         databaseManager = DatabaseManager.setDbName("mood.db");
        databaseManager.setContext(context);
        moodSession = databaseManager.getDaoSession();

         databaseManager = DatabaseManager.setDbName("task.db");
        databaseManager.setContext(context);
        taskSession = databaseManager.getDaoSession();

         databaseManager = DatabaseManager.setDbName("account.db");
        databaseManager.setContext(context);
        accountSession = databaseManager.getDaoSession();

         databaseManager = DatabaseManager.setDbName("diary.db");
        databaseManager.setContext(context);
        diarySession = databaseManager.getDaoSession();
    }

    private void insertInitialData() {
        boolean isCheck = false;
        if (isTableEmpty(appOneSession)) {
            appOneSession.insertOrReplace(new AppOne(null,true));
            String[] strings = context.getResources().getStringArray(R.array.main_mood_str);
            for (int i = 0; i < strings.length; i++) {
                // The first three strings all get item 0 and the rest get their own index, so a
                // five-entry array gives items 0,0,0,3,4. loadAllSorted orders moods by this value
                // descending.
                moodSession.insertOrReplace(new Mood(null,(i==0||i==1||i==2)?0:i, strings[i], DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
            }
            // The following arrays hold title/text pairs: each even position pairs with the entry before it
            strings = context.getResources().getStringArray(R.array.main_task_str);
            // Holds the previous array element, the title of the next pair, and carries over from
            // one array's loop into the next.
            String current = null;
            // Counting from 1 makes every even i the text of a pair, with current as its title:
            // for {"A","a","B","b"}, i=2 inserts A/a and i=4 inserts B/b. An odd-length array
            // leaves its last title unused.
            for (int i = 1; i <= strings.length; i++) {
                if (i % 2 == 0) {
                    Log.i("test_t", "Title=>" + current + "Text=>" + strings[i - 1]);
                    // isCheck starts false and flips before each insert, so tasks alternate true,
                    // false, true, and so on.
                    isCheck = isCheck ? false : true;
                    taskSession.insertOrReplace(new Task(null, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss"), current, strings[i - 1], context.getResources().getString(R.string.main_task_1),isCheck, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
                }
                current = strings[i - 1];
            }
            strings = context.getResources().getStringArray(R.array.main_account_str);
            for (int i = 1; i <= strings.length; i++) {
                if (i % 2 == 0) {
                    Log.i("test_t", "Title=>" + current + "Text=>" + strings[i - 1]);
                    // Every seeded account gets true for its flag and 0f for its amount.
                    accountSession.insertOrReplace(new Account(null, true, current, 0f, strings[i - 1], DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
                }
                current = strings[i - 1];
            }
            strings = context.getResources().getStringArray(R.array.main_diary_str);
            for (int i = 1; i <= strings.length; i++) {
                if (i % 2 == 0) {
                    // Every seeded diary gets the same fixed string and an empty string for those
                    // two fields.
                    diarySession.insertOrReplace(new Diary(null, current, strings[i - 1], "晴", "", DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
                }
                current = strings[i - 1];
            }
        }
    }

    /**
     * Returns a fresh builder each call, so ordering or conditions added by one caller do not
     * carry over to the next.
     */
    public QueryBuilder<Mood> queryMoods() {
        return moodSession.queryBuilder(Mood.class);
    }

    public void deleteAccount(Account account) { accountSession.delete(account); }
    public void deleteDiary(Diary diary) { diarySession.delete(diary); }
    public void deleteMood(Mood mood) { moodSession.delete(mood); }
    public void deleteTask(Task task) { taskSession.delete(task); }

    public List<Account> loadAccounts() { return accountSession.loadAll(Account.class) ;}
    public QueryBuilder<Account> queryAccounts() { return accountSession.queryBuilder(Account.class) ;}
    public QueryBuilder<Diary> queryDiaries() { return diarySession.queryBuilder(Diary.class) ;}

    public List<Diary> loadDiaries() { return diarySession.loadAll(Diary.class) ;}
    public List<Mood> loadMoods() { return moodSession.loadAll(Mood.class) ;}
    public QueryBuilder<Task> queryTasks() { return taskSession.queryBuilder(Task.class); }
    public List<Task> loadTasks() { return taskSession.loadAll(Task.class);}

    /**
     * Runs all four queries on the calling thread and calls the callback once before returning.
     * Moods and accounts are ordered by Item, tasks and diaries by Time, all descending.
     */
    public void loadAllSorted(SortedDataCallback callback) {
        QueryBuilder<Mood> moodQuery = queryMoods();
        moodQuery.orderDesc(MoodDao.Properties.Item);
        List<Mood> moodList = moodQuery.list();

        QueryBuilder<Task> taskQuery = queryTasks();
        taskQuery.orderDesc(TaskDao.Properties.Time);
        List<Task> taskList = taskQuery.list();

        QueryBuilder<Account> accountQuery = queryAccounts();
        accountQuery.orderDesc(AccountDao.Properties.Item);
        List<Account> accountList = accountQuery.list();

        QueryBuilder<Diary> diaryQuery = queryDiaries();
        diaryQuery.orderDesc(DiaryDao.Properties.Time);
        List<Diary> diaryList = diaryQuery.list();

        callback.onDataLoaded(moodList, taskList, accountList, diaryList);
    }

    /**
     * The save methods use insertOrReplace, so an entity whose key matches an existing row
     * overwrites it. The update methods below use update, which writes over an existing row by
     * key.
     */
    public void saveAccount(Account account) {
        accountSession.insertOrReplace(account);
    }

    public void saveMood(Mood mood){
        moodSession.insertOrReplace(mood);
    }

    public void saveDiary(Diary diary) {
        diarySession.insertOrReplace(diary);
    }

    public void saveTask(Task task) { taskSession.insertOrReplace(task);}

    public void updateTask(Task task) {
        taskSession.update(task);
    }

    public void updateAccount(Account account) {
        accountSession.update(account);
    }

    /**
     * Calling this again does nothing once an AppOne row exists.
     */
    public void seedData() {
        insertInitialData();
    }

    public void updateDiary(Diary diary) {
        diarySession.update(diary);
    }

    public void updateMood(Mood mood) { moodSession.update(mood); }

    /**
     * Receives the four sorted lists together from loadAllSorted.
     */
    public interface SortedDataCallback {
        void onDataLoaded(List<Mood> moodList, List<Task> taskList, List<Account> accountList, List<Diary> diaryList);
    }
}
