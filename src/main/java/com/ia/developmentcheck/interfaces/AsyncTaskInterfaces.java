/*
 * Groups the callback interfaces that background jobs on projects, monitoring entries, surveys,
 * pictures and videos report to. Every listener has a start callback and one or more completion
 * callbacks that carry the result, such as a saved id, a success flag or the downloaded data. The
 * sync and download listeners add onNetworkError, so an implementer has to treat that as an end
 * state alongside the completion callbacks.
 */
package com.ia.developmentcheck.interfaces;

import com.ia.developmentcheck.api.responseData.MonitoringData;
import com.ia.developmentcheck.api.responseData.ProjectData;
import com.ia.developmentcheck.api.responseData.SurveyData;

import dorvolia.Project;

import java.util.List;

public class AsyncTaskInterfaces {

    public interface ProjectDetailFetchStatusListener{
        void onLoadingInitiated();
        void onLoadingCompleted(Project project);
    }


    public interface ProjectSaveStatusListener{
        void onSaveInitiated();
        void onProjectSaved(long projectId);
    }

    public interface ProjectSyncStatusListener{
        void onProjectSyncInitiated();
        void onProjectSyncCompleted(boolean success,long projectId);
        void onNetworkError();
    }


    public interface MonitoringSaveStatusListener{
        void onSaveInitiated();
        void onMonitoringSaved(long monitoringId);
    }



    public interface MonitoringSyncStatusListener{
        void onMonitoringSyncInitiated();
        void onMonitoringSyncCompleted(boolean success,long monitoringId);
        void onNetworkError();
    }




    public interface OfflineProjectFetchStatusListener{
        void onLoadingInitiated();
        void onLoadingCompleted(List<Project> offlineProjects);
    }



    public interface ProjectDeleteStatusListener{
        void onDeleteInitiated();
        void onProjectDeleted();
    }



    public interface ProjectDownloadStatusListener{
        void onDownloadInitiated();
        void onDownloadCompleted(ProjectData projectData, MonitoringData monitoringData, SurveyData surveyData);
        void onNetworkError();
    }


    /**
     * Surveys are reported one at a time: onSurveyAtIndexSynced gives each item's id, its index in
     * the batch and whether it succeeded, while onAllSurveysSynced is the separate end signal for
     * the whole batch.
     */
    public interface SurveySyncStatusListener{
        void  onSurveySyncInitiated();
        void  onSurveyAtIndexSynced(boolean success,long surveyId,int index);
        void onAllSurveysSynced();
        void onNetworkError();
    }



    /**
     * Follows the same per-index then all-done pattern as SurveySyncStatusListener, but reports no
     * id per picture.
     */
    public interface PictureSyncStatusListener{
        void  onPictureSyncInitiated();
        void  onPictureAtIndexSynced(boolean success, int index);
        void  onAllPicturesSynced();
        void onNetworkError();
    }

    public interface VideoSyncStatusListener{
        void  onVideoSyncInitiated();
        void  onVideoSyncCompleted(boolean success);
        void onNetworkError();
    }
}
