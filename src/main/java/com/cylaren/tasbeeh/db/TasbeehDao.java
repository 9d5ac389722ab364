/*
 * Maps Tasbeeh entities, an id plus a dua text, to the Tasbeeh table for greenDAO's AbstractDao;
 * TasbeehCount loads its linked Tasbeeh through this DAO's load method. The column order id, dua
 * is shared by the Properties ordinals, createTable, the 1-based bind indexes and the 0-based
 * cursor offsets. Adding a column therefore means updating all four together.
 */
package com.cylaren.tasbeeh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table Tasbeeh.
*/
public class TasbeehDao extends AbstractDao<Tasbeeh, Long> {

    public static final String TABLENAME = "Tasbeeh";

    /**
     * Properties of entity Tasbeeh.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is the cursor offset used in readEntity and, plus one, bind index 2 in
         * bindValues.
         */
        public final static Property Dua = new Property(1, String.class, "dua", false, "DUA");
    };


    public TasbeehDao(DaoConfig config) {
        super(config);
    }
    
    public TasbeehDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'Tasbeeh' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DUA' TEXT);"); // 1: dua
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'Tasbeeh'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tasbeeh entity) {
        // Clears values left by the last entity bound to this reused statement, so a null dua is
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dua = entity.getDua();
        if (dua != null) {
            stmt.bindString(2, dua);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Tasbeeh from the two columns starting at offset; NULL columns become null
     * fields.
     */
    @Override
    public Tasbeeh readEntity(Cursor cursor, int offset) {
        Tasbeeh entity = new Tasbeeh( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // dua
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Tasbeeh entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDua(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Sets the rowid on the entity and returns it as the new key, so the caller sees the id SQLite
     * picked.
     */
    @Override
    protected Long updateKeyAfterInsert(Tasbeeh entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Tasbeeh entity) {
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
