/*
 * Builds and tears down the SQLite schema for eighteen entity tables and hands out DaoSession
 * objects. createAllTables and dropAllTables run each DAO's static DDL in one fixed order.
 * OpenHelper calls createAllTables when Android first creates the database, and DevOpenHelper
 * answers any version change by dropping every table and recreating it, so stored rows are lost.
 * The constructor fills the inherited config map that newSession passes to each DaoSession, and
 * OpenHelper reads the static ifNotExists flag that DevOpenHelper's constructor writes.
 */
package com.cylaren.tasbeeh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 3).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes Android call
     * onUpgrade on an existing database, which for DevOpenHelper empties every table.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true each CREATE gains IF NOT EXISTS, so existing tables and rows are
        // left in place; with false an already existing table makes execSQL throw.
        PrayerAndIbadahDao.createTable(db, ifNotExists);
        QuranRefrenceDao.createTable(db, ifNotExists);
        HadithReferenceDao.createTable(db, ifNotExists);
        DuaSupplicationsDao.createTable(db, ifNotExists);
        DuaMedicalDao.createTable(db, ifNotExists);
        DuaQuranDao.createTable(db, ifNotExists);
        DuaHadithDao.createTable(db, ifNotExists);
        AyatOfTheDayDao.createTable(db, ifNotExists);
        HadithOfTheDayDao.createTable(db, ifNotExists);
        DuaOfTheDayDao.createTable(db, ifNotExists);
        SunnahOfTheDayDao.createTable(db, ifNotExists);
        SunnahListDao.createTable(db, ifNotExists);
        SunnahContentDao.createTable(db, ifNotExists);
        CountryDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        TasbeehDao.createTable(db, ifNotExists);
        TasbeehCountDao.createTable(db, ifNotExists);
        BookmarkDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false the first missing table throws, and the tables after it in this list
        // are not dropped.
        PrayerAndIbadahDao.dropTable(db, ifExists);
        QuranRefrenceDao.dropTable(db, ifExists);
        HadithReferenceDao.dropTable(db, ifExists);
        DuaSupplicationsDao.dropTable(db, ifExists);
        DuaMedicalDao.dropTable(db, ifExists);
        DuaQuranDao.dropTable(db, ifExists);
        DuaHadithDao.dropTable(db, ifExists);
        AyatOfTheDayDao.dropTable(db, ifExists);
        HadithOfTheDayDao.dropTable(db, ifExists);
        DuaOfTheDayDao.dropTable(db, ifExists);
        SunnahOfTheDayDao.dropTable(db, ifExists);
        SunnahListDao.dropTable(db, ifExists);
        SunnahContentDao.dropTable(db, ifExists);
        CountryDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        TasbeehDao.dropTable(db, ifExists);
        TasbeehCountDao.dropTable(db, ifExists);
        BookmarkDao.dropTable(db, ifExists);
    }
    
    /**
     * onUpgrade is left abstract, so each subclass has to decide how to handle older schema
     * versions.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists stays false until a DevOpenHelper is built, and after that it holds the
            // flag from the most recently constructed one.
            createAllTables(db, ifNotExists);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, boolean setIfNotExists) {
            super(context, name, factory);
            // This writes the shared static field, not per-instance state, so the setting also
            // governs onCreate for every other helper in the process.
            ifNotExists = setIfNotExists;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets a database that lacks some tables still upgrade; onCreate then
            // rebuilds an empty schema.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    private static boolean ifNotExists;

    /**
     * Each registerDaoClass puts that DAO's config into daoConfigMap. DaoSession looks up all
     * eighteen classes there, so a new DAO also needs entries in createAllTables, dropAllTables
     * and DaoSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PrayerAndIbadahDao.class);
        registerDaoClass(QuranRefrenceDao.class);
        registerDaoClass(HadithReferenceDao.class);
        registerDaoClass(DuaSupplicationsDao.class);
        registerDaoClass(DuaMedicalDao.class);
        registerDaoClass(DuaQuranDao.class);
        registerDaoClass(DuaHadithDao.class);
        registerDaoClass(AyatOfTheDayDao.class);
        registerDaoClass(HadithOfTheDayDao.class);
        registerDaoClass(DuaOfTheDayDao.class);
        registerDaoClass(SunnahOfTheDayDao.class);
        registerDaoClass(SunnahListDao.class);
        registerDaoClass(SunnahContentDao.class);
        registerDaoClass(CountryDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(TasbeehDao.class);
        registerDaoClass(TasbeehCountDao.class);
        registerDaoClass(BookmarkDao.class);
    }
    
    public DaoSession newSession() {
        // With Session scope, repeated loads of one row within a session return the same object
        // until DaoSession.clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
