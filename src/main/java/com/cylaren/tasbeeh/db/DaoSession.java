/*
 * Holds one configured DAO for each of the eighteen entities, all sharing one database handle and
 * one identity-scope type. The constructor copies each DAO config out of the map built by
 * DaoMaster and gives every copy an identity scope. It then builds the DAOs on those copies with
 * this session as owner and registers each DAO under its entity class. Attached entities such as
 * PrayerAndIbadah reach their own DAO and related DAOs through the getters, and clear empties the
 * per-table caches.
 */
package com.cylaren.tasbeeh.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master configs; each carries the identity scope that
     * caches entities loaded by the matching DAO in this session.
     */
    private final DaoConfig prayerAndIbadahDaoConfig;
    private final DaoConfig quranRefrenceDaoConfig;
    private final DaoConfig hadithReferenceDaoConfig;
    private final DaoConfig duaSupplicationsDaoConfig;
    private final DaoConfig duaMedicalDaoConfig;
    private final DaoConfig duaQuranDaoConfig;
    private final DaoConfig duaHadithDaoConfig;
    private final DaoConfig ayatOfTheDayDaoConfig;
    private final DaoConfig hadithOfTheDayDaoConfig;
    private final DaoConfig duaOfTheDayDaoConfig;
    private final DaoConfig sunnahOfTheDayDaoConfig;
    private final DaoConfig sunnahListDaoConfig;
    private final DaoConfig sunnahContentDaoConfig;
    private final DaoConfig countryDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig tasbeehDaoConfig;
    private final DaoConfig tasbeehCountDaoConfig;
    private final DaoConfig bookmarkDaoConfig;

    /**
     * Each DAO is built once in the constructor and returned unchanged by the getters, so every
     * caller within one session works through the same DAO and the same cache.
     */
    private final PrayerAndIbadahDao prayerAndIbadahDao;
    private final QuranRefrenceDao quranRefrenceDao;
    private final HadithReferenceDao hadithReferenceDao;
    private final DuaSupplicationsDao duaSupplicationsDao;
    private final DuaMedicalDao duaMedicalDao;
    private final DuaQuranDao duaQuranDao;
    private final DuaHadithDao duaHadithDao;
    private final AyatOfTheDayDao ayatOfTheDayDao;
    private final HadithOfTheDayDao hadithOfTheDayDao;
    private final DuaOfTheDayDao duaOfTheDayDao;
    private final SunnahOfTheDayDao sunnahOfTheDayDao;
    private final SunnahListDao sunnahListDao;
    private final SunnahContentDao sunnahContentDao;
    private final CountryDao countryDao;
    private final CityDao cityDao;
    private final TasbeehDao tasbeehDao;
    private final TasbeehCountDao tasbeehCountDao;
    private final BookmarkDao bookmarkDao;

    /**
     * daoConfigMap must hold an entry for all eighteen DAO classes; a missing key makes get return
     * null and the following clone throw NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands db to AbstractDaoSession, whose generic entity operations go through the DAOs
        // registered at the end of this constructor.
        super(db);

        // The clone is what gets the identity scope from initIdentityScope, so that scope belongs
        // to this session's config rather than to the one kept in DaoMaster's map.
        prayerAndIbadahDaoConfig = daoConfigMap.get(PrayerAndIbadahDao.class).clone();
        prayerAndIbadahDaoConfig.initIdentityScope(type);

        quranRefrenceDaoConfig = daoConfigMap.get(QuranRefrenceDao.class).clone();
        quranRefrenceDaoConfig.initIdentityScope(type);

        hadithReferenceDaoConfig = daoConfigMap.get(HadithReferenceDao.class).clone();
        hadithReferenceDaoConfig.initIdentityScope(type);

        duaSupplicationsDaoConfig = daoConfigMap.get(DuaSupplicationsDao.class).clone();
        duaSupplicationsDaoConfig.initIdentityScope(type);

        duaMedicalDaoConfig = daoConfigMap.get(DuaMedicalDao.class).clone();
        duaMedicalDaoConfig.initIdentityScope(type);

        duaQuranDaoConfig = daoConfigMap.get(DuaQuranDao.class).clone();
        duaQuranDaoConfig.initIdentityScope(type);

        duaHadithDaoConfig = daoConfigMap.get(DuaHadithDao.class).clone();
        duaHadithDaoConfig.initIdentityScope(type);

        ayatOfTheDayDaoConfig = daoConfigMap.get(AyatOfTheDayDao.class).clone();
        ayatOfTheDayDaoConfig.initIdentityScope(type);

        hadithOfTheDayDaoConfig = daoConfigMap.get(HadithOfTheDayDao.class).clone();
        hadithOfTheDayDaoConfig.initIdentityScope(type);

        duaOfTheDayDaoConfig = daoConfigMap.get(DuaOfTheDayDao.class).clone();
        duaOfTheDayDaoConfig.initIdentityScope(type);

        sunnahOfTheDayDaoConfig = daoConfigMap.get(SunnahOfTheDayDao.class).clone();
        sunnahOfTheDayDaoConfig.initIdentityScope(type);

        sunnahListDaoConfig = daoConfigMap.get(SunnahListDao.class).clone();
        sunnahListDaoConfig.initIdentityScope(type);

        sunnahContentDaoConfig = daoConfigMap.get(SunnahContentDao.class).clone();
        sunnahContentDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        tasbeehDaoConfig = daoConfigMap.get(TasbeehDao.class).clone();
        tasbeehDaoConfig.initIdentityScope(type);

        tasbeehCountDaoConfig = daoConfigMap.get(TasbeehCountDao.class).clone();
        tasbeehCountDaoConfig.initIdentityScope(type);

        bookmarkDaoConfig = daoConfigMap.get(BookmarkDao.class).clone();
        bookmarkDaoConfig.initIdentityScope(type);

        // Every config is prepared before any DAO is built because each DAO receives its config,
        // with the scope already set up, in its constructor. Passing this session lets entities
        // loaded by the DAO be attached to it.
        prayerAndIbadahDao = new PrayerAndIbadahDao(prayerAndIbadahDaoConfig, this);
        quranRefrenceDao = new QuranRefrenceDao(quranRefrenceDaoConfig, this);
        hadithReferenceDao = new HadithReferenceDao(hadithReferenceDaoConfig, this);
        duaSupplicationsDao = new DuaSupplicationsDao(duaSupplicationsDaoConfig, this);
        duaMedicalDao = new DuaMedicalDao(duaMedicalDaoConfig, this);
        duaQuranDao = new DuaQuranDao(duaQuranDaoConfig, this);
        duaHadithDao = new DuaHadithDao(duaHadithDaoConfig, this);
        ayatOfTheDayDao = new AyatOfTheDayDao(ayatOfTheDayDaoConfig, this);
        hadithOfTheDayDao = new HadithOfTheDayDao(hadithOfTheDayDaoConfig, this);
        duaOfTheDayDao = new DuaOfTheDayDao(duaOfTheDayDaoConfig, this);
        sunnahOfTheDayDao = new SunnahOfTheDayDao(sunnahOfTheDayDaoConfig, this);
        sunnahListDao = new SunnahListDao(sunnahListDaoConfig, this);
        sunnahContentDao = new SunnahContentDao(sunnahContentDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        tasbeehDao = new TasbeehDao(tasbeehDaoConfig, this);
        tasbeehCountDao = new TasbeehCountDao(tasbeehCountDaoConfig, this);
        bookmarkDao = new BookmarkDao(bookmarkDaoConfig, this);

        // Maps each entity class to its DAO, so that AbstractDaoSession's generic methods can find
        // the right DAO from the class of an entity object.
        registerDao(PrayerAndIbadah.class, prayerAndIbadahDao);
        registerDao(QuranRefrence.class, quranRefrenceDao);
        registerDao(HadithReference.class, hadithReferenceDao);
        registerDao(DuaSupplications.class, duaSupplicationsDao);
        registerDao(DuaMedical.class, duaMedicalDao);
        registerDao(DuaQuran.class, duaQuranDao);
        registerDao(DuaHadith.class, duaHadithDao);
        registerDao(AyatOfTheDay.class, ayatOfTheDayDao);
        registerDao(HadithOfTheDay.class, hadithOfTheDayDao);
        registerDao(DuaOfTheDay.class, duaOfTheDayDao);
        registerDao(SunnahOfTheDay.class, sunnahOfTheDayDao);
        registerDao(SunnahList.class, sunnahListDao);
        registerDao(SunnahContent.class, sunnahContentDao);
        registerDao(Country.class, countryDao);
        registerDao(City.class, cityDao);
        registerDao(Tasbeeh.class, tasbeehDao);
        registerDao(TasbeehCount.class, tasbeehCountDao);
        registerDao(Bookmark.class, bookmarkDao);
    }
    
    /**
     * Empties each table's identity scope. Later loads then build fresh objects from the database
     * instead of returning instances cached earlier in this session; rows in the database are not
     * changed.
     */
    public void clear() {
        prayerAndIbadahDaoConfig.getIdentityScope().clear();
        quranRefrenceDaoConfig.getIdentityScope().clear();
        hadithReferenceDaoConfig.getIdentityScope().clear();
        duaSupplicationsDaoConfig.getIdentityScope().clear();
        duaMedicalDaoConfig.getIdentityScope().clear();
        duaQuranDaoConfig.getIdentityScope().clear();
        duaHadithDaoConfig.getIdentityScope().clear();
        ayatOfTheDayDaoConfig.getIdentityScope().clear();
        hadithOfTheDayDaoConfig.getIdentityScope().clear();
        duaOfTheDayDaoConfig.getIdentityScope().clear();
        sunnahOfTheDayDaoConfig.getIdentityScope().clear();
        sunnahListDaoConfig.getIdentityScope().clear();
        sunnahContentDaoConfig.getIdentityScope().clear();
        countryDaoConfig.getIdentityScope().clear();
        cityDaoConfig.getIdentityScope().clear();
        tasbeehDaoConfig.getIdentityScope().clear();
        tasbeehCountDaoConfig.getIdentityScope().clear();
        bookmarkDaoConfig.getIdentityScope().clear();
    }

    /**
     * PrayerAndIbadah.__setDaoSession keeps this DAO for its own delete, update and refresh calls.
     */
    public PrayerAndIbadahDao getPrayerAndIbadahDao() {
        return prayerAndIbadahDao;
    }

    /**
     * PrayerAndIbadah.getQuranReferences uses this DAO to query its Quran references the first
     * time they are read.
     */
    public QuranRefrenceDao getQuranRefrenceDao() {
        return quranRefrenceDao;
    }

    /**
     * PrayerAndIbadah.getHadithReferences uses this DAO to query its hadith references the first
     * time they are read.
     */
    public HadithReferenceDao getHadithReferenceDao() {
        return hadithReferenceDao;
    }

    public DuaSupplicationsDao getDuaSupplicationsDao() {
        return duaSupplicationsDao;
    }

    public DuaMedicalDao getDuaMedicalDao() {
        return duaMedicalDao;
    }

    public DuaQuranDao getDuaQuranDao() {
        return duaQuranDao;
    }

    public DuaHadithDao getDuaHadithDao() {
        return duaHadithDao;
    }

    public AyatOfTheDayDao getAyatOfTheDayDao() {
        return ayatOfTheDayDao;
    }

    public HadithOfTheDayDao getHadithOfTheDayDao() {
        return hadithOfTheDayDao;
    }

    public DuaOfTheDayDao getDuaOfTheDayDao() {
        return duaOfTheDayDao;
    }

    public SunnahOfTheDayDao getSunnahOfTheDayDao() {
        return sunnahOfTheDayDao;
    }

    public SunnahListDao getSunnahListDao() {
        return sunnahListDao;
    }

    public SunnahContentDao getSunnahContentDao() {
        return sunnahContentDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public TasbeehDao getTasbeehDao() {
        return tasbeehDao;
    }

    public TasbeehCountDao getTasbeehCountDao() {
        return tasbeehCountDao;
    }

    public BookmarkDao getBookmarkDao() {
        return bookmarkDao;
    }

}
