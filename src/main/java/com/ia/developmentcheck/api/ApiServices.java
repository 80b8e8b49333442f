/*
 * Declares the Retrofit 1 interfaces that ApiRequest turns into proxies, one each for the user
 * session, projects and monitoring uploads. Paths are relative to the endpoint set in ApiRequest,
 * and every method returns the raw Response, so no body parsing happens here. ApiRequest's Gson
 * writes the JSON bodies; the two multipart methods send a monitoring id plus one file part.
 */
package com.ia.developmentcheck.api;

import com.ia.developmentcheck.api.requestData.LoginDetails;
import com.ia.developmentcheck.api.responseData.MonitoringData;
import com.ia.developmentcheck.api.responseData.SurveyData;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

public class ApiServices {
    public interface UserService {
        /**
         * Posts LoginDetails as JSON. The Authorization header is absent here until a token has
         * been stored.
         */
        @POST("/api/userLogin")
        Response login(@Body LoginDetails loginDetails);

        @GET("/api/logout")
        Response logout();
    }

    public interface ProjectsService {
        @GET("/api/projects")
        Response fetchProjectList();

        /**
         * The {id} segment is filled from projectId, so 42 gives /api/projectDetail/42.
         */
        @GET("/api/projectDetail/{id}")
        Response fetchProjectDetails(@Path("id") long projectId);

        @GET("/api/projectDetail/{id}/download")
        Response downloadProject(@Path("id") long projectId);
    }

    public interface MonitoringService {
        @POST("/api/saveMonitoringData")
        Response createMonitoring(@Body MonitoringData monitoringData);

        @POST("/api/editMonitoringData")
        Response updateMonitoring(@Body MonitoringData monitoringData);

        @POST("/api/saveBeneficiarySurvey")
        Response syncSurvey(@Body SurveyData surveyData);

        /**
         * Part names must match the server's form fields. The long id is not a TypedOutput, so
         * Retrofit turns it into a part through the Gson converter.
         */
        @Multipart
        @POST("/api/saveFiles")
        Response syncPicture(@Part("monitoring_id") long id, @Part("photo") TypedFile file);

        @Multipart
        @POST("/api/saveYoutubeFile")
        Response syncVideo(@Part("monitoring_id") long id, @Part("video") TypedFile file);
    }
}
