/*
 * Wraps the greenDAO session held by the application object in static helpers that store, read and
 * delete the offline copies of projects, monitorings, monitoring summaries, surveys, pictures,
 * videos, login tokens and the country and division lookup tables. Each method that touches the
 * database casts the application context to MyApplication to reach the session, so the class holds
 * no state of its own. Downloaded server objects enter through addDownloadedContent, which
 * converts them and chains addProject, addMonitoring and addSurvey; the getDataFrom methods run
 * the other way and turn stored rows back into request objects. Nested values such as addresses,
 * documents and effectiveness answers are kept as JSON strings or comma-joined text and rebuilt on
 * the way out. Projects and monitorings carry two ids, a local row key Id and a server id, and
 * each lookup uses one or the other.
 */
package com.ia.developmentcheck.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.repackaged.com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ia.developmentcheck.MyApplication;
import com.ia.developmentcheck.api.responseData.AddressData;
import com.ia.developmentcheck.api.responseData.BudgetDisbursementData;
import com.ia.developmentcheck.api.responseData.CommunityData;
import com.ia.developmentcheck.api.responseData.CountryData;
import com.ia.developmentcheck.api.responseData.DivisionData;
import com.ia.developmentcheck.api.responseData.DocumentData;
import com.ia.developmentcheck.api.responseData.LocationData;
import com.ia.developmentcheck.api.responseData.MonitoringData;
import com.ia.developmentcheck.api.responseData.ProjectData;
import com.ia.developmentcheck.api.responseData.ProjectEffectivenessData;
import com.ia.developmentcheck.api.responseData.SurveyData;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForDouble;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForInteger;
import com.ia.developmentcheck.api.typeAdapters.DeserializerForLong;

import de.greenrobot.dao.query.QueryBuilder;

import dorvolia.Country;
import dorvolia.CountryDao;
import dorvolia.DaoSession;
import dorvolia.Division;
import dorvolia.DivisionDao;
import dorvolia.Monitoring;
import dorvolia.MonitoringDao;
import dorvolia.MonitoringInfo;
import dorvolia.MonitoringInfoDao;
import dorvolia.Picture;
import dorvolia.PictureDao;
import dorvolia.Project;
import dorvolia.ProjectDao;
import dorvolia.Settings;
import dorvolia.SettingsDao;
import dorvolia.Survey;
import dorvolia.SurveyDao;
import dorvolia.Video;
import dorvolia.VideoDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so all shared state lives in the DaoSession and the database behind it.
 */
public class DatabaseHelper {

	/**
	 * Empties the session's in-memory entity caches without touching stored rows, so later queries
	 * build fresh entity objects from the database instead of returning instances already held in
	 * memory.
	 */
	public static void clearCache(Context applicationContext) {
		DaoSession daoSession=((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		daoSession.clear();
	}

	/**
	 * Reads the single settings row, which setTokens always stores under key 1. Returns null, not
	 * an empty map, when that row is missing, so callers must null-check; when it exists the map
	 * has exactly the two entries csrf_token and auth_token, whose values may themselves be null.
	 */
	public static Map<String, String> getTokens(Context applicationContext) {
		SettingsDao settingsDao = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession().getSettingsDao();
		List<Settings> savedSettings = settingsDao.queryBuilder()
				.where(SettingsDao.Properties.Id.eq(1L))
				.list();

		Map<String, String> tokens = null;
		if (savedSettings.size() > 0) {
			tokens = new HashMap<String, String>();
			tokens.put("csrf_token", savedSettings.get(0).getCsrfToken());
			tokens.put("auth_token", savedSettings.get(0).getAuthToken());
		}

		return tokens;
	}

	/**
	 * Writes both tokens into the settings row with the fixed key 1, and insertOrReplace
	 * overwrites any earlier row with that key, so repeated calls keep replacing the same row.
	 * Returns the row id reported by the insert.
	 */
	public static long setTokens(Context applicationContext,
			String csrfToken, String authToken) {
		SettingsDao settingsDao = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession().getSettingsDao();
		Settings settings = new Settings(1L, csrfToken, authToken);
		return settingsDao.insertOrReplace(settings);
	}

	/**
	 * Deletes every row of seven tables: settings, projects, monitorings, monitoring summaries,
	 * surveys, pictures and videos. Division and Country rows are not touched, so the lookup
	 * tables saved by SaveDivision and SaveCountry survive.
	 */
	public static void truncateDatabase(Context applicationContext) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		daoSession.deleteAll(Settings.class);
		daoSession.deleteAll(Project.class);
		daoSession.deleteAll(Monitoring.class);
		daoSession.deleteAll(MonitoringInfo.class);
		daoSession.deleteAll(Survey.class);
		daoSession.deleteAll(Picture.class);
		daoSession.deleteAll(Video.class);
	}

	/**
	 * Returns all stored projects with no filter or ordering. The synchronized static methods lock
	 * on the DatabaseHelper class, so only these five project methods, including deleteProject,
	 * are serialized against each other; the add, update and lookup helpers further down take no
	 * lock.
	 */
	synchronized public static List<Project> getProjects(Context applicationContext) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		ProjectDao projectDao = daoSession.getProjectDao();
		return projectDao.queryBuilder().
				list();
	}

	/**
	 * Collects the server ids (ProjectId), not the local row keys, of every stored project in
	 * query order; a project that has no server id adds a null entry.
	 */
	synchronized public static List<Long> getDownloadedProjectIds(Context context) {
		List<Long> projectIds = new ArrayList<>();
		DaoSession daoSession = ((MyApplication)context.getApplicationContext()).getDaoSession();
		ProjectDao projectDao = daoSession.getProjectDao();
		List<Project> projects = projectDao.queryBuilder().
				list();
		for (Project project : projects) {
			projectIds.add(project.getProjectId());
		}
		return projectIds;
	}

