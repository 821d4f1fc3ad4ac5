/*
 * Sets up the SQLite schema for DRINK_BEAN and DRINK_SUMMARY and hands out sessions over one
 * database. The constructor registers both DAO classes, which fills the config map. newSession
 * passes that map to a DaoSession. DevOpenHelper creates both tables on first open and rebuilds
 * them when the stored schema version is lower than the current one.
 */
package com.lorvaria.drinkcounter.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, in the form greenDAO generates.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes Android call onUpgrade on existing installs, and
     * that upgrade empties both tables.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DrinkBeanDao.createTable(db, ifNotExists);
        DrinkSummaryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DrinkBeanDao.dropTable(db, ifExists);
        DrinkSummaryDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap. DaoSession looks up both classes there and would fail
        // on a missing entry.
        registerDaoClass(DrinkBeanDao.class);
        registerDaoClass(DrinkSummaryDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Going from version 1 to 2, for example, leaves both tables empty. IF EXISTS lets the
            // drop succeed even when a table is absent.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
