/*
 * Represents one TasbeehCount row: a count and a time in milliseconds, linked to a Tasbeeh row by
 * tasbeehId, and it resolves that link lazily. The DAO stores its DaoSession here through
 * __setDaoSession when it attaches the entity. getTasbeeh then loads the Tasbeeh through that
 * session and caches it together with the key it was loaded for.
 */
package com.cylaren.tasbeeh.db;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table TasbeehCount.
 */
public class TasbeehCount {

    private Long id;
    private int count;
    private long dateInMillis;
    private Long tasbeehId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private Tasbeeh tasbeeh;
    /**
     * The key the cached tasbeeh was loaded for; when it differs from tasbeehId, the cache is
     * stale.
     */
    private Long tasbeeh__resolvedKey;

    public TasbeehCount() {
    }

    public TasbeehCount(Long id, int count, long dateInMillis, Long tasbeehId) {
        this.id = id;
        this.count = count;
        this.dateInMillis = dateInMillis;
        this.tasbeehId = tasbeehId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getDateInMillis() {
        return dateInMillis;
    }

    public void setDateInMillis(long dateInMillis) {
        this.dateInMillis = dateInMillis;
    }

    public Long getTasbeehId() {
        return tasbeehId;
    }

    public void setTasbeehId(Long tasbeehId) {
        this.tasbeehId = tasbeehId;
    }

    /** To-one relationship, resolved on first access. */
    public Tasbeeh getTasbeeh() {
        Long __key = this.tasbeehId;
        // Example: with tasbeehId 5, the first call loads Tasbeeh 5 and caches it; later calls
        // return the cache until tasbeehId changes, for instance to 7, which forces a new load.
        if (tasbeeh__resolvedKey == null || !tasbeeh__resolvedKey.equals(__key)) {
            // An entity built with new has no session until the DAO attaches it, so it cannot
            // resolve the link here.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TasbeehDao targetDao = daoSession.getTasbeehDao();
            Tasbeeh tasbeehNew = targetDao.load(__key);
            synchronized (this) {
                tasbeeh = tasbeehNew;
                tasbeeh__resolvedKey = __key;
            }
        }
        return tasbeeh;
    }

    public void setTasbeeh(Tasbeeh tasbeeh) {
        synchronized (this) {
            this.tasbeeh = tasbeeh;
            // Keeping tasbeehId and the resolved key equal to the given object's id means the next
            // getTasbeeh returns it without a database load.
            tasbeehId = tasbeeh == null ? null : tasbeeh.getId();
            tasbeeh__resolvedKey = tasbeehId;
        }
    }

}
