/*
 * Maps TasbeehCount entities to the TasbeehCount table for greenDAO's AbstractDao and hands each
 * attached entity the DaoSession, so that its Tasbeeh link can be resolved. Columns keep one
 * order, id, count, dateInMillis, tasbeehId, across Properties ordinals, createTable, bind indexes
 * and cursor offsets. count and dateInMillis are primitives stored in NOT NULL columns, so they
 * are always written and read without null checks. id and tasbeehId may be null.
 */
package com.cylaren.tasbeeh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table TasbeehCount.
*/
public class TasbeehCountDao extends AbstractDao<TasbeehCount, Long> {

    public static final String TABLENAME = "TasbeehCount";

    /**
     * Properties of entity TasbeehCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Count = new Property(1, int.class, "count", false, "COUNT");
        public final static Property DateInMillis = new Property(2, long.class, "dateInMillis", false, "DATE_IN_MILLIS");
        public final static Property TasbeehId = new Property(3, Long.class, "tasbeehId", false, "TASBEEH_ID");
    };

    /**
     * Passed to every attached entity; it is null if the one-argument constructor was used, and
     * getTasbeeh on those entities then throws.
     */
    private DaoSession daoSession;


    public TasbeehCountDao(DaoConfig config) {
        super(config);
    }
    
    public TasbeehCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COUNT and DATE_IN_MILLIS are NOT NULL, matching the primitive int and long fields.
        db.execSQL("CREATE TABLE " + constraint + "'TasbeehCount' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'COUNT' INTEGER NOT NULL ," + // 1: count
                "'DATE_IN_MILLIS' INTEGER NOT NULL ," + // 2: dateInMillis
                "'TASBEEH_ID' INTEGER);"); // 3: tasbeehId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TasbeehCount'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TasbeehCount entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Always bound, since primitives cannot be null; this keeps the NOT NULL columns
        // satisfied.
        stmt.bindLong(2, entity.getCount());
        stmt.bindLong(3, entity.getDateInMillis());
 
        Long tasbeehId = entity.getTasbeehId();
        if (tasbeehId != null) {
            stmt.bindLong(4, tasbeehId);
        }
    }

    /**
     * Runs when greenDAO attaches an entity; setting the session here is what lets
     * TasbeehCount.getTasbeeh load its Tasbeeh.
     */
    @Override
    protected void attachEntity(TasbeehCount entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TasbeehCount readEntity(Cursor cursor, int offset) {
        // getInt and getLong are used without isNull checks because the schema forbids NULL in
        // these two columns.
        TasbeehCount entity = new TasbeehCount( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // count
            cursor.getLong(offset + 2), // dateInMillis
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // tasbeehId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TasbeehCount entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
        entity.setDateInMillis(cursor.getLong(offset + 2));
        entity.setTasbeehId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /**
     * Copies the assigned rowid into the entity, so a count inserted with a null id now holds its
     * key.
     */
    @Override
    protected Long updateKeyAfterInsert(TasbeehCount entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TasbeehCount entity) {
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
