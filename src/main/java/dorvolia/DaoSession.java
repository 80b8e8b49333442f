/*
 * Builds a greenDAO session over one SQLiteDatabase: each of the nine entity DAOs receives its own
 * copy of the shared DaoConfig, with an identity scope of the given type. The DAOs are registered
 * by entity class so that the AbstractDaoSession generic calls can find the right DAO, and the
 * getters hand out the same instances for the session's life. Sessions made from the same config
 * map keep separate entity caches because of the cloning, and clear() empties those caches without
 * changing any table data.
 */
package dorvolia;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig settingsDaoConfig;
    private final DaoConfig pictureDaoConfig;
    private final DaoConfig videoDaoConfig;
    private final DaoConfig surveyDaoConfig;
    private final DaoConfig monitoringDaoConfig;
    private final DaoConfig monitoringInfoDaoConfig;
    private final DaoConfig projectDaoConfig;
    private final DaoConfig divisionDaoConfig;
    private final DaoConfig countryDaoConfig;

    private final SettingsDao settingsDao;
    private final PictureDao pictureDao;
    private final VideoDao videoDao;
    private final SurveyDao surveyDao;
    private final MonitoringDao monitoringDao;
    private final MonitoringInfoDao monitoringInfoDao;
    private final ProjectDao projectDao;
    private final DivisionDao divisionDao;
    private final CountryDao countryDao;

    /**
     * daoConfigMap must hold an entry for each of the nine DAO classes, or the get(...).clone() on
     * the missing one throws a NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that initIdentityScope attaches an entity cache to this session
        // only, instead of to the shared config that other sessions also clone.
        settingsDaoConfig = daoConfigMap.get(SettingsDao.class).clone();
        settingsDaoConfig.initIdentityScope(type);

        pictureDaoConfig = daoConfigMap.get(PictureDao.class).clone();
        pictureDaoConfig.initIdentityScope(type);

        videoDaoConfig = daoConfigMap.get(VideoDao.class).clone();
        videoDaoConfig.initIdentityScope(type);

        surveyDaoConfig = daoConfigMap.get(SurveyDao.class).clone();
        surveyDaoConfig.initIdentityScope(type);

        monitoringDaoConfig = daoConfigMap.get(MonitoringDao.class).clone();
        monitoringDaoConfig.initIdentityScope(type);

        monitoringInfoDaoConfig = daoConfigMap.get(MonitoringInfoDao.class).clone();
        monitoringInfoDaoConfig.initIdentityScope(type);

        projectDaoConfig = daoConfigMap.get(ProjectDao.class).clone();
        projectDaoConfig.initIdentityScope(type);

        divisionDaoConfig = daoConfigMap.get(DivisionDao.class).clone();
        divisionDaoConfig.initIdentityScope(type);

        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        // Each DAO is created only after its config has an identity scope, because the DAO takes
        // its cache from the config it is handed.
        settingsDao = new SettingsDao(settingsDaoConfig, this);
        pictureDao = new PictureDao(pictureDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);
        surveyDao = new SurveyDao(surveyDaoConfig, this);
        monitoringDao = new MonitoringDao(monitoringDaoConfig, this);
        monitoringInfoDao = new MonitoringInfoDao(monitoringInfoDaoConfig, this);
        projectDao = new ProjectDao(projectDaoConfig, this);
        divisionDao = new DivisionDao(divisionDaoConfig, this);
        countryDao = new CountryDao(countryDaoConfig, this);

        // Registration maps each entity class to its DAO, which lets the generic session methods
        // such as insert(entity) or load(Class, key) pick the DAO from the entity's class.
        registerDao(Settings.class, settingsDao);
        registerDao(Picture.class, pictureDao);
        registerDao(Video.class, videoDao);
        registerDao(Survey.class, surveyDao);
        registerDao(Monitoring.class, monitoringDao);
        registerDao(MonitoringInfo.class, monitoringInfoDao);
        registerDao(Project.class, projectDao);
        registerDao(Division.class, divisionDao);
        registerDao(Country.class, countryDao);
    }
    
    /**
     * Cached entities are dropped, so later loads read fresh objects from the database, and
     * objects already held by callers are no longer the ones the session returns.
     */
    public void clear() {
        settingsDaoConfig.getIdentityScope().clear();
        pictureDaoConfig.getIdentityScope().clear();
        videoDaoConfig.getIdentityScope().clear();
        surveyDaoConfig.getIdentityScope().clear();
        monitoringDaoConfig.getIdentityScope().clear();
        monitoringInfoDaoConfig.getIdentityScope().clear();
        projectDaoConfig.getIdentityScope().clear();
        divisionDaoConfig.getIdentityScope().clear();
        countryDaoConfig.getIdentityScope().clear();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so every caller shares that DAO
     * and its identity scope.
     */
    public SettingsDao getSettingsDao() {
        return settingsDao;
    }

    public PictureDao getPictureDao() {
        return pictureDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }

    public SurveyDao getSurveyDao() {
        return surveyDao;
    }

    public MonitoringDao getMonitoringDao() {
        return monitoringDao;
    }

    public MonitoringInfoDao getMonitoringInfoDao() {
        return monitoringInfoDao;
    }

    public ProjectDao getProjectDao() {
        return projectDao;
    }

    public DivisionDao getDivisionDao() {
        return divisionDao;
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

}
