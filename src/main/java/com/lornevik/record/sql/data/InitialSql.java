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

/**
 * Holds one session per database file (app_one, mood, task, account and diary), so each record
 * type lives in its own database.
 */
public class InitialSql {
    private Context context;
    private DatabaseManager daoSession;
    private RecordDaoSession appOneDao, moodDao, taskDao, accountDao, diaryDao;

    public InitialSql(Context context) {
        this.context = context;
        initDaos();
    }

    private boolean isTableEmpty(RecordDaoSession dao) {
        // Emptiness is judged by AppOne rows in the given session; it is only called with the
        // app_one session.
        return dao.loadAll(AppOne.class).size() <=0;
    }

    /**
     * Each block sets the name, then the context, then takes the session. After this method the
     * daoSession field refers to the "diary.db" one.
     */
    private void initDaos() {
         daoSession = DatabaseManager.setDbName("app_one.db");
         daoSession.setContext(context);
         appOneDao = daoSession.getDaoSession();

         daoSession = DatabaseManager.setDbName("mood.db");
        daoSession.setContext(context);
        moodDao = daoSession.getDaoSession();

         daoSession = DatabaseManager.setDbName("task.db");
        daoSession.setContext(context);
        taskDao = daoSession.getDaoSession();

         daoSession = DatabaseManager.setDbName("account.db");
        daoSession.setContext(context);
        accountDao = daoSession.getDaoSession();

         daoSession = DatabaseManager.setDbName("diary.db");
        daoSession.setContext(context);
        diaryDao = daoSession.getDaoSession();
    }

    private void insertInitialData() {
        boolean isCheck = false;
        // The AppOne row is written before anything else, so once it exists, later calls to
        // seedData insert nothing.
        if (isTableEmpty(appOneDao)) {
            appOneDao.insertOrReplace(new AppOne(null,true));
            String[] mStr = context.getResources().getStringArray(R.array.main_mood_str);
            for (int i = 0; i < mStr.length; i++) {
                // The first three moods all get item 0 and the rest get their index; with five
                // strings the items are 0, 0, 0, 3, 4.
                moodDao.insertOrReplace(new Mood(null,(i==0||i==1||i==2)?0:i, mStr[i], DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
            }
            // The following arrays hold title/text pairs: each even position pairs with the entry before it
            mStr = context.getResources().getStringArray(R.array.main_task_str);
            String current = null;
            // With four strings this inserts two tasks, (s0, s1) and (s2, s3). With an odd length,
            // the last string is never inserted.
            for (int i = 1; i <= mStr.length; i++) {
                if (i % 2 == 0) {
                    Log.i("test_t", "Title=>" + current + "Text=>" + mStr[i - 1]);
                    // This flips before each insert, so seeded tasks alternate checked, unchecked,
                    // checked, and so on.
                    isCheck = isCheck ? false : true;
                    taskDao.insertOrReplace(new Task(null, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss"), current, mStr[i - 1], context.getResources().getString(R.string.main_task_1),isCheck, DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
                }
                current = mStr[i - 1];
            }
            mStr = context.getResources().getStringArray(R.array.main_account_str);
            // current still holds the last task string here, but at every even i it has already
            // been overwritten with the previous account string.
            for (int i = 1; i <= mStr.length; i++) {
                if (i % 2 == 0) {
                    Log.i("test_t", "Title=>" + current + "Text=>" + mStr[i - 1]);
                    accountDao.insertOrReplace(new Account(null, true, current, 0f, mStr[i - 1], DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
                }
                current = mStr[i - 1];
            }
            mStr = context.getResources().getStringArray(R.array.main_diary_str);
            for (int i = 1; i <= mStr.length; i++) {
                if (i % 2 == 0) {
                    diaryDao.insertOrReplace(new Diary(null, current, mStr[i - 1], "晴", "", DateUtil.formatNow("yyyy/MM/dd HH:mm:ss")));
                }
                current = mStr[i - 1];
            }
        }
    }

    public QueryBuilder<Mood> queryMoods() {
        return moodDao.queryBuilder(Mood.class);
    }

    public void deleteAccount(Account account) { accountDao.delete(account); }
    public void deleteDiary(Diary diary) { diaryDao.delete(diary); }
    public void deleteMood(Mood mood) { moodDao.delete(mood); }
    public void deleteTask(Task task) { taskDao.delete(task); }

    public List<Account> loadAccounts() { return accountDao.loadAll(Account.class) ;}
    public QueryBuilder<Account> queryAccounts() { return accountDao.queryBuilder(Account.class) ;}
    public QueryBuilder<Diary> queryDiaries() { return diaryDao.queryBuilder(Diary.class) ;}

    public List<Diary> loadDiaries() { return diaryDao.loadAll(Diary.class) ;}
    public List<Mood> loadMoods() { return moodDao.loadAll(Mood.class) ;}
    public QueryBuilder<Task> queryTasks() { return taskDao.queryBuilder(Task.class); }
    public List<Task> loadTasks() { return taskDao.loadAll(Task.class);}

    /**
     * All four queries run on the calling thread, and the callback fires once with every list.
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

    public void saveAccount(Account account) {
        accountDao.insertOrReplace(account);
    }

    public void saveMood(Mood mood){
        moodDao.insertOrReplace(mood);
    }

    public void saveDiary(Diary diary) {
        diaryDao.insertOrReplace(diary);
    }

    public void saveTask(Task task) { taskDao.insertOrReplace(task);}

    public void updateTask(Task task) {
        taskDao.update(task);
    }

    public void updateAccount(Account bean) {
        accountDao.update(bean);
    }

    public void seedData() {
        insertInitialData();
    }

    public void updateDiary(Diary gridBean2) {
        diaryDao.update(gridBean2);
    }

    public void updateMood(Mood mood) { moodDao.update(mood); }

    public interface SortedDataCallback {
        void onDataLoaded(List<Mood> moodList, List<Task> taskList, List<Account> accountList, List<Diary> diaryList);
    }
}
