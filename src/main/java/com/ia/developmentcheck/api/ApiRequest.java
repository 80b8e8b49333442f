/*
 * Wraps a Retrofit RestAdapter over OkHttp so callers can make blocking calls to the monitoring
 * server and get back the raw Response. The constructor builds one Gson and one adapter, whose
 * interceptor adds JSON, mobile and bearer-token headers to every request. Each public method
 * creates a service proxy from ApiServices and calls one endpoint, leaving parsing of the reply to
 * the caller. The server address is fixed when the object is built, but the token is read again on
 * each request.
 */
package com.ia.developmentcheck.api;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ia.developmentcheck.api.requestData.LoginDetails;
import com.ia.developmentcheck.api.responseData.MonitoringData;
import com.ia.developmentcheck.api.responseData.SurveyData;
import com.ia.developmentcheck.api.typeAdapters.MySerializer;
import com.ia.developmentcheck.utils.Logger;
import com.ia.developmentcheck.utils.Preferences;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

public class ApiRequest {
    /**
     * Used both by the REST converter and by the survey debug log, so both serialise with the same
     * naming and null rules.
     */
    Gson gson;
    RestAdapter restAdapter;
    OkHttpClient httpClient;
    /**
     * The constructor reads the server address from here once, and the interceptor reads the auth
     * token from here on every request.
     */
    Preferences pref;
    ProgressDialog pd;

    public ApiRequest(Context context) {
        pref = new Preferences(context);
        httpClient = new OkHttpClient();
        // Reads and writes may each stall for up to 120000 ms (two minutes) before failing. The
        // connect timeout is not set, so OkHttp's default applies to it.
        httpClient.setReadTimeout(120000, TimeUnit.MILLISECONDS);
        httpClient.setWriteTimeout(120000, TimeUnit.MILLISECONDS);

        // serializeNulls writes null fields as JSON null instead of leaving them out. Fields
        // without @SerializedName map camelCase to underscores, so monitoringId becomes
        // monitoring_id. The date pattern applies only to java.util.Date fields, not to the Long
        // timestamps in these models.
        gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(MonitoringData.class, new MySerializer())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();

        // The endpoint comes from Preferences, with a built-in fallback, and is read only here, so
        // a changed server URL takes effect only in a new ApiRequest.
        restAdapter = new RestAdapter.Builder()
                .setEndpoint(pref.getServerURL("https://www.project-monitor.example"))
                .setClient(new OkClient(httpClient))
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("Accept", "application/json");
                        request.addHeader("Mobile","true");
                        // The token is checked on each request, so a token saved after login
                        // reaches later calls on this same instance. When no token is stored, as
                        // at login, the header is left out.
                        if(pref.getAuthToken() != null)
                            request.addHeader("Authorization", "Bearer "+pref.getAuthToken());
                    }
                })
                .build();
    }

    /**
     * The call is blocking: Retrofit 1 runs it on the calling thread. Like every method below, it
     * throws RetrofitError for network failures and non-2xx statuses rather than returning them.
     */
    public Response login(String username, String password) {
        ApiServices.UserService authService = restAdapter.create(ApiServices.UserService.class);
        return authService.login(new LoginDetails(username, password));
    }

    /**
     * Sends no credentials of its own and relies on the bearer header added by the interceptor.
     */
    public Response logout() {
        ApiServices.UserService authService = restAdapter.create(ApiServices.UserService.class);
        return authService.logout();
    }

    public Response getProjects() {
        ApiServices.ProjectsService projectsService = restAdapter.create(ApiServices.ProjectsService.class);
        return projectsService.fetchProjectList();
    }

    public Response getProjectDetails(long projectId) {
        ApiServices.ProjectsService projectsService = restAdapter.create(ApiServices.ProjectsService.class);
        return projectsService.fetchProjectDetails(projectId);
    }

    public Response downloadProject(long projectId) {
        ApiServices.ProjectsService projectsService = restAdapter.create(ApiServices.ProjectsService.class);
        return projectsService.downloadProject(projectId);
    }

    /**
     * A null monitoring id routes the record to saveMonitoringData and any other id to
     * editMonitoringData. In both cases MySerializer writes the body, and monitoringData must not
     * be null.
     */
    public Response syncMonitoring(MonitoringData monitoringData) {
        ApiServices.MonitoringService service = restAdapter.create(ApiServices.MonitoringService.class);
        if(monitoringData.getMonitoringId() == null)
            return service.createMonitoring(monitoringData);
        else
            return service.updateMonitoring(monitoringData);
    }

    public Response syncSurvey(SurveyData surveyData) {
        ApiServices.MonitoringService service = restAdapter.create(ApiServices.MonitoringService.class);
        // Serialises the survey once for the debug log; the converter then serialises it again for
        // the request body.
        Logger.d("ApiRequest_syncSurvey", "test : "+gson.toJson(surveyData));
        return service.syncSurvey(surveyData);
    }

    /**
     * The part is always labelled image/jpeg, whatever the file holds. The path is not checked, so
     * a missing file fails only when Retrofit writes the body and throws RetrofitError.
     */
    public Response syncPicture(String filePath, long id) {
        ApiServices.MonitoringService service = restAdapter.create(ApiServices.MonitoringService.class);
        File f = new File(filePath);
        String fileType = "image/jpeg";
        TypedFile file = new TypedFile(fileType, f);
        return service.syncPicture(id, file);
    }

    /**
     * Works like syncPicture, except that the file is labelled video/mp4 and sent as the video
     * part.
     */
    public Response syncVideo(String filePath, long id) {
        ApiServices.MonitoringService service = restAdapter.create(ApiServices.MonitoringService.class);
        File f = new File(filePath);
        String fileType = "video/mp4";
        TypedFile file = new TypedFile(fileType, f);
        return service.syncVideo(id, file);
    }
}
