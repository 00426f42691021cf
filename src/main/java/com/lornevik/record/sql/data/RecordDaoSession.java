/*
 * Builds one DAO per entity table for a single session, all working on this session's database.
 * Each config from the master is cloned before its identity scope is set, so the scope of one
 * session is not written into the master's shared configs. The DAOs are then registered by entity
 * class, letting generic session calls send an Account, Diary or other entity to the DAO for its
 * table.
 */
package com.lornevik.record.sql.data;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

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
public class RecordDaoSession extends org.greenrobot.greendao.AbstractDaoSession {

        /**
         * Per-session copies; setting their identity scope leaves the master's configs unchanged.
         */
        private final DaoConfig accountDaoConfig;
        private final DaoConfig appOneDaoConfig;
        private final DaoConfig diaryDaoConfig;
        private final DaoConfig moodDaoConfig;
        private final DaoConfig taskDaoConfig;

        private final AccountDao accountDao;
        private final AppOneDao appOneDao;
        private final DiaryDao diaryDao;
        private final MoodDao moodDao;
        private final TaskDao taskDao;

        public RecordDaoSession(Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
        daoConfigMap) {
            super(db);

            // get returns null for a DAO class the master never registered, so clone would throw
            // here.
            accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
            accountDaoConfig.initIdentityScope(type);

            appOneDaoConfig = daoConfigMap.get(AppOneDao.class).clone();
            appOneDaoConfig.initIdentityScope(type);

            diaryDaoConfig = daoConfigMap.get(DiaryDao.class).clone();
            diaryDaoConfig.initIdentityScope(type);

            moodDaoConfig = daoConfigMap.get(MoodDao.class).clone();
            moodDaoConfig.initIdentityScope(type);

            taskDaoConfig = daoConfigMap.get(TaskDao.class).clone();
            taskDaoConfig.initIdentityScope(type);

            // DAOs are built only after every config has its identity scope, because each DAO
            // takes its cache from its config when it is constructed.
            accountDao = new AccountDao(accountDaoConfig, this);
            appOneDao = new AppOneDao(appOneDaoConfig, this);
            diaryDao = new DiaryDao(diaryDaoConfig, this);
            moodDao = new MoodDao(moodDaoConfig, this);
            taskDao = new TaskDao(taskDaoConfig, this);

            // Keys are entity classes, not DAO classes, which matches the lookup used when an
            // entity object is passed to the session.
            registerDao(Account.class, accountDao);
            registerDao(AppOne.class, appOneDao);
            registerDao(Diary.class, diaryDao);
            registerDao(Mood.class, moodDao);
            registerDao(Task.class, taskDao);
        }
    }
