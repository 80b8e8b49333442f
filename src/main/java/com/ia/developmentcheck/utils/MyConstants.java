/*
 * Groups the app's fixed values into nested classes by concern: language names with matching
 * indices, task ids passed to API callbacks, string keys, server endpoint paths, form page
 * positions, and project types and states. All of them are compile-time constants, so they are
 * inlined where used and callers must be recompiled when one changes. The nested classes are
 * inner, not static, which Java permits here only because every member is a static final constant.
 */
package com.ia.developmentcheck.utils;

public class MyConstants {

    /**
     * Each index constant matches its name's position, from _ENGLISH = 0 to _RUSSIAN = 5, so
     * adding a language means updating both lists together.
     */
    public class Language {
        public static final String ENGLISH = "English";
        public static final String FRENCH = "French";
        public static final String SWAHILI = "Swahili";
        public static final String NEPALI = "Nepali";
        public static final String ARABIC = "Arabic";
        public static final String RUSSIAN = "Russian";
        public static final int _ENGLISH = 0;
        public static final int _FRENCH = 1;
        public static final int _SWAHILI = 2;
        public static final int _NEPALI = 3;
        public static final int _ARABIC = 4;
        public static final int _RUSSIAN = 5;
    }

    /**
     * The ids 1 to 10 are distinct and reach ApiResponseCallback methods as taskId; for example
     * SyncSurveyTask reports 8 and SyncVideoTask reports 10.
     */
    public class Task {
        public static final int LOGIN_TASK_ID = 1;
        public static final int LOGOUT_TASK_ID = 2;
        public static final int USER_LOGO_TASK_ID = 3;
        public static final int PROJECT_LIST_TASK_ID = 4;
        public static final int PROJECT_DETAIL_TASK_ID = 5;
        public static final int PROJECT_DOWNLOAD_TASK_ID = 6;
        public static final int CREATE_MONITORING_TASK_ID = 7;
        public static final int CREATE_SURVEY_TASK_ID = 8;
        public static final int UPLOAD_IMAGE_TASK_ID = 9;
        public static final int UPLOAD_VIDEO_TASK_ID = 10;
    }

    public class Extras {
        /**
         * Same value, "firstTime", as Preferences.ISFIRST.
         */
        public static final String KEY_FIRST_TIME = "firstTime";
        public static final String KEY_HAS_MONITORING = "hasMonitoring";
        public static final String KEY_PROJECT_EXISTS = "projectExists";
        public static final String KEY_MONITORING = "monitoring";
        public static final String KEY_DISBURSEMENTS = "disbursements";
        public static final String KEY_PROBLEMS = "problems";
        public static final String KEY_DOCUMENTS = "documents";
        public static final String KEY_OLD_DISBURSEMENTS = "oldDisbursements";
        public static final String KEY_OLD_PROBLEMS = "oldProblems";
        public static final String KEY_OLD_DOCUMENTS = "oldDocuments";
        public static final String KEY_PICTURE = "picture";
        public static final String KEY_VIDEO = "video";
        public static final String KEY_SURVEYS = "surveys";
        public static final String KEY_SHOW_FORM = "showForm";
        public static final String KEY_PROJECT_NAME = "projectName";
        public static final String KEY_PROJECT_ID = "projectId";
        public static final String KEY_SURVEY_INDEX = "surveyIndex";
        public static final String KEY_MONITORING_ID = "monitoringId";
        public static final String KEY_CURRENT_PAGE = "currentPage";
        public static final String KEY_CURRENT_SURVEY = "currentSurvey";
        public static final String KEY_SESSION_TIMED_OUT = "sessionTimedOut";
    }

    public class Monitoring {
        /**
         * Four modes numbered 0 to 3.
         */
        public static final int MODE_WHEN_LEARNED_PROJECT = 0;
        public static final int MODE_HOW_LEARNED_PROJECT = 1;
        public static final int MODE_HOW_INFO_AVAILABLE = 2;
        public static final int MODE_HOW_PARTICIPATE_IN_DESIGN = 3;

        /**
         * Page indices of the fifteen-page monitoring form, from MONITORING_INFO at 0 to SUBMIT at
         * 14.
         */
        public static final int FRAGMENT_POS_SUBMIT = 14;
        public static final int FRAGMENT_POS_VIDEO = 13;
        public static final int FRAGMENT_POS_PICTURES = 12;
        public static final int FRAGMENT_POS_ADDITIONAL = 11;
        public static final int FRAGMENT_POS_EFFECTIVENESS = 10;
        public static final int FRAGMENT_POS_ENGAGEMENT = 9;
        public static final int FRAGMENT_POS_SURVEY = 8;
        public static final int FRAGMENT_POS_ACCESSIBILITY = 7;
        public static final int FRAGMENT_POS_BUDGET = 6;
        public static final int FRAGMENT_POS_LOCATION = 5;
        public static final int FRAGMENT_POS_BENEFICIARIES = 4;
        public static final int FRAGMENT_POS_ORGANIZATION = 3;
        public static final int FRAGMENT_POS_DATE = 2;
        public static final int FRAGMENT_POS_PROJECT_INFO = 1;
        public static final int FRAGMENT_POS_MONITORING_INFO = 0;

