package com.cylaren.tasbeeh.db;

import de.greenrobot.dao.DaoException;

import java.util.List;

/**
 * Entity with two lazily loaded to-many lists, fetched through the DaoSession it is attached to.
 */
public class PrayerAndIbadah {

    private Long id;
    private String title;
    private String overiew;
    private String significance;
    private Boolean hasTable;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient PrayerAndIbadahDao myDao;

    private List<QuranRefrence> quranReferences;
    private List<HadithReference> hadithReferences;

    public PrayerAndIbadah() {
    }

    public PrayerAndIbadah(Long id) {
        this.id = id;
    }

    public PrayerAndIbadah(Long id, String title, String overiew, String significance, Boolean hasTable) {
        this.id = id;
        this.title = title;
        this.overiew = overiew;
        this.significance = significance;
        this.hasTable = hasTable;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. delete, update and refresh then throw, and unloaded
        // relations can no longer be fetched.
        myDao = daoSession != null ? daoSession.getPrayerAndIbadahDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOveriew() {
        return overiew;
    }

    public void setOveriew(String overiew) {
        this.overiew = overiew;
    }

    public String getSignificance() {
        return significance;
    }

    public void setSignificance(String significance) {
        this.significance = significance;
    }

    public Boolean getHasTable() {
        return hasTable;
    }

    public void setHasTable(Boolean hasTable) {
        this.hasTable = hasTable;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<QuranRefrence> getQuranReferences() {
        if (quranReferences == null) {
            // Only throws if the list was never loaded. A list already cached is still returned
            // after detaching.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuranRefrenceDao targetDao = daoSession.getQuranRefrenceDao();
            // The query runs outside the lock, so two threads may both query. The check under the
            // lock keeps the first result, and both callers return that same list.
            List<QuranRefrence> quranReferencesNew = targetDao._queryPrayerAndIbadah_QuranReferences(id);
            synchronized (this) {
                if(quranReferences == null) {
                    quranReferences = quranReferencesNew;
                }
            }
        }
        return quranReferences;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetQuranReferences() {
        // Synchronized to pair with the locked assignment in the getter. The next get runs the
        // query again.
        quranReferences = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<HadithReference> getHadithReferences() {
        if (hadithReferences == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            HadithReferenceDao targetDao = daoSession.getHadithReferenceDao();
            // Same lazy pattern as getQuranReferences: query unlocked, first result kept.
            List<HadithReference> hadithReferencesNew = targetDao._queryPrayerAndIbadah_HadithReferences(id);
            synchronized (this) {
                if(hadithReferences == null) {
                    hadithReferences = hadithReferencesNew;
                }
            }
        }
        return hadithReferences;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetHadithReferences() {
        hadithReferences = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        // Deleting the row leaves the cached lists and this object's fields as they were.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }        
        myDao.refresh(this);
    }

}
