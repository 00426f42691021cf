package com.lornevik.record.sql.data;

import OooO0o.OooO00o.OooO00o.OooOOO.OooO00o;
import OooO0o.OooO00o.OooO00o.OooOOO0.OooO0o_2;

import com.lornevik.record.sql.table.Account;
import com.lornevik.record.sql.table.AppOne;
import com.lornevik.record.sql.table.Diary;
import com.lornevik.record.sql.table.Mood;
import com.lornevik.record.sql.table.Task;

import org.greenrobot.greendao.database.Database;

import java.util.Map;

/**
 * Holds the DAO instances of one session, each with its own copy of the DAO config.
 */
public class RecordDaoSession extends OooO0o.OooO00o.OooO00o.OooO0OO_2 {

        private final OooO00o accountDaoConfig;
        private final OooO00o appOneDaoConfig;
        private final OooO00o diaryDaoConfig;
        private final OooO00o moodDaoConfig;
        private final OooO00o taskDaoConfig;

        private final AccountDao accountDao;
        private final AppOneDao appOneDao;
        private final DiaryDao diaryDao;
        private final MoodDao moodDao;
        private final TaskDao taskDao;

        public RecordDaoSession(Database db, OooO0o_2 type, Map<Class<? extends OooO0o.OooO00o.OooO00o.OooO00o<?, ?>>, OooO00o>
        daoConfigMap) {
            super(db);

            // The config is cloned so that the type set on the next line applies only to this
            // session and leaves the master's shared map unchanged. A DAO class missing from the
            // map throws NullPointerException here.
            accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
            accountDaoConfig.OooO0Oo(type);

            appOneDaoConfig = daoConfigMap.get(AppOneDao.class).clone();
            appOneDaoConfig.OooO0Oo(type);

            diaryDaoConfig = daoConfigMap.get(DiaryDao.class).clone();
            diaryDaoConfig.OooO0Oo(type);

            moodDaoConfig = daoConfigMap.get(MoodDao.class).clone();
            moodDaoConfig.OooO0Oo(type);

            taskDaoConfig = daoConfigMap.get(TaskDao.class).clone();
            taskDaoConfig.OooO0Oo(type);

            // The DAOs are built only after every config holds this session's type, since each DAO
            // takes its config at construction.
            accountDao = new AccountDao(accountDaoConfig, this);
            appOneDao = new AppOneDao(appOneDaoConfig, this);
            diaryDao = new DiaryDao(diaryDaoConfig, this);
            moodDao = new MoodDao(moodDaoConfig, this);
            taskDao = new TaskDao(taskDaoConfig, this);

            // Maps each entity class to its DAO within this session.
            registerDao(Account.class, accountDao);
            registerDao(AppOne.class, appOneDao);
            registerDao(Diary.class, diaryDao);
            registerDao(Mood.class, moodDao);
            registerDao(Task.class, taskDao);
        }
    }
