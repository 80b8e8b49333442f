package com.ia.developmentcheck.api.responseData;

import com.google.gson.annotations.SerializedName;

/**
 * GPS coordinates. Both are boxed, so a location never taken stays null rather than 0.
 */
public class LocationData {
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
