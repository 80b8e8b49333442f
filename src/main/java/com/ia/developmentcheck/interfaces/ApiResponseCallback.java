package com.ia.developmentcheck.interfaces;

/**
 * Callback set for one network request; onRequestComplete reports both success and failure, so
 * handlers should branch on the success flag rather than assume a 2xx status.
 */
public interface ApiResponseCallback {

    // Gets called when a request is being initiated
    void onRequestInitiated(final int requestId,String title,final String message);

    // When Session expires, this will get called
    void onSessionTimedOut();

    // Is called when an internet connection failure or some other unknown failure happens with the call.
    void onFailure(final int requestId, final Exception exception);

    // Called when a request completes after either succeeding or failing.
    void onRequestComplete(final boolean success, final int requestId, final String message, final String response);

    // Sometimes we want to get the index of loop from where we made this request and so on so this is added for that. For other jobs, go to onRequestComplete
    void onRequestCompleteForIndex(boolean success,int requestId,int index, String message, String response);

}
