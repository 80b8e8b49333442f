package com.ia.developmentcheck.api.responseData;

import java.util.ArrayList;

public class LogoFetchResponse {
    String status;
    ArrayList<LogoData> data;

    //Getters
    public String getStatus() {
        return status;
    }

    /**
     * A missing or empty list gives "". Otherwise only the first entry's path is used.
     */
    public String getPath() {
        return data == null || data.size() < 1 ? "" : data.get(0).getPath();
    }
}