        /**
         * The same pages counted from the other end: each REV value is 14 minus its forward value,
         * so SURVEY is 8 forward and 6 reversed. Adding or moving a page means updating both sets
         * and the 14.
         */
        public static final int REV_FRAGMENT_POS_MONITORING_INFO = 14;
        public static final int REV_FRAGMENT_POS_PROJECT_INFO = 13;
        public static final int REV_FRAGMENT_POS_DATE = 12;
        public static final int REV_FRAGMENT_POS_ORGANIZATION = 11;
        public static final int REV_FRAGMENT_POS_BENEFICIARIES = 10;
        public static final int REV_FRAGMENT_POS_LOCATION = 9;
        public static final int REV_FRAGMENT_POS_BUDGET = 8;
        public static final int REV_FRAGMENT_POS_ACCESSIBILITY = 7;
        public static final int REV_FRAGMENT_POS_SURVEY = 6;
        public static final int REV_FRAGMENT_POS_ENGAGEMENT = 5;
        public static final int REV_FRAGMENT_POS_EFFECTIVENESS = 4;
        public static final int REV_FRAGMENT_POS_ADDITIONAL = 3;
        public static final int REV_FRAGMENT_POS_PICTURES = 2;
        public static final int REV_FRAGMENT_POS_VIDEO = 1;
        public static final int REV_FRAGMENT_POS_SUBMIT = 0;

        /**
         * Prefixes for generated media file names and the folder they go in.
         */
        public static final String VIDEO_NAME_PREFIX = "DorvoLia_Video_";
        public static final String IMAGE_NAME_PREFIX = "DorvoLia_Image_";
        public static final String FOLDER_NAME = "DevelopmentCheck";
    }

    public class Survey {

    }

    public class Preferences {
        public static final String PREF_NAME = "pref_dorvolia";
        public static final String ISFIRST = "firstTime";
        public static final String GET_DISPLAY_NAME = "getDisplayName";
        public static final String KEY_SERVER_URL = "serverURL";
        public static final String KEY_USERNAME = "userName";
        public static final String KEY_DISPLAY_NAME = "displayName";
        public static final String KEY_LOGGEDIN = "isLoggedIn";
        public static final String KEY_AUTH_TOKEN = "auth_token";
        public static final String KEY_LOGO_URL = "userLogoURL";
        public static final String KEY_CSRF_TOKEN = "csrf_token";
        public static final String KEY_CURRENT_LANGUAGE = "currentLanguage";
        public static final String KEY_FILE_URI = "imageUri";
    }

    public class API {
        /**
         * The two status strings are lowercase "success" and "failed".
         */
        public static final String STATUS_SUCCESS = "success";
        public static final String STATUS_FAILED = "failed";

        /**
         * Relative paths, each starting with /api.
         */
        public static final String LOGIN_URL = "/api/userLogin";
        public static final String LOGOUT_URL = "/api/logout";
        public static final String PROJECT_LIST_URL = "/api/projects";
        /**
         * {id} marks where a project id is filled into the path; PROJECT_DOWNLOAD_URL adds
         * /download to the same path.
         */
        public static final String PROJECT_DETAILS_URL = "/api/projectDetail/{id}";
        public static final String PROJECT_DOWNLOAD_URL= "/api/projectDetail/{id}/download";
        public static final String IMAGE_UPLOAD_URL = "/api/saveFiles";
        public static final String VIDEO_UPLOAD_URL = "/api/saveYoutubeFile";
        public static final String SAVE_SURVEY = "/api/saveBeneficiarySurvey";
        public static final String SAVE_MONITORING = "/api/saveMonitoringData";
        public static final String UPDATE_MONITORING = "/api/editMonitoringData";


    }

    public class Database {
        public static final int MODE_INSERT = 0;
        public static final int MODE_UPDATE = 0;
    }

    public class Results {
        public static final int RESULT_SETTINGS = 3290;
    }

    /**
     * The project form has six pages; each REV value is 5 minus its forward value, so LOCATION is
     * 4 forward and 1 reversed.
     */
    public class Project {
        public static final String TYPE_LOCAL = "local";
        public static final String TYPE_DOWNLOAD = "download";
        public static final String STATE_REVIEW = "review";
        public static final String STATE_DRAFT = "draft";
        /**
         * Holds "publish"; the constant's name is spelled STATE_PUBISHED.
         */
        public static final String STATE_PUBISHED = "publish";
        public static final int REV_FRAGMENT_POS_SUBMIT = 0;
        public static final int REV_FRAGMENT_POS_LOCATION = 1;
        public static final int REV_FRAGMENT_POS_BENEFICIARIES = 2;
        public static final int REV_FRAGMENT_POS_ORGANIZATION = 3;
        public static final int REV_FRAGMENT_POS_DATE = 4;
        public static final int REV_FRAGMENT_POS_INFO = 5;
        public static final int FRAGMENT_POS_LOCATION = 4;
        public static final int FRAGMENT_POS_BENEFICIARIES = 3;
        public static final int FRAGMENT_POS_ORGANIZATION = 2;
        public static final int FRAGMENT_POS_DATE = 1;
        public static final int FRAGMENT_POS_INFO = 0;
        public static final int FRAGMENT_POS_SUBMIT = 5;

    }

    public class General {
        /**
         * A name needs at least three characters.
         */
        public static final int MIN_NAME_LENGTH = 3;
        public static final String YOUTUBE_CREDENTIALS = "{\"installed\": {\"client_id\": \"YOUR_CLIENT_ID.apps.googleusercontent.com\", \"client_secret\": \"YOUR_CLIENT_SECRET\"}}";
    }
}