	/**
	 * Looks a project up by its local row key Id, not by its server id, and returns the first
	 * match or null when nothing matches.
	 */
	synchronized public static Project getProjectDetails(Context applicationContext,
			long projectId) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		ProjectDao projectsDao = daoSession.getProjectDao();
		List<Project> projects = projectsDao.queryBuilder()
				.where(ProjectDao.Properties.Id.eq(projectId))
				.list();
		Project project = null;
		if (projects.size() > 0) {
			project = projects.get(0);
		}
		return project;
	}

	/**
	 * Looks a project up by server id. greenDAO's unique returns null when no row matches and
	 * throws when more than one does, so each server id is expected to be stored at most once.
	 */
	synchronized public static Project  getProjectDetailsWithServerId(Context applicationContext,
																	  long projectServerId) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		ProjectDao projectsDao = daoSession.getProjectDao();
		return projectsDao.queryBuilder()
				.where(ProjectDao.Properties.ProjectId.eq(projectServerId))
				.unique();
	}

	/**
	 * Removes a project, found by local row key, together with everything hanging off it: its
	 * monitoring summaries and, for each monitoring, its surveys, pictures, video and the
	 * monitoring row itself. The key must exist, because an empty query result makes get(0) throw
	 * IndexOutOfBoundsException before anything is deleted.
	 */
	synchronized public static void deleteProject(Context applicationContext,
			long projectId) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		ProjectDao projectDao = daoSession.getProjectDao();
		MonitoringInfoDao monitoringInfoDao = daoSession.getMonitoringInfoDao();
		MonitoringDao monitoringDao = daoSession.getMonitoringDao();
		SurveyDao surveyDao = daoSession.getSurveyDao();
		PictureDao pictureDao = daoSession.getPictureDao();
		VideoDao videoDao = daoSession.getVideoDao();

		List<Project> projects = projectDao.queryBuilder()
				.where(ProjectDao.Properties.Id.eq(projectId))
				.list();
		projectDao.delete(projects.get(0));

		// Summaries are matched on the local project key, which is the value addProject writes
		// into each of them.
		List<MonitoringInfo> monitoringInfoList = monitoringInfoDao.queryBuilder()
				.where(MonitoringInfoDao.Properties.ProjectId.eq(projectId))
				.list();
		for (MonitoringInfo monitoringInfo: monitoringInfoList) {
			monitoringInfoDao.delete(monitoringInfo);
		}

		// Children go first within each monitoring: surveys, pictures and the optional video are
		// deleted before the monitoring row that links them.
		for (Monitoring monitoring: projects.get(0).getMonitoringList()) {
			for (Survey survey: monitoring.getSurveyList()) {
				surveyDao.delete(survey);
			}
			for (Picture picture: monitoring.getPictureList()) {
				pictureDao.delete(picture);
			}
			// The video is reached through a single to-one link; null means this monitoring has no
			// recorded video.
			Video video = monitoring.getVideo();
			if (video != null) {
				videoDao.delete(video);
			}
			monitoringDao.delete(monitoring);
		}
	}

	/**
	 * Stores or overwrites a project, then its monitoring summaries. Returns the project's local
	 * row key, or -1 when insertOrReplace reports failure, in which case no summaries are written.
	 * The key is read from the entity after the insert because greenDAO writes the row id back
	 * into the entity.
	 */
	public static long addProject(Context applicationContext, Project project,
			List<MonitoringInfo> monitoringList) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		ProjectDao projectDao = daoSession.getProjectDao();
		MonitoringInfoDao monInfoDao = daoSession.getMonitoringInfoDao();
		// inserts new project if new project already not present
		// otherwise updates the existing project
		long projectId = -1;
		if (projectDao.insertOrReplace(project) != -1) {
			projectId = project.getId();
			if (monitoringList != null) {
				// Each summary is re-pointed at the local project key before saving, replacing the
				// server project id that getMonitoringInfosFromData put there; for example a
				// summary built with server id 57 is stored under the local key returned here. A
				// null list saves only the project.
				for (MonitoringInfo monitoringInfo: monitoringList) {
					monitoringInfo.setProjectId(projectId);
					monInfoDao.insertOrReplace(monitoringInfo);
				}
			}
		}

		return projectId;
	}

	/**
	 * Stores or overwrites a monitoring under the given local project key, then writes its
	 * unsynced children. Returns the monitoring's local row key, read from the entity after the
	 * insert, or -1 if that insert fails, in which case no children are written.
	 */
	public static long addMonitoring(Context applicationContext, long projectId, Monitoring monitoring,
			List<Survey> surveyList, List<Picture> pictureList, Video video) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		MonitoringDao monitoringDao = daoSession.getMonitoringDao();
		SurveyDao surveyDao = daoSession.getSurveyDao();
		PictureDao pictureDao = daoSession.getPictureDao();
		VideoDao videoDao = daoSession.getVideoDao();

		// Set before the insert so the stored row is already linked to its project; any project id
		// the caller put on the monitoring is overwritten.
		monitoring.setProjectId(projectId);

		long monitoringId = -1;
		if (monitoringDao.insertOrReplace(monitoring) != -1) {
			if (surveyList != null) {
				// adding surveys only if they are not already added
				for (Survey survey: surveyList) {
					// Synced surveys are skipped, so only new or edited ones are written and
					// pointed at this monitoring's key. The flag is unboxed here, so each survey
					// must have it set.
					if (!survey.getSynced()) {
						survey.setMonitoringId(monitoring.getId());
						surveyDao.insertOrReplace(survey);
					}
				}
			}
			if (pictureList != null) {
				// adding pictures only if they are not already added
				for (Picture picture: pictureList) {
					if (!picture.getSynced()) {
						picture.setMonitoringId(monitoring.getId());
						pictureDao.insertOrReplace(picture);
					}
				}
			}
			// Unlike surveys and pictures, a video whose synced flag is null is skipped rather
			// than unboxed. The video row is written first so its key exists before it is copied
			// into the monitoring object's video link.
			if (video != null && video.getSynced() != null && !video.getSynced()) {
				videoDao.insertOrReplace(video);

				monitoring.setVideoId(video.getId());
				monitoring.setVideo(video);
			}
			monitoringId = monitoring.getId();
		}
		return monitoringId;
	}

	/**
	 * Builds an unsaved monitoring for a new visit to the project with local key projectId.
	 * Project identity fields come from the project; then the first stored monitoring that has a
	 * server id and is synced or previously synced supplies dates, budget, agencies, beneficiary
	 * counts, address, location and the reduced effectiveness data. With no such monitoring only
	 * the project fields are filled, and with no project an empty monitoring is returned.
	 */
	public static Monitoring getPreFilledMonitoring(Context applicationContext, long projectId) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		ProjectDao projectsDao = daoSession.getProjectDao();
		List<Project> projects = projectsDao.queryBuilder()
				.where(ProjectDao.Properties.Id.eq(projectId))
				.list();
		Monitoring monitoring = new Monitoring();
		if (projects.size() > 0) {
			Project p = projects.get(0);
			// Here the monitoring gets the project's server id, while addMonitoring later
			// overwrites it with whatever local key it is given.
			monitoring.setProjectId(p.getProjectId());
			monitoring.setProjectName(p.getName());
			monitoring.setProjectReference(p.getProjectReference());
			monitoring.setProjectSector(p.getSector());
			monitoring.setCountry(p.getCountry());

			for (Monitoring m: projects.get(0).getMonitoringList()) {
				// Only monitorings known to the server qualify; the loop stops at the first one in
				// list order, so later qualifying monitorings are ignored.
				if (m.getMonitoringId() != null && (m.getSynced() || m.getIsPreviouslySynced())) {
					monitoring.setMonitoringDescription(m.getMonitoringDescription());
					monitoring.setProjectInclude(m.getProjectInclude());
					monitoring.setPlannedStartDate(m.getPlannedStartDate());
					monitoring.setPlannedEndDate(m.getPlannedEndDate());
					monitoring.setActualEndDate(m.getActualEndDate());
					monitoring.setActualStartDate(m.getActualStartDate());
					monitoring.setProjectBudget(m.getProjectBudget());
					monitoring.setCurrency(m.getCurrency());
					monitoring.setBudgetDisbursement(m.getBudgetDisbursement());
					monitoring.setContractingAgency(m.getContractingAgency());
					monitoring.setProjectDonor(m.getProjectDonor());
					monitoring.setGovernmentDepartment(m.getGovernmentDepartment());
					monitoring.setImplementingAgency(m.getImplementingAgency());
					monitoring.setImplementingAgencyType(m.getImplementingAgencyType());
					monitoring.setTotalNoOfDirectBeneficiaries(m.getTotalNoOfDirectBeneficiaries());
					monitoring.setTotalNoOfDirectMaleBeneficiaries(m.getTotalNoOfDirectMaleBeneficiaries());
					monitoring.setTotalNoOfDirectFemaleBeneficiaries(m.getTotalNoOfDirectFemaleBeneficiaries());
					monitoring.setTotalNoOfIndirectBeneficiaries(m.getTotalNoOfIndirectBeneficiaries());
					monitoring.setTotalNoOfIndirectMaleBeneficiaries(m.getTotalNoOfIndirectMaleBeneficiaries());
					monitoring.setTotalNoOfIndirectFemaleBeneficiaries(m.getTotalNoOfIndirectFemaleBeneficiaries());

					monitoring.setAddress(m.getAddress());
					monitoring.setLocation(m.getLocation());

					// only the discovered problems of the previous monitoring are carried over
					monitoring.setProjectEffectiveness(getSelectiveEffectiveness(m.getProjectEffectiveness()));

					break;
				}
			}
		}
		return monitoring;
	}

	/**
	 * Reduces a stored effectiveness JSON to what a fresh monitoring inherits: the
	 * problem-discovered answer and the problem names, with enabled cleared on each of the five
	 * named problem entries that are present. Every other effectiveness answer is dropped because
	 * a new ProjectEffectivenessData starts empty. Returns null for null input, otherwise the
	 * re-serialized JSON.
	 */
	private static String getSelectiveEffectiveness(String pEffectiveness) {
		// Same Gson setup as getMonitoringFromData and getDataFromMonitoring: custom deserializers
		// for boxed numbers, and serializeNulls so unset fields are written as explicit nulls.
		Gson gson = new GsonBuilder()
				.serializeNulls()
				.registerTypeAdapter(Integer.class, new DeserializerForInteger())
				.registerTypeAdapter(Double.class, new DeserializerForDouble())
				.registerTypeAdapter(Long.class, new DeserializerForLong())
				.create();
		String newEffects = null;
		if (pEffectiveness != null) {
			// Malformed JSON makes fromJson throw; a stored literal "null" carries nothing over.
			ProjectEffectivenessData oldEffectLocal = gson.fromJson(pEffectiveness, ProjectEffectivenessData.class);
			if (oldEffectLocal == null) {
				return null;
			}
			ProjectEffectivenessData newEffectLocal =  new ProjectEffectivenessData();
			newEffectLocal.setProblemDiscovered(oldEffectLocal.getProblemDiscovered());
			newEffectLocal.setProblemNameData(oldEffectLocal.getProblemNameData());
			// Problem entries that are null in the stored JSON stay null; only the entries that
			// are present get enabled set to false.
			if (newEffectLocal.getProblemNameData() != null) {
				if (newEffectLocal.getProblemNameData().getProjectAbandoned() != null) {
					newEffectLocal.getProblemNameData().getProjectAbandoned().setEnabled(false);
				}
				if (newEffectLocal.getProblemNameData().getSubstandardMaterials() != null) {
					newEffectLocal.getProblemNameData().getSubstandardMaterials().setEnabled(false);
				}
				if (newEffectLocal.getProblemNameData().getLackOfMaterial() != null) {
					newEffectLocal.getProblemNameData().getLackOfMaterial().setEnabled(false);
				}
				if (newEffectLocal.getProblemNameData().getInsufficient() != null) {
					newEffectLocal.getProblemNameData().getInsufficient().setEnabled(false);
				}
				if (newEffectLocal.getProblemNameData().getContractAccessed() != null) {
					newEffectLocal.getProblemNameData().getContractAccessed().setEnabled(false);
				}
			}
			newEffects = gson.toJson(newEffectLocal);
		}
		return newEffects;
	}

	/**
	 * Stores or overwrites one survey; returns true unless insertOrReplace reports -1.
	 */
	public static boolean addSurvey(Context applicationContext, Survey survey) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		SurveyDao surveyDao = daoSession.getSurveyDao();
		return (surveyDao.insertOrReplace(survey) != -1);
	}

	/**
	 * Deletes by the survey's key, so the survey passed in must already have one.
	 */
	public static void deleteSurvey(Context applicationContext, Survey survey) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		SurveyDao surveyDao = daoSession.getSurveyDao();
		surveyDao.delete(survey);
	}

	/**
	 * Saves one downloaded bundle: the project and its summaries, then optionally one monitoring
	 * under it, then optionally one survey under that monitoring. Each level is written only when
	 * the level above is given, so survey data without monitoring data is ignored. All are marked
	 * synced, and the monitoring also previously synced, so getPreFilledMonitoring may copy from
	 * it. Returns the local project key, or -1 when projectData is null or the project insert
	 * fails.
	 */
	public static long addDownloadedContent(Context applicationContext, ProjectData projectData,
			MonitoringData monitoringData, SurveyData surveyData) {
		long projectId = -1;
		if (projectData != null) {
			Project project = getProjectFromData(projectData);
			project.setSynced(true);
			projectId = DatabaseHelper.addProject(applicationContext, project, getMonitoringInfosFromData(projectData));

			if (monitoringData != null) {
				Monitoring monitoring = getMonitoringFromData(monitoringData);
				monitoring.setSynced(true);
				monitoring.setIsPreviouslySynced(true);
				// Null survey list, picture list and video mean only the monitoring row is written
				// by this call.
				long monitoringId = DatabaseHelper.addMonitoring(applicationContext, projectId, monitoring, null, null, null);

				if (surveyData != null) {
					Survey survey = getSurveyFromData(surveyData);
					survey.setSynced(true);
					// Links the survey to the local monitoring key returned above, replacing the
					// server monitoring id set by getSurveyFromData; if the monitoring insert
					// failed, the survey carries -1.
					survey.setMonitoringId(monitoringId);
					DatabaseHelper.addSurvey(applicationContext, survey);
				}
			}
		}
		return projectId;
	}

	/**
	 * Writes a monitoring summary whose own key is the server monitoring id, so calling again for
	 * the same monitoring replaces the earlier summary instead of adding a second one. The summary
	 * is always saved as unpublished, and the insert result and project key are logged at error
	 * level under the infoUpdate tag.
	 */
	public static void updateMonitoringInfoList(Context applicationContext, long projectId, Monitoring monitoring) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		MonitoringInfoDao monitoringInfoDao = daoSession.getMonitoringInfoDao();
		MonitoringInfo mInfo = new MonitoringInfo();
		mInfo.setId(monitoring.getMonitoringId());
		mInfo.setMonitoringId(monitoring.getMonitoringId());
		mInfo.setProjectId(projectId);
		mInfo.setCurrentState(monitoring.getCurrentState());
		mInfo.setMonitoringDate(monitoring.getMonitoringDate());
		mInfo.setPublished(false);
		Log.e("infoUpdate", monitoringInfoDao.insertOrReplace(mInfo) + "/" + projectId);
	}

	/**
	 * Finds a monitoring by server id rather than local key; returns the first match or null when
	 * none exists, so any rows after the first with the same server id are ignored.
	 */
	public static Monitoring getMonitoringWithServerId(Context applicationContext, Long monitoringId) {

		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		MonitoringDao monitoringDao = daoSession.getMonitoringDao();
		QueryBuilder<Monitoring> qb = monitoringDao.queryBuilder();
		qb.where(MonitoringDao.Properties.MonitoringId.eq(monitoringId));
		List<Monitoring> monitorings = qb.list();
		Monitoring monitoring;
		if(monitorings.isEmpty())
			monitoring=null;
		else
			monitoring=monitorings.get(0);
		return monitoring;
	}
	/**
	 * Deletes through the session, which chooses the Picture DAO from the entity's runtime class.
	 */
	public static void deletePicture(Context applicationContext, Picture picture) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		daoSession.delete(picture);
	}
	/**
	 * Uses plain insert rather than insertOrReplace, so a picture is added as a new row instead of
	 * overwriting one with the same key; returns true unless the insert returns -1.
	 */
	public static boolean addPicture(Context applicationContext,Picture picture) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		PictureDao pictureDao = daoSession.getPictureDao();
		return (pictureDao.insert(picture) != -1);
	}
	/**
	 * Deletes through the session, which chooses the Video DAO from the entity's runtime class.
	 */
	public static void deleteVideo(Context applicationContext, Video video) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		daoSession.delete(video);
	}
	/**
	 * Returns the row id from a plain insert, not insertOrReplace, so an existing row with the
	 * same key is not overwritten.
	 */
	public static long addVideo(Context applicationContext,Video video) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		VideoDao videoDao = daoSession.getVideoDao();
		return(videoDao.insert(video));

	}

	/**
	 * Updates an entity of any type registered with the session by choosing its DAO from the
	 * runtime class; update writes by key, so the entity must already have one and no row is
	 * added.
	 */
	public static void updateEntity(Context context, Object entity) {
		DaoSession daoSession = ((MyApplication)context.getApplicationContext()).getDaoSession();
		daoSession.update(entity);
	}

	/**
	 * Copies a downloaded project into a new entity whose local key is unset. The four
	 * organisation lists are joined with a bare comma, so [A, B] becomes A,B, and TextUtils.join
	 * throws NullPointerException on a null list. Address and location are stored as small JSON
	 * objects, and the entity is marked synced.
	 */
	private static Project getProjectFromData(ProjectData projectData) {
		Project project = new Project();
		project.setProjectId(projectData.getProjectId());
		project.setName(projectData.getTitle());
		project.setProjectStatus(projectData.getProjectStatus());
		project.setSector(projectData.getSector());
		project.setActualStartDate(projectData.getActualStartDate());
		project.setPlannedStartDate(projectData.getPlannedStartDate());
		project.setPlannedEndDate(projectData.getPlannedEndDate());
		project.setImplementingAgency(TextUtils.join(",", projectData.getImplementingAgencies()));
		project.setContractor(TextUtils.join(",", projectData.getContractors()));
		project.setDonor(TextUtils.join(",", projectData.getDonors()));
		project.setGovernmentDepartment(TextUtils.join(",", projectData.getGovernmentDepartments()));
		project.setTotalDirectBeneficiaries(projectData.getTotalDirectBeneficiaries());
		project.setTotalDirectMaleBeneficiaries(projectData.getTotalDirectMaleBeneficiaries());
		project.setTotalDirectFemaleBeneficiaries(projectData.getTotalDirectFemaleBeneficiaries());
		project.setTotalIndirectBeneficiaries(projectData.getTotalIndirectBeneficiaries());
		project.setTotalIndirectMaleBeneficiaries(projectData.getTotalIndirectMaleBeneficiaries());
		project.setTotalIndirectFemaleBeneficiaries(projectData.getTotalIndirectFemaleBeneficiaries());
		project.setCountry(projectData.getCountry());
		project.setAddress(getJsonFromAddressData(projectData.getAddress()));
		project.setLocation(getJsonFromLocationData(projectData.getLocation()));
		project.setProjectReference(projectData.getProjectReference());
		project.setCurrentState(projectData.getCurrentState());
		project.setSynced(true);
		return project;
	}

	/**
	 * Reverses getProjectFromData for upload. Comma text is split back into lists: A,B gives [A,
	 * B], and an empty string gives a one-element list holding an empty string, because
	 * String.split keeps a single element when nothing matches. The implementing agency is split
	 * directly, so a null value there throws NullPointerException, while contractors, donors and
	 * departments go through getListFromCommaSeparatedText and become empty lists when null.
	 */
	public static ProjectData getDataFromProject(Project project) {
		ProjectData projectData = new ProjectData();
		if (project.getProjectId() != null) {
			projectData.setProjectId(project.getProjectId());
		}
		projectData.setTitle(project.getName());
		projectData.setProjectStatus(project.getProjectStatus());
		projectData.setSector(project.getSector());
		projectData.setActualStartDate(project.getActualStartDate());
		projectData.setPlannedStartDate(project.getPlannedStartDate());
		projectData.setPlannedEndDate(project.getPlannedEndDate());
		projectData.setImplementingAgencies(Arrays.asList(project.getImplementingAgency().split(",")));
		projectData.setContractors(getListFromCommaSeparatedText(project.getContractor()));
		projectData.setDonors(getListFromCommaSeparatedText(project.getDonor()));
		projectData.setGovernmentDepartments(getListFromCommaSeparatedText(project.getGovernmentDepartment()));
		projectData.setTotalDirectBeneficiaries(project.getTotalDirectBeneficiaries());
		projectData.setTotalDirectMaleBeneficiaries(project.getTotalDirectMaleBeneficiaries());
		projectData.setTotalDirectFemaleBeneficiaries(project.getTotalDirectFemaleBeneficiaries());
		projectData.setTotalIndirectBeneficiaries(project.getTotalIndirectBeneficiaries());
		projectData.setTotalIndirectMaleBeneficiaries(project.getTotalIndirectMaleBeneficiaries());
		projectData.setTotalIndirectFemaleBeneficiaries(project.getTotalIndirectFemaleBeneficiaries());
		projectData.setCountry(project.getCountry());
		// Only the additional address text comes back; the four division fields are emptied by
		// getAddressDataFromJson because getJsonFromAddressData stores none of them.
		projectData.setAddress(getAddressDataFromJson(project.getAddress()));
		projectData.setLocation(getLocationDataFromJson(project.getLocation()));
		projectData.setProjectReference(project.getProjectReference());
		projectData.setCurrentState(project.getCurrentState());
		return projectData;
	}

	/**
	 * Turns the project's server-side monitoring summaries into entities keyed by server
	 * monitoring id, so downloading them again replaces the earlier rows instead of adding
	 * duplicates. The project id set here is the server id, which addProject overwrites with the
	 * local key before saving. A null summary list yields an empty list.
	 */
	private static List<MonitoringInfo> getMonitoringInfosFromData(ProjectData projectData) {
		List<MonitoringInfo> monitoringInfos = new ArrayList<>();
		if (projectData.getMonitoringInfos() != null) {
			for (com.ia.developmentcheck.api.responseData.MonitoringInfo info : projectData.getMonitoringInfos()) {
				MonitoringInfo mInfo = new MonitoringInfo();
				mInfo.setId(info.getMonitoringId());
				mInfo.setMonitoringId(info.getMonitoringId());
				mInfo.setProjectId(projectData.getProjectId());
				mInfo.setCurrentState(info.getCurrentState());
				mInfo.setMonitoringDate(info.getMonitoringDate());
				mInfo.setPublished(info.getPublishedStatus());
				monitoringInfos.add(mInfo);
			}
		}
		return monitoringInfos;
	}

	/**
	 * Copies downloaded monitoring data into a new entity with no local key. Nested objects are
	 * stored as Gson JSON strings; a null nested object is written as the text null, which
	 * getDataFromMonitoring parses back to null.
	 */
	public static Monitoring getMonitoringFromData(MonitoringData monitoringData){
		Gson gson = new GsonBuilder()
				.serializeNulls()
				.registerTypeAdapter(Integer.class, new DeserializerForInteger())
				.registerTypeAdapter(Double.class, new DeserializerForDouble())
				.registerTypeAdapter(Long.class, new DeserializerForLong())
				.create();
		Monitoring monitoring = new Monitoring();
		monitoring.setMonitoringId(monitoringData.getMonitoringId());
		monitoring.setMonitorName(monitoringData.getMonitorName());
		monitoring.setPlannedStartDate(monitoringData.getPlannedStartDate());
		monitoring.setPlannedEndDate(monitoringData.getPlannedEndDate());
		monitoring.setActualStartDate(monitoringData.getActualStartDate());
		monitoring.setActualEndDate(monitoringData.getActualEndDate());
		monitoring.setMonitoringDescription(monitoringData.getMonitoringDescription());
		monitoring.setProjectInclude(monitoringData.getProjectInclude());
		monitoring.setMonitoringDate(monitoringData.getMonitoringDate());
		monitoring.setProjectBudget(monitoringData.getProjectBudget());
		monitoring.setCurrency(monitoringData.getCurrency());
		monitoring.setTotalNoOfDirectBeneficiaries(monitoringData.getTotalNoOfDirectBeneficiaries());
		monitoring.setTotalNoOfDirectFemaleBeneficiaries(monitoringData.getTotalNoOfDirectFemaleBeneficiaries());
		monitoring.setTotalNoOfDirectMaleBeneficiaries(monitoringData.getTotalNoOfDirectMaleBeneficiaries());
		monitoring.setTotalNoOfIndirectBeneficiaries(monitoringData.getTotalNoOfIndirectBeneficiaries());
		monitoring.setTotalNoOfIndirectFemaleBeneficiaries(monitoringData.getTotalNoOfIndirectFemaleBeneficiaries());
		monitoring.setTotalNoOfIndirectMaleBeneficiaries(monitoringData.getTotalNoOfIndirectMaleBeneficiaries());


		monitoring.setCountry(monitoringData.getCountry());
		monitoring.setAddress(gson.toJson(monitoringData.getAddress()));
		monitoring.setLocation(gson.toJson(monitoringData.getLocation()));

		monitoring.setAdditionalDescription(monitoringData.getAdditionalDescription());

		monitoring.setReportAttachments(gson.toJson(monitoringData.getReportAttachments()));
		monitoring.setAttachments(gson.toJson(monitoringData.getAttachments()));
		monitoring.setYoutubeId(monitoringData.getYoutubeId());
		// Joins each organisation list with comma and space, so [A, B] becomes A, B; Guava's
		// Joiner throws NullPointerException on a null list or a null element.
		monitoring.setContractingAgency(Joiner.on(", ").join(monitoringData.getContractingAgency()));
		monitoring.setProjectDonor(Joiner.on(", ").join(monitoringData.getProjectDonor()));
		monitoring.setGovernmentDepartment(Joiner.on(", ").join(monitoringData.getGovernmentDepartment()));
		monitoring.setImplementingAgency(Joiner.on(", ").join(monitoringData.getImplementingAgency()));
		monitoring.setImplementingAgencyType(monitoringData.getImplementingAgencyType());


		monitoring.setBudgetDisbursement(gson.toJson(monitoringData.getBudgetDisbursement()));
		monitoring.setCommunityConsulted(gson.toJson(monitoringData.getCommunityConsulted()));
		monitoring.setCommunityInvolved(gson.toJson(monitoringData.getCommunityInvolved()));

		monitoring.setTotalNumberOfRespondent(monitoringData.getTotalNoOfRespondent());
		monitoring.setNoOfSatisfiedRespondent(monitoringData.getNoOfSatisfiedRespondent());
		monitoring.setNoOfUnsatisfiedRespondent(monitoringData.getNoOfUnsatisfiedRespondent());

		monitoring.setNeedsAssessment(gson.toJson(monitoringData.getNeedsAssessment()));
		monitoring.setProjectPlan(gson.toJson(monitoringData.getProjectPlan()));
		monitoring.setContract(gson.toJson(monitoringData.getContract()));
		monitoring.setBillOfQuality(gson.toJson(monitoringData.getBillOfQuality()));
		monitoring.setBudgetAccessibility(gson.toJson(monitoringData.getBudgetAccessibility()));
		monitoring.setAnnualReport(gson.toJson(monitoringData.getAnnualReport()));
		monitoring.setEvaluationReport(gson.toJson(monitoringData.getEvaluationReport()));
		monitoring.setContractVariation(gson.toJson(monitoringData.getContractVariation()));
		monitoring.setOtherDocuments(gson.toJson(monitoringData.getOtherDocuments()));

		monitoring.setProjectEffectiveness(gson.toJson(monitoringData.getProjectEffectiveness()));

		monitoring.setCurrentState(monitoringData.getCurrentState());
		monitoring.setProjectStatus(monitoringData.getProjectStatus());
		monitoring.setProjectCategory(monitoringData.getProjectCategory());
		monitoring.setProjectName(monitoringData.getProjectName());
		monitoring.setProjectReference(monitoringData.getProjectReference());
		monitoring.setProjectSector(monitoringData.getProjectSector());
		return monitoring;
	}

	/**
	 * Rebuilds an upload object from a stored monitoring. The project id and monitor name come
	 * from the caller rather than the entity. JSON strings are parsed back with the same Gson
	 * setup: a null field or the stored text null gives a null value, while malformed JSON makes
	 * Gson throw.
	 */
	public static MonitoringData getDataFromMonitoring(Monitoring monitoring, long projectId, String displayName) throws NullPointerException {
		Gson gson = new GsonBuilder()
				.serializeNulls()
				.registerTypeAdapter(Integer.class, new DeserializerForInteger())
				.registerTypeAdapter(Double.class, new DeserializerForDouble())
				.registerTypeAdapter(Long.class, new DeserializerForLong())
				.create();
		MonitoringData monitoringData = new MonitoringData();
		if (monitoring.getMonitoringId() != null) {
			monitoringData.setMonitoringId(monitoring.getMonitoringId());
		}
		monitoringData.setMonitorName(displayName);

		monitoringData.setProjectId(projectId);
		monitoringData.setMonitoringId(monitoring.getMonitoringId());
		monitoringData.setPlannedStartDate(monitoring.getPlannedStartDate());
		monitoringData.setPlannedEndDate(monitoring.getPlannedEndDate());
		monitoringData.setActualStartDate(monitoring.getActualStartDate());
		monitoringData.setActualEndDate(monitoring.getActualEndDate());
		monitoringData.setMonitoringDescription(monitoring.getMonitoringDescription());
		monitoringData.setProjectInclude(monitoring.getProjectInclude());
		monitoringData.setMonitoringDate(monitoring.getMonitoringDate());
		monitoringData.setProjectBudget(monitoring.getProjectBudget());
		monitoringData.setCurrency(monitoring.getCurrency());
		monitoringData.setTotalNoOfDirectBeneficiaries(monitoring.getTotalNoOfDirectBeneficiaries());
		monitoringData.setTotalNoOfDirectFemaleBeneficiaries(monitoring.getTotalNoOfDirectFemaleBeneficiaries());
		monitoringData.setTotalNoOfDirectMaleBeneficiaries(monitoring.getTotalNoOfDirectMaleBeneficiaries());
		monitoringData.setTotalNoOfIndirectBeneficiaries(monitoring.getTotalNoOfIndirectBeneficiaries());
		monitoringData.setTotalNoOfIndirectFemaleBeneficiaries(monitoring.getTotalNoOfIndirectFemaleBeneficiaries());
		monitoringData.setTotalNoOfIndirectMaleBeneficiaries(monitoring.getTotalNoOfIndirectMaleBeneficiaries());
		monitoringData.setCountry(monitoring.getCountry());
		monitoringData.setAddress((gson.fromJson(monitoring.getAddress(), AddressData.class)));
		monitoringData.setLocation((gson.fromJson(monitoring.getLocation(), LocationData.class)));

		monitoringData.setAdditionalDescription(monitoring.getAdditionalDescription());

		monitoringData.setReportAttachments(gson.fromJson(monitoring.getReportAttachments(), new TypeToken<List<String>>(){}.getType()));
		monitoringData.setAttachments(gson.fromJson(monitoring.getAttachments(), new TypeToken<List<String>>(){}.getType()));
		monitoringData.setYoutubeId(monitoring.getYoutubeId());

		// Undoes the comma-and-space join: A, B becomes A,B and splits into [A, B]. A name that
		// itself holds a bare comma is split there too, and a null field throws the
		// NullPointerException that the signature declares.
		monitoringData.setContractingAgency(Arrays.asList((monitoring.getContractingAgency().replace(", ", ",")).split(",")));
		monitoringData.setProjectDonor(Arrays.asList((monitoring.getProjectDonor().replace(", ", ",")).split(",")));
		monitoringData.setGovernmentDepartment(Arrays.asList((monitoring.getGovernmentDepartment().replace(", ", ",")).split(",")));
		monitoringData.setImplementingAgency(Arrays.asList((monitoring.getImplementingAgency().replace(", ", ",")).split(",")));
		monitoringData.setImplementingAgencyType(monitoring.getImplementingAgencyType());

		// List fields need a TypeToken so Gson knows the element type; with a plain List class the
		// items would come back as generic maps instead of BudgetDisbursementData or DocumentData.
		monitoringData.setBudgetDisbursement(gson.fromJson(monitoring.getBudgetDisbursement(), new TypeToken<List<BudgetDisbursementData>>(){}.getType()));
		monitoringData.setCommunityConsulted(gson.fromJson(monitoring.getCommunityConsulted(), CommunityData.class));
		monitoringData.setCommunityInvolved(gson.fromJson(monitoring.getCommunityInvolved(), CommunityData.class));

		monitoringData.setTotalNoOfRespondent(monitoring.getTotalNumberOfRespondent());
		monitoringData.setNoOfSatisfiedRespondent(monitoring.getNoOfSatisfiedRespondent());
		monitoringData.setNoOfUnsatisfiedRespondent(monitoring.getNoOfUnsatisfiedRespondent());

		monitoringData.setNeedsAssessment(gson.fromJson(monitoring.getNeedsAssessment(), DocumentData.class));
		monitoringData.setProjectPlan(gson.fromJson(monitoring.getProjectPlan(), DocumentData.class));
		monitoringData.setContract(gson.fromJson(monitoring.getContract(), DocumentData.class));
		monitoringData.setBillOfQuality(gson.fromJson(monitoring.getBillOfQuality(), DocumentData.class));
		monitoringData.setBudgetAccessibility(gson.fromJson(monitoring.getBudgetAccessibility(), DocumentData.class));
		monitoringData.setAnnualReport(gson.fromJson(monitoring.getAnnualReport(), DocumentData.class));
		monitoringData.setEvaluationReport(gson.fromJson(monitoring.getEvaluationReport(), DocumentData.class));
		monitoringData.setContractVariation(gson.fromJson(monitoring.getContractVariation(), DocumentData.class));
		monitoringData.setOtherDocuments(gson.fromJson(monitoring.getOtherDocuments(), new TypeToken<List<DocumentData>>(){}.getType()));


		monitoringData.setProjectEffectiveness(gson.fromJson(monitoring.getProjectEffectiveness(), ProjectEffectivenessData.class));

		monitoringData.setCurrentState(monitoring.getCurrentState());
		monitoringData.setProjectStatus(monitoring.getProjectStatus());
		monitoringData.setProjectCategory(monitoring.getProjectCategory());
		monitoringData.setProjectName(monitoring.getProjectName());
		monitoringData.setProjectReference(monitoring.getProjectReference());
		monitoringData.setProjectSector(monitoring.getProjectSector());
		return monitoringData;
	}

	/**
	 * Converts a downloaded survey and marks it synced. Multi-choice answer lists are stored as
	 * JSON array text through org.json, and the server monitoring id set here is replaced by the
	 * local key when addDownloadedContent saves the survey.
	 */
	private static Survey getSurveyFromData(SurveyData surveyData) {
		Survey survey = new Survey();
		survey.setSurveyId(surveyData.getSurveyId());
		survey.setName(surveyData.getName());
		survey.setNameOfBeneficiary(surveyData.getNameOfBeneficiary());
		survey.setGenderOfBeneficiary(surveyData.getGenderOfBeneficiary());
		survey.setAgeOfBeneficiary(surveyData.getAgeOfBeneficiary());
		survey.setOccupationOfBeneficiary(surveyData.getOccupationOfBeneficiary());
		survey.setDoYouKnowAboutTheProject(surveyData.getDoYouKnowAboutTheProject());
		survey.setWhenDidYouLearnAboutProject(DatabaseHelper.getJsonFromStringList(surveyData.getWhenDidYouLearnAboutProject()));
		survey.setSpecifyWhenLearnAboutProject(surveyData.getSpecifyWhenLearnAboutProject());
		survey.setHowDidYouLearnAboutProject(DatabaseHelper.getJsonFromStringList(surveyData.getHowDidYouLearnAboutProject()));
		survey.setSpecifyHowLearnAboutProject(surveyData.getSpecifyHowLearnAboutProject());
		survey.setDirectBeneficiaries(surveyData.getDirectBeneficiaries());
		survey.setDonor(surveyData.getDonor());
		survey.setBudgetOfProject(surveyData.getBudgetOfProject());
		survey.setImplementingAgency(surveyData.getImplementingAgency());
		survey.setNumberOfBeneficiaries(surveyData.getNumberOfBeneficiaries());
		survey.setHowInfoAboutProjectAvailable(DatabaseHelper.getJsonFromStringList(surveyData.getHowInfoAboutProjectAvailable()));
		survey.setHowOtherInfoAvailable(surveyData.getHowOtherInfoAvailable());
		survey.setParticipateInProjectDesign(surveyData.getParticipateInProjectDesign());
		survey.setHowParticipateInDesign(DatabaseHelper.getJsonFromStringList(surveyData.getHowParticipateInDesign()));
		survey.setSpecifyOtherHowParticipateInDesign(surveyData.getSpecifyOtherHowParticipateInDesign());
		survey.setProjectRespondToPriorities(surveyData.getProjectRespondToPriorities());
		survey.setParticipateInImplementation(surveyData.getParticipateInImplementation());
		survey.setProjectDeliverYourNeeds(surveyData.getProjectDeliverYourNeeds());
		survey.setExplainDeliverNeeds(surveyData.getExplainDeliverNeeds());
		survey.setAwareOfExistenceOfComplaintMechanism(surveyData.getAwareOfExistenceOfComplaintMechanism());
		survey.setHaveYouUsedComplaintMechanism(surveyData.getHaveYouUsedComplaintMechanism());
		survey.setReceiveResponseToComplaint(surveyData.getReceiveResponseToComplaint());
		survey.setSatisfiedWithResponse(surveyData.getSatisfiedWithResponse());
		survey.setSatisfiedWithProject(surveyData.getSatisfiedWithProject());
		survey.setSatisfiedWithProjectDetails(surveyData.getSatisfiedWithProjectDetails());
		survey.setMonitoringId(surveyData.getMonitoringId());
		survey.setInterviewDate(surveyData.getInterviewDate());
		survey.setStartDate(surveyData.getStartDate());
		survey.setEndDate(surveyData.getEndDate());
		survey.setCurrency(surveyData.getCurrency());
		survey.setDetailPraticipateImplementation(surveyData.getDetailParticipateImplementation());

		survey.setSynced(true);
		return survey;
	}

	/**
	 * Rebuilds an upload survey; the monitoring id comes from the caller, not from the stored
	 * survey, and JSON array text is parsed back into lists, with null or malformed text giving an
	 * empty list.
	 */
	public static SurveyData getDataFromSurvey(Survey survey, Long monitoringId){
		SurveyData surveyData = new SurveyData();
		surveyData.setSurveyId(survey.getSurveyId());
		surveyData.setMonitoringId(monitoringId);
		surveyData.setName(survey.getName());
		surveyData.setGenderOfBeneficiary(survey.getGenderOfBeneficiary());
		surveyData.setNameOfBeneficiary(survey.getNameOfBeneficiary());
		surveyData.setAgeOfBeneficiary(survey.getAgeOfBeneficiary());
		surveyData.setOccupationOfBeneficiary(survey.getOccupationOfBeneficiary());
		surveyData.setDoYouKnowAboutTheProject(survey.getDoYouKnowAboutTheProject());
		surveyData.setWhenDidYouLearnAboutProject(DatabaseHelper.getStringListFromJsonArray(survey.getWhenDidYouLearnAboutProject()));
		surveyData.setSpecifyWhenLearnAboutProject(survey.getSpecifyWhenLearnAboutProject());
		surveyData.setHowDidYouLearnAboutProject(DatabaseHelper.getStringListFromJsonArray(survey.getHowDidYouLearnAboutProject()));
		surveyData.setSpecifyHowLearnAboutProject(survey.getSpecifyHowLearnAboutProject());
		surveyData.setDirectBeneficiaries(survey.getDirectBeneficiaries());
		surveyData.setDonor(survey.getDonor());
		surveyData.setBudgetOfProject(survey.getBudgetOfProject());
		surveyData.setImplementingAgency(survey.getImplementingAgency());
		surveyData.setNumberOfBeneficiaries(survey.getNumberOfBeneficiaries());
		surveyData.setHowInfoAboutProjectAvailable(DatabaseHelper.getStringListFromJsonArray(survey.getHowInfoAboutProjectAvailable()));
		surveyData.setHowOtherInfoAvailable(survey.getHowOtherInfoAvailable());
		surveyData.setParticipateInProjectDesign(survey.getParticipateInProjectDesign());
		surveyData.setHowParticipateInDesign(DatabaseHelper.getStringListFromJsonArray(survey.getHowParticipateInDesign()));
		surveyData.setSpecifyOtherHowParticipateInDesign(survey.getSpecifyOtherHowParticipateInDesign());
		surveyData.setProjectRespondToPriorities(survey.getProjectRespondToPriorities());
		surveyData.setParticipateInImplementation(survey.getParticipateInImplementation());
		surveyData.setProjectDeliverYourNeeds(survey.getProjectDeliverYourNeeds());
		surveyData.setExplainDeliverNeeds(survey.getExplainDeliverNeeds());
		surveyData.setAwareOfExistenceOfComplaintMechanism(survey.getAwareOfExistenceOfComplaintMechanism());
		surveyData.setHaveYouUsedComplaintMechanism(survey.getHaveYouUsedComplaintMechanism());
		surveyData.setReceiveResponseToComplaint(survey.getReceiveResponseToComplaint());
		surveyData.setSatisfiedWithResponse(survey.getSatisfiedWithResponse());
		surveyData.setSatisfiedWithProject(survey.getSatisfiedWithProject());
		surveyData.setSatisfiedWithProjectDetails(survey.getSatisfiedWithProjectDetails());
		surveyData.setInterviewDate(survey.getInterviewDate());
		surveyData.setStartDate(survey.getStartDate());
		surveyData.setEndDate(survey.getEndDate());
		surveyData.setCurrency(survey.getCurrency());
		surveyData.setDetailParticipateImplementation(survey.getDetailPraticipateImplementation());
		return surveyData;
	}

	/**
	 * Joins with comma and space, so [A, B] gives A, B and an empty list gives an empty string; a
	 * null list throws on size().
	 */
	private static String getCommaSeparatedFromList(List<String> list) {
		String commaSeparated = "";
		for (int i = 0; i < list.size(); i++) {
			if (i != 0) {
				commaSeparated += ", ";
			}
			commaSeparated += list.get(i);
		}
		return commaSeparated;
	}

	/**
	 * Splits on bare commas into a fixed-size list backed by the split array; a null input is
	 * caught and becomes a new, modifiable empty list instead.
	 */
	private static List<String> getListFromCommaSeparatedText(String commaSeparatedString) {
		List<String> list;
		try {
			list = Arrays.asList(commaSeparatedString.split(","));
		} catch(NullPointerException e) {
			list = new ArrayList<>();
		}
		return list;
	}

	/**
	 * Serializes a string list as JSON array text through org.json, the format
	 * getStringListFromJsonArray reads back.
	 */
	private static String getJsonFromStringList(List<String> list) {
		JSONArray jsonArray = new JSONArray(list);
		return jsonArray.toString();
	}

	/**
	 * Parses JSON array text into strings; null or malformed text is caught, and the method then
	 * returns whatever list it built, which is empty when the array itself failed to parse.
	 */
	private static List<String> getStringListFromJsonArray(String jsonArray) {
		List<String> list = new ArrayList<>();
		try {
			JSONArray jsonArrayData = new JSONArray(jsonArray);
			for(int i = 0;i < jsonArrayData.length(); i++) {
				list.add(jsonArrayData.getString(i));
			}
		} catch(JSONException | NullPointerException e) {
		}
		return list;
	}

	/**
	 * Restores only the additional address text; a null or malformed string, or a missing
	 * additional_address key, leaves it as an empty string. The four division fields are always
	 * set empty because getJsonFromAddressData stores none of them.
	 */
	private static AddressData getAddressDataFromJson(String json) {
		AddressData addressData = new AddressData();
		try {
			JSONObject jsonObject = new JSONObject(json);
			addressData.setAdditional(jsonObject.getString("additional_address"));
		} catch(JSONException | NullPointerException e) {
			addressData.setAdditional("");
		}
		addressData.setDivision1("");
		addressData.setDivision2("");
		addressData.setDivision3("");
		addressData.setDivision4("");
		return addressData;
	}

	/**
	 * Stores only the additional address under additional_address. A null AddressData is caught
	 * and stored as an empty string, while a null text value makes org.json's put drop the key,
	 * giving {} that reads back as an empty string. A JSONException makes the method return null.
	 */
	private static String getJsonFromAddressData(AddressData addressData) {
		try {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("additional_address", addressData.getAdditional());
			} catch(NullPointerException e) {
				jsonObject.put("additional_address", "");
			}
			return jsonObject.toString();
		} catch(JSONException e) {
			return null;
		}
	}

	/**
	 * Reads latitude, then longitude, and any failure stops there: a missing longitude leaves only
	 * latitude set, and null or malformed input leaves both at LocationData's defaults.
	 */
	private static LocationData getLocationDataFromJson(String json) {
		LocationData locationData = new LocationData();
		try {
			JSONObject jsonObject = new JSONObject(json);
			locationData.setLatitude(jsonObject.getDouble("latitude"));
			locationData.setLongitude(jsonObject.getDouble("longitude"));
		} catch(Exception e) {
		}
		return locationData;
	}

	/**
	 * Writes both coordinates; a null LocationData is caught and yields {} with no coordinates. A
	 * JSONException from put makes the method return null.
	 */
	private static String getJsonFromLocationData(LocationData locationData) {
		try {
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("latitude", locationData.getLatitude());
				jsonObject.put("longitude", locationData.getLongitude());
			} catch(NullPointerException e) {
			}
			return jsonObject.toString();
		} catch(JSONException e) {
			return null;
		}
	}

	/**
	 * Keeps the server's division id as the local key, so saving the same division again replaces
	 * its row.
	 */
	private static Division getDivisionFromDivisionData(DivisionData divisionData)
	{
		Division division = new Division();
		division.setId(divisionData.getId());
		division.setName(divisionData.getName());
		division.setDivisionLevel(divisionData.getDivisionLevel());
		division.setParentId(divisionData.getParentId());
		return division;
	}

	/**
	 * Keeps only the label of each of the four division levels; a null level object throws
	 * NullPointerException.
	 */
	private static Country getCountryFromCountryData(CountryData countryData)
	{
		Country country = new Country();
		country.setDivision1(countryData.getDivision1().getLabel());
		country.setDivision2(countryData.getDivision2().getLabel());
		country.setDivision3(countryData.getDivision3().getLabel());
		country.setDivision4(countryData.getDivision4().getLabel());
		return country;
	}

	/**
	 * Replaces the whole division table with the given list. A null list leaves the table
	 * untouched and returns false; any other list, even an empty one, first deletes all rows and
	 * returns true, so an empty list empties the table.
	 */
	public static boolean SaveDivision(Context applicationContext, List<DivisionData> divisionDataList) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		DivisionDao divisionDao = daoSession.getDivisionDao();
		// deleting existing divisionData//
		boolean ret_val=false;
		if(divisionDataList!=null) {
			divisionDao.deleteAll();
			ret_val=true;
			for(DivisionData divisionData:divisionDataList) {
				Division division = DatabaseHelper.getDivisionFromDivisionData(divisionData);
				divisionDao.insertOrReplace(division);
			}
		}
		return ret_val;
	}

	/**
	 * Returns the divisions whose parent id equals the given id; a null id is queried as the empty
	 * string, so it matches rows stored with an empty parent id.
	 */
	public static List<Division> GetDivisionDataForId(Context applicationContext,String actual_parent_id){
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		DivisionDao divisionDao = daoSession.getDivisionDao();
		QueryBuilder<Division> query=null;
		if(actual_parent_id!=null)
			query = divisionDao.queryBuilder().where(DivisionDao.Properties.ParentId.eq(actual_parent_id));
		else
			query = divisionDao.queryBuilder().where(DivisionDao.Properties.ParentId.eq(""));
		return query.list();
	}

	/**
	 * Returns every division at the given level, in query order.
	 */
	public static List<Division> GetDivisionDataByLevel(Context applicationContext, int Level) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		DivisionDao divisionDao = daoSession.getDivisionDao();
		QueryBuilder<Division> query=divisionDao.queryBuilder().where(DivisionDao.Properties.DivisionLevel.eq(Level));
		return query.list();
	}
	/**
	 * Clears the country table, then stores one converted row, so the table holds at most one row
	 * after each call. The table is emptied before conversion, so a conversion that throws leaves
	 * it empty. Returns the new row id.
	 */
	public static long SaveCountry(Context applicationContext, CountryData countryData) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		CountryDao countryDao = daoSession.getCountryDao();
		countryDao.deleteAll();
		Country country = DatabaseHelper.getCountryFromCountryData(countryData);
		return(countryDao.insertOrReplace(country));

	}
	/**
	 * Returns every stored country row; right after SaveCountry this is a list of at most one.
	 */
	public static List<Country> GetCountry(Context applicationContext) {
		DaoSession daoSession = ((MyApplication)applicationContext.getApplicationContext()).getDaoSession();
		CountryDao countryDao = daoSession.getCountryDao();
		return countryDao.queryBuilder().list();
	}
}
