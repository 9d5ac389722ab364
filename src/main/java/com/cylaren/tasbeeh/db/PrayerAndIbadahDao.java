/*
 * Maps PrayerAndIbadah entities to and from the PrayerAndIbadah SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, loads and refreshes rows. Every
 * mapping step depends on one column order: id, title, overiew, significance, hasTable. The
 * Properties ordinals, the CREATE TABLE statement, the 1-based statement bind indexes and the
 * 0-based cursor offsets all share that order. A nullable field is written as SQL NULL by leaving
 * its slot unbound. Entities passing through attachEntity receive the session given to the
 * two-argument constructor.
 */
package com.cylaren.tasbeeh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table PrayerAndIbadah.
*/
public class PrayerAndIbadahDao extends AbstractDao<PrayerAndIbadah, Long> {

    public static final String TABLENAME = "PrayerAndIbadah";

    /**
     * Properties of entity PrayerAndIbadah.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal must equal the column's position in createTable and in readEntity, true
         * marks the primary key, and the last argument is the SQL column name that queries use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Overiew = new Property(2, String.class, "overiew", false, "OVERIEW");
        public final static Property Significance = new Property(3, String.class, "significance", false, "SIGNIFICANCE");
        /**
         * Stored as INTEGER 1 or 0 because SQLite has no boolean column type.
         */
        public final static Property HasTable = new Property(4, Boolean.class, "hasTable", false, "HAS_TABLE");
    };

    /**
     * Null when the one-argument constructor is used, in which case attachEntity hands each entity
     * a null session.
     */
    private DaoSession daoSession;


    public PrayerAndIbadahDao(DaoConfig config) {
        super(config);
    }
    
    public PrayerAndIbadahDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, so inserting with a null id lets SQLite
        // pick the key.
        db.execSQL("CREATE TABLE " + constraint + "'PrayerAndIbadah' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'OVERIEW' TEXT," + // 2: overiew
                "'SIGNIFICANCE' TEXT," + // 3: significance
                "'HAS_TABLE' INTEGER);"); // 4: hasTable
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PrayerAndIbadah'";
        db.execSQL(sql);
    }

    /**
     * Each bind index is the property ordinal plus one, since SQLite parameters count from 1.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, PrayerAndIbadah entity) {
        // The statement is reused across entities; clearing first makes every skipped null field
        // bind as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String overiew = entity.getOveriew();
        if (overiew != null) {
            stmt.bindString(3, overiew);
        }
 
        String significance = entity.getSignificance();
        if (significance != null) {
            stmt.bindString(4, significance);
        }
 
        Boolean hasTable = entity.getHasTable();
        if (hasTable != null) {
            // true binds 1 and false binds 0; a null hasTable stays unbound and is stored as NULL.
            stmt.bindLong(5, hasTable ? 1l: 0l);
        }
    }

    @Override
    protected void attachEntity(PrayerAndIbadah entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is where this entity's columns begin in the cursor, so the same mapping works when
     * other columns come before them.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PrayerAndIbadah readEntity(Cursor cursor, int offset) {
        // A stored 0 reads as false, any other number reads as true, and NULL reads as null.
        PrayerAndIbadah entity = new PrayerAndIbadah( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // overiew
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // significance
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // hasTable
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance in place, as done when an entity is refreshed
     * from the database.
     */
    @Override
    public void readEntity(Cursor cursor, PrayerAndIbadah entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOveriew(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSignificance(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHasTable(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    /**
     * Copies the rowid SQLite assigned on insert into the entity, so an entity inserted with a
     * null id ends up holding its new key.
     */
    @Override
    protected Long updateKeyAfterInsert(PrayerAndIbadah entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PrayerAndIbadah entity) {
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
