/*
 * Maps SunnahOfTheDay entities to the SunnahOfTheDay table for greenDAO's AbstractDao. The table's
 * only column is the _id primary key, kept at ordinal 0, cursor offset 0 and bind index 1
 * throughout. An entity inserted with a null id gets its key from SQLite. updateKeyAfterInsert
 * then writes that key back onto the entity.
 */
package com.cylaren.tasbeeh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table SunnahOfTheDay.
*/
public class SunnahOfTheDayDao extends AbstractDao<SunnahOfTheDay, Long> {

    public static final String TABLENAME = "SunnahOfTheDay";

    /**
     * Properties of entity SunnahOfTheDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    };


    public SunnahOfTheDayDao(DaoConfig config) {
        super(config);
    }
    
    public SunnahOfTheDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A single INTEGER PRIMARY KEY column, so each row is identified and described by its
        // rowid alone.
        db.execSQL("CREATE TABLE " + constraint + "'SunnahOfTheDay' (" + //
                "'_id' INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SunnahOfTheDay'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SunnahOfTheDay entity) {
        // The reused statement is cleared so that a null id binds as NULL and SQLite generates the
        // key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset, mapping a NULL column to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SunnahOfTheDay readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the single column at offset.
        SunnahOfTheDay entity = new SunnahOfTheDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SunnahOfTheDay entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected Long updateKeyAfterInsert(SunnahOfTheDay entity, long rowId) {
        // Puts the rowid SQLite assigned onto the entity and returns it as the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SunnahOfTheDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
