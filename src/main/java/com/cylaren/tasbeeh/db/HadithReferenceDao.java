/*
 * Maps HadithReference objects to a three-column table: _id, TEXT and PRAYER_AND_IBADAH_ID. Writes
 * bind the fields in column order, and reads decode them from a cursor starting at a given offset.
 * The DAO also answers the to-many lookup from PrayerAndIbadah: it builds a parameterised query
 * once, keeps it in a field shared by all callers, and gives each call a thread-local copy with
 * the owner's id bound.
 */
package com.cylaren.tasbeeh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table HadithReference.
*/
public class HadithReferenceDao extends AbstractDao<HadithReference, Long> {

    public static final String TABLENAME = "HadithReference";

    /**
     * Properties of entity HadithReference.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Text = new Property(1, String.class, "text", false, "TEXT");
        /**
         * Ordinal 2 means cursor column offset + 2 and statement parameter 3. The eq condition in
         * the lookup below is built from this property.
         */
        public final static Property PrayerAndIbadahId = new Property(2, Long.class, "prayerAndIbadahId", false, "PRAYER_AND_IBADAH_ID");
    };

    /**
     * Built lazily on first use and then reused by every call; guarded by synchronized on this DAO
     * during creation.
     */
    private Query<HadithReference> prayerAndIbadah_HadithReferencesQuery;

    public HadithReferenceDao(DaoConfig config) {
        super(config);
    }
    
    public HadithReferenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order _id, TEXT, PRAYER_AND_IBADAH_ID must match the Property ordinals 0 to 2 and
        // the bind indexes 1 to 3 used below.
        db.execSQL("CREATE TABLE " + constraint + "'HadithReference' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TEXT' TEXT," + // 1: text
                "'PRAYER_AND_IBADAH_ID' INTEGER);"); // 2: prayerAndIbadahId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HadithReference'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HadithReference entity) {
        // Clearing before binding makes every null field below go out as NULL rather than as a
        // previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each nullable field is bound only when set, so text at index 2 and prayerAndIbadahId at
        // index 3 stay NULL when absent.
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(2, text);
        }
 
        Long prayerAndIbadahId = entity.getPrayerAndIbadahId();
        if (prayerAndIbadahId != null) {
            stmt.bindLong(3, prayerAndIbadahId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HadithReference readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: offset + 0 is id, offset + 1 is text and offset + 2 is
        // prayerAndIbadahId, with NULL cells becoming null.
        HadithReference entity = new HadithReference( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // text
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // prayerAndIbadahId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HadithReference entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrayerAndIbadahId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected Long updateKeyAfterInsert(HadithReference entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HadithReference entity) {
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
    
    /** Internal query to resolve the "hadithReferences" to-many relationship of PrayerAndIbadah. */
    public List<HadithReference> _queryPrayerAndIbadah_HadithReferences(Long prayerAndIbadahId) {
        // Locking only around creation stops two threads from each building the query; after that,
        // the field is only read.
        synchronized (this) {
            if (prayerAndIbadah_HadithReferencesQuery == null) {
                QueryBuilder<HadithReference> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which setParameter replaces on each
                // call, so one built query serves every owner id.
                queryBuilder.where(Properties.PrayerAndIbadahId.eq(null));
                prayerAndIbadah_HadithReferencesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so binding a parameter here does
        // not change a query other threads are running. For id 5, it lists every row whose
        // PRAYER_AND_IBADAH_ID equals 5.
        Query<HadithReference> query = prayerAndIbadah_HadithReferencesQuery.forCurrentThread();
        query.setParameter(0, prayerAndIbadahId);
        return query.list();
    }

}
