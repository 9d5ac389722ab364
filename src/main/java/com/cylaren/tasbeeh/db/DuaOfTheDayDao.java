/*
 * Maps DuaOfTheDay objects to rows of the DuaOfTheDay table. DaoMaster drives the static
 * createTable and dropTable. AbstractDao calls the instance methods: bindValues fills prepared
 * statements, readKey and the readEntity methods turn cursor rows back into objects, and
 * updateKeyAfterInsert copies the new row id onto the entity. Column positions follow the ordinals
 * in Properties throughout.
 */
package com.cylaren.tasbeeh.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DuaOfTheDay.
*/
public class DuaOfTheDayDao extends AbstractDao<DuaOfTheDay, Long> {

    public static final String TABLENAME = "DuaOfTheDay";

    /**
     * Properties of entity DuaOfTheDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is both the column position that readEntity reads (offset plus ordinal) and,
         * plus one, the bind index used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tite = new Property(1, String.class, "tite", false, "TITE");
        public final static Property Arabic = new Property(2, String.class, "arabic", false, "ARABIC");
        public final static Property Pronunciation = new Property(3, String.class, "pronunciation", false, "PRONUNCIATION");
        public final static Property Translation = new Property(4, String.class, "translation", false, "TRANSLATION");
        public final static Property Reference = new Property(5, String.class, "reference", false, "REFERENCE");
    };


    public DuaOfTheDayDao(DaoConfig config) {
        super(config);
    }
    
    public DuaOfTheDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite uses it as the rowid and fills it in when a
        // row is inserted with a NULL id; ARABIC is the only text column that accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'DuaOfTheDay' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'TITE' TEXT NOT NULL ," + // 1: tite
                "'ARABIC' TEXT," + // 2: arabic
                "'PRONUNCIATION' TEXT NOT NULL ," + // 3: pronunciation
                "'TRANSLATION' TEXT NOT NULL ," + // 4: translation
                "'REFERENCE' TEXT NOT NULL );"); // 5: reference
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DuaOfTheDay'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DuaOfTheDay entity) {
        // The statement is reused, so clearing it first means a skipped bind (null id or arabic)
        // leaves NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null, so tite, pronunciation,
        // translation and reference must all be set before an insert, matching their NOT NULL
        // columns.
        stmt.bindString(2, entity.getTite());
 
        String arabic = entity.getArabic();
        if (arabic != null) {
            stmt.bindString(3, arabic);
        }
        stmt.bindString(4, entity.getPronunciation());
        stmt.bindString(5, entity.getTranslation());
        stmt.bindString(6, entity.getReference());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DuaOfTheDay readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 3, for example,
        // _id is read from column 3 and REFERENCE from column 8.
        DuaOfTheDay entity = new DuaOfTheDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // tite
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // arabic
            cursor.getString(offset + 3), // pronunciation
            cursor.getString(offset + 4), // translation
            cursor.getString(offset + 5) // reference
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DuaOfTheDay entity, int offset) {
        // Overwrites every field of an existing object in place instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTite(cursor.getString(offset + 1));
        entity.setArabic(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPronunciation(cursor.getString(offset + 3));
        entity.setTranslation(cursor.getString(offset + 4));
        entity.setReference(cursor.getString(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DuaOfTheDay entity, long rowId) {
        // The _id column stands for the rowid, so rowId equals the stored primary key, and after
        // the insert the entity and its row agree.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DuaOfTheDay entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that objects of this type may be changed in place,
        // which updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
